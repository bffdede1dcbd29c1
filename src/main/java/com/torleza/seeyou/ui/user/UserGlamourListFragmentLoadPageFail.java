/*
 * Failure callback for a page load; it passes the error text on to the paged list request held by
 * the load request, and the code argument is not used.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.network.http.RequestEx;

class UserGlamourListFragmentLoadPageFail implements RequestEx.Fail {
    final UserGlamourListFragmentLoadPageRequest outer;

    UserGlamourListFragmentLoadPageFail(UserGlamourListFragmentLoadPageRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int code, String error) {
        outer.request.fail(error);
    }
}
