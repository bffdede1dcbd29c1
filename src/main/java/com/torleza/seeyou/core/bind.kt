package com.torleza.seeyou.core

import android.app.Activity
import android.app.Dialog
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.torleza.seeyou.ui.adapter.ItemListAdapter
import kotlin.reflect.KProperty

/**
 * 视图组件绑定，包含监听器注册
 */
class bind<V : View>
constructor(
        private val id: Int,
        private val comment: String = "<No comment>",
        val onClick: ((V) -> Unit)? = null,
        val onLongClick: ((V) -> Boolean)? = null,
        private val rootView: View? = null,
        private val render: (V) -> Unit = { })
{
    // Nothing is cached: every property read repeats the lookup, re-registers listeners and
    // re-runs render.
    operator fun getValue(thisRef: Any, property: KProperty<*>): V {
        @Suppress("UNCHECKED_CAST")
        val res: V = when {
            // 指定了特定 View 的情况下，以指定的View为待查找对象
            rootView != null -> rootView.findViewById<View>(id) as V
            thisRef is Activity -> thisRef.findViewById<View>(id) as V
            // Throws if read before the fragment's view exists or after it is destroyed.
            thisRef is Fragment -> thisRef.view!!.findViewById<View>(id) as V
            // A platform Fragment can only bind through an explicit rootView.
            thisRef is android.app.Fragment -> throw BindResourceError(id, "unknown rootView while bind $comment")
            thisRef is RecyclerView.ViewHolder -> {
                thisRef.itemView.findViewById<View>(id) as V
            }
            thisRef is ItemListAdapter.Holder<*> -> {
                thisRef.itemView.findViewById<View>(id) as V
            }
            thisRef is Dialog -> thisRef.findViewById<View>(id) as V
            thisRef is View -> {
                thisRef.findViewById<View>(id) as V
            }
            else -> throw BindResourceError(id, "unknown rootView while binding $comment")
        }
        onClick?.let { f -> res.setOnClickListener { f(it as V) } }
        onLongClick?.let { f -> res.setOnLongClickListener { f(it as V) } }
        render(res)
        return res
    }
}
