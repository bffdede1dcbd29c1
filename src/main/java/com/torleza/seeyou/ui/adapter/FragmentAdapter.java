/*
 * Builds ViewPager pages lazily from registered fragment classes and tells each page's fragments
 * when that page is hidden or shown. addPage records a page and an empty fragment list for its
 * position. getItem creates the fragment and writes that position and this adapter's id into its
 * arguments. In onViewCreated and onDestroyView, the nested Lazy base classes use that id to find
 * their position's list in a static registry, then add or remove themselves. The listener set by
 * bindPager walks those same lists on a page switch, so pages must be added before the pager asks
 * for items.
 */
package com.torleza.seeyou.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import com.torleza.seeyou.uibase.FragmentEx;
import com.torleza.seeyou.uibase.ToolbarFragmentEx;
import com.torleza.seeyou.utils.CodeTracer;
import com.torleza.seeyou.utils.Logging;
import com.torleza.seeyou.utils.PageListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 支持懒初始化的Fragment Adapter
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    /**
     * The index in this list is the pager position, so the order of addPage calls fixes each
     * page's position.
     */
    private final List<PageWrapper> pages = new ArrayList<>();
    /**
     * Holds, for each position, the fragments whose view currently exists. Only the Lazy classes
     * fill it, through the registry, never getItem itself.
     */
    final SparseArray<ArrayList<Fragment>> fragmentsByPosition;

    /**
     * 保证每个FragmentAdapter都有唯一的{@link FragmentAdapter#adapterHash}值,保证不同的{@link FragmentAdapter}对象没有数据同步问题;
     */
    private static HashMap<String, SparseArray<ArrayList<Fragment>>> adapterRegistry = new HashMap<>();
    /**
     * Written into every fragment's arguments so a fragment finds this adapter's lists and not
     * those of another adapter for the same position.
     */
    private final String adapterHash;

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
        fragmentsByPosition = new SparseArray<>();
        adapterHash = CodeTracer.newTraceId();
        // The registry holds this same SparseArray instance, so fragments that add themselves
        // through it are seen by bindPager's listener.
        adapterRegistry.put(adapterHash, fragmentsByPosition);
    }

    /**
     * A null args becomes an empty Bundle so getItem can always write its keys. The new position
     * is size minus one, so the third call maps to position 2. Returns this for chaining.
     */
    public <T extends Fragment> FragmentAdapter addPage(String pageName, Class<T> cls, Bundle args) {
        pages.add(new PageWrapper(pageName, cls, args == null ? new Bundle() : args, false));
        fragmentsByPosition.put(pages.size() - 1, new ArrayList<Fragment>());
        return this;
    }

    public FragmentAdapter bindPager(ViewPager pager) {
        pager.addOnPageChangeListener(new PageListener() {
            @Override
            public void onPageSwitched(int lastPage, int curPage) {
                // Fragments of the page being left are told false before those of the new page are
                // told true.
                ArrayList<Fragment> lastPageFragments = fragmentsByPosition.get(lastPage);
                if (lastPageFragments != null) {
                    for (Fragment fragment : lastPageFragments) {
                        if (fragment != null && !fragment.isDetached()) {
                            if (fragment instanceof LazyToolbarFragmentEx) {
                                ((LazyToolbarFragmentEx) fragment).onVisibilityChanged(false);
                            } else if (fragment instanceof LazyFragmentEx) {
                                ((LazyFragmentEx) fragment).onVisibilityChanged(false);
                            }
                        } else {
                            // A null or detached fragment ends the whole callback, so later
                            // fragments in the list and the current page get no notification this
                            // time.
                            return;
                        }
                    }
                }

                ArrayList<Fragment> curPageFragments = fragmentsByPosition.get(curPage);
                if (curPageFragments != null) {
                    for (Fragment fragment : curPageFragments) {
                        if (fragment != null && !fragment.isDetached()) {
                            if (fragment instanceof LazyToolbarFragmentEx) {
                                ((LazyToolbarFragmentEx) fragment).onVisibilityChanged(true);
                            } else if (fragment instanceof LazyFragmentEx) {
                                ((LazyFragmentEx) fragment).onVisibilityChanged(true);
                            }
                        } else {
                            // Same early exit as above: the rest of the current page's fragments
                            // are skipped.
                            return;
                        }
                    }
                }
            }
        });
        return this;
    }

    /**
     * Hook for subclasses, called after the arguments are set and before the fragment reaches the
     * pager. The tag is the page title.
     */
    protected void onFragmentCreated(int position, String tag, Fragment fragment) {
    }

    @Override
    public final Fragment getItem(int position) {
        try {
            // newInstance needs a public no-argument constructor. Any failure here is logged and
            // rethrown unchecked.
            Fragment frag = pages.get(position).fragmentClass.newInstance();
            Bundle args = pages.get(position).args;
            // The Bundle is the one kept in PageWrapper, so every fragment created for this
            // position shares that one Bundle instance.
            args.putInt("__view_page__", position);
            //顶级ViewPager的adapter可能会有多个,子级ViewPager的adapter也可能会有多个,为了区分,此处传递adapter的hash值
            args.putString("__adapter_hash__", adapterHash);
            frag.setArguments(args);
            // A page added with a null name fails here on toString and goes through the catch
            // below.
            onFragmentCreated(position, getPageTitle(position).toString(), frag);
            return frag;
        } catch (Exception e) {
            Logging.logException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return pages.get(position).name;
    }

    /**
     * One registered page. keepAlive is always false as addPage builds it, and nothing in this
     * file reads it.
     */
    private class PageWrapper {
        final String name;
        final Class<? extends Fragment> fragmentClass;
        final Bundle args;
        final boolean keepAlive;

        public PageWrapper(String name, Class<? extends Fragment> fragmentClass, Bundle args, boolean keepAlive) {
            this.name = name;
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.keepAlive = keepAlive;
        }
    }

    /**
     * Base for page fragments that want visibility callbacks. It requires arguments set by
     * getItem; a fragment created any other way has none for the registry lookup.
     */
    public abstract static class LazyFragmentEx extends FragmentEx {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            ArrayList<Fragment> fragments = adapterRegistry.get(getArguments().getString("__adapter_hash__"))
                    .get(getArguments().getInt("__view_page__"));

            fragments.add(this);
            // Only position 0 is told it is visible when its view is created. Other positions hear
            // only through bindPager's listener.
            if (getArguments().getInt("__view_page__") == 0) {
                onVisibilityChanged(true); // always the first fragment to be visible
            }
        }

        @Override
        public void onDestroyView() {
            // Removed before super so the switch listener stops reaching a fragment whose view is
            // gone.
            ArrayList<Fragment> fragments = adapterRegistry.get(getArguments().getString("__adapter_hash__"))
                    .get(getArguments().getInt("__view_page__"));

            fragments.remove(this);
            super.onDestroyView();
        }

        protected abstract void onVisibilityChanged(boolean visible);
    }

    /**
     * Same registration and visibility contract as LazyFragmentEx, built on ToolbarFragmentEx
     * instead.
     */
    public abstract static class LazyToolbarFragmentEx extends ToolbarFragmentEx {
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            ArrayList<Fragment> fragments = adapterRegistry.get(getArguments().getString("__adapter_hash__"))
                    .get(getArguments().getInt("__view_page__"));

            fragments.add(this);
            if (getArguments().getInt("__view_page__") == 0) {
                onVisibilityChanged(true); // always the first fragment to be visible
            }
        }

        @Override
        public void onDestroyView() {
            ArrayList<Fragment> fragments = adapterRegistry.get(getArguments().getString("__adapter_hash__"))
                    .get(getArguments().getInt("__view_page__"));

            fragments.remove(this);
            super.onDestroyView();
        }

        protected abstract void onVisibilityChanged(boolean visible);
    }
}
