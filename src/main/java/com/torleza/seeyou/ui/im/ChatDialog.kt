/*
 * A full-screen chat with one other user, built as a dialog fragment. Both show functions first
 * require login, then post OpenChatEvent, so an already open ChatDialog dismisses itself through
 * its observer. They then pass the target user as JSON, plus a distance, in the arguments.
 * onViewCreated fills the list from the local IM table, wires the send pipeline and marks the chat
 * open in ChatMgr, and onDestroyView clears that mark. Event observers append incoming messages or
 * clear the list, but only for this dialog's target uid.
 */
package com.torleza.seeyou.ui.im

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.torleza.seeyou.R
import com.torleza.seeyou.annotation.Observer
import com.torleza.seeyou.core.ChatMgr
import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.core.KPromise
import com.torleza.seeyou.core.LoginMgr
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.database.IMTable
import com.torleza.seeyou.model.domain.IMMessage
import com.torleza.seeyou.model.domain.IMUserInfo
import com.torleza.seeyou.model.event.ClearChatHistoryEvent
import com.torleza.seeyou.model.event.OpenChatEvent
import com.torleza.seeyou.model.event.ReceiveMessageEvent
import com.torleza.seeyou.model.response.UserInfoResponse
import com.torleza.seeyou.ui.adapter.ItemListAdapter
import com.torleza.seeyou.ui.login.Login
import com.torleza.seeyou.ui.user.UserPersonalPageDialog
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx
import com.torleza.seeyou.utils.Imgs
import com.torleza.seeyou.utils.JSON
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatDialog : ToolbarDialogFragmentEx() {

    ////////////////////////////////////////////////////////////
    /////// 打开聊天窗口
    ///////////////////////////////////////////////////////////

    companion object {

        /**
         * Fetched once, when the companion object is first initialized, and shared by every
         * ChatDialog instance.
         */
        val imTable: IMTable = SQLiteMgr.getInstance().imTable
        /**
         * Argument keys; both show overloads write under them and the lazy properties mOtherInfo
         * and distance read them back.
         */
        val uidKey: String = "_KEY_UID"
        val distanceKey: String = "_KEY_DISTANCE"

        /**
         * Nothing is posted or shown until the login callback fires; the target is wrapped in a
         * new IMUserInfo before it is serialized.
         */
        fun show(activity: FragmentActivity, target: IMUserInfo, distance: Double) {
            Login.requireLogin(object: Login.LoginAlready {
                override fun onLoggedIn(uid: Long) {
                    // 发布关闭通知
                    EventMgr.INSTANCE.post(OpenChatEvent())
                    // 打开聊天对话
                    val argument = Bundle()
                    argument.putString(uidKey, JSON.toJson(IMUserInfo(target)))
                    argument.putDouble(distanceKey, distance)
                    val dialog = ChatDialog()
                    dialog.arguments = argument
                    dialog.show(activity.supportFragmentManager, ChatDialog::class.java.simpleName)
                }
            })
        }

        @JvmStatic
        fun show(activity: FragmentActivity, targetId: Long, target: UserInfoResponse, distance: Double) {
            // Same flow as the other overload, chained through KPromise; the second step runs only
            // after onLoggedIn calls promise.onResult.
            KPromise
                .then("要求用户登录") { promise: Return<Unit> ->
                    Login.requireLogin(object: Login.LoginAlready {
                        override fun onLoggedIn(uid: Long) {
                            promise.onResult(Unit)
                        }
                    })
                }
                .then("打开聊天界面") { data: Unit, promise: Return<Unit> ->
                    // 发布关闭通知
                    EventMgr.INSTANCE.post(OpenChatEvent())
                    // 打开聊天对话
                    val argument = Bundle()
                    argument.putString(uidKey, JSON.toJson(IMUserInfo(targetId, target)))
                    argument.putDouble(distanceKey, distance)
                    val dialog = ChatDialog()
                    dialog.arguments = argument
                    dialog.show(activity.supportFragmentManager, ChatDialog::class.java.simpleName)
                }
                .execute()
        }

    }



    ////////////////////////////////////////////////////////////
    /////// 对话界面成员
    ///////////////////////////////////////////////////////////

    val adapter: ChatAdapter = ChatAdapter()
    /**
     * Read once when the fragment object is constructed, so the header image in every row uses
     * this snapshot.
     */
    val myInfo: UserInfoResponse = LoginMgr.INSTANCE.userInfo
    /**
     * Parsed on first access; the !! throws if the fragment was created without the arguments that
     * show sets.
     */
    val mObjectInfo: IMUserInfo by lazy {
        JSON.fromJson(arguments!!.getString(uidKey), IMUserInfo::class.java)
    }
    val distance: Double by lazy {
        arguments!!.getDouble(distanceKey)
    }
    val listView: ListView by bind<ListView>(R.id.chat_list, "对话消息列表")
    val inputView: EditText by bind<EditText>(R.id.input_view, "消息输入框")
    val mBtnSubmit: View by bind<View>(R.id.btn_submit, "发送按钮")





    /**
     * Messages whose target uid differs from this dialog's user are ignored; matches are appended
     * to the end of the list.
     */
    @Observer("接收到对方发过来的信息")
    fun on(event: ReceiveMessageEvent) {
        // 如果是同一个用户
        if (mObjectInfo.uid == event.msg.imMsg.target.uid) {
            adapter.data.add(event.msg.imMsg)
            adapter.notifyDataSetChanged()
        }
    }



    @Observer("删除消息历史记录")
    fun on(event: ClearChatHistoryEvent) {
        // A clear request for any other conversation leaves this list untouched.
        if (mObjectInfo.uid == event.fromUID) {
            adapter.clear()
        }
    }



    @Observer("打开了新的聊天界面")
    fun on(event: OpenChatEvent) {
        // Allowing state loss lets the dismissal go through even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }



    ////////////////////////////////////////////////////////////
    /////// 继承主体
    ///////////////////////////////////////////////////////////

    override fun onCreateContentView(inflater: LayoutInflater, template: RelativeLayout, bundle: Bundle?): View {
        // attachToRoot is false, so template only supplies layout params and the caller adds the
        // view itself.
        return inflater.inflate(R.layout.activity_chat_template, template, false)!!
    }



    /**
     * The adapter is attached before the history query, so the query callback's notify refreshes a
     * list that is already bound.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {

        // 上方的更多按钮
        setRightButton("更多", ChatDialogControlClick(this))

        // 设置标题栏布局
        setTitleLayout(getLayoutInflater(bundle), R.layout.dialog_chat_message_options, ChatDialogTitleHandler(this))

        // 设置对话列表
        listView.adapter = adapter

        // 从数据库中读取聊天记录
        imTable.queryHistory(mObjectInfo.uid) { messages ->
            adapter.data.addAll(messages)
            // History is added with addAll to whatever the list already holds, so the order
            // depends on when this callback runs.
            adapter.notifyDataSetChanged()
        }

        // 输入框
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The send button is enabled only while the input holds at least one character.
                mBtnSubmit.isEnabled = !s.isNullOrEmpty()
            }
        })

        // 发送消息更新程序
        bindMessageSender()

        // The base class runs only after the list, input and sender are set up, and the chat is
        // marked open after that.
        super.onViewCreated(view, bundle)


        // 标记为正在聊天
        ChatMgr.addOpenChat(mObjectInfo.uid)
    }


    /**
     * Three step objects, each given this fragment, are chained and started by execute; the type
     * argument on each then fixes the type that step works with.
     */
    private fun bindMessageSender() {
        KPromise
        .then<Unit>("发送消息", ChatDialogSendClickStep(this))
        .then<ChatDialogSentMessage>("发送信息", ChatDialogSendMessageStep(this))
        .then<Unit>("将发送的新消息插入本地数据库, 并跟新UI", ChatDialogStoreSentMessageStep(this))
        .execute()
    }


    
    /**
     * Undoes addOpenChat from onViewCreated, so ChatMgr no longer counts this uid as an open chat.
     */
    override fun onDestroyView() {
        // 取消正在聊天的标记
        ChatMgr.removeOpenChat(mObjectInfo.uid)
        super.onDestroyView()
    }



    ////////////////////////////////////////////////////////////
    /////// 数据绑定
    ///////////////////////////////////////////////////////////

    inner class ChatAdapter : ItemListAdapter<IMMessage>() {

        /**
         * Full date and time, used when a message is neither from today nor from the previous day.
         */
        val mFullFormat = SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.CHINA)
        val mHalfFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        /**
         * Used only to compare calendar days as strings, never displayed.
         */
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        /**
         * Rows are recycled, so bindView sets every child's visibility and text on each bind.
         */
        override fun createHolder(i: Int, item: IMMessage, convertView: View): Holder<IMMessage> {

            return object : Holder<IMMessage>(convertView) {

                val mDateTag: TextView by bind<TextView>(R.id.date_tag)

                // 对方发送的消息
                val mObject: View by bind<View>(R.id.chat_object)
                val mObjectIcon: ImageView by bind<ImageView>(R.id.icon_icon)
                val mObjectText: TextView by bind<TextView>(R.id.message_text)

                // 我发送的消息
                val mSubject: View by bind<View>(R.id.chat_subject)
                val mSubjectIcon: ImageView by bind<ImageView>(R.id.icon_view)
                val mSubjectText: TextView by bind<TextView>(R.id.subject_text)

                val mBanStatus: TextView by bind<TextView>(R.id.ban_status)

                override fun bindView(i: Int, message: IMMessage, view: View) {

                    // 时间戳
                    mDateTag.text = if (i == 0) formatTime(message.date, null) else formatTime(message.date, data[i - 1].date)
                    // An empty string from formatTime means the gap was under 30 minutes, so the
                    // header is hidden.
                    mDateTag.visibility = if (mDateTag.text.isEmpty()) View.GONE else View.VISIBLE

                    // 对象信息
                    mObject.visibility = if (message.status == 0) View.VISIBLE else View.GONE
                    mObjectText.text = message.content
                    // Both avatars load on every bind, even for the bubble that is hidden.
                    Imgs.load(view.context, mObjectInfo.logoURL, mObjectIcon, R.drawable.logo_default)

                    // 主体信息
                    mSubject.visibility = if (message.status == 1 ||
                            message.status == 3 || message.status == 4)
                        View.VISIBLE else View.GONE
                    mSubjectText.text = message.content
                    Imgs.load(view.context, myInfo.userBaseInfo.headerURL, mSubjectIcon, R.drawable.logo_default)

                    // 拉黑状态
                    mBanStatus.visibility = if (message.status == 3 ||
                        message.status == 4) View.VISIBLE else View.GONE
                    // Status 3 means the message was sent but refused; status 4 means the other
                    // user is blocked and cannot receive it.
                    mBanStatus.text = if (message.status == 3)
                        "已发出消息, 但对方拒收" else "对方已被拉黑, 无法接受信息"

                    // 查看用户资料
                    mObject.setOnClickListener {
                        UserPersonalPageDialog.show(getActivity(), mObjectInfo.uid)
                    }
                    mSubject.setOnClickListener {
                        UserPersonalPageDialog.show(getActivity(), LoginMgr.INSTANCE.getUid())
                    }

                }

                fun formatTime(time: Long, lastTime: Long?): String = Date(time).run {
                    // 30 * 60 * 1000 = 1,800,000 ms. With the previous message at 10:00, a message
                    // at 10:29 gets "" and one at 10:30 gets a time.
                    if (lastTime == null || time - lastTime >= 30 * 60 * 1000L) {
                        when {
                            // Same local calendar day as now gives only HH:mm.
                            dayFormat.format(this) == dayFormat.format(Date()) -> mHalfFormat.format(this)
                            // Counts whole days since the epoch by integer division by 86,400,000;
                            // a difference of exactly 1 gives the yesterday label plus HH:mm.
                            System.currentTimeMillis() / (1000 * 60 * 60 * 24) - time / (1000 * 60 * 60 * 24) == 1L -> "昨天 ${mHalfFormat.format(this)}"
                            else -> mFullFormat.format(this)
                        }
                    }
                    else ""
                }

            }

        }

        /**
         * Each row inflates one layout that holds both bubbles, the date tag and the ban status.
         */
        override fun getLayoutId(): Int = R.layout.item_chat

    }



}
