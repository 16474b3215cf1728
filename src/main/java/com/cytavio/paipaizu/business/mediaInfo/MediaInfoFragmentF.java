/*
 * Runs the identity-media step: the user photographs the front and back of an identity card and
 * completes a liveness capture, and each item is checked, cached, uploaded and finally committed.
 * The shared state is the presenter's cached CustVideo, which holds local paths, per-item upload
 * flags and server error JSON, plus the loan record in DataCache, whose video flag decides how
 * refreshViews draws the page. Photos arrive as EventBus BundleHolderAlt events and the liveness
 * result arrives through onActivityResult; both record the file in the cache and then call
 * submitMedia to upload that one item. commitAuth uploads the items still pending one at a time,
 * re-entered from showUploadSuccess after each success, and then routes onward. The committing
 * flag blocks a second upload and back navigation while a request is in flight.
 */
package com.cytavio.paipaizu.business.mediaInfo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.liveness.motion.util.Settings;
import com.sensetime.liveness.motion.util.Utils;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.Contract;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.events.BundleHolderAlt;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.CustVideo;
import com.cytavio.paipaizu.http.model.base.DefStatusText;
import com.cytavio.paipaizu.http.model.base.ItemErrMsg;
import com.cytavio.paipaizu.views.media.takepicture.LandscapeCameraFramentF;
import com.zealfi.common.tools.ToastUtils;
import com.zealfi.common.tools.cameraUtils.MediaAction;
import com.zealfi.common.tools.cameraUtils.MediaType;
import com.zealfi.common.tools.imageHelper.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MediaInfoFragmentF extends BaseFragmentForApp implements MediaInfoContract.View2, EasyPermissions.PermissionCallbacks
{
  @BindView(R.id.auth_media_take_avatar_button)
  FrameLayout userAvatarView;

  @BindView(R.id.auth_media_user_avatar_image_view)
  ImageView userAvatarImageView;

  @BindView(R.id.auth_media_take_avatar_ok_image_view)
  ImageView userAvatarOKImageView;

  @BindView(R.id.auth_media_take_identity_back_button)
  FrameLayout userIdentityBackView;

  @BindView(R.id.auth_media_user_identity_back_image_view)
  ImageView userIdentityBackImageView;

  @BindView(R.id.auth_media_take_identity_back_ok_image_view)
  ImageView userIdentityBackOKImageView;

  @BindView(R.id.auth_media_take_identity_front_button)
  FrameLayout userIdentityFrontView;

  @BindView(R.id.auth_media_user_identity_front_image_view)
  ImageView userIdentityFrontImageView;

  @BindView(R.id.auth_media_take_identity_front_ok_image_view)
  ImageView userIdentityFrontOKImageView;

  @BindView(R.id.auth_media_commit_button)
  TextView commitButton;

  @BindView(R.id.right_bottom_front_ic)
  ImageView right_bottom_front_ic;

  @BindView(R.id.right_bottom_back_ic)
  ImageView right_bottom_back_ic;

  @BindView(R.id.right_bottom_avatar_ic)
  ImageView right_bottom_avatar_ic;

  @BindView(R.id.auth_media_warning_view)
  View auth_media_warning_view;

  @BindView(R.id.auth_media_warning_text_view)
  TextView auth_media_warning_text_view;

  /**
   * Set to true by refreshViews when server error hints point at the matching item; the shown code
   * only ever assigns true.
   */
  boolean identityFrontError;
  boolean identityBackError;
  boolean avatarError;
  Unbinder unbinder;
  /**
   * Mirrors whether the commit button is shown. When false, updateCommitButton leaves the button
   * alone, and openCamera opens stored photos read-only and without error hints.
   */
  private boolean commitVisible = true;
  /**
   * True while an upload started here is in flight. It is cleared by showUploadSuccess, by
   * setLoading and by the failure paths of uploadMedia, and checked by submitMedia, commitAuth and
   * navigateBack.
   */
  private boolean committing = false;

  @Inject
  MediaInfoPresenter presenter;

  @Inject
  LoginAssist loginInfo;
  /**
   * Remembers which item was tapped, so that onPermissionsGranted can open the right capture after
   * the permission dialog returns.
   */
  private MediaType pendingMediaType = null;
  /**
   * Kept so that onHiddenChanged can rebuild the list on a view it did not receive as a parameter.
   */
  private View rootView;
  
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_auth_media_n, container, false);
    rootView = view;
    // The Unbinder is released in onDestroyView, which keeps the bound views from outliving the
    // inflated layout.
    unbinder = ButterKnife.bind(this, view);

    return view;
  }



  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Must come after super so the base class finishes its teardown while the views are still
    // bound.
    this.unbinder.unbind();
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Unregistered here rather than in onDestroyView because registration happens once per
    // instance in onViewCreated and must last until the fragment itself is gone.
    EventBus.getDefault().unregister(this);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

      // onViewCreated can run again for the same instance when its view is recreated, and EventBus
      // throws when an already registered subscriber is registered again.
      if (!EventBus.getDefault().isRegistered(this)) {
          EventBus.getDefault().register(this);
      }

      // Injection must come before attachView, because presenter and loginInfo are null until the
      // component fills them.
      ComponentHolder.getFragmentComponent().inject(this);


    this.presenter.attachView(this);
    
    setPageTitle(R.string.auth_media_page_title);
    
    // Read before applyPickedMedia, so it is null on a first visit even if the arguments then
    // create and save a new record. refreshViews then falls back to the freshly saved cache.
    CustVideo cacheVideo = getCustVideo();
    applyPickedMedia(cacheVideo);
    
    refreshViews(cacheVideo);
    // Passes true only when nothing was cached before the arguments were applied, then asks the
    // presenter for the server record, which comes back through showMediaStatus.
    loadMediaStatus(cacheVideo == null);

    initRecyclerView(view, 2);
  }
  
  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }
  
  @Subscribe
    public void getPicData(BundleHolderAlt myBundleHolderAlt)
  {
    if ((myBundleHolderAlt.bundle != null) && (this._mActivity != null))
    {
      onMediaPicked(myBundleHolderAlt.bundle);
      submitMedia((MediaType)myBundleHolderAlt.bundle.getSerializable("media type key"));
    }
  }
  
  @Override
  public void onHiddenChanged(boolean hidden)
  {
    super.onHiddenChanged(hidden);
    if (!hidden)
    {
      // Constant 1 is the platform's portrait orientation. It is restored each time this page
      // becomes visible again, and the list is rebuilt from the kept root view.
      this._mActivity.setRequestedOrientation(1);
      if (this.rootView != null) {
        initRecyclerView(this.rootView, 2);
      }
    }
  }
  
  @Override
  public boolean onBackPressedSupport()
  {
    // Always reports the key as consumed, so the system never pops this page on its own;
    // navigateBack decides, and may refuse while committing.
    navigateBack();
    return true;
  }
  
  @Override
  @OnClick({R.id.header_back_button, R.id.auth_media_take_identity_front_button,
      R.id.auth_media_take_identity_back_button, R.id.auth_media_take_avatar_button,
      R.id.auth_media_commit_button})
  public void onClick(View view) {
    // ButterKnife binds the five listed ids to this method; the per-id handling for them lives in
    // clickEvent.
    super.onClick(view);
  }
  
  @Override
  protected void clickEvent(@IdRes Integer viewId)
  {
    // Cleared first so that a tap on the back or commit button cannot leave a stale type for a
    // later permission callback.
    this.pendingMediaType = null;
    Animation animation;
    switch (viewId)
    {
      case R.id.header_back_button:
        navigateBack();
        return;
      case R.id.auth_media_take_identity_front_button:
        trackEvent("image_IDcardfront");
        this.pendingMediaType = MediaType.Identity_Front;
        // Camera plus both storage permissions are required. The request uses code 2000, which
        // onPermissionsGranted matches to reopen the capture for pendingMediaType; otherwise the
        // capture opens directly.
        if (!EasyPermissions.hasPermissions(this._mActivity, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }))
          EasyPermissions.requestPermissions(this,
              this._mActivity.getResources().getString(
                  R.string.auth_camera_request_permission_tip), 2000,
              new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                  "android.permission.WRITE_EXTERNAL_STORAGE" });
        else
        {
          openCamera(MediaType.Identity_Front);
        }
        return;
      case R.id.auth_media_take_identity_back_button:
        trackEvent("image_IDcardback");
        this.pendingMediaType = MediaType.Identity_Back;
        // Same permission gate as the front side, with the back side remembered as the pending
        // type.
        if (!EasyPermissions.hasPermissions(this._mActivity, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" }))
          EasyPermissions.requestPermissions(this,
              this._mActivity.getResources().getString(
                  R.string.auth_camera_request_permission_tip), 2000,
              new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                  "android.permission.WRITE_EXTERNAL_STORAGE" });
        else
        {
          openCamera(MediaType.Identity_Back);
        }
        return;
      case R.id.auth_media_take_avatar_button:
        trackEvent("image_living");
        this.pendingMediaType = MediaType.LiveImage;
        // Liveness is allowed only when each card side has a local file or is already uploaded.
        // For example, front uploaded and back with neither path nor flag gives a toast and no
        // capture.
        CustVideo video = getCustVideo();

          // Liveness detection needs both identity card photos first
          if (((video == null) || ((TextUtils.isEmpty(video.getIdCardFrontLocalPath())) && (!video.isIdCardFrontUploadFlag())) ||
              ((TextUtils.isEmpty(video.getIdCardReverseLocalPath())) && (!video.isIdCardReverseUploadFlag()))))
          {
            ToastUtils.toastShort(this._mActivity, "请先上传身份证照片");
            return;
          }
          // Permission is checked only after the card-side rule passes, so a refused liveness tap
          // never prompts for permissions.
          if (!EasyPermissions.hasPermissions(this._mActivity, new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })) {
              EasyPermissions.requestPermissions(this,
                      this._mActivity.getResources().getString(
                              R.string.auth_camera_request_permission_tip), 2000,
                      new String[] { "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                              "android.permission.WRITE_EXTERNAL_STORAGE" });
          } else {
              openCamera(MediaType.LiveImage);
          }
              return;
      case R.id.auth_media_commit_button:
          animation = AnimationUtils.loadAnimation(this._mActivity, R.anim.show_up);
          // With fill-after off, the button goes back to its resting look once the animation ends.
          // The commit then starts at the same time as the animation, not after it.
          animation.setFillAfter(false);
          //视图开始执行某个动画
          commitButton.startAnimation(animation);
          trackEvent("image_submit");
          commitAuth();
          return;

    }
    // Reached only for ids not handled above, since every handled case returns.
    super.clickEvent(viewId);
  }

    private void startLivenessActivity() {
        // The voice option is read from the default preferences under "notice" and defaults to on
        // when never set.
        boolean havingVoice = PreferenceManager.getDefaultSharedPreferences(ApplicationController.getAppContext()).getBoolean("notice", true);

        Intent intent = new Intent(getActivity(), MotionLivenessActivity.class);
        Settings settings = Settings.INSTANCE;
        intent.putExtra("extra_difficulty", settings.getDifficulty(ApplicationController.getAppContext()));
        intent.putExtra("extra_voice", havingVoice);
        intent.putExtra("extra_sequences", settings.getSequencesInt(ApplicationController.getAppContext()));
        // The customer id travels to the liveness screen as a string; onActivityResult and
        // showUploadSuccess use the same string form with Utils to find and delete that run's
        // result images.
        intent.putExtra("EXTRA_LOGIN_ID_KEY", String.valueOf(loginInfo.getCustId()));
        // Request code 14 is the one onActivityResult checks for.
        startActivityForResult(intent, 14);
    }
  
  private void navigateBack()
  {
    // Leaving is refused while an upload runs, so the upload callback still finds this page.
    if (this.committing)
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_commit_ing);
      return;
    }
    // Prefers the auth-items page if it is on the back stack, then the main page, and only starts
    // a new main page when neither is stacked.
    if (findFragment(AuthItemsFragment.class) != null)
    {
      popTo(AuthItemsFragment.class, false);
      return;
    }
    if (findFragment(MainFragment.class) != null)
    {
      popTo(MainFragment.class, false);
      return;
    }
    startFragment(MainFragment.class);
  }
  
  private void updateCommitButton()
  {
    // Only acts while the button is shown. It enables commit when every one of the three items is
    // uploaded or has a local file; for example, front uploaded, back with a local path and avatar
    // with neither leaves it disabled.
    if (this.commitVisible)
    {
      CustVideo cacheVideo = getCustVideo();
      if ((cacheVideo != null) && ((cacheVideo.isIdCardFrontUploadFlag()) || (!TextUtils.isEmpty(cacheVideo.getIdCardFrontLocalPath()))) && ((cacheVideo.isIdCardReverseUploadFlag()) || (!TextUtils.isEmpty(cacheVideo.getIdCardReverseLocalPath()))) && ((cacheVideo.isRealAvatarUploadFlag()) || (!TextUtils.isEmpty(cacheVideo.getRealAvatarLocalPath()))))
      {
        this.commitButton.setEnabled(true);
        return;
      }
      this.commitButton.setEnabled(false);
    }
  }
  
  private void applyPickedMedia(CustVideo video)
  {
    // Applies a capture handed in through the fragment arguments, using the same keys and checks
    // as onMediaPicked, but without redrawing; onViewCreated redraws afterwards.
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      String mediaPath = arguments.getString("media file path key");
      MediaType mediaType = (MediaType)arguments.getSerializable("media type key");
      if ((mediaType == null) || (TextUtils.isEmpty(mediaPath))) {
        return;
      }
      File mediaFile = new File(mediaPath);
      // A missing or zero-length file is rejected before any cache change.
      if ((!mediaFile.exists()) || (mediaFile.length() == 0L))
      {
        ToastUtils.toastShort(this._mActivity, "文件异常,请重试");
        return;
      }
      // Every type except the one whose value is 3 must decode as a bitmap, so a truncated or
      // non-image file is refused here rather than at upload.
      if ((mediaType.getValue() != 3) && (BitmapFactory.decodeFile(mediaPath) == null))
      {
        ToastUtils.toastShort(this._mActivity, "照片文件异常,请重试");
        return;
      }
      // A first capture creates the record with flag 1.
      if (video == null)
      {
        video = new CustVideo();
        video.setFlag(1);
      }
      if (mediaType == MediaType.Identity_Front)
      {
        video.setIdCardFrontLocalPath(mediaPath);
        // The new local file makes the item pending again, so it will be uploaded even if an
        // earlier copy was already accepted.
        video.setIdCardFrontUploadFlag(false);
      }
      else if (mediaType == MediaType.Identity_Back)
      {
        video.setIdCardReverseLocalPath(mediaPath);
        video.setIdCardReverseUploadFlag(false);
      }
      else
      {
        // Any other type returns without saving, so an unexpected type leaves the cache untouched.
        if (mediaType != MediaType.LiveImage) {
          return;
        }
        video.setRealAvatarLocalPath(mediaPath);
        video.setRealAvatarUploadFlag(false);
      }
      saveVideo(video);
    }
  }
  
  /**
   * Handles a bundle delivered by EventBus. It validates and records the file like
   * applyPickedMedia and then redraws; the early returns on bad input skip both the save and the
   * redraw.
   */
  private void onMediaPicked(Bundle data)
  {
    CustVideo cacheVideo = getCustVideo();
    if (data != null)
    {
      String mediaPath = data.getString("media file path key");
      MediaType mediaType = (MediaType)data.getSerializable("media type key");
      if ((mediaType == null) || (TextUtils.isEmpty(mediaPath))) {
        return;
      }
      File mediaFile = new File(mediaPath);
      if ((!mediaFile.exists()) || (mediaFile.length() == 0L))
      {
        ToastUtils.toastShort(this._mActivity, "文件异常,请重试");
        return;
      }
      if ((mediaType.getValue() != 3) && (BitmapFactory.decodeFile(mediaPath) == null))
      {
        ToastUtils.toastShort(this._mActivity, "照片文件异常,请重试");
        return;
      }
      if (cacheVideo == null)
      {
        cacheVideo = new CustVideo();
        cacheVideo.setFlag(1);
      }
      if (mediaType == MediaType.Identity_Front)
      {
        cacheVideo.setIdCardFrontLocalPath(mediaPath);
        cacheVideo.setIdCardFrontUploadFlag(false);
      }
      else if (mediaType == MediaType.Identity_Back)
      {
        cacheVideo.setIdCardReverseLocalPath(mediaPath);
        cacheVideo.setIdCardReverseUploadFlag(false);
      }
      else
      {
        if (mediaType != MediaType.LiveImage) {
          return;
        }
        cacheVideo.setRealAvatarLocalPath(mediaPath);
        cacheVideo.setRealAvatarUploadFlag(false);
      }
      saveVideo(cacheVideo);
    }
    // Also runs when data is null, redrawing from the unchanged cache.
    refreshViews(cacheVideo);
  }
  
  @Override
  public void setInitialSavedState(Fragment.SavedState state)
  {
    super.setInitialSavedState(state);
  }
  
  /**
   * Picks what a tap opens. An item with no cached local file starts a new capture (a card side
   * opens the camera in create mode, the avatar starts liveness). A card side with a file opens it
   * in preview, and liveness always restarts. A null type matches no branch and does nothing.
   */
  private void openCamera(MediaType mediaType)
  {
    if (this._mActivity != null)
    {
      CustVideo cacheVideo = getCustVideo();
      if (((cacheVideo != null) && (!TextUtils.isEmpty(cacheVideo.getIdCardFrontLocalPath()))) || (mediaType != MediaType.Identity_Front))
      {
        if (((cacheVideo != null) && (!TextUtils.isEmpty(cacheVideo.getIdCardReverseLocalPath()))) || (mediaType != MediaType.Identity_Back))
        {
          if (((cacheVideo != null) && (!TextUtils.isEmpty(cacheVideo.getRealAvatarLocalPath()))) || (mediaType != MediaType.LiveImage)) {
            if (mediaType == MediaType.Identity_Front)
            {
              // Hints for the whole card and for the front image are merged. The merged text is
              // shown only when the front is already uploaded and the page is still editable, so a
              // local unsent photo opens without stale server errors.
              List<String> hints = getErrorHints(cacheVideo, "idCard");
              List<String> frontErrs = getErrorHints(cacheVideo, "idCardFrontImg");

              if (hints == null) {
                hints = new ArrayList();
              }
              if (frontErrs != null) {
                hints.addAll(frontErrs);
              }

              String hint = cacheVideo.isIdCardFrontUploadFlag() ? formatErrorMessages(hints, 1) : null;
              // Preview of the stored front photo; when commitVisible is false the camera page
              // opens read-only.
              LandscapeCameraFramentF cameraFrament = LandscapeCameraFramentF.newInstance(buildCameraArgs(mediaType, cacheVideo.getIdCardFrontLocalPath(), this.commitVisible, (this.commitVisible) ? hint : null));

              start(cameraFrament);
            }
            else if (mediaType == MediaType.Identity_Back)
            {
              // Same as the front side, but with hints keyed to the reverse image.
              List<String> hints = getErrorHints(cacheVideo, "idCard");
              List<String> reverseErrs = getErrorHints(cacheVideo, "idCardReverseImg");

              if (hints == null) {
                hints = new ArrayList();
              }
              if (reverseErrs != null) {
                hints.addAll(reverseErrs);
              }

              String hint = cacheVideo.isIdCardReverseUploadFlag() ? formatErrorMessages(hints, 1) : null;
              LandscapeCameraFramentF cameraFrament = LandscapeCameraFramentF.newInstance(buildCameraArgs(mediaType, cacheVideo.getIdCardReverseLocalPath(), this.commitVisible, (this.commitVisible) ? hint : null));

              start(cameraFrament);
            }
            else if (mediaType == MediaType.LiveImage)
            {
              // Liveness has no preview mode, so an existing avatar still leads to a fresh
              // capture.
              startLivenessActivity();
            }
            return;
          }
          startLivenessActivity();
          return;
        }
        // Back side with nothing cached: a new capture with a generated path, edit enabled and no
        // hint.
        LandscapeCameraFramentF cameraFrament = LandscapeCameraFramentF.newInstance(buildCameraArgs(mediaType, null, true, null));

        start(cameraFrament);
        return;
      }
      // Front side with nothing cached: a new capture, set up like the back side.
      LandscapeCameraFramentF cameraFrament = LandscapeCameraFramentF.newInstance(buildCameraArgs(mediaType, null, true, null));

      start(cameraFrament);
    }
  }
  
  /**
   * Builds the camera page arguments. With no path, it creates a new file name under the
   * customer's cache directory from the current time in milliseconds, with a .mp4 extension only
   * for RealVideo and .jpg otherwise, in create mode.
   */
  private Bundle buildCameraArgs(MediaType mediaType, String mediaPath, boolean showCommitButton, String hint)
  {
    Bundle bundle = new Bundle();
    if (mediaPath == null)
    {
      bundle.putString("media file path key", 
        DataCache.getCachePath(this.loginInfo.getCustId()) + Calendar.getInstance().getTimeInMillis() + (mediaType == MediaType.RealVideo ? ".mp4" : ".jpg"));
      
      bundle.putSerializable("media action key", MediaAction.CREATE_MEDIA);
    }
    else
    {
      // An existing file opens in preview. Editing there is allowed only when showCommitButton is
      // true.
      bundle.putString("media file path key", mediaPath);
      if (showCommitButton) {
        bundle.putSerializable("media action key", MediaAction.PREVIEW_ENABLE_EDIT_MEDIA);
      } else {
        bundle.putSerializable("media action key", MediaAction.PREVIEW_UNABLE_EDIT_MEDIA);
      }
    }
    // The hint may be null; the type key is the one getPicData reads back from the returned
    // bundle.
    bundle.putString("media error msg key", hint);
    bundle.putSerializable("media type key", mediaType);
    

    return bundle;
  }
  
  /**
   * Uploads one item right after it was captured, without chaining the commit. It returns silently
   * during an upload and toasts when the item has no local file.
   */
  private void submitMedia(MediaType mediaType)
  {
    if (this.committing) {
      return;
    }
    CustVideo cacheVideo = getCustVideo();
    if ((mediaType == MediaType.Identity_Front) && ((cacheVideo == null) || (TextUtils.isEmpty(cacheVideo.getIdCardFrontLocalPath()))))
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_identity_front_is_null);
      return;
    }
    if ((mediaType == MediaType.Identity_Back) && ((cacheVideo == null) || (TextUtils.isEmpty(cacheVideo.getIdCardReverseLocalPath()))))
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_identity_back_is_null);
      return;
    }
    if ((mediaType == MediaType.LiveImage) && ((cacheVideo == null) || (TextUtils.isEmpty(cacheVideo.getRealAvatarLocalPath()))))
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_avatar_is_null);
      return;
    }
    if (this.committing)
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_commit_ing);
      return;
    }
    // The flag is set before the call so a second event cannot start a parallel upload; it is
    // cleared by showUploadSuccess, setLoading or uploadMedia's failure paths.
    this.committing = true;
    if (mediaType == MediaType.Identity_Front) {
      uploadMedia(cacheVideo, cacheVideo.getIdCardFrontLocalPath(), MediaType.Identity_Front, false);
    } else if (mediaType == MediaType.Identity_Back) {
      uploadMedia(cacheVideo, cacheVideo.getIdCardReverseLocalPath(), MediaType.Identity_Back, false);
    } else if (mediaType == MediaType.LiveImage) {
      uploadMedia(cacheVideo, cacheVideo.getRealAvatarLocalPath(), MediaType.LiveImage, false);
    }
  }
  
  /**
   * Commits the whole step. Each item must have a local file or an upload flag, checked front,
   * then back, then avatar, and the first gap gets a toast. Pending items are then uploaded one at
   * a time, because showUploadSuccess calls back here with commitMedia true after each success.
   */
  private void commitAuth() {
    if (this.committing) {
      return;
    }
    CustVideo cacheVideo = getCustVideo();
    if ((cacheVideo == null) || ((TextUtils.isEmpty(cacheVideo.getIdCardFrontLocalPath())) && (!cacheVideo.isIdCardFrontUploadFlag())))
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_identity_front_is_null);
    }
    else if ((TextUtils.isEmpty(cacheVideo.getIdCardReverseLocalPath())) && (!cacheVideo.isIdCardReverseUploadFlag()))
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_identity_back_is_null);
    }
    else if ((TextUtils.isEmpty(cacheVideo.getRealAvatarLocalPath())) && (!cacheVideo.isRealAvatarUploadFlag()))
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_avatar_is_null);
    }
    else if (this.committing)
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_commit_ing);
    }
    else
    {
      // The button stays disabled for the whole chain; it is re-enabled here once everything is
      // uploaded, or through setLoading.
      this.commitButton.setEnabled(false);
      this.committing = true;
      // Upload order is front, back, then avatar. For example, with only the avatar pending, one
      // request runs and its success brings control back to the final branch.
      if (!cacheVideo.isIdCardFrontUploadFlag())
      {
          uploadMedia(cacheVideo, cacheVideo.getIdCardFrontLocalPath(), MediaType.Identity_Front, true);
      }
        else if (!cacheVideo.isIdCardReverseUploadFlag())
        {
            uploadMedia(cacheVideo, cacheVideo.getIdCardReverseLocalPath(), MediaType.Identity_Back, true);
        }
        else if (!cacheVideo.isRealAvatarUploadFlag())
        {
            uploadMedia(cacheVideo, cacheVideo.getRealAvatarLocalPath(), MediaType.LiveImage, true);
        }
        else
        {
            // Everything is uploaded, so server errors are dropped and the loan record is marked
            // with video flag 2 and its matching status text, creating the loan and apply records
            // when absent.
            this.committing = false;
            this.commitButton.setEnabled(true);

            cacheVideo.setErrMsgJson(null);
            saveVideo(cacheVideo);
            if (DataCache.getLoan() == null) {
                DataCache.setLoan(new CustLoanInfo());
            }
            CustAuthInfo lastAuthInfo = DataCache.getLoan().getApplyInfo();
            lastAuthInfo = lastAuthInfo == null ? new CustAuthInfo() : lastAuthInfo;
            lastAuthInfo.setCustVideoFlag(Integer.valueOf(2));
            lastAuthInfo.setCustVideoFlagText(DefStatusText.custInfoAudtText[2]);
            DataCache.getLoan().setApplyInfo(lastAuthInfo);
            // A bank-card flag that is null, 0 or 1 sends the user on to the bank-card page.
            // Otherwise the user returns to auth items if stacked, starts the post-auth flow when
            // isAllFlagsPassed holds, or falls back to the main page.
            if ((lastAuthInfo.getCustBankCardFlag() == null) || (lastAuthInfo.getCustBankCardFlag().intValue() == 0) || (lastAuthInfo.getCustBankCardFlag().intValue() == 1))
            {
                startFragment(AuthBankCardFragmentF.class);
            } else {

                if (findFragment(AuthItemsFragment.class) != null)
                {
                    popTo(AuthItemsFragment.class, false);
                }
                else if (isAllFlagsPassed(lastAuthInfo))
                {
                    startPostAuthFlow();
                }
                else
                {
                    if (findFragment(MainFragment.class) != null)
                    {
                        popTo(MainFragment.class, false);
                    }
                    else
                    {
                        startFragment(MainFragment.class);
                    }
                }
            }
        }
    }
  }
  
  private void loadMediaStatus(boolean loading) {
    // The boolean is boxed and handed to the presenter unchanged.
    this.presenter.fetchMediaStatus(Boolean.valueOf(loading));
  }

    private void hideRightBottomIcons() {
        right_bottom_front_ic.setVisibility(View.GONE);
        right_bottom_back_ic.setVisibility(View.GONE);
        right_bottom_avatar_ic.setVisibility(View.GONE);
    }
  
  /**
   * Redraws the three tiles from a record, or from the cache when given null. The loan's video
   * flag picks the mode, defaulting to 1 when no loan info exists: 2, 3 or 4 lock the page, 1 is
   * normal capture, and 0 shows server rejections. Preview images are refreshed last in every
   * case.
   */
  private void refreshViews(CustVideo video)
  {
    if (video == null) {
      video = getCustVideo();
    }
    if (video != null)
    {

      int custVideoFlag = 1;
        if ((DataCache.getLoan() != null) && (DataCache.getLoan().getApplyInfo() != null))
            custVideoFlag = DataCache.getLoan().getApplyInfo().getCustVideoFlag();


        // Values outside 0 to 4 take neither inner branch, but still save the record and update
        // the commit button.
        if ((custVideoFlag != 2) && (custVideoFlag != 3) && (custVideoFlag != 4))
        {

            if (custVideoFlag == 1)
            {
                // The corner hint icon shows only for items that have neither an upload nor a
                // local file.
                right_bottom_front_ic.setVisibility((video.isIdCardFrontUploadFlag()) || (!TextUtils.isEmpty(video.getIdCardFrontLocalPath())) ? View.GONE : View.VISIBLE);
                right_bottom_back_ic.setVisibility((video.isIdCardReverseUploadFlag()) || (!TextUtils.isEmpty(video.getIdCardReverseLocalPath())) ? View.GONE : View.VISIBLE);
                right_bottom_avatar_ic.setVisibility((video.isRealAvatarUploadFlag()) || (!TextUtils.isEmpty(video.getRealAvatarLocalPath())) ? View.GONE : View.VISIBLE);

                userIdentityFrontView.setEnabled(!video.isIdCardFrontUploadFlag());
                userIdentityBackView.setEnabled(!video.isIdCardReverseUploadFlag());
                // The avatar tile also locks once a local capture exists, unlike the card tiles,
                // which stay tappable for a preview.
                userAvatarView.setEnabled((!video.isRealAvatarUploadFlag()) && (TextUtils.isEmpty(video.getRealAvatarLocalPath())));

                if (video.isIdCardFrontUploadFlag())
                {
                    userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
                    userIdentityFrontOKImageView.setVisibility(View.VISIBLE);
                }
                if (video.isIdCardReverseUploadFlag())
                {
                    userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);
                    userIdentityBackOKImageView.setVisibility(View.VISIBLE);
                }
                if (video.isRealAvatarUploadFlag())
                {
                    userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
                    userAvatarOKImageView.setVisibility(View.VISIBLE);
                }
                this.commitButton.setVisibility(View.VISIBLE);
                this.commitVisible = true;
            }
            else if (custVideoFlag == 0)
            {
                // Flag 0 starts with every item marked ok; the error JSON below then switches the
                // rejected items to the error mark and unlocks them.
                userIdentityFrontOKImageView.setVisibility(View.VISIBLE);
                userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
                userIdentityBackOKImageView.setVisibility(View.VISIBLE);
                userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);

                userAvatarOKImageView.setVisibility(View.VISIBLE);
                userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
                if (!TextUtils.isEmpty(video.getErrMsgJson()))
                {
                    // "idCard" hints apply to both sides, while the image-specific codes apply to
                    // one side. getErrorHints returns null or a non-empty list, never an empty
                    // one.
                    List<String> hints = getErrorHints(video, "idCard");

                    List<String> idCardErrors = getErrorHints(video, "idCard");
                    List<String> idCardFront = getErrorHints(video, "idCardFrontImg");
                    List<String> idCardReverse = getErrorHints(video, "idCardReverseImg");

                    if (hints == null) {
                        hints = new ArrayList<>();
                    }
                    if (idCardFront != null) {
                        hints.addAll(idCardFront);
                    }
                    if (idCardReverse != null) {
                        hints.addAll(idCardReverse);
                    }

                    // No hint for any card code means both sides are locked as accepted.
                    if ((idCardErrors == null) && (idCardFront == null) && (idCardReverse == null)) {
                        userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
                        userIdentityFrontView.setEnabled(false);
                        userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);
                        userIdentityBackView.setEnabled(false);
                        right_bottom_front_ic.setVisibility(View.GONE);
                        right_bottom_back_ic.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(formatErrorMessages(hints, 0))) {
                        if ((idCardFront != null) && (idCardFront.size() > 0))
                        {
                            this.identityFrontError = true;
                            userIdentityFrontOKImageView.setImageResource(R.drawable.auth_error);
                            userIdentityFrontView.setEnabled(true);
                            right_bottom_front_ic.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
                            userIdentityFrontView.setEnabled(false);
                            right_bottom_front_ic.setVisibility(View.GONE);
                        }

                        userIdentityBackOKImageView.setVisibility(View.VISIBLE);
                        if ((idCardReverse != null) && (idCardReverse.size() > 0))
                        {
                            userIdentityBackOKImageView.setImageResource(R.drawable.auth_error);
                            this.identityBackError = true;
                            userIdentityBackView.setEnabled(true);
                            right_bottom_back_ic.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);
                            userIdentityBackView.setEnabled(false);
                            right_bottom_back_ic.setVisibility(View.GONE);
                        }

                        // Whole-card errors are applied last, so they override an ok set just
                        // above for either side.
                        if ((idCardErrors != null) && (idCardErrors.size() > 0)) {
                            this.identityFrontError = true;
                            userIdentityFrontOKImageView.setImageResource(R.drawable.auth_error);
                            userIdentityFrontView.setEnabled(true);

                            userIdentityBackOKImageView.setImageResource(R.drawable.auth_error);
                            this.identityBackError = true;
                            userIdentityBackView.setEnabled(true);

                            right_bottom_front_ic.setVisibility(View.VISIBLE);
                            right_bottom_back_ic.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
                        userIdentityFrontView.setEnabled(false);
                        userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);
                        userIdentityBackView.setEnabled(false);
                        right_bottom_front_ic.setVisibility(View.GONE);
                        right_bottom_back_ic.setVisibility(View.GONE);
                    }
                    List<String> livenessImg = getErrorHints(video, "livenessImg");
                    if (livenessImg != null)
                    {
                        boolean haveError = !TextUtils.isEmpty(formatErrorMessages(livenessImg, 0));
                        if (haveError)
                        {
                            if (livenessImg.size() > 0)
                            {
                                // Liveness hints join the card hints, so a single warning lists
                                // every rejected item.
                                hints.addAll(livenessImg);
                                userAvatarOKImageView.setImageResource(R.drawable.auth_error);
                                this.avatarError = true;
                                userAvatarView.setEnabled(true);

                                right_bottom_avatar_ic.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
                                userAvatarView.setEnabled(false);
                                right_bottom_avatar_ic.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
                            userAvatarView.setEnabled(false);
                            right_bottom_avatar_ic.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
                        userAvatarView.setEnabled(false);
                        right_bottom_avatar_ic.setVisibility(View.GONE);
                    }

                    StringBuilder hintMsg = new StringBuilder();
                    // A single hint is shown as is. Several are numbered by list position, joined
                    // by newlines, and empty ones are skipped without renumbering, so ["a","","c"]
                    // gives "1、a", then a newline, then "3、c".
                    if (hints.size() == 1)
                    {
                        hintMsg.append((String)hints.get(0));
                    } else {

                        for (int i = 0; i < hints.size(); i++)
                        {
                            if (!TextUtils.isEmpty((CharSequence)hints.get(i)))
                            {
                                if (i != 0) {
                                    hintMsg.append("\n");
                                }
                                hintMsg.append(i + 1).append("、").append((String)hints.get(i));
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(hintMsg))
                    {
                        this.auth_media_warning_text_view.setText(hintMsg);
                        this.auth_media_warning_view.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        this.auth_media_warning_view.setVisibility(View.GONE);
                        this.auth_media_warning_text_view.setText("");
                    }
                }
                // The record is saved so that later reads of the cache match what was just drawn.
                saveVideo(video);
                updateCommitButton();
            }
        }
        else
        {
            // Locked mode: commit hidden, all items marked ok and disabled. Local paths are
            // cleared and saved, so no local photo is previewed in this state.
            this.commitButton.setVisibility(View.GONE);
            this.commitVisible = false;

            userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
            userIdentityFrontOKImageView.setVisibility(View.VISIBLE);

            userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);
            userIdentityBackOKImageView.setVisibility(View.VISIBLE);

            userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
            userAvatarOKImageView.setVisibility(View.VISIBLE);

            hideRightBottomIcons();
            userIdentityFrontView.setVisibility(View.VISIBLE);
            userIdentityBackView.setVisibility(View.VISIBLE);
            userAvatarView.setVisibility(View.VISIBLE);

            userIdentityFrontView.setEnabled(false);
            userIdentityBackView.setEnabled(false);
            userAvatarView.setEnabled(false);

            video.setIdCardFrontLocalPath(null);
            video.setIdCardReverseLocalPath(null);
            video.setRealAvatarLocalPath(null);
            saveVideo(video);
        }
        refreshImagePreviews(video);
    }
  }
  
  /**
   * Loads local previews and settles the commit button. The button hides only when all three tiles
   * are disabled and the avatar is uploaded. For each item, an existing local file is shown with
   * its ok mark only if uploaded; with no file, a non-uploaded item in flag 1 (or with no loan
   * info) is unlocked, and otherwise the ok mark is shown.
   */
  private void refreshImagePreviews(CustVideo video)
  {
    if (video != null)
    {

      if ((!this.userIdentityFrontView.isEnabled()) && (!this.userIdentityBackView.isEnabled()) && (!this.userAvatarView.isEnabled()) && (video.isRealAvatarUploadFlag()))
      {
        this.commitButton.setVisibility(View.GONE);
        this.commitVisible = false;
      }
      else
      {
        this.commitButton.setVisibility(View.VISIBLE);
        this.commitVisible = true;
      }
      if ((!TextUtils.isEmpty(video.getIdCardFrontLocalPath())) && (new File(video.getIdCardFrontLocalPath()).exists()))
      {
        // The mark is hidden first and then shown again only for an uploaded front, so the preview
        // image is never covered by a stale mark.
        this.userIdentityFrontOKImageView.setVisibility(View.GONE);
        ImageHelper.loadNativeMediaImage(this.userIdentityFrontImageView, 
            R.drawable.demo_identity_front_after_commit, 
            video.getIdCardFrontLocalPath(), ImageHelper.MediaType.IMAGE);
        if (video.isIdCardFrontUploadFlag()) {
          this.userIdentityFrontOKImageView.setVisibility(View.VISIBLE);
        } else {
          // A local front photo that is not yet uploaded must stay tappable for preview and
          // retake, even if an earlier branch locked it.
          this.userIdentityFrontView.setEnabled(true);
          this.userIdentityFrontOKImageView.setVisibility(View.GONE);
        }
        this.right_bottom_front_ic.setVisibility(View.GONE);
      }
      else if ((!video.isIdCardFrontUploadFlag()) && ((DataCache.getLoan() == null) || (DataCache.getLoan().getApplyInfo() == null) || (DataCache.getLoan().getApplyInfo().getCustVideoFlag().intValue() == 1)))
      {
        this.userIdentityFrontView.setEnabled(true);
      }
      else
      {
        this.userIdentityFrontOKImageView.setVisibility(View.VISIBLE);
      }
      if ((!TextUtils.isEmpty(video.getIdCardReverseLocalPath())) && (new File(video.getIdCardReverseLocalPath()).exists()))
      {
        ImageHelper.loadNativeMediaImage(this.userIdentityBackImageView, 
            R.drawable.demo_identity_back_after_commit, 
            video.getIdCardReverseLocalPath(), ImageHelper.MediaType.IMAGE);
        if (video.isIdCardReverseUploadFlag()) {
          this.userIdentityBackOKImageView.setVisibility(View.VISIBLE);
        } else {
          this.userIdentityBackView.setEnabled(true);
          this.userIdentityBackOKImageView.setVisibility(View.GONE);
        }
        this.right_bottom_back_ic.setVisibility(View.GONE);
      }
      else if ((!video.isIdCardReverseUploadFlag()) && ((DataCache.getLoan() == null) || (DataCache.getLoan().getApplyInfo() == null) || (DataCache.getLoan().getApplyInfo().getCustVideoFlag().intValue() == 1)))
      {
        this.userIdentityBackView.setEnabled(true);
      }
      else
      {
        this.userIdentityBackOKImageView.setVisibility(View.VISIBLE);
      }
      if ((!TextUtils.isEmpty(video.getRealAvatarLocalPath())) && (new File(video.getRealAvatarLocalPath()).exists()))
      {
        ImageHelper.loadNativeMediaImage(this.userAvatarImageView, 
            R.drawable.demo_avatar_after_commit, 
            video.getRealAvatarLocalPath(), ImageHelper.MediaType.IMAGE);
        // Unlike the card tiles, the avatar tile's enabled state is left as set earlier.
        this.userAvatarOKImageView.setVisibility(video.isRealAvatarUploadFlag() ? View.VISIBLE : View.GONE);
        this.right_bottom_avatar_ic.setVisibility(View.GONE);
      }
      else if ((!video.isRealAvatarUploadFlag()) && ((DataCache.getLoan() == null) || (DataCache.getLoan().getApplyInfo() == null) || (DataCache.getLoan().getApplyInfo().getCustVideoFlag().intValue() == 1)))
      {
        this.userAvatarView.setEnabled(true);
      }
      else
      {
        this.userAvatarOKImageView.setVisibility(View.VISIBLE);
      }
      // Runs last so the button state reflects the commitVisible value just decided above.
      updateCommitButton();
    }
  }
  
  /**
   * Final check before sending. A missing file, or an image that fails to decode, clears
   * committing and shows a type-specific retake message; otherwise the presenter uploads it
   * together with the cached image id and the commit-chain flag.
   */
  private void uploadMedia(CustVideo video, String mediaPath, MediaType mediaType, boolean needCommit)
  {
    if ((TextUtils.isEmpty(mediaPath)) || (!new File(mediaPath).exists()))
    {
      this.committing = false;
      if (mediaType == MediaType.Identity_Front) {
        ToastUtils.toastShort(this._mActivity, "身份证正面照异常，请重新拍摄");
      } else if (mediaType == MediaType.Identity_Back) {
        ToastUtils.toastShort(this._mActivity, "身份证反面照异常，请重新拍摄");
      } else if (mediaType == MediaType.LiveImage) {
        ToastUtils.toastShort(this._mActivity, "活体检测异常，请重新检测");
      } else {
        ToastUtils.toastShort(this._mActivity, "照片文件异常，请重新拍摄");
      }
      return;
    }
    // A null type, or the type whose value is 3, skips the bitmap check and is sent as is.
    if ((mediaType == null) || (mediaType.getValue() == 3))
    {
      this.presenter.uploadMedia(video, mediaPath, mediaType, video == null ? null : video.getImageId(), needCommit);

      return;
    }

    // Decoding the whole file is the test that the photo is readable.
    if (BitmapFactory.decodeFile(mediaPath) != null)
    {
      this.presenter.uploadMedia(video, mediaPath, mediaType, video == null ? null : video.getImageId(), needCommit);

      return;
    }

    this.committing = false;
    if (mediaType == MediaType.Identity_Front) {
      ToastUtils.toastShort(this._mActivity, "身份证正面照异常，请重新拍摄");
    } else if (mediaType == MediaType.Identity_Back) {
      ToastUtils.toastShort(this._mActivity, "身份证反面照异常，请重新拍摄");
    } else if (mediaType == MediaType.LiveImage) {
      ToastUtils.toastShort(this._mActivity, "活体检测异常，请重新检测");
    } else {
      ToastUtils.toastShort(this._mActivity, "照片文件异常，请重新拍摄");
    }
  }
  
  /**
   * Deletes a single file or a whole directory tree; an empty or missing path does nothing.
   */
  public void deletePath(String path)
  {
    if (TextUtils.isEmpty(path)) {
      return;
    }
    File file = new File(path);
    if (file.exists()) {
      if (file.isFile()) {
        deleteFile(path);
      } else {
        deleteDirectory(path);
      }
    }
  }
  
  /**
   * Deletes children depth-first and stops at the first one that cannot be removed, leaving the
   * rest and the directory in place. It returns true for an empty name, false when the path is not
   * an existing directory, and otherwise the result of deleting the emptied directory.
   */
  public boolean deleteDirectory(String dir)
  {
    if (TextUtils.isEmpty(dir)) {
      return true;
    }
    if (!dir.endsWith(File.separator)) {
      dir = dir + File.separator;
    }
    File dirFile = new File(dir);
    if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
      return false;
    }
    boolean flag = true;
    
    File[] files = dirFile.listFiles();
    for (int i = 0; i < files.length; i++)
    {
      if (files[i].isFile())
      {
        flag = deleteFile(files[i].getAbsolutePath());
        if (!flag) {
          break;
        }
      }
      else
      {
        flag = deleteDirectory(files[i].getAbsolutePath());
        if (!flag) {
          break;
        }
      }
    }
    if (!flag) {
      return false;
    }
    return dirFile.delete();
  }
  
  /**
   * Returns true for an empty path, false when the path is not an existing regular file, and
   * otherwise whether the delete succeeded.
   */
  public boolean deleteFile(String path)
  {
    if (TextUtils.isEmpty(path)) {
      return true;
    }
    File file = new File(path);
    if ((file.isFile()) && (file.exists())) {
      return file.delete();
    }
    return false;
  }
  
    /**
     * The presenter holds the single cached record every method here reads and writes.
     */
    private void saveVideo(CustVideo video) {
        this.presenter.cacheVideo(video);
    }

    private CustVideo getCustVideo() {
        return this.presenter.getCachedVideo();
    }

    /**
     * Parses the record's error JSON as a list of ItemErrMsg and collects the hints whose UI code
     * equals the given code. It returns null when the JSON is empty, the list is empty or nothing
     * matches, and never an empty list. A null record falls back to the cache.
     */
    private List<String> getErrorHints(CustVideo cacheVideo, String appUICode)
    {
        if (cacheVideo == null) {
            cacheVideo = getCustVideo();
        }
        if (!TextUtils.isEmpty(cacheVideo.getErrMsgJson()))
        {
            Gson gson = new Gson();
            List<ItemErrMsg> errMsgs = (List)gson.fromJson(cacheVideo.getErrMsgJson(), new TypeToken<List<ItemErrMsg>>() {}.getType());
            if ((errMsgs != null) && (errMsgs.size() > 0))
            {
                List<String> hints = new ArrayList();
                for (ItemErrMsg itemErrMsg : errMsgs)
                {
                    if (itemErrMsg.getAppUICode().equals(appUICode)) {
                        hints.add(itemErrMsg.getHint());
                    }
                }
                if (hints.size() > 0) {
                    return hints;
                }
            }
        }
        return null;
    }
  
  /**
   * Joins hints for display, and returns null for a null or empty list. Style 1, used on the
   * camera page, puts each hint on its own line behind eight space characters and its number,
   * starting with a newline. Style 0 has no numbers: the first hint gets one space character,
   * later ones start new lines indented by seventeen, and the whole text is placed into the
   * item-error string resource.
   */
  private String formatErrorMessages(List<String> hints, int format)
  {
    if ((hints == null) || (hints.size() == 0)) {
      return null;
    }
    StringBuilder hint = new StringBuilder();
    if (hints.size() == 1)
    {
      if (format == 1)
      {
        StringBuilder spaceBuilder = new StringBuilder();
        for (int i = 0; i < 8; i++) {
          spaceBuilder.append(this._mActivity.getString(R.string.space_char));
        }
        // For one hint in style 1 the number is always 1, so the text is a newline, eight space
        // characters, then "1、" and the hint.
        hint = new StringBuilder("\n" + spaceBuilder + 1 + "、" + (String)hints.get(0));
      }
      else
      {
        hint = new StringBuilder(this._mActivity
            .getString(R.string.space_char) + (String)hints.get(0));
      }
      return format == 0 ? this._mActivity.getString(R.string.auth_media_item_error_msg, new Object[] { hint.toString() }) : hint.toString();
    }
    for (int i = 1; i <= hints.size(); i++) {
      if (format == 1)
      {
        StringBuilder spaceBuilder = new StringBuilder();
        for (int j = 0; j < 8; j++) {
          spaceBuilder.append(this._mActivity.getString(R.string.space_char));
        }
        hint.append("\n").append(spaceBuilder).append(i).append("、").append((String)hints.get(i - 1));
      }
      else if (i == 1)
      {
        hint.append(this._mActivity.getString(R.string.space_char))
          .append((String)hints.get(i - 1));
      }
      else
      {
        StringBuilder spaceBuilder = new StringBuilder();
        for (int j = 0; j < 17; j++) {
          spaceBuilder.append(this._mActivity.getString(R.string.space_char));
        }
        hint.append("\n").append(spaceBuilder).append((String)hints.get(i - 1));
      }
    }
    return format == 0 ? this._mActivity.getString(R.string.auth_media_item_error_msg, new Object[] { hint.toString() }) : hint.toString();
  }
  
  /**
   * Presenter callback after one item uploads. It marks that item uploaded, clears committing, and
   * once all three are uploaded it deletes the local card photos and the liveness result folder,
   * clears paths and errors, and sets the loan video flag to 2.
   */
  @Override
  public void showUploadSuccess(CustVideo cacheVideo, String mediaPath, MediaType mediaType, boolean commitMedia)
  {
    if (mediaType == MediaType.Identity_Front)
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_identity_front_upload_success);
      cacheVideo.setIdCardFrontUploadFlag(true);
      this.userIdentityFrontOKImageView.setImageResource(R.drawable.auth_ok);
      this.userIdentityFrontOKImageView.setVisibility(View.VISIBLE);
    }
    else if (mediaType == MediaType.Identity_Back)
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_identity_back_upload_success);
      cacheVideo.setIdCardReverseUploadFlag(true);
      this.userIdentityBackOKImageView.setImageResource(R.drawable.auth_ok);
      this.userIdentityBackOKImageView.setVisibility(View.VISIBLE);
    }
    else if (mediaType == MediaType.LiveImage)
    {
      ToastUtils.toastShort(this._mActivity, R.string.auth_media_avatar_upload_success);
      cacheVideo.setRealAvatarUploadFlag(true);
      this.userAvatarOKImageView.setImageResource(R.drawable.auth_ok);
      this.userAvatarOKImageView.setVisibility(View.VISIBLE);
    }
    // Cleared before commitAuth runs, since commitAuth returns at once while committing is true.
    this.committing = false;
    if ((cacheVideo != null) && (cacheVideo.isIdCardFrontUploadFlag()) && (cacheVideo.isIdCardReverseUploadFlag()) && (cacheVideo.isRealAvatarUploadFlag()))
    {
      deletePath(cacheVideo.getIdCardFrontLocalPath());
      cacheVideo.setIdCardFrontLocalPath(null);
      deletePath(cacheVideo.getIdCardReverseLocalPath());
      cacheVideo.setIdCardReverseLocalPath(null);
      // Removes the whole liveness result directory for this customer, not only the avatar file
      // the cache points at.
      deletePath(Utils.getResultDirectoryPath(String.valueOf(loginInfo.getCustId())));
      cacheVideo.setRealAvatarLocalPath(null);
      cacheVideo.setErrMsgJson(null);
      saveVideo(cacheVideo);
      if (DataCache.getLoan() == null) {
        DataCache.setLoan(new CustLoanInfo());
      }
      CustAuthInfo lastAuthInfo = DataCache.getLoan().getApplyInfo();
      lastAuthInfo = lastAuthInfo == null ? new CustAuthInfo() : lastAuthInfo;
      lastAuthInfo.setCustVideoFlag(Integer.valueOf(2));
      lastAuthInfo.setCustVideoFlagText(DefStatusText.custInfoAudtText[2]);
      DataCache.getLoan().setApplyInfo(lastAuthInfo);
    }
    saveVideo(cacheVideo);
    // During a commit chain the next pending item is uploaded, or the final routing runs; a
    // single-item upload only refreshes the button.
    if (commitMedia) {
      commitAuth();
    } else {
      updateCommitButton();
    }
  }
  
  @Override
  public void setLoading(boolean loading)
  {
    // Any loading change ends the in-flight state. The commit button is re-enabled only when the
    // argument is true.
    this.committing = false;
    if (loading) {
      this.commitButton.setEnabled(true);
    }
  }
  
  /**
   * Sends a request through the base class. On success it opens resource page "300009" with a flag
   * asking that back return to the main page; cancel or failure go straight back to the main page.
   */
  private void startPostAuthFlow()
  {
    BaseFragmentForApp.RequestCallback callback = new BaseFragmentForApp.RequestCallback()
    {
      @Override
      public void onSuccess()
      {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BACKPRESS_POP_TO_MAIN", true);
        startResourcePageWithArgs("300009", MediaInfoFragmentF.this, bundle);
      }
      
      @Override
      public void onCancel()
      {
        popTo(MainFragment.class, false);
      }
      
      @Override
      public void onFailure(Throwable throwable)
      {
        popTo(MainFragment.class, false);
      }
    };
    submitRequest(callback);
  }
  
  /**
   * The server record replaces the cache. Local paths are carried over only when the server holds
   * at least one image and the local file still exists. Upload flags follow whether the server
   * image fields are non-empty, except that a carried-over local photo the cache marks as not
   * uploaded stays not uploaded, so a re-taken but unsent photo counts as not uploaded.
   */
  @Override
  public void showMediaStatus(CustVideo video)
  {
    CustVideo cacheVideo = getCustVideo();
    if (video != null)
    {
      if (((!TextUtils.isEmpty(video.getIdCardFrontImg())) || (!TextUtils.isEmpty(video.getIdCardReverseImg())) || (!TextUtils.isEmpty(video.getLiveImg()))) && 

        (cacheVideo != null))
      {

        if ((!TextUtils.isEmpty(cacheVideo.getIdCardFrontLocalPath())) && (new File(cacheVideo.getIdCardFrontLocalPath()).exists())) {
          video.setIdCardFrontLocalPath(cacheVideo.getIdCardFrontLocalPath());
        }
        if ((!TextUtils.isEmpty(cacheVideo.getIdCardReverseLocalPath())) && (new File(cacheVideo.getIdCardReverseLocalPath()).exists())) {
          video.setIdCardReverseLocalPath(cacheVideo.getIdCardReverseLocalPath());
        }
        if ((!TextUtils.isEmpty(cacheVideo.getRealAvatarLocalPath())) && (new File(cacheVideo.getRealAvatarLocalPath()).exists())) {
          video.setRealAvatarLocalPath(cacheVideo.getRealAvatarLocalPath());
        }
      }
      // Example: the server holds a front image, the cache still has an existing re-taken front
      // file, and the cached front flag is false, so the front stays pending and will be uploaded.
      video.setIdCardFrontUploadFlag((!TextUtils.isEmpty(video.getIdCardFrontImg())) && ((cacheVideo == null) || (TextUtils.isEmpty(video.getIdCardFrontLocalPath())) || (cacheVideo.isIdCardFrontUploadFlag())));
      video.setIdCardReverseUploadFlag((!TextUtils.isEmpty(video.getIdCardReverseImg())) && ((cacheVideo == null) || (TextUtils.isEmpty(video.getIdCardReverseLocalPath())) || (cacheVideo.isIdCardReverseUploadFlag())));
      video.setRealAvatarUploadFlag((!TextUtils.isEmpty(video.getLiveImg())) && ((cacheVideo == null) || (TextUtils.isEmpty(video.getRealAvatarLocalPath())) || (cacheVideo.isRealAvatarUploadFlag())));
      saveVideo(video);
      refreshViews(video);
    }
    else if (cacheVideo != null)
    {
      // No server record means nothing counts as uploaded, while any local paths stay in place for
      // a retry.
      cacheVideo.setIdCardFrontUploadFlag(false);
      cacheVideo.setIdCardReverseUploadFlag(false);
      cacheVideo.setRealAvatarUploadFlag(false);
      saveVideo(cacheVideo);
      refreshViews(cacheVideo);
    }
  }
  
  @Override
  public void showError()
  {
    // After a load error the commit button is hidden, and commitVisible false makes later photo
    // previews read-only.
    this.commitButton.setVisibility(View.GONE);
    this.commitVisible = false;
  }
  
  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms)
  {
    // Only the camera request code is handled; it reopens the item remembered in pendingMediaType.
    if (requestCode == 2000) {
      openCamera(this.pendingMediaType);
    }
  }
  
  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {}
  
  @Override
  public Contract.Presenter getPresenter()
  {
    return this.presenter;
  }
  
  @Override
  public void onSupportVisible()
  {
    super.onSupportVisible();
    
    // Page enter and exit are tracked as a pair through these two visibility callbacks.
    trackEvent("image_inpage");
  }
  
  @Override
  public void onSupportInvisible()
  {
    super.onSupportInvisible();
    
    trackEvent("image_outpage");
  }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied on
        // this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, MediaInfoFragmentF.this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first result image is used. It must be present, exist on disk and
                // decode as a bitmap before it is accepted.
                List<String> imgs = Utils.getLivingResultImgs(String.valueOf(loginInfo.getCustId()));
                if ((imgs != null) && (imgs.size() > 0) && (!TextUtils.isEmpty(imgs.get(0))) &&
                        (new File(imgs.get(0)).exists()) && (BitmapFactory.decodeFile(imgs.get(0)) != null)) {
                    // The views may already be unbound when the result arrives, so the preview
                    // update is skipped then, while the cache is still updated.
                    if (userAvatarView != null) {
                        ImageHelper.loadNativeMediaImage(userAvatarImageView, R.drawable.demo_avatar_after_commit, imgs.get(0), ImageHelper.MediaType.IMAGE);
                        userAvatarOKImageView.setVisibility(View.GONE);
                        right_bottom_avatar_ic.setVisibility(View.GONE);
                    }
                    CustVideo cacheVideo = getCustVideo();
                    cacheVideo = cacheVideo != null ? cacheVideo : new CustVideo();

                    cacheVideo.setCustId(loginInfo.getCustId());
                    // The image id returned with the result is kept on the record and later sent
                    // along with the upload by uploadMedia.
                    if ((data != null) && (data.hasExtra("LIVENESS_IMG_ID_KEY"))) {
                        cacheVideo.setImageId(data.getStringExtra("LIVENESS_IMG_ID_KEY"));
                    }

                    cacheVideo.setRealAvatarLocalPath(imgs.get(0));
                    // A new liveness image is pending until its upload succeeds, which starts
                    // immediately through submitMedia.
                    cacheVideo.setRealAvatarUploadFlag(false);
                    saveVideo(cacheVideo);
                    if (commitButton != null) {
                        updateCommitButton();
                    }
                    submitMedia(MediaType.LiveImage);
                } else {
                    ToastUtils.toastShort(_mActivity, "活体检测失败，请重试");
                }
            } else {
                // Cancel and failure codes are mapped to a message by the liveness library; codes
                // with no message show nothing.
                String errMsg = Utils.getErrorMessage(_mActivity, resultCode);
                if (!TextUtils.isEmpty(errMsg)) {
                    ToastUtils.toastShort(_mActivity, errMsg);
                }
            }
        }
    }
}
