package com.torleza.seeyou.ui.im

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torleza.seeyou.R
import com.torleza.seeyou.core.bind
import com.torleza.seeyou.model.domain.IMSession
import com.torleza.seeyou.ui.adapter.ItemListAdapter
import com.torleza.seeyou.utils.Imgs
import com.torleza.seeyou.utils.LocationUtils
import java.util.Date

/**
 * One row of the session list: the peer, the last message with its time, the distance and the
 * unread count.
 */
class SessionHolder(val adapter: SessionDialog.SessionAdapter, view: View) : ItemListAdapter.Holder<IMSession>(view) {

    val mAvatar: ImageView by bind<ImageView>(R.id.session_avatar)
    val mName: TextView by bind<TextView>(R.id.session_name)
    val mTime: TextView by bind<TextView>(R.id.session_time)
    val mMessage: TextView by bind<TextView>(R.id.session_message)
    val mDistance: TextView by bind<TextView>(R.id.session_distance)
    val mUnreadCount: TextView by bind<TextView>(R.id.tv_unread_count)

    override fun bindView(pos: Int, data: IMSession, contentView: View) {
        Imgs.load(contentView.context, data.target.logoURL, mAvatar, R.drawable.default_avatar)
        mName.text = data.target.nick

        // A message of today shows its time, an older one its date.
        val date = Date(data.lastMsg.date)
        // Both sides go through dateFormat, so equal strings mean the same day when dateFormat
        // formats a day. For example, a message sent today at 09:30 shows the timeFormat text, and
        // one sent yesterday shows its date.
        mTime.text = if (adapter.dateFormat.format(date) == adapter.dateFormat.format(Date()))
            adapter.timeFormat.format(date) else adapter.dateFormat.format(date)
        // Status 2 marks a cleared history, whose last message is no longer shown.
        mMessage.text = if (data.lastMsg.status == 2) "" else data.lastMsg.content

        // Holders are reused, so a uid with no cached location sets an empty text. Otherwise the
        // previous row's distance would stay visible.
        mDistance.text = adapter.locationMap[data.target.uid]?.let { LocationUtils.formatDistance(it.distance) } ?: ""

        // A zero count hides the badge. Its text is still set but not seen.
        mUnreadCount.visibility = if (data.count > 0) View.VISIBLE else View.GONE
        mUnreadCount.text = data.count.toString()
    }
}
