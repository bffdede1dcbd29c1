/*
 * Checks how messages are shown when either side has blacklisted the other. The peer first
 * blacklists the user with its own session headers, and a message from the user shows as sent but
 * refused. Then the user blacklists the peer, and the next message shows as blocked. The peer's
 * unread sessions are read last to show that neither message reached them.
 */
package com.torleza.seeyou.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.IMSessionResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ChatRefusalTest extends ChatAppTest {

    @Test
    public void messagesBetweenBlacklistedUsersAreShownRefusedAndNotDelivered() throws Exception {
        final PhoneSetSuccessResponse me = user("13900000061", "阿明");
        final PhoneSetSuccessResponse peer = user("13900000062", "小雨");
        startStorage();
        signIn(me);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatDialog.Companion.show(activity, peer(peer.uid), 1.0);
        final ChatDialog chat = await(activity, ChatDialog.class);

        // The peer blacklists this user from their page (拉黑), on their device.
        answer(as(peer, new POST<ResponseEx>(R.string.api_im_blacklist_add) {{
            // Sent as the peer, so the peer is the one blacklisting this user.
            params.put("peer_uid", me.uid);
        }}));
        chat.getInputView().setText("在吗");
        chat.getMBtnSubmit().performClick();
        await(() -> chat.getAdapter().getCount() == 1);
        // Refused by the peer: the row shows as sent but not accepted.
        assertEquals("已发出消息, 但对方拒收", banLine(chat, 0));

        // Sent with the signed-in user's session, so this time the user blacklists the peer.
        answer(new POST<ResponseEx>(R.string.api_im_blacklist_add) {{
            params.put("peer_uid", peer.uid);
        }});
        chat.getInputView().setText("喂");
        chat.getMBtnSubmit().performClick();
        await(() -> chat.getAdapter().getCount() == 2);
        assertEquals("对方已被拉黑, 无法接受信息", banLine(chat, 1));

        IMSessionResponse peerSessions = answer(as(peer, new RequestEx<IMSessionResponse>("get", IMSessionResponse.class,
                "/im_api/im/user/unread_count")));
        // The peer has no sessions with unread messages, so neither message was delivered.
        assertTrue(peerSessions.sessions.isEmpty());
    }

    /**
     * Reads the ban line of a chat row after checking that it is shown.
     */
    static String banLine(ChatDialog chat, int position) {
        View row = row(chat.getListView(), position);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ban_status).getVisibility());
        return ((TextView) row.findViewById(R.id.ban_status)).getText().toString();
    }
}
