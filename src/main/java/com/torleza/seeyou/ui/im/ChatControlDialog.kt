/*
 * Shows a chat management dialog for one IM user, who is passed to the fragment as JSON by show.
 * When the view is created, it wires the report and clear-history buttons and runs two KPromise
 * chains. The first chain fetches this peer's blacklist state, sets the black toggle, then binds
 * the blacklist controller. The second chain loads notify settings, then binds the notify toggle.
 * The on observer fetches the blacklist state again whenever an AddUserBlackListEvent names this
 * user, so the toggle tracks changes made elsewhere.
 */
package com.torleza.seeyou.ui.im

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.torleza.seeyou.R
import com.torleza.seeyou.annotation.Observer
import com.torleza.seeyou.core.EventMgr
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.KPromise
import com.torleza.seeyou.core.Return
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.model.domain.IMUserInfo
import com.torleza.seeyou.model.event.AddUserBlackListEvent
import com.torleza.seeyou.model.event.ClearChatHistoryEvent
import com.torleza.seeyou.model.response.BlackListResponse
import com.torleza.seeyou.ui.common.CommonDialogFragment
import com.torleza.seeyou.ui.room.ReportDialog
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx
import com.torleza.seeyou.utils.JSON
import com.zcw.togglebutton.ToggleButton

class ChatControlDialog : ToolbarDialogFragmentEx() {

    companion object {
        private val USER_INFO = "USER_INFO"

        fun show(activity: FragmentActivity, userInfo: IMUserInfo) {
            val dialog = ChatControlDialog()
            val bundle = Bundle()
            // The user is stored as a JSON string in the arguments Bundle, built from a new
            // IMUserInfo made from the caller's object, and is decoded again by mUserInfo.
            bundle.putString(USER_INFO, JSON.toJson(IMUserInfo(userInfo)))
            dialog.arguments = bundle
            dialog.show(activity.supportFragmentManager, ChatControlDialog::class.java.simpleName)
        }
    }

    val blackListTable = SQLiteMgr.getInstance().blackListTable

    // 用户信息
    val mUserInfo by lazy { JSON.fromJson(arguments.getString(USER_INFO), IMUserInfo::class.java) }

    // 拉黑
    val mBtnBlack by bind<ToggleButton>(R.id.cc_btnBlack)

    // 举报
    val mBtnReport by bind<View>(R.id.cc_btnReport)

    // 提醒新消息
    val mBtnNotify2 by bind<ToggleButton>(R.id.cc_btnNotify)

    // 清除聊天记录
    val mBtnClear by bind<View>(R.id.cc_btnClear)

    // 各种状态显示都在事件后
    @Observer("刷新黑名单")
    fun on(event: AddUserBlackListEvent) {
        // Events for other uids are ignored. The state shown comes from a new server request, not
        // from the event itself.
        if (mUserInfo.uid == event.uid) {
            // 拿最新数据
            val http = HTTP("/im_api/im/user/blacklist")
            // peer_uids holds only this dialog's uid.
            http.params["param"] = HashMap<String, Any>().apply { put("peer_uids", mUserInfo.uid) }
            http.send<BlackListResponse>("get", success = { _, response ->
                with(mBtnBlack) {
                    // Only the first blackList entry is read, because the request asks about this
                    // single peer uid. A non-null entry selects setToggleOn, otherwise setToggleOff.
                    if (response.blackList[0] != null) setToggleOn() else setToggleOff()
                }
            }, fail = { _, msg ->
                Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
            })
        }
    }


    override fun onCreateContentView(inflater: LayoutInflater, template: RelativeLayout, bundle: Bundle?): View =
            inflater.inflate(R.layout.im_chat_control, template, false)!!

    override fun onViewCreated(view: View, bundle: Bundle?) {
        setTitle("聊天管理")

        // 举报
        mBtnReport.setOnClickListener {
            ReportDialog.show(getActivity(), mUserInfo.uid)
        }

        // 清除聊天记录
        mBtnClear.setOnClickListener {
            CommonDialogFragment.Builder(getActivity()).
                    setMessage("是否确定清空和TA的聊天记录").
                    setPositiveButton("确定", View.OnClickListener {
                        // The ClearChatHistoryEvent is posted from the clear callback, so
                        // listeners hear of it after the table call reports back.
                        SQLiteMgr.getInstance().imTable.clearChatHistory(mUserInfo.uid) {
                            EventMgr.INSTANCE.post(ClearChatHistoryEvent(mUserInfo.uid))
                        }
                    }). setNegativeButton("取消", null).show()
        }

        // 获取该用户的黑名单状态
        KPromise.then("获取该用户的黑名单状态") { result: Return<Unit> ->
            val http = HTTP("/im_api/im/user/blacklist")
            http.params["param"] = HashMap<String, Any>().apply { put("peer_uids", mUserInfo.uid) }
            // result.onResult is called only in the success branch; on failure only a toast is
            // shown and the step's result is never delivered.
            http.send<BlackListResponse>("get", success = { _, response ->
                // 显示
                with(mBtnBlack) {
                    if (response.blackList[0] != null) setToggleOn() else setToggleOff()
                }
                result.onResult(Unit)
            }, fail = { _, msg ->
                Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
            })
        }.then("绑定用户的黑名单控制器", ChatControlDialogBlacklistSetup(this)).execute()

        // This chain is built and executed separately from the blacklist chain.
        KPromise.then("对该用户的提醒设置", ChatControlDialogNotifySettingsLoader(this)).
        then("绑定用户的消息提醒控制器", ChatControlDialogNotifyToggleSetup(this)).execute()

        // The superclass handler runs after the listeners and both chains are set up.
        super.onViewCreated(view, bundle)
    }

}
