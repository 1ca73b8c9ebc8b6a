/*
 * Uploads one local file for any Context and reports the outcome through an optional CallBack.
 * setData must run before a request, since the type goes into the endpoint query and the path
 * becomes the File sent under the file key. Without a callback a success is dropped and a failure
 * is only toasted.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadFileImpl implements ICommonView<UploadFileEntity> {

    private Context mContent;

    private String mType;
    private String mImgPath;

    public UploadFileImpl(Context context) {
        this.mContent = context;
    }


    public void setData(String type, String path) {
        this.mType = type;
        this.mImgPath = path;
    }


    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext(), mContent.getString(R.string.loading));
    }

    @Override
    public void dismiss() {
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return mContent;
    }
    /**
     * Public and settable either directly or through setCallBack; it may stay null, and both
     * result methods check for that.
     */
    public CallBack callBack;


    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        // new File throws NullPointerException when setData was never called, because the path is
        // still null.
        File file = new File(mImgPath);
        map.put("file", file);
        return map;
    }

    @Override
    public void onCompleted(UploadFileEntity entity) {
if (callBack != null){
            callBack.uploadSuccess(entity);
}

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        if (callBack != null) {
            // The callback hears of the failure before the toast is shown.
            callBack.uploadfail();
        }
        T.showShort(getContext(), msg);
    }

    @Override
    public String getUrlAction() {
        // A type X gives api/FileUpload/Create?FileType=X; an unset type puts the text null into
        // the query.
        return "api/FileUpload/Create?FileType=" + mType;
    }

    @Override
    public Class<UploadFileEntity> getEClass() {
        return UploadFileEntity.class;
    }

    public interface CallBack{
        public void uploadSuccess(UploadFileEntity entity);
        public void uploadfail();
    }

}
