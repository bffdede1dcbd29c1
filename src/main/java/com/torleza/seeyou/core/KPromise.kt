package com.torleza.seeyou.core

abstract class KPromise<T> {
    abstract fun <R> then(tag: String = "<undefine>", task: (T, Return<R>) -> Unit): KPromise<R>
    abstract fun execute()
    companion object {
        // The first step ignores its input, so then needs only a Return callback.
        fun <T> then(group: String, task: (Return<T>) -> Unit): KPromise<T> {
            return KPromiseImpl<Any, T>(group, 0, { _, it ->
                task(it)
            }, null)
        }
    }
}
