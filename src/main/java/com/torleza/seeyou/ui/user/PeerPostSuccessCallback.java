/*
 * Continues the block flow once the POST succeeds by resolving the carried result with null.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;

class PeerPostSuccessCallback implements RequestEx.Success<ResponseEx> {

    final PeerPostRequest owner;

    PeerPostSuccessCallback(PeerPostRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int code, ResponseEx data) {
        onRequestDone(code, data);
    }

    public void onRequestDone(int code, ResponseEx data){
        // When the dialog holds no userInfo the result is not resolved, so the chain does not
        // continue past the request.
        if (owner.owner.dialog.userInfo != null) {
            owner.result.accept(null);
        }
    }
}
