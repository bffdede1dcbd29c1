/*
 * Handles incoming chat-message pushes, but only while the user is authenticated. If the message's
 * target is in the open-chat list, the message is stored through the IM table and a
 * ReceiveMessageEvent is posted once storage finishes. Otherwise the device vibrates or plays a
 * sound as the message settings allow, and an UnreadMessageEvent is posted. The static helpers
 * maintain one shared, unsynchronized list.
 */
package com.torleza.seeyou.core;

import android.app.Service;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Category;
import com.torleza.seeyou.annotation.Push;
import com.torleza.seeyou.model.event.ReceiveMessageEvent;
import com.torleza.seeyou.model.event.UnreadMessageEvent;
import com.torleza.seeyou.model.message.IMMsgNoticeMsg;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Category("im")
public enum ChatMgr {

    INSTANCE;

    /**
     * The ids of chats that are currently open. Duplicates are kept, so each add needs its own
     * remove.
     */
    public static final List<Long> openChatTargets = new ArrayList<>();

    public static void addOpenChat(long uid) {
        openChatTargets.add(uid);
    }

    public static void removeOpenChat(long uid) {
        // Boxing to Long makes this call remove(Object), which deletes one matching id. Without
        // it, remove(int) would treat the id as a list index.
        openChatTargets.remove(Long.valueOf(uid));
    }

    /**
     * Created along with the enum instance, so the application instance must already exist when
     * ChatMgr is first used.
     */
    MediaPlayer mMediaPlayer = MediaPlayer.create(SeeYouApp.getInstance(), R.raw.chat_msg_comming);
    Vibrator mVibrator = (Vibrator) SeeYouApp.getInstance().getSystemService(Service.VIBRATOR_SERVICE);

    @Push(value = "新消息推送", code = 1)
    void onMsgNotice(final IMMsgNoticeMsg msg) {
        if (LoginMgr.INSTANCE.isAuthenticated()) {
            // A message for an open chat is stored and shown directly, with no vibration, sound or
            // unread event.
            if (openChatTargets.contains(msg.imMsg.target.uid)) {
                final ArrayList msgs = new ArrayList<>();
                msgs.add(msg.imMsg);
                SQLiteMgr.getInstance().getImTable().receiveMessages(msgs, new Function1<Unit, Unit>() {
                    @Override
                    public Unit invoke(Unit unit) {
                        // Runs after the table has stored the message; status is set to 0 before
                        // the event goes out.
                        msg.imMsg.status = 0;
                        EventMgr.INSTANCE.post(new ReceiveMessageEvent(msg));
                        return Unit.INSTANCE;
                    }
                });
            } else {
                if (msg.setting.allowVibration == 1) {
                    // The pattern waits 100 ms and then vibrates for 400 ms; repeat index -1 plays
                    // it once.
                    mVibrator.vibrate(new long[]{100, 400}, -1);
                }
                if (msg.setting.allowSound == 1) {
                    mMediaPlayer.start();
                }
                EventMgr.INSTANCE.post(new UnreadMessageEvent(msg));
            }
        }
    }
}
