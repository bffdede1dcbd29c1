/*
 * show() builds the dialog and stores the caller's picker before showing it. onCreateView then
 * builds a two-page pager of InviteListFragment pages. The pages differ only in their RANK_STATE
 * argument. Each page receives a wrapper of the caller's picker, so a pick also closes the dialog.
 * If the picker is missing, the dialog only returns its empty view and closes itself.
 */
package com.torleza.seeyou.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.adapter.FragmentAdapter;
import com.torleza.seeyou.ui.view.PagerSlidingTabStrip;
import com.torleza.seeyou.uibase.DialogFragmentEx;

import java.util.List;

/**
 * Lists the room's users, by wealth or by charm, for the presenter to invite one; the picker says
 * which sex to list and whom to leave out, and gets the user picked, after which the dialog closes.
 */
public class InviteUserDialog extends DialogFragmentEx {

    /**
     * The caller implements this. The list pages never get it directly, only through the wrapper
     * built in onCreateView.
     */
    public interface UserPicker {
        void onUserPicked(long uid, String nickname);

        boolean pickFemale();

        List<Long> getExcludedUids();
    }

    /**
     * Held only in memory, so a recreated dialog has none and closes.
     */
    UserPicker userPicker;

    /**
     * The picker must be set before show, since onCreateView reads it. The tag is the class's
     * simple name.
     */
    public static void show(FragmentActivity activity, UserPicker picker) {
        InviteUserDialog dialog = new InviteUserDialog();
        dialog.userPicker = picker;
        dialog.show(activity.getSupportFragmentManager(), InviteUserDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a light theme with no title bar in place of a dialog theme.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invite_user, container, false);
        if (userPicker == null) {
            // The dismissal is posted rather than done here, because the fragment is still
            // building its view. The AllowingStateLoss form lets it run even after state has been
            // saved.
            view.post(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            });
            // The bare view is returned so creation completes before the posted dismiss runs.
            return view;
        }

        view.findViewById(R.id.invite_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // RANK_STATE 1 orders by wealth and 2 by charm, as in the online user list.
        Bundle byWealth = new Bundle();
        byWealth.putInt("RANK_STATE", 1);
        Bundle byCharm = new Bundle();
        byCharm.putInt("RANK_STATE", 2);

        // Forwards each call to the caller's picker, reading the field on every call. A pick also
        // closes the dialog.
        final UserPicker picker = new UserPicker() {
            @Override
            public void onUserPicked(long uid, String nickname) {
                userPicker.onUserPicked(uid, nickname);
                // The caller's callback runs first, while the dialog is still showing.
                dismiss();
            }

            @Override
            public boolean pickFemale() {
                return userPicker.pickFemale();
            }

            @Override
            public List<Long> getExcludedUids() {
                return userPicker.getExcludedUids();
            }
        };
        // Hands the wrapper to each page as the adapter creates it, since a page's arguments carry
        // only RANK_STATE.
        FragmentAdapter pageAdapter = new FragmentAdapter(getChildFragmentManager()) {
            @Override
            protected void onFragmentCreated(int position, String tag, Fragment fragment) {
                ((InviteListFragment) fragment).userPicker = picker;
            }
        };
        // The tab order matches the pager positions: wealth first, charm second. The titles are
        // what the tab strip shows.
        pageAdapter.addPage("财富排行", InviteListFragment.class, byWealth)
                .addPage("魅力排行", InviteListFragment.class, byCharm);

        ViewPager pager = (ViewPager) view.findViewById(R.id.invite_pager);
        pager.setAdapter(pageAdapter);
        ((PagerSlidingTabStrip) view.findViewById(R.id.invite_tabs)).setViewPager(pager);
        return view;
    }
}
