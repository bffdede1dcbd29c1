package com.torleza.seeyou.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
 * Edits the current room's name and area, as CreateRoomActivity sets them; the room screen picks
 * the change up from the room-info push.
 */
public class RoomSettingActivity extends ToolbarActivityEx {
    EditText mEditRoomName;
    TextView mTextLocation;
    Location location;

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

        RoomInfo info = Room.requireInstance().getRoomInfoCopy();
        mEditRoomName.setText(info.name);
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
     * Names shorter than 4 characters are refused, the same rule as creating a room.
     */
    void save() {
        if (mEditRoomName.length() < 4) {
            Toast.makeText(this, "房间名称至少需要4个字", Toast.LENGTH_SHORT).show();
            return;
        }
        new PUT<ResponseEx>(R.string.interface_url_room_info, Room.requireInstance().getRoomId()) {
            {
                params.put("name", mEditRoomName.getText().toString());
                if (location != null) {
                    params.put("area_id", location.code);
                }
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        Toast.makeText(RoomSettingActivity.this, "房间信息已保存", Toast.LENGTH_SHORT).show();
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
