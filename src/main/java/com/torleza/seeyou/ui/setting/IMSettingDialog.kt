/*
 * Shows a dialog for new-message notification settings. When the view is created, a KPromise chain
 * first fetches the user's settings over HTTP and uses them to set the three toggles and the
 * visibility of the control group. It then runs two more steps, both built from this dialog, in
 * the order they are chained. The two lazy animations change the group's visibility from their
 * listeners.
 */
package com.torleza.seeyou.ui.setting

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.torleza.seeyou.R
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.KPromise
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.model.response.MsgNotifySettingResponse
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx
import com.torleza.seeyou.utils.listen
import com.zcw.togglebutton.ToggleButton

class IMSettingDialog : ToolbarDialogFragmentEx() {
    companion object {
        @JvmStatic
        fun launch(activity: FragmentActivity) {
            // The class's simple name is the fragment tag, so every launch uses the same tag.
            IMSettingDialog().show(activity.supportFragmentManager, IMSettingDialog::class.java.simpleName)
        }
    }

    val mBtnNotify by bind<ToggleButton>(R.id.btnNotify)
    val mBtnVoice by bind<ToggleButton>(R.id.btnVoice)
    val mBtnVibration by bind<ToggleButton>(R.id.btnVibration)
    /**
     * Group whose visibility follows the server's notify flag and the two animations below.
     */
    val mViewCtrl by bind<LinearLayout>(R.id.viewCtrl)

    // The controls are hidden once the hide animation has finished.
    val mHide by lazy {
        AnimationUtils.loadAnimation(context, R.anim.top_hide).listen(end = {
            mViewCtrl.visibility = View.GONE
        })
    }

    // The controls become visible as soon as the show animation starts.
    val mShow by lazy {
        AnimationUtils.loadAnimation(context, R.anim.top_show).listen({
            mViewCtrl.visibility = View.VISIBLE
        })
    }

    override fun onCreateContentView(inflater: LayoutInflater, template: RelativeLayout, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_im_setting, template, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        title = "新消息通知"

        // This step passes Unit on through it.onResult only inside the HTTP callback, so the later
        // steps start only after the response arrives.
        KPromise.then<Unit>("全局的IM设置") {
            HTTP("/im_api/im/user/settings").send<MsgNotifySettingResponse>("get") { _, resp ->
                if (resp.info.notifyFlag == 1) {
                    mBtnNotify.setToggleOn()
                } else {
                    mBtnNotify.setToggleOff()
                }
                mViewCtrl.visibility = if (resp.info.notifyFlag == 1) View.VISIBLE else View.GONE
                // The same rule applies to vibration and sound: only 1 turns the toggle on.
                if (resp.info.allowVibration == 1) {
                    mBtnVibration.setToggleOn()
                } else {
                    mBtnVibration.setToggleOff()
                }
                if (resp.info.allowSound == 1) {
                    mBtnVoice.setToggleOn()
                } else {
                    mBtnVoice.setToggleOff()
                }
                it.onResult(Unit)
            }
        }
                .then("绑定配置设置", ToggleBinder(this))
                .then("显示或隐藏声音和震动", ToggleAnimator(this))
                .execute()
        super.onViewCreated(view, savedInstanceState)
    }
}
