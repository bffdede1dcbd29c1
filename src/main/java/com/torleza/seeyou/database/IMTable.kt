/*
 * Keeps a per-user local SQLite copy of chat messages and chat sessions, and merges it with
 * sessions and unread messages fetched from the server. Each public method reads the current uid
 * from LoginMgr, runs a block through sqliteMgr.read or sqliteMgr.write, and hands that block's
 * result to its callback. The SQLiteDatabase extension functions at the end hold the SQL. Rows in
 * both tables carry the owner column _uid, so the data of different logged-in users shares one
 * table. A session row points at its newest stored message through last_message, and storeMessage
 * moves that pointer each time it inserts a message.
 */
package com.torleza.seeyou.database

import android.database.sqlite.SQLiteDatabase
import com.torleza.seeyou.core.DBCreator
import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.core.LoginMgr
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.cursorToObject
import com.torleza.seeyou.core.execSql
import com.torleza.seeyou.core.getIntField
import com.torleza.seeyou.core.getLongField
import com.torleza.seeyou.core.getStringField
import com.torleza.seeyou.core.hasRows
import com.torleza.seeyou.model.domain.IMMessage
import com.torleza.seeyou.model.domain.IMSession
import com.torleza.seeyou.model.domain.IMUserInfo
import com.torleza.seeyou.model.event.NoticeSessionEvent
import com.torleza.seeyou.model.response.IMSessionResponse
import com.torleza.seeyou.model.response.UnReadMsgResponse
import com.torleza.seeyou.utils.Logging

class IMTable(mgr: SQLiteMgr) : DBCreator(mgr) {
  /**
   * Builds the table helper on the shared manager from SQLiteMgr.getInstance().
   */
  constructor() : this(SQLiteMgr.getInstance())

  override fun onCreate(db: SQLiteDatabase) {
    // seqnum has no UNIQUE constraint; storeMessage looks it up per owner before inserting, so
    // repeats are skipped there. The status values 3 and 4 are not in the schema comment, but
    // selectHistory accepts them.
    execSql("""--用户信息表--
        CREATE TABLE IF NOT EXISTS im_message (
            `seqnum`    TEXT                NOT NULL,       --消息序列号
            `_uid`      LONG                NOT NULL,       --消息拥有者
            `target`    LONG                NOT NULL,       --会话id, 也是对端 id
            `status`    INTEGER             NOT NULL,       --0.收到的消息 1.发出的消息 2.删除的消息
            `type`      INTEGER DEFAULT 1   NOT NULL,       --消息类型: 1.文本 2.图片 3.多媒体
            `content`   TEXT                NOT NULL,       --消息主体
            `date`      LONG                NOT NULL        --时间戳(毫秒)
        )
        """, db)

    // Each owner has at most one session row per peer uid.
    execSql("""--用户会话表--
        CREATE TABLE IF NOT EXISTS im_session (
            `uid`           LONG                NOT NULL,   --用户id
            `_uid`          LONG                NOT NULL,   --会话拥有者id
            `nick`          TEXT                NOT NULL,   --用户昵称
            `logo_url`      TEXT                NOT NULL,   --用户头像
            `sex`           INTEGER             NOT NULL,   --用户性别
            `birthday`      TEXT                NOT NULL,   --用户生日 yyyy-MM-dd
            `last_message`  TEXT                NOT NULL,   --上一条会话信息序列号
            PRIMARY KEY (`uid`, `_uid`)
        )
        """, db)
  }

  override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {

  }

  /**
   * Merges in memory only and writes nothing. Local sessions are keyed by peer uid, and a given
   * session replaces the local one only when it is missing or strictly newer. For example, local
   * peer 7 at date 100 and given peer 7 at date 150 gives the given one, while equal dates keep
   * the local one.
   */
  fun mergeSessions(sessions: List<IMSession> = ArrayList(), callback: (List<IMSession>) -> Unit) {
    val uid = LoginMgr.INSTANCE.uid
    sqliteMgr.read({
      val querySessions = it.selectSessions(uid)

      // keep the newer of the local and the given session per user
      sessions.forEach { serverSession ->
        val localSession = querySessions[serverSession.target.uid]
        if (localSession == null || serverSession.lastMsg.date > localSession.lastMsg.date) {
          querySessions[serverSession.target.uid] = serverSession
        }
      }

      // The result is ordered by ascending peer uid, not by message date.
      return@read querySessions.values.sortedWith(Comparator<IMSession> { s1, s2 ->
        if (s1.target.uid > s2.target.uid) {
          1
        } else if (s1.target.uid < s2.target.uid) {
          -1
        } else {
          0
        }
      })
    }, callback)
  }

  /**
   * Returns the owner's messages with this peer, oldest first, leaving out status 2.
   */
  fun queryHistory(target: Long, callback: (List<IMMessage>) -> Unit) {
    val uid = LoginMgr.INSTANCE.uid
    sqliteMgr.read({
      it.selectHistory(uid, target)
    }, callback)
  }

  /**
   * Each message object is changed to status 0 (received) before storing. A message whose seqnum
   * the owner already has is skipped, and its session row is left untouched.
   */
  fun receiveMessages(messages: List<IMMessage>, callback: (Unit) -> Unit) {
    val uid = LoginMgr.INSTANCE.uid
    sqliteMgr.write({
      messages.forEach { message ->
        message.status = 0
        it.storeMessage(uid, message)
      }
    }, callback)
  }

  fun sendMsg(user: IMUserInfo, seqNum: String, content: String, date: Long,
              status: Int = 1, type: Int = 1, callback: (IMMessage) -> Unit) {
    val uid = LoginMgr.INSTANCE.uid
    // The work is an IMTableSendMsgClosure built from these arguments and the current uid; its
    // IMMessage result goes to callback.
    sqliteMgr.write(IMTableSendMsgClosure(this, user, content, seqNum, date, type, status, uid), callback)
  }

  /**
   * Nothing is deleted: markRead sets status 2 on every message with the peer, and selectHistory
   * then hides them. The session row stays.
   */
  fun clearChatHistory(target: Long, callback: (Unit) -> Unit) {
    val uid = LoginMgr.INSTANCE.uid
    sqliteMgr.write({
      it.markRead(uid, target)
    }, callback)
  }

  /**
   * Only the session row goes; messages stay, and the next new message stored for this peer
   * inserts a fresh session row.
   */
  fun deleteSession(target: Long, callback: (Unit) -> Unit) {
    val uid = LoginMgr.INSTANCE.uid
    sqliteMgr.write({
      it.removeSession(uid, target)
    }, callback)
  }

  /**
   * Takes the peer's unread messages from the server, which hands them over once, and stores them
   * as received.
   */
  fun saveUnread(target: IMUserInfo, callback: (Unit) -> Unit) {
    val http = HTTP("/im_api/im/user/unread_messages")
    // The peer uid is nested inside a map under the "param" key.
    http.params["param"] = hashMapOf<String, Any>("from_uid" to target.uid)
    // A null data list is passed on as empty, so receiveMessages and its write still run.
    http.send<UnReadMsgResponse>(success = { _, resp -> receiveMessages(resp.data.orEmpty(), callback) })
  }

  /**
   * Saves the unread messages of every session that has some; step runs after each session with
   * its index and the session, and hands on through its Return; after the last the session lists
   * are told to show the synced counts.
   */
  fun ignoreUnread(step: (Return<Unit>, Int, Any?) -> Unit) {
    // Only sessions with a positive count are visited, one at a time. The next one is reached only
    // through the Return handed to step, so the NoticeSessionEvent waits until step goes on after
    // the last. For example, counts [0, 3, 2] call step with index 0, then index 1, then post the
    // event; no unread sessions post it at once.
    HTTP("/im_api/im/user/unread_count").send<IMSessionResponse>(success = { _, resp ->
      val unread = resp.sessions.filter { it.count > 0 }
      fun next(index: Int) {
        if (index < unread.size) {
          saveUnread(unread[index].target) { step(Return { next(index + 1) }, index, unread[index]) }
        } else {
          EventMgr.INSTANCE.post(NoticeSessionEvent())
        }
      }
      next(0)
    })
  }

  /**
   * Nothing reports back after the write.
   */
  fun insertSessions(sessions: List<IMSession>) {
    val uid = LoginMgr.INSTANCE.uid
    sqliteMgr.write({
      // A session is stored through its last message, filed under the session's peer; storing it
      // also writes or refreshes the session row.
      sessions.forEach { session ->
        session.lastMsg.target = session.target
        it.storeMessage(uid, session.lastMsg)
      }
    })
  }

  /**
   * If the owner already has this seqnum, nothing happens, and neither the message nor the session
   * is touched. Otherwise the message is inserted and the session row is inserted or updated to
   * point at it. last_message moves to this seqnum whatever its date is compared with the current
   * one.
   */
  internal fun SQLiteDatabase.storeMessage(uid: Long, message: IMMessage) {
    // uid is a Long written into the SQL text, and seqnum is bound as an argument.
    val sql = """
        SELECT * FROM im_message
        WHERE _uid = $uid AND seqnum = ?
        LIMIT 1
        """

    if (hasRows(sql, this, message.sequenceNum).not()) {
      // 插入消息队列
      execSql("""--插入最新的消息内容--
        INSERT INTO im_message
        (_uid, status, seqnum, target, type, content, date)
        VALUES
        (?, ?, ?, ?, ?, ?, ?)
        """, this, uid, message.status, message.sequenceNum, message.target.uid,
              message.type, message.content, message.date)

      // The primary key (uid, _uid) allows at most one matching row.
      val one: IMSession? = this.rawQuery("""
        SELECT * FROM im_session WHERE uid = ? AND _uid = ?
        """, arrayOf(message.target.uid.toString(), uid.toString())).use {
        if (it.moveToNext()) {
          Logging.d("queryOne <= 1 item")
          return@use it.cursorToObject(IMSession::class.java)
        }
        Logging.d("queryOne <= 0 item")
        return@use null
      }
      // 构造新的会话列表
      if (one == null) {
        execSql("""--创建新的会话列表--
            INSERT INTO im_session
            (uid, _uid, nick, logo_url, sex, birthday, last_message)
            VALUES
            (?, ?, ?, ?, ?, ?, ?)
            """, this, message.target.uid, uid, message.target.nick, message.target.logoURL,
              message.target.sex, message.target.birthday, message.sequenceNum)
      } else {
        // Also refreshes the stored profile fields of the peer from message.target.
        execSql("""--更新会话列表--
            UPDATE im_session SET
            nick = ?, logo_url = ?, sex = ?, birthday = ?, last_message = ?
            WHERE uid = ? AND _uid = ?
            """, this, message.target.nick, message.target.logoURL, message.target.sex,
              message.target.birthday, message.sequenceNum, message.target.uid, uid)
      }
    }
  }

  internal fun SQLiteDatabase.selectHistory(uid: Long, target: Long): List<IMMessage> {
    // Rows with status 2 are left out, so history that clearChatHistory marked stays stored but is
    // hidden. Oldest messages come first.
    return this.rawQuery("""--查询历史消息记录--
        SELECT * FROM im_message
        WHERE _uid = ? AND target = ? AND (status = 0 OR status = 1 OR status = 3 OR status = 4)
        ORDER BY date
        """, arrayOf(uid.toString(), target.toString())).use {
      val list = ArrayList<IMMessage>()
      while (it.moveToNext()) {
        val obj = it.cursorToObject(IMMessage::class.java)
        list.add(obj)

        // These five fields are read from their columns by name after cursorToObject.
        obj.status = it.getIntField("status")
        obj.sequenceNum = it.getStringField("seqnum")
        obj.type = it.getIntField("type")
        obj.content = it.getStringField("content")
        obj.date = it.getLongField("date")
      }
      Logging.d("queryList <= ${list.size} item")
      return@use list
    }
  }

  /**
   * The inner join drops any session whose last_message matches no message row. Results are keyed
   * by peer uid, and because rows come in date order, a later row with the same uid replaces an
   * earlier one.
   */
  internal fun SQLiteDatabase.selectSessions(uid: Long): HashMap<Long, IMSession> {
    return this.rawQuery("""--查询历史会话记录--
        SELECT
        s.*, m.status, m.seqnum, m.type, m.content, m.date
        FROM im_session AS s
        JOIN im_message AS m
        ON s.`last_message` = m.seqnum
        WHERE s.`_uid` = ?
        ORDER BY m.date
        """, arrayOf(uid.toString())).use {
      val hashMap = HashMap<Long, IMSession>()
      val list = ArrayList<IMSession>()
      while (it.moveToNext()) {
        val first = it.cursorToObject(IMSession::class.java)
        // Builds the session from the joined columns. count is set to 0, and lastMsg.target is the
        // same IMUserInfo instance as the session target.
        val last = object : IMSession() {
          init {
            count = 0

            this.target = IMUserInfo()
            this.target.uid = it.getLongField("uid")
            this.target.nick = it.getStringField("nick")
            this.target.logoURL = it.getStringField("logo_url")
            this.target.sex = it.getIntField("sex")
            this.target.birthday = it.getStringField("birthday")

            this.lastMsg = IMMessage()
            this.lastMsg.status = it.getIntField("status")
            this.lastMsg.sequenceNum = it.getStringField("seqnum")
            this.lastMsg.type = it.getIntField("type")
            this.lastMsg.content = it.getStringField("content")
            this.lastMsg.date = it.getLongField("date")
            this.lastMsg.target = target
          }
        }
        hashMap[last.target.uid] = last
        list.add(first)
      }
      // The logged count is of the cursorToObject list, while only the map is returned.
      Logging.d("queryList <= ${list.size} item")
      return@use hashMap
    }
  }

  /**
   * Sets status 2 on sent and received messages with this peer alike.
   */
  internal fun SQLiteDatabase.markRead(uid: Long, target: Long) {
    execSql("""
        UPDATE im_message SET
        status = 2
        WHERE
        _uid = ? AND target = ?
        """, this, uid, target)
  }

  /**
   * target is matched against the peer column uid; the owner is matched against _uid.
   */
  internal fun SQLiteDatabase.removeSession(uid: Long, target: Long) {
    execSql("""
        DELETE FROM im_session
        WHERE _uid = ? AND uid = ?
        """, this, uid, target)
  }
}
