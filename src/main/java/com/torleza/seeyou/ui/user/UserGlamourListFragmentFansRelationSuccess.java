/*
 * Applies a fans relation reply to the list. onSuccess forwards to applyRelation, which looks up
 * the item for the request's uid and scans the returned relations for that uid. On the first match
 * it copies the relation into the item and refreshes the adapter.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.GlamourUserInfo;
import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.http.RequestEx;

class UserGlamourListFragmentFansRelationSuccess implements RequestEx.Success<FansRelationResponse> {
    final UserGlamourListFragmentFansRelationRequest outer;





    UserGlamourListFragmentFansRelationSuccess(UserGlamourListFragmentFansRelationRequest outer) {
        this.outer = outer;
    }

    public void applyRelation(int code, FansRelationResponse responseEx) {
        // The lookup happens once before the loop; if the uid is not loaded, the loop still runs
        // but changes nothing.
        GlamourUserInfo item = outer.fragment.findItemByUid(outer.userId);
        for (int i = 0; ; i++) {
            if (i >= responseEx.data.size())
                return;
            FansRelationResponse.FansRelation ship = responseEx.data.get(i);
            // Only the first matching entry is applied; an empty data list returns without a
            // refresh.
            if ((outer.userId == ship.uid) && (item != null)) {
                item.relation = ship.relation;
                outer.fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    @Override
    public void onSuccess(int code, FansRelationResponse response) {
        applyRelation(code, response);
    }
}
