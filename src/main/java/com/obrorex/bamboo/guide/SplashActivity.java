/*
 * Plays a full-screen splash video and, when it finishes or fails, lets SplashPresenter pick and
 * open the next screen. onCreate binds the views and links the presenter before any listener can
 * call it, then plays the packaged raw video. If playback fails, the video is hidden and a static
 * image is shown instead. onCreate also sets up the GreenDao database at launch. startActivity
 * opens the chosen class with a fade and finishes the splash.
 */
package com.obrorex.bamboo.guide;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.single.GreenDaoHelper;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView {

    @Bind(R.id.videoview)
    CustomVideoView videoview;
    @Bind(R.id.bg_image)
    ImageView bgImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        ButterKnife.bind(this);

        // This has to come before playback and the listeners, because presenter.start reads the
        // view's context.
        presenter.setView(this);
        // Plays the raw splash video by its resource id.
        videoview.setVideoURI(Uri.parse
                ("android.resource://" + getPackageName() + "/" + R.raw.splash));

        try {
            videoview.start();
            videoview.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                presenter.start();
            }
        });
        // if the video cannot play, fall back to the static image and move on
        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoview.stopPlayback();
                videoview.setVisibility(View.GONE);
                bgImage.setVisibility(View.VISIBLE);
                presenter.start();
                // Returning true marks the error as handled, so the completion listener is not
                // also invoked and presenter.start runs once.
                return true;
            }
        });

        // A failure here is only logged, so the splash still moves on.
        try {
            //设置数据库和数据源
            GreenDaoHelper.getInstances().setDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is stopped and suspended whenever the screen leaves the foreground; onResume
        // resumes it and starts it again.
        videoview.stopPlayback();
        videoview.suspend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoview.resume();
        videoview.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected SplashPresenter getPresenter() {
        return new SplashPresenter();
    }

    @Override
    public View getTitleBar() {
        return null;
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startActivity(Class mClass) {
        startActivity(new Intent(getContext(), mClass));
        overridePendingTransition(R.anim.activity_fade_in, R.anim.activity_fade_out);
        // Finishing keeps the splash out of the back stack.
        finish();
    }


}
