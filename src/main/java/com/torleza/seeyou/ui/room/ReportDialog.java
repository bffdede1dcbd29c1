/*
 * Lets the user pick a report reason and posts the report. onCreateContentView wires the reason
 * list and starts loadReasons. loadReasons fills the shared reasons list and the adapter's names
 * in the same order, so a tapped position maps straight to its reason. report() then posts the uid
 * with that reason's type and closes the dialog on success. A failure at either step shows the
 * server's message.
 */
package com.torleza.seeyou.ui.room;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torleza.seeyou.R;
import com.torleza.seeyou.model.domain.ReportTypeInfo;
import com.torleza.seeyou.model.domain.ResponseEx;
import com.torleza.seeyou.model.response.ReportTypeResponse;
import com.torleza.seeyou.network.http.RequestEx;
import com.torleza.seeyou.network.request.GET;
import com.torleza.seeyou.network.request.POST;
import com.torleza.seeyou.uibase.ToolbarDialogFragmentEx;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the user in the "uid" argument: the reasons come from the server, and tapping one sends
 * the report with that reason's type.
 */
public class ReportDialog extends ToolbarDialogFragmentEx {

    ListView mReasonList;

    /**
     * Kept index-aligned with the names shown in mReasonList. It is empty until the first
     * successful load, so there are no rows to tap before then.
     */
    final List<ReportTypeInfo> reasons = new ArrayList<>();

    public static void show(FragmentActivity activity, long uid) {
        ReportDialog dialog = new ReportDialog();
        Bundle bundle = new Bundle();
        bundle.putLong("uid", uid);
        dialog.setArguments(bundle);
        // The class's simple name is used as the fragment tag.
        dialog.show(activity.getSupportFragmentManager(), ReportDialog.class.getSimpleName());
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, RelativeLayout parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_report, parent, false);
        mReasonList = (ListView) view.findViewById(R.id.report_reasons);
        setTitle("举报");
        mReasonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes reasons directly because the adapter's names were built
                // from the same list in the same order.
                report(reasons.get(position).type);
            }
        });
        loadReasons();
        return view;
    }

    private void loadReasons() {
        new GET<ReportTypeResponse>(R.string.api_report_types) {
            {
                successCallback = new RequestEx.Success<ReportTypeResponse>() {
                    @Override
                    public void onSuccess(int code, ReportTypeResponse response) {
                        // The reply can arrive after the dialog has been detached. Without a
                        // context no adapter can be built, so the reply is dropped.
                        if (getContext() == null) {
                            return;
                        }
                        // Cleared first so that a repeated load replaces the entries instead of
                        // appending duplicates.
                        reasons.clear();
                        List<String> names = new ArrayList<>();
                        // A reply without "data" leaves the list empty.
                        if (response.data != null) {
                            reasons.addAll(response.data);
                            for (ReportTypeInfo reason : response.data) {
                                names.add(reason.name);
                            }
                        }
                        // The adapter is set even when names is empty, which leaves the list with
                        // no rows.
                        mReasonList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                };
            }
        }.send();
    }

    void report(final int type) {
        new POST<ResponseEx>(R.string.api_report_user) {
            {
                // Read from the arguments at send time. Bundle.getLong yields 0 when the key is
                // absent.
                params.put("uid", getArguments().getLong("uid"));
                params.put("type", type);
                successCallback = new RequestEx.Success<ResponseEx>() {
                    @Override
                    public void onSuccess(int code, ResponseEx response) {
                        showToast("举报成功");
                        // The dialog is dismissed only on success. After a failure it stays open,
                        // so another reason can be tapped.
                        dismiss();
                    }
                };
                failListener = new RequestEx.Fail() {
                    @Override
                    public void onFail(int code, String msg) {
                        showToast(msg);
                    }
                };
            }
        }.send();
    }
}
