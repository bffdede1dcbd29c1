/*
 * Drives a chat from start to finish. The signed-in user opens a chat from the peer's page and
 * sends text, and the test checks the row, the cleared input, the stored history, the server's
 * unread list as the peer sees it, and a reply that arrives by push. The last step types new text
 * before the send completes, to show that the input is cleared only while it still holds the text
 * that went out.
 */
package com.torleza.seeyou.ui.im;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.IMMessage;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.UnReadMsgResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.user.UserPersonalPageDialog;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ChatDialogTest extends ChatAppTest {

    @Test
    public void aMessageSentFromTheUserPageIsStoredShownAsSentAndTheReplyArrivesByPush() throws Exception {
        PhoneSetSuccessResponse me = user("13900000001", "阿明");
        PhoneSetSuccessResponse peer = user("13900000002", "小雨");
        startStorage();
        signIn(me);
        MainActivity main = launchMainWithPushes();

        UserPersonalPageDialog.show(main, peer.uid);
        final View page = shown(main, UserPersonalPageDialog.class).getView();
        await(() -> ((TextView) page.findViewById(R.id.user_page_nickname)).getText().toString().equals("小雨"));
        page.findViewById(R.id.user_page_private_msg).performClick();
        final ChatDialog chat = shown(main, ChatDialog.class);
        assertEquals("小雨", ((TextView) chat.getView().findViewById(R.id.tvTitle)).getText().toString());

        chat.getInputView().setText("你好");
        chat.getMBtnSubmit().performClick();
        // The send goes through the server first, so the row appears only once the adapter holds
        // the stored message.
        await(() -> chat.getAdapter().getCount() == 1);
        ListView list = chat.getListView();
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.chat_subject).getVisibility());
        assertEquals("你好", ((TextView) row.findViewById(R.id.subject_text)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.ban_status).getVisibility());
        assertEquals("", chat.getInputView().getText().toString());
        final List<IMMessage> history = new ArrayList<>();
        SQLiteMgr.getInstance().getImTable().queryHistory(peer.uid, messages -> {
            history.addAll(messages);
            return kotlin.Unit.INSTANCE;
        });
        await(() -> !history.isEmpty());
        assertEquals("你好", history.get(0).content);
        // A sent message is stored with status 1, while the pushed reply checked later reads
        // status 0.
        assertEquals(1, history.get(0).status);

        // The peer reads its unread messages from the server under its own session; the message
        // sent names the sender as target.
        UnReadMsgResponse received = answer(as(peer, new RequestEx<UnReadMsgResponse>("get", UnReadMsgResponse.class, "/im_api/im/user/unread_messages") {{
            params.put("from_uid", me.uid);
        }}));
        assertEquals("你好", received.data.get(0).content);
        assertEquals(me.uid, received.data.get(0).target.uid);

        send(peer, me.uid, "在呢");
        await(() -> chat.getAdapter().getCount() == 2);
        assertEquals("在呢", chat.getAdapter().getItem(1).content);
        assertEquals(0, chat.getAdapter().getItem(1).status);

        // text typed while a message is on its way stays, and the message keeps the text sent
        chat.getInputView().setText("晚安");
        chat.getMBtnSubmit().performClick();
        // Typed after the click. When the store step compares the input with the sent 晚安, it finds
        // 晚安啦 and leaves it, while the new row keeps 晚安.
        chat.getInputView().setText("晚安啦");
        await(() -> chat.getAdapter().getCount() == 3);
        assertEquals("晚安", chat.getAdapter().getItem(2).content);
        assertEquals("晚安啦", chat.getInputView().getText().toString());
    }
}
