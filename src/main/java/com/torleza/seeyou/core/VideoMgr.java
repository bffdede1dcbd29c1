package com.torleza.seeyou.core;

import android.content.Context;
import android.view.SurfaceView;

import com.torleza.seeyou.model.constant.RoomActor;
import com.torleza.seeyou.model.domain.RoomUserInfo;
import com.torleza.seeyou.model.event.FirstRemoteVideoDecodedEvent;
import com.torleza.seeyou.model.event.LeavedChannelEvent;
import com.torleza.seeyou.model.event.VideoViewRequireToAttachEvent;
import com.torleza.seeyou.model.event.VideoViewRequireToDetachEvent;
import com.torleza.seeyou.model.event.joinedChannelEvent;

import standin.video.LiveVideoEngine;

/**
 * The room's live video: one channel per room (named by the room id), the presenter's seat and the
 * two guest seats. A seat's controller asks the screen for a view through
 * VideoViewRequireToAttachEvent and shows the local camera or a remote user's video in the view
 * the screen hands back.
 */
public enum VideoMgr {

    INSTANCE;

    public final VideoController mPresenterVc = new VideoController(4);
    public final GuestVideoController mBoyVc = new GuestVideoController(RoomActor.BOY);
    public final GuestVideoController mGirlVc = new GuestVideoController(RoomActor.GIRL);

    /**
     * The seat this device publishes on, or null while it only watches.
     */
    VideoController mPublisher;

    final LiveVideoEngine engine = new LiveVideoEngine(new LiveVideoEngine.EventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, long uid) {
            // The engine's callbacks are only forwarded as events; listeners do the work.
            EventMgr.INSTANCE.post(new joinedChannelEvent(channel, uid));
        }

        @Override
        public void onLeaveChannel() {
            EventMgr.INSTANCE.post(new LeavedChannelEvent());
        }

        @Override
        public void onFirstRemoteVideoDecoded(long uid) {
            EventMgr.INSTANCE.post(new FirstRemoteVideoDecodedEvent(uid));
        }
    });

    public SurfaceView createSurfaceView(Context context) {
        return engine.createRendererView(context);
    }

    /**
     * Joins the room's channel as a broadcaster: the presenter on the presenter's seat, a guest on
     * the seat of the queue they head.
     */
    public void joinChannel(long roomId, long uid, boolean presenter) {
        // seatOf returns null for a role without a seat, so mPublisher can stay null here even
        // though the client role is broadcaster.
        mPublisher = presenter ? mPresenterVc : seatOf(Room.requireInstance().getMyRole());
        engine.setClientRole(true);
        // The channel is the room id in decimal, e.g. room 1024 joins channel "1024".
        engine.joinChannel(String.valueOf(roomId), uid);
    }

    public void joinChannelAsAudience(long roomId, long uid) {
        mPublisher = null;
        engine.setClientRole(false);
        engine.joinChannel(String.valueOf(roomId), uid);
    }

    public void enableVideo() {
        engine.enableVideo();
    }

    /**
     * Takes the seat back from the room after joining: the role may have changed meanwhile, and
     * every view is dropped so the screen attaches them again.
     */
    public void refresh() {
        // The role is read again, so a user who lost their seat goes back to being a watcher
        // (client role false).
        mPublisher = seatOf(Room.requireInstance().getMyRole());
        engine.setClientRole(mPublisher != null);
        // Every seat posts its detach event here, so each screen must attach its view again.
        releaseVideoViews();
    }

    public void enterPreviewMode() {
        engine.startPreview();
    }

    /**
     * The camera stays on while this device publishes.
     */
    public void exitPreviewMode() {
        if (mPublisher == null) {
            engine.stopPreview();
        }
    }

    public void switchCamera() {
        engine.switchCamera();
    }

    /**
     * Makes this device the presenter's publisher (or a watcher again), then runs then.
     */
    public void setPresenterMode(boolean presenter, Runnable then) {
        if (presenter) {
            publish(true, then);
        } else {
            // This clears mPublisher only if the presenter's seat is the publisher, and always
            // stops the preview.
            quitBroadcasting(true);
            then.run();
        }
    }

    /**
     * Starts publishing on the presenter's seat, or on the guest seat this user heads, then runs
     * then.
     */
    public void publish(boolean presenter, Runnable then) {
        mPublisher = presenter ? mPresenterVc : seatOf(Room.requireInstance().getMyRole());
        engine.setClientRole(true);
        engine.muteLocalAudioStream(false);
        engine.muteLocalVideoStream(false);
        then.run();
    }

    /**
     * Stops publishing: from the presenter's seat, or from the guest seat this device publishes on.
     */
    public void quitBroadcasting(boolean presenter) {
        if (presenter) {
            // Only the presenter's seat is stopped, whoever holds mPublisher.
            mPresenterVc.stopBroadcasting();
        } else if (mPublisher instanceof GuestVideoController) {
            ((GuestVideoController) mPublisher).stopPublishing();
        }
        // Unlike exitPreviewMode, this turns the camera off even while a seat still publishes.
        engine.stopPreview();
    }

    public void applyAudioAndVideo(VideoController vc, RoomUserInfo user) {
        engine.muteLocalAudioStream(false);
        engine.muteLocalVideoStream(false);
        // The "broadcasting_video" tag names the screen that is asked to supply the view.
        vc.startLocalVideo(user.uid, "broadcasting_video");
    }

    public void applyAudioOnly(VideoController vc, RoomUserInfo user) {
        engine.muteLocalAudioStream(false);
        // Audio still goes out. Only the outgoing video is muted and the seat's view is given
        // back.
        engine.muteLocalVideoStream(true);
        vc.stopVideo();
    }

    public void applyVideoOnly(VideoController vc, RoomUserInfo user) {
        engine.muteLocalAudioStream(true);
        engine.muteLocalVideoStream(false);
        vc.startLocalVideo(user.uid, "broadcasting_video");
    }

    public void applyNoAudioNoVideo(VideoController vc, RoomUserInfo user) {
        engine.muteLocalAudioStream(true);
        engine.muteLocalVideoStream(true);
        vc.stopVideo();
    }

    public void releaseVideoViews() {
        mPresenterVc.stopVideo();
        mBoyVc.stopVideo();
        mGirlVc.stopVideo();
    }

    public void resetChannelState() {
        mPublisher = null;
        // Both streams are left unmuted, so the next publish or apply call starts from audio and
        // video on.
        engine.setClientRole(false);
        engine.muteLocalAudioStream(false);
        engine.muteLocalVideoStream(false);
    }

    /**
     * Leaves the channel on leaving the room; the camera is turned off.
     */
    public void release() {
        // Views are handed back and the role reset before the channel is left, so no seat keeps a
        // view of a channel that is gone.
        releaseVideoViews();
        resetChannelState();
        engine.stopPreview();
        engine.leaveChannel();
    }

    VideoController seatOf(int role) {
        switch (role) {
            case RoomActor.PRESENTER:
                return mPresenterVc;
            case RoomActor.BOY:
                return mBoyVc;
            case RoomActor.GIRL:
                return mGirlVc;
            default:
                // Any other role has no seat and counts as a watcher.
                return null;
        }
    }

    /**
     * One seat's video. The view is asked for with a tag that names the screen showing it, and is
     * shown as the local camera or as the remote user's video.
     */
    public static class VideoController {
        final int role;
        long uid;
        /**
         * The remote stream id used by setupRemoteVideo; it is only meaningful while local is
         * false.
         */
        long vid;
        boolean local;
        /**
         * Non-null from the attach request until the view is given back; stopVideo uses it to post
         * exactly one detach.
         */
        String tag;
        SurfaceView view;

        VideoController(int role) {
            this.role = role;
        }

        /**
         * Asks the screen named by tag for a view for uid, once the view asked for before has been
         * taken back.
         */
        public void requireVideoView(long uid, String tag) {
            // The old view is dropped before uid and tag change, so its detach event carries the
            // old uid and tag.
            stopVideo();
            this.uid = uid;
            this.tag = tag;
            EventMgr.INSTANCE.post(new VideoViewRequireToAttachEvent(uid, role, tag));
        }

        /**
         * A camera preview shown in view.
         */
        public void setVideoView(SurfaceView view) {
            // A view handed in this way is always shown as the local camera, whatever was set
            // before.
            local = true;
            bindSurfaceView(view);
        }

        public void bindSurfaceView(SurfaceView view) {
            this.view = view;
            if (local) {
                INSTANCE.engine.setupLocalVideo(view);
            } else {
                // The remote stream shown is the vid last given to startRemoteVideo.
                INSTANCE.engine.setupRemoteVideo(view, vid);
            }
        }

        /**
         * A camera preview outside any room.
         */
        public void startPreview(SurfaceView view) {
            setVideoView(view);
            INSTANCE.enterPreviewMode();
        }

        public void stopPreview() {
            INSTANCE.exitPreviewMode();
            // The tag is left as it is here, so a later stopVideo still posts its detach.
            INSTANCE.engine.setupLocalVideo(null);
            view = null;
        }

        public void startLocalVideo(long uid, String tag) {
            // stopVideo reads local to decide which view to drop, so it must run before local
            // changes. The stopVideo inside requireVideoView then finds nothing to drop.
            stopVideo();
            local = true;
            requireVideoView(uid, tag);
        }

        public void startRemoteVideo(long uid, long vid, String tag) {
            stopVideo();
            local = false;
            // vid is set only after stopVideo, so the old remote view is detached under the old
            // vid.
            this.vid = vid;
            requireVideoView(uid, tag);
        }

        /**
         * Gives back the view; what this device sends goes on.
         */
        public void stopVideo() {
            if (view != null) {
                if (local) {
                    INSTANCE.engine.setupLocalVideo(null);
                } else {
                    INSTANCE.engine.setupRemoteVideo(null, vid);
                }
                view = null;
            }
            if (tag != null) {
                String oldTag = tag;
                // Cleared before posting, so a listener that calls back into this controller
                // cannot post a second detach.
                tag = null;
                EventMgr.INSTANCE.post(new VideoViewRequireToDetachEvent(uid, role, oldTag));
            }
        }

        public boolean isBroadcasting() {
            return INSTANCE.mPublisher == this;
        }

        public void stopBroadcasting() {
            // The view is always given back; the client role is dropped only if this seat is the
            // publisher.
            stopVideo();
            if (isBroadcasting()) {
                INSTANCE.mPublisher = null;
                INSTANCE.engine.setClientRole(false);
            }
        }

        public void stopPlaying() {
            stopVideo();
        }
    }

    public static class GuestVideoController extends VideoController {

        GuestVideoController(int role) {
            super(role);
        }

        public boolean isPublishing() {
            // Same as isBroadcasting: true only while this seat is the device's publisher.
            return isBroadcasting();
        }

        public void stopPublishing() {
            stopBroadcasting();
        }
    }
}
