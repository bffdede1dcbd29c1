/*
 * Tests HistoryRoomsTable ordering: a saved list of rooms reads back in the stored order, a later
 * save with a new order replaces the old one, and removing one room keeps the rest in order.
 * history reduces each answer to room ids, so the results compare with Arrays.asList of Longs.
 */
package com.torleza.seeyou.database;

import static org.junit.Assert.assertEquals;

import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryRoomsTableTest extends TableTestBase {

    private static RoomInfo room(long id) {
        RoomInfo room = new RoomInfo();
        room.roomId = id;
        room.name = "房间" + id;
        room.areaId = 440300;
        room.logoURL = "http://rooms/" + id + ".png";
        return room;
    }

    /**
     * Maps each answer to its room ids, in the order the table returns them.
     */
    private static void history(final Box<List<Long>> box) {
        SQLiteMgr.getInstance().getHistoryRoomsTable().getHistoryRecords(new ResultCall<List<RoomInfo>>() {{
            resultCallback = new Result<List<RoomInfo>>() {
                @Override
                public void onResult(List<RoomInfo> rooms) {
                    List<Long> ids = new ArrayList<>();
                    for (RoomInfo room : rooms) {
                        ids.add(room.roomId);
                    }
                    box.set(ids);
                }
            };
        }});
    }

    @Test
    public void aRevisitedRoomMovesToTheFront() {
        HistoryRoomsTable table = SQLiteMgr.getInstance().getHistoryRoomsTable();
        table.saveHistoryRecords(Arrays.asList(room(1), room(2), room(3)));
        // The save gives no callback, so the test waits until all three rows read back before
        // saving again.
        readUntil(HistoryRoomsTableTest::history, ids -> ids.size() == 3);

        table.saveHistoryRecords(Arrays.asList(room(3), room(1), room(2)));

        // The read waits until room 3 leads; the whole order must then be 3, 1, 2 with no
        // duplicate rows.
        assertEquals(Arrays.asList(3L, 1L, 2L),
                readUntil(HistoryRoomsTableTest::history, ids -> ids.get(0) == 3L));
    }

    @Test
    public void removingARecordKeepsTheOthersInOrder() {
        HistoryRoomsTable table = SQLiteMgr.getInstance().getHistoryRoomsTable();
        table.saveHistoryRecords(Arrays.asList(room(1), room(2), room(3)));
        readUntil(HistoryRoomsTableTest::history, ids -> ids.size() == 3);

        // Removes room id 2, after which ids 1 and 3 are expected in their old order.
        table.removeFromRecord(2);

        assertEquals(Arrays.asList(1L, 3L), readUntil(HistoryRoomsTableTest::history, ids -> ids.size() == 2));
    }
}
