/*
 * Lets the user pick a location level by level. Each dialog lists the children of the innermost
 * level on its entries stack. Tapping a row asks Locator for that row's children and, if callback
 * is set, either builds a Location and reports it or opens a deeper PickLocationDialog whose stack
 * gains the tapped row. A deeper dialog's callback dismisses its parent and forwards the Location,
 * so one final pick closes the chain of dialogs from the innermost outwards.
 */
package com.torleza.seeyou.ui.location;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class PickLocationDialog extends ToolbarDialogFragmentEx {

    /**
     * This is a stack of the levels chosen so far, innermost first. Index 0 holds the level whose
     * children this dialog lists; it is empty only in a dialog that the system recreated.
     */
    final List<LocationEntry> entries = new ArrayList<>();
    /**
     * Receives the finished Location; it is set only by show, so it is null in a recreated dialog,
     * where results are ignored.
     */
    SelectLocation callback;
    @BindView(R.id.list)
    ListView mList;

    class LocationHolder extends ItemListAdapter.Holder<AtomicLocation> {

        @BindView(R.id.location_name)
        TextView mLocationName;

        public LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(int position, final AtomicLocation item, View itemView) {
            mLocationName.setText(item.name);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped item's children come back through resultCallback, and the size of
                    // this dialog's stack decides how deep the tapped item sits.
                    Locator.getInstance().loadNearbyLocations(item, new ResultCall<List<AtomicLocation>>() {
                        {
                            resultCallback = new Result<List<AtomicLocation>>() {
                                @Override
                                public void onResult(List<AtomicLocation> atomicLocations) {
                                    if (callback != null) {
                                        // With one level on the stack, the tapped item is the
                                        // second level; for example, stack [P] and a tapped C
                                        // without children give Location(P, C, null), outer level
                                        // first.
                                        if (atomicLocations.isEmpty() && entries.size() == 1) {//无下级区域，共两级
                                            dismiss();
                                            callback.onLocationSelected(new Location(entries.get(0).location, item, null));
                                        } else if (atomicLocations.isEmpty() && entries.size() == 2) {//无下级区域，共三级
                                            dismiss();
                                            callback.onLocationSelected(new Location(entries.get(1).location, entries.get(0).location, item));
                                        } else {//有下级区域，继续选择
                                            // The new dialog lists the tapped item's children; its
                                            // callback dismisses this level too once the deeper
                                            // one reports, then passes the Location up.
                                            PickLocationDialog.show(getActivity(), new SelectLocation() {
                                                @Override
                                                public void onLocationSelected(Location child) {
                                                    dismiss();
                                                    callback.onLocationSelected(child);
                                                }
                                            }, new ArrayList<LocationEntry>(entries) {

                                                {
                                                    // The copy gets the tapped item and its children at
                                                    // index 0, so this dialog's own stack stays
                                                    // unchanged and the new dialog lists those children.
                                                    add(0, new LocationEntry(item, atomicLocations));
                                                }
                                            });
                                        }
                                    }
                                }
                            };
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, so it is called here in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    /**
     * The caller's list is copied into entries, so later changes to that list do not reach this
     * dialog; it needs at least one level, innermost at index 0.
     */
    static void show(FragmentActivity activity, SelectLocation callback, List<LocationEntry> location) {
        PickLocationDialog fragment = new PickLocationDialog();
        fragment.entries.addAll(location);
        fragment.callback = callback;
        // The class's simple name is the fragment tag for every level, so nested dialogs share one
        // tag.
        fragment.show(activity.getSupportFragmentManager(), PickLocationDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout layout, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout only supplies layout parameters and the view is
        // returned unattached.
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.dialog_list, layout, false);
        ButterKnife.bind(this, v);
        setTitle("所在地");
        ItemListAdapter<AtomicLocation> adapter = new ItemListAdapter<AtomicLocation>() {
            @Override
            public Holder<AtomicLocation> createHolder(int index, AtomicLocation item, View view) {
                return new LocationHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_atomic_location;
            }
        };
        mList.setAdapter(adapter);
        // Only the children of the innermost level are listed. A dialog that the system recreated
        // has lost its levels and callback, so it closes; that is posted, as the dialog is still
        // being created.
        if (entries.isEmpty()) {
            v.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        } else {
            adapter.appendAll(entries.get(0).children);
        }
        return v;
    }
}
