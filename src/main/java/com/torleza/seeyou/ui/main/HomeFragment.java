/*
 * Runs the home screen: a paged list of rooms, a button that either creates a room or opens the
 * user's own room, and a bottom bar for the room the user is currently in. onCreateView binds the
 * views and sets the bar from Room.isInRoom. After 500 ms it installs HomeListAdapter and
 * refreshes the button; onDestroyView cancels that delayed step and unbinds. The observer methods
 * respond to enter, exit, login and create-room events to keep the bar and button current.
 * HomeListAdapter loads banners into two header views and pages rooms 30 at a time, and RoomHolder
 * fills each row. Creating a room goes through login, then the permission dialog, whose grant
 * callback opens CreateRoomActivity.
 */
package com.torleza.seeyou.ui.main;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.event.AfterEnterRoomEvent;
import com.torleza.seeyou.model.event.AfterExitRoomEvent;
import com.torleza.seeyou.model.event.CreateRoomEvent;
import com.torleza.seeyou.model.event.LoginEvent;
import com.torleza.seeyou.model.response.HomeBannerResponse;
import com.torleza.seeyou.model.response.HomeRoomListResponse;
import com.torleza.seeyou.model.response.UserRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.FragmentAdapter;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.common.CheckPermissionDialog;
import com.torleza.seeyou.ui.common.CommonDialogFragment;
import com.torleza.seeyou.ui.login.Login;
import com.torleza.seeyou.ui.room.CreateRoomActivity;
import com.torleza.seeyou.ui.view.HomeHeaderView;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.utils.DensityUtils;
import com.torleza.seeyou.utils.Imgs;
import com.torleza.seeyou.utils.LocationUtils;
import com.torleza.seeyou.utils.Logging;
import com.torleza.seeyou.utils.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

/**
 * Implements the permission dialog's callback; onBtnCreateRoom passes this fragment to
 * CheckPermissionDialog.show.
 */
public class HomeFragment extends FragmentAdapter.LazyFragmentEx implements CheckPermissionDialog.IUserAction {

    /**
     * Assigned in onCreateView and used in onDestroyView; because unbind throws when called twice,
     * each destroyed view must come from one onCreateView.
     */
    Unbinder unbinder;

    @BindView(R.id.home_list_vg) PagedListLayout mHomeList;

    @BindView(R.id.home_ll_my_room) TextView mBtnMyRoom;

    @BindView(R.id.ll_bottom_bar_room) ViewGroup mRoomBarVg;

    @BindView(R.id.home_tv_room_name) TextView mRoomNameTv;

    @BindView(R.id.home_tv_room_user_cnt) TextView mRoomUserCntTv;

    @BindView(R.id.home_iv_audio_anim) ViewGroup mRoomAudioAnimVg;

    Handler mHandler = new Handler();

    @Override
    public void onDestroyView() {
        // Passing null removes every callback and message queued on this handler, not only the
        // delayed setup runnable.
        mHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to happen before showRoomBar or hideRoomBar below, since both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, v);

        // The adapter and button refresh run 500 ms after the view is created. The callback is
        // cancelled in onDestroyView, so it never runs against an unbound view.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Every new view gets a fresh adapter; its setupListView adds the headers and
                // starts the banner request.
                mHomeList.setAdapter(new HomeListAdapter());

                refreshMyRoomButton();
            }
        }, 500L);

        // The bar on every new view matches the current room state; AfterEnterRoomEvent and
        // AfterExitRoomEvent keep it in step afterwards.
        if (Room.isInRoom()) {
            showRoomBar();
        } else {
            hideRoomBar();
        }

        return v;
    }

    @OnClick public void onBtnCreateRoom() {
        // Inside the runnable, a known room id enters that room; with no id, the permission dialog
        // is shown with this fragment as the callback, which leads to onPermissionGranted.
        Login.startLoginThen(new Runnable() {
            @Override
            public void run() {
                Long rid = LoginMgr.INSTANCE.getRoomId();
                if (rid != null) {
                    Room.enterRoom(getHostActivity(), rid);
                } else {
                    CheckPermissionDialog.show(getHostActivity(), 0, 0,
                            "创建房间需要以下权限", HomeFragment.this);
                }
            }
        });
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        // Only logs the visibility change at error level; it has no other effect.
        Logging.e("home:" + visible);
    }

    @Observer("进入房间之后")
    void on(AfterEnterRoomEvent e) {
        // Shows the bar with the room's current name and user count.
        showRoomBar();
    }

    @Observer("真正退出房间之后")
    void on(AfterExitRoomEvent e) {
        hideRoomBar();
    }

    @Observer("刷新用户房间状态")
    void on(LoginEvent e) {
        // Login can change whether the user has a room, so the button label and stored room id are
        // refreshed.
        refreshMyRoomButton();
    }

    @Observer("用户创建了房间")
    void on(CreateRoomEvent e) {
        // After a room is created, the button is re-evaluated, and the server response stores the
        // new room id.
        refreshMyRoomButton();
    }

    /**
     * The bar can outlive the room, so with no room it is just hidden. AUDIENCE exits at once;
     * every other role confirms first because leaving ends the live broadcast.
     */
    @OnClick void onRoomQuitButtonClick() {
        if (!Room.isInRoom()) {
            hideRoomBar();

        } else if (Room.requireInstance().getMyRole() == RoomActor.AUDIENCE) {
            Room.exit(true);

        } else {
            new CommonDialogFragment.Builder(getHostActivity())
                    .setMessage("退出房间将中止直播，是否继续？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Room.exit(true);
                        }
                    }).show();
        }
    }

    @OnClick void onRoomBarClick() {
        // Reopens the room shown in the bar, using the id of the current Room instance.
        Room.enterRoom(getHostActivity(), Room.requireInstance().getRoomId());
    }

    private void showRoomBar() {
        this.mRoomBarVg.setVisibility(View.VISIBLE);
        // getRoomInfoCopy is called once for the name and again for the count; for example, a
        // count of 12 gives "12人在交友".
        this.mRoomNameTv.setText(Room.requireInstance().getRoomInfoCopy().name);
        this.mRoomUserCntTv.setText(String.format(Locale.CHINA, "%d人在交友",
                Room.requireInstance().getRoomInfoCopy().count));

        // The background of mRoomAudioAnimVg must be an AnimationDrawable, or this cast throws
        // ClassCastException; start plays its frames.
        AnimationDrawable ascd = (AnimationDrawable) mRoomAudioAnimVg.getBackground();
        ascd.start();
    }

    private void hideRoomBar() {
        // GONE also removes the bar's space from the layout, unlike INVISIBLE.
        this.mRoomBarVg.setVisibility(View.GONE);
    }

    /**
     * Works in two steps: it sets the label at once from local LoginMgr state, then, if the user
     * is logged in, asks the server and overwrites the label with the answer.
     */
    final void refreshMyRoomButton() {
        boolean hasLogged = LoginMgr.INSTANCE.isAuthenticated();

        // For example, a logged-out user, or a logged-in user with no stored room id, sees "创建房间";
        // a logged-in user with a stored id sees "我的房间".
        if (!hasLogged || LoginMgr.INSTANCE.getRoomId() == null) {
            mBtnMyRoom.setText("创建房间");

        } else {
            mBtnMyRoom.setText("我的房间");
        }

        if (hasLogged) {
            // The instance initializer sets successCallback before send is called on the new
            // request.
            new GET<UserRoomResponse>(R.string.api_room_infos) {
                {
                    successCallback = new RequestEx.Success<UserRoomResponse>() {
                        @Override
                        public void onSuccess(int taskKey, UserRoomResponse res) {
                            updateMyRoomButton(taskKey, res);
                        }

                        public void updateMyRoomButton(int taskKey, UserRoomResponse res) {
                            // hasRoom is true only when the returned room's ownerUid equals the
                            // current uid, so a room the user does not own shows the create label.
                            boolean hasRoom = res.info != null
                                    && res.info.ownerUid == LoginMgr.INSTANCE.getUid();

                            mBtnMyRoom.setText(hasRoom ? "我的房间" : "创建房间");

                            // The room id is stored whenever info is present, even when the
                            // ownership check above was false.
                            if (res.info != null) {
                                LoginMgr.INSTANCE.setRoomId(res.info.roomId);// sync room id
                            }
                        }
                    };
                }
            }.send();
        }
    }

    /**
     * Feeds PagedListLayout: setupListView prepares the ListView, loadPage fetches one page per
     * request, hasContent reports the outcome of the latest page, and RoomHolder renders the rows.
     */
    class HomeListAdapter extends PagedListLayout.Adapter<HomeRoomListResponse.RoomInfoWrapper> {

        final String networkTag = "HOME_LIST_NETWORK";

        /**
         * Reflects only the most recent page; for example, an empty page 2 sets this to false even
         * if page 1 had rooms.
         */
        boolean hasItems;
        /**
         * headerView scrolls inside the list, while staticHeader is handed to PagedListLayout;
         * both receive the same banners.
         */
        HomeHeaderView headerView, staticHeader;

        Location userLocation;

        @Override
        public void setupListView(ListView lv) {
            // Two separate instances are needed because one view can have only one parent.
            headerView = new HomeHeaderView(getContext());
            staticHeader = new HomeHeaderView(getContext());
            lv.addHeaderView(headerView);

            mHomeList.setStaticHeader(staticHeader);

            new GET<HomeBannerResponse>(R.string.api_app_client_config) {
                {
                    successCallback = new RequestEx.Success<HomeBannerResponse>() {
                        @Override
                        public void onSuccess(int taskKey, HomeBannerResponse res) {
                            applyBanner(taskKey, res);
                        }

                        public void applyBanner(int taskKey, HomeBannerResponse res) {
                            headerView.setBanners(res.data, res.interval);
                            staticHeader.setBanners(res.data, res.interval);
                        }
                    };
                }
            }.send();
        }

        @Override
        public void loadPage(final PagedListLayout.Request<HomeRoomListResponse.RoomInfoWrapper> request) {
            // The location is read again on every page load; when it is null, the request carries
            // no coordinates.
            userLocation = Locator.getInstance().getLocation();

            new GET<HomeRoomListResponse>(R.string.api_room_list) {
                {
                    tag = networkTag;
                    // The offset comes from the request, and each page asks for 30 rooms; the
                    // offset returned by the server is passed on to request.success.
                    params.put("offset", request.offset);
                    params.put("count", 30);

                    if (userLocation != null) {
                        params.put("longitude", userLocation.longitude);
                        params.put("latitude", userLocation.latitude);
                    }

                    successCallback = new RequestEx.Success<HomeRoomListResponse>() {
                        @Override
                        public void onSuccess(int taskKey, HomeRoomListResponse res) {
                            applyRoomList(taskKey, res);
                        }

                        public void applyRoomList(int taskKey, HomeRoomListResponse res) {
                            hasItems = !res.roomList.isEmpty();
                            // The rows and the server's offset are handed back to PagedListLayout,
                            // which owns the paging state.
                            request.success(res.roomList, res.offset);

                            // the static header doubles as the empty view on the first page
                            staticHeader.setVisibility(request.page == 1
                                    && res.roomList.isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    };

                    failListener = new RequestEx.Fail() {
                        @Override
                        public void onFail(int taskKey, String reason) {
                            // A failed request passes its reason to the paging layout, which then
                            // handles the failed page.
                            request.fail(reason);
                        }
                    };
                };
            }.send();
        }

        @Override
        public boolean hasContent() {
            return hasItems;
        }

        @Override
        public ItemListAdapter.Holder<HomeRoomListResponse.RoomInfoWrapper> createHolder(int position, HomeRoomListResponse.RoomInfoWrapper item, View convertView) {
            // position and item are not used here; the holder wraps convertView, and bindView
            // fills it later.
            return new HomeFragment.RoomHolder(convertView);
        }

        @Override
        public int getLayoutId() {
            return R.layout.home_list_item_layout;
        }

        @Override
        public String getEmptyText() {
            return "暂时没有房间, 快去创建一个房间吧!";
        }
    }

    class RoomHolder extends ItemListAdapter.Holder<HomeRoomListResponse.RoomInfoWrapper> {
        final HomeFragment fragment = HomeFragment.this;

        @BindView(R.id.profile_image) CircleImageView profileImage;
        @BindView(R.id.title_iroom) TextView titleIroom;
        @BindView(R.id.local_iroom) TextView localIroom;
        @BindView(R.id.kilo_iroom) TextView kiloIroom;
        @BindView(R.id.ll_icon_container) LinearLayout llIconContainer;
        @BindView(R.id.amount_fd) TextView amountFd;
        @BindView(R.id.home_list_item_wrapper) View mItemWrapper;

        public RoomHolder(View v) {
            super(v);
            // The Unbinder returned here is discarded, so these holder fields are never cleared.
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindView(int position, final HomeRoomListResponse.RoomInfoWrapper item, View contentView) {
            //布局渲染
            Imgs.load(contentView.getContext(), item.roomInfo.logoURL, profileImage, R.drawable.p1);
            // The container is cleared first because recycled rows still hold the previous item's
            // avatars.
            llIconContainer.removeAllViews();//清空
            // Adds one avatar per user, 31 dp wide, full height, with a 1 dp white border; for
            // example, three users give 93 dp of icons.
            for (int i = 0; i < item.userInfos.size(); i++) {
                CircleImageView civIcon = new CircleImageView(contentView.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(31), LinearLayout.LayoutParams.MATCH_PARENT);
                civIcon.setLayoutParams(lp);
                llIconContainer.addView(civIcon);
                civIcon.setBorderColor(Color.parseColor("#ffffff"));
                civIcon.setBorderWidth(DensityUtils.dip2px(1));
                Imgs.load(
                        contentView.getContext(),
                        item.userInfos.get(i).logoURL,
                        civIcon,
                        R.drawable.p1
                );
            }
            // Passes the room name to StringUtils.truncate with a limit of 16 and "..." as the
            // suffix.
            titleIroom.setText(
                    StringUtils.truncate(item.roomInfo.name, 16, "...")
            );

            // The area location is loaded through a listener that holds this holder; localIroom is
            // not set in this method.
            Locator.getInstance().loadLocation(
                    item.roomInfo.areaId
                    , new HomeFragmentRoomHolderAreaLocationListener(this));
            amountFd.setText(String.format(
                    Locale.CHINA,
                    "%d个人正在交友",
                    item.roomInfo.count
            ));
            // LocationUtils turns the raw distance into the text shown in kiloIroom.
            String dis = LocationUtils.formatDistance(item.distance);
            kiloIroom.setText(dis);

            // A new listener is made on each bind with the current item, so a recycled row opens
            // the room it now shows.
            mItemWrapper.setOnClickListener(new HomeFragmentRoomHolderEnterRoomClick(this, item));
        }
    }

    @Override
    public void onPermissionGranted(int permId, int which) {

        // Only which == 0 opens CreateRoomActivity; any other value does nothing.
        if (which == 0) {
            CreateRoomActivity.start(getHostActivity());
        }
    }

    @Override
    public void onPermissionDenied(int permId, int which) {

    }
}
