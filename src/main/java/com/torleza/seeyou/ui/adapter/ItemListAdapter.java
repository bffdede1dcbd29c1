/*
 * A generic ListView adapter that keeps its items in one list and uses holders to bind rows.
 * Subclasses give a layout id and a holder factory. getView inflates and tags a new row only when
 * there is no recycled one, then rebinds on every call. The mutators change the list and then
 * notify the view.
 */
package com.torleza.seeyou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 1)通用ListView adapter
 * 2)adapter中相关view绑定使用Holder代替findViewById以处理一些重复操作
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
    /**
     * Public and editable. A change made to it directly shows only after notifyDataSetChanged is
     * called.
     */
    public final List<T> data = new ArrayList<>();

    public ItemListAdapter() {
        super();
    }

    public ItemListAdapter(List<T> data) {
        super();
        // Copies the elements. A null list throws, since ArrayList.addAll rejects null.
        this.data.addAll(data);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void appendAll(List<T> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListAdapter.Holder<T> holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
            // A holder is made once per inflated row and kept in its tag. Recycled rows reuse it,
            // and bindView runs on every call.
            holder = createHolder(position, getItem(position), convertView);
            convertView.setTag(holder);
        } else {
            // The unchecked cast assumes every recycled row came from this adapter and carries its
            // Holder tag.
            holder = (Holder<T>) convertView.getTag();
        }

        holder.bindView(position, getItem(position), convertView);
        return convertView;
    }

    /**
     * item布局资源id
     */
    public abstract int getLayoutId();

    /**
     * Holder构建
     */
    public abstract Holder<T> createHolder(int position, T data, View contentView);

    /**
     * Holds a row's view. Subclasses cache child views in it so bindView avoids repeated lookups.
     */
    public abstract static class Holder<T> {
        //ListView中item的view对象
        public final View itemView;

        public Holder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * @param data    对应位置再data中的数据
         * @param pos     Item的位置
         * @param contentView     item对应的view对象
         */
        public abstract void bindView(int pos, T data, View contentView);
    }
}
