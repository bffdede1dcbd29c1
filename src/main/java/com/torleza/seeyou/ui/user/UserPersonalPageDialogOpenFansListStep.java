/*
 * Opens the fans dialog for the viewed uid and nickname, choosing its mode from the id of the
 * clicked view.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

class UserPersonalPageDialogOpenFansListStep implements Task<Void, Void> {

    final UserPersonalPageDialog dialog;

    final View view;

    UserPersonalPageDialogOpenFansListStep(UserPersonalPageDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void run(Void data, Return<Void> result) {
        // Mode is 1 for txt_fans, 2 for txt_follows and 3 for any other view; a click on
        // txt_follows, for example, passes 2. The result is not resolved, so no step follows this
        // one.
        UserFansDialog.show(dialog.getHostActivity(), dialog.getArguments().getLong("uid"), dialog.nickname, view.getId() == R.id.txt_fans ? 1 : (view.getId() == R.id.txt_follows ? 2 : 3));
    }

}
