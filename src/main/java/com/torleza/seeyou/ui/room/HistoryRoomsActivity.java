/*
 * Shows the rooms the user has recently visited as a paged list with swipe-to-delete. Each page is
 * fetched from the server and saved to the local history table. If the request fails, the error is
 * shown in a toast and the page is filled from that table instead. Swiping a row offers a delete
 * action that removes the record on the server and then, on success, from the list and the local
 * table. Tapping a row enters that room.
 */
package com.torleza.seeyou.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.core.Room;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.database.HistoryRoomsTable;
import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.domain.RoomInfo;
import com.torleza.seeyou.model.response.RoomRecordListResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.DELETE;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.ui.view.PagedListLayout;
import com.torleza.seeyou.uibase.ToolbarActivityEx;
import com.torleza.seeyou.utils.DensityUtils;

import java.util.List;
import java.util.Locale;

/** 房间访问记录
 */
public class HistoryRoomsActivity extends ToolbarActivityEx {
    /**
     * Bound in onCreate and set to null again in onDestroy.
     */
    @BindView(R.id.list) PagedListLayout mList;
    RoomRecordAdapter adapter;
    /**
     * The local store of visit records: written after each successful page load, read when a load
     * fails, and cleared of a room after a successful delete.
     */
    HistoryRoomsTable historyTable;
    Unbinder unbinder;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, HistoryRoomsActivity.class));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rooms_history);
        // Binding must follow setContentView, or the list id cannot be found.
        unbinder = ButterKnife.bind(this);
        setTitle("最近访问");
        // Assigned before the adapter is attached, since the adapter's load and delete callbacks
        // use it.
        historyTable = SQLiteMgr.getInstance().getHistoryRoomsTable();
        adapter = new RoomRecordAdapter();
        mList.setAdapter(adapter);
    }

    @Override protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Holds the views of one row; createRecordHolder builds it from a row view, and bindView
     * refills it for each item shown in that row.
     */
    class RecordHolder extends ItemListAdapter.Holder {
        @BindView(R.id.room_name) TextView mRoomName;
        @BindView(R.id.room_location) TextView mRoomLocation;
        @BindView(R.id.room_id) TextView mRoomId;
        @BindView(R.id.room_count) TextView mRoomCount;
        @BindView(R.id.room_lock_flag) View mRoomLockFlag;

        @Override public void bindView(int posi, Object item, View convertView) {
            // Casts the item, so the adapter's data must hold RoomInfo objects.
            bindRecord(posi, (RoomInfo) item, convertView);
        }

        RecordHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public void bindRecord(int posi, RoomInfo info, View convertView) {
            mRoomName.setText(info.name);
            // The location is looked up by area id, and the text is set from the Location the
            // result callback receives, not in this call.
            Locator.getInstance().loadLocation(info.areaId, new ResultCall<Location>() {
                {
                    resultCallback = new Result() {
                        @Override public void onResult(Object result) {
                            showLocation((Location) result);
                        }

                        void showLocation(Location loc) {
                            mRoomLocation.setText(loc.toString());
                        }
                    };
                }
            });
            // Locale.CHINA fixes the number format, e.g. roomId 1024 shows as 房间ID: 1024.
            mRoomId.setText(String.format(Locale.CHINA, "房间ID: %d", info.roomId));
            mRoomCount.setText(String.valueOf(info.count));
            // Only lockStatus 1 shows the flag; INVISIBLE keeps its space, so rows for unlocked
            // rooms keep the same layout.
            mRoomLockFlag.setVisibility(info.lockStatus == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    class RoomRecordAdapter extends PagedListLayout.Adapter {
        @Override public ItemListAdapter.Holder createHolder(int posi, Object item, View convertView) {
            return createRecordHolder(posi, (RoomInfo) item, convertView);
        }

        @Override protected boolean isPagingEnabled() {
            return true;
        }

        @Override public String getEmptyText() {
            return "你还没有访问过任何房间哟";
        }

        @Override public int getLayoutId() {
            return R.layout.item_history_rooms;
        }

        @Override public void setupListView(ListView actualViewList) {
            // The cast requires the layout's list to be a SwipeMenuListView; any other ListView
            // throws ClassCastException here.
            SwipeMenuListView listView = (SwipeMenuListView) actualViewList;
            SwipeMenuCreator creator = new SwipeMenuCreator() {
                // Each row gets exactly one menu item, so the index passed to onMenuItemClick is
                // always 0 and is not read.
                @Override public void create(SwipeMenu menu) {
                    SwipeMenuItem item = new SwipeMenuItem(HistoryRoomsActivity.this) {
                        {
                            setBackground(R.color.red);
                            setTitleColor(0xffffffff);
                            setTitle("删除");
                            setTitleSize(14);
                            // Width is set in pixels, converted from 60dp.
                            setWidth(DensityUtils.dip2px(60.0F));
                        }
                    };
                    menu.addMenuItem(item);
                }
            };
            listView.setMenuCreator(creator);
            listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(int posi, SwipeMenu menu, int index) {
                    // The swiped row's position indexes adapter.data to find its record.
                    final RoomInfo info = (RoomInfo) adapter.data.get(posi);

                    // The request carries the room id, and the list and local table change only in
                    // its success callback, so a failed delete leaves the row in place.
                    new DELETE<ResponseEx>(R.string.delete_room_history, info.roomId) {
                        {
                            successCallback = new RequestEx.Success() {
                                @Override public void onSuccess(int tag, Object resp) {
                                    onDeleted(tag, (ResponseEx) resp);
                                }

                                void onDeleted(int tag, ResponseEx resp) {
                                    // The contains check skips removal if the record already left
                                    // the list, e.g. when the same row was deleted twice before
                                    // the first response arrived.
                                    if (adapter.data.contains(info)) {
                                        adapter.data.remove(info);
                                        mList.notifyDataSetChanged();
                                        historyTable.removeFromRecord(info.roomId);
                                    }
                                }
                            };
                        }
                    }.send();

                    // Returning false lets the swipe menu close after the click.
                    return false;
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    RoomInfo info = (RoomInfo) adapter.data.get(position);
                    // Enters the room by the id of the tapped record.
                    Room.enterRoom(HistoryRoomsActivity.this, info.roomId);
                }
            });
        }

        public ItemListAdapter.Holder<RoomInfo> createRecordHolder(int posi, RoomInfo item, View convertView) {
            // Only the row view is needed; the position and item are filled in later through
            // bindView.
            return new RecordHolder(convertView);
        }

        @Override public void loadPage(final PagedListLayout.Request request) {
            new GET<RoomRecordListResponse>(R.string.get_latest_rooms) {
                {
                    successCallback = new RequestEx.Success() {
                        @Override public void onSuccess(int tag, Object resp) {
                            onLoaded(tag, (RoomRecordListResponse) resp);
                        }

                        void onLoaded(int tag, RoomRecordListResponse resp) {
                            // Server rooms are saved locally before the list gets them, so the
                            // failure path below can show them on a later failed load.
                            historyTable.saveHistoryRecords(resp.rooms);
                            request.success(resp.rooms, 0);
                        }
                    };
                    failListener = new RequestEx.Fail() {
                        @Override public void onFail(int tag, String message) {
                            // After the toast, the page is answered from the local table, so the
                            // list still shows the last saved rooms when the server cannot be
                            // reached.
                            Toast.makeText(HistoryRoomsActivity.this, message, Toast.LENGTH_SHORT).show();
                            historyTable.getHistoryRecords(new ResultCall<List<RoomInfo>>() {
                                {
                                    resultCallback = new Result() {
                                        @Override public void onResult(Object result) {
                                            // The table passes the rooms as an Object, so they are
                                            // cast back to a RoomInfo list.
                                            showRooms((List<RoomInfo>) result);
                                        }

                                        void showRooms(List<RoomInfo> rooms) {
                                            request.success(rooms, 0);
                                        }
                                    };
                                }
                            });
                        }
                    };
                }
            }.send();
        }
    }

}
