package com.torleza.seeyou.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;

import java.util.List;

/**
 * A list that loads its rows page after page through its {@link Adapter}: the first page on
 * {@link #reload()}, each next one when the list is scrolled to its end while the adapter has
 * more. While the first page loads it shows a progress circle; a list without content shows the
 * adapter's empty text and icon; a failed first page shows the error, and a tap loads it again.
 */
public class PagedListLayout extends LinearLayout {
    /** The page size offered to adapters through {@link Request#size}. */
    static final int PAGE_SIZE = 20;

    final FrameLayout mStaticHeader;
    final FrameLayout mBody;
    final View mLoading;
    final TextView mHint;

    ListView mListView;
    Adapter mAdapter;
    /** The page request in flight, null when none is. */
    Request mRequest;
    /**
     * Number of the last page that loaded, 0 until the first one does; loadNextPage asks for
     * nothing while it is 0.
     */
    int mLoadedPage;
    /**
     * Offset the adapter gave with the last loaded page; the next page's request starts there.
     */
    int mNextOffset;

    public PagedListLayout(Context context) {
        this(context, null);
    }

    public PagedListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagedListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.uibase_paged_list, this, true);
        mStaticHeader = (FrameLayout) findViewById(R.id.uibase_static_header);
        mBody = (FrameLayout) findViewById(R.id.uibase_list_body);
        mLoading = findViewById(R.id.uibase_list_loading);
        mHint = (TextView) findViewById(R.id.uibase_list_hint);
    }

    /** A header that stays above the list, whether the list shows rows or its empty state. */
    public void setStaticHeader(View header) {
        mStaticHeader.removeAllViews();
        mStaticHeader.addView(header);
    }

    /** Builds the list for the adapter and loads its first page. */
    public <T> void setAdapter(Adapter<T> adapter) {
        // A second call drops the old list from the body before the new one is added.
        if (mListView != null) {
            mBody.removeView(mListView);
        }
        mAdapter = adapter;
        // Forgets any request of the old adapter, so its late success or failure is ignored.
        mRequest = null;
        mListView = adapter.isPagingEnabled() ? new SwipeMenuListView(getContext()) : new ListView(getContext());
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // onScroll is called repeatedly while the last row shows, not once; loadNextPage
                // filters those calls. An empty list never triggers it.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadNextPage();
                }
            }
        });
        adapter.setupListView(mListView);
        mListView.setAdapter(adapter);
        // Index 0 puts the list beneath the body's other children, which FrameLayout draws on top
        // of it.
        mBody.addView(mListView, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        reload();
    }

    /** Loads the first page again; its rows replace the ones shown. */
    public void reload() {
        mHint.setVisibility(GONE);
        // Rows already shown stay visible while the first page reloads; the progress circle
        // appears only over an empty list.
        if (mAdapter.getCount() == 0) {
            mLoading.setVisibility(VISIBLE);
        }
        // Offset 0, page 1. Replacing mRequest makes any page still loading arrive stale, and it
        // is dropped.
        load(new Request(this, 0, 1));
    }

    /** Redraws the rows after the adapter's data was changed in place. */
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        // While a page is loading the hint is left alone, so an empty list does not flash the
        // empty hint before its first page arrives.
        if (mRequest == null) {
            showEmptyHint(!mAdapter.hasContent());
        }
    }

    void loadNextPage() {
        // Asks only when idle, after the first page and while the adapter reports more; this keeps
        // the repeated scroll calls from sending duplicates. After page 3, page 4 is asked from
        // mNextOffset.
        if (mRequest == null && mLoadedPage > 0 && mAdapter.hasMore()) {
            load(new Request(this, mNextOffset, mLoadedPage + 1));
        }
    }

    void load(Request request) {
        // Set before loadPage, so an adapter that calls success or fail inside loadPage already
        // matches mRequest; in the other order that answer would be dropped and mRequest left set.
        mRequest = request;
        mAdapter.loadPage(request);
    }

    /**
     * The adapter is held raw, so its typed lists pass through unchecked.
     */
    @SuppressWarnings("unchecked")
    void onPageLoaded(Request request, List data, int nextOffset) {
        if (request != mRequest) {
            return; // a reload has replaced this request
        }
        mRequest = null;
        // Follows the page just answered, so a reload brings it back to 1.
        mLoadedPage = request.page;
        mNextOffset = nextOffset;
        mLoading.setVisibility(GONE);
        // Page 1 replaces all rows and decides the empty hint; later pages only append and leave
        // the hint as it is.
        if (request.page == 1) {
            mAdapter.replaceAll(data);
            showEmptyHint(!mAdapter.hasContent());
        } else {
            mAdapter.appendAll(data);
        }
    }

    void onPageFailed(Request request, String msg) {
        // A stale failure is dropped just like a stale success.
        if (request != mRequest) {
            return;
        }
        mRequest = null;
        mLoading.setVisibility(GONE);
        // With no rows to keep, the failure takes the hint's place with a retry tap; with rows
        // shown, only a toast appears and the rows stay. mLoadedPage and mNextOffset are
        // unchanged, so a later scroll to the end asks for the same page again.
        if (mAdapter.getCount() == 0) {
            mHint.setText(msg + "\n" + getContext().getString(R.string.uibase_tap_to_retry));
            // Clears the icon an earlier empty hint may have set.
            mHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mHint.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload();
                }
            });
            mHint.setVisibility(VISIBLE);
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    void showEmptyHint(boolean empty) {
        if (empty) {
            String text = mAdapter.getEmptyText();
            mHint.setText(text != null ? text : getContext().getString(R.string.uibase_list_empty));
            mHint.setCompoundDrawablesWithIntrinsicBounds(0, mAdapter.getEmptyIcon(), 0, 0);
            // setOnClickListener makes a view clickable even for a null listener, so clickability
            // is turned off after it; a tap on the empty hint then does not retry.
            mHint.setOnClickListener(null);
            mHint.setClickable(false);
        }
        mHint.setVisibility(empty ? VISIBLE : GONE);
    }

    /**
     * The rows of a {@link PagedListLayout} and the loading of their pages.
     */
    public abstract static class Adapter<T> extends ItemListAdapter<T> {

        /** Loads the requested page and completes the request with success or fail. */
        public abstract void loadPage(Request<T> request);

        /** Whether another page follows the last one loaded. */
        public boolean hasMore() {
            // With this default the list never asks for page 2.
            return false;
        }

        /** Whether the first page gave the list content; without it the empty hint shows. */
        public boolean hasContent() {
            return getCount() > 0;
        }

        /** The empty hint's text; null for the default one. */
        public String getEmptyText() {
            return null;
        }

        /** The drawable over the empty hint's text; 0 for none. */
        public int getEmptyIcon() {
            return 0;
        }

        /** Whether rows page sideways to a swipe menu: the list is then a SwipeMenuListView. */
        protected boolean isPagingEnabled() {
            return false;
        }

        /** Called once the list exists, before it gets this adapter. */
        public void setupListView(ListView listView) {
        }
    }

    /**
     * One page asked of an {@link Adapter}: the rows from {@link #offset}, page {@link #page}
     * (the first is 1), {@link #size} rows where the source takes a size.
     */
    public static class Request<T> {
        public final int offset;
        public final int page;
        /**
         * The same for every request; only offset and page vary.
         */
        public final int size = PAGE_SIZE;
        final PagedListLayout mLayout;

        Request(PagedListLayout layout, int offset, int page) {
            mLayout = layout;
            this.offset = offset;
            this.page = page;
        }

        /** Hands over the page's rows and the offset the next page starts at. */
        public void success(List<T> data, int nextOffset) {
            // Ignored when a reload or a new adapter has replaced this request.
            mLayout.onPageLoaded(this, data, nextOffset);
        }

        /**
         * Reports the failure with the message to show; ignored, like success, once the request is
         * no longer current.
         */
        public void fail(String msg) {
            mLayout.onPageFailed(this, msg);
        }
    }
}
