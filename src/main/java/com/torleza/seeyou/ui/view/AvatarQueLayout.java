package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The avatars of one guest queue, numbered from 1, in rows of COLUMNS square cells. A click on an
 * avatar reports its position; in edit mode an avatar's delete button reports it for removal and
 * an avatar dragged to another cell reports the move.
 */
public class AvatarQueLayout extends ViewGroup {

    /**
     * Every position passed here is the avatar's child index, counting from 0. onAvatarClick is
     * reported only outside edit mode.
     */
    public interface IEventListener {
        void onAvatarClick(int pos);

        /**
         * The avatar at pos is to be removed from the queue.
         */
        void onAvatarLongPress(int pos);

        /**
         * Called after the layout has already moved the data. from and to are child indexes.
         */
        void onAvatarDrop(int from, int to);
    }

    static final int COLUMNS = 4;

    IEventListener listener;
    boolean female;
    boolean editMode;
    /**
     * What each avatar shows, by position: the image url and whether it is the logged-in user.
     */
    final List<String> urls = new ArrayList<>();
    /**
     * Same length and order as urls and the child views: entry i of each describes child i.
     */
    final List<Boolean> marks = new ArrayList<>();

    public AvatarQueLayout(Context context) {
        super(context);
    }

    public AvatarQueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarQueLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setQueEventListener(IEventListener listener) {
        this.listener = listener;
    }

    /**
     * The female queue docks on the right, so its avatars fill each row from the right.
     */
    public void setFemale(boolean female) {
        this.female = female;
        requestLayout();
    }

    public void clearAvatars() {
        urls.clear();
        marks.clear();
        removeAllViews();
    }

    /**
     * The listeners look up the avatar's index when clicked, not when created, so the position
     * matches the current children.
     */
    public void addAvatar(String url, boolean self) {
        urls.add(url);
        marks.add(self);
        final GuestAvatar avatar = new GuestAvatar(getContext());
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored in edit mode, where touches drag instead.
                if (!editMode && listener != null) {
                    listener.onAvatarClick(indexOfChild(avatar));
                }
            }
        });
        avatar.setDelBtnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarLongPress(indexOfChild(avatar));
                }
            }
        });
        // In edit mode this consumes the touches. Otherwise it returns false, so the click
        // listener still fires.
        avatar.setOnTouchListener(new DragListener());
        addView(avatar);
        // The new child is last, so its index matches the entries just appended to urls and marks.
        bindAvatar(getChildCount() - 1);
    }

    /**
     * Adds the avatar growing in from nothing, then runs endAction, if any.
     */
    public void appendAvatar(String url, boolean self, Runnable endAction) {
        addAvatar(url, self);
        View avatar = getChildAt(getChildCount() - 1);
        // Scale is set to 0 before the first frame, so the avatar does not show at full size
        // first.
        avatar.setScaleX(0f);
        avatar.setScaleY(0f);
        avatar.animate().scaleX(1f).scaleY(1f).setDuration(250).withEndAction(endAction);
    }

    public int getQueueSize() {
        return getChildCount();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Existing avatars are switched here. New ones take editMode in bindAvatar.
        for (int i = 0; i < getChildCount(); i++) {
            ((GuestAvatar) getChildAt(i)).setEditMode(editMode);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    void bindAvatar(int pos) {
        GuestAvatar avatar = (GuestAvatar) getChildAt(pos);
        avatar.setIndex(pos);
        avatar.setImage(urls.get(pos));
        avatar.setMarked(marks.get(pos));
        avatar.setEditMode(editMode);
    }

    /**
     * Moves the avatar shown at from to the cell to; the views keep their places and show the
     * moved data.
     */
    void moveAvatar(int from, int to) {
        // Removing and then inserting at to shifts the entries between by one. E.g. from 0 to 2 on
        // [a,b,c,d] gives [b,c,a,d].
        urls.add(to, urls.remove(from));
        marks.add(to, marks.remove(from));
        // Only the cells from min to max change, so only they are rebound.
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            bindAvatar(i);
        }
    }

    int cellSize() {
        // Integer division leaves spare pixels unused at the right. E.g. 403 px with no padding
        // gives 100 px cells and 3 px spare.
        return (getMeasuredWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int childSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Rounds up. 5 avatars make 2 rows, while 0 avatars make 0 rows and a height of padding
        // only.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows * cell + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize();
        for (int i = 0; i < getChildCount(); i++) {
            // Female rows fill right to left. Index 0 goes in column 3 and index 5 in column 2.
            int column = female ? COLUMNS - 1 - i % COLUMNS : i % COLUMNS;
            int left = getPaddingLeft() + column * cell;
            int top = getPaddingTop() + i / COLUMNS * cell;
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    /**
     * The cell under a point of this layout, kept within the queue.
     */
    int positionAt(float x, float y) {
        int cell = cellSize();
        // The column is clamped, so a drop beside the grid lands in the edge column.
        int column = Math.max(0, Math.min(COLUMNS - 1, (int) ((x - getPaddingLeft()) / cell)));
        // Mirrors back to the index order that onLayout uses.
        if (female) {
            column = COLUMNS - 1 - column;
        }
        int row = Math.max(0, (int) ((y - getPaddingTop()) / cell));
        // The row has no upper clamp. This min limits the result to the last avatar, so a drop
        // past the end lands there.
        return Math.min(row * COLUMNS + column, getChildCount() - 1);
    }

    /**
     * In edit mode an avatar follows the finger and, let go, is moved to the cell under it.
     */
    class DragListener implements OnTouchListener {
        float downX;
        float downY;
        boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Outside edit mode the touch is not consumed, so the avatar's click listener handles
            // it.
            if (!editMode) {
                return false;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the translation shifts the view's
                    // own coordinates during the drag.
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    // Asks the ancestors of this layout not to intercept, so a scrolling parent
                    // cannot take the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // A move counts as a drag only beyond the touch slop, so small jitters do not
                    // lift the avatar.
                    if (!dragging && Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        dragging = true;
                        // 8 dp of elevation lifts the dragged avatar above the others.
                        v.setTranslationZ(8 * getResources().getDisplayMetrics().density);
                    }
                    if (dragging) {
                        v.setTranslationX(dx);
                        v.setTranslationY(dy);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // The center is read before the translation is reset, since getX and getY
                    // include it.
                    float centerX = v.getX() + v.getWidth() / 2f;
                    float centerY = v.getY() + v.getHeight() / 2f;
                    v.setTranslationX(0f);
                    v.setTranslationY(0f);
                    v.setTranslationZ(0f);
                    // A cancel only puts the avatar back. Only an UP that ends a real drag moves
                    // it.
                    if (dragging && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        int from = indexOfChild(v);
                        int to = positionAt(centerX, centerY);
                        if (from != to) {
                            // The views keep their places and the data moves, so the view at from
                            // now shows other data.
                            moveAvatar(from, to);
                            if (listener != null) {
                                listener.onAvatarDrop(from, to);
                            }
                        }
                    }
                    dragging = false;
                    return true;
                default:
                    return false;
            }
        }
    }
}
