package com.obrorex.bamboo.mine.widget;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.widget.DialogViewHolder;

/**
 * Bottom sheet to take a photo (request code 1024) or pick one from the album (1023); the result
 * arrives in the activity's onActivityResult. A camera result carries no data, so the activity
 * reads the photo's Uri back through getUri().
 */
public class PickPhototypeDialog extends DialogViewHolder {

    private Activity activity;
    private Uri uri;

    public PickPhototypeDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    protected int getWidth() {
        // -1 equals MATCH_PARENT.
        return -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pick_photo;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.tvLeft, R.id.tvRight})
    public void onClick(View view) {
        // Dismissed first so the sheet is gone before any permission prompt or picker shows.
        dismiss();
        switch (view.getId()) {
            case R.id.tvLeft:
                PermissionsUtils.requestCamera(activity, new Runnable() {
                    @Override
                    public void run() {
                        // Set only when the runnable runs. Until then getUri returns null or the
                        // previous photo, so keep this dialog until the result arrives.
                        uri = PhotoHelper.selectMyPhotoForCamera(activity, null, 1024);
                    }
                });
                break;
            case R.id.tvRight:
                PermissionsUtils.requestReadWriteStorage(activity, new Runnable() {
                    @Override
                    public void run() {
                        // Nothing is stored here; the album result itself carries the chosen
                        // photo.
                        PhotoHelper.selectMyPhotoFormGallery(activity, 1023);
                    }
                });
                break;
        }
    }
}
