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

    /**
     * Sends a request for url: params["param"], ["header"] and ["entity"] become its params,
     * headers and body, handlers["before"] and ["after"] its hooks; the answer is parsed as T.
     */
    inline fun <reified T> send(method: String = "get", noinline success: (Int, T) -> Unit, noinline fail: (Int, String) -> Unit) {
        val request = RequestEx(method, T::class.java, url)
        params["param"]?.let { request.params = it }
        params["header"]?.let { request.headers = it }
        params["entity"]?.let { request.body = it }
        request.successCallback = RequestEx.Success<T> { code, response -> success(code, response) }
        request.failListener = RequestEx.Fail { code, msg -> fail(code, msg) }
        request.before = handlers["before"]
        request.after = handlers["after"]
        request.send()
    }

    /**
     * The same with nothing to do on a failure.
     */
    inline fun <reified T> send(method: String = "get", noinline success: (Int, T) -> Unit) {
        send<T>(method, success) { _, _ -> }
    }
}
