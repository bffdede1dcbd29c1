package com.torleza.seeyou.ui.room;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.torleza.seeyou.R;

/**
 * The magic faces a presenter or live guest plays on their seat: each face animates and then
 * lands on one of its result images. The picker opens in the room's emoji area; a face stays
 * playing on a seat from onMagicFacePlayed until clear.
 */
public class RoomMagicFace {

    public interface IOnMagicFaceItemClickListener {
        /**
         * v holds the face index as its tag; identity is the seat the picker was opened for.
         */
        void onMagicFaceItemClick(View v, int identity);
    }

    /**
     * Each index pairs with the same index in FACE_RESULTS: 0 is the dice and 1 is the coin.
     */
    static final int[] FACE_ANIMATIONS = {R.drawable.magic_dice_anim, R.drawable.magic_coin_anim};

    /**
     * Result numbers are zero-based: the dice takes 0 to 5 and the coin 0 to 1.
     */
    static final int[][] FACE_RESULTS = {
            {R.drawable.magic_dice_1, R.drawable.magic_dice_2, R.drawable.magic_dice_3,
                    R.drawable.magic_dice_4, R.drawable.magic_dice_5, R.drawable.magic_dice_6},
            {R.drawable.magic_coin_1, R.drawable.magic_coin_2}};

    final Context context;
    final ViewGroup root;
    final IOnMagicFaceItemClickListener listener;
    final SparseBooleanArray playing = new SparseBooleanArray();

    public RoomMagicFace(Context context, ViewGroup root, IOnMagicFaceItemClickListener listener) {
        this.context = context;
        this.root = root;
        this.listener = listener;
        // A tap on the dimmed area outside the bar closes the picker.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Starts hidden and empty until show is called.
        hide();
    }

    /**
     * A new drawable on each call, or null for an unknown face.
     */
    public AnimationDrawable getFaceAnimation(int index) {
        if (index < 0 || index >= FACE_ANIMATIONS.length) {
            return null;
        }
        // mutate gives this drawable its own state, so starting or stopping it does not affect
        // other users of the same resource.
        return (AnimationDrawable) ContextCompat.getDrawable(context, FACE_ANIMATIONS[index]).mutate();
    }

    public int getFaceImageCount(int index) {
        // No bounds check: an unknown index throws instead of returning 0.
        return FACE_RESULTS[index].length;
    }

    public int getResultDrawable(int index, int result) {
        return FACE_RESULTS[index][result];
    }

    public void onMagicFacePlayed(int identity) {
        // Marks the seat as busy, so show refuses it until clear is called.
        playing.put(identity, true);
    }

    public void clear(int identity) {
        playing.delete(identity);
    }

    /**
     * Opens the picker for the seat of identity, unless a face still plays there.
     */
    public void show(final int identity) {
        // An identity that was never marked reads as false, so the picker opens.
        if (playing.get(identity)) {
            Toast.makeText(context, "魔法表情正在播放，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clears any earlier bar, so repeated calls do not stack bars.
        root.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.HORIZONTAL);
        items.setGravity(Gravity.CENTER);
        items.setBackgroundColor(Color.parseColor("#cc000000"));
        // Padding is 12dp in pixels. Example: at density 2.0 that is 24px.
        int padding = Math.round(12 * density);
        items.setPadding(padding, padding, padding, padding);
        // Taps on the bar itself are consumed, so they do not reach root and hide the picker.
        items.setClickable(true);
        for (int i = 0; i < FACE_RESULTS.length; i++) {
            ImageView item = new ImageView(context);
            // The icon for each face is its last result image.
            item.setImageResource(FACE_RESULTS[i][FACE_RESULTS[i].length - 1]);
            // The tag holds the face index the listener reads back from v.
            item.setTag(i);
            item.setPadding(padding, 0, padding, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is hidden before the listener runs, so the listener may call show
                    // again.
                    hide();
                    listener.onMagicFaceItemClick(v, identity);
                }
            });
            items.addView(item);
        }
        // The bar spans the full width at the bottom of root.
        root.addView(items, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.setVisibility(View.VISIBLE);
    }

    void hide() {
        // Removing the views also drops the item listeners, along with the identity they captured.
        root.setVisibility(View.GONE);
        root.removeAllViews();
    }
}
