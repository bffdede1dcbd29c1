/*
 * Checks that clearing a chat's history from its settings empties both the open chat and its
 * stored messages. The user sends one message in ChatDialog, then opens ChatControlDialog from the
 * chat's title bar, taps clear and confirms. The local IM table is then queried for the peer, and
 * that query must come back empty.
 */
package com.torleza.seeyou.ui.im;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.IMMessage;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.ui.common.CommonDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ChatHistoryTest extends ChatAppTest {

    @Test
    public void clearingAChatsHistoryFromItsSettingsEmptiesTheChatAndItsStoredMessages() throws Exception {
        PhoneSetSuccessResponse me = user("13900000051", "阿明");
        PhoneSetSuccessResponse peer = user("13900000052", "小雨");
        startStorage();
        signIn(me);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatDialog.Companion.show(activity, peer(peer.uid), 1.0);
        final ChatDialog chat = await(activity, ChatDialog.class);
        chat.getInputView().setText("你好");
        chat.getMBtnSubmit().performClick();
        // The sent message must show before clearing, so an empty list afterwards means something
        // was removed.
        await(() -> chat.getAdapter().getCount() == 1);

        chat.getView().findViewById(R.id.uibase_right_button).performClick();
        await(activity, ChatControlDialog.class).getView().findViewById(R.id.cc_btnClear).performClick();
        await(activity, CommonDialogFragment.class).getView().findViewById(R.id.uibase_dialog_positive).performClick();
        await(() -> chat.getAdapter().getCount() == 0);

        // Stays null until the query's callback runs, which tells a pending answer apart from an
        // empty history.
        final AtomicReference<List<IMMessage>> history = new AtomicReference<>();
        SQLiteMgr.getInstance().getImTable().queryHistory(peer.uid, messages -> {
            history.set(new ArrayList<>(messages));
            // The callback is a Kotlin function type, so it must return Unit.
            return kotlin.Unit.INSTANCE;
        });
        await(() -> history.get() != null);
        assertTrue(history.get().isEmpty());
    }
}
