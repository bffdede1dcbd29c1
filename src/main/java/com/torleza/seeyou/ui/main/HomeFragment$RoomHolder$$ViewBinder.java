/*
 * Binds the seven views of one room list row to the matching RoomHolder fields, and clears those
 * fields again on unbind. bind casts the target and passes it to createBinding, which returns an
 * InnerUnbinder that does the lookups in its constructor. No click listeners are attached, so the
 * unbinder keeps only the target.
 */
package com.torleza.seeyou.ui.main;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

// Generated code from Butter Knife. Do not modify!
public class HomeFragment$RoomHolder$$ViewBinder<T extends com.torleza.seeyou.ui.main.HomeFragment.RoomHolder> implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    // The unchecked cast throws ClassCastException if the target is not a RoomHolder.
    return createBinding(finder, (T) target, source);
  }

  public Unbinder createBinding(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.torleza.seeyou.ui.main.HomeFragment.RoomHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup throws if the row layout lacks the id; the quoted text names the field in that
      // error.
      target.profileImage = finder.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
      target.titleIroom = finder.findRequiredViewAsType(source, R.id.title_iroom, "field 'titleIroom'", TextView.class);
      target.localIroom = finder.findRequiredViewAsType(source, R.id.local_iroom, "field 'localIroom'", TextView.class);
      target.kiloIroom = finder.findRequiredViewAsType(source, R.id.kilo_iroom, "field 'kiloIroom'", TextView.class);
      target.llIconContainer = finder.findRequiredViewAsType(source, R.id.ll_icon_container, "field 'llIconContainer'", LinearLayout.class);
      target.amountFd = finder.findRequiredViewAsType(source, R.id.amount_fd, "field 'amountFd'", TextView.class);
      // The field is typed as plain View, so no type argument or cast is needed.
      target.mItemWrapper = finder.findRequiredView(source, R.id.home_list_item_wrapper, "field 'mItemWrapper'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because target is nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.profileImage = null;
      target.titleIroom = null;
      target.localIroom = null;
      target.kiloIroom = null;
      target.llIconContainer = null;
      target.amountFd = null;
      target.mItemWrapper = null;

      this.target = null;
    }
  }
}
