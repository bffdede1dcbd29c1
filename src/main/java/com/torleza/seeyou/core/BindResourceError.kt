/*
 * An exception whose message names an unbindable resource id and its target.
 */
package com.torleza.seeyou.core

class BindResourceError(resId: Int, msg: String) : Exception("cant'bind resource $resId for $msg")
