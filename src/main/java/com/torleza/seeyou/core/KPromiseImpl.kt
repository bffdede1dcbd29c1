package com.torleza.seeyou.core

class KPromiseImpl<T1, T2>(
    private val group: String,
    private val level: Int,
    private val task: (T1, Return<T2>) -> Unit,
    private val prev: KPromiseImpl<*, T1>?
) : KPromise<T2>() {


    var next: KPromiseImpl<T2, *>? = null
        private set

    override fun <R> then(tag: String, task: (T2, Return<R>) -> Unit): KPromise<R> {
        // Each call replaces next, so only the latest then on a step is run.
        val future = KPromiseImpl<T2, R>(group, level + 1, task, this)
        next = future
        return future
    }

    // Runs this step's task; its returned value is handed on to the following step.
    fun resolve(data: Any) {
        // The unchecked cast trusts the previous step to hand over a T1.
        task(data as T1, object : Return<T2> {
            override fun onResult(value: T2?) {
                // A null result throws here instead of reaching the next step.
                next?.resolve(value!!)
            }
        })
    }

    // Walks back to the first step of the chain, which starts with a fresh object.
    override fun execute() {
        // Only the root step runs a task directly; later steps run as each onResult call arrives.
        prev?.execute() ?: resolve(Any())
    }
}
