// Stand-in for the live-video engine (a native SDK with its own media servers) that the app's
// core.VideoMgr drives: no registry serves it and its native part can't run here. It keeps the
// channel, role, camera and mute state in memory, calls no network service, and draws each
// user's video as one solid colour with the user id on it.
package standin.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

/**
 * One engine per process. Events reach the {@link EventHandler} on the main thread, after the
 * call that caused them has returned. Remote users are known only as the app hands their ids to
 * {@link #setupRemoteVideo}: the first time an id is set up while in a channel, its first frame is
 * reported as decoded.
 */
public class LiveVideoEngine {

    public interface EventHandler {
        void onJoinChannelSuccess(String channel, long uid);

        void onLeaveChannel();

        void onFirstRemoteVideoDecoded(long uid);
    }

    private final EventHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<Long> decodedUids = new HashSet<>();

    private String channel;
    private long localUid;
    private boolean broadcaster;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private VideoView localView;

    public LiveVideoEngine(EventHandler handler) {
        this.handler = handler;
    }

    /** A view that shows one user's video once it is set up as a local or remote canvas. */
    public SurfaceView createRendererView(Context context) {
        return new VideoView(context);
    }

    public void enableVideo() {
        videoEnabled = true;
        refreshLocalView();
    }

    public void setClientRole(boolean broadcaster) {
        this.broadcaster = broadcaster;
        refreshLocalView();
    }

    /** Joins the channel; a uid of 0 lets the engine pick one. Joining while in a channel is ignored. */
    public void joinChannel(final String channelName, long uid) {
        if (channel != null) {
            return;
        }
        channel = channelName;
        localUid = uid != 0 ? uid : new Random().nextInt(Integer.MAX_VALUE - 1) + 1;
        refreshLocalView();
        final long joinedUid = localUid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, joinedUid);
            }
        });
    }

    /** Leaves the channel, if in one; remote users are forgotten. */
    public void leaveChannel() {
        if (channel == null) {
            return;
        }
        channel = null;
        localUid = 0;
        decodedUids.clear();
        refreshLocalView();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel();
            }
        });
    }

    public void startPreview() {
        previewing = true;
        refreshLocalView();
    }

    public void stopPreview() {
        previewing = false;
        refreshLocalView();
    }

    /** Shows the local camera in the view; null detaches the view shown before. */
    public void setupLocalVideo(SurfaceView view) {
        if (localView != null && localView != view) {
            localView.show(false, 0, null);
        }
        localView = (VideoView) view;
        refreshLocalView();
    }

    /** Shows the remote user's video in the view, or nothing when view is null. */
    public void setupRemoteVideo(SurfaceView view, final long uid) {
        boolean inChannel = channel != null && uid != 0;
        if (view != null) {
            ((VideoView) view).show(inChannel && videoEnabled, uid, null);
        }
        if (view != null && inChannel && decodedUids.add(uid)) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFirstRemoteVideoDecoded(uid);
                }
            });
        }
    }

    public void muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        refreshLocalView();
    }

    public void muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        refreshLocalView();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        refreshLocalView();
    }

    /** The camera shows in the local view while previewing, or while sending video in a channel. */
    private void refreshLocalView() {
        if (localView == null) {
            return;
        }
        boolean cameraOn = previewing || (channel != null && broadcaster && videoEnabled);
        String label = (frontCamera ? "front" : "back") + (localAudioMuted ? ", mic off" : "")
                + (localVideoMuted ? ", video off" : "");
        localView.show(cameraOn, localUid, label);
    }

    /** One solid colour with the user id (and, for the local camera, its state) drawn on it. */
    static class VideoView extends SurfaceView {
        private static final int VIDEO_COLOR = Color.rgb(0x30, 0x3a, 0x4a);

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private boolean streaming;
        private long uid;
        private String label;

        VideoView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        }

        void show(boolean streaming, long uid, String label) {
            this.streaming = streaming;
            this.uid = uid;
            this.label = label;
            setBackgroundColor(streaming ? VIDEO_COLOR : Color.BLACK);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!streaming) {
                return;
            }
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;
            canvas.drawText(uid != 0 ? String.valueOf(uid) : "local", x, y, paint);
            if (label != null) {
                canvas.drawText(label, x, y + paint.getTextSize() * 1.5f, paint);
            }
        }
    }
}
