package com.torleza.seeyou.core

import com.torleza.seeyou.network.http.RequestEx

/**
 * Both maps start empty; callers fill params and handlers per key.
 */
class HTTP(val url: String) {
    val params: HashMap<String, HashMap<String, Any>>
    val handlers: HashMap<String, RequestEx.Function>

    init {

        this.params = HashMap<String, HashMap<String, Any>>()
        this.handlers = HashMap<String, RequestEx.Function>()
    }
}
