package com.torleza.seeyou.ui.main

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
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
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.database.IMTable
import com.torleza.seeyou.model.domain.IMSession
import com.torleza.seeyou.model.domain.Location
import com.torleza.seeyou.model.event.ClearChatHistoryEvent
import com.torleza.seeyou.model.event.LoginEvent
import com.torleza.seeyou.model.event.NoticeSessionEvent
import com.torleza.seeyou.model.event.ReceiveMessageEvent
import com.torleza.seeyou.model.event.SendMessageEvent
import com.torleza.seeyou.model.event.UnreadMessageEvent
import com.torleza.seeyou.model.response.IMSessionResponse
import com.torleza.seeyou.model.response.UnReadMsgResponse
import com.torleza.seeyou.model.response.UsersLocationResponse
import com.torleza.seeyou.ui.adapter.FragmentAdapter
import com.torleza.seeyou.ui.adapter.ItemListAdapter
import com.torleza.seeyou.ui.im.ChatDialog
import com.torleza.seeyou.ui.view.PagedListLayout
import com.torleza.seeyou.utils.DensityUtils
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * 消息聊天界面
 */
class SessionFragment : FragmentAdapter.LazyToolbarFragmentEx() {

    val mImTable by lazy { IMTable() }
    val mSessionList by bind<PagedListLayout>(R.id.ui_view_paged_list)
    private val sessionAdapter = SessionAdapter()

    override fun fitResponse(): Boolean = false
    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onCreateContentView(inflater: LayoutInflater, root: RelativeLayout, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_session, root, false)

    @Observer("用户登陆, 刷新消息列表状态")
    fun on(event: LoginEvent) {
        mSessionList.reload()
    }

    @Observer("有未读消息")
    fun on(event: UnreadMessageEvent) {
        mSessionList.reload()
    }

    @Observer("打开了同步并打开了聊天记录")
    fun on(event: NoticeSessionEvent) {
        mSessionList.reload()
    }

    @Observer("删除历史记录")
    fun on(event: ClearChatHistoryEvent) {
        val session = (sessionAdapter.data.find { it.target.uid == event.fromUID }
                ?.apply { lastMsg.status = 2 }) ?: return
        mSessionList.notifyDataSetChanged()
    }

    @Observer("有已读消息")
    fun on(event: ReceiveMessageEvent) {
        val session = sessionAdapter.data.find { it.target.uid == event.msg.imMsg.target.uid }
        if (session != null) {
            session.lastMsg = event.msg.imMsg
            mSessionList.notifyDataSetChanged()
        } else {
            mSessionList.reload()
        }
    }

    @Observer("发送消息")
    fun on(event: SendMessageEvent) {
        val session = sessionAdapter.data.find { it.target.uid == event.message.target.uid }
        if (session != null) {
            session.lastMsg = event.message
            session.count = 0
            mSessionList.notifyDataSetChanged()
        } else {
            mSessionList.reload()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mSessionList.setAdapter(sessionAdapter)
        setTitle("我的消息")
        setRightButton("忽略未读", View.OnClickListener {
            mImTable.ignoreUnread { promise, _: Int, _: Any? ->
                promise.onResult(Unit)
            }
        })
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 会话列表适配器
     */
    inner class SessionAdapter : PagedListLayout.Adapter<IMSession>(), AdapterView.OnItemClickListener,
            SwipeMenuCreator, SwipeMenuListView.OnMenuItemClickListener {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)
        val timeFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        /**
         * 保存的地址信息
         */
        val locationMap = ConcurrentHashMap<Long, UsersLocationResponse.LocationInfo>()

        override fun getLayoutId(): Int = R.layout.item_message
        override fun getEmptyText(): String = "你还有没收到任何消息哟"
        override fun getEmptyIcon(): Int = R.drawable.im_empty
        override fun isPagingEnabled(): Boolean = true

        override fun setupListView(listView: ListView) {
            (listView as SwipeMenuListView).apply {
                this.setOnMenuItemClickListener(this@SessionAdapter)
                this.setOnItemClickListener(this@SessionAdapter)
                this.setMenuCreator(this@SessionAdapter)
                this.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT)
            }


        }

        override fun loadPage(request: PagedListLayout.Request<IMSession>) {
            if (!LoginMgr.INSTANCE.isAuthenticated()) {
                request.success(arrayListOf(), 0)
            } else {
                val http = HTTP("/im_api/im/user/unread_count")
                http.send<IMSessionResponse>(success = { _, resp ->
                    request.success(resp.sessions, resp.sessions.size)
                    fetchLocation(resp.sessions)
                }, fail = { _, _ ->
                    request.success(arrayListOf(), 0)
                })
            }
        }

        /**
         * 获取其他用户与当前用户的距离
         */
        private fun fetchLocation(sessions: List<IMSession>) {
            if (sessions.isEmpty()) return
            val http = HTTP("/location_api/users/distance")
            val param = HashMap<String, Any>()
            val location: Location = Locator.getInstance().getLocation() ?: return
            param["longitude"] = location.longitude
            param["latitude"] = location.latitude
            val uids = sessions.map { "${it.target.uid}," }.reduce { acc, s -> acc + s }.trimEnd(',')
            param["to_uids"] = uids
            http.params["param"] = param
            http.send<UsersLocationResponse>(success = { _, resp ->
                resp.infos.forEach { info ->
                    locationMap[info.uid] = info
                }
                mSessionList.notifyDataSetChanged()
            }, fail = { _, msg ->
                Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
            })
        }

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            KPromise.then("获取用户信息") { promise -> promise.onResult(data[position].target) }
                    .then("保存未读信息") { target, promise -> mImTable.saveUnread(target) { promise.onResult(target) } }
                    .then("将未读信息标记为已读") { target, promise -> data[position].count = 0; notifyDataSetChanged(); promise.onResult(target) }
                    .then("弹出用户的对话界面") { target, promise -> ChatDialog.show(activity, target, locationMap[target.uid]?.distance ?: 0.0); promise.onResult(data[position]) }
                    .execute()
        }

        override fun onMenuItemClick(index: Int, menu: SwipeMenu, menuIndex: Int): Boolean {
            val session = data[index]

            when (menuIndex) {
                0 -> {
                    val http = HTTP("/im_api/im/user/unread_messages")
                    val param = HashMap<String, Any>()
                    param["from_uid"] = session.target.uid
                    http.params["param"] = param
                    http.send<UnReadMsgResponse>(success = { _, resp ->
                        this@SessionFragment.mImTable.receiveMessages(resp.data) { }
                        mSessionList.reload()
                    })
                }
                1 -> {
                    mImTable.deleteSession(session.target.uid) {
                        data.remove(session)
                        mSessionList.notifyDataSetChanged()
                    }
                }
            }

            return false
        }

        override fun create(menu: SwipeMenu) {
            val clearUnreadItem = SwipeMenuItem(this@SessionFragment.context)
            clearUnreadItem.apply {
                background = ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE))
                width = DensityUtils.dip2px(90F)
                title = "标记已读"
                setTitleSize(14)
                setTitleColor(Color.WHITE)
            }
            menu.addMenuItem(clearUnreadItem)

            val clearMsgItem = SwipeMenuItem(this@SessionFragment.context)
            clearMsgItem.apply {
                background = ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25))
                width = DensityUtils.dip2px(60F)
                title = "删除"
                setTitleSize(14)
                setTitleColor(Color.WHITE)
            }
            menu.addMenuItem(clearMsgItem)
        }

        override fun createHolder(index: Int, item: IMSession, convertView: View): ItemListAdapter.Holder<IMSession>
                = object : ItemListAdapter.Holder<IMSession>(convertView) {
                    override fun bindView(index: Int, item: IMSession, view: View) {
                        val countView = convertView.findViewById<View>(R.id.tv_unread_count) as TextView
                        countView.text = item.count.toString()
                    }
                }
    }
}
