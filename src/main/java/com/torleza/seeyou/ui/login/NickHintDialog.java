package com.torleza.seeyou.ui.login;

import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.ui.common.CommonDialogFragment;

/**
 * Tells the rules of the nickname asked for while registering.
 */
public class NickHintDialog {

    /**
     * Information only: the button has no listener, so closing the dialog changes nothing.
     */
    public static void show(FragmentActivity activity) {
        new CommonDialogFragment.Builder(activity)
                .setTitle("昵称说明")
                .setMessage("昵称至少需要2个字符, 注册后可以在个人资料中修改")
                .setPositiveButton("知道了", null)
                .show();
    }
}
