/*
 * Edits the current room's settings and saves them in one request. onCreate fills the form from
 * the room info and resolves the stored area id to a Location asynchronously. LocatorDialog lets
 * the user pick another area. Both paths write the location field that save() reads. save()
 * validates the name length and the password, then sends one PUT with name, an optional area_id,
 * lock_status and an optional passwd. The screen closes only when the server accepts it.
 */
package com.torleza.seeyou.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.PUT;
import com.torleza.seeyou.ui.location.LocatorDialog;
import com.torleza.seeyou.ui.location.SelectLocation;
import com.torleza.seeyou.uibase.ToolbarActivityEx;

/**
 * Edits the current room's name and area, as CreateRoomActivity sets them, and its lock: a locked
 * room asks others for its 6-digit password (EnterRoomDialog). The room screen picks the change up
 * from the room-info push.
 */
public class RoomSettingActivity extends ToolbarActivityEx {
    EditText mEditRoomName;
    TextView mTextLocation;
    CheckBox mCheckLock;
    EditText mEditPassword;
    /**
     * Null until the area lookup returns a known area or the user picks one; area_id is sent only
     * when it is set.
     */
    Location location;
    /**
     * The lock state when the screen opened. It lets save() accept an empty password for a room
     * that was already locked.
     */
    boolean wasLocked;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RoomSettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_setting);
        setTitle("房间设置");
        mEditRoomName = (EditText) findViewById(R.id.room_setting_name);
        mTextLocation = (TextView) findViewById(R.id.room_setting_location);
        mCheckLock = (CheckBox) findViewById(R.id.room_setting_lock);
        mEditPassword = (EditText) findViewById(R.id.room_setting_password);

        // Only name, lockStatus and areaId are read from the room info. The password field starts
        // empty.
        RoomInfo info = Room.requireInstance().getRoomInfoCopy();
        mEditRoomName.setText(info.name);
        wasLocked = info.lockStatus == 1;
        mCheckLock.setChecked(wasLocked);
        Locator.getInstance().loadLocation(info.areaId, new ResultCall<Location>() {
            {
                resultCallback = new ResultCall.Result<Location>() {
                    @Override
                    public void onResult(Location value) {
                        // An area the location table does not know leaves the label as it is.
                        if (value != null) {
                            location = value;
                            mTextLocation.setText(value.toString());
                        }
                    }
                };
            }
        });
        mTextLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocatorDialog.show(RoomSettingActivity.this, new SelectLocation() {
                    @Override
                    public void onLocationSelected(Location selected) {
                        location = selected;
                        mTextLocation.setText(selected.toString());
                    }
                }, location == null ? Locator.getInstance().getLocation() : location);
            }
        });
        setRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Names shorter than 4 characters are refused, the same rule as creating a room; locking takes
     * a 6-digit password, which a room already locked may keep by leaving it empty.
     */
    void save() {
        // Counts the characters in the field, so "abc" (3) is refused and "abcd" passes.
        if (mEditRoomName.length() < 4) {
            Toast.makeText(this, "房间名称至少需要4个字", Toast.LENGTH_SHORT).show();
            return;
        }
        final boolean lock = mCheckLock.isChecked();
        final String password = mEditPassword.getText().toString();
        // Tracing the cases: locked with "123456" passes; newly locked with an empty password is
        // refused; already locked with an empty password passes; "12345" is always refused while
        // lock is checked.
        if (lock && password.length() != 6 && !(wasLocked && password.isEmpty())) {
            Toast.makeText(this, "请输入6位数字的房间密码", Toast.LENGTH_SHORT).show();
            return;
        }
        new PUT<ResponseEx>(R.string.interface_url_room_info, Room.requireInstance().getRoomId()) {
            {
                params.put("name", mEditRoomName.getText().toString());
                if (location != null) {
                    params.put("area_id", location.code);
                }
                // Unlocking sends 0 and never includes passwd.
                params.put("lock_status", lock ? 1 : 0);
                // An empty password is sent only for an already-locked room, and it is left out
                // here, so no passwd goes with it.
                if (lock && !password.isEmpty()) {
                    params.put("passwd", password);
                }
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        Toast.makeText(RoomSettingActivity.this, "房间信息已保存", Toast.LENGTH_SHORT).show();
                        // finish() runs only on success, so after a failure the form stays open
                        // with the user's input.
                        finish();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        Toast.makeText(RoomSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                };
            }
        }.send();
    }
}
