/*
 * Plays the dialog's show animation on mViewCtrl when the toggle turns on and its hide animation
 * when it turns off; the Return argument is not used.
 */
package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.core.Return

internal class ToggleAnimator(val dialog: IMSettingDialog) : (Boolean, Return<Unit>) -> Unit {

    override fun invoke(on: Boolean, p: Return<Unit>) {
        if (on) {
            dialog.mViewCtrl.startAnimation(dialog.mShow)
        } else {
            dialog.mViewCtrl.startAnimation(dialog.mHide)
        }
    }

}
