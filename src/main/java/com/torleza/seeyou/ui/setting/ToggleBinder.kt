/*
 * Wires the dialog's three toggle buttons to their listeners; only the notify listener is given
 * the Return callback, while sound and vibration share singleton listeners.
 */
package com.torleza.seeyou.ui.setting

import com.torleza.seeyou.core.Return

internal class ToggleBinder(val dialog: IMSettingDialog) : (Unit, Return<Boolean>) -> Unit {

    override fun invoke(unit: Unit, p: Return<Boolean>) {
        dialog.mBtnNotify.setOnToggleChanged(MsgNotifyToggleListener(p));
        dialog.mBtnVoice.setOnToggleChanged(SoundToggleListener);
        dialog.mBtnVibration.setOnToggleChanged(VibrationToggleListener);
    }

}
