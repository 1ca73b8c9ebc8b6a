/*
 * Downloads an update APK into the update folder and hands it to the system installer when the
 * download completes. download creates the folders, shows the loading state, drops any earlier
 * download subscription and starts a new one whose progress goes to the view's listener. mFilePath
 * is shared by download, the cancel handler and installApk, so each new download repoints all
 * three.
 */
package com.obrorex.bamboo.setting.p;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.Constant;
import com.obrorex.bamboo.request.IDownloadModel;
import com.obrorex.bamboo.setting.v.IDownloadView;
import com.obrorex.bamboo.util.FileUtils;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.io.File;

import rx.Subscriber;
import rx.Subscription;

public class DownloadPresenter extends BasePresenter<IDownloadModel,IDownloadView> implements IDownloadView.OnDownloadCancelListener{
    private Subscription mSubscription;
    private String mFileUrl;
    private String mFilePath;

    public DownloadPresenter()
    {

    }

    public void download(String url,String fileName)
    {
        FileUtils.makeFolder(App.APPPATH);
        FileUtils.makeFolder(Constant.UPDATE_APK_FOLDER);
        view.loading();
        mFileUrl = url;
        mFilePath = Constant.UPDATE_APK_FOLDER+ File.separator+fileName;
        // The earlier download's subscription is removed before the new one replaces the field.
        removeSub(mSubscription);
        mSubscription = model.download(url, mFilePath, view.getProgressListener(), new Subscriber() {
            @Override
            public void onCompleted() {
                view.onSuccess();
                // Install runs only on completion. onNext is empty because progress reaches the
                // view through the listener.
                installApk();
            }

            @Override
            public void onError(Throwable e) {
                view.onFailed(e);
            }

            @Override
            public void onNext(Object o) {

            }
        });
        addSub(mSubscription);
    }

    @Override
    public void onDownloadCancel() {
        removeSub(mSubscription);
        // Deletes the partial file at the last download's path.
        FileUtils.deleteFile(mFilePath);
    }
    private void installApk() {
        File file = new File(mFilePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android N a plain file URI cannot be passed to another app, so the file is offered
        // through the FileProvider authority with read permission granted; older releases take a
        // plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Uri apkUri = FileProvider.getUriForFile(
                    view.getContext(), "com.obrorex.bamboo.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        view.getContext().startActivity(intent);
    }
}
