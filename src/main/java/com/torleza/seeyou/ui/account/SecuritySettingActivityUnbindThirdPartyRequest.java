package com.torleza.seeyou.ui.account;

import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.network.request.DELETE;

/**
 * Unbind DELETE. It uses the same resource id as the bind POST, with uid and type as arguments.
 */
class SecuritySettingActivity$14$1 extends DELETE<ResponseEx> {

  final SecuritySettingActivity$14 outer;

  SecuritySettingActivity$14$1(SecuritySettingActivity$14 outer,
      int id, Object... args) {
    super(id, args);
    this.outer = outer;
    successCallback = new SecuritySettingActivity$14$1$1(this);
  }

}
