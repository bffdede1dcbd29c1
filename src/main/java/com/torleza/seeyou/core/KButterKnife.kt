/*
 * Finds a Context for any receiver, falling back to the application instance for unrecognised
 * types.
 */
package com.torleza.seeyou.core

import android.app.Dialog
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View

import com.torleza.seeyou.ui.adapter.ItemListAdapter

/** 获取上下文 */
fun Any.contextOf(): Context? {
    // The branches are tried in order, so the first matching type wins.
    return when (this) {
        is Context -> this
        is View -> context
        is Fragment -> context
        is Dialog -> context
        is RecyclerView.ViewHolder -> itemView.context
        is ItemListAdapter.Holder<*> -> itemView.context
        else -> SeeYouApp.getInstance() as Context?
    }
}
