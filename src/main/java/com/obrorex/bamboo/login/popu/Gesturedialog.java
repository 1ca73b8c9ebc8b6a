/*
 * Shows a slide-to-fit captcha dialog. The user drags a SeekBar, its progress moves the piece in
 * SwipeCaptchaView, and releasing the bar asks that view to check the position. A match disables
 * the bar and reports success through the listener, while a miss resets the puzzle and the bar.
 * setAuthcodeImage must run before the user drags, since it installs both the captcha callback and
 * the seek bar listener. setListener must also be called before a match can occur.
 */
package com.obrorex.bamboo.login.popu;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.prilatia.perfectlibrary.util.L;

public class Gesturedialog extends DialogViewHolder {


    @Bind(R.id.swipeCaptchaView)
    SwipeCaptchaView mSwipeCaptchaView;
    @Bind(R.id.dragBar)
    SeekBar mSeekBar;
    @Bind(R.id.layout_dialog)
    RelativeLayout layoutDialog;
    @Bind(R.id.close_dialog)
    ImageView closeDialog;
    private Context context;
    private authCodeListener listener;
    /**
     * Candidate background images; one is picked at random on each call to setAuthcodeImage.
     */
    private int[] selectIds = new int[]{
            R.mipmap.gest_image,
            R.mipmap.gest_image1,
            R.mipmap.gest_image2};


    public Gesturedialog(Context context) {
        super(context);
        this.context = context;
    }


    public void setAuthcodeImage() {


        // Math.random() returns a value in [0, 1), so with three ids the index is 0, 1 or 2 and
        // never out of range. Glide decodes asynchronously, so the captcha is built only in
        // onResourceReady, after the bitmap is set.
        Glide.with(context).load(selectIds[(int) (Math.random() * selectIds.length)]).asBitmap().into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                mSwipeCaptchaView.setImageBitmap(bitmap);
                mSwipeCaptchaView.createCaptcha();
            }

        });


        mSwipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                // Disabling the bar stops further drags after a success. clearAutocode or the
                // refresh button enables it again.
                mSeekBar.setEnabled(false);
                listener.Verfication();
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                Log.d("captcha", "matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                L.v("验证失败");
                swipeCaptchaView.resetCaptcha();
                // When progress was not already 0, resetting it fires onProgressChanged, which
                // passes 0 back to the captcha view.
                mSeekBar.setProgress(0);
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSwipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is taken from the captcha view each time a drag starts, so
                // progress stays in the units that setCurrentSwipeValue receives.
                mSeekBar.setMax(mSwipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("captcha", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                mSwipeCaptchaView.matchCaptcha();
            }

        });
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gesture;
    }

    public void clearAutocode() {
        // Performs the same reset as the refresh button: a new captcha, with the bar enabled again
        // and returned to 0.
        mSwipeCaptchaView.createCaptcha();
        mSeekBar.setEnabled(true);
        mSeekBar.setProgress(0);
    }

    @OnClick({R.id.refresh_auth, R.id.close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_auth:
                mSwipeCaptchaView.createCaptcha();
                mSeekBar.setEnabled(true);
                mSeekBar.setProgress(0);
                break;
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface authCodeListener {
        void Verfication();
    }


    public void setListener(authCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        clearAutocode();
        super.dismiss();
    }
}
