/*
 * Checks the unread counts in the message tab's session list. The first test signs in with pushes
 * running, so messages the peer sends arrive while the app is open and raise one session's count.
 * Opening that session in ChatDialog clears the count, and it stays cleared after the list
 * reloads. The second test has messages sent before sign-in; the title bar's right button then
 * clears every count and stores each session's messages locally.
 */
package com.torleza.seeyou.ui.im;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.IMMessage;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.main.SessionFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class SessionFragmentTest extends ChatAppTest {

    @Test
    public void aMessageToAClosedChatRaisesTheUnreadCountAndOpeningTheSessionClearsIt() throws Exception {
        PhoneSetSuccessResponse me = user("13900000011", "阿明");
        PhoneSetSuccessResponse peer = user("13900000012", "小雨");
        startStorage();
        signIn(me);
        // The push service delivers the peer's messages while the app runs, which the first test
        // relies on.
        MainActivity main = launchMainWithPushes();
        SessionFragment sessions = sessions(main);
        final ListView list = listIn(sessions.getView().findViewById(R.id.ui_view_paged_list));
        assertEquals(0, list.getAdapter().getCount());

        send(peer, me.uid, "在吗");
        send(peer, me.uid, "人呢");
        // Both messages go into one session for the peer, counted 2.
        await(() -> list.getAdapter().getCount() == 1 && unread(list, 0).equals("2"));

        list.performItemClick(row(list, 0), 0, 0);
        final ChatDialog chat = await(main, ChatDialog.class);
        await(() -> chat.getAdapter().getCount() == 2);
        assertEquals("在吗", chat.getAdapter().getItem(0).content);
        // Opening the chat clears the row's count to 0.
        assertEquals("0", unread(list, 0));
        // A fresh load of the list still shows 0, so the cleared count lasts beyond the open view.
        sessions.getMSessionList().reload();
        settle();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("0", unread(list, 0));
    }

    @Test
    public void ignoringUnreadTakesEverySessionsMessagesAndClearsItsCount() throws Exception {
        PhoneSetSuccessResponse me = user("13900000013", "阿明");
        PhoneSetSuccessResponse rain = user("13900000014", "小雨");
        PhoneSetSuccessResponse snow = user("13900000015", "小雪");
        send(rain, me.uid, "在吗");
        send(snow, me.uid, "你好");
        send(snow, me.uid, "？");
        startStorage();
        signIn(me);
        SessionFragment sessions = sessions(launchMain().get());
        final ListView list = listIn(sessions.getView().findViewById(R.id.ui_view_paged_list));
        // The two senders give two sessions: row 0 has the two unread messages, row 1 the single
        // one.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("2", unread(list, 0));
        assertEquals("1", unread(list, 1));

        sessions.getView().findViewById(R.id.uibase_right_button).performClick();
        // The right button clears the counts of all sessions.
        await(() -> unread(list, 0).equals("0") && unread(list, 1).equals("0"));
        final List<IMMessage> history = new ArrayList<>();
        SQLiteMgr.getInstance().getImTable().queryHistory(snow.uid, messages -> {
            history.addAll(messages);
            return kotlin.Unit.INSTANCE;
        });
        // Both of the second sender's messages are now in the local table.
        await(() -> history.size() == 2);
    }

    /**
     * Finds the message tab's fragment among MainActivity's fragments, and fails the test if it is
     * not there.
     */
    static SessionFragment sessions(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SessionFragment) {
                return (SessionFragment) f;
            }
        }
        throw new AssertionError("no 消息 tab");
    }

    static String unread(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_unread_count)).getText().toString();
    }
}
