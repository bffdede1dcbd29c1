package com.torleza.seeyou.ui.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.torleza.seeyou.AppTest;
import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.FansResponse;
import com.torleza.seeyou.model.response.PhoneSetSuccessResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.MainActivity;

import org.junit.Test;

/** A user's page, following from it and the follow lists. */
public class UserPageTest extends AppTest {

    /** The other user's own device changes their profile. */
    private void changeProfile(final PhoneSetSuccessResponse account, final Object... pairs) throws InterruptedException {
        answer(new PUT<ResponseEx>(R.string.url_user_info, account.uid) {{
            headers.put("X-App-Uid", account.uid);
            headers.put("X-App-Token", account.token);
            for (int i = 0; i < pairs.length; i += 2) {
                params.put((String) pairs[i], pairs[i + 1]);
            }
        }});
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private UserPersonalPageDialog openPage(MainActivity main, long uid) throws InterruptedException {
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
        changeProfile(other, "user_name", "Lily", "description", "hello there", "gender", 2, "birthday", "1990-05-20");
        signIn(me);
        MainActivity main = launchMain().get();

        View page = openPage(main, other.uid).getView();

        assertEquals("Lily", text(page, R.id.user_page_nickname));
        assertEquals("hello there", text(page, R.id.user_page_note));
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

        page.findViewById(R.id.user_page_follow).performClick();
        settle();

        assertEquals("1", text(page, R.id.user_page_follower));
        assertEquals(View.VISIBLE, page.findViewById(R.id.user_page_unfollow).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.user_page_follow).getVisibility());
        assertEquals("1", text(main.findViewById(android.R.id.content), R.id.txt_user_following));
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
}
