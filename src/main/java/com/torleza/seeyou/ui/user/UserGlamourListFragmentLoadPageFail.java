package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.network.http.RequestEx;

/**
 * Failure callback; only the error text is passed on and the code is dropped.
 */
class UserGlamourListFragment$1$1$2 implements RequestEx.Fail {
    final UserGlamourListFragment$1$1 outer;

    UserGlamourListFragment$1$1$2(UserGlamourListFragment$1$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onFail(int code, String error) {
        // Lets the paged list finish the pending request in its failure state.
        outer.request.fail(error);
    }
}
