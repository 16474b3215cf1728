/*
 * Plays one local video whose path, media type, action and optional error text come from the
 * fragment arguments, and shows one of three toolboxes chosen by that action. onViewCreated reads
 * the arguments and calls startPlayback; once the VideoView is prepared, a self-repeating handler
 * message keeps the seek bar and elapsed-time label in step with playback until onPause or a back
 * press removes it. Buttons that open a dialog pause first and resume on cancel; confirming either
 * deletes the file, opens the recorder with a fresh path, or leaves the screen. The playbackEnded
 * flag, set on completion and cleared on start, stops resumePlayback from replaying a finished
 * video.
 */
package com.cytavio.paipaizu.views.media.videoRecord;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanlevan.tools.Logger;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.dialog.ConfirmDialog;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.event.MediaPreviewEvent;
import com.zealfi.common.tools.cameraUtils.MediaAction;
import com.zealfi.common.tools.cameraUtils.MediaType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayerFragmentF extends BaseFragmentForApp implements MediaPlayer.OnCompletionListener,SeekBar.OnSeekBarChangeListener{
    /**
     * Tag for the debug log line that prints the path read from the arguments.
     */
    public static final String TAG = "VideoPlayerFragment";

    private ImageButton closeButton = null;
    private TextView errorTextView = null;
    private RadioGroup afterCreateToolbox = null;
    private RadioGroup unableEditToolbox = null;
    private RadioGroup enableEditToolbox = null;

    private TextView playTimeView = null;
    private TextView durationView = null;
    private TextView movieNameView = null;
    private ImageButton playButton = null;
    private SeekBar seekBar = null;
    private VideoView videoView;

    private String videoPath;
    /**
     * Cleared by startPlayback and by the play button, and set again by onCompletion;
     * resumePlayback checks it, so cancelling a dialog after the end does not replay the video.
     */
    private boolean playbackEnded = true;
    /**
     * Last position in milliseconds read by the progress loop. It starts at 0, and onPrepared
     * seeks back to it, so if the view is prepared again playback continues from the last shown
     * position.
     */
    private int currentPosition;
    /**
     * Overwritten by the argument value; when that value is absent, onViewCreated sets
     * NormalPicture rather than keeping this default.
     */
    private MediaType mediaType = MediaType.NormalVideo;
    /**
     * Chooses the toolbox in onViewCreated and is also the fallback when the argument is missing.
     */
    protected MediaAction mediaAction = MediaAction.PREVIEW_UNABLE_EDIT_MEDIA;

    /**
     * A single dialog reused for every confirmation; showDialog swaps in the message and listener
     * for each use.
     */
    protected ConfirmDialog confirmDialog;
    private ProgressDialog loadingDialog;

    /**
     * Arguments are attached only when non-null; with null args onViewCreated keeps the field
     * defaults and videoPath stays null.
     */
    public static VideoPlayerFragmentF newInstance(Bundle args) {
        VideoPlayerFragmentF fragment = new VideoPlayerFragmentF();
        if (null != args) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    currentPosition = videoView.getCurrentPosition();
                    // The seek bar max is the duration in milliseconds, set in onPrepared, so
                    // progress and position share units. This change reaches onProgressChanged
                    // with fromUser false, so it does not seek.
                    seekBar.setProgress(currentPosition);
                    // 不需要毫秒
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // An int passed to format is taken as epoch milliseconds, so "mm:ss" shows
                    // only minutes and seconds. Formatted in UTC, 75000 ms shows
                    // "01:15", and a full hour wraps back to 00.
                    String str = format.format(currentPosition);
                    playTimeView.setText(str);
                    progressHandler.sendEmptyMessage(1);
                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentRootView = inflater.inflate(R.layout.lib_layout_video_player, container, false);

        closeButton = (ImageButton) fragmentRootView.findViewById(R.id.lib_video_player_close_view_button);
        // The fragment itself handles every button; onClick dispatches on the view id.
        closeButton.setOnClickListener(this);

        errorTextView = (TextView) fragmentRootView.findViewById(R.id.lib_video_player_error_text_view);

        afterCreateToolbox = (RadioGroup) fragmentRootView.findViewById(R.id.lib_video_player_after_create_toolbox_view);
        fragmentRootView.findViewById(R.id.lib_video_player_after_create_left_button).setOnClickListener(this);
        fragmentRootView.findViewById(R.id.lib_video_player_after_create_right_button).setOnClickListener(this);

        unableEditToolbox = (RadioGroup) fragmentRootView.findViewById(R.id.lib_video_player_unable_edit_toolbox_view);
        fragmentRootView.findViewById(R.id.lib_video_player_unable_edit_toolbox_button).setOnClickListener(this);

        enableEditToolbox = (RadioGroup) fragmentRootView.findViewById(R.id.lib_video_player_enable_edit_toolbox_view);
        fragmentRootView.findViewById(R.id.lib_video_player_enable_edit_toolbox_left_button).setOnClickListener(this);
        fragmentRootView.findViewById(R.id.lib_video_player_enable_edit_toolbox_right_button).setOnClickListener(this);

        playTimeView = (TextView) fragmentRootView.findViewById(R.id.lib_video_player_video_playtime);
        durationView = (TextView) fragmentRootView.findViewById(R.id.lib_video_player_video_duration);
        movieNameView = (TextView) fragmentRootView.findViewById(R.id.lib_video_player_movie_name);
        movieNameView.setText(R.string.video_play_top_title);
        playButton = (ImageButton) fragmentRootView.findViewById(R.id.lib_video_player_video_play_button);
        playButton.setOnClickListener(this);
        seekBar = (SeekBar) fragmentRootView.findViewById(R.id.lib_video_player_video_seekbar);
        seekBar.setOnSeekBarChangeListener(this);
        videoView = (VideoView) fragmentRootView.findViewById(R.id.lib_video_player_video_view);
        videoView.setOnCompletionListener(this);
        // Called once the media is loaded, which is when the duration becomes known.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // The max must be the duration before the loop starts, or progress values above
                // the default max of 100 would be clamped.
                seekBar.setMax(mediaPlayer.getDuration());
                progressHandler.sendEmptyMessage(1);
                SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                String hms = format.format(mediaPlayer.getCurrentPosition());
                playTimeView.setText(hms);
                // Same UTC mm:ss formatting as the loop; a 125000 ms video shows 02:05 as its
                // total.
                durationView.setText(format.format(mediaPlayer.getDuration()));

                // On the first prepare currentPosition is 0, so playback begins at the start.
                mediaPlayer.seekTo(currentPosition);
            }
        });

        return fragmentRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setConfirmButton("确定", ApplicationController.getInstance().getResources().getColor(R.color._3cb5f2));
        confirmDialog.setCancelButton("取消", ApplicationController.getInstance().getResources().getColor(R.color._3cb5f2));

        loadingDialog = new ProgressDialog(_mActivity);
        loadingDialog.setMessage("加载中...");
        // Shown before loading; startPlayback dismisses it right after handing the URI to the
        // VideoView, without waiting for preparation.
        loadingDialog.show();

        Bundle data = getArguments();
        if (null != data) {
            videoPath = data.getString("media file path key");
            mediaType = (MediaType) data.getSerializable("media type key");
            Logger.debug(TAG, " videoPath :" + videoPath);
            mediaAction = (MediaAction) data.getSerializable("media action key");
            String errorStr = data.getString("media error msg key");
            // Non-empty error text is shown through a format string resource; otherwise the label
            // is hidden.
            if (!TextUtils.isEmpty(errorStr)) {
                errorTextView.setVisibility(View.VISIBLE);
                errorTextView.setText(_mActivity.getString(R.string.auth_media_item_error_msg, errorStr));
            } else {
                errorTextView.setVisibility(View.GONE);
            }
        }

        // Missing keys yield null, and these fallbacks keep the branches below from seeing null.
        // An action other than the three checked below leaves the toolboxes as the layout defines
        // them.
        if (null == mediaType) {
            mediaType = MediaType.NormalPicture;
        }
        if (null == mediaAction) {
            mediaAction = MediaAction.PREVIEW_UNABLE_EDIT_MEDIA;
        }

        // The close button is visible only after a fresh recording; in the preview modes it is
        // INVISIBLE, so it still takes its layout space.
        if (mediaAction == MediaAction.PREVIEW_ENABLE_EDIT_MEDIA) {
            enableEditToolbox.setVisibility(View.VISIBLE);
            afterCreateToolbox.setVisibility(View.GONE);
            unableEditToolbox.setVisibility(View.GONE);
            closeButton.setVisibility(View.INVISIBLE);
        } else if (mediaAction == MediaAction.PREVIEW_UNABLE_EDIT_MEDIA) {
            enableEditToolbox.setVisibility(View.GONE);
            afterCreateToolbox.setVisibility(View.GONE);
            unableEditToolbox.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
        } else if (mediaAction == MediaAction.PREVIEW_AFTER_CREATE_MEDIA) {
            enableEditToolbox.setVisibility(View.GONE);
            afterCreateToolbox.setVisibility(View.VISIBLE);
            unableEditToolbox.setVisibility(View.GONE);
            closeButton.setVisibility(View.VISIBLE);
        }
        // Starts without waiting for a tap on the play button.
        startPlayback();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Close: pause while the dialog is up; cancel resumes, confirm stops playback, deletes the
        // file at videoPath and pops.
        if (v.getId() == R.id.lib_video_player_close_view_button) {
            pausePlayback();
            showDialog(R.string.video_play_close_dialog_message, new ConfirmDialog.DialogListener() {
                @Override
                public void onCancel() {
                    resumePlayback();
                }

                @Override
                public void onConfirm() {
                    if (videoView.isPlaying()) {
                        videoView.stopPlayback();
                    }
                    File file = new File(videoPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    VideoPlayerFragmentF.this.pop();
                }
            });
        } else if (v.getId() == R.id.lib_video_player_after_create_left_button) { //预览录制好的视频重新录制
            // Re-record after a fresh take: pause, and on confirm open the recorder on a new file.
            pausePlayback();
            showDialog(R.string.video_play_rerecord_dialog_message, new ConfirmDialog.DialogListener() {
                @Override
                public void onCancel() {
                    resumePlayback();
                }

                @Override
                public void onConfirm() {
                    if (videoView.isPlaying()) {
                        videoView.stopPlayback();
                    }
                    // Builds a sibling path named by the current epoch milliseconds, so /a/b/v.mp4
                    // with a clock value of 1000 becomes /a/b/1000.mp4. The old file is left in
                    // place.
                    String newVideoPath = new File(videoPath).getParentFile().getAbsoluteFile() + File.separator + Calendar.getInstance().getTimeInMillis() + ".mp4";
                    Bundle bundle = new Bundle();
                    bundle.putString("media file path key", newVideoPath);
                    bundle.putSerializable("media type key", mediaType);
                    // start is used here, while the edit toolbox's re-record path uses
                    // startWithPop.
                    VideoPlayerFragmentF.this.start(VideoRecordFragmentF.newInstance(bundle));
                }
            });
        } else if (v.getId() == R.id.lib_video_player_after_create_right_button) {
            // Accept: passes the path and type to MediaPreviewEvent subscribers, then pops; this
            // bundle carries no media action.
            if (videoView.isPlaying()){
                videoView.stopPlayback();
            }
            Bundle bundle = new Bundle();
            bundle.putString("media file path key", videoPath);
            bundle.putSerializable("media type key", mediaType);
            EventBus.getDefault().post(new MediaPreviewEvent(bundle));
            pop();
        } else if (v.getId() == R.id.lib_video_player_video_play_button) {
            // Toggles playback: pause when playing; otherwise dismiss any leftover loading dialog,
            // clear playbackEnded so later resumes work, and start.
            if ((videoView != null) && videoView.isPlaying()) {
                pausePlayback();
            } else {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (videoView != null && !videoView.isPlaying()) {
                    playbackEnded = false;
                    videoView.start();
                    playButton.setBackgroundResource(R.drawable.lib_video_player_pause_selector);
                } else {
                    playButton.setBackgroundResource(R.drawable.lib_video_player_pause_selector);
                }
            }
        } else if (v.getId() == R.id.lib_video_player_unable_edit_toolbox_button) {
            // The view-only button and the edit toolbox's left button both stop and pop without
            // touching the file.
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            pop();
        } else if (v.getId() == R.id.lib_video_player_enable_edit_toolbox_left_button) {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            pop();
        } else if (v.getId() == R.id.lib_video_player_enable_edit_toolbox_right_button) {
            // Same confirm-and-re-record flow as the after-create left button, but it opens the
            // recorder through startWithPop.
            pausePlayback();
            showDialog(R.string.video_play_rerecord_dialog_message, new ConfirmDialog.DialogListener() {
                @Override
                public void onCancel() {
                    resumePlayback();
                }

                @Override
                public void onConfirm() {
                    if (videoView.isPlaying()) {
                        videoView.stopPlayback();
                    }
                    String newVideoPath = new File(videoPath).getParentFile().getAbsoluteFile() + File.separator + Calendar.getInstance().getTimeInMillis() + ".mp4";
                    Bundle bundle = new Bundle();
                    bundle.putString("media file path key", newVideoPath);
                    bundle.putSerializable("media type key", mediaType);
                    VideoPlayerFragmentF.this.startWithPop(VideoRecordFragmentF.newInstance(bundle));
                }
            });
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Ends the progress loop before leaving; returning true marks the back press as handled.
        progressHandler.removeMessages(1);
        pop();
        return true;
    }

    @Override
    protected void showDialog(int messageId, ConfirmDialog.DialogListener listener) {
        // If the dialog is already showing, only its text and listener change, so the newest
        // listener gets the result.
        confirmDialog.setMessage(messageId);
        confirmDialog.setDialogListener(listener);
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * Any exception is printed and ignored; if it comes from setVideoURI, the loading dialog stays
     * up and the play icon is left unchanged.
     */
    private void startPlayback() {
        try {
            videoView.setVideoURI(Uri.parse(videoPath));
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            playbackEnded = false;
            videoView.start();
            playButton.setBackgroundResource(R.drawable.lib_video_player_pause_selector);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resumePlayback() {
        // Resumes only a paused, unfinished video, so cancelling a dialog after the end leaves it
        // stopped.
        if (!videoView.isPlaying() && !playbackEnded) {
            videoView.start();
            playButton.setBackgroundResource(R.drawable.lib_video_player_pause_selector);
        }
    }

    private void pausePlayback() {
        // Has no effect when nothing is playing, so it can run before start or twice in a row.
        if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setBackgroundResource(R.drawable.lib_video_player_play_selector);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing message 1 ends the progress loop; only onPrepared posts it again.
        progressHandler.removeMessages(1);
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unlike resumePlayback this ignores playbackEnded, so coming back to the screen also
        // restarts a finished video.
        if (!videoView.isPlaying()) {
            videoView.start();
            playButton.setBackgroundResource(R.drawable.lib_video_player_pause_selector);
        }
    }

    @Override
    public void onDestroy() {
        // The shared confirmation dialog is dismissed before the fragment is torn down.
        confirmDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (getView() != null) {
            // The root view is hidden before super tears it down.
            getView().setVisibility(View.GONE);
        }
        super.onDestroyView();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // b is true only for user drags, so the loop's own setProgress calls never seek; i is a
        // target in milliseconds because the max is the duration.
        if (b && seekBar.getId() == R.id.lib_video_player_video_seekbar) {
            videoView.seekTo(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Only the flag and icon change; the progress loop keeps running.
        playbackEnded = true;
        playButton.setBackgroundResource(R.drawable.lib_video_player_play_selector);
    }
}
