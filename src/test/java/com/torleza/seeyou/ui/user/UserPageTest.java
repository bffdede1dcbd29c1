/*
 * Exercises the user page dialog and the follow lists with several accounts made through direct
 * requests. Other accounts change their own profile, location and follows by sending requests with
 * their uid and token. The test then signs one account in, launches MainActivity and opens
 * UserPersonalPageDialog or UserFansDialog by their class-name tags. Assertions join several text
 * views into one string, so a single comparison covers a whole header or row. A Before method sets
 * this device's location and grants the location permission, so distances on the page have a known
 * origin.
 */
package com.torleza.seeyou.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** A user's page, following from it and the follow lists. */
public class UserPageTest extends AppTest {

    /** The other user's own device changes their profile. */
    private void changeProfile(final PhoneSetSuccessResponse account, final Object... pairs) throws InterruptedException {
        // Sent as the other account through its uid and token headers, not as the signed-in user.
        answer(new PUT<ResponseEx>(R.string.url_user_info, account.uid) {{
            headers.put("X-App-Uid", account.uid);
            headers.put("X-App-Token", account.token);
            // pairs alternates key and value, so it needs an even length; an odd one throws
            // ArrayIndexOutOfBoundsException at the last key, and a key that is not a String
            // throws ClassCastException.
            for (int i = 0; i < pairs.length; i += 2) {
                params.put((String) pairs[i], pairs[i + 1]);
            }
        }});
    }

    /** This device is in Shenzhen. */
    @Before
    public void locateThisDevice() {
        // The value is read through AMapLocationClient.LOCATION_PROPERTY, and its coordinates are
        // the origin of the distance checked on the page; the permission grant lets the app ask
        // for a location at all.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "440300,22.54,114.05,深圳市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private UserPersonalPageDialog openPage(MainActivity main, long uid) throws InterruptedException {
        // The first settle commits the dialog so the tag lookup finds it, and the second runs what
        // the page started on creation before its view is read.
        UserPersonalPageDialog.show(main, uid);
        settle();
        UserPersonalPageDialog page = (UserPersonalPageDialog) main.getSupportFragmentManager()
                .findFragmentByTag(UserPersonalPageDialog.class.getSimpleName());
        settle();
        return page;
    }

    @Test
    public void anotherUsersPageShowsTheirProfile() throws InterruptedException {
        startStorage();
        PhoneSetSuccessResponse me = signUp("13800000001");
        PhoneSetSuccessResponse other = signUp("13800000002");
        changeProfile(other, "user_name", "Lily", "description", "hello there", "gender", 2, "birthday", "1990-08-01",
                "locate_code", "440100");
        // Sets the other account's coordinates; the 104.2km on the page is expected from these to
        // this device's location.
        answer(new PUT<ResponseEx>(R.string.app_api_user_update) {{
            headers.put("X-App-Uid", other.uid);
            headers.put("X-App-Token", other.token);
            params.put("longitude", 113.26);
            params.put("latitude", 23.13);
        }});
        signIn(me);
        MainActivity main = launchMain().get();

        View page = openPage(main, other.uid).getView();

        // The star sign is expected from the 1990-08-01 birthday, and the province and city from
        // locate_code 440100.
        assertEquals("Lily hello there 狮子座 广东 广州 104.2km", text(page, R.id.user_page_nickname) + " "
                + text(page, R.id.user_page_note) + " " + text(page, R.id.user_page_constellation) + " "
                + text(page, R.id.user_page_location) + " " + text(page, R.id.user_page_distance));
        // No one follows the other user yet, so the count is 0 and the follow button shows.
        assertEquals("0", text(page, R.id.user_page_follower));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_page_follow).getVisibility());
    }

    @Test
    public void followingFromThePageRaisesTheFansCountOnBothSides() throws InterruptedException {
        startStorage();
        PhoneSetSuccessResponse me = signUp("13800000001");
        final PhoneSetSuccessResponse other = signUp("13800000002");
        signIn(me);
        MainActivity main = launchMain().get();
        View page = openPage(main, other.uid).getView();

        // Following is expected to raise the page's fans count, swap follow for unfollow, and
        // raise the signed-in user's following count on the Me tab.
        page.findViewById(R.id.user_page_follow).performClick();
        settle();

        assertEquals("1", text(page, R.id.user_page_follower));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_page_unfollow).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.user_page_follow).getVisibility());
        assertEquals("1", text(main.findViewById(android.R.id.content), R.id.txt_user_following));
        // Read from the server as the other account, to show that the follow reached the server
        // and not only the screen.
        FansResponse theirs = answer(new GET<FansResponse>(R.string.api_fans_count, other.uid) {{
            headers.put("X-App-Uid", other.uid);
            headers.put("X-App-Token", other.token);
        }});
        assertEquals(1, theirs.data.get(0).count);

        page.findViewById(R.id.user_page_unfollow).performClick();
        settle();

        assertEquals("0", text(page, R.id.user_page_follower));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_page_follow).getVisibility());
        assertEquals("0", text(main.findViewById(android.R.id.content), R.id.txt_user_following));
    }

    /** The list view the paged list in the fragment shows its rows in. */
    private static ListView rows(Fragment list) {
        // Takes the first ListView among the direct children of the list body, and fails when no
        // child is one.
        ViewGroup body = list.getView().findViewById(R.id.uibase_list_body);
        for (int i = 0; i < body.getChildCount(); i++) {
            if (body.getChildAt(i) instanceof ListView) {
                return (ListView) body.getChildAt(i);
            }
        }
        throw new AssertionError("no rows");
    }

    private static View row(ListView rows, int position) {
        // Builds a fresh row view for the position, so a row read after a change shows the
        // adapter's current data.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static <F extends Fragment> F page(UserFansDialog dialog, Class<F> type) {
        // Searches the dialog's child fragments for the first of the given type.
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theFollowListsShowTheServersUsersAndFollowFromTheList() throws InterruptedException {
        startStorage();
        PhoneSetSuccessResponse me = signUp("13800000001");
        final PhoneSetSuccessResponse bob = signUp("13800000002");
        final PhoneSetSuccessResponse cat = signUp("13800000003");
        changeProfile(bob, "user_name", "Bob");
        changeProfile(cat, "user_name", "Cat");
        signIn(me);
        // Sent with no headers set here, after signIn(me); the test expects these follows, Bob's
        // first and then Cat's, to count for the signed-in account.
        answer(new PUT<ResponseEx>(R.string.api_fans_follow, bob.uid) {{ }});
        answer(new PUT<ResponseEx>(R.string.api_fans_follow, cat.uid) {{ }});
        MainActivity main = launchMain().get();
        View meTab = main.findViewById(android.R.id.content);

        meTab.findViewById(R.id.btn_following).performClick();
        settle();
        UserFansDialog lists = (UserFansDialog) main.getSupportFragmentManager()
                .findFragmentByTag(UserFansDialog.class.getSimpleName());
        ListView following = rows(page(lists, UserFollowingListFragment.class));

        // Opened from btn_following, the pager starts on page 1, the following list.
        assertEquals(1, ((ViewPager) lists.getView().findViewById(R.id.user_fans_pager)).getCurrentItem());
        assertEquals(2, following.getAdapter().getCount());
        // Cat was followed last and appears first, so rows are expected newest first.
        assertEquals("Cat 已关注", text(row(following, 0), R.id.user_name) + " " + text(row(following, 0), R.id.following_btn));
        assertEquals("Bob 已关注", text(row(following, 1), R.id.user_name) + " " + text(row(following, 1), R.id.following_btn));
        assertEquals("你还没收到礼物呢", text(page(lists, UserGlamourListFragment.class).getView(), R.id.uibase_list_hint));

        // The row view is kept to check that the click updates this same view as well as a newly
        // built one.
        View bobRow = row(following, 1);
        bobRow.findViewById(R.id.following_btn).performClick();
        settle();

        // After the unfollow Bob stays in the list with the follow label, and the following count
        // drops from 2 to 1; following again restores both.
        assertEquals("关注TA", text(bobRow, R.id.following_btn));
        assertEquals("1", text(meTab, R.id.txt_user_following));
        assertEquals("Bob 关注TA", text(row(following, 1), R.id.user_name) + " " + text(row(following, 1), R.id.following_btn));

        row(following, 1).findViewById(R.id.following_btn).performClick();
        settle();

        assertEquals("Bob 已关注", text(row(following, 1), R.id.user_name) + " " + text(row(following, 1), R.id.following_btn));
        assertEquals("2", text(meTab, R.id.txt_user_following));
    }

    private UserFansDialog openLists(MainActivity main, View page, int button) throws InterruptedException {
        page.findViewById(button).performClick();
        settle();
        return (UserFansDialog) main.getSupportFragmentManager().findFragmentByTag(UserFansDialog.class.getSimpleName());
    }

    @Test
    public void anotherUsersFollowingListShowsTheViewersOwnRelations() throws InterruptedException {
        startStorage();
        final PhoneSetSuccessResponse me = signUp("13800000001");
        final PhoneSetSuccessResponse bob = signUp("13800000002");
        PhoneSetSuccessResponse cat = signUp("13800000003");
        PhoneSetSuccessResponse dan = signUp("13800000004");
        changeProfile(cat, "user_name", "Cat");
        changeProfile(dan, "user_name", "Dan");
        // Bob follows me, Cat and Dan in that order, each request carrying Bob's headers.
        for (final long followed : new long[]{me.uid, cat.uid, dan.uid}) {
            answer(new PUT<ResponseEx>(R.string.api_fans_follow, followed) {{
                headers.put("X-App-Uid", bob.uid);
                headers.put("X-App-Token", bob.token);
            }});
        }
        signIn(me);
        // Of Bob's follows, only Dan is followed by the signed-in user.
        answer(new PUT<ResponseEx>(R.string.api_fans_follow, dan.uid) {{ }});
        MainActivity main = launchMain().get();

        UserFansDialog lists = openLists(main, openPage(main, bob.uid).getView(), R.id.txt_follows);
        ListView following = rows(page(lists, UserFollowingListFragment.class));

        assertEquals(1, ((ViewPager) lists.getView().findViewById(R.id.user_fans_pager)).getCurrentItem());
        // Rows show the viewer's own relation: Dan is followed, Cat is not, and the third row, the
        // viewer, has no button.
        assertEquals("Dan 已关注", text(row(following, 0), R.id.user_name) + " " + text(row(following, 0), R.id.following_btn));
        assertEquals("Cat 关注TA", text(row(following, 1), R.id.user_name) + " " + text(row(following, 1), R.id.following_btn));
        assertEquals(View.GONE, row(following, 2).findViewById(R.id.following_btn).getVisibility());
        assertEquals("他还没收到礼物呢", text(page(lists, UserGlamourListFragment.class).getView(), R.id.uibase_list_hint));

        lists.dismiss();
        // Opened from txt_charm instead, the pager starts on page 0.
        lists = openLists(main, openPage(main, cat.uid).getView(), R.id.txt_charm);

        assertEquals(0, ((ViewPager) lists.getView().findViewById(R.id.user_fans_pager)).getCurrentItem());
        assertEquals("他还没关注过其他用户呢", text(page(lists, UserFollowingListFragment.class).getView(), R.id.uibase_list_hint));
    }

    @Test
    public void thePageShowsAtMostEightPhotos() throws InterruptedException {
        startStorage();
        PhoneSetSuccessResponse me = signUp("13800000001");
        PhoneSetSuccessResponse many = signUp("13800000002");
        // Nine URLs joined by '#', one more than the page shows, so the counter reads 1/8.
        changeProfile(many, "album", "http://p/1#http://p/2#http://p/3#http://p/4#http://p/5#http://p/6#http://p/7#http://p/8#http://p/9");
        signIn(me);
        MainActivity main = launchMain().get();

        assertEquals("1/8", text(openPage(main, many.uid).getView(), R.id.user_page_photo_count));
    }

    @Test
    public void thePageOfAnUnknownUserShowsTheFallback() throws InterruptedException {
        startStorage();
        signIn(signUp("13800000001"));
        MainActivity main = launchMain().get();

        // Only one account exists in this test, so no account has uid 99999 and the page falls
        // back.
        View page = openPage(main, 99999).getView();

        assertEquals("未知用户", text(page, R.id.user_page_nickname));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_page_pm_following).getVisibility());
    }

    /** The age counts a year only from that year's birthday on. */
    @Test
    public void theAgeCountsABirthdayOnlyOnceItHasCome() throws InterruptedException {
        startStorage();
        PhoneSetSuccessResponse me = signUp("13800000001");
        PhoneSetSuccessResponse other = signUp("13800000002");
        Calendar born = Calendar.getInstance();
        // Thirty years back and then one day forward puts the birthday tomorrow, so the thirtieth
        // year is not complete and the age reads 29.
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DAY_OF_YEAR, 1);
        changeProfile(other, "birthday", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(born.getTime()));
        signIn(me);

        View page = openPage(launchMain().get(), other.uid).getView();

        assertEquals("29", text(page, R.id.user_page_age));
    }
}
