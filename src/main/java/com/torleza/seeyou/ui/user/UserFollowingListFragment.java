/*
 * Shows a paged list of the users followed by the uid passed in the fragment arguments, and lets
 * the logged-in user follow or unfollow each one. Pages of 10 are fetched by GET and handed back
 * through the PagedListLayout request, and ItemHolder draws each row. A follow or unfollow sends
 * PUT or DELETE, updates the button, then posts UpdateFansEvent. The on observer then refetches
 * the relation for that uid, patches the matching item and, unless the event came from this page,
 * reloads the list.
 */
package com.torleza.seeyou.ui.user;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.model.domain.FansUserInfo;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.event.UpdateFansEvent;
import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.model.response.FansUserInfoDetailResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.NumberTextView;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.FragmentEx;
import com.torleza.seeyou.utils.CurrencyUtils;
import com.torleza.seeyou.utils.Imgs;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

public class UserFollowingListFragment extends FragmentEx{

    /**
     * Built in onCreateView; on and findItemByUid read it, so they need onCreateView to have run
     * first.
     */
    PagedListLayout.Adapter<FansUserInfo>    adapter;
    @BindView(R.id.user_page_list)
    PagedListLayout                             mUserPageList;

    @Override
    public
    View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_page_list, container, false);
        // Must run before mUserPageList is used below, since binding is what fills that field.
        ButterKnife.bind(this, v);

        adapter = new PagedListLayout.Adapter<FansUserInfo>() {
            // Starts false and is set from each page response: a non-empty page means true, so
            // paging stops only after a page comes back empty.
            boolean hasMore;

            @Override
            public int getLayoutId() {
                return R.layout.item_user_list;
            }

            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public ItemListAdapter.Holder<FansUserInfo> createHolder(int position, FansUserInfo item, View view) {
                return new UserFollowingListFragment.ItemHolder(view);
            }

            @Override
            public String getEmptyText() {
                // Picks the pronoun by comparing the list owner's uid with the logged-in uid: "你"
                // for your own list, "他" for anyone else's.
                boolean isSelf = isSelf(getArguments().getLong("uid"));
                return String.format(Locale.CHINA, "%s还没关注过其他用户呢", isSelf ? "你" : "他");
            }

            @Override
            public void loadPage(final PagedListLayout.Request<FansUserInfo> request) {
                // The list owner's uid from the arguments is the argument for the API string
                // resource.
                new GET<FansUserInfoDetailResponse>(R.string.api_get_user_following_list, new Object[]{getArguments().getLong("uid")}) {
                    {
                        super.tag = getString(R.string.api_get_user_following_list);
                        // Page size is fixed at 10; the offset comes from the request, and the
                        // server's nextOffset is handed back for the next page.
                        params.put("limit", 10);
                        params.put("offset", request.offset);
                        successCallback = new RequestEx.Success() {
                            @Override
                            public void onSuccess(int requestCode, Object response) {
                                handleResponse(requestCode, (FansUserInfoDetailResponse)response);
                            }

                            public void handleResponse(int requestCode, FansUserInfoDetailResponse response) {
                                // Example: a full page of 10 sets hasMore true, and the following
                                // empty page sets it false, so the end of the list costs one extra
                                // request.
                                hasMore = !response.data.isEmpty();
                                request.success(response.data, response.nextOffset);
                            }
                        };
                        failListener = new RequestEx.Fail() {
                            @Override
                            public void onFail(int requestCode, String message) {
                                // Failure only forwards the message to the request, and hasMore
                                // keeps its last value.
                                request.fail(message);
                            }
                        };
                    }
                }.send();
            }
        };
        mUserPageList.setAdapter(adapter);
        return v;
    }

    /**
     * 监听粉丝更新事件
     */
    @Observer("更新粉丝与关注信息")
    public void on(final UpdateFansEvent event) {

        // Asks for the logged-in user's relation to the single uid named in the event.
        final long uid = event.uid;
        new GET<FansRelationResponse>(R.string.api_get_fm_relation, new Object[]{LoginMgr.INSTANCE.getUid()}) {
            {
                params.put("uids", String.valueOf(uid));
                successCallback = new RequestEx.Success() {
                    @Override
                    public void onSuccess(int requestCode, Object response) {
                        handleRelations(requestCode, (FansRelationResponse)response);
                    }

                    public void handleRelations(int requestCode, FansRelationResponse response) {
                        // Null when the changed user is not in this list; then no item is patched,
                        // but the reload below can still happen.
                        FansUserInfo info = findItemByUid(uid);
                        for (int i = 0; i < response.data.size(); i++) {
                            FansRelationResponse.FansRelation relation = response.data.get(i);

                            // Only the first matching relation is applied, and the adapter is told
                            // to redraw with the new value.
                            if (uid == relation.uid && info != null) {
                                info.relation = relation.relation;
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        // 如果这次关注事件是发生在本页面，则不需要刷新列表
                        if (!event.fromThis) {
                            // Events from other pages reload the whole list from the start instead
                            // of patching rows.
                            mUserPageList.reload();
                        }
                    }
                };
            }
        }.send();
    }

    /**
     * 在列表中根据uid查找粉丝的info，找不到的话，返回null
     */
    final FansUserInfo findItemByUid(final long uid) {
        // Scans the adapter's items in order, skips null items, and returns the first whose uid
        // matches.
        FansUserInfo curItem;

        for (int i = 0; i < adapter.getCount(); i++) {
            curItem = adapter.getItem(i);

            if (curItem != null && curItem.uid == uid)
                return curItem;
        }
        return null;
    }

    /**
     * uid是否是当前登录用户本人
     */
    final boolean isSelf(final long uid) {
        // Compares against the logged-in user's uid from LoginMgr.
        return LoginMgr.INSTANCE.getUid() == uid;
    }


    /**
     * Non-static inner class, so it can call the fragment's getActivity and getContext.
     */
    public class ItemHolder extends ItemListAdapter.Holder<FansUserInfo> {

        @BindView(R.id.avatar)
        CircleImageView mAvatar;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.user_rich)
        TextView mUserRich;
        @BindView(R.id.user_charm)
        NumberTextView mUserCharm;
        @BindView(R.id.rich_img)
        ImageView mRichImg;
        @BindView(R.id.charm_title)
        TextView mCharmTitle;
        @BindView(R.id.following_btn)
        TextView mFollowingBtn;

        @BindColor(R.color.clr_gray_dark)
        int mClrGrayDark;
        @BindColor(R.color.clr_brown)
        int mClrBrown;

        public ItemHolder(View view) {
            super(view);
            // Fills the annotated views and colors from this row's view.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(int itemPosition, final FansUserInfo info, View view) {

            // Tapping the row opens the personal page dialog for that user's uid.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserPersonalPageDialog.show(getActivity(), info.uid);
                }
            });
            // Visibility is set on every bind, so the row never depends on a state set earlier.
            mRichImg.setVisibility(View.VISIBLE);
            mUserRich.setVisibility(View.VISIBLE);
            mCharmTitle.setVisibility(View.GONE);

            mUserName.setText(info.userName);
            Imgs.load(getContext(), info.headerURL, mAvatar, R.drawable.avatar_f);
            mUserRich.setText(CurrencyUtils.formatAmount(info.wealth));
            mUserCharm.setText(String.valueOf(info.glamour));

            // 如果是本人，不需要关注和取消按钮
            if (LoginMgr.INSTANCE.getUid() == info.uid) {
                mFollowingBtn.setVisibility(View.GONE);
            } else {
                mFollowingBtn.setVisibility(View.VISIBLE);
            }

            // relation 1 gets the followed look (gray) and 2 the follow look (brown); any other
            // value leaves the button's text and colors as they were.
            if (info.relation == 1) {
                mFollowingBtn.setText(R.string.already_follow_him);
                mFollowingBtn.setTextColor(mClrGrayDark);
                mFollowingBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rect_gray));
            }
            else if (info.relation == 2) {
                mFollowingBtn.setText(R.string.follow_him);
                mFollowingBtn.setTextColor(mClrBrown);
                mFollowingBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rect_brown));
            }

            // The action is chosen from info.relation when tapped: 1 sends DELETE and 2 sends PUT,
            // both to the same API resource for info.uid; any other value sends nothing.
            mFollowingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消关注
                    if (info.relation == 1) {
                        // 取消关注操作
                        new DELETE<ResponseEx>(R.string.api_cancel_user_follow, info.uid) {
                            {
                                successCallback = new RequestEx.Success() {
                                    @Override
                                    public void onSuccess(int requestCode, Object response) {
                                        onUnfollowed(requestCode, (ResponseEx)response);
                                    }

                                    public void onUnfollowed(int requestCode, ResponseEx response) {

                                        // Only the button is updated here and info.relation is
                                        // left unchanged; the posted event makes on refetch the
                                        // relation and store it in the item. Its true flag makes
                                        // this page skip the reload.
                                        mFollowingBtn.setText(R.string.follow_him);
                                        mFollowingBtn.setTextColor(mClrBrown);
                                        mFollowingBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rect_brown));

                                        // 更新所有的，记得是所有的列表
                                        EventMgr.INSTANCE.post(new UpdateFansEvent(info.uid, true));
                                    }

                                };
                            }
                        }.send();
                    }
                    // 关注
                    else if (info.relation == 2) {
                        // 关注操作
                        new PUT<ResponseEx>(R.string.api_cancel_user_follow, info.uid) {
                            {
                                successCallback = new RequestEx.Success() {
                                    @Override
                                    public void onSuccess(int requestCode, Object response) {
                                        onFollowed(requestCode, (ResponseEx)response);
                                    }

                                    public void onFollowed(int requestCode, ResponseEx response) {

                                        // Mirrors the unfollow path: the button switches to the
                                        // followed look, and the event refreshes info.relation
                                        // through on.
                                        mFollowingBtn.setText(R.string.already_follow_him);
                                        mFollowingBtn.setTextColor(mClrGrayDark);
                                        mFollowingBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rect_gray));

                                        // 更新所有的，一定是全部的列表
                                        EventMgr.INSTANCE.post(new UpdateFansEvent(info.uid, true));
                                    }
                                };
                            }
                        }.send();
                    }
                }
            });
        }
    }
}
