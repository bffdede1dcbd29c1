/*
 * Binds an EditUserDataDialog to its views and wires its edit rows to click handlers. bind hands
 * off to bindDialog, which builds an InnerUnbinder. That constructor does all the work: it looks
 * up each view by id in source, stores it in the target's fields, attaches a click listener to
 * each of the five edit rows, and reads the photo corner dimension. unbind reverses this. It
 * clears the target's view fields, detaches the listeners and drops the target, so calling it a
 * second time throws.
 */
package com.torleza.seeyou.ui.user;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.torleza.seeyou.R;
import com.torleza.seeyou.ui.view.DragItemLayout;
import com.torleza.seeyou.ui.view.LockableScrollView;

public class EditUserDataDialog$$ViewBinder<T extends EditUserDataDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return bindDialog(finder, target, source);
  }

  public Unbinder bindDialog(Finder finder, T target, Object source) {
    // Resources come from the finder's context for source, because the corner dimension read at
    // the end of the constructor needs them.
    Resources res = finder.getContext(source).getResources();
    Unbinder unbinder = new InnerUnbinder<>(target, finder, source, res);
    return unbinder;
  }

  /**
   * The constructor performs every lookup and assignment. The instance keeps just enough state for
   * unbind to undo them.
   */
  protected static class InnerUnbinder<T extends EditUserDataDialog> implements Unbinder {
    protected T target;
    /**
     * The five edit-row views are kept here, not on the target, so unbind can remove their click
     * listeners later.
     */
    private View editNickView;
    private View editAgeView;

    private View editSexView;
    private View editLocationView;
    private View editDescriptionView;

    protected InnerUnbinder(final T target, Finder finder, Object source, Resources res) {
      this.target = target;
      // A view that is missing or of the wrong type makes findRequiredViewAsType throw. The quoted
      // field name is only used in that error message.
      target.mPhotoGallery = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_photo_gallery, "field \'mPhotoGallery\'", DragItemLayout.class);
      target.mTxtGender = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_gender, "field \'mTxtGender\'", TextView.class);
      target.mTxtAge = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_age, "field \'mTxtAge\'", TextView.class);
      target.mTxtNickname = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_txt_nickname, "field \'mTxtNickname\'", TextView.class);
      target.mTxtLocation = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_txt_location, "field \'mTxtLocation\'", TextView.class);
      target.mTxtDescription = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_description, "field \'mTxtDescription\'", TextView.class);
      target.mRootScroll = finder.findRequiredViewAsType(source, R.id.dialog_user_profile_rootlayout, "field \'mRootScroll\'", LockableScrollView.class);

      View view;
      view = finder.findRequiredView(source, R.id.edit_user_nick, "method 'onEditUserNick'");
      editNickView = view;
      // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one edit
      // dialog.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditUserNick();
        }
      });

      view = finder.findRequiredView(source, R.id.edit_user_age, "method 'onEditUserAge'");
      editAgeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditUserAge();
        }
      });

      view = finder.findRequiredView(source, R.id.edit_user_sex, "method 'onEditUserSex'");
      editSexView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditUserSex();
        }
      });

      view = finder.findRequiredView(source, R.id.edit_user_location, "method 'onEditUserLocation'");
      editLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditUserLocation();
        }
      });

      view = finder.findRequiredView(source, R.id.edit_user_description, "method 'onEditUserDescription'");
      editDescriptionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditUserDescription();
        }
      });

      // The value is in whole pixels. It is the corner radius later used to round gallery bitmaps.
      target.mPhotoCorner = res.getDimensionPixelSize(R.dimen.default_round_rect_corner);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled at the end of unbind, so this check turns a second unbind into an
      // IllegalStateException rather than a silent no-op.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      target.mPhotoGallery = null;
      target.mTxtGender = null;
      target.mTxtAge = null;
      target.mTxtNickname = null;
      target.mTxtLocation = null;
      target.mTxtDescription = null;
      target.mRootScroll = null;

      // Removing the listener stops the view from holding the anonymous listener, and through it
      // the dialog, after unbinding.
      editNickView.setOnClickListener(null);
      editNickView = null;

      editAgeView.setOnClickListener(null);
      editAgeView = null;

      editSexView.setOnClickListener(null);
      editSexView = null;

      editLocationView.setOnClickListener(null);
      editLocationView = null;

      editDescriptionView.setOnClickListener(null);
      editDescriptionView = null;

      // Cleared last so that a failure partway through leaves target set.
      this.target = null;
    }
  }
}
