/*
 * Hosts two guest panels, one set up as male and one as female, and closes the other panel
 * whenever one opens. The outer container closes both panels when tapped, and it is clickable only
 * while a panel is open. Every constructor calls init, so the layout is inflated and the views are
 * bound before any listener can fire. The panels report their open and close events back here
 * through IGuestPanelListener.
 */
package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.GuestQuePanel;

public class GuestPanelCoordinator extends RelativeLayout implements GuestQuePanel.IGuestPanelListener {
    public GuestPanelCoordinator(Context context) {
        super(context);
        init(context);
    }

    public GuestPanelCoordinator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GuestPanelCoordinator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindView(R.id.boy_panel) public GuestQuePanel mBoyPanel;
    @BindView(R.id.girl_panel) public GuestQuePanel mGirlPanel;
    @BindView(R.id.outer_vg) ViewGroup mOuterVg;
    private Unbinder unbinder;

    private void init(Context context) {
        // With this as the root, inflate attaches the layout and returns this view, so binding
        // against it finds the child ids; the unbinder is kept for onDetachedFromWindow.
        unbinder = ButterKnife.bind(this, inflate(context, R.layout.panel_guest_room, this));
        mBoyPanel.setFemale(false);
        mBoyPanel.setPanelListener(this);
        mGirlPanel.setFemale(true);
        mGirlPanel.setPanelListener(this);
        mOuterVg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBoyPanel.closePanel();
                mGirlPanel.closePanel();
            }
        });
        // setOnClickListener makes a view clickable, so this call must come after it to start the
        // container non-clickable while both panels are closed.
        mOuterVg.setClickable(false);
    }

    @Override protected void onDetachedFromWindow() {
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    /**
     * isFemale true means the girl panel opened, so the boy panel is closed, and the other way
     * round.
     */
    @Override public void onPanelOpened(boolean isFemale) {
        mOuterVg.setClickable(true);
        if (isFemale) {
            mBoyPanel.closePanel();
        } else {
            mGirlPanel.closePanel();
        }
    }

    @Override public void onPanelClosed(boolean isFemale) {
        // The flag is recomputed from both panels instead of set to false, so the container stays
        // clickable while either panel is still open.
        mOuterVg.setClickable(mBoyPanel.isOpened() || mGirlPanel.isOpened());
    }
}
