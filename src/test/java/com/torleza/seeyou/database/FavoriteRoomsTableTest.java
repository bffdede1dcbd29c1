/*
 * Tests FavoriteRoomsTable: adding and removing favorites, the count it reports both in a
 * CollectionChangeEvent on EventMgr and from getFavoriteRoomCount, and that favorites are kept per
 * signed-in user. Reads take a ResultCall whose resultCallback fills a Box, and
 * TableTestBase.await runs the main looper until that Box is set.
 */
package com.torleza.seeyou.database;

import static org.junit.Assert.assertEquals;

import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.event.CollectionChangeEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoriteRoomsTableTest extends TableTestBase {

    /**
     * Holds the count carried by the latest CollectionChangeEvent; Box.set stays true after the
     * first event, so a test clears it before waiting for the next one.
     */
    static class CountListener {
        final Box<Integer> count = new Box<>();

        @Observer("收藏数")
        void on(CollectionChangeEvent event) {
            count.set(event.count);
        }
    }

    private final CountListener listener = new CountListener();

    @After
    public void unregister() {
        // Keeps the listener from staying registered in the shared EventMgr after this test.
        EventMgr.INSTANCE.unregister(listener);
    }

    private static RoomInfo room(long id, String name) {
        RoomInfo room = new RoomInfo();
        room.roomId = id;
        room.name = name;
        room.areaId = 330100;
        room.logoURL = "http://rooms/" + id + ".png";
        room.count = 3;
        return room;
    }

    private static Box<List<RoomInfo>> favorites(final Box<List<RoomInfo>> box) {
        // Double-brace initialisation: an anonymous ResultCall subclass whose initialiser sets the
        // resultCallback field.
        SQLiteMgr.getInstance().getFavoriteRoomsTable().getFavoriteRooms(new ResultCall<List<RoomInfo>>() {{
            resultCallback = new Result<List<RoomInfo>>() {
                @Override
                public void onResult(List<RoomInfo> rooms) {
                    box.set(rooms);
                }
            };
        }});
        // Returned so the call can go straight into await, and the method also fits readUntil as a
        // read.
        return box;
    }

    private static int favoriteCount() {
        final Box<Integer> box = new Box<>();
        SQLiteMgr.getInstance().getFavoriteRoomsTable().getFavoriteRoomCount(new ResultCall<Integer>() {{
            resultCallback = new Result<Integer>() {
                @Override
                public void onResult(Integer count) {
                    box.set(count);
                }
            };
        }});
        return await(box);
    }

    @Test
    public void aSavedFavoriteIsCountedAndListed() {
        EventMgr.INSTANCE.register(listener);

        SQLiteMgr.getInstance().getFavoriteRoomsTable().addToFavorite(room(42, "夜聊"));

        // One add is expected to report a count of 1 both by event and by query.
        assertEquals(1, (int) await(listener.count));
        assertEquals(1, favoriteCount());
        List<RoomInfo> rooms = await(favorites(new Box<List<RoomInfo>>()));
        assertEquals(1, rooms.size());
        assertEquals(42, rooms.get(0).roomId);
        assertEquals("夜聊", rooms.get(0).name);
        assertEquals("http://rooms/42.png", rooms.get(0).logoURL);
    }

    @Test
    public void favoritesBelongToTheUserWhoSavedThem() {
        EventMgr.INSTANCE.register(listener);
        SQLiteMgr.getInstance().getFavoriteRoomsTable().addToFavorite(room(42, "夜聊"));
        await(listener.count);

        // Signs a different uid in on the same store; the room saved for UID must not be counted
        // for it.
        signIn(UID + 1);

        assertEquals(0, favoriteCount());
    }

    @Test
    public void removingAFavoriteReportsTheCountLeft() {
        EventMgr.INSTANCE.register(listener);
        SQLiteMgr.getInstance().getFavoriteRoomsTable().addToFavorite(room(42, "夜聊"));
        await(listener.count);
        // Clearing set makes the next await wait for a new event instead of returning the count
        // already held.
        listener.count.set = false;
        SQLiteMgr.getInstance().getFavoriteRoomsTable().addToFavorite(room(43, "唱歌"));
        await(listener.count);
        listener.count.set = false;

        // With rooms 42 and 43 saved, removing 42 is expected to report 1 left.
        SQLiteMgr.getInstance().getFavoriteRoomsTable().removeFromFavorite(42);

        assertEquals(1, (int) await(listener.count));
        // The remove gives no callback, so the list is read again until one room is left.
        List<RoomInfo> rooms = readUntil(FavoriteRoomsTableTest::favorites, list -> list.size() == 1);
        assertEquals(43, rooms.get(0).roomId);
    }
}
