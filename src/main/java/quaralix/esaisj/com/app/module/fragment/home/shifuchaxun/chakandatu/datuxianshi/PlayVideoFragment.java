/*
 * Plays one video, whose path or URL comes from the "url" argument, through a MediaPlayer drawing
 * into a SurfaceView. onViewCreated reads the argument and creates the player; once the surface
 * exists, the player gets the display and prepares asynchronously, and onPrepared starts playback
 * and at once pauses it, leaving the play icons shown. While the video plays, the Handler reposts
 * UPDATE_TIME every 10 ms to refresh the elapsed-time label and the seek bar, and each pause,
 * completion and teardown path removes that message. A long press opens a save dialog tagged
 * "save_video", and isShowSaveDialog makes the next onResume skip the loading dialog.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi;

import android.graphics.Outline;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.v3.WaitDialog;

import java.io.IOException;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingFragment;
import quaralix.esaisj.com.app.databinding.FragPlayVideoBinding;
import quaralix.esaisj.com.app.viewmodel.PlayVideoViewModel;

public class PlayVideoFragment extends BaseDataBindingFragment<PlayVideoViewModel, FragPlayVideoBinding> {
    //是否显示控制器
    private boolean isShow=false;
    //设置是否显示保存弹框
    private boolean isShowSaveDialog=false;

    private String path;

    /**
     * Created in initSurfaceView and released and set to null in onDestroyView; the null checks in
     * later methods rely on that.
     */
    private MediaPlayer mPlayer;


    public static String KEY_INTENT_PATH = "string_path_or_url";

    /**
     * Each UPDATE_TIME message refreshes the UI and queues another one 10 ms later, so the loop
     * runs until pending UPDATE_TIME messages are removed.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_TIME) {
                updateTime();
                mHandler.sendEmptyMessageDelayed(UPDATE_TIME, 10);
            }
        }
    };

    /**
     * Stores the URL under "url", the key initData reads.
     */
    public static PlayVideoFragment newInstance(AppCompatActivity appCompatActivity, String url) {
        PlayVideoFragment fragment = new PlayVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Full-size params with a top margin equal to the status bar height keep the content below
        // the status bar.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = BarUtils.getStatusBarHeight();
        binding.rlAll.setLayoutParams(layoutParams);
        setSeekBarClickable(false);
        // initData must run before initSurfaceView, because surfaceCreated calls setPlayVideo,
        // which needs path already set.
        initData();
        initSurfaceView();
        initPlayer();
        // Returning false reports the long press as not consumed.
        binding.rlAll.setOnLongClickListener(v -> {
            showSaveDialog();
            return false;
        });
    }


    private void setSeekBarClickable(boolean clable) {
       //拦截触摸，禁止拖动滚动条
        binding.sbProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every event keeps the bar's own drag handling from running, so
                // progress changes only through play and updateTime.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_play_video;
    }

    @Override
    protected void initView() {
    }

    /**
     * 初始化各种数据
     */
    private void initData() {
        try {
            if (getArguments() != null) {
                // Without arguments, path stays null.
                path = getArguments().getString("url");
            }
        } catch (Exception e) {
            Log.e("TG", "initData: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isShowSaveDialog)
        {
            isShowSaveDialog=false;
            return;
        }
        // No loading dialog while the save dialog fragment is still present.
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("save_video")!=null)
        {
            return;
        }
        // The 10000 ms auto-dismiss closes the dialog even if onPrepared never runs, for example
        // when setPlayVideo only logged an exception.
        WaitDialog.show((AppCompatActivity) getActivity(), "");
        WaitDialog.dismiss(10000);
    }

    private void initSurfaceView() {
        mPlayer = new MediaPlayer();
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Playback setup waits until the surface exists, because the player needs a valid
                // holder to draw into.
                mPlayer.setDisplay(holder);
                setPlayVideo();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        //播放结束回调
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Completion stops the refresh loop and restores the play icons but leaves the
                // labels and progress as they are.
                mHandler.removeMessages(UPDATE_TIME);
                binding.ivStatus.setImageResource(R.mipmap.ic_video_play);
                binding.ivCenterPlay.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setSurfaceViewCorner(int radius) {
        float radiu = SizeUtils.dp2px(radius);
        binding.surfaceView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                int leftMargin = 0;
                int topMargin = 0;
                Rect selfRect = new Rect(leftMargin, topMargin,
                        rect.right - rect.left - leftMargin, rect.bottom - rect.top -
                        topMargin);
                outline.setRoundRect(40, 0, view.getWidth() - 40, view.getHeight(), radiu);
                outline.setRoundRect(selfRect, radiu);
            }
        });
        binding.surfaceView.setClipToOutline(true);
    }

    /**
     * IOException and IllegalStateException are only printed, so a bad path leaves the player
     * unprepared and the loading dialog up until its timeout.
     */
    private void setPlayVideo() {
        try {
            //设置播放源
            mPlayer.setDataSource(path);
            //设置不循环播放
            mPlayer.setLooping(false);
            mPlayer.prepareAsync();
            //视频准备完毕后开始播放并立即暂停
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The duration is known only after preparation, so play() here fills the
                    // end-time label and the seek bar maximum; the pause that follows returns the
                    // UI to its paused state.
                    play();
                    WaitDialog.dismiss();
                    if (mPlayer != null && mPlayer.isPlaying()) {
                        mPlayer.pause();
                        mHandler.removeMessages(UPDATE_TIME);
                        binding.ivStatus.setImageResource(R.mipmap.ic_video_play);
                        binding.ivCenterPlay.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置时间显示的格式
     *
     * @param milliseconds 音频的毫秒数
     * @return 音频时间的String
     */
    public static String formatTime(int milliseconds) {
        // Integer division drops the leftover milliseconds, and minutes never roll into hours:
        // 125500 ms gives 125 s and "02:05", and 3725000 ms gives "62:05".
        int seconds = milliseconds / 1000;
        String m, s;
        int remainingSeconds = seconds % 60;
        int minutes = seconds / 60;
        m = String.format("%02d", minutes);
        s = String.format("%02d", remainingSeconds);
        return m + ":" + s;
    }

    /**
     * Refreshes the labels and the progress, starts the Handler loop and then the player, and
     * switches the icons to the playing state.
     */
    private void play() {
        if (mPlayer == null) {
            return;
        }
        binding.tvStartTime.setText(formatTime(mPlayer.getCurrentPosition()));
        binding.tvEndTime.setText(formatTime(mPlayer.getDuration()));
        //设置进度条的最大值。也就是视频的长度
        binding.sbProgress.setMax(mPlayer.getDuration());
        //设置进度条初始进度
        binding.sbProgress.setProgress(mPlayer.getCurrentPosition());
        mHandler.sendEmptyMessage(UPDATE_TIME);
        mPlayer.start();
        binding.ivCenterPlay.setVisibility(View.GONE);
        binding.ivStatus.setImageResource(R.mipmap.ic_video_pause);
    }

    /**
     * 更新当前滚动条的进度
     */
    public static final int UPDATE_TIME = 0x00001;

    /**
     * Calls mPlayer without a null check and depends on onDestroyView removing UPDATE_TIME before
     * it sets the player to null.
     */
    private void updateTime() {
        binding.tvStartTime.setText(formatTime(mPlayer.getCurrentPosition()));
        binding.sbProgress.setProgress(mPlayer.getCurrentPosition());
    }

    @Override
    protected void onBoundViewModel() {
        // Gives the layout binding the handler object whose methods the layout's click bindings
        // call.
        binding.setClick(new ClickEvent());
    }

    public class ClickEvent {
        //点击播放按钮事件
        public void playVideo() {
            play();
        }

        //播放和暂停按钮事件
        public void playOrPauseVideo() {
            // Toggles playback: the pause branch stops the refresh loop and shows the play icons,
            // and otherwise play() resumes.
            if (mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mHandler.removeMessages(UPDATE_TIME);
                    binding.ivStatus.setImageResource(R.mipmap.ic_video_play);
                    binding.ivCenterPlay.setVisibility(View.VISIBLE);
                } else {
                    play();
                }
            }
        }
    }


    @Override
    public void onSupportInvisible() {
        // Pauses playback when the fragment stops being visible to the user.
        pauseVideo();
        super.onSupportInvisible();
    }

    public void pauseVideo() {
        // Does nothing when the player is gone or not playing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            mHandler.removeMessages(UPDATE_TIME);
            binding.ivStatus.setImageResource(R.mipmap.ic_video_play);
            binding.ivCenterPlay.setVisibility(View.VISIBLE);
        }
    }

    private void showSaveDialog() {
        if (getActivity() != null && !requireActivity().isFinishing()) {
            // The flag is set before the dialog is committed, so the onResume that follows the
            // dialog skips the loading dialog.
            isShowSaveDialog = true;
            // A new dialog is added under "save_video" only if no fragment has that tag;
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            if (requireActivity().getSupportFragmentManager().findFragmentByTag("save_video") == null)
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .add(SaveImageDialog.instance(path, false), "save_video")
                        .commitAllowingStateLoss();
            else
                requireActivity().getSupportFragmentManager().beginTransaction()
                        .attach(SaveImageDialog.instance(path, false))
                        .commitAllowingStateLoss();
        }
    }
    private void initPlayer() {
    }

    @Override
    public void onDestroyView() {
        // Messages must be removed before the player is set to null, or a pending updateTime would
        // call a method on null.
        mHandler.removeMessages(UPDATE_TIME);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroyView();
    }

}
