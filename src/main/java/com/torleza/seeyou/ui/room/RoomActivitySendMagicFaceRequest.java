/*
 * PUT request that sends a magic face. The body carries smilie_type 1, the given smilie_id and the
 * client_context string, which are also kept as fields. A success logs the server's msg and a
 * failure logs the error message. Neither callback changes the activity's state.
 */
package com.torleza.seeyou.ui.room;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.utils.Logging;

class RoomActivitySendMagicFaceRequest extends PUT<ResponseEx> {
    final RoomActivity activity;
    final int smilieId;
    final String clientContext;

    RoomActivitySendMagicFaceRequest(RoomActivity activity, int id, Object[] arguments, int smilieId, String clientContext) {
        super(id, arguments);

        this.activity = activity;
        this.smilieId = smilieId;
        this.clientContext = clientContext;
        params.put("smilie_type", 1);
        params.put("smilie_id", smilieId);
        params.put("client_context", clientContext);
        successCallback = new RequestEx.Success() {
            @Override
            public void onSuccess(int id, Object response) {
                // The response is cast to ResponseEx, so a body of any other type fails here.
                logResponse(id, (ResponseEx) response);
            }

            public void logResponse(int id, ResponseEx response) {
                Logging.d(response.msg);
            }
        };
        // Only the failure message string is logged; the id is ignored.
        failListener = new RequestEx.Fail() {
            @Override
            public void onFail(int id, String message) {
                Logging.d(message);
            }
        };
    }
}
