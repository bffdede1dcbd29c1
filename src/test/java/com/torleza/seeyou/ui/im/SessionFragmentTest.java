package com.torleza.seeyou.ui.im;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.main.SessionFragment;

import org.junit.Test;

public class SessionFragmentTest extends ChatAppTest {

    @Test
    public void aMessageToAClosedChatRaisesTheUnreadCountAndOpeningTheSessionClearsIt() throws Exception {
        PhoneSetSuccessResponse me = user("13900000011", "阿明");
        PhoneSetSuccessResponse peer = user("13900000012", "小雨");
        startStorage();
        signIn(me);
        MainActivity main = launchMainWithPushes();
        SessionFragment sessions = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SessionFragment) {
                sessions = (SessionFragment) f;
            }
        }
        final ListView list = listIn(sessions.getView().findViewById(R.id.ui_view_paged_list));
        assertEquals(0, list.getAdapter().getCount());

        send(peer, me.uid, "在吗");
        send(peer, me.uid, "人呢");
        await(() -> list.getAdapter().getCount() == 1 && unread(list).equals("2"));

        list.performItemClick(row(list, 0), 0, 0);
        final ChatDialog chat = await(main, ChatDialog.class);
        await(() -> chat.getAdapter().getCount() == 2);
        assertEquals("在吗", chat.getAdapter().getItem(0).content);
        assertEquals("0", unread(list));
        sessions.getMSessionList().reload();
        settle();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("0", unread(list));
    }

    static String unread(ListView list) {
        return ((TextView) row(list, 0).findViewById(R.id.tv_unread_count)).getText().toString();
    }
}
