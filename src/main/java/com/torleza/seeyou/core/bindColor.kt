/*
 * Binds a color resource id through bindResource, resolving it with Resources.getColor.
 */
package com.torleza.seeyou.core

import android.content.Context

class bindColor<T>(id: Int, c: Context? = null): bindResource<T, Int>(id, rootContext = c, getResource = {
    @Suppress("DEPRECATION")
    it.resources.getColor(id) })
