/*
 * Shows download progress in a horizontal ProgressDialog that the constructor builds once, and
 * passes a tap on its cancel button to the listener given at construction. Callers open it with
 * loading(), push byte counts through a listener from getProgressListener(), and close it with
 * onSuccess or onFailed, which both end in dismiss(). Byte counts are divided down to kilobytes
 * before they reach the dialog.
 */
package com.obrorex.bamboo.setting.v;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.request.ProgressListener;
import com.prilatia.perfectlibrary.util.L;

public class DownloadViewImpl implements IDownloadView {

    private ProgressDialog mDialog;
    private OnDownloadCancelListener mCancelListener;
    private Context mContext;

    /**
     * The context must be stored before initDialog runs, because initDialog reads it through
     * getContext and getString.
     */
    public DownloadViewImpl(Context context, OnDownloadCancelListener listener) {
        mContext = context;
        mCancelListener = listener;
        initDialog();
    }

    private void initDialog() {
        mDialog = new ProgressDialog(getContext());
        // Both numbers are shown as kilobytes, matching the division by 1024 in the progress
        // listener.
        mDialog.setProgressNumberFormat("%1d KB/%2d KB");
        mDialog.setTitle(mContext.getString(R.string.download));
        mDialog.setMessage(mContext.getString(R.string.is_downloading));
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses and outside touches cannot close the dialog, so the negative button is the
        // user's only way out.
        mDialog.setCancelable(false);
        mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener may be null, in which case the dialog's cancel button
                        // reports to no one.
                        if (mCancelListener != null) {
                            mCancelListener.onDownloadCancel();
                        }
                    }
                });
    }

    @Override
    public void loading() {
        mDialog.show();
    }

    @Override
    public void dismiss() {

        // Skips the dialog's dismiss when the dialog is not on screen.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    @Override
    public ProgressListener getProgressListener() {
        // Each call returns a new listener, but every one writes into the same dialog.
        return new ProgressListener() {
            @Override
            public void progress(long progress, long total, boolean done) {
                // The maximum is reset on every callback; for example, 524288 of 2097152 bytes
                // shows as 512 KB/2048 KB. Integer division drops the remainder, so a total under
                // 1024 bytes gives a maximum of 0.
                mDialog.setMax((int) (total / 1024));
                mDialog.setProgress((int) (progress / 1024));
            }
        };
    }

    @Override
    public void onSuccess() {
        L.w("download complete!");
        dismiss();
    }

    @Override
    public void onFailed(Throwable e) {
        T.showShort(mContext, e.getMessage());
        L.w(e.getMessage());
        e.printStackTrace();
        dismiss();
    }
}
