package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.response.GlamourUserInfoDetailResponse;
import com.torleza.seeyou.network.http.RequestEx;

/**
 * Success callback for one page of the glamour list.
 */
class UserGlamourListFragment$1$1$1 implements RequestEx.Success<GlamourUserInfoDetailResponse> {
    final UserGlamourListFragment$1$1 outer;

                        UserGlamourListFragment$1$1$1(UserGlamourListFragment$1$1 outer) {
    this.outer = outer;
}

    @Override
    public void onSuccess(int code, GlamourUserInfoDetailResponse response) {
        handleDetailResponse(code, response);
    }



                            /**
                             * An empty page ends paging; any non-empty page lets the list ask for
                             * another, so the end is found only by one extra empty request.
                             */
                            public void handleDetailResponse(int code, GlamourUserInfoDetailResponse response) {
    outer.parent.hasMore = (response.data.isEmpty()) ^true;
    outer.request.success(response.data, response.nextOffset);
}
}
