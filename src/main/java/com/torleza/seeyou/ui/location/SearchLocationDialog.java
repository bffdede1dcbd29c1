/*
 * Searches locations by text and hands the chosen match to PickLocationDialog to finish. Each text
 * change in the header field runs searchCity on the location table; each result is a stack of
 * LocationEntry levels, innermost first, shown by its innermost name with the typed prefix length
 * in red. Tapping a row opens PickLocationDialog on that stack, and the Location it reports
 * dismisses this dialog and goes on to callback. Clearing the field empties the list without a
 * query.
 */
package com.torleza.seeyou.ui.location;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torleza.seeyou.R;
import com.torleza.seeyou.core.SQLiteMgr;
import com.torleza.seeyou.database.ResultCall;
import com.torleza.seeyou.model.domain.Location;
import com.torleza.seeyou.model.domain.LocationEntry;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

import java.util.List;

public class SearchLocationDialog extends ToolbarDialogFragmentEx {
    /**
     * Set only by show and checked for null before use, so a recreated dialog reports nothing.
     */
    SelectLocation callback;

    @BindView(R.id.list)
    ListView mList;
    /**
     * SearchResult reads the current query length from it when coloring each row.
     */
    SearchHolder searchHolder;

    /**
     * Owns the search field in the list header and turns each text change into a query or a clear.
     */
    class SearchHolder implements TextWatcher {

        @OnClick(R.id.clear_button)
        void clear() {
            mInputSearchLocation.setText("");
        }

        @BindView(R.id.input_search_location)
        EditText mInputSearchLocation;

        public SearchHolder(View rootView) {
            ButterKnife.bind(this, rootView);
            mInputSearchLocation.addTextChangedListener(this);
            mInputSearchLocation.requestFocus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                adapter.clear();
            } else {
                final String query = s.toString();
                // Every keystroke starts a separate query, so results may arrive for texts no
                // longer shown.
                SQLiteMgr.getInstance().getLocationTable().searchCity(query, new ResultCall<List<List<LocationEntry>>>() {
                    {
                        resultCallback = new Result<List<List<LocationEntry>>>() {
                            @Override
                            public void onResult(List<List<LocationEntry>> lists) {
                                // The result replaces the whole list, unless the text has changed
                                // since this query was started.
                                if (!query.equals(mInputSearchLocation.getText().toString()))
                                    return;
                                adapter.replaceAll(lists);
                            }
                        };
                    }
                });
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
         }
    }

    class SearchResult extends ItemListAdapter.Holder<List<LocationEntry>> {

        @BindView(R.id.location_name)
        TextView mLocationName;

        public SearchResult(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(int position, final List<LocationEntry> item, View itemView) {
            // Index 0 of each result is its innermost level, the one matched by name, so each
            // result must hold at least one level.
            SpannableStringBuilder styledName = new SpannableStringBuilder(item.get(0).location.name);
            // The red span covers as many leading characters as the current query has. For
            // example, the query "北京" on the name "北京市" colors the first 2 characters. A query
            // of a city's letters can be longer than its name, and the span stops at the name's end.
            styledName.setSpan(new ForegroundColorSpan(0xFFFF0000), 0, Math.min(styledName.length(), searchHolder.mInputSearchLocation.getText().length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mLocationName.setText(styledName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's stack goes to PickLocationDialog unchanged, so it lists the
                    // children of the matched location.
                    PickLocationDialog.show(getActivity(), new SelectLocation() {
                        @Override
                        public void onLocationSelected(Location location) {
                            // This dismiss closes the search dialog, after the pick chain has
                            // closed its own dialogs.
                            dismiss();
                            if (callback != null)
                                callback.onLocationSelected(location);
                        }
                    }, item);
                }
            });
        }
    }

    /**
     * Assigned in onCreateContentView and shared by the text watcher and the list.
     */
    ItemListAdapter<List<LocationEntry>> adapter;

    /**
     * callback is held in a field, not in arguments, so it does not survive the dialog being
     * recreated.
     */
    public static void show(FragmentActivity activity, SelectLocation callback) {
        SearchLocationDialog fragment = new SearchLocationDialog();
        fragment.callback = callback;
        fragment.show(activity.getSupportFragmentManager(), SearchLocationDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout layout, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_list, layout, false);
        ButterKnife.bind(this, v);
        setTitle("所在地");
        // The header has no parent at inflation, so its root layout parameters are dropped and the
        // list supplies its own.
        View searchLayout = inflater.inflate(R.layout.layout_search_locadtion, null, false);
        searchHolder = new SearchHolder(searchLayout);
        // The header is added before setAdapter, which ListView requires on older Android
        // versions; it then sits above every result row.
        mList.addHeaderView(searchLayout);
        adapter = new ItemListAdapter<List<LocationEntry>>() {
            @Override
            public Holder<List<LocationEntry>> createHolder(int index, List<LocationEntry> item, View view) {
                return new SearchResult(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_atomic_location;
            }
        };
        mList.setAdapter(adapter);
        return v;
    }
}
