/*
 * Shows one paged ranking of the current room's users, ordered by the kind in the "RANK_STATE"
 * argument. onCreateView builds a PagedListLayout and gives it a RankListAdapter. That adapter
 * fetches each page with a GET carrying order_type and the page offset. ItemHolder then draws each
 * row, reading the same rankState to choose which value and unit icon to show. A TopListChangedMsg
 * asks the list to reload.
 */
package com.torleza.seeyou.ui.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.message.TopListChangedMsg;
import com.torleza.seeyou.model.response.RoomUserListResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.FragmentEx;
import com.torleza.seeyou.utils.Imgs;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One ranking page of OnlineUserDialog: the room's users ordered by wealth ("RANK_STATE" 1) or by
 * charm (2); a tap opens the user's name card.
 */
public class RankListFragment extends FragmentEx {

    /**
     * Assigned in onCreateView. The observer method and the adapter both work through this list.
     */
    PagedListLayout mUserList;

    /**
     * Read once from the arguments. A value of 1 picks wealth, shown as consumeGolds with the coin
     * icon; any other value picks charm, shown as userCp with the charm icon. It is also sent as
     * order_type and appended to the request tag.
     */
    int rankState;

    @Observer("用户列表排行榜发生变更")
    public void on(TopListChangedMsg msg) {
        mUserList.reload();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_invite_list, container, false);
        mUserList = (PagedListLayout) view.findViewById(R.id.paged_list);
        // The default of 1 applies only when the bundle lacks the key. The fragment must have been
        // given arguments, or getArguments() returns null here.
        rankState = getArguments().getInt("RANK_STATE", 1);
        mUserList.setAdapter(new RankListAdapter());
        return view;
    }

    /**
     * Pages the room's users in rank order; hasMore stays false until a page has loaded.
     */
    class RankListAdapter extends PagedListLayout.Adapter<RoomUserInfo> {

        /**
         * Written only by a successful page reply and read by PagedListLayout through hasMore(). A
         * failed page leaves it as it was.
         */
        boolean hasMore;

        @Override
        public ItemListAdapter.Holder<RoomUserInfo> createHolder(int position, RoomUserInfo item, View view) {
            return new ItemHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.fragment_room_invite_item;
        }

        @Override
        public void loadPage(final PagedListLayout.Request<RoomUserInfo> request) {
            // The room id is a path argument taken from the current Room instance at the moment
            // each page is requested.
            new GET<RoomUserListResponse>(R.string.api_room_user_list, Room.requireInstance().getRoomId()) {
                {
                    // The tag differs per rank kind, for example the class's simple name followed
                    // by 1 or 2, so the wealth and charm pages' requests are tagged apart.
                    tag = RankListFragment.class.getSimpleName() + rankState;
                    params.put("order_type", rankState);
                    params.put("offset", request.offset);
                    successCallback = new RequestEx.Success<RoomUserListResponse>() {
                        @Override
                        public void onSuccess(int code, RoomUserListResponse response) {
                            // an empty page means there is nothing more to load
                            hasMore = !response.userList.isEmpty();
                            // Passes back the offset the server returned, so the next loadPage
                            // continues from the server's position rather than one counted on the
                            // client.
                            request.success(response.userList, response.offset);
                        }
                    };
                    failListener = new RequestEx.Fail() {
                        @Override
                        public void onFail(int code, String msg) {
                            // Only the server's message reaches the list; the code is dropped.
                            request.fail(msg);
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

    /**
     * One ranked user: a badge for the first three, the avatar, the name and the wealth or charm
     * value.
     */
    class ItemHolder extends ItemListAdapter.Holder<RoomUserInfo> {
        final ImageView mUserIcon;
        final CircleImageView mAvatar;
        final TextView mUserName;
        final TextView mTextValue;
        final ImageView mIconUnit;

        ItemHolder(View view) {
            super(view);
            mUserIcon = (ImageView) view.findViewById(R.id.user_icon);
            mAvatar = (CircleImageView) view.findViewById(R.id.invite_avatar);
            mUserName = (TextView) view.findViewById(R.id.invite_user_name);
            mTextValue = (TextView) view.findViewById(R.id.text_value);
            mIconUnit = (ImageView) view.findViewById(R.id.icon_unit);
        }

        @Override
        public void bindView(int position, final RoomUserInfo info, View view) {
            // Each branch sets the badge's visibility explicitly, so a badge left from an earlier
            // bind does not linger when the holder is bound to a lower-ranked row.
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
                    // INVISIBLE keeps the slot, so rows stay aligned.
                    mUserIcon.setVisibility(View.INVISIBLE);
                    break;
            }
            // Wealth shows the coins the user spent, charm the user's charm points.
            mIconUnit.setImageResource(rankState == 1 ? R.drawable.icon_room_coin : R.drawable.icon_room_charm);
            // For example, with rankState 2 the row shows info.userCp next to the charm icon.
            mTextValue.setText(String.valueOf(rankState == 1 ? info.consumeGolds : info.userCp));
            Imgs.load(getContext(), info.logoURL, mAvatar, R.drawable.default_avatar);
            mUserName.setText(info.nick);
            // The listener is replaced on every bind so that it captures this row's info, not the
            // info of a row bound earlier.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NameCardDialog.showCard(getActivity(), info.uid, info.uuid, false);
                }
            });
        }
    }
}
