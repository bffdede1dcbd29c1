/*
 * Robolectric tests of MainActivity against the server that AppTest provides: start-up routing,
 * the storage-permission refusal, tab switching, the home room list, the me tab, and room links
 * opened by a VIEW intent. Accounts, rooms and profile changes are prepared through requests
 * first. Where a test needs a signed-in user, it calls startStorage and signIn before launchMain.
 * homeList, row, listIn and text read the views the tests check. homeList advances the main
 * looper's clock past the list's delay and then waits for the expected number of rows.
 */
package com.torleza.seeyou.ui;

import static com.torleza.seeyou.ui.room.RoomsTest.as;
import static com.torleza.seeyou.ui.room.RoomsTest.createRoom;
import static com.torleza.seeyou.ui.room.RoomsTest.enter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.room.RoomActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: MainActivity asks for storage, starts the app's parts, shows its three tabs and
 * routes the user.
 */
public class StartTest extends AppTest {

    /** The tests of a class share the app's singletons: a signed-in user signs out. */
    @After
    public void signOutAfterEachTest() throws Exception {
        signOut();
    }

    @Test
    public void theAppStartsToTheHomeTabListingTheServersRooms() throws Exception {
        PhoneSetSuccessResponse owner = signUp("13800000021");
        PhoneSetSuccessResponse guest = signUp("13800000022");
        long rid = createRoom(owner, "热闹的房间");
        createRoom(guest, "安静的房间");
        // The guest enters the owner's room, so the first room holds one person and the guest's
        // own room none. The row checks below expect that order.
        enter(guest, rid);

        MainActivity main = launchMain().get();
        // Page 0 is where the app opens.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        // Waits for two room rows beyond any header views.
        ListView list = homeList(main, 2);
        View first = row(list, 0);
        View second = row(list, 1);
        assertEquals("热闹的房间", text(first, R.id.title_iroom));
        assertEquals("1个人正在交友", text(first, R.id.amount_fd));
        assertEquals("安静的房间", text(second, R.id.title_iroom));
        assertEquals("0个人正在交友", text(second, R.id.amount_fd));
    }

    @Test
    public void aDeniedStoragePermissionEndsTheApp() throws Exception {
        // Denying WRITE_EXTERNAL_STORAGE before launch makes MainActivity show
        // CheckPermissionDialog, found below under its simple class name.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launchMain().get();
        CheckPermissionDialog dialog = (CheckPermissionDialog) main.getSupportFragmentManager()
                .findFragmentByTag("CheckPermissionDialog");

        // After a denial, the close button shows the refusal toast and finishes the activity.
        dialog.getView().findViewById(R.id.mCloseButton).performClick();
        assertEquals("申请存储权限被拒绝，应用退出", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }

    @Test
    public void theThreeTabsSwitch() throws Exception {
        MainActivity main = launchMain().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);

        // tab_me selects page 2 and tab_session page 1. Setting page 0 on the pager checks
        // tab_home, so the link runs both ways.
        main.findViewById(R.id.tab_me).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.tab_session).performClick();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.tab_home)).isChecked());
    }

    @Test
    public void anAnonymousUserIsSentToLogin() throws Exception {
        MainActivity main = launchMain().get();

        // With no signed-in user the start opens Login, yet MainActivity keeps running.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theMeTabShowsTheSignedInUsersNameAndFansCounts() throws Exception {
        final PhoneSetSuccessResponse me = signUp("13800000023");
        final PhoneSetSuccessResponse fan = signUp("13800000024");
        // The request and me's account are handed to as; the new name is what the me tab shows
        // below.
        answer(new PUT<ResponseEx>(R.string.app_api_user_info, me.uid) {{
            as(this, me);
            params.put("user_name", "小明");
        }});
        // Made with fan's account against me's uid; the checks below expect me to have one fan and
        // follow no one.
        answer(new PUT<ResponseEx>(R.string.api_fans_follow, me.uid) {{
            as(this, fan);
        }});
        // Storage is started and me is signed in before launch, so MainActivity starts with a
        // session.
        startStorage();
        signIn(me);

        MainActivity main = launchMain().get();
        main.findViewById(R.id.tab_me).performClick();
        // Nothing was started, so a signed-in user is not sent to Login.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("小明", text(main.findViewById(R.id.viewpager), R.id.txt_user_nickname));
        assertEquals("1", text(main.findViewById(R.id.viewpager), R.id.txt_user_fans));
        assertEquals("0", text(main.findViewById(R.id.viewpager), R.id.txt_user_following));
    }

    @Test
    public void aViewIntentEntersTheRoomItNamesAndIgnoresARoomIdThatIsNoNumber() throws Exception {
        PhoneSetSuccessResponse me = signUp("13800000025");
        final long rid = createRoom(me, "小明的房间");
        startStorage();
        signIn(me);

        // A room_id of "abc" is not a number, so MainActivity starts nothing and enters no room.
        MainActivity ignoring = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("seeyou://room?room_id=abc"))).setup().get();
        settle();
        assertNull(shadowOf(ignoring).getNextStartedActivity());
        assertFalse(Room.isInRoom());

        MainActivity entering = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("seeyou://room?room_id=" + rid))).setup().get();
        // Entering the room takes a server round trip, so the test waits on Room.isInRoomId before
        // checking that RoomActivity was started.
        await(() -> Room.isInRoomId(rid));
        Intent next = shadowOf(entering).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), next.getComponent().getClassName());
    }


    /** The home list once it holds the rooms (its adapter is set half a second after the tab). */
    static ListView homeList(MainActivity main, final int rooms) throws InterruptedException {
        // Advances the paused main looper by 600 ms, past the half-second delay, so the adapter is
        // set before the list is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The ListView sits somewhere inside the home container, so listIn searches it.
        final ListView list = listIn(main.findViewById(R.id.home_list_vg));
        assertNotNull(list);
        // getCount includes header views, so the wait is for headers plus rooms. With rooms at 0
        // it waits for the headers alone.
        await(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + rooms);
        return list;
    }

    static View row(ListView list, int index) {
        // Shifts the index past the header views. getView with a null convertView builds a fresh
        // row to inspect.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first, returning the first match in child order. Null means no ListView at any
        // depth, which homeList turns into an assertion failure.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        // A missing id ends in a NullPointerException, and a view that is not a TextView in a
        // ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen turned before the home list is filled (half a second after start) fills the new one. */
    @Test
    public void theScreenTurnsBeforeTheHomeListIsFilled() throws Exception {
        ActivityController<MainActivity> main = launchMain();
        // Recreated before the looper has run the delay; main.get() below returns the new
        // activity, whose list homeList then waits on.
        main.recreate();

        // With zero rooms, only the header views are awaited.
        assertNotNull(homeList(main.get(), 0));
    }
}
