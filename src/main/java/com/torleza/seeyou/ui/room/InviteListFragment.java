/*
 * Shows a paged list of room users ranked either by coins or by charm, fetched page by page from
 * the room user-list API. onCreateView inflates the layout, binds views, reads orderType from the
 * arguments and attaches the adapter. loadPage builds each GET from the userPicker's gender choice
 * and excluded uids, and hands results or errors back to the paged list. Each row shows a rank
 * badge, avatar, nickname and value. Tapping a row passes the user's uid and nick to userPicker.
 */
package com.torleza.seeyou.ui.room;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.message.UserKickedMsg;
import com.torleza.seeyou.model.response.RoomUserListResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.FragmentEx;
import com.torleza.seeyou.utils.Imgs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InviteListFragment extends FragmentEx {

    /**
     * Supplies the gender filter and excluded uids for every request and receives picked users.
     * loadPage uses it without a null check, so it must be set before the list loads; clicks do
     * check it.
     */
    InviteUserDialog.UserPicker userPicker;

    @BindView(R.id.paged_list) PagedListLayout mUserList;

    /**
     * A value of 1 selects coin ranking, shown as consumeGolds with the coin icon. Any other value
     * shows userCp with the charm icon. It is also sent as order_type.
     */
    int orderType;

    @Observer("用户被踢出了房间")
    public void on(UserKickedMsg msg) {
        // The list reloads for a kicked user only when Room.matchesUuid rejects that user's uuid.
        if (!Room.matchesUuid(msg.user.uuid)) {
            mUserList.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_invite_list, container, false);
        ButterKnife.bind(this, view);

        // Defaults to 1 when RANK_STATE is absent, but the arguments Bundle itself must be
        // present.
        orderType = getArguments().getInt("RANK_STATE", 1);

        mUserList.setAdapter(new RankListAdapter());
        return view;
    }

    class RankListAdapter extends PagedListLayout.Adapter {

        /**
         * Set by each successful page and stays false until the first response arrives.
         */
        boolean hasMore;

        @Override
        public ItemListAdapter.Holder createHolder(int position, Object item, View view) {
            return newHolder(position, (RoomUserInfo) item, view);
        }

        public
        ItemListAdapter.Holder<RoomUserInfo> newHolder(int position, RoomUserInfo item, View view) {
            return new ItemHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_room_invite_item;
        }

        @Override
        public void loadPage(final PagedListLayout.Request request) {
            new GET<RoomUserListResponse>(R.string.api_room_user_list,
                    Room.requireInstance().getRoomId()) {
                {
                    // The tag includes orderType, so requests for different rankings get different
                    // tags.
                    tag = getClass().getSimpleName() + orderType;

                    params.put("order_type", orderType);

                    // sex is 2 when the picker wants female users, otherwise 1.
                    params.put("sex", userPicker.pickFemale() ? 2 : 1);

                    params.put("offset", request.offset);

                    List<Long> excludes = userPicker.getExcludedUids();

                    // excludes is left out for a null or empty list; for example, uids 5 and 9 are
                    // sent as "5,9".
                    if (excludes != null && !excludes.isEmpty()) {
                        params.put("excludes", TextUtils.join(",", excludes));
                    }

                    successCallback = new RequestEx.Success() {
                        @Override
                        public void onSuccess(int requestId, Object result) {
                            handleResponse(requestId, (RoomUserListResponse) result);
                        }

                        public void handleResponse(int requestId, RoomUserListResponse result) {
                            // an empty page means there is nothing more to load
                            hasMore = !result.userList.isEmpty();
                            // The offset returned by the server is handed back so the next page
                            // request continues from it.
                            request.success(result.userList, result.offset);
                        }
                    };

                    failListener = new RequestEx.Fail() {
                        @Override
                        public void onFail(int requestId, String message) {
                            // Failures pass only the message on, and the paged list decides how to
                            // show it.
                            request.fail(message);
                        }
                    };
                }
            }.send();
        }

        @Override
        public boolean hasMore() {
            return hasMore;
        }
    }


    public class ItemHolder extends ItemListAdapter.Holder<RoomUserInfo> {

        @BindView(R.id.invite_avatar) CircleImageView mAvatar;

        @BindView(R.id.invite_user_name) TextView mUserName;

        @BindView(R.id.text_value) TextView mTextValue;

        @BindView(R.id.icon_unit) ImageView mIconUnit;

        @BindView(R.id.user_icon) ImageView mUserIcon;

        @BindDrawable(R.drawable.icon_room_charm) Drawable mIconCharm;

        @BindDrawable(R.drawable.icon_room_coin) Drawable mIconCoin;

        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(int position, final RoomUserInfo info, View view) {
            bindUser(position, info, view);
        }

        public void bindUser(int position, final RoomUserInfo info, View view) {

            // Positions 0, 1 and 2 get the top-1, top-2 and top-3 badges, and later rows hide the
            // icon with INVISIBLE, which keeps its space. Every path sets visibility explicitly.
            switch (position) {
                case 0:
                    mUserIcon.setVisibility(View.VISIBLE);
                    mUserIcon.setImageResource(R.drawable.icon_user_top1);
                    break;
                case 1:
                    mUserIcon.setVisibility(View.VISIBLE);
                    mUserIcon.setImageResource(R.drawable.icon_user_top2);
                    break;
                case 2:
                    mUserIcon.setVisibility(View.VISIBLE);
                    mUserIcon.setImageResource(R.drawable.icon_user_top3);
                    break;
                default:
                    mUserIcon.setVisibility(View.INVISIBLE);
                    break;
            }

            // The icon and the value below both follow orderType, so the unit always matches the
            // number shown.
            mIconUnit.setImageDrawable(orderType == 1 ? mIconCoin : mIconCharm);

            // default_avatar is passed as the fallback image when logoURL cannot be shown.
            Imgs.load(getContext(), info.logoURL, mAvatar, R.drawable.default_avatar);

            mUserName.setText(info.nick);

            mTextValue.setText(orderType == 1 ? String.valueOf(info.consumeGolds)
                    : String.valueOf(info.userCp));

            // The listener is set again on each bind, so a click reports the user this row
            // currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (userPicker != null) {
                        userPicker.onUserPicked(info.uid, info.nick);
                    }
                }
            });
        }
    }
}
