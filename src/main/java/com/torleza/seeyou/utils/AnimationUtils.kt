/*
 * Adds a lambda-based listen extension to Android animations that installs one listener forwarding
 * start, end and repeat events to the given callbacks.
 */
package com.torleza.seeyou.utils

import android.view.animation.Animation

fun Animation.listen(
        start: (Animation) -> Unit = {},
        end: (Animation) -> Unit = {},
        repeat: (Animation) -> Unit = {}): Animation {
    // This replaces any listener already set, and callbacks left out default to no-ops.
    setAnimationListener(object : Animation.AnimationListener {
        
        override fun onAnimationRepeat(animation: Animation) {
            repeat(animation)
        }
        
        override fun onAnimationEnd(animation: Animation) {
            end(animation)
        }
        
        override fun onAnimationStart(animation: Animation) {
            start(animation)
        }

    })
    // Returns the same animation so calls can be chained.
    return this
}
