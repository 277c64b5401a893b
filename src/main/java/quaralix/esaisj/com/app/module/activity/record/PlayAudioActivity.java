/*
 * Plays one audio file or URL given in the intent and mirrors the playback position on a seek bar
 * and a time label. initView builds a MediaPlayer and prepares it asynchronously. On prepare, play
 * starts it and begins the updateTime loop, which a Handler on the main looper re-posts every TICK
 * ms. The click handlers, completion, pause and destroy share mPlayer, isPrepareFinish and that
 * loop, and every playback path first checks that the player exists and is prepared.
 */
package quaralix.esaisj.com.app.module.activity.record;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.IOException;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.databinding.ActivityPlayAudioBinding;
import quaralix.esaisj.com.app.module.activity.video.PlayVideoActivity;
import quaralix.esaisj.com.app.viewmodel.PlayVideoViewModel;

/**
 * 播放录音界面: plays the recording whose path or URL comes in KEY_INTENT_PATH.
 */
public class PlayAudioActivity extends BaseDataBindingActivity<PlayVideoViewModel, ActivityPlayAudioBinding> {

    public static final String KEY_INTENT_PATH = "string_path_or_url";

    /**
     * Milliseconds between updates: 200 gives five updates a second.
     */
    private static final long TICK = 200;

    private MediaPlayer mPlayer;
    private boolean isPrepareFinish = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself on every run, so it keeps running until removeCallbacks stops it. The null
     * check lets it run harmlessly after the player is released.
     */
    private final Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null) {
                binding.tvStartTime.setText(PlayVideoActivity.formatTime(mPlayer.getCurrentPosition()));
                binding.sbProgress.setProgress(mPlayer.getCurrentPosition());
            }
            mHandler.postDelayed(this, TICK);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_audio;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String path = getIntent().getStringExtra(KEY_INTENT_PATH);
        binding.abc.setOnLeftIconClickListener(v -> finish());
        // The bar shows progress only; seeking is not offered.
        binding.sbProgress.setOnTouchListener((v, event) -> true);
        // With no path no player is created, so play and the click handlers do nothing.
        if (path == null) {
            return;
        }
        // Shows the text after the last '/': "/a/b/rec.mp3" shows "rec.mp3". With no slash,
        // lastIndexOf gives -1, so the whole path is shown.
        binding.tvName.setText(path.substring(path.lastIndexOf('/') + 1));
        mPlayer = new MediaPlayer();
        // On completion, stops the ticking and shows the play controls again. A later start
        // replays from the beginning.
        mPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(updateTime);
            binding.ivStatus.setImageResource(R.mipmap.ic_audio_play);
            binding.ivCenterPlay.setVisibility(View.VISIBLE);
        });
        try {
            mPlayer.setDataSource(path);
            // The listener is set before prepareAsync so the prepared event cannot be missed.
            // Playback then starts by itself.
            mPlayer.setOnPreparedListener(mp -> {
                isPrepareFinish = true;
                play();
            });
            mPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void play() {
        // Before preparation ends, getDuration and start are not valid, so nothing happens.
        if (mPlayer == null || !isPrepareFinish) {
            return;
        }
        binding.tvEndTime.setText(PlayVideoActivity.formatTime(mPlayer.getDuration()));
        // The bar's max and its progress are both in milliseconds, so their ratio is the played
        // share.
        binding.sbProgress.setMax(mPlayer.getDuration());
        mPlayer.start();
        // Removing the loop before posting keeps only one loop running when play is called while
        // it already runs.
        mHandler.removeCallbacks(updateTime);
        mHandler.post(updateTime);
        binding.ivCenterPlay.setVisibility(View.GONE);
        binding.ivStatus.setImageResource(R.mipmap.ic_audio_pause);
    }

    @Override
    protected void onBoundViewModel() {
        binding.setClick(new ClickEvent());
    }

    public class ClickEvent {
        public void playVideo() {
            play();
        }

        public void playOrPauseVideo() {
            // Ignored until the player is prepared.
            if (mPlayer != null && isPrepareFinish) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mHandler.removeCallbacks(updateTime);
                    binding.ivStatus.setImageResource(R.mipmap.ic_audio_play);
                    binding.ivCenterPlay.setVisibility(View.VISIBLE);
                } else {
                    play();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The loop is stopped before the release so it does not keep firing after the screen is
        // gone.
        mHandler.removeCallbacks(updateTime);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();
    }
}
