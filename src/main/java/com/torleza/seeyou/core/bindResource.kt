/*
 * Acts as a Kotlin property delegate: each read of the delegated property looks up a Context and
 * returns whatever getResource builds from it, with nothing cached between reads.
 */
package com.torleza.seeyou.core

import android.content.Context

import kotlin.reflect.KProperty

open class bindResource<in T, out R>(
        private val id: Int,
        private val comment: String = "<No comment>",
        private val rootContext: Context? = null,
        private val getResource: (Context) -> R
) {
    open operator fun getValue(o: T, property: KProperty<*>): R {
        // A supplied rootContext wins; otherwise the owning object's contextOf() is used, and a
        // null result throws BindResourceError carrying the id and comment.
        return when (rootContext) {
            null -> {
                val context = o!!.contextOf()
                if (context == null)
                    throw BindResourceError(id, "unknown rootContext while bind $comment")
                else
                    getResource(context)
            }
            else -> getResource(rootContext)
        }
    }
}
