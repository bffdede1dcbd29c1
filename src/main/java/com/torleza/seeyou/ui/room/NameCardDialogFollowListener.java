/*
 * Login callback that sends a PUT to follow the uid stored in the card's arguments, not the
 * logged-in uid it receives. On success it greys the follow button with the colour bound by the
 * view binder, posts an UpdateFansEvent for that uid and shows a toast. On failure it shows the
 * server's message. The request is tagged with the dialog.
 */
package com.torleza.seeyou.ui.room;

import android.graphics.Typeface;
import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.login.Login;

/**
 * Follows the card's user once logged in; on success the button shows the followed state and the
 * fans counts are refreshed everywhere.
 */
class NameCardDialogFollowListener implements Login.LoginAlready {
    final NameCardDialog dialog;

    NameCardDialogFollowListener(NameCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLoggedIn(long uid) {
        // Read once and made final, so that the URL and the posted event refer to the same user.
        final long targetUid = dialog.getArguments().getLong("uid");
        new PUT<ResponseEx>(R.string.api_fans_watch_entry_follow_fans, targetUid) {
            {
                tag = dialog;
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        // The new label, the disabled colour and the plain typeface together mark
                        // the follow as done.
                        dialog.mBtnFollowing.setText("已关注");
                        dialog.mBtnFollowing.setTextColor(dialog.mColorDisable);
                        dialog.mBtnFollowing.setTypeface(Typeface.DEFAULT);
                        // Posted only after the server accepts, carrying the followed user's uid.
                        EventMgr.INSTANCE.post(new UpdateFansEvent(targetUid, false));
                        Toast.makeText(dialog.getContext(), "关注成功", Toast.LENGTH_SHORT).show();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        // The message comes from the server reply. Nothing on the card changes, so
                        // the button keeps its earlier label.
                        Toast.makeText(dialog.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                };
            }
        }.send();
    }
}
