package com.torleza.seeyou.ui.user;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.adapter.FragmentAdapter;
import com.torleza.seeyou.ui.view.PagerSlidingTabStrip;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

/**
 * A user's people in two tabs: the fans who gave the user glamour, and the users the user follows.
 * Tab 2 opens on the follows; tab 1 (fans) and any other tab on the fans.
 */
public class UserFansDialog extends ToolbarDialogFragmentEx {

    public static void show(FragmentActivity activity, long uid, String nickname, int tab) {
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putString("nickname", nickname);
        args.putInt("tab", tab);
        UserFansDialog dialog = new UserFansDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), UserFansDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout template, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_user_fans, template, false);
        setTitle(getArguments().getString("nickname"));

        ViewPager pager = (ViewPager) view.findViewById(R.id.user_fans_pager);
        pager.setAdapter(new FragmentAdapter(getChildFragmentManager())
                .addPage("粉丝", UserGlamourListFragment.class, listArgs())
                .addPage("关注", UserFollowingListFragment.class, listArgs()));
        ((PagerSlidingTabStrip) view.findViewById(R.id.user_fans_tabs)).setViewPager(pager);
        pager.setCurrentItem(getArguments().getInt("tab") == 2 ? 1 : 0);
        return view;
    }

    /**
     * Both lists read the listed user from the "uid" argument; each page gets its own Bundle.
     */
    private Bundle listArgs() {
        Bundle args = new Bundle();
        args.putLong("uid", getArguments().getLong("uid"));
        return args;
    }
}
