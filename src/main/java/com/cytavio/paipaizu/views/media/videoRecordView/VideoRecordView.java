/*
 * Drives a recording screen through three states by switching child views visible or gone: a demo
 * with a bundled video and a pre-record countdown, a recording state with an elapsed-time timer
 * and a read-aloud text highlighted one character at a time, and a finished state showing a
 * rotated preview bitmap. Three TimerManager timers, keyed by the tag constants, call back into
 * onTick and onFinish, which route by tag. Button clicks are forwarded to the
 * RecordingButtonInterface set by the owner. showDemo must run before showRecording or a demo play
 * click, because only showDemo creates the MediaPlayer those paths use. releasePlayer and
 * detachment tear down the player and the timers.
 */
package com.cytavio.paipaizu.views.media.videoRecordView;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytavio.paipaizu.R;
import com.zealfi.common.tools.CountDownTimer;
import com.zealfi.common.tools.TimerListener;
import com.zealfi.common.tools.TimerManager;
import com.zealfi.common.tools.cameraUtils.CameraWrapper;
import com.zealfi.common.tools.cameraUtils.RecordingButtonInterface;

import java.text.SimpleDateFormat;

public class VideoRecordView extends FrameLayout
        implements MediaPlayer.OnCompletionListener, View.OnClickListener, TimerListener {

    /**
     * Each tag names one timer in TimerManager and is also a case label in onTick, so the three
     * values must stay distinct compile-time constants.
     */
    private static final String startRecordTimerKey = "start record timer key";
    private static final String recordingTimerKey = "record ing timer key";
    private static final String recordingColorTimerKey = "record ing change text color timer key";


    @BindView(R.id.lib_video_record_view)
    FrameLayout mVideoRecordView;

    @BindView(R.id.lib_video_record_surface_view)
    SurfaceView mVideoRecordSurfaceView;

    @BindView(R.id.lib_video_record_timer_view)
    LinearLayout mVideoRecordTimerView;

    @BindView(R.id.lib_video_record_timer_text_view)
    TextView mVideoRecordTimerTextView;

    @BindView(R.id.lib_video_record_hint_text_view)
    TextView mVideoRecordReadHintTextView;

    @BindView(R.id.lib_video_record_demo_play_button)
    ImageButton mVideoRecordDemoPlayButton;

    @BindView(R.id.video_record_top_hint_text_view)
    TextView topHintTextView;

    @BindView(R.id.lib_video_record_toolbox_view)
    LinearLayout mVideoRecordToolboxView;
    @BindView(R.id.lib_video_record_toolbox_record_timer_text_view)
    TextView               mVideoRecordToolboxRecordTimerTextView;
    @BindView(R.id.lib_video_record_toolbox_record_button)
    ImageView              mVideoRecordToolboxRecordButton;
    @BindView(R.id.lib_video_record_toolbox_radio_view)
    RadioGroup mRecordToolboxRadioView;

    @BindView(R.id.lib_video_record_finished_view)
    FrameLayout                   mVideoRecordFinishedView;
    @BindView(R.id.lib_video_record_finished_preview_image_view)
    ImageView             mVideoRecordFinishedPreviewImageVIew;

    /**
     * Receives the record, cancel, rerecord and finish clicks; while it is null, onClick ignores
     * every button, the demo play button included.
     */
    private RecordingButtonInterface recordButtonInterface;

    private Context context;

    /**
     * These timer references are reassigned from TimerManager on every initResources call, which
     * showDemo also makes.
     */
    private CountDownTimer startTimer;
    private CountDownTimer recordingTimer;
    private CountDownTimer colorTimer;
    /**
     * Created only by showDemo and set back to null by releasePlayer; showRecording and the demo
     * play click use it without a null check.
     */
    private MediaPlayer mediaPlayer;

    private String readText;
    private int normalColor;
    private int readingColor;
    /**
     * Index of the next read-text character to color, from 0 up to readText.length(); once it
     * reaches the length, further color ticks change nothing.
     */
    private int highlightIndex;
    private SpannableString spannableReadText;

    /**
     * Set in init and used by onDetachedFromWindow to clear the bound view fields.
     */
    Unbinder unbinder;

    public VideoRecordView(Context context) {
        super(context);
        init(context);
    }

    public VideoRecordView(Context context,  AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoRecordView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, and bind before the visibility calls, since the
     * annotated fields stay null until the binding assigns them.
     */
    private void init(Context context) {
        this.context = context;
        View root = View.inflate(context, R.layout.lib_layout_video_record, this);
        unbinder = ButterKnife.bind(this, root);
        mVideoRecordTimerView.setVisibility(GONE);
        mVideoRecordToolboxView.setVisibility(VISIBLE);
        mRecordToolboxRadioView.setVisibility(GONE);
        // Creating the timers here makes the timer fields non-null from construction onward,
        // before any showDemo call.
        this.initResources(context);
    }

    public void setRecordingButtonInterface(RecordingButtonInterface recordInterface) {
        this.recordButtonInterface = recordInterface;
    }

    public SurfaceHolder getPreviewSurfaceHolder() {
        return mVideoRecordSurfaceView.getHolder();
    }

    public void showDemo(final boolean autoStart) {
        initResources(context);
        startTimer.stop();
        recordingTimer.stop();
        colorTimer.stop();
        this.resetReadText();
        mVideoRecordView.setVisibility(VISIBLE);
        topHintTextView.setText(R.string.video_record_top_hint2);
        mVideoRecordTimerView.setVisibility(GONE);
        mVideoRecordToolboxView.setVisibility(VISIBLE);
        mRecordToolboxRadioView.setVisibility(GONE);
        mVideoRecordDemoPlayButton.setVisibility(GONE);
        mVideoRecordDemoPlayButton.setVisibility(VISIBLE);
        startTimer.start();
        // The earlier player is reset and released before a new one is created, so repeated
        // showDemo calls do not keep several players alive.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = MediaPlayer.create(this.context, R.raw.demo);
        mediaPlayer.setOnCompletionListener(this);
        // A new Handler binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the UI thread; the null check skips playback if releasePlayer ran
        // during the 600 delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && autoStart) {
                    mediaPlayer.start();
                    mVideoRecordDemoPlayButton.setImageResource(R.drawable.lib_video_record_demo_pause);
                }
            }
        }, 600);
        mVideoRecordFinishedView.setVisibility(GONE);
    }

    /**
     * Requires a MediaPlayer from an earlier showDemo; before any showDemo or after releasePlayer,
     * mediaPlayer is null and the isPlaying call throws a NullPointerException.
     */
    public void showRecording() {
        this.highlightIndex = 0;
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        startTimer.stop();
        recordingTimer.stop();
        colorTimer.stop();
        this.resetReadText();
        mVideoRecordView.setVisibility(VISIBLE);
        topHintTextView.setText(R.string.video_record_top_hint);
        mVideoRecordTimerView.setVisibility(VISIBLE);
        mVideoRecordToolboxView.setVisibility(GONE);
        mRecordToolboxRadioView.setVisibility(VISIBLE);
        mVideoRecordDemoPlayButton.setVisibility(GONE);
        recordingTimer.start();
        // The highlight timer is started on the calling thread's Looper after a 1000 delay, later
        // than the elapsed-time timer started just above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                colorTimer.start();
            }
        }, 1000);
        mVideoRecordFinishedView.setVisibility(GONE);
    }

    /**
     * A null bitmap leaves the previously shown preview image in place.
     */
    public void showFinished(Bitmap bitmap, int cameraOrientation, boolean mirror) {
        this.highlightIndex = 0;
        recordingTimer.stop();
        colorTimer.stop();
        this.resetReadText();
        mVideoRecordView.setVisibility(GONE);
        mVideoRecordFinishedView.setVisibility(VISIBLE);
        if (bitmap != null) {
            // The frame is turned by the negated camera orientation, so cameraOrientation 90
            // passes -90, with the mirror flag passed through unchanged.
            Bitmap bm = CameraWrapper.rotateAndMirror(bitmap, -cameraOrientation, mirror);
            mVideoRecordFinishedPreviewImageVIew.setImageBitmap(bm);
        }
    }

    /**
     * Reloads the read text and its two colors, and builds a fresh SpannableString so old
     * highlight spans are dropped. It then asks TimerManager for the three timers under their
     * fixed tags.
     */
    public void initResources(Context context) {
        this.readText = context.getString(R.string.video_record_top_read_text);
        this.normalColor = ContextCompat.getColor(context, R.color.read_text_normal_color);
        this.readingColor = ContextCompat.getColor(context, R.color.read_text_reading_color);
        this.spannableReadText = new SpannableString(this.readText);

        startTimer = TimerManager.getInstance()
                .createTimer(startRecordTimerKey, 17000, 1000, this, true);
        recordingTimer = TimerManager.getInstance()
                .createTimer(recordingTimerKey, 18000, 1000, this, true);
        // The tick interval spreads 11000 over the characters of the read text: 22 characters give
        // 11000 / 22 = 500 between highlights. Integer division truncates, and an empty read text
        // throws ArithmeticException.
        colorTimer = TimerManager.getInstance()
                .createTimer(recordingColorTimerKey, 12000, 11000 / this.readText.length(), this,
                true);
    }

    /**
     * Returns to a paused demo: showDemo(false) loads the player without starting it, so the icon
     * is set to play to match. The three timers, including the countdown that showDemo just
     * started, are then destroyed by tag.
     */
    public void reset() {
        this.showDemo(false);
        mVideoRecordDemoPlayButton.setImageResource(R.drawable.lib_video_record_demo_play);
        TimerManager.getInstance().destroyTimerByTag(startRecordTimerKey);
        TimerManager.getInstance().destroyTimerByTag(recordingTimerKey);
        TimerManager.getInstance().destroyTimerByTag(recordingColorTimerKey);
    }

    /**
     * Lays one normal-color span over the whole text and sets highlightIndex to 0, so the next
     * color tick restarts at the first character.
     */
    private void resetReadText() {
        this.highlightIndex = 0;
        spannableReadText.setSpan(new ForegroundColorSpan(normalColor), 0,
                this.readText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mVideoRecordReadHintTextView.setText(spannableReadText);
    }

    /**
     * Adds a reading-color span over only the character at highlightIndex and then advances the
     * index; for a 10-character text the 10th call colors index 9 and later calls do nothing.
     */
    private void highlightNextChar() {
        if (highlightIndex < this.readText.length()) {
            spannableReadText.setSpan(new ForegroundColorSpan(readingColor), highlightIndex,
                    highlightIndex + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mVideoRecordReadHintTextView.setText(spannableReadText);
            highlightIndex++;
        }
    }

    @OnClick({
            R.id.lib_video_record_demo_play_button, R.id.lib_video_record_toolbox_cancel_button,
            R.id.lib_video_record_toolbox_record_button, R.id.lib_video_record_rerecord_button,
            R.id.lib_video_record_finished_button, R.id.lib_video_record_finished_left_button,
            R.id.lib_video_record_finished_right_button
    })
    @Override
    public void onClick(View v) {
        // Rerecord and finished-left share one path, as do finished and finished-right; the two
        // rerecord paths destroy the three timers before notifying the listener.
        if (recordButtonInterface != null) {
            if (v.getId() == R.id.lib_video_record_toolbox_record_button) {
                recordButtonInterface.onRecordButtonClicked();
            } else if (v.getId() == R.id.lib_video_record_toolbox_cancel_button) {
                recordButtonInterface.onCancelRecordButtonClicked();
            } else if (v.getId() == R.id.lib_video_record_rerecord_button) {
                TimerManager.getInstance().destroyTimerByTag(startRecordTimerKey);
                TimerManager.getInstance().destroyTimerByTag(recordingTimerKey);
                TimerManager.getInstance().destroyTimerByTag(recordingColorTimerKey);
                recordButtonInterface.onReRecordButtonClicked();
            } else if (v.getId() == R.id.lib_video_record_finished_button) {
                recordButtonInterface.onRecordFinishedButtonClicked();
            } else if (v.getId() == R.id.lib_video_record_finished_left_button) {
                TimerManager.getInstance().destroyTimerByTag(startRecordTimerKey);
                TimerManager.getInstance().destroyTimerByTag(recordingTimerKey);
                TimerManager.getInstance().destroyTimerByTag(recordingColorTimerKey);
                recordButtonInterface.onReRecordButtonClicked();
            } else if (v.getId() == R.id.lib_video_record_finished_right_button) {
                recordButtonInterface.onRecordFinishedButtonClicked();
            } else if (v.getId() == R.id.lib_video_record_demo_play_button) {
                // Pausing the demo also cancels the pre-record countdown and re-enables the record
                // button with the prepare text, so the user can record at once; resuming playback
                // does not restart the countdown.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    mVideoRecordDemoPlayButton.setImageResource(R.drawable.lib_video_record_demo_play);
                    startTimer.cancel();
                    mVideoRecordToolboxRecordTimerTextView.setText(R.string.video_record_prepare);
                    mVideoRecordToolboxRecordButton.setEnabled(true);
                } else {
                    mediaPlayer.start();
                    mVideoRecordDemoPlayButton.setImageResource(R.drawable.lib_video_record_demo_pause);
                }
            }
        }
    }

    @Override
    protected void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
    }

    /**
     * MediaPlayer calls this when the demo ends; only the icon is reset, and the next play click
     * calls start on the completed player.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mVideoRecordDemoPlayButton.setImageResource(R.drawable.lib_video_record_demo_play);
    }

    /**
     * Releases the player and timers before unbinding; after unbind the bound view fields are
     * null, so the show methods must not be called on a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.releasePlayer();
        unbinder.unbind();
    }

    /**
     * Can be called more than once, since the player block runs only while mediaPlayer is
     * non-null; nulling it also stops the delayed autoStart in showDemo from playing a released
     * player.
     */
    public void releasePlayer(){
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        TimerManager.getInstance().destroyTimerByTag(startRecordTimerKey);
        TimerManager.getInstance().destroyTimerByTag(recordingTimerKey);
        TimerManager.getInstance().destroyTimerByTag(recordingColorTimerKey);
    }

    @Override
    public void onTick(String tag, long millisecond) {
        // Any exception while updating views, such as a null field after unbind, is printed and
        // not rethrown.
        try {
            switch (tag) {
                case startRecordTimerKey:
                    // The countdown text shows the raw tick value through the prepare2 format
                    // string, and the record button stays disabled until onFinish arrives for this
                    // tag.
                    mVideoRecordToolboxRecordTimerTextView.setText(
                            context.getResources()
                                    .getString(R.string.video_record_prepare2, String.valueOf(millisecond))
                    );
                    mVideoRecordToolboxRecordButton.setEnabled(false);
                    break;
                case recordingTimerKey:
                    // The tick value is in seconds here: 75 shows as 01:15.
                    String time = String.format("%02d:%02d", (millisecond / 60) % 60, millisecond % 60);
                    mVideoRecordTimerTextView.setText(
                            context.getResources().getString(R.string.video_record_top_time, time)
                    );
                    break;
                case recordingColorTimerKey:
                    this.highlightNextChar();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish(String tag) {
        // Only the countdown's end is handled: it restores the prepare text and enables recording,
        // while the end of the other two timers changes nothing here.
        try {
            if (tag.equals(startRecordTimerKey)) {
                mVideoRecordToolboxRecordTimerTextView.setText(R.string.video_record_prepare);
                mVideoRecordToolboxRecordButton.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
