/*
 * Shows a translucent dialog with no title bar that previews the current user's camera and lets
 * them take the presenter role in the current room. When the view is created, the dialog enters
 * preview mode and asks the presenter video channel for a view tagged be_presenter_video. The
 * attach and detach event handlers then add a SurfaceView to the bound container, or clear it,
 * when an event with that tag arrives. Confirming stops the video, switches to presenter mode and
 * then posts the room id to the presenter API. Any other way of closing stops the video and leaves
 * preview mode in onDismiss, and the executed flag tells onDismiss which path was taken.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.annotation.Observer;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.VideoMgr;
import com.torleza.seeyou.model.event.VideoViewRequireToAttachEvent;
import com.torleza.seeyou.model.event.VideoViewRequireToDetachEvent;
import com.torleza.seeyou.model.response.BecomePresenterResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.uibase.DialogFragmentEx;

public class BePresenterDialog extends DialogFragmentEx {

    @BindView(R.id.preview_container)
    ViewGroup mPreviewContainer;
    private Unbinder binder;
    /**
     * Set only by execute, before it calls dismiss, so that onDismiss does not exit preview mode
     * while presenter mode is being switched on.
     */
    private boolean executed;

    public static void show(FragmentActivity activity) {
        // The fragment transaction is tagged with the class's simple name.
        new BePresenterDialog().show(activity.getSupportFragmentManager(), BePresenterDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_be_presenter, container, false);
        // The Unbinder is kept for onDestroyView; the bound field and click handlers are live only
        // between these two calls.
        binder = ButterKnife.bind(BePresenterDialog.this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding and once the dialog hears events, because the attach event handler
        // writes into mPreviewContainer.
        startPreview();
    }

    @Observer("创建和显示主持人预览视频")
    void on(VideoViewRequireToAttachEvent event){
        // Events without a tag are ignored, and others must match the tag sent in startPreview, so
        // views requested for other screens are left alone.
        if (event.tag == null) {
            return;
        }
        if (event.tag.equals("be_presenter_video")) {
            SurfaceView surface = VideoMgr.INSTANCE.createSurfaceView(getContext());
            // -1 is MATCH_PARENT for both sides, so the surface fills the container before it is
            // handed to the presenter channel.
            mPreviewContainer.addView(surface, new RelativeLayout.LayoutParams(-1, -1));
            VideoMgr.INSTANCE.mPresenterVc.setVideoView(surface);
        }
    }

    @Observer("移除主持人预览视频")
    void on(VideoViewRequireToDetachEvent event){
        if (event.tag == null) {
            return;
        }
        if (event.tag.equals("be_presenter_video")) {
            // This clears every child of the container, not only the surface added by the attach
            // handler.
            mPreviewContainer.removeAllViews();
        }
    }


    private void startPreview() {
        // Preview mode is entered before the view is requested, and the tag string must match the
        // one checked in both event handlers.
        VideoMgr.INSTANCE.enterPreviewMode();
        VideoMgr.INSTANCE.mPresenterVc.requireVideoView(LoginMgr.INSTANCE.getUid(), "be_presenter_video");
    }

    @OnClick
    public void changeCamera() {
        VideoMgr.INSTANCE.switchCamera();
    }

    @OnClick
    public void execute() {
        executed=true;
        // The application context is taken now, while getActivity is still set, because the
        // failure toast may run after dismiss has detached the dialog.
        final Context appContext = getActivity().getApplicationContext();
        VideoMgr.INSTANCE.mPresenterVc.stopVideo();
        // The POST is built only inside this callback, so it runs after presenter mode is set; on
        // failure the server message is shown as a toast.
        VideoMgr.INSTANCE.setPresenterMode(true, new Runnable() {
            @Override
            public void run() {
                new POST<BecomePresenterResponse>(R.string.api_room_presenter, Room.requireInstance().getRoomId()) {
                    {
                        failListener = new RequestEx.Fail() {
                            @Override
                            public void onFail(int code, String msg) {
                                Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        };
                    }
                }.send();

            }
        });
        // executed is already true here, so the onDismiss that this triggers skips stopping the
        // video and exiting preview mode.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

        if(!executed){
            // 不是执行主持人的话
            VideoMgr.INSTANCE.mPresenterVc.stopVideo();
            VideoMgr.INSTANCE.exitPreviewMode();
        }

        super.onDismiss(dialogInterface);
    }

    @OnClick
    public void closeDialog() {
        BePresenterDialog.this.dismiss();
    }

    @Override
    public void onDestroyView() {
        // binder comes from onCreateView; unbinding nulls mPreviewContainer and removes the button
        // listeners before the base class tears the view down.
        binder.unbind();
        super.onDestroyView();
    }
}
