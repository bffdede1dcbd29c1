/*
 * Feeds the charm list. The paged list calls loadPage with a request, which this class turns into
 * a network call for the uid from the fragment's arguments. createHolder builds an ItemHolder for
 * each row on the large_item_user layout.
 */
package com.torleza.seeyou.ui.user;

import android.view.View;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.GlamourUserInfo;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;

import java.util.Locale;

class UserGlamourListFragmentPagedListAdapter extends PagedListLayout.Adapter<GlamourUserInfo> {
    /**
     * Starts false and is set by each page's success callback; hasMore reports it.
     */
    boolean hasMore;
    final UserGlamourListFragment fragment;

    UserGlamourListFragmentPagedListAdapter(UserGlamourListFragment fragment) {
        this.fragment = fragment;
    }



    @Override
    public boolean hasMore() {
        return this.hasMore;
    }

    @Override
    public String getEmptyText() {
        // Uses 你 when the listed uid is the logged-in user and 他 otherwise; the fragment needs a
        // uid argument.
        return String.format(Locale.CHINA, "%s还没收到礼物呢", this.fragment.isCurrentUser(this.fragment.getArguments().getLong("uid")) ? "你" :"他");
    }



    @Override
    public ItemListAdapter.Holder<GlamourUserInfo> createHolder(int position, GlamourUserInfo data, View root) {
        // ItemHolder is an inner class, so it is created through the fragment instance.
        return fragment.new ItemHolder(root);
    }

    @Override
    public int getLayoutId() {
        return R.layout.large_item_user;
    }



    @Override
    public void loadPage(PagedListLayout.Request<GlamourUserInfo> request) {
        // Each call starts a new request; the paged list request is carried along so the success
        // and fail callbacks can complete it.
        new UserGlamourListFragmentLoadPageRequest(this, R.string.get_glamour_user_list, new Object[]{this.fragment.getArguments().getLong("uid")}, request).send();
    }
}
