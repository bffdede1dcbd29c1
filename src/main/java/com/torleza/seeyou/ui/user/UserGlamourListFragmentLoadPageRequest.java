/*
 * GET request for one page of the charm user list. It keeps the adapter and the paged list
 * request, asks for ten items starting at the request's offset, and wires success and fail
 * callbacks that report back to that paged list request.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.response.GlamourUserInfoDetailResponse;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.view.PagedListLayout;

class UserGlamourListFragmentLoadPageRequest extends GET<GlamourUserInfoDetailResponse> {
    final UserGlamourListFragmentPagedListAdapter parent;
    final PagedListLayout.Request request;

    UserGlamourListFragmentLoadPageRequest(UserGlamourListFragmentPagedListAdapter parent, int resId, Object[] args, PagedListLayout.Request request) {
        super(resId, args);
        this.parent = parent;
        this.request = request;
        // The tag is read through the fragment's getString, which needs the fragment to be
        // attached when the request is built.
        this.tag = parent.fragment.getString(R.string.get_glamour_user_list);
        // Page size is fixed at ten; the offset of later pages comes from the nextOffset that the
        // success callback passes back.
        this.params.put("limit", 10);
        this.params.put("offset", request.offset);
        this.successCallback = new UserGlamourListFragmentLoadPageSuccess(this);
        this.failListener = new UserGlamourListFragmentLoadPageFail(this);
    }
}
