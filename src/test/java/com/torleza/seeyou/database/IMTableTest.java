/*
 * Tests the IM table's storage through its callback API. Each test stores messages with
 * receiveMessages, reads them back with queryHistory or mergeSessions, and checks content, status,
 * per-account sessions, duplicates and clearing. Every call returns its result through a callback,
 * so each helper puts the result in a Box and the test waits on that box before asserting.
 */
package com.torleza.seeyou.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.IMMessage;
import com.torleza.seeyou.model.domain.IMSession;
import com.torleza.seeyou.model.domain.IMUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class IMTableTest extends TableTestBase {

    /**
     * Builds an incoming text message from peer uid with sequence number seq; the duplicate test
     * repeats seq. The message is built with status 3, though the stored copy reads back as 0.
     */
    private static IMMessage messageFrom(long uid, String seq, String content) {
        IMUserInfo peer = new IMUserInfo();
        peer.uid = uid;
        peer.nick = "小雨";
        peer.logoURL = "http://users/" + uid + ".png";
        peer.sex = 2;
        peer.birthday = "1995-04-01";
        IMMessage message = new IMMessage();
        message.target = peer;
        message.sequenceNum = seq;
        message.type = 1;
        message.status = 3;
        message.content = content;
        message.date = 1000;
        return message;
    }

    /**
     * Returns only after await has the callback's value, so a read that follows sees the write.
     */
    private static void receive(IMMessage message) {
        final Box<Unit> box = new Box<>();
        SQLiteMgr.getInstance().getImTable().receiveMessages(Collections.singletonList(message), unit -> {
            box.set(unit);
            return Unit.INSTANCE;
        });
        await(box);
    }

    private static void history(long target, final Box<List<IMMessage>> box) {
        SQLiteMgr.getInstance().getImTable().queryHistory(target, messages -> {
            box.set(new ArrayList<>(messages));
            return Unit.INSTANCE;
        });
    }

    /**
     * Merging an empty list hands the callback the sessions already stored, and the tests read
     * that as the current session list.
     */
    private static List<IMSession> storedSessions() {
        final Box<List<IMSession>> sessions = new Box<>();
        SQLiteMgr.getInstance().getImTable().mergeSessions(new ArrayList<IMSession>(), list -> {
            sessions.set(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        return await(sessions);
    }

    @Test
    public void aReceivedMessageShowsInTheHistoryAndItsSession() {
        receive(messageFrom(99, "s-1", "你好"));

        // readUntil gets the read and the condition its result must meet, here exactly one
        // message.
        List<IMMessage> messages = readUntil((Box<List<IMMessage>> box) -> history(99, box), list -> list.size() == 1);
        assertEquals(1, messages.size());
        assertEquals("你好", messages.get(0).content);
        // The message was built with status 3 and comes back with status 0.
        assertEquals(0, messages.get(0).status);

        List<IMSession> stored = storedSessions();
        assertEquals(1, stored.size());
        assertEquals(99, stored.get(0).target.uid);
        assertEquals("你好", stored.get(0).lastMsg.content);
    }

    @Test
    public void aSecondAccountOnTheDeviceGetsItsOwnSessionWithTheSamePeer() {
        receive(messageFrom(99, "s-1", "你好"));
        // The second account talks to the same peer uid 99 but sees only its own session, whose
        // last message is its own.
        signIn(UID + 1);
        receive(messageFrom(99, "s-2", "在吗"));

        List<IMSession> stored = storedSessions();
        assertEquals(1, stored.size());
        assertEquals("在吗", stored.get(0).lastMsg.content);
    }

    @Test
    public void aMessageDeliveredTwiceIsStoredOnce() {
        receive(messageFrom(99, "s-1", "你好"));
        // Same peer and same sequence number s-1 both times, so the history holds one row.
        receive(messageFrom(99, "s-1", "你好"));

        final Box<List<IMMessage>> box = new Box<>();
        history(99, box);
        assertEquals(1, await(box).size());
    }

    @Test
    public void aClearedHistoryIsNoLongerShown() {
        receive(messageFrom(99, "s-1", "你好"));
        final Box<Unit> cleared = new Box<>();

        SQLiteMgr.getInstance().getImTable().clearChatHistory(99, unit -> {
            cleared.set(unit);
            return Unit.INSTANCE;
        });
        await(cleared);

        // After clearing, the history reads back empty.
        assertTrue(readUntil((Box<List<IMMessage>> box) -> history(99, box), List::isEmpty).isEmpty());
    }
}
