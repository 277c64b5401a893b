/*
 * Plays a video from a URL in a VideoView with standard media controls. startActivity stores the
 * URL under KEY_URL, and onCreate reads it back and starts playback once the player is prepared.
 * onPause pauses a running video, and onDestroy stops playback.
 */
package quaralix.esaisj.com.app.module.activity.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import quaralix.esaisj.com.app.R;

/**
 * Full-screen player for an installation or damage video given by URL.
 */
public class JZVideoActivity extends AppCompatActivity {

    private static final String KEY_URL = "video_url";

    private VideoView videoView;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, JZVideoActivity.class);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a non-Activity context, such as an Application or Service,
        // throws unless the new activity starts in a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_video);
        videoView = findViewById(R.id.video_view);
        String url = getIntent().getStringExtra(KEY_URL);
        // Without a URL there is nothing to play, so the screen closes at once and no listeners
        // are set.
        if (url == null) {
            finish();
            return;
        }
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(url));
        // setVideoURI prepares the media asynchronously, so playback starts only from this
        // callback, once the media is ready.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // Releases the underlying player before the activity is torn down.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
