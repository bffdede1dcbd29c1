/*
 * Lets the user name a new room, pick a location and create the room while a camera preview runs.
 * onCreate binds the views, fills the location from the locator, starts the presenter channel
 * preview in a SurfaceView and watches the name field. The create button is enabled only once the
 * name has at least four characters. Closing, back, creating and destroy each stop the preview,
 * and destroy does so only if the container still has a view. When the create request succeeds,
 * the activity records the room id, enters the room, posts CreateRoomEvent and finishes.
 */
package com.torleza.seeyou.ui.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.EventMgr;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.LoginMgr;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.VideoMgr;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.event.CreateRoomEvent;
import com.torleza.seeyou.model.response.CreateRoomResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.ui.location.LocatorDialog;
import com.torleza.seeyou.ui.location.SelectLocation;
import com.torleza.seeyou.uibase.ActivityEx;

public class CreateRoomActivity extends ActivityEx implements TextWatcher {
    @BindView(R.id.video_container)
    ViewGroup mVideoContainer;
    @BindView(R.id.text_location)
    TextView mTextLocation;
    @BindView(R.id.edit_room_name)
    EditText mEditRoomName;
    @BindView(R.id.btn_create)
    View mBtnCreate;
    /**
     * Current area choice: it starts from the locator and is replaced by the picker. It may stay
     * null, in which case the create request sends area_id 0.
     */
    Location location;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CreateRoomActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the camera preview is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_create_room);
        ButterKnife.bind(this);
        location = Locator.getInstance().getLocation();
        // The locator may return null, and the label then keeps the text from the layout.
        if (location != null) {
            mTextLocation.setText(location.toString());
        }
        startPreview();

        // From here on, every edit of the name goes through onTextChanged, which enables or
        // disables the create button.
        mEditRoomName.addTextChangedListener(this);

    }

    private void startPreview() {
        SurfaceView surface = VideoMgr.INSTANCE.createSurfaceView(this);
        // -1, -1 is MATCH_PARENT, so the preview fills the container; the same surface is handed
        // to the presenter channel.
        mVideoContainer.addView(surface, new RelativeLayout.LayoutParams(-1, -1));
        VideoMgr.INSTANCE.mPresenterVc.startPreview(surface);
    }

    private void stopPreview() {
        // Removing the surface is what onDestroy later checks to tell whether the preview has
        // already been stopped.
        mVideoContainer.removeAllViews();
        VideoMgr.INSTANCE.mPresenterVc.stopPreview();
    }

    @OnClick
    public void onBtnLensSwitchClick(View view) {
        VideoMgr.INSTANCE.switchCamera();
    }

    @OnClick
    public void onBtnClose(View view) {
        stopPreview();
        finish();
    }

    @OnClick
    public void onBtnPickLocation(View view) {
        LocatorDialog.show(this, new SelectLocation() {
            @Override
            public void onLocationSelected(Location location) {
                CreateRoomActivity.this.location = location;
                mTextLocation.setText(location.toString());
            }
        }, location == null ? Locator.getInstance().getLocation() : location);
    }

    @OnClick
    public void onBtnCreateRoom(View view) {
        // The preview is stopped before the request is built and sent.
        stopPreview();
        new POST<CreateRoomResponse>(R.string.api_room_create) {
            {
                params.put("name", mEditRoomName.getText());
                if (location != null) {
                    // The area id is the chosen location's code; with no location, the else branch
                    // sends 0.
                    params.put("area_id", location.code);
                } else {
                    params.put("area_id", 0);
                }
                successCallback = new RequestEx.Success<CreateRoomResponse>() {
                    @Override
                    public void onSuccess(int code, CreateRoomResponse data) {
                        // On success: store the room id, open the room, notify listeners, then
                        // close this screen.
                        LoginMgr.INSTANCE.setRoomId(data.roomId);
                        Room.enterRoom(CreateRoomActivity.this, data.roomId);
                        EventMgr.INSTANCE.post(new CreateRoomEvent());
                        CreateRoomActivity.this.finish();
                    }
                };
            }
        }.send();
    }

    @Override
    public void onBackPressed() {
        stopPreview();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // A child in the container means no exit path has stopped the preview yet, so stopPreview
        // is not called a second time.
        if (mVideoContainer.getChildCount() > 0) {
            stopPreview();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, "abc" (length 3) leaves the button disabled and "abcd" (length 4) enables
        // it; the length is read from the field, not from s.
        mBtnCreate.setEnabled(mEditRoomName.length() >= 4 ? true : false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick
    void on() {
        // Hides the soft keyboard when the background is tapped, using the name field's window
        // token to identify the window.
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mEditRoomName.getWindowToken(), 0);
    }

}
