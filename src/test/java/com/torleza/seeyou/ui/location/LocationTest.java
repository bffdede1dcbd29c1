/*
 * Checks the location pickers used by the profile editor and by room creation. Each test sets the
 * device position through a system property, grants fine location and launches the main screen.
 * Dialogs are then found by their class's simple name as fragment tag and driven by clicking list
 * rows by the name they show. Results are checked on screen, in the signed-in user's local info
 * and on the server.
 */
package com.torleza.seeyou.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.model.response.UserInfoResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.MainActivity;
import com.torleza.seeyou.ui.room.CreateRoomActivity;
import com.torleza.seeyou.ui.user.EditUserDataDialog;
import com.torleza.seeyou.ui.user.UserPersonalPageDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class LocationTest extends AppTest {

    @After
    public void forgetLocation() {
        // Clearing the property after each test keeps one test's device position out of the next.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
    }

    /** The app started where the location service finds the device (with the permission to ask it). */
    private static MainActivity launchAt(String location) throws InterruptedException {
        // The value has four comma-separated fields. In theCurrentCityIsTheDefault the first field
        // comes back as the chosen locateCode 440300 and the second as the server's latitude
        // 22.54.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, location);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return launchMain().get();
    }

    private static <D extends DialogFragment> D shown(FragmentActivity activity, Class<D> type) throws InterruptedException {
        // settle runs before the lookup, so a dialog opened by the preceding click can be found.
        settle();
        // The lookup relies on each dialog being shown under its simple class name as tag; a
        // missing dialog fails with that name in the message.
        D dialog = type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
        assertNotNull(type.getSimpleName() + " not shown", dialog);
        return dialog;
    }

    /** Clicks the row of the list that shows that name. */
    private static void pick(DialogFragment dialog, int listId, String name) throws InterruptedException {
        ListView list = dialog.getView().findViewById(listId);
        // Waits until the adapter has rows past its headers before searching.
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
        // Each row is built fresh from the adapter, starting after the headers, and matched on its
        // location_name text; the first match is clicked and the method returns.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.contentEquals(((TextView) row.findViewById(R.id.location_name)).getText().toString())) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void pickACityFromTheListForTheProfile() throws InterruptedException {
        MainActivity main = launchAt("440300,22.54,114.05,深圳市");
        PhoneSetSuccessResponse account = signUp("13700000001");
        signIn(account);
        UserPersonalPageDialog.show(main, account.uid);
        shown(main, UserPersonalPageDialog.class).getView().findViewById(R.id.user_page_edit).performClick();
        EditUserDataDialog edit = shown(main, EditUserDataDialog.class);
        edit.getView().findViewById(R.id.edit_user_location).performClick();
        // Province, then city, then district: each pick opens the next list, and the last two
        // lists are PickLocationDialog.
        pick(shown(main, LocatorDialog.class), R.id.location_picker, "浙江省");
        pick(shown(main, PickLocationDialog.class), R.id.list, "宁波市");
        pick(shown(main, PickLocationDialog.class), R.id.list, "海曙区");
        TextView shownLocation = edit.getView().findViewById(R.id.dialog_user_profile_txt_location);
        // The field shows province and city without their suffixes, 浙江 宁波, even though 海曙区 was
        // picked; the code saved after that pick is 330203.
        await(() -> "浙江 宁波".contentEquals(shownLocation.getText()));
        // Finishing the pick also closes the locator.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(LocatorDialog.class.getSimpleName()));
        // The record is read back from the server to check that the save reached it, and the local
        // copy is checked after.
        UserInfoResponse saved = answer(new GET<UserInfoResponse>(R.string.app_api_user_info, account.uid) {});
        assertEquals("330203", saved.userBaseInfo.locateCode);
        assertEquals("330203", LoginMgr.INSTANCE.getUserInfo().userBaseInfo.locateCode);
    }

    @Test
    public void findACityBySearchForTheRoomBeingCreated() throws InterruptedException {
        MainActivity main = launchAt("440300,22.54,114.05,深圳市");
        signIn(signUp("13700000002"));
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        TextView roomLocation = create.findViewById(R.id.text_location);
        // A new room starts with the device's city as the property set it.
        assertEquals("广东 深圳", roomLocation.getText().toString());
        create.findViewById(R.id.btn_pick_location).performClick();
        shown(create, LocatorDialog.class).getView().findViewById(R.id.search_container).performClick();
        SearchLocationDialog search = shown(create, SearchLocationDialog.class);
        ((TextView) search.getView().findViewById(R.id.input_search_location)).setText("苏州");
        pick(search, R.id.list, "苏州市");
        // A city found by search still leads to the district list, and the room then shows 苏州 吴中.
        pick(shown(create, PickLocationDialog.class), R.id.list, "吴中区");
        assertEquals("苏州 吴中", roomLocation.getText().toString());
    }

    /** A pick dialog that the system recreates, as on a turn of the screen, closes. */
    @Test
    public void aPickDialogRecreatedByTheSystemCloses() throws InterruptedException {
        launchAt("440300,22.54,114.05,深圳市");
        signIn(signUp("13700000005"));
        ActivityController<CreateRoomActivity> create = Robolectric.buildActivity(CreateRoomActivity.class).setup();
        create.get().findViewById(R.id.btn_pick_location).performClick();
        pick(shown(create.get(), LocatorDialog.class), R.id.location_picker, "浙江省");
        shown(create.get(), PickLocationDialog.class);

        // recreate destroys and rebuilds the activity; after settling, no PickLocationDialog is
        // registered under its tag.
        create.recreate();
        settle();
        assertNull(create.get().getSupportFragmentManager().findFragmentByTag(PickLocationDialog.class.getSimpleName()));
    }

    /** A query of a city's letters can be longer than the name that it finds. */
    @Test
    public void aSearchByACitysLettersListsIt() throws InterruptedException {
        launchAt("440300,22.54,114.05,深圳市");
        signIn(signUp("13700000004"));
        CreateRoomActivity create = Robolectric.buildActivity(CreateRoomActivity.class).setup().get();
        create.findViewById(R.id.btn_pick_location).performClick();
        shown(create, LocatorDialog.class).getView().findViewById(R.id.search_container).performClick();
        SearchLocationDialog search = shown(create, SearchLocationDialog.class);
        ((TextView) search.getView().findViewById(R.id.input_search_location)).setText("hang");
        // The match is by letters: hang lists 杭州市, and picking it opens the district list, which
        // shown then asserts.
        pick(search, R.id.list, "杭州市");
        shown(create, PickLocationDialog.class);
    }

    /** The locator offers where the device is as its default, which the signed-in user's record also got. */
    @Test
    public void theCurrentCityIsTheDefault() throws InterruptedException {
        MainActivity main = launchAt("440300,22.54,114.05,深圳市");
        PhoneSetSuccessResponse account = signUp("13700000003");
        signIn(account);
        UserPersonalPageDialog.show(main, account.uid);
        shown(main, UserPersonalPageDialog.class).getView().findViewById(R.id.user_page_edit).performClick();
        EditUserDataDialog edit = shown(main, EditUserDataDialog.class);
        edit.getView().findViewById(R.id.edit_user_location).performClick();
        TextView current = shown(main, LocatorDialog.class).getView().findViewById(R.id.location);
        // The locator's top item shows the device's city before anything is picked.
        assertEquals("广东 深圳", current.getText().toString());
        current.performClick();
        TextView shownLocation = edit.getView().findViewById(R.id.dialog_user_profile_txt_location);
        await(() -> "广东 深圳".contentEquals(shownLocation.getText()));
        // Clicking the current city saves its code with no district step.
        assertEquals("440300", LoginMgr.INSTANCE.getUserInfo().userBaseInfo.locateCode);
        // The server already holds the device latitude for this user, compared to within 0.001.
        assertEquals(22.54, server.users().byUid(account.uid).latitude, 0.001);
    }
}
