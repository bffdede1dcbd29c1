// Stand-in for com.baoyz:swipemenulistview, which no Maven registry serves.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows slide sideways under a horizontal drag to reveal a menu of buttons made
 * by a {@link SwipeMenuCreator}. A tap on a revealed button reports the row position and the
 * button index; a touch anywhere else closes the open row.
 */
public class SwipeMenuListView extends ListView {

    /** Drag the row to the left; the menu appears on the right. */
    public static final int DIRECTION_LEFT = 1;
    /** Drag the row to the right; the menu appears on the left. */
    public static final int DIRECTION_RIGHT = -1;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private static final int MODE_NONE = 0;
    private static final int MODE_SCROLL = 1;
    private static final int MODE_SWIPE = 2;
    private static final int MODE_ON_OPEN_ROW = 3;
    private static final int MODE_IGNORE = 4;

    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private int direction = DIRECTION_LEFT;

    private int mode = MODE_NONE;
    private float downX;
    private float downY;
    private float startOffset;
    private SwipeMenuLayout touchedRow;
    private SwipeMenuLayout openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
        // This stub rebuilds the rows already on screen at once, whereas the library only stores
        // the creator and uses it for the rows it builds afterwards.
        refreshRows();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    /** {@link #DIRECTION_LEFT} or {@link #DIRECTION_RIGHT}. */
    public void setSwipeDirection(int direction) {
        this.direction = direction;
        refreshRows();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openRow = null;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private void refreshRows() {
        openRow = null;
        if (getAdapter() != null) {
            invalidateViews();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            touchedRow = rowAt(ev.getX(), ev.getY());
            if (openRow != null) {
                if (openRow == touchedRow) {
                    mode = MODE_ON_OPEN_ROW;
                } else {
                    openRow.smoothClose();
                    openRow = null;
                    mode = MODE_IGNORE;
                }
                return true;
            }
            mode = MODE_NONE;
            return super.dispatchTouchEvent(ev);
        }

        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        boolean horizontal = Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy);
        switch (mode) {
            case MODE_IGNORE:
                return true;
            case MODE_ON_OPEN_ROW:
                if (action == MotionEvent.ACTION_MOVE) {
                    if (horizontal) {
                        startSwipe();
                    } else if (Math.abs(dy) > touchSlop) {
                        closeOpenRow();
                        mode = MODE_IGNORE;
                    }
                } else if (action == MotionEvent.ACTION_UP) {
                    onOpenRowTap(ev.getX() - touchedRow.getLeft());
                }
                return true;
            case MODE_SWIPE:
                if (action == MotionEvent.ACTION_MOVE) {
                    touchedRow.setOffset(startOffset + (direction == DIRECTION_LEFT ? -dx : dx));
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    settle();
                }
                return true;
            case MODE_NONE:
                if (action == MotionEvent.ACTION_MOVE && touchedRow != null && touchedRow.hasMenu()) {
                    if (horizontal) {
                        // Take the gesture from the list and the row's children.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        startSwipe();
                        return true;
                    } else if (Math.abs(dy) > touchSlop) {
                        mode = MODE_SCROLL;
                    }
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void startSwipe() {
        mode = MODE_SWIPE;
        touchedRow.stopAnimation();
        startOffset = touchedRow.getOffset();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void settle() {
        if (touchedRow.getOffset() > touchedRow.getMenuWidthHalf()) {
            touchedRow.smoothOpen();
            openRow = touchedRow;
        } else {
            touchedRow.smoothClose();
            openRow = null;
        }
    }

    private void onOpenRowTap(float x) {
        if (openRow == null || openRow != touchedRow) {
            // The row was rebound to other data during the gesture.
            return;
        }
        int index = openRow.menuIndexAt(x);
        if (index < 0) {
            closeOpenRow();
            return;
        }
        SwipeMenuLayout row = openRow;
        boolean keepOpen = menuItemClickListener != null
                && menuItemClickListener.onMenuItemClick(row.getPosition(), row.getMenu(), index);
        if (!keepOpen && openRow == row) {
            closeOpenRow();
        }
    }

    private void closeOpenRow() {
        if (openRow != null) {
            openRow.smoothClose();
            openRow = null;
        }
    }

    private SwipeMenuLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeMenuLayout ? (SwipeMenuLayout) child : null;
    }

    /**
     * Wraps each row of the caller's adapter in a {@link SwipeMenuLayout} holding the menu that
     * the creator makes for it.
     */
    private class MenuAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SwipeMenuLayout row = convertView instanceof SwipeMenuLayout
                    ? (SwipeMenuLayout) convertView
                    : new SwipeMenuLayout(getContext());
            if (row == openRow) {
                openRow = null;
            }
            row.setContent(adapter.getView(position, row.getContent(), parent));
            SwipeMenu menu = null;
            // This stub makes a new menu at every bind, so the creator runs for each row shown.
            // The library builds a row's menu only when it creates a new row view, and keeps that
            // menu when the view is recycled.
            if (menuCreator != null) {
                menu = new SwipeMenu(getContext());
                menu.setViewType(adapter.getItemViewType(position));
                menuCreator.create(menu);
            }
            row.bind(position, menu, direction);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
