/*
 * Shows the user's blocked list in a paged dialog and lets them unblock an entry by swiping it.
 * Each page load asks the server for the blacklist, stores it in the local BlackListTable and
 * hands it to the PagedListLayout request. If that call fails, the error is toasted and the stored
 * table is served instead. The swipe menu's delete action sends a DELETE for the user's uid, and
 * after the server answers it removes the entry from the adapter data and refreshes the list.
 */
package com.torleza.seeyou.ui.setting

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuListView
import com.torleza.seeyou.R
import com.torleza.seeyou.core.HTTP
import com.torleza.seeyou.core.SQLiteMgr
import com.torleza.seeyou.core.SeeYouApp
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.core.bindColor
import com.torleza.seeyou.database.BlackListTable
import com.torleza.seeyou.model.domain.IMUserInfo
import com.torleza.seeyou.model.domain.ResponseEx
import com.torleza.seeyou.model.response.BlackListResponse
import com.torleza.seeyou.ui.adapter.ItemListAdapter
import com.torleza.seeyou.ui.view.PagedListLayout
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx
import com.torleza.seeyou.utils.DensityUtils
import com.torleza.seeyou.utils.Imgs

class BlackListDialog : ToolbarDialogFragmentEx() {

    companion object {

        @JvmStatic
        fun launch(activity: FragmentActivity) {
            // The simple class name is the fragment tag, so every instance shown through this
            // method carries the same tag.
            BlackListDialog().show(activity.getSupportFragmentManager(),
                    BlackListDialog::class.java.simpleName)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, template: RelativeLayout, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_black_list, template, false)
    }

    /**
     * Resolved through bind, so it can only be read once the content view exists; onViewCreated is
     * its first use.
     */
    val mList: PagedListLayout by bind<PagedListLayout>(R.id.list)

    /**
     * Fetched when the dialog is constructed and used by both load paths: the success path writes
     * to it and the failure path reads from it.
     */
    val blackListTable: BlackListTable = SQLiteMgr.getInstance().blackListTable

    val mRedPrimary: Int by bindColor(R.color.red_primary)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle("黑名单管理")
        mList.setAdapter(object : PagedListLayout.Adapter<IMUserInfo>() {
            override fun getLayoutId(): Int {
                return R.layout.item_blacklist
            }

            override fun createHolder(position: Int, item: IMUserInfo, convertView: View): BlackHolder {
                return BlackHolder(view)
            }

            override fun isPagingEnabled(): Boolean {
                return true
            }

            override fun getEmptyText(): String {
                return "你还没拉黑过其他用户呢"
            }

            override fun loadPage(request: PagedListLayout.Request<IMUserInfo>) {
                // The whole blacklist comes back in one response, and both paths pass it on with
                // the same second argument of 0. Saving before calling success keeps the local
                // copy as fresh as the list shown on screen.
                HTTP("/im_api/im/user/blacklist").send<BlackListResponse>("get", { _, resp ->
                    blackListTable.saveBlackList(resp.blackList)
                    request.success(resp.blackList, 0)
                }, { _, msg ->
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    // fall back to the locally stored black list
                    blackListTable.getBlackList {
                        request.success(it, 0)
                    }
                })
            }

            // The cast requires the list inside the layout to be a SwipeMenuListView; any other
            // ListView throws a ClassCastException here.
            override fun setupListView(listView: ListView) {
                (listView as SwipeMenuListView)
                        .setMenuCreator {
                            val deleteItem = SwipeMenuItem(
                                    context.applicationContext)
                            deleteItem.setBackground(ColorDrawable(mRedPrimary))
                            // 60 dp is converted to pixels, so the button keeps the same physical
                            // width on every screen density.
                            deleteItem.setWidth(DensityUtils.dip2px(60.0f))
                            deleteItem.setTitle("删除")
                            deleteItem.setTitleSize(14)
                            deleteItem.setTitleColor(Color.WHITE)
                            it.addMenuItem(deleteItem)
                        }
                // The entry is read from data by the swiped position before the request starts, so
                // the callback works on that object even if positions shift meanwhile.
                listView.setOnMenuItemClickListener { position, _, _ ->
                    val info = data[position]
                    HTTP("/im_api/im/user/blacklist/" + info.uid).send<ResponseEx>("delete", { _, _ ->
                        if (data.contains(info)) {
                            data.remove(info)
                            mList.notifyDataSetChanged()
                        }
                    }, { _, msg ->
                        Toast.makeText(SeeYouApp.getInstance(), msg, Toast.LENGTH_SHORT).show()
                    })
                    false
                }
            }
        })
    }

    /**
     * Inner so it belongs to this dialog instance. The row is filled from the view passed to
     * bindView, not from the root given to the constructor.
     */
    inner class BlackHolder(root: View) : ItemListAdapter.Holder<IMUserInfo>(root) {
        override fun bindView(position: Int, item: IMUserInfo, view: View) {
            bindItem(position, item, view)
        }

        fun bindItem(position: Int, item: IMUserInfo, view: View) {
            val context = itemView.context
            val logoUrl = item.logoURL
            Imgs.load(context, logoUrl,
                    view.findViewById<View>(R.id.account_pic) as ImageView, R.drawable.default_avatar)
            (view.findViewById<View>(R.id.account_name) as TextView)
                    .setText(item.nick)
        }
    }
}
