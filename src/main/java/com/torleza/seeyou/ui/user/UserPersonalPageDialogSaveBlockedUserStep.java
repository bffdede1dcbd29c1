/*
 * Stores the viewed user in the local blacklist table, built from the uid argument and the
 * dialog's userInfo, and then posts an AddUserBlackListEvent for that uid.
 */
package com.torleza.seeyou.ui.user;

import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.model.domain.IMUserInfo;
import com.torleza.seeyou.model.event.AddUserBlackListEvent;
import com.torleza.seeyou.utils.primise.Return;
import com.torleza.seeyou.utils.primise.Task;

class UserPersonalPageDialogSaveBlockedUserStep implements Task<Void, Void> {

    final UserPersonalPageDialog dialog;

    UserPersonalPageDialogSaveBlockedUserStep(UserPersonalPageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run(Void data, Return<Void> result) {
        SQLiteMgr.getInstance().getBlackListTable().add(new IMUserInfo(dialog.getArguments().getLong("uid"), dialog.userInfo));
        // The event is posted after the table write. The result is not resolved, so no further
        // step runs.
        EventMgr.INSTANCE.post(new AddUserBlackListEvent(dialog.getArguments().getLong("uid")));
    }

}
