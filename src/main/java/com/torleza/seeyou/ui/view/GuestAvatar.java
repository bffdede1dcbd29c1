/*
 * A circular avatar for one guest slot that shows the slot number and, in edit mode, a delete
 * button and a mask. Every constructor inflates and binds the views. They are released on detach
 * and bound again on re-attach. setIndex and setEditMode both redraw through refreshViews. Delete
 * clicks go to a listener set from outside.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.utils.Imgs;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuestAvatar extends RelativeLayout {
    /**
     * Zero-based slot position. The shown number is index + 1, so index 2 displays 3.
     */
    int index;
    boolean editMode;
    /**
     * May be null, in which case delete clicks do nothing.
     */
    View.OnClickListener delClickListener;

    @BindView(R.id.anim_target)
    ViewGroup mAnimTarget;
    @BindView(R.id.circle_img)
    CircleImageView mCircleImg;
    @BindView(R.id.circle_mask)
    CircleImageView mCircleMask;
    @BindView(R.id.audio_anim)
    View mAudioAnim;
    @BindView(R.id.central_num_tv)
    TextView mCentralNumTv;
    @BindView(R.id.del_btn)
    ImageButton mDelBtn;
    @BindView(R.id.corner_num_vg)
    ViewGroup mCornerNumVg;
    @BindView(R.id.corner_num_tv)
    TextView mCornerNumTv;

    /**
     * Null between a detach and the next attach. onAttachedToWindow checks this to decide whether
     * to bind again.
     */
    Unbinder unbinder;

    public GuestAvatar(Context context) {
        super(context);

        initViews(context, null, 0);
    }

    public GuestAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs, 0);
    }

    public GuestAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs, defStyleAttr);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as root attaches the layout to this view and returns this, so
        // binding searches the avatar itself.
        View v = inflate(context, R.layout.vw_guest_avatar, this);
        unbinder = ButterKnife.bind(this, v);
    }

    /**
     * A re-attached avatar binds its views again, as its last detach released them.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this, this);
        }
    }

    /**
     * Unbinds before the superclass call.
     */
    @Override
    protected void onDetachedFromWindow() {
        // Nulling unbinder here makes the next attach bind again. Without a bind since the last
        // detach, this call would hit a null unbinder.
        unbinder.unbind();
        unbinder = null;

        super.onDetachedFromWindow();
    }

    public void setIndex(int index) {
        this.index = index;
        refreshViews();
    }

    public void setMarked(boolean marked) {
        // Only the corner number group's selected state changes.
        mCornerNumVg.setSelected(marked);
    }

    public void setImage(String url) {
        Imgs.load(getContext(), url, mCircleImg, R.drawable.default_avatar);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        refreshViews();
    }

    public void setDelBtnClickListener(View.OnClickListener listener) {
        delClickListener = listener;
    }

    /**
     * Reached through GuestAvatarDelBtnClickListener, which the binder sets on the delete button.
     */
    @OnClick(R.id.del_btn)
    void onDelBtnClick(View view) {
        if (null != delClickListener) {
            delClickListener.onClick(view);
        }
    }

    // The first guest shows the audio animation instead of the corner number
    private void refreshViews() {
        // Both texts use the one-based number, so index 0 shows 1.
        mCornerNumTv.setText(String.valueOf(index + 1));
        mCentralNumTv.setText(String.valueOf(index + 1));

        // In the first slot the corner number and central number stay hidden and the audio
        // animation runs in both modes. Only the delete button and mask follow editMode.
        if (index == 0) {
            mDelBtn.setVisibility(editMode ? VISIBLE : INVISIBLE);
            mCircleMask.setVisibility(editMode ? VISIBLE : GONE);
            mCornerNumVg.setVisibility(INVISIBLE);
            mCentralNumTv.setVisibility(GONE);
            mAudioAnim.setVisibility(VISIBLE);

            ((AnimationDrawable) mAudioAnim.getBackground()).start();
        } else {
            // Other slots show the central number in edit mode and the corner number otherwise,
            // never both, and hide the audio animation.
            mDelBtn.setVisibility(editMode ? VISIBLE : INVISIBLE);
            mCircleMask.setVisibility(editMode ? VISIBLE : GONE);
            mCentralNumTv.setVisibility(editMode ? VISIBLE : GONE);
            mCornerNumVg.setVisibility(editMode ? INVISIBLE : VISIBLE);
            mAudioAnim.setVisibility(GONE);
        }
    }
}
