/*
 * Plays one video whose path or URL comes in the launching intent, drawing it on a SurfaceView.
 * When the surface is created, the MediaPlayer gets the display and loads the source
 * asynchronously, and the prepared callback starts playback. While playing, a Handler message
 * reposts itself every 10 ms to copy the current position into the time label and the seek bar. A
 * click-handler object bound to the layout pauses or resumes playback, but only after preparation
 * has finished. onPause pauses the player, and onDestroy stops the refresh loop and releases the
 * player.
 */
package quaralix.esaisj.com.app.module.activity.video;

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

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.io.IOException;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.databinding.ActivityPlayVideoBinding;
import quaralix.esaisj.com.app.viewmodel.PlayVideoViewModel;

/**
 * 播放视频界面
 */
public class PlayVideoActivity extends BaseDataBindingActivity<PlayVideoViewModel, ActivityPlayVideoBinding> {

    /**
     * Intent extra key under which callers pass the video path or URL; initData reads it.
     */
    public static String KEY_INTENT_PATH = "string_path_or_url";

    /**
     * Created in initSurfaceView and set to null in onDestroy, so the null checks in play,
     * updateTime and the click handlers skip work after release.
     */
    private MediaPlayer mPlayer;
    public static final int UPDATE_TIME = 0x01;
    private String path;
    private boolean isShow = false;

    // 定义一个Handler,用来刷新时间
    private Handler mHandler = new Handler() {
        // Each UPDATE_TIME message refreshes the position and queues the next one, so the loop
        // keeps running until its messages are removed by pausing or in onDestroy.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TIME:
                    updateTime();
                    // 每隔 10毫秒,再次发送一个Handel到消息队列
                    sendEmptyMessageDelayed(UPDATE_TIME, 10);
                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Set to true only in onPrepared, so playOrPauseVideo ignores taps while the source is still
     * loading or after a failed load.
     */
    boolean isPrepareFinish = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(PlayVideoActivity.this, ContextCompat.getColor(this, R.color.neirong));
        setSeekBarClickable(false);
        // The path is read before the surface callback is registered, because setPlayVideo uses it
        // once the surface exists.
        initData();
        initSurfaceView();

        initPlayer();


    }

    // 拦截进度条的触摸事件,不允许拖动
    private void setSeekBarClickable(boolean isClickable){
        binding.sbProgress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    private void initData(){
        try{
            // If the extra is missing, path stays null.
            path = getIntent().getStringExtra(KEY_INTENT_PATH);
        }catch (Exception e){
            Log.e("TG", "initData: "+e.getMessage() );
        }

    }

    private void initSurfaceView(){

        // The player is created before the surface callback and the completion listener, since
        // both use it.
        mPlayer=new MediaPlayer();
        binding.surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // This runs again whenever the surface is recreated, and each time setPlayVideo
                // reloads the video from the start.
                mPlayer.setDisplay(holder);
                setPlayVideo();//开始播放视频
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //更改底部播放按钮的状态
                binding.ivStatus.setImageResource(R.mipmap.ic_audio_play);
                // Shows the play icons again; a later start() on a completed player plays from the
                // beginning.
                binding.ivCenterPlay.setVisibility(View.VISIBLE);
            }
        });


    }

    private void setSurfaceViewCorner(int radius){
        // Converts the radius from dp to pixels for the outline.
        float trueValue = SizeUtils.dp2px(radius);
        binding.surfaceView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                //按视图的可见区域设置圆角轮廓
                Rect selfRect = new Rect();
                view.getGlobalVisibleRect(selfRect);
                Rect rect = new Rect(0, 0, selfRect.right - selfRect.left - 0, selfRect.bottom - selfRect.top - 0);
                outline.setRoundRect(40, 0, view.getWidth() - 40, view.getHeight(), trueValue);
                outline.setRoundRect(rect, trueValue);
            }
        });
        binding.surfaceView.setClipToOutline(true);


    }



    private void setPlayVideo(){
        try {

            // reset puts the player back into the idle state, so setDataSource is allowed even
            // after an earlier load or playback.
            mPlayer.reset();
            mPlayer.setDataSource(path);
            mPlayer.setLooping(false);
            //异步加载
            mPlayer.prepareAsync();
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepareFinish=true;
                    play();

                }
            });

        }catch (IOException e) {
            // After a failed load, the player is reset and kept with its display and listeners.
            // isPrepareFinish stays false, so play controls do nothing until a load succeeds.
            Log.e("TG", "setPlayVideo: "+e.getMessage() );
            mPlayer.reset();

        }
    }

    /**
     * Converts milliseconds to mm:ss. For example, 125000 ms gives 125 s and then "02:05". Minutes
     * are not capped at 59, so 3700000 ms gives "61:40".
     */
    public static String formatTime(int length) {
        String totalTime = "00:00";
        int totalSeconds = length / 1000;
        totalTime = String.format("%02d", totalSeconds / 60) + ":" + String.format("%02d", totalSeconds % 60);

        return totalTime;
    }

    private void play(){
        if(mPlayer==null){
            return;
        }
        // 初始化上面个进度条的最大值,播放时间
        binding.tvStartTime.setText(formatTime(mPlayer.getCurrentPosition()));
        binding.tvEndTime.setText(formatTime(mPlayer.getDuration()));
        // The maximum is the duration in milliseconds, so progress values match player positions
        // one to one.
        binding.sbProgress.setMax(mPlayer.getDuration());
        binding.sbProgress.setProgress(mPlayer.getCurrentPosition());

        // The Handler runs on the main thread's queue, so the first refresh happens after this
        // method returns and start() has been called.
        mHandler.sendEmptyMessage(UPDATE_TIME);
        // 启动
        mPlayer.start();

        binding.ivCenterPlay.setVisibility(View.GONE);
        //更改底部播放按钮的状态
        binding.ivStatus.setImageResource(R.mipmap.ic_audio_pause);
    }

    // 更新时间方法
    private void updateTime() {
        //刷新当前播放位置
        if (null != mPlayer) {
            // Called every 10 ms while the loop runs.
            binding.tvStartTime.setText(formatTime(mPlayer.getCurrentPosition()));
            binding.sbProgress.setProgress(mPlayer.getCurrentPosition());
        }
    }

    private void initPlayer(){
    }

    @Override
    protected void onBoundViewModel() {
        // Exposes ClickEvent to the layout's data binding, which calls its methods from view
        // clicks.
        binding.setClick(new ClickEvent());
    }

    public class ClickEvent{
        public void back(){
            finish();
        }

        //播放视频
        public void playVideo(){
            play();
        }
        public void playOrPauseVideo(){
            // If playing, it pauses; otherwise play() resumes from the current position.
            if(mPlayer!=null&&isPrepareFinish){
                if(mPlayer.isPlaying()){
                    mPlayer.pause();
                    // Stopping the refresh loop leaves the seek bar and time label at the paused
                    // position.
                    mHandler.removeMessages(UPDATE_TIME);

                    //更改底部播放按钮的状态
                    binding.ivStatus.setImageResource(R.mipmap.ic_audio_play);

                    binding.ivCenterPlay.setVisibility(View.VISIBLE);

                }else{
                    play();

                }

            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(mPlayer!=null){
            if(mPlayer.isPlaying()){
                // Only the player is paused here, and the status icons keep their current state.
                mPlayer.pause();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Pending refresh messages are removed before release so updateTime cannot query a stopped
        // player.
        mHandler.removeMessages(UPDATE_TIME);
        if(mPlayer!=null){
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onDestroy();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_video;
    }


}
