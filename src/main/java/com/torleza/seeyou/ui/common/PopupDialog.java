/*
 * A translucent full-screen dialog fragment that shows a list of text choices sliding in from the
 * bottom, with an optional title row on top. Builder collects the items and the title. show() puts
 * the title in the fragment arguments but hands the item list straight to the items field. An
 * instance whose items field was never set dismisses itself as soon as its view is created.
 * Tapping a row runs that item's listener and then closes the dialog. HeaderHolder and
 * ChoiceHolder are inner classes that use the outer fragment's arguments, context and dismiss.
 */
package com.torleza.seeyou.ui.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.adapter.ItemListAdapter;
import com.torleza.seeyou.uibase.DialogFragmentEx;

import java.util.ArrayList;
import java.util.List;

public class PopupDialog extends DialogFragmentEx {

    @BindView(R.id.list_choices)
    ListView mChoices;

    /**
     * Set only by Builder.show and never placed in the arguments; null means this instance was
     * created without a Builder.
     */
    List<ItemWrapper> items;

    /**
     * Created in onCreateView and used by onDestroyView to release mChoices.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent, title-less theme lets the sliding list appear over whatever screen is
        // underneath.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_popup, container, false);
        // Binding happens before the items check, so onDestroyView always has an unbinder, even on
        // the early-dismiss path.
        unbinder = ButterKnife.bind(this, view);
        if (items == null) {
            // Nothing to show: close the dialog once the view is attached
            view.post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return view;
        }
        // The key matches the one Builder.setTitle writes; a missing or empty title means no
        // header row is added.
        String title = getArguments().getString("__pop_up_dialog_title__");
        if (!TextUtils.isEmpty(title)) {
            HeaderHolder headerHolder = new HeaderHolder(R.layout.item_popup_header);
            // The header is added before setAdapter, which is the order ListView requires on older
            // platform versions.
            mChoices.addHeaderView(headerHolder.getView());
        }

        // The adapter only builds a ChoiceHolder for each row; the row's text, color and click
        // handling are set in ChoiceHolder.bindView.
        mChoices.setAdapter(new ItemListAdapter<ItemWrapper>(items) {
            @Override
            public int getLayoutId() {
                return R.layout.item_popup_choice;
            }

            @Override
            public Holder<ItemWrapper> createHolder(int position, ItemWrapper itemWrapper, View view) {
                return new ChoiceHolder(view);
            }
        });
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
        // The animation runs on the list only, so the translucent backdrop shows immediately while
        // the choices slide in.
        mChoices.startAnimation(animation);
        return view;
    }

    @Override
    public void onDestroyView() {
        // This releases mChoices; the unbinder cannot be reused, because a second unbind throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Receives the display name of the tapped item, as passed to addItem or addCancelItem.
     */
    public interface OnClickListener {
        void onItemClick(String item);
    }

    /**
     * Items are shown in the order they are added. The fragment manager is taken once, in the
     * constructor, and used by show.
     */
    public static class Builder {

        List<ItemWrapper> items = new ArrayList<>();
        Bundle args = new Bundle();
        FragmentManager fragmentManager;

        public Builder(Fragment f) {
            fragmentManager = f.getFragmentManager();
        }

        public Builder(FragmentActivity activity) {
            fragmentManager = activity.getSupportFragmentManager();
        }

        public Builder setTitle(String title) {
            args.putString("__pop_up_dialog_title__", title);
            return this;
        }

        /**
         * Regular items get type 0 and are drawn in clr_dark; for example, addItem("Edit", l)
         * yields a dark "Edit" row.
         */
        public Builder addItem(String item, OnClickListener clickListener) {
            items.add(new ItemWrapper(item, clickListener, 0));
            return this;
        }

        /**
         * Type 1 makes ChoiceHolder use clr_cancel; any type other than 0 would do the same.
         */
        public Builder addCancelItem(String item, OnClickListener clickListener) {
            items.add(new ItemWrapper(item, clickListener, 1));
            return this;
        }

        public void show() {
            PopupDialog dialog = new PopupDialog();
            // The list is handed over by reference, not copied into the arguments, so items added
            // to this Builder afterwards still reach the dialog's list.
            dialog.items = this.items;
            dialog.setArguments(args);
            // The fragment is tagged with the class's simple name, "PopupDialog".
            dialog.show(fragmentManager, PopupDialog.class.getSimpleName());

        }
    }

    /**
     * Holds one row's name, its optional listener and its type; type 0 means a regular row and any
     * other value means a cancel row.
     */
    static class ItemWrapper {
        String name;
        OnClickListener listener;
        int type;

        public ItemWrapper(String name, OnClickListener listener, int type) {
            this.name = name;
            this.listener = listener;
            this.type = type;
        }
    }

    /**
     * An inner class because it uses the outer fragment's context and arguments, so it can only be
     * built while the fragment is attached.
     */
    class HeaderHolder {

        @BindView(R.id.choice_header)
        TextView mChoiceHeader;

        View view;

        public HeaderHolder(@LayoutRes int headerLayoutId) {
            // Inflated with no parent, so the root view carries no layout params until the
            // ListView adds it as a header.
            view = View.inflate(getContext(), headerLayoutId, null);
            ButterKnife.bind(this, view);
        }

        public View getView() {
            // The title is read again here, so the header always shows what is in the arguments at
            // the time getView is called.
            String title = getArguments().getString("__pop_up_dialog_title__");
            mChoiceHeader.setText(title);
            return view;
        }

    }

    /**
     * An inner class so that a click can call the outer dialog's dismiss.
     */
    class ChoiceHolder extends ItemListAdapter.Holder<ItemWrapper> {
        @BindView(R.id.btn_choice)
        TextView mBtnChoice;

        @BindColor(R.color.clr_dark)
        int mColorDark;

        @BindColor(R.color.clr_cancel)
        int mColorCancel;

        public ChoiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindView(int position, final ItemWrapper wrapper, View view) {
            mBtnChoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener is allowed; the dialog still closes.
                    if (wrapper.listener != null) {
                        wrapper.listener.onItemClick(wrapper.name);
                    }
                    // Dismissing after the callback means the listener runs while the dialog is
                    // still showing.
                    dismiss();
                }
            });
            mBtnChoice.setText(wrapper.name);
            // With addItem("Share") and addCancelItem("Cancel"), "Share" gets type 0 and
            // mColorDark, and "Cancel" gets type 1 and mColorCancel.
            mBtnChoice.setTextColor(wrapper.type == 0 ? mColorDark : mColorCancel);
        }
    }
}
