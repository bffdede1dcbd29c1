/*
 * Lays out item views in a grid, plus an empty slot kept as the last child and hidden at eight
 * items. Child order is the model: indices below mItemCount are items. A long click calls
 * startDrag, which sets mDragView; while it is set, onInterceptTouchEvent takes the gesture from
 * the children, and onTouchEvent moves the view, reorders the children on release and reports the
 * move.
 */
package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Grid of up to 8 square item slots, 4 a row, followed by one empty slot while there is room.
 * Items are inflated from the item layout; a long press on an item drags it to another slot.
 */
public class DragItemLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onEmptySlotClick(View view);

        void onPhotoSlotClick(View view);

        void onItemMoved(int from, int to);

        void onDragStart();

        void onDragEnd();
    }

    private static final int MAX_ITEMS = 8;
    private static final int COLUMNS = 4;

    private final int mSpacing;
    private int mItemLayout;
    private OnItemClickListener mListener;
    private View mEmptySlot;
    private int mItemCount = 0;

    // the item being dragged, where it started and where the touch went down
    private View mDragView;
    private int mDragFrom;
    private float mDownX, mDownY;

    public DragItemLayout(Context context) {
        this(context, null);
    }

    public DragItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Has to run before addItemView, which inflates mItemLayout and updates mEmptySlot; after the
     * first call, a later call only changes the layout used for new items and adds no second empty
     * slot.
     */
    public void setItemViewLayout(int layoutId) {
        mItemLayout = layoutId;
        if (mEmptySlot == null) {
            mEmptySlot = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
            mEmptySlot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onEmptySlotClick(v);
                }
            });
            addView(mEmptySlot);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public int getCurrentItemCount() {
        return mItemCount;
    }

    /**
     * Adds an item slot before the empty slot; null when all slots are taken.
     */
    public View addItemView() {
        if (mItemCount >= MAX_ITEMS) {
            return null;
        }
        final View item = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onPhotoSlotClick(v);
            }
        });
        item.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                startDrag(v);
                return true;
            }
        });
        // Inserting at mItemCount puts the item after the existing items and before the empty
        // slot, which keeps the empty slot last.
        addView(item, mItemCount);
        mItemCount++;
        // onMeasure and onLayout skip GONE children, so eight items fill two rows with no empty
        // slot.
        mEmptySlot.setVisibility(mItemCount < MAX_ITEMS ? VISIBLE : GONE);
        return item;
    }

    public void removeItemView(int index) {
        if (index < 0 || index >= mItemCount) {
            return;
        }
        removeViewAt(index);
        mItemCount--;
        mEmptySlot.setVisibility(VISIBLE);
    }

    private void startDrag(View item) {
        mDragView = item;
        mDragFrom = indexOfChild(item);
        mDragView.setAlpha(0.7f);
        // Stops ancestors from intercepting the rest of this gesture, so the moves reach this
        // layout while the item follows the finger.
        getParent().requestDisallowInterceptTouchEvent(true);
        if (mListener != null) mListener.onDragStart();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        int action = ev.getActionMasked();
        // Returning true hands the following events to onTouchEvent but not the intercepted one,
        // so an UP or CANCEL caught here, as when the finger lifts right after the long press
        // without moving, is passed on directly to end the drag.
        if (mDragView != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            onTouchEvent(ev);
            return true;
        }
        return mDragView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The item is offset by how far the finger has moved since DOWN: down at (100, 50)
                // and now at (160, 80) gives a translation of (60, 30).
                mDragView.setTranslationX(ev.getX() - mDownX);
                mDragView.setTranslationY(ev.getY() - mDownY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The target is the slot under the finger, not under the item's centre.
                int to = slotAt(ev.getX(), ev.getY());
                View dragged = mDragView;
                mDragView = null;
                dragged.setTranslationX(0);
                dragged.setTranslationY(0);
                dragged.setAlpha(1f);
                // A CANCEL only restores the item, and onDragEnd still fires. Dragging A from 0 to
                // 2 in A, B, C gives B, C, A and reports (0, 2).
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && to >= 0 && to != mDragFrom) {
                    removeView(dragged);
                    addView(dragged, to);
                    if (mListener != null) mListener.onItemMoved(mDragFrom, to);
                }
                if (mListener != null) mListener.onDragEnd();
                break;
        }
        return true;
    }

    /**
     * The item slot under the point, or -1 outside the items.
     */
    private int slotAt(float x, float y) {
        int cell = cellSize(getWidth());
        // The offset is cast before dividing, and a point in a gap counts for the cell before it:
        // cell 100 and spacing 8 put x = 150 in column 1.
        int column = (int) (x - getPaddingLeft()) / (cell + mSpacing);
        int row = (int) (y - getPaddingTop()) / (cell + mSpacing);
        // Division truncates toward zero, so a point inside the left or top padding would land in
        // column or row 0 without this check.
        if (x < getPaddingLeft() || y < getPaddingTop() || column >= COLUMNS) {
            return -1;
        }
        int slot = row * COLUMNS + column;
        return slot < mItemCount ? slot : -1;
    }

    private int cellSize(int width) {
        // The width less padding and three gaps, shared by four columns: width 448, no padding and
        // spacing 24 give (448 - 72) / 4 = 94.
        return (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        int shown = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(cellSpec, cellSpec);
                shown++;
            }
        }
        int rows = (shown + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * mSpacing;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        int slot = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int left = getPaddingLeft() + (slot % COLUMNS) * (cell + mSpacing);
            int top = getPaddingTop() + (slot / COLUMNS) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
            slot++;
        }
    }
}
