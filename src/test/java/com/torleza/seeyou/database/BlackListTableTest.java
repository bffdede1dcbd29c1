/*
 * Tests BlackListTable through SQLiteMgr on a store that TableTestBase opens for a signed-in user.
 * Its writes take no callback, so each check re-reads the list through readUntil until it has the
 * expected size. Each read copies the list it is given into a Box.
 */
package com.torleza.seeyou.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.IMUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class BlackListTableTest extends TableTestBase {

    /**
     * Fills every field the checks read back, birthday included.
     */
    private static IMUserInfo user(long uid, String nick) {
        IMUserInfo info = new IMUserInfo();
        info.uid = uid;
        info.nick = nick;
        info.logoURL = "http://users/" + uid + ".png";
        info.sex = 2;
        info.birthday = "1995-04-01";
        return info;
    }

    private static void blackList(final Box<List<IMUserInfo>> box) {
        // getBlackList takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
        SQLiteMgr.getInstance().getBlackListTable().getBlackList(list -> {
            box.set(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
    }

    @Test
    public void aBlacklistedUserIsFoundAndRemoved() {
        BlackListTable table = SQLiteMgr.getInstance().getBlackListTable();

        table.add(user(99, "小雨"));
        // The add gives no callback to wait on; waiting for one row shows it has been written.
        List<IMUserInfo> found = readUntil(BlackListTableTest::blackList, list -> list.size() == 1);
        assertEquals(1, found.size());
        assertEquals(99, found.get(0).uid);
        assertEquals("小雨", found.get(0).nick);
        assertEquals("1995-04-01", found.get(0).birthday);

        table.remove(99);
        // Waits for the list to become empty, which shows the remove took effect.
        assertTrue(readUntil(BlackListTableTest::blackList, List::isEmpty).isEmpty());
    }

    @Test
    public void savingTheServerListReplacesTheStoredOne() {
        BlackListTable table = SQLiteMgr.getInstance().getBlackListTable();
        table.add(user(99, "小雨"));
        readUntil(BlackListTableTest::blackList, list -> list.size() == 1);

        // Saving the server's list is expected to drop uid 99 and keep the two given users in the
        // given order.
        table.saveBlackList(Arrays.asList(user(5, "阿木"), user(6, "青青")));

        List<IMUserInfo> stored = readUntil(BlackListTableTest::blackList, list -> list.size() == 2);
        assertEquals(2, stored.size());
        assertEquals(5, stored.get(0).uid);
        assertEquals(6, stored.get(1).uid);
    }
}
