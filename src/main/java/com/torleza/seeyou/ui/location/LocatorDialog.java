/*
 * Shows a full-screen dialog for choosing a location and hands the choice to a SelectLocation
 * listener that show sets before display. A list header, handled by SearchHolder, shows the
 * current location, which is chosen when tapped, and opens a search dialog. Below the header,
 * default locations loaded through Locator fill the list. Tapping a row loads that row's nearby
 * locations and opens a pick dialog. Every path that yields a location first dismisses this dialog
 * and then forwards the location when a listener is set.
 */
package com.torleza.seeyou.ui.location;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.Locator;
import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.AtomicLocation;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.LocationEntry;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

import java.util.ArrayList;
import java.util.List;

public class LocatorDialog extends ToolbarDialogFragmentEx {
    @BindView(R.id.location_picker)
    ListView mLocationPicker;
    /**
     * Starts as the value passed to show; SearchHolder fills it from Locator when it is null.
     */
    private Location currentLocation;

    /**
     * Fields are assigned before show, so they are set by the time onCreateContentView runs.
     */
    public static void show(FragmentActivity activity, SelectLocation selectListener, Location currentLocation) {
        LocatorDialog dialog = new LocatorDialog();
        dialog.selectListener = selectListener;
        dialog.currentLocation = currentLocation;
        dialog.show(activity.getSupportFragmentManager(), LocatorDialog.class.getSimpleName());
    }

    SelectLocation selectListener;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedState) {
        View v = inflater.inflate(R.layout.dialog_content_location_picker, parent, false);
        // Binding must come first, or mLocationPicker would still be null on the next lines.
        ButterKnife.bind(this, v);
        setTitle("所在地");

        View header = inflater.inflate(R.layout.list_header_location_search, null, false);
        // The holder is not stored; the header's click listeners reference it and keep it
        // reachable.
        new SearchHolder(header);
        // The header is added before setAdapter, which older ListView versions require.
        mLocationPicker.addHeaderView(header);

        final ItemListAdapter adapter = new ItemListAdapter<AtomicLocation>() {

            @Override
            public Holder<AtomicLocation> createHolder(int type, AtomicLocation item, View convertView) {
                return new LocationHolder(convertView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.list_item_location_name;
            }
        };
        mLocationPicker.setAdapter(adapter);

        Locator.getInstance().loadDefaultLocations(new ResultCall<List<AtomicLocation>>() {
            {
                resultCallback = new Result<List<AtomicLocation>>() {
                    @Override
                    public void onResult(List<AtomicLocation> result) {
                        adapter.appendAll(result);
                    }
                };
            }
        });

        return v;
    }

    class SearchHolder {

        @BindView(R.id.location)
        TextView mLocation;
        public SearchHolder(View headerView) {
            ButterKnife.bind(this, headerView);
            // A location passed to show is displayed directly; otherwise the location already held
            // by Locator is used.
            if (currentLocation != null) {
                mLocation.setText(currentLocation.toString());
            } else {
                currentLocation = Locator.getInstance().getLocation();
                // If Locator has no location yet, a placeholder is shown and currentLocation stays
                // null, so pickDefault then only dismisses.
                mLocation.setText(currentLocation == null?"定位中...": currentLocation.toString());
            }
        }

        @OnClick(R.id.search_container)
        void searchLocation(){
            SearchLocationDialog.show(getActivity(), new SelectLocation() {
                @Override
                public void onLocationSelected(Location loc) {
                    //TODO:还没处理取消
                    dismiss();
                    if (selectListener != null) {
                        selectListener.onLocationSelected(loc);
                    }
                }
            });
        }

        @OnClick(R.id.location)
        void pickDefault() {
            // The dialog closes even when nothing can be forwarded.
            dismiss();
            if (selectListener != null && currentLocation != null) {
                selectListener.onLocationSelected(currentLocation);
            }

        }

    }

    class LocationHolder extends ItemListAdapter.Holder<AtomicLocation> {
        @BindView(R.id.location_name)
        TextView mLocationName;

        public LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(int position, final AtomicLocation location, View convertView) {
            mLocationName.setText(location.name);
            // Rows are recycled, so the listener is replaced on each bind; a click then uses the
            // item currently shown in the row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Locator.getInstance().loadNearbyLocations(location, new ResultCall<List<AtomicLocation>>() {
                        {
                            resultCallback = new Result<List<AtomicLocation>>() {
                                @Override
                                public void onResult(List<AtomicLocation> result) {
                                    showPickDialog(result);
                                }

                                public void showPickDialog(final List<AtomicLocation> locations) {
                                    PickLocationDialog.show(getActivity(), new SelectLocation() {
                                        @Override
                                        public void onLocationSelected(Location loc) {
                                            //TODO:还没处理取消
                                            dismiss();
                                            if (selectListener != null) {
                                                selectListener.onLocationSelected(loc);
                                            }
                                        }
                                    }, new ArrayList<LocationEntry>() {{add(new LocationEntry(location, locations));}});
                                }
                            };
                        }
                    });
                }
            });
        }
    }
}
