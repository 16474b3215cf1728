/*
 * Connects VideoRecordView's annotated fields and click handler to its inflated layout;
 * ButterKnife.bind creates this object and hands it back as the view's Unbinder. The constructor
 * looks up each view by id in source, casts it to the field's type and assigns it to target. It
 * also routes seven buttons through a DebouncingOnClickListener to target.onClick. unbind reverses
 * this once, nulling every target field and removing each listener, and a second call throws.
 */
package com.cytavio.paipaizu.views.media.videoRecordView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class VideoRecordView_ViewBinding<T extends VideoRecordView> implements Unbinder {
  protected T target;

  /**
   * The seven clicked views are kept here so unbind can remove their listeners; five of them have
   * no field on target to reach them by.
   */
  private View finishedLeftButtonView;

  private View rerecordButtonView;

  private View demoPlayButtonView;

  private View finishedButtonView;

  private View recordButtonView;

  private View cancelButtonView;

  private View finishedRightButtonView;

  /**
   * Each findRequired lookup fails with an exception carrying the given description if the id is
   * missing from source or, when a type is given, the view has a different type. A layout change
   * that drops or retypes a view therefore breaks binding at construction.
   */
  @UiThread
  public VideoRecordView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVideoRecordView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_view, "field 'mVideoRecordView'", FrameLayout.class);
    target.mVideoRecordSurfaceView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_surface_view, "field 'mVideoRecordSurfaceView'", SurfaceView.class);
    target.mVideoRecordTimerView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_timer_view, "field 'mVideoRecordTimerView'", LinearLayout.class);
    target.mVideoRecordTimerTextView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_timer_text_view, "field 'mVideoRecordTimerTextView'", TextView.class);
    target.mVideoRecordReadHintTextView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_hint_text_view, "field 'mVideoRecordReadHintTextView'", TextView.class);
    // The demo play button feeds both a field and the click handler, so the view is found once,
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lib_video_record_demo_play_button, "field 'mVideoRecordDemoPlayButton' and method 'onClick'");
    target.mVideoRecordDemoPlayButton = Utils.castView(view, R.id.lib_video_record_demo_play_button, "field 'mVideoRecordDemoPlayButton'", ImageButton.class);
    demoPlayButtonView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.topHintTextView = Utils.findRequiredViewAsType(source, R.id.video_record_top_hint_text_view, "field 'topHintTextView'", TextView.class);
    target.mVideoRecordToolboxView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_toolbox_view, "field 'mVideoRecordToolboxView'", LinearLayout.class);
    target.mVideoRecordToolboxRecordTimerTextView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_toolbox_record_timer_text_view, "field 'mVideoRecordToolboxRecordTimerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lib_video_record_toolbox_record_button, "field 'mVideoRecordToolboxRecordButton' and method 'onClick'");
    target.mVideoRecordToolboxRecordButton = Utils.castView(view, R.id.lib_video_record_toolbox_record_button, "field 'mVideoRecordToolboxRecordButton'", ImageView.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecordToolboxRadioView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_toolbox_radio_view, "field 'mRecordToolboxRadioView'", RadioGroup.class);
    target.mVideoRecordFinishedView = Utils.findRequiredViewAsType(source, R.id.lib_video_record_finished_view, "field 'mVideoRecordFinishedView'", FrameLayout.class);
    target.mVideoRecordFinishedPreviewImageVIew = Utils.findRequiredViewAsType(source, R.id.lib_video_record_finished_preview_image_view, "field 'mVideoRecordFinishedPreviewImageVIew'", ImageView.class);
    // Buttons bound only to the method get no target field; the listener is their only link, and
    // the view is kept in cancelButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.lib_video_record_toolbox_cancel_button, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lib_video_record_rerecord_button, "method 'onClick'");
    rerecordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lib_video_record_finished_button, "method 'onClick'");
    finishedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lib_video_record_finished_left_button, "method 'onClick'");
    finishedLeftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lib_video_record_finished_right_button, "method 'onClick'");
    finishedRightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once, which the guard on target enforces.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments every bound VideoRecordView field is null, so any later access to
    // them there, such as from a timer tick, meets null.
    target.mVideoRecordView = null;
    target.mVideoRecordSurfaceView = null;
    target.mVideoRecordTimerView = null;
    target.mVideoRecordTimerTextView = null;
    target.mVideoRecordReadHintTextView = null;
    target.mVideoRecordDemoPlayButton = null;
    target.topHintTextView = null;
    target.mVideoRecordToolboxView = null;
    target.mVideoRecordToolboxRecordTimerTextView = null;
    target.mVideoRecordToolboxRecordButton = null;
    target.mRecordToolboxRadioView = null;
    target.mVideoRecordFinishedView = null;
    target.mVideoRecordFinishedPreviewImageVIew = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the VideoRecordView after unbind.
    demoPlayButtonView.setOnClickListener(null);
    demoPlayButtonView = null;
    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    rerecordButtonView.setOnClickListener(null);
    rerecordButtonView = null;
    finishedButtonView.setOnClickListener(null);
    finishedButtonView = null;
    finishedLeftButtonView.setOnClickListener(null);
    finishedLeftButtonView = null;
    finishedRightButtonView.setOnClickListener(null);
    finishedRightButtonView = null;

    // Setting target to null makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
