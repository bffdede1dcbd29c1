/*
 * Full-screen dialog showing how many users are in the room, above two pager tabs of
 * RankListFragment. Views are bound in onCreateView, which also fills the count from Room. The
 * count is refreshed whenever enter or leave events arrive through the @Observer methods. Tab
 * highlighting starts on the first tab and is then moved by a page listener as the pager switches.
 */
package com.torleza.seeyou.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.event.UserEnterRoomEvent;
import com.torleza.seeyou.model.event.UserLeavedRoomEvent;
import com.torleza.seeyou.ui.adapter.FragmentAdapter;
import com.torleza.seeyou.ui.view.PagerSlidingTabStrip;
import com.torleza.seeyou.uibase.DialogFragmentEx;

import java.util.Locale;

public class OnlineUserDialog extends DialogFragmentEx {
    @BindView(R.id.list_pager)
    ViewPager mListPager;

    @BindView(R.id.online_count)
    TextView mOnlineCount;

    @BindView(R.id.tab_control)
    PagerSlidingTabStrip mTabControl;

    /**
     * Uses the class's simple name as the fragment tag.
     */
    public static void showDialog(FragmentActivity fragmentActivity) {
        final OnlineUserDialog dialog = new OnlineUserDialog();
        dialog.show(fragmentActivity.getSupportFragmentManager(), OnlineUserDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal style with a light theme that has no title bar, used in place of a dialog theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_online_user, container, false);
        ButterKnife.bind(this, view);

        // Must run after bind, because it writes into mOnlineCount, which binding assigns.
        refreshOnlineCount();

        //初始化列表tab面板
        final Bundle bundle1 = new Bundle();
        // Each page gets its own RANK_STATE, 1 for the first tab and 2 for the second, so the two
        // RankListFragment instances differ only by this argument.
        bundle1.putInt("RANK_STATE", 1);
        final Bundle bundle2 = new Bundle();
        bundle2.putInt("RANK_STATE", 2);

        final FragmentAdapter pageAdapter = new FragmentAdapter(getChildFragmentManager());
        pageAdapter.addPage("财富排行", RankListFragment.class, bundle1)
                   .addPage("魅力排行", RankListFragment.class, bundle2);



        mListPager.setAdapter(pageAdapter);
        mTabControl.setViewPager(mListPager);

        //设置第一个tab为选中颜色
        final ViewGroup viewGroup = (ViewGroup) mTabControl.getChildAt(0);//取出tab容器
        ((TextView) viewGroup.getChildAt(0)).setTextColor(Color.parseColor("#ff5c68"));
        // The first tab is coloured by hand above because this listener recolours only on page
        // switches; it works on the same tab container.
        mListPager.addOnPageChangeListener(new OnlineUserDialogTabHighlightListener(this, viewGroup));

        return view;
    }

    @Observer("用户进入房间, 刷新用户数量")
    void on(UserEnterRoomEvent e) {
        refreshOnlineCount();
    }

    @Observer("用户退出房间")
    void on(UserLeavedRoomEvent e) {
        refreshOnlineCount();
    }

    void refreshOnlineCount() {
        // Locale.CHINA fixes the number formatting, and the count is read from Room's static
        // getter on every call.
        mOnlineCount.setText(String.format(Locale.CHINA, "%d 人", Room.getUserCount()));
    }

    /**
     * The annotation carries no id; the binder wires R.id.back to this method itself.
     */
    @OnClick
    public void back() {
        dismiss();
    }
}
