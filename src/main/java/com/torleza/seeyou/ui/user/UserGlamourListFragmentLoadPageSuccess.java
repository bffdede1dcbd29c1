/*
 * Success callback for a page load. It records whether more pages exist and hands the items and
 * the next offset to the paged list request.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.response.GlamourUserInfoDetailResponse;
import com.torleza.seeyou.network.http.RequestEx;

class UserGlamourListFragmentLoadPageSuccess implements RequestEx.Success<GlamourUserInfoDetailResponse> {
    final UserGlamourListFragmentLoadPageRequest outer;

                        UserGlamourListFragmentLoadPageSuccess(UserGlamourListFragmentLoadPageRequest outer) {
    this.outer = outer;
}

    @Override
    public void onSuccess(int code, GlamourUserInfoDetailResponse response) {
        handleDetailResponse(code, response);
    }



                            public void handleDetailResponse(int code, GlamourUserInfoDetailResponse response) {
    // XOR with true negates the check, so only an empty page sets hasMore to false. A page of ten
    // items therefore still allows another request, which may come back empty.
    outer.parent.hasMore = (response.data.isEmpty()) ^true;
    outer.request.success(response.data, response.nextOffset);
}
}
