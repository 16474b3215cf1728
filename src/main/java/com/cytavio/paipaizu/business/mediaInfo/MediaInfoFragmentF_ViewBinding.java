/*
 * Binds the media-info fragment's layout to its fields and sends clicks from five views to the
 * fragment's onClick. The constructor looks up each view by id in the source view and stores it on
 * the target. For each clickable view it also keeps a private reference, so unbind can detach the
 * listener later. unbind must run once, after binding: it clears every bound field and listener
 * and then drops the target, so a second call throws.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

/**
 * T is the fragment type, so a subclass of MediaInfoFragmentF can be bound with the same set of
 * fields.
 */
public class MediaInfoFragmentF_ViewBinding<T extends MediaInfoFragmentF> implements Unbinder {
  /**
   * The constructor sets this and unbind nulls it; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * These five view references exist only so unbind can remove the listeners set in the
   * constructor.
   */
  private View frontButtonView;

  private View backButtonView;

  private View avatarButtonView;

  private View commitButtonView;

  private View headerBackButtonView;

  /**
   * Must run on the UI thread with a source view that holds every id below. Utils.findRequiredView
   * throws when an id is missing, and the quoted description names the field or method in that
   * error. Each of the three picture buttons is bound first, followed by its image and its OK-mark
   * image.
   */
  @UiThread
  public MediaInfoFragmentF_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.auth_media_take_identity_front_button, "field 'userIdentityFrontView' and method 'onClick'");
    // castView also checks that the found view is a FrameLayout and fails otherwise, so changing
    // the widget type in the layout breaks binding here.
    target.userIdentityFrontView = Utils.castView(view, R.id.auth_media_take_identity_front_button, "field 'userIdentityFrontView'", FrameLayout.class);
    frontButtonView = view;
    // A debouncing listener filters rapid repeat taps before passing the tapped view to the
    // fragment's single onClick, which receives it for all five buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userIdentityFrontImageView = Utils.findRequiredViewAsType(source, R.id.auth_media_user_identity_front_image_view, "field 'userIdentityFrontImageView'", ImageView.class);
    target.userIdentityFrontOKImageView = Utils.findRequiredViewAsType(source, R.id.auth_media_take_identity_front_ok_image_view, "field 'userIdentityFrontOKImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.auth_media_take_identity_back_button, "field 'userIdentityBackView' and method 'onClick'");
    target.userIdentityBackView = Utils.castView(view, R.id.auth_media_take_identity_back_button, "field 'userIdentityBackView'", FrameLayout.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userIdentityBackImageView = Utils.findRequiredViewAsType(source, R.id.auth_media_user_identity_back_image_view, "field 'userIdentityBackImageView'", ImageView.class);
    target.userIdentityBackOKImageView = Utils.findRequiredViewAsType(source, R.id.auth_media_take_identity_back_ok_image_view, "field 'userIdentityBackOKImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.auth_media_take_avatar_button, "field 'userAvatarView' and method 'onClick'");
    target.userAvatarView = Utils.castView(view, R.id.auth_media_take_avatar_button, "field 'userAvatarView'", FrameLayout.class);
    avatarButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userAvatarImageView = Utils.findRequiredViewAsType(source, R.id.auth_media_user_avatar_image_view, "field 'userAvatarImageView'", ImageView.class);
    target.userAvatarOKImageView = Utils.findRequiredViewAsType(source, R.id.auth_media_take_avatar_ok_image_view, "field 'userAvatarOKImageView'", ImageView.class);
    // The warning view is bound as a plain View, so a widget of any type with this id is accepted.
    target.auth_media_warning_view = Utils.findRequiredView(source, R.id.auth_media_warning_view, "field 'auth_media_warning_view'");
    target.auth_media_warning_text_view = Utils.findRequiredViewAsType(source, R.id.auth_media_warning_text_view, "field 'auth_media_warning_text_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_media_commit_button, "field 'commitButton' and method 'onClick'");
    target.commitButton = Utils.castView(view, R.id.auth_media_commit_button, "field 'commitButton'", TextView.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.right_bottom_front_ic = Utils.findRequiredViewAsType(source, R.id.right_bottom_front_ic, "field 'right_bottom_front_ic'", ImageView.class);
    target.right_bottom_back_ic = Utils.findRequiredViewAsType(source, R.id.right_bottom_back_ic, "field 'right_bottom_back_ic'", ImageView.class);
    target.right_bottom_avatar_ic = Utils.findRequiredViewAsType(source, R.id.right_bottom_avatar_ic, "field 'right_bottom_avatar_ic'", ImageView.class);
    // The header back button is bound only for its click; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.header_back_button, "method 'onClick'");
    headerBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's fields first, then detaches and drops each click listener, and then the
   * target. After this the fragment must not touch its bound views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userIdentityFrontView = null;
    target.userIdentityFrontImageView = null;
    target.userIdentityFrontOKImageView = null;
    target.userIdentityBackView = null;
    target.userIdentityBackImageView = null;
    target.userIdentityBackOKImageView = null;
    target.userAvatarView = null;
    target.userAvatarImageView = null;
    target.userAvatarOKImageView = null;
    target.auth_media_warning_view = null;
    target.auth_media_warning_text_view = null;
    target.commitButton = null;
    target.right_bottom_front_ic = null;
    target.right_bottom_back_ic = null;
    target.right_bottom_avatar_ic = null;

    // Removing the listener stops a late tap from calling onClick on a fragment whose fields are
    // now null.
    frontButtonView.setOnClickListener(null);
    frontButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    avatarButtonView.setOnClickListener(null);
    avatarButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    headerBackButtonView.setOnClickListener(null);
    headerBackButtonView = null;

    this.target = null;
  }
}
