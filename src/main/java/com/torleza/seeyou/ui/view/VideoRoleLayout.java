/*
 * Lays out the room's boy and girl guest tiles, the presenter video area and the to-be-presenter
 * button, and resizes the tiles when they are tapped. init inflates and binds the children, sizes
 * everything from the screen width, and posts a VideoHeightChangedEvent to run after layout; each
 * later updateSize does the same. The mode field records which tile is enlarged: setBoyMode and
 * setGirlMode enlarge a tile through applyMode, and a tap on the layout restores normal mode.
 * While the view is attached it is registered with EventMgr, so its on handlers add or remove
 * surface views, toggle the presenter button and stop presenter video before the user leaves the
 * room.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.VideoMgr;
import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.BeforeExitRoomEvent;
import com.torleza.seeyou.model.event.PresenterChangedEvent;
import com.torleza.seeyou.model.event.PresenterQuitEvent;
import com.torleza.seeyou.model.event.PresenterRemovedEvent;
import com.torleza.seeyou.model.event.UserLivingStatusChangedEvent;
import com.torleza.seeyou.model.event.VideoHeightChangedEvent;
import com.torleza.seeyou.model.event.VideoViewRequireToAttachEvent;
import com.torleza.seeyou.model.event.VideoViewRequireToDetachEvent;
import com.torleza.seeyou.ui.login.Login;

/**
 * 显示房间内嘉宾和主持人区域的控件
 */
public class VideoRoleLayout extends RelativeLayout {
	@BindView(R.id.boy_vl)
	GuestVideo mBoyVl;
	@BindView(R.id.girl_vl)
	GuestVideo mGirlVl;
	@BindView(R.id.presenter_video)
	ViewGroup mPresenterVideo;
	@BindView(R.id.to_be_presenter_button_vg)
	ViewGroup mTobePresenterVg;
	@BindView(R.id.guest_line)
	View mGuestLine;

	/**
	 * Screen width in pixels, read once in init; halfWidth and guestWidth are derived from it, so
	 * a width of 1080 gives 540 and 648.
	 */
	private int screenWidth;
	int halfWidth;
	private int guestWidth;

	private final int MODE_NORMAL = 0;
	private final int MODE_BOY = 1;
	private final int MODE_GIRL = 2;

	/**
	 * Holds one of MODE_NORMAL, MODE_BOY or MODE_GIRL.
	 */
	int mode = MODE_NORMAL;

	IVideoLayoutListener listener;

	public VideoRoleLayout(Context context) {
		super(context);
		init(context);
	}

	public VideoRoleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public VideoRoleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(final Context context) {
		// 大小
		View.inflate(context, R.layout.video_role_layout, this);
		// The unbinder is kept so that detaching can release the bindings and a later attach can
		// bind again.
		unbinder = ButterKnife.bind(this, this);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		halfWidth = screenWidth / 2;
		guestWidth = Math.round(screenWidth * 0.6f);
		updateSize(halfWidth, true);
		updateButtonMargin();
		mBoyVl.setFemale(false);
		mGirlVl.setFemale(true);
		// Posting defers the event until after the first layout pass, when the tiles report their
		// real heights instead of zero.
		post(new Runnable() {
			@Override
			public void run() {
				EventMgr.INSTANCE.post(new VideoHeightChangedEvent(mBoyVl.getHeight(), mGirlVl.getHeight(), getHalfVideoHeight(context)));
			}
		});
	}

	private Unbinder unbinder;

	/**
	 * width is the boy tile's width, and its height follows a 3:4 width-to-height ratio. The girl
	 * tile's height follows the same ratio, and the divider line is as tall as the larger tile.
	 * Only heights are set on the girl tile.
	 */
	private void updateSize(int width, boolean isNormal) {
		int height = Math.round(width * (4 / 3f));
		// boy
		LinearLayout.LayoutParams boyLayoutParams = (LinearLayout.LayoutParams) mBoyVl.getLayoutParams();
		boyLayoutParams.width = width;
		boyLayoutParams.height = height;
		mBoyVl.setLayoutParams(boyLayoutParams);

		LinearLayout.LayoutParams girlLayoutParams = (LinearLayout.LayoutParams) mGirlVl.getLayoutParams();
		// outside normal mode the girl's height follows the remaining width
		if (isNormal) {
			girlLayoutParams.height = height;
		} else {
			// On a 1080-pixel screen with width 432, the boy tile is 576 tall and the girl tile is
			// (1080 - 432) * 4/3 = 864.
			girlLayoutParams.height = Math.round((screenWidth - width) * (4 / 3f));
		}
		mGirlVl.setLayoutParams(girlLayoutParams);

		LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) mGuestLine.getLayoutParams();
		lineLayoutParams.height = Math.round((isNormal ? halfWidth : guestWidth) * (4 / 3f));
		mGuestLine.setLayoutParams(lineLayoutParams);
		// Measured heights are read in a posted runnable, after the new layout params have taken
		// effect.
		post(new Runnable() {
			@Override
			public void run() {
				EventMgr.INSTANCE.post(new VideoHeightChangedEvent(mBoyVl.getMeasuredHeight(), mGirlVl.getMeasuredHeight(), getHalfVideoHeight(getContext())));
			}
		});
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The first attach reuses the binding made in init; only an attach that follows a detach
		// binds again.
		if (unbinder == null) {
			unbinder = ButterKnife.bind(this, this);
		}
		EventMgr.INSTANCE.register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
		EventMgr.INSTANCE.unregister(this);
		super.onDetachedFromWindow();
	}

	@Observer("嘉宾的直播状态发生改变，更新位置大小")
	void on(UserLivingStatusChangedEvent event) {
		// Only a change to livingStatus 1 enlarges the matching tile; any other status leaves the
		// layout unchanged.
		if (event.user.livingStatus == 1) {
			if (Room.isFemale(event.user.sex)) {
				setGirlMode();
			} else {
				setBoyMode();
			}
		}
	}

	@Observer("主持人变更，更新我来主持按钮")
	public void on(PresenterChangedEvent event) {
		hideToBePresenterButton();
	}

	@Observer("主持人下麦，更新我来主持按钮")
	public void on(PresenterQuitEvent event) {
		showToBePresenterButton();
	}

	@Observer("移除主持人，更新我来主持按钮")
	public void on(PresenterRemovedEvent event) {
		showToBePresenterButton();
	}

	@Observer("退出房间前清理主持人视频")
	void on(BeforeExitRoomEvent event) {
		// 必须在房间内
		if (!Room.isInRoom()) return;

		// Whether the presenter controller is broadcasting decides which stop call is needed;
		// exactly one of them runs.
		mPresenterVideo.removeAllViews();
		if (VideoMgr.INSTANCE.mPresenterVc.isBroadcasting()) {
			VideoMgr.INSTANCE.mPresenterVc.stopBroadcasting();
		} else {
			VideoMgr.INSTANCE.mPresenterVc.stopPlaying();
		}
	}

	public void setVideoLayoutChangeListener(IVideoLayoutListener listener){
		this.listener = listener;
	}

	public void hideToBePresenterButton() {
		mTobePresenterVg.setVisibility(GONE);
	}

	public void showToBePresenterButton() {
		mTobePresenterVg.setVisibility(VISIBLE);
	}

	/**
	 * 根据性别获取嘉宾视频控件
	 */
	public ViewGroup getGuestVideo(boolean isGirl) {
		return isGirl ? mGirlVl : mBoyVl;
	}

	/**
	 * 获取一半视频的高度
	 */
	public static int getHalfVideoHeight(Context context) {
		// The integer division happens before the float scaling, so an odd width loses its half
		// pixel: 1080 gives 540 * 4/3 = 720, and 1081 also gives 720.
		return Math.round(context.getResources().getDisplayMetrics().widthPixels / 2 * (4 / 3f));
	}

	/**
	 * Returns the enlarged tile size as {width, height}: 60% of the screen width, then 4/3 of
	 * that. For example, 1080 gives {648, 864}.
	 */
	public static int[] getVideoSize(Context context) {
		int[] size = new int[2];
		size[0] = Math.round(context.getResources().getDisplayMetrics().widthPixels * 0.6f);
		size[1] = Math.round(size[0] * (4 / 3f));
		return size;
	}

	public void resetVideo(){
		// A male user resets the girl tile; any other user resets the boy tile.
		if (LoginMgr.INSTANCE.isMale()) {
			mGirlVl.getHolder().reset();
		} else {
			mBoyVl.getHolder().reset();
		}
	}
	/**
	 * 根据位置更新嘉宾View显示
	 */
	public void updateGuest(int position, RoomUserInfo userInfo) {
		// Positions GIRL and BOY are the girl and boy seats; any other position is ignored.
		if (position == RoomActor.GIRL) {
			mGirlVl.getHolder().showUser(userInfo);
		} else if (position == RoomActor.BOY) {
			mBoyVl.getHolder().showUser(userInfo);
		}
	}

	/**
	 * 根据位置清理嘉宾View
	 */
	public void clearGuest(int position, RoomUserInfo userInfo) {
		// As in updateGuest, positions other than GIRL and BOY are ignored.
		if (position == RoomActor.GIRL) {
			mGirlVl.getHolder().removeUser(userInfo);
		} else if (position == RoomActor.BOY) {
			mBoyVl.getHolder().removeUser(userInfo);
		}
	}

	/**
	 * 按钮底边距设为半个视频的高度
	 */
	public void updateButtonMargin() {
		LayoutParams params = (LayoutParams) mTobePresenterVg.getLayoutParams();
		// Lifts the button above the tiles by half a video height, which is the tile height in
		// normal mode.
		params.bottomMargin = getHalfVideoHeight(getContext());
		mTobePresenterVg.setLayoutParams(params);
	}

	@OnClick(R.id.to_be_presenter_button)
	void tobePresenterButtonClick() {
		// The role check runs only after login completes, inside this callback.
		Login.startLoginThen(new Runnable() {
			@Override
			public void run() {
				// PRESENTER and AUDIENCE may request hosting; BOY and GIRL are queued guests and are refused;
				// other roles do nothing.
				switch (Room.requireInstance().getMyRole()) {
				case RoomActor.PRESENTER:
				case RoomActor.AUDIENCE:
					// Owners bypass the seat lock; the request is dropped without feedback if no
					// listener is set.
					if (Room.requireInstance().isOwner()) {
						if(listener != null){
							listener.onPresenterRequest();
						}
					} else if (Room.requireInstance().isPresenterSeatLocked()) {
						Toast.makeText(getContext(), "主持位已被房主上锁，暂时无法成为主持", Toast.LENGTH_SHORT).show();
					} else {
						if(listener != null){
							listener.onPresenterRequest();
						}
					}
					break;
				// 嘉宾上麦排序
				case RoomActor.BOY:
				case RoomActor.GIRL:
					Toast.makeText(getContext(), "队列中嘉宾必须先离开队列才能成为主持", Toast.LENGTH_SHORT).show();
					break;
				}
			}
		});
	}


	/**
	 * isNormal chooses whose width is passed in: true means the boy's width, and false means the
	 * girl's, which is turned into the boy's by subtracting it from the screen width. updateSize
	 * is told the layout is normal only when the boy tile ends up at halfWidth. For example, girl
	 * mode with guestWidth 648 on a 1080-pixel screen gives the boy a width of 432.
	 */
	void applyMode(boolean isNormal, int width) {
		if (isNormal) {
			updateSize(width, width == halfWidth);
		} else {
			int mWidth = screenWidth - width;
			updateSize(mWidth, mWidth == halfWidth);
		}
		// 再次点击恢复原状
		if (mode != MODE_NORMAL) {
			// While a tile is enlarged, any tap on the layout returns to normal mode at halfWidth;
			// that call comes back here in MODE_NORMAL and turns clicking off.
			setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mode != MODE_NORMAL) {
						mode = MODE_NORMAL;
						applyMode(true, halfWidth);
					}
				}
			});
		} else {
			setClickable(false);
		}
		// Only the enlarged tile shows its toolbar mode.
		mBoyVl.setToolbarMode(mode == MODE_BOY);
		mGirlVl.setToolbarMode(mode == MODE_GIRL);
	}

	@OnClick(R.id.boy_vl)
	void setBoyMode() {
		// Repeating the current mode does nothing, so tapping an already enlarged tile does not
		// lay it out again.
		if (mode != MODE_BOY) {
			mode = MODE_BOY;
			applyMode(true, guestWidth);
		}
	}

	@OnClick(R.id.girl_vl)
	void setGirlMode() {
		if (mode != MODE_GIRL) {
			mode = MODE_GIRL;
			applyMode(false, guestWidth);
		}
	}

	@Observer("创建和显示主播预览视频")
	void on(VideoViewRequireToAttachEvent event) {
		// Only events tagged broadcasting_video are handled; a null tag is skipped before equals
		// is called.
		if (event.tag == null || !event.tag.equals("broadcasting_video")) {
			return;
		}
		// 创建SurfaceView
		SurfaceView view = VideoMgr.INSTANCE.createSurfaceView(getContext());
		// Each event creates a new surface view and binds it to the controller for the role's
		// slot.
		switch (event.role) {
		case RoomActor.PRESENTER:
			mPresenterVideo.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			VideoMgr.INSTANCE.mPresenterVc.bindSurfaceView(view);
			break;
		case RoomActor.GIRL:
			mGirlVl.addGuestVideo(view);
			VideoMgr.INSTANCE.mGirlVc.bindSurfaceView(view);
			break;
		// Every role other than PRESENTER and GIRL is placed in the boy tile.
		default:
			mBoyVl.addGuestVideo(view);
			VideoMgr.INSTANCE.mBoyVc.bindSurfaceView(view);
			break;
		}
	}

	@Observer("移除主播预览视频")
	void on(VideoViewRequireToDetachEvent event) {
		if (event.tag == null || !event.tag.equals("broadcasting_video")) {
			return;
		}
		// Uses the same role mapping as the attach handler, so a view is removed from the slot it
		// was added to.
		switch (event.role) {
		case RoomActor.PRESENTER:
			mPresenterVideo.removeAllViews();
			break;
		case RoomActor.GIRL:
			mGirlVl.clearGuestVideo();
			break;
		default:
			mBoyVl.clearGuestVideo();
			break;
		}
	}

	/**
	 * Receives the to-be-presenter request once login and the role and seat-lock checks allow it.
	 */
	public interface IVideoLayoutListener{
		void onPresenterRequest();
	}
}
