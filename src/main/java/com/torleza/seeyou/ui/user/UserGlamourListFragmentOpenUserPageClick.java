/*
 * Row click handler that opens the personal page dialog for the clicked item's uid, using the
 * activity of the fragment that owns the holder.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.model.domain.GlamourUserInfo;

class UserGlamourListFragmentOpenUserPageClick implements View.OnClickListener {
    final UserGlamourListFragment.ItemHolder holder;
    final GlamourUserInfo info;

    UserGlamourListFragmentOpenUserPageClick(UserGlamourListFragment.ItemHolder holder, GlamourUserInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        UserPersonalPageDialog.show(holder.getFragment().getActivity(), info.uid);
    }
}
