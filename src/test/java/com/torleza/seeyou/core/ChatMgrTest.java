/*
 * Checks, through the app's own chat and settings dialogs, that an incoming chat message makes
 * ChatMgr vibrate and play its sound only as the per-chat notify flag and the global vibration
 * setting allow. The test signs one user in, launches the main activity and registers itself with
 * EventMgr so each UnreadMessageEvent lands in unread. It then alternates between flipping a
 * setting and sending a message from the peer. Each wait on the unread count keeps the vibrator
 * and media player assertions from running before that message has been handled.
 */
package com.torleza.seeyou.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.model.event.UnreadMessageEvent;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.im.ChatAppTest;
import com.torleza.seeyou.ui.im.ChatControlDialog;
import com.torleza.seeyou.ui.im.ChatDialog;
import com.torleza.seeyou.ui.setting.IMSettingDialog;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class ChatMgrTest extends ChatAppTest {

    /**
     * Filled by on(); its size counts the messages handled so far, and each send waits on it.
     */
    final List<UnreadMessageEvent> unread = new ArrayList<>();

    @Observer("未读消息")
    void on(UnreadMessageEvent e) {
        unread.add(e);
    }

    @Test
    public void aMessageVibratesAndSoundsOnlyAsItsChatAndTheGlobalSettingsAllow() throws Exception {
        PhoneSetSuccessResponse me = user("13900000021", "阿明");
        PhoneSetSuccessResponse peer = user("13900000022", "小雨");
        startStorage();
        signIn(me);
        MainActivity main = launchMainWithPushes();
        // Registered after launch and sign-in, so unread holds only the events posted from here
        // on.
        EventMgr.INSTANCE.register(this);

        // With shownOn true the switch must show on, and the click stores notifyFlag 0 for this
        // peer; the first message must then neither vibrate nor start the sound.
        toggleNotify(main, peer.uid, true);
        send(peer, me.uid, "在吗");
        await(() -> unread.size() == 1);
        assertNull(shadowOf(ChatMgr.INSTANCE.mVibrator).getPattern());
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ChatMgr.INSTANCE.mMediaPlayer).getState());

        // Notify flipped back (notifyFlag 1) and global vibration off (allowVibration 0): the
        // second message should sound but leave no vibration pattern.
        toggleNotify(main, peer.uid, false);
        toggleVibration(main, 0);
        send(peer, me.uid, "人呢");
        await(() -> unread.size() == 2);
        assertNull(shadowOf(ChatMgr.INSTANCE.mVibrator).getPattern());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ChatMgr.INSTANCE.mMediaPlayer).getState());

        // With global vibration on again, the third message is expected to leave the pattern 100,
        // 400 on the shadow vibrator.
        toggleVibration(main, 1);
        send(peer, me.uid, "？");
        await(() -> unread.size() == 3);
        assertArrayEquals(new long[]{100, 400}, shadowOf(ChatMgr.INSTANCE.mVibrator).getPattern());
    }

    /** Flips 震动 in the new-message settings and closes them. */
    static void toggleVibration(MainActivity main, final int to) throws Exception {
        IMSettingDialog settings = openImSettings(main);
        settings.getMBtnVibration().performClick();
        // Waits on the stored global setting, not the button; the click only flips it, so to must
        // be the opposite of the current value or the wait times out.
        await(() -> imSettings(null).allowVibration == to);
        settings.dismiss();
        settle();
    }

    /** Opens the chat, its settings through 更多, flips 提醒新消息 from the state it shows, and closes both. */
    void toggleNotify(MainActivity main, long peer, final boolean shownOn) throws Exception {
        ChatDialog.Companion.show(main, peer(peer), 0.0);
        ChatDialog chat = await(main, ChatDialog.class);
        chat.getView().findViewById(R.id.uibase_right_button).performClick();
        ChatControlDialog control = await(main, ChatControlDialog.class);
        final ToggleButton notify = control.getView().findViewById(R.id.cc_btnNotify);
        // Waits until the switch is bound and shows the expected state, so the click flips from a
        // known state rather than from an unbound default.
        await(() -> bound(notify) && isOn(notify) == shownOn);
        notify.performClick();
        await(() -> imSettings(peer).notifyFlag == (shownOn ? 0 : 1));
        control.dismiss();
        chat.dismiss();
        // Lets the work posted by both dismissals run before the caller sends the next message.
        settle();
    }
}
