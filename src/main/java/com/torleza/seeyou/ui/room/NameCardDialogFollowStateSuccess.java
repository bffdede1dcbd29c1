/*
 * Styles the name card dialog's follow button from a FansRelationResponse by scanning its data
 * list for the entry whose uid matches the queried user.
 */
package com.torleza.seeyou.ui.room;

import android.graphics.Typeface;

import com.torleza.seeyou.model.response.FansRelationResponse;
import com.torleza.seeyou.network.http.RequestEx;

class NameCardDialogFollowStateSuccess implements RequestEx.Success<FansRelationResponse> {
    final NameCardDialogFollowStateRequest outer;

    NameCardDialogFollowStateSuccess(NameCardDialogFollowStateRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(int requestId, FansRelationResponse response) {
        applyFollowState(requestId, response);
    }

    public void applyFollowState(int requestId, FansRelationResponse response) {
        // Every entry is checked, so if the uid appears more than once the last matching entry
        // wins; an empty list or no match leaves the button unchanged.
        for (int i = 0; i < response.data.size(); i++) {
            FansRelationResponse.FansRelation f = response.data.get(i);
            if (f.uid == this.outer.uid) {
                // Relation 1 renders the followed state: text in the dialog's disable colour with
                // a normal typeface.
                if (f.relation == 1) {
                    this.outer.dialog.mBtnFollowing.setText("已关注");
                    this.outer.dialog.mBtnFollowing.setTextColor(this.outer.dialog.mColorDisable);
                    this.outer.dialog.mBtnFollowing.setTypeface(Typeface.DEFAULT);
                } else if (f.relation == 2) {
                    this.outer.dialog.mBtnFollowing.setText("关注+");
                    this.outer.dialog.mBtnFollowing.setTextColor(this.outer.dialog.mColorBlue);
                    this.outer.dialog.mBtnFollowing.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }
    }
}
