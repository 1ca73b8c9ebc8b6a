package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * Shows a chat image large; a tap closes it.
 */
public class ShowImageDialog extends DialogViewHolder {
    @Bind(R.id.show_image)
    SimpleDraweeView showImage;

    public ShowImageDialog(Context context) {
        super(context);
    }

    /**
     * Own images are local file paths and are loaded from disk; any other content is used as a
     * URI string, as in the chat list.
     */
    public void setData(String content) {
        // content must not be null, since new File(null) throws NullPointerException. A string
        // that names no existing file, such as a URL, falls through to the URI branch.
        File file = new File(content);
        if (file.exists()) {
            showImage.setImageURI(Uri.fromFile(file));
        } else {
            showImage.setImageURI(content);
        }
    }

    @Override
    protected int getWidth() {
        // Full width so the image can be shown large.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_show_image;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The click is wired by the ViewBinder's debounced listener, and any tap on the image closes
     * the dialog.
     */
    @OnClick(R.id.show_image)
    public void onClick(View v) {
        dismiss();
    }
}
