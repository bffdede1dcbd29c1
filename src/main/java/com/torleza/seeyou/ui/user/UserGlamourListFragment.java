/*
 * Shows a paged list of users with their charm scores and lets the viewer follow or unfollow each
 * one. onCreateView inflates the layout, binds views and hands a paged adapter to the list; the
 * adapter creates ItemHolder rows, whose bindView fills the row and attaches click handlers. When
 * an UpdateFansEvent arrives, the fragment asks the server for the current user's relation to that
 * uid, and the success handler finds the item via findItemByUid and refreshes the adapter. The
 * adapter field is shared with those helper classes, so onCreateView must run before any event or
 * row uses it.
 */
package com.torleza.seeyou.ui.user;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.GlamourUserInfo;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.NumberTextView;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.FragmentEx;
import com.torleza.seeyou.utils.Imgs;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 魅力界面
 */
public class UserGlamourListFragment extends FragmentEx {
    @BindView(R.id.user_page_charm_layout) PagedListLayout mUserPageList;
    //列表适配器
    PagedListLayout.Adapter<GlamourUserInfo> adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_glamour_list, container, false);
        // Binding must happen before setAdapter below, otherwise mUserPageList is still null.
        ButterKnife.bind(this, root);

        // The adapter keeps this fragment so its page requests can read the uid argument and its
        // empty text can tell the user's own list from someone else's.
        adapter = new UserGlamourListFragmentPagedListAdapter(this);
        mUserPageList.setAdapter(adapter);

        return root;
    }



    @Observer("更新粉丝与关注信息")
    public void on(UpdateFansEvent e) {
        long userId = e.uid;
        // The path argument is the logged-in uid while the uids parameter carries the event's uid,
        // so the reply describes how the current user relates to that one user.
        new UserGlamourListFragmentFansRelationRequest(this, R.string.get_fans_relation, new Object[]{LoginMgr.INSTANCE.getUid()}, userId).send();
    }


    /**
     *  按指定id获取条目
     */
    final GlamourUserInfo findItemByUid(long uid) {
        GlamourUserInfo info ;
        // Linear scan over the loaded items that returns the first match, or null when the uid is
        // on no loaded page.
        for (int i = 0; i < adapter.getCount(); i++) {
            info = adapter.getItem(i);
            if (info != null && info.uid == uid) return info;
        }
        return null;
    }





    /**
     * 是否是当前用户
     */
    final boolean isCurrentUser(long userId) {
        // Compares against the logged-in uid at call time, so the answer follows login changes.
        return LoginMgr.INSTANCE.getUid() == userId;
    }



    /**
     * 条目view
     */
    public class ItemHolder extends ItemListAdapter.Holder<GlamourUserInfo> {
        @BindView(R.id.large_user_view_avatar) CircleImageView mAvatar;
        @BindView(R.id.large_user_view_name) TextView mUserName;
        @BindView(R.id.large_user_view_user_cost) TextView mUserRich;
        @BindView(R.id.large_user_view_charm_level) NumberTextView mUserCharm;
        @BindView(R.id.large_user_view_rich_icon) ImageView mRichImg;
        @BindView(R.id.large_user_view_charm_level_text) TextView mCharmTitle;
        @BindView(R.id.large_user_view_focus) TextView mFollowingBtn;

        /**
         * Kept as ints so the follow and unfollow success handlers can restyle the button
         * directly.
         */
        @BindColor(R.color.gray_dark) int mClrGrayDark;
        @BindColor(R.color.btn_brown) int mClrBrown;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field above is set before the first bindView.
            ButterKnife.bind(this, itemView);
        }

        /**
         * 所属的fragment
         */
        UserGlamourListFragment getFragment() {
            // Gives the helper classes in other files access to the enclosing fragment, for its
            // context and activity.
            return UserGlamourListFragment.this;
        }

        @Override
        public void bindView(int pos, final GlamourUserInfo data, View root) {
            // Rows are reused, so both listeners are replaced on each bind to point at the current
            // data.
            root.setOnClickListener(new UserGlamourListFragmentOpenUserPageClick(this, data));
            // Rich icon and cost stay hidden and the charm title shown in this list, set again on
            // every bind since the same views serve other items.
            mRichImg.setVisibility(View.GONE);
            mUserRich.setVisibility(View.GONE);
            mCharmTitle.setVisibility(View.VISIBLE);

            mUserName.setText(data.userName);
            //加载头像
            Imgs.load(UserGlamourListFragment.this.getContext(), data.headerURL, mAvatar, R.drawable.personal_like_list_avatar_placeholder);
            //显示用户魅力值
            mUserCharm.setText(String.valueOf(data.score));

            //设置按钮的显示隐藏
            if (LoginMgr.INSTANCE.getUid() == data.uid) {
                // The logged-in user's own row gets no follow button.
                mFollowingBtn.setVisibility(View.GONE);
            } else {
                mFollowingBtn.setVisibility(View.VISIBLE);
            }

            // Relation 1 shows the followed style in gray and 2 the follow prompt in brown; any
            // other value leaves text, color and background as the reused view had them.
            if (data.relation == 1) {
                mFollowingBtn.setText(R.string.following_focus);
                mFollowingBtn.setTextColor(mClrGrayDark);
                mFollowingBtn.setBackground(ContextCompat.getDrawable(UserGlamourListFragment.this.getContext(), R.drawable.shape_bg_following));
            } else if (data.relation == 2) {
                mFollowingBtn.setText(R.string.follow);
                mFollowingBtn.setTextColor(mClrBrown);
                mFollowingBtn.setBackground(ContextCompat.getDrawable(UserGlamourListFragment.this.getContext(), R.drawable.shape_btn_focus_bg));
            }

            //更新关注状态
            mFollowingBtn.setOnClickListener(new UserGlamourListFragmentFollowToggleClick(this, data));

        }
    }
}
