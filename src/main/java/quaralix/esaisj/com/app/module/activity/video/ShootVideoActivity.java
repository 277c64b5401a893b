/*
 * Records a video from the first camera into a file in the device's DCIM folder and returns that
 * file, with a position taken from the launching intent, to a VideoRouter receiver. The camera
 * preview starts when the preview surface is created. The bound ClickEvent handler drives
 * recording: start, stop, retake, confirm and back. startVideo checks permissions, reopens the
 * camera and starts a MediaRecorder, and stopVideo tears both down. The isShootIng, isShoot and
 * isShowStartImage flags are shared between these handlers, the VideoButton timer callbacks and
 * the lifecycle methods, which keep the layouts and the button image in step with them.
 */
package quaralix.esaisj.com.app.module.activity.video;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity;
import quaralix.esaisj.com.app.databinding.ActivityShootVideoBinding;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.router.VideoRouter;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.viewmodel.PlayVideoViewModel;
import quaralix.esaisj.com.app.widget.video.VideoButton;

public class ShootVideoActivity extends BaseDataBindingActivity<PlayVideoViewModel, ActivityShootVideoBinding> {
    /**
     * Created in onBoundViewModel and bound to the layout, so it is null until that runs; onPause
     * checks for null before calling remake.
     */
    private ClickEvent clickEvent;
    /**
     * True only while the MediaRecorder is running; clickVideoButton uses it to decide whether a
     * tap stops or starts recording.
     */
    private boolean isShootIng;
    private MediaRecorder mediaRecorder;
    private SurfaceHolder surfaceHolder;
    /**
     * Set once recording starts or the button timer finishes; back then asks for confirmation
     * before leaving instead of exiting at once.
     */
    private boolean isShoot;
    /**
     * Mirrors the image shown by the video button; the timer callback updates the elapsed-time
     * text only while this is false, that is, during recording.
     */
    private boolean isShowStartImage = true;

    /**
     * Output of the latest recording; remake deletes it and onComplete hands it to the router.
     */
    private File file;
    /**
     * Read from the "int_position" extra, defaulting to 0, and passed back unchanged with the
     * file.
     */
    private int position;
    /**
     * Set only by onComplete, so that onPause does not stop the recorder and reset the screen
     * after the result has already been delivered.
     */
    private boolean isFinish;
    private Camera camera;

    @Override
    protected void onPause() {
        super.onPause();
        // If the user leaves mid-flow, recording is stopped and the screen is reset through
        // remake, which also deletes any partly written file.
        if (!isFinish) {
            stopVideo();
            if (clickEvent != null) {
                clickEvent.remake();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is a single device-wide resource, so it is released here; a failure is only
        // logged because the activity is being destroyed anyway.
        if (camera != null) {
            try {
                camera.release();
            } catch (Exception e) {
                Log.e("TG", "onDestroy: " + e.getMessage());
            }
            camera = null;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = BarUtils.getStatusBarHeight();
        binding.rvAll.setLayoutParams(params);
        // position is read before the listeners are attached, so it is ready by the time
        // onComplete can fire.
        position = getIntent().getIntExtra("int_position", 0);
        binding.videoButton.setMyClickListener(new VideoButton.MyClickListener() {
            @Override
            public void onIng(int time) {

                // The button reports progress through callbacks that may arrive off the main
                // thread, so all view changes are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isShowStartImage) {
                            binding.ivClose.setVisibility(View.GONE);
                            Log.e("ShootTimer", " " + time);
                            String t;
                            // time is formatted as minutes and seconds with zero padding; for
                            // example, 125 gives m = 2 and s = 5, so the text reads "02:05 |
                            // 05:00".
                            int m = time / 60;
                            int s = time % 60;
                            t = (m < 10 ? "0" : "") + m + ":" + (s < 10 ? "0" : "") + s;
                            SpanUtils
                                    .with(binding.tvBottomTip)
                                    .append(t)
                                    .append(" | ")
                                    .setForegroundColor(ContextCompat.getColor(ShootVideoActivity.this, R.color.white))
                                    .append("05:00")
                                    .create();
                        } else {
                            binding.ivClose.setVisibility(View.VISIBLE);

                        }
                    }
                });


            }

            @Override
            public void onFinish() {
                // Set before the UI work is posted, so that a back press arriving in between
                // already shows the exit confirmation.
                isShoot = true;
                runOnUiThread(new Runnable() {
                    @Override

                    public void run() {
                        // When the button timer ends, recording stops and the layout switches from
                        // the shooting controls to the post-shoot controls, as with a manual stop.
                        stopVideo();
                        binding.llShoot.setVisibility(View.GONE);
                        binding.llShootEnd.setVisibility(View.VISIBLE);
                        binding.ivClose.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        initSurfaceView();
        initData();


    }

    /**
     * The camera can only preview into a surface that exists, so opening camera 0 waits for
     * surfaceCreated; a failure is only logged and leaves no preview.
     */
    private void initSurfaceView() {
        surfaceHolder = binding.surfaceView.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    surfaceHolder = holder;
                    camera = Camera.open(0);
                    // A rotation of 90 degrees shows the sensor image upright in portrait;
                    // startVideo sets the same orientation hint on the recording.
                    camera.setDisplayOrientation(90);
                    camera.setPreviewDisplay(surfaceHolder);
                    camera.startPreview();
                } catch (Exception e) {
                    Log.e("TG", "surfaceCreated: " + e.getMessage());
                }

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
    }

    @Override
    protected void onBoundViewModel() {
        // The handler must exist before the layout calls into it, so it is created and bound here.
        clickEvent = new ClickEvent();
        binding.setClick(clickEvent);
    }

    public class ClickEvent {
        /**
         * A confirmation dialog guards the exit once a recording exists; the left button finishes
         * the activity and the right one just closes the dialog.
         */
        public void back() {
            if (isShoot) {
                new CommonDialog.Builder(ShootVideoActivity.this)
                        .setTitle("提示")
                        .setContent("退出后视频不保留，是否退出？")
                        .setLeft("退出")
                        .setRight("暂不退出")
                        .setClickListener(new CommonDialog.IClickListener() {
                            @Override
                            public void leftClick() {
                                finish();
                            }

                            @Override
                            public void rightClick() {

                            }
                        }).create().show();
            } else {
                finish();
            }
        }

        public void clickVideoButton() {
            // Acts as a toggle: during recording a tap stops it and shows the post-shoot controls,
            // otherwise it tries to start a new recording.
            if (isShootIng) {
                isShootIng = false;
                stopVideo();
                isShowStartImage = true;
                binding.videoButton.setShowStartImage(true);
                binding.llShoot.setVisibility(View.GONE);
                binding.llShootEnd.setVisibility(View.VISIBLE);

                binding.ivClose.setVisibility(View.VISIBLE);
            } else {
                startVideo();
            }
        }

        /**
         * Discards the current take: the file is deleted, a fresh camera preview is opened on the
         * existing surface, and the controls and tip text return to the starting state.
         */
        public void remake() {
            isShootIng = false;
            try {
                if (file != null) {
                    file.delete();
                }
                // stopVideo released the previous camera, so a new instance has to be opened
                // before the preview can restart.
                camera = Camera.open(0);
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                Log.e("TG", "surfaceCreated: " + e.getMessage());
            }
            binding.llShoot.setVisibility(View.VISIBLE);
            binding.llShootEnd.setVisibility(View.GONE);
            isShowStartImage = true;
            binding.videoButton.setShowStartImage(true);
            binding.tvBottomTip.setText("点击按钮，开始拍摄");
            binding.ivClose.setVisibility(View.VISIBLE);
        }

        /**
         * Delivers the recorded file and position to the VideoRouter receiver, then sets isFinish
         * before finishing so that onPause skips its reset.
         */
        public void onComplete() {
            Router.instance().getReceiver(VideoRouter.class).videoFile(file, position);
            isFinish = true;
            finish();
        }
    }

    private void startVideo() {

        // Both camera and microphone permissions are required; otherwise the final else shows a
        // dialog whose right button opens the permission settings screen with request code 1.
        if ((AndPermission.hasPermissions(this, Permission.CAMERA))&&(AndPermission.hasPermissions(this, Permission.RECORD_AUDIO))) {
            // From API 30 onward, writing to shared storage is gated here on all-files access;
            // below that, on WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 30){
                if (!Environment.isExternalStorageManager()) {
                    new CommonDialog.Builder(this)
                            .setTitle("提示")
                            .setContent("为实现视频的正常拍摄、录制，需要获取读写存储权限")
                            .setLeft("不同意")
                            .setRight("去开启")
                            .setClickListener(new CommonDialog.IClickListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    Uri uri = Uri.parse("package:" + "quaralix.esaisj.com.app");
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }).create().show();
                    // Returns without recording; the user has to tap the button again after
                    // granting access in settings.
                    return;
                }

            } else {
                if (!AndPermission.hasPermissions(this, Permission.WRITE_EXTERNAL_STORAGE)) {
                    new CommonDialog.Builder(this)
                            .setTitle("提示")
                            .setContent("为实现视频的正常拍摄、录制，需要获取读写存储权限")
                            .setLeft("不同意")
                            .setRight("去开启")
                            .setClickListener(new CommonDialog.IClickListener() {
                                @Override
                                public void leftClick() {

                                }

                                @Override
                                public void rightClick() {
                                    Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                    mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(mIntent);
                                }
                            }).create().show();
                    return;
                }
            }
            // The preview camera is released and reopened so that the recorder starts from a fresh
            // camera instance attached to the same surface.
            try {
                camera.release();
                camera = null;
                camera = Camera.open(0);
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(surfaceHolder);


                mediaRecorder = new MediaRecorder();

                mediaRecorder.setCamera(camera);

                // MediaRecorder requires the sources to be set before the output format, and the
                // encoders and their parameters after it, so these calls must keep this order.
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4); // 输出格式为MPEG_4,这是一种影像格式
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                mediaRecorder.setVideoEncodingBitRate(2000000);
                mediaRecorder.setVideoFrameRate(30);
                String userId = "";
                // The user id is appended only when a stored user payload has a non-blank id;
                // otherwise it stays empty.
                if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null && !StringUtils.isTrimEmpty(SettingsUtil.getUserInfo().getPayload().getId())) {
                    userId = SettingsUtil.getUserInfo().getPayload().getId();
                }
                // The name is "A", then the current time in milliseconds, then the user id and
                // ".MP4"; for example, a time of 12345 and id "7" give "A123457.MP4" in DCIM.
                file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/" + "A" + System.currentTimeMillis() + userId + ".MP4");
                Log.e("TG", "startVideo: " + "/" + "A" + System.currentTimeMillis() + userId + ".MP4");


                mediaRecorder.setOutputFile(file.getPath());
                mediaRecorder.setVideoSize(1280, 720);
                // A hint of 90 degrees matches the display orientation set above, so players show
                // the saved video upright.
                mediaRecorder.setOrientationHint(90);
                mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
                // Unlocking hands the camera over to the recorder process before prepare and
                // start.
                camera.unlock();
                mediaRecorder.prepare();
                mediaRecorder.start();
                // The flags and the button image change only after start succeeds; an exception
                // anywhere above is logged and leaves them unchanged.
                isShoot = true;
                isShootIng = true;
                isShowStartImage = false;
                binding.videoButton.setShowStartImage(false);
            } catch (Exception e) {
                Log.e("TG", "run: " + e.getMessage());
            }
        } else {
            new CommonDialog.Builder(this)
                    .setTitle("提示")
                    .setContent("为实现视频的正常拍摄、录制，需要获取相机权限、麦克风")
                    .setLeft("不同意")
                    .setRight("去开启")
                    .setClickListener(new CommonDialog.IClickListener() {
                        @Override
                        public void leftClick() {

                        }

                        @Override
                        public void rightClick() {
                            AndPermission.with(ShootVideoActivity.this)
                                    .runtime()
                                    .setting()
                                    .start(1);
                        }
                    }).create().show();
        }

    }

    /**
     * Stops and releases the recorder if there is one, then stops the preview and releases the
     * camera, so a new camera must be opened before any further preview.
     */
    private void stopVideo() {
        try {
            if (mediaRecorder != null) {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            camera.stopPreview();
            camera.release();
            // Because this is inside the try, isShootIng stays true if stop or release throws.
            isShootIng = false;
        } catch (Exception e) {
            Log.e("TG", "stopVideo: " + e.getMessage());
        }

    }


    private void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoot_video;
    }
}
