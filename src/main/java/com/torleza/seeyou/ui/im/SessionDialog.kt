package com.torleza.seeyou.ui.im

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.RelativeLayout
import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuCreator
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuListView
import com.torleza.seeyou.R
import com.torleza.seeyou.annotation.Observer
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.KPromise
import com.torleza.seeyou.core.Locator
import com.torleza.seeyou.core.LoginMgr
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.database.IMTable
import com.torleza.seeyou.model.domain.IMSession
import com.torleza.seeyou.model.event.ClearChatHistoryEvent
import com.torleza.seeyou.model.event.LoginEvent
import com.torleza.seeyou.model.event.NoticeSessionEvent
import com.torleza.seeyou.model.event.ReceiveMessageEvent
import com.torleza.seeyou.model.event.SendMessageEvent
import com.torleza.seeyou.model.event.UnreadMessageEvent
import com.torleza.seeyou.model.response.IMSessionResponse
import com.torleza.seeyou.model.response.UnReadMsgResponse
import com.torleza.seeyou.model.response.UsersLocationResponse
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.ui.adapter.ItemListAdapter
import com.torleza.seeyou.ui.view.PagedListLayout
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx
import com.torleza.seeyou.utils.DensityUtils
import android.widget.Toast
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class SessionDialog : ToolbarDialogFragmentEx() {

  companion object {
    @JvmStatic
    fun show(activity: FragmentActivity) {
      // The class simple name is the fragment tag.
      SessionDialog().show(activity.supportFragmentManager, SessionDialog::class.java.simpleName)
    }
  }

  val imTable: IMTable = SQLiteMgr.getInstance().imTable

  val mSessionList by bind<PagedListLayout>(R.id.session_list)

  private val sessionAdapter = SessionAdapter()

  /**
   * Adapter for the session list; it also serves as the row click listener, the swipe menu factory
   * and the swipe menu click handler for the same list.
   */
  inner class SessionAdapter : PagedListLayout.Adapter<IMSession>(), AdapterView.OnItemClickListener,
      SwipeMenuCreator, SwipeMenuListView.OnMenuItemClickListener {

    // The formats are created once per adapter rather than once per row.
    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
    val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    val locationMap = HashMap<Long, UsersLocationResponse.LocationInfo>()

    override fun getLayoutId(): Int {
      return R.layout.item_notice
    }

    override fun getEmptyText(): String {
      return "你还有没收到任何消息哟"
    }

    override fun getEmptyIcon(): Int {
      return R.drawable.ic_no_message
    }

    override fun isPagingEnabled(): Boolean {
      return true
    }

    override fun setupListView(listView: ListView) {
      (listView as SwipeMenuListView).run {
        setOnMenuItemClickListener(this@SessionAdapter)
        setOnItemClickListener(this@SessionAdapter)
        setMenuCreator(this@SessionAdapter)

        setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT)
      }
    }

    override fun loadPage(request: PagedListLayout.Request<IMSession>) {
      if (LoginMgr.INSTANCE.isAuthenticated()) {
        HTTP("/im_api/im/user/unread_count").send<IMSessionResponse>(success = { _, resp ->
          if (request.page == 1) {
            // Only the first page from the server is written to the local table, and that table is
            // what a failed request falls back to.
            this@SessionDialog.imTable.insertSessions(resp.sessions)
          }
          request.success(resp.sessions, 0)
          fetchLocation(resp.sessions)
        }, fail = { _, _ ->
          imTable.mergeSessions { request.success(it, 0) }
        })
      } else {
        // Signed out, the list completes empty so the empty text and icon show.
        request.success(ArrayList(), 0)
      }
    }

    override fun createHolder(position: Int, item: IMSession, convertView: View): ItemListAdapter.Holder<IMSession> {
      return SessionHolder(adapter = this, view = convertView)
    }

    private fun fetchLocation(data: List<IMSession>) {
      if (!data.isEmpty()) {
        val http = HTTP("/location_api/users/distance")
        val param = HashMap<String, Any>()

        // With no current fix from Locator, no distance request is sent and rows keep whatever
        // locationMap already holds.
        Locator.getInstance().location?.apply {

          param["longitude"] = longitude
          param["latitude"] = latitude

          // Joins target uids into a comma list: uids 3 and 7 give "3,7," and then "3,7". The
          // empty check above keeps reduce from throwing on an empty list.
          param["to_uids"] = data.map { it.target.uid.toString() + "," }.reduce { acc, s -> acc + s }.trimEnd(',')
          http.params["param"] = param

          http.send<UsersLocationResponse>(success = { _, resp ->
            resp.infos.forEach {
              // Entries are keyed by uid, so a later response replaces an earlier one for the same
              // user.
              locationMap[it.uid] = it
            }
            mSessionList.notifyDataSetChanged()
          }, fail = { _, msg ->
            Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
          })
        }
      }
    }

    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
      KPromise.then("获取用户信息") { ret: Return<UnReadMsgResponse> ->
        fetchUnreadMessages(ret, position)
      }.then("保存未读信息") { response: UnReadMsgResponse, ret: Return<Unit> ->
        dispatchMessages(response, ret)
      }.then("将未读信息标记为已读") { _, ret: Return<Unit> ->
        markMessagesRead(ret, position)
      }.then("弹出用户的对话界面") { _, ret: Return<Unit> ->
        openChat(ret, position)
      }.execute()
    }

    override fun onMenuItemClick(position: Int, menu: SwipeMenu, index: Int): Boolean {
      // The position indexes the adapter's current data, so the row must still be loaded.
      val session = data[position]

      // The index follows the order items are added in create: 0 is mark read, 1 is delete.
      when (index) {
        0 -> {
          val http = HTTP("/im_api/im/user/unread_messages")
          val param = HashMap<String, Any>()
          param["from_uid"] = session.target.uid
          http.params["param"] = param
          http.send<UnReadMsgResponse>(success = { _, _ ->
            mSessionList.reload()
          }, fail = { _, msg ->
            Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
          })
        }
        1 -> {
          this@SessionDialog.imTable.deleteSession(session.target.uid) {
            removeSession(session, it)
          }
        }
      }

      // Returning false lets SwipeMenuListView close the menu after the tap.
      return false
    }

    override fun create(menu: SwipeMenu) {
      val ignore = SwipeMenuItem(getContext())
      ignore.background = ColorDrawable(Color.rgb(201, 201, 206))
      // Widths are given in dp and converted to pixels for the menu item.
      ignore.width = DensityUtils.dip2px(90f)
      ignore.title = "标记已读"
      ignore.setTitleSize(18)
      ignore.setTitleColor(Color.WHITE)
      menu.addMenuItem(ignore)

      val delete = SwipeMenuItem(getContext())
      delete.background = ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25))
      delete.width = DensityUtils.dip2px(60f)
      delete.title = "删除"
      delete.setTitleSize(18)
      delete.setTitleColor(Color.WHITE)
      menu.addMenuItem(delete)
    }

    /**
     * Takes the session's unread messages from the server (the same request as the mark-read menu
     * item), which hands them over and clears them there.
     */
    private fun fetchUnreadMessages(ret: Return<UnReadMsgResponse>, position: Int) {
      val http = HTTP("/im_api/im/user/unread_messages")
      http.params["param"] = hashMapOf<String, Any>("from_uid" to data[position].target.uid)
      http.send<UnReadMsgResponse>(success = { _, resp ->
        ret.onResult(resp)
      }, fail = { _, msg ->
        Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
      })
    }

    // Stored as received messages, so the chat history shows them.
    private fun dispatchMessages(response: UnReadMsgResponse, ret: Return<Unit>) {
      imTable.receiveMessages(response.data.orEmpty()) { ret.onResult(Unit) }
    }

    private fun markMessagesRead(ret: Return<Unit>, position: Int) {
      data[position].count = 0
      mSessionList.notifyDataSetChanged()
      ret.onResult(Unit)
    }

    // A distance not yet known is passed as 0, which makes the chat ask the server for it.
    private fun openChat(ret: Return<Unit>, position: Int) {
      val target = data[position].target
      ChatDialog.show(activity, target, locationMap[target.uid]?.distance ?: 0.0)
      ret.onResult(Unit)
    }

    private fun removeSession(session: IMSession, @Suppress("UNUSED_PARAMETER") deleted: Unit) {
      data.remove(session)
      mSessionList.notifyDataSetChanged()
    }

  }

  override fun onCreateContentView(inflater: LayoutInflater, template: RelativeLayout, args: Bundle?): View {
    return inflater.inflate(R.layout.dialog_message, template, false)!!
  }

  override fun onViewCreated(view: View?, args: Bundle?) {
    mSessionList.setAdapter(sessionAdapter)
    setTitle("我的消息")
    setRightButton("忽略未读", View.OnClickListener {
      ignoreUnreadClick(this)
    })
    super.onViewCreated(view, args)
  }

  @Observer("用户登陆, 刷新消息列表状态")
  fun on(@Suppress("UNUSED_PARAMETER") event: LoginEvent) {
    mSessionList.reload()
  }

  @Observer("有未读消息")
  fun on(@Suppress("UNUSED_PARAMETER") event: UnreadMessageEvent) {
    mSessionList.reload()
  }

  @Observer("打开了同步并打开了聊天记录")
  fun on(@Suppress("UNUSED_PARAMETER") event: NoticeSessionEvent) {
    mSessionList.reload()
  }

  @Observer("删除历史记录")
  fun on(event: ClearChatHistoryEvent) {
    sessionAdapter.data.firstOrNull { it.target.uid == event.fromUID }
        ?.let {
          // Only the matching row changes, and the list is redrawn without a reload.
          it.lastMsg.status = 2
          mSessionList.notifyDataSetChanged()
        }
  }

  @Observer("有已读消息")
  fun on(event: ReceiveMessageEvent) {
    // A message from a user with no session in the list triggers a full reload so the new session
    // can appear.
    val session = sessionAdapter.data.firstOrNull { it.target.uid == event.msg.imMsg.target.uid }
    if (session != null) {
      session.lastMsg = event.msg.imMsg
      mSessionList.notifyDataSetChanged()
    } else {
      mSessionList.reload()
    }
  }

  @Observer("发送消息")
  fun on(event: SendMessageEvent) {
    sessionAdapter.data.firstOrNull { it.target.uid == event.message.target.uid }
        ?.let { session ->
          session.lastMsg = event.message
          // Sending a message resets this session's unread count locally without asking the
          // server.
          session.count = 0
          mSessionList.notifyDataSetChanged()
        } ?: mSessionList.reload()
  }

  /**
   * Takes every session's unread messages off the server and keeps them as read history, then
   * clears the unread counts shown.
   */
  private fun ignoreUnreadClick(dialog: SessionDialog) {
    dialog.sessionAdapter.data.filter { it.count > 0 }.forEach { session ->
      val http = HTTP("/im_api/im/user/unread_messages")
      http.params["param"] = hashMapOf<String, Any>("from_uid" to session.target.uid)
      http.send<UnReadMsgResponse>(success = { _, resp ->
        dialog.imTable.receiveMessages(resp.data.orEmpty()) {
          session.count = 0
          dialog.mSessionList.notifyDataSetChanged()
        }
      }, fail = { _, msg ->
        Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
      })
    }
  }

}
