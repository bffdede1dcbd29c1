/*
 * Checks that the blacklist switch in a chat's settings and the blacklist dialog both change the
 * list the server keeps. Each test signs in a fresh account, registers a peer with a nick, and
 * opens ChatControlDialog for that peer on a bare FragmentActivity. blacklistSwitch waits until
 * the switch has its listener, so it shows the server's state before it is read or clicked. After
 * each change, blacklist reads the server's list directly, so the checks do not rest only on what
 * the screens show.
 */
package com.torleza.seeyou.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.IMUserInfo;
import com.torleza.seeyou.model.response.BlackListResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.ui.setting.BlackListDialog;
import com.zcw.togglebutton.ToggleButton;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ChatControlDialogTest extends ChatAppTest {

    @Test
    public void aUserBlacklistedFromTheChatSettingsIsListedInBlackListDialogAndRemovedThere() throws Exception {
        FragmentActivity activity = signedIn();
        PhoneSetSuccessResponse peer = user("13900000032", "小雨");
        ToggleButton black = blacklistSwitch(activity, peer.uid);
        assertFalse(isOn(black));
        black.performClick();
        // The switch's change goes to the server; waiting on the server's list confirms it
        // arrived.
        await(() -> blacklist().size() == 1);
        shown(activity, ChatControlDialog.class).dismiss();

        BlackListDialog.launch(activity);
        // BlackListDialog's paged list loads its rows after showing, so its count is awaited.
        final ListView list = listIn(await(activity, BlackListDialog.class).getView().findViewById(R.id.list));
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("小雨", ((TextView) row(list, 0).findViewById(R.id.account_name)).getText().toString());
        // Menu button 0 on row 0 removes the user, and both the list and the server's blacklist
        // end up empty.
        tapSwipeMenu(list, 0, 0);
        await(() -> list.getAdapter().getCount() == 0);
        assertTrue(blacklist().isEmpty());
    }

    @Test
    public void reopenedChatSettingsShowTheBlacklistAsTheServerKeepsItAndSwitchingOffRemovesTheUser() throws Exception {
        FragmentActivity activity = signedIn();
        PhoneSetSuccessResponse peer = user("13900000042", "小雨");
        blacklistSwitch(activity, peer.uid).performClick();
        await(() -> blacklist().size() == 1);
        shown(activity, ChatControlDialog.class).dismiss();

        // A new dialog for the same peer loads the switch as on from the server.
        ToggleButton black = blacklistSwitch(activity, peer.uid);
        assertTrue(isOn(black));
        black.performClick();
        await(() -> blacklist().isEmpty());
    }

    /**
     * Both accounts are made through requests before storage starts and the user signs in. A bare
     * FragmentActivity then hosts the dialogs.
     */
    FragmentActivity signedIn() throws InterruptedException {
        PhoneSetSuccessResponse me = user("13900000031", "阿明");
        startStorage();
        signIn(me);
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the chat settings for the peer and waits until its blacklist switch shows the server's state. */
    static ToggleButton blacklistSwitch(FragmentActivity activity, long uid) throws InterruptedException {
        ChatControlDialog.Companion.show(activity, peer(uid));
        final ToggleButton black = await(activity, ChatControlDialog.class).getView().findViewById(R.id.cc_btnBlack);
        await(() -> bound(black));
        return black;
    }

    /** The signed-in user's blacklist as the server keeps it. */
    static List<IMUserInfo> blacklist() {
        try {
            return answer(new RequestEx<BlackListResponse>("get", BlackListResponse.class, "/im_api/im/user/blacklist")).blackList;
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
