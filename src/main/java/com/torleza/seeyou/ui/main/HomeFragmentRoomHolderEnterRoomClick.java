/*
 * Click handler for a room row that enters the room described by its wrapped room info.
 */
package com.torleza.seeyou.ui.main;

import android.view.View;

import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.response.HomeRoomListResponse;

class HomeFragmentRoomHolderEnterRoomClick implements View.OnClickListener {

    final HomeFragment.RoomHolder holder;
    final HomeRoomListResponse.RoomInfoWrapper wrapper;

    HomeFragmentRoomHolderEnterRoomClick(HomeFragment.RoomHolder holder, HomeRoomListResponse.RoomInfoWrapper wrapper) {

        this.holder = holder;
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(View v) {
        // Uses the fragment's activity at click time and the room id from the wrapper captured at
        // construction.
        Room.enterRoom(holder.fragment.getActivity(), wrapper.roomInfo.roomId);
    }
}
