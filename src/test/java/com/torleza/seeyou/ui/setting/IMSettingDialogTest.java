/*
 * Turns the IM notification, sound and vibration switches off and then on again in
 * IMSettingDialog, waiting each time for the server's copy to match. It then reopens the dialog to
 * check that it shows what the server kept.
 */
package com.torleza.seeyou.ui.setting;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.torleza.seeyou.model.domain.UserImSettingInfo;
import com.torleza.seeyou.ui.im.ChatAppTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class IMSettingDialogTest extends ChatAppTest {

    @Test
    public void soundVibrationAndNotificationTurnedOffAndOnAreKeptByTheServerAndShownOnReopening() throws Exception {
        startStorage();
        signIn(user("13900000071", "阿明"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        IMSettingDialog dialog = openImSettings(activity);
        assertShown(dialog, true, true, true);
        dialog.getMBtnVoice().performClick();
        dialog.getMBtnVibration().performClick();
        dialog.getMBtnNotify().performClick();
        await(() -> flags(imSettings(null)).equals("000"));
        dialog.dismiss();

        dialog = openImSettings(activity);
        assertShown(dialog, false, false, false);
        // The switches are clicked in another order than before, so the kept result must not
        // depend on click order.
        dialog.getMBtnNotify().performClick();
        dialog.getMBtnVoice().performClick();
        dialog.getMBtnVibration().performClick();
        await(() -> flags(imSettings(null)).equals("111"));
        dialog.dismiss();

        assertShown(openImSettings(activity), true, true, true);
    }

    /**
     * Joins notifyFlag, allowSound and allowVibration, in that order, into a string such as "000"
     * or "111".
     */
    static String flags(UserImSettingInfo info) {
        return "" + info.notifyFlag + info.allowSound + info.allowVibration;
    }

    /**
     * Checks each switch, and that the view from getMViewCtrl is visible only while notify is on
     * and gone otherwise.
     */
    static void assertShown(IMSettingDialog dialog, boolean notify, boolean sound, boolean vibration) {
        assertEquals(notify, isOn(dialog.getMBtnNotify()));
        assertEquals(notify ? View.VISIBLE : View.GONE, dialog.getMViewCtrl().getVisibility());
        assertEquals(sound, isOn(dialog.getMBtnVoice()));
        assertEquals(vibration, isOn(dialog.getMBtnVibration()));
    }
}
