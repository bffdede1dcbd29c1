// Stand-in for com.baoyz:swipemenulistview, which no Maven registry serves.
package com.baoyz.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One list row: the adapter's view plus a strip of menu buttons beside it, just outside the row's
 * edge. Opening slides both sideways so the strip comes into view.
 */
class SwipeMenuLayout extends ViewGroup {

    private static final long ANIMATION_MILLIS = 200;

    private final LinearLayout menuView;
    private View content;
    private SwipeMenu menu;
    private int position;
    private int direction = SwipeMenuListView.DIRECTION_LEFT;
    private int menuWidth;
    private float offset;
    private ValueAnimator animator;

    SwipeMenuLayout(Context context) {
        super(context);
        menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        addView(menuView, new LayoutParams(0, LayoutParams.MATCH_PARENT));
    }

    View getContent() {
        return content;
    }

    void setContent(View view) {
        if (content == view) {
            return;
        }
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(view, 0);
    }

    int getPosition() {
        return position;
    }

    SwipeMenu getMenu() {
        return menu;
    }

    boolean hasMenu() {
        return menuWidth > 0;
    }

    /** Binds the row to an adapter position and menu; the row starts closed. */
    void bind(int position, SwipeMenu menu, int direction) {
        this.position = position;
        this.menu = menu;
        this.direction = direction;
        menuView.removeAllViews();
        menuWidth = 0;
        if (menu != null) {
            for (SwipeMenuItem item : menu.getMenuItems()) {
                menuView.addView(createItemView(item),
                        new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
                menuWidth += item.getWidth();
            }
        }
        stopAnimation();
        setOffset(0);
        requestLayout();
    }

    /**
     * Each button here is a single-line TextView showing only its title; the library's menu items
     * can also show an icon.
     */
    private TextView createItemView(SwipeMenuItem item) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(item.getTitle());
        view.setTextColor(item.getTitleColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
        view.setSingleLine(true);
        Drawable background = item.getBackground();
        if (background != null) {
            // Each view gets its own copy, as callers may share one drawable between items.
            Drawable.ConstantState state = background.getConstantState();
            view.setBackground(state != null ? state.newDrawable(getResources()) : background);
        }
        return view;
    }

    float getOffset() {
        return offset;
    }

    /** How far the menu is revealed, in pixels, clamped to 0..menu width. */
    void setOffset(float value) {
        offset = Math.max(0, Math.min(menuWidth, value));
        float translation = direction == SwipeMenuListView.DIRECTION_LEFT ? -offset : offset;
        if (content != null) {
            content.setTranslationX(translation);
        }
        menuView.setTranslationX(translation);
    }

    float getMenuWidthHalf() {
        return menuWidth / 2f;
    }

    void smoothOpen() {
        animateTo(menuWidth);
    }

    void smoothClose() {
        animateTo(0);
    }

    private void animateTo(float target) {
        stopAnimation();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIMATION_MILLIS);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        animator.start();
    }

    void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /** The index of the menu item under x (in this row's coordinates), or -1. */
    int menuIndexAt(float x) {
        float local = x - (menuView.getLeft() + menuView.getTranslationX());
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            if (local >= child.getLeft() && local < child.getRight()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            int contentWidthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? widthMeasureSpec
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            content.measure(contentWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = content.getMeasuredHeight();
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                width = content.getMeasuredWidth();
            }
        }
        menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        if (direction == SwipeMenuListView.DIRECTION_LEFT) {
            menuView.layout(width, 0, width + menuWidth, height);
        } else {
            menuView.layout(-menuWidth, 0, 0, height);
        }
        setOffset(offset);
    }
}
