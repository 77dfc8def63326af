/*
 * Video player view that inflates its own layout of top and bottom bars over a VideoView and
 * drives them with tasks posted on the view's own message queue. start and pause pair the
 * VideoView state with the play/pause icon and schedule or cancel two jobs. progressTask refreshes
 * the time label and seek bar every second, and autoHideTask is posted after CONTROLS_HIDE_DELAY.
 * Taps on the view toggle the bars unless locked is set. The lock button flips that flag and shows
 * a brief message. Dragging the seek bar suspends both jobs until the thumb is released.
 */
package com.sy.am.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shenyang.student.high.school.classification.composition.R;

import java.util.Locale;

import app.webview.AutoHideTask;
import app.webview.FadeOutListener;
import app.webview.HideMessageTask;
import app.webview.ShowAnimationTask;
import app.webview.ShowMessageTask;

/**
 *    desc   : 视频播放控件
 */
public final class PlayerView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** Delay before the controls hide themselves. */
    private static final int CONTROLS_HIDE_DELAY = 3000;

    /**
     * Whether the bars are on screen. hideControls clears it and returns early when it is already
     * false, and onTouchEvent reads it to decide which way to toggle.
     */
    public boolean controlsVisible = true;
    /**
     * When true, taps on the view no longer show or hide the controls. Only the lock button
     * changes it.
     */
    public boolean locked;
    public final ViewGroup topLayout;
    public final ViewGroup bottomLayout;
    public final TextView titleView;
    public final TextView playTimeView;
    public final SeekBar progressView;
    public final TextView totalTimeView;
    public final VideoView videoView;
    /** Play / pause. */
    public final ImageView controlView;
    /** Lock. */
    public final ImageView lockView;
    /** Message box of the lock state. */
    public final View messageLayout;
    public final TextView messageView;

    /**
     * Re-posts itself each second, so after one post it keeps running until
     * removeCallbacks(progressTask) is called.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            refreshProgress();
            postDelayed(this, 1000);
        }
    };
    /**
     * Posted with CONTROLS_HIDE_DELAY by start and showControls. It is cancelled by pause and
     * while the seek bar is dragged.
     */
    private final AutoHideTask autoHideTask = new AutoHideTask(this);

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_player_view, this, true);
        topLayout = findViewById(R.id.ll_player_view_top);
        bottomLayout = findViewById(R.id.ll_player_view_bottom);
        titleView = findViewById(R.id.tv_player_view_title);
        playTimeView = findViewById(R.id.tv_player_view_play_time);
        progressView = findViewById(R.id.sb_player_view_progress);
        totalTimeView = findViewById(R.id.tv_player_view_total_time);
        videoView = findViewById(R.id.vv_player_view_video);
        controlView = findViewById(R.id.iv_player_view_control);
        lockView = findViewById(R.id.iv_player_view_lock);
        messageLayout = findViewById(R.id.ll_player_view_message);
        messageView = findViewById(R.id.tv_player_view_message);
        controlView.setOnClickListener(this);
        lockView.setOnClickListener(this);
        progressView.setOnSeekBarChangeListener(this);
        // The duration is only known once the video is prepared, so the total time and the seek
        // bar's max are set here. Progress values are therefore in milliseconds, matching
        // getCurrentPosition and seekTo.
        videoView.setOnPreparedListener(player -> {
            totalTimeView.setText(formatTime(videoView.getDuration()));
            progressView.setMax(videoView.getDuration());
        });
    }

    public void start() {
        videoView.start();
        controlView.setImageResource(R.drawable.pickers_pause_ic);
        // Removing before posting stops repeated start calls from queuing a second progress loop,
        // which would tick twice per second.
        removeCallbacks(progressTask);
        post(progressTask);
        removeCallbacks(autoHideTask);
        postDelayed(autoHideTask, CONTROLS_HIDE_DELAY);
    }

    public void pause() {
        videoView.pause();
        controlView.setImageResource(R.drawable.pickers_play_ic);
        removeCallbacks(progressTask);
        removeCallbacks(autoHideTask);
    }

    private void refreshProgress() {
        int position = videoView.getCurrentPosition();
        playTimeView.setText(formatTime(position));
        progressView.setProgress(position);
    }

    /** Slides the bars in and fades the buttons in (ShowAnimationTask). */
    public void showControls() {
        new ShowAnimationTask(this).run();
        removeCallbacks(autoHideTask);
        postDelayed(autoHideTask, CONTROLS_HIDE_DELAY);
    }

    /** Slides the bars out and fades the buttons out. */
    public void hideControls() {
        if (!controlsVisible) {
            return;
        }
        controlsVisible = false;
        // Each bar moves off by its own measured height, upward for the top bar and downward for
        // the bottom bar. These two animators use the default duration, while the fade below runs
        // 500 ms.
        ObjectAnimator.ofFloat(topLayout, "translationY", 0f, -topLayout.getHeight()).start();
        ObjectAnimator.ofFloat(bottomLayout, "translationY", 0f, bottomLayout.getHeight()).start();
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(500);
        animator.addUpdateListener(new FadeOutListener(this));
        animator.start();
    }

    /** Shows a short message over the video, then hides it. */
    public void showMessage(CharSequence message) {
        messageView.setText(message);
        // The message is shown through a posted task and hidden by hideMessageTask 500 ms later.
        // Removing the pending hide first restarts that delay when messages come quickly.
        post(new ShowMessageTask(this));
        removeCallbacks(hideMessageTask);
        postDelayed(hideMessageTask, 500);
    }

    /**
     * Declared after showMessage, but as an instance field initializer it is assigned during
     * construction, before any method can use it.
     */
    private final HideMessageTask hideMessageTask = new HideMessageTask(this);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP toggles, so one tap toggles once. Returning true for every event,
        // including ACTION_DOWN, keeps this view receiving the rest of the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP && !locked) {
            if (controlsVisible) {
                hideControls();
            } else {
                showControls();
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == controlView) {
            if (videoView.isPlaying()) {
                pause();
            } else {
                start();
            }
        } else if (view == lockView) {
            // Each press flips the lock and announces the new state with the matching hint string.
            locked = !locked;
            showMessage(getResources().getString(locked ? R.string.player_lock_hint : R.string.player_unlock_hint));
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the label. The setProgress calls from refreshProgress already set
        // the label themselves.
        if (fromUser) {
            playTimeView.setText(formatTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stopping the progress loop while dragging keeps refreshProgress from pulling the thumb
        // back to the playing position.
        removeCallbacks(progressTask);
        removeCallbacks(autoHideTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The seek goes to the drag's final position. start runs again only while playing,
        // re-posting both tasks cancelled in onStartTrackingTouch. When paused, they stay
        // cancelled.
        videoView.seekTo(seekBar.getProgress());
        if (videoView.isPlaying()) {
            start();
        }
    }

    /**
     * Milliseconds as mm:ss, or HH:mm:ss from one hour on.
     */
    public static String formatTime(int time) {
        // For 3725000 ms: seconds 3725, hours 1, minutes 3725/60 = 62, and 62 % 60 = 2, seconds 5,
        // giving 01:02:05. For 65000 ms: hours 0, giving 01:05.
        int seconds = time / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        seconds %= 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
