package com.torleza.seeyou.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.model.event.UnreadMessageEvent;
import com.torleza.seeyou.model.response.MsgNotifySettingResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.im.ChatAppTest;
import com.torleza.seeyou.ui.im.ChatControlDialog;
import com.torleza.seeyou.ui.im.ChatDialog;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class ChatMgrTest extends ChatAppTest {

    final List<UnreadMessageEvent> unread = new ArrayList<>();

    @Observer("未读消息")
    void on(UnreadMessageEvent e) {
        unread.add(e);
    }

    @Test
    public void aChatWhoseNotificationIsOffNeitherVibratesNorSoundsAndOnAgainItDoes() throws Exception {
        PhoneSetSuccessResponse me = user("13900000021", "阿明");
        PhoneSetSuccessResponse peer = user("13900000022", "小雨");
        startStorage();
        signIn(me);
        MainActivity main = launchMainWithPushes();
        EventMgr.INSTANCE.register(this);

        toggleNotify(main, peer.uid, true);
        send(peer, me.uid, "在吗");
        await(() -> unread.size() == 1);
        assertNull(shadowOf(ChatMgr.INSTANCE.mVibrator).getPattern());
        assertFalse(shadowOf(ChatMgr.INSTANCE.mMediaPlayer).getState() == ShadowMediaPlayer.State.STARTED);

        toggleNotify(main, peer.uid, false);
        send(peer, me.uid, "人呢");
        await(() -> unread.size() == 2);
        assertArrayEquals(new long[]{100, 400}, shadowOf(ChatMgr.INSTANCE.mVibrator).getPattern());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ChatMgr.INSTANCE.mMediaPlayer).getState());
    }

    /** Opens the chat, its settings through 更多, flips 提醒新消息 from the state it shows, and closes both. */
    void toggleNotify(MainActivity main, long peer, final boolean shownOn) throws Exception {
        ChatDialog.Companion.show(main, peer(peer), 0.0);
        ChatDialog chat = await(main, ChatDialog.class);
        chat.getView().findViewById(R.id.uibase_right_button).performClick();
        ChatControlDialog control = await(main, ChatControlDialog.class);
        final ToggleButton notify = control.getView().findViewById(R.id.cc_btnNotify);
        await(() -> isOn(notify) == shownOn);
        notify.performClick();
        await(() -> notifyFlag(peer) == (shownOn ? 0 : 1));
        control.dismiss();
        chat.dismiss();
        settle();
    }

    /** The chat's notify flag as ChatControlDialog reads it. */
    static int notifyFlag(final long peer) {
        try {
            return answer(new RequestEx<MsgNotifySettingResponse>("get", MsgNotifySettingResponse.class, "/im_api/im/user/settings") {{
                params.put("to_uid", peer);
            }}).info.notifyFlag;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
