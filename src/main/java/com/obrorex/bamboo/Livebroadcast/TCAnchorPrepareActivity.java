/*
 * Lets an anchor set a cover image and a title before going live, then hands the room details to
 * TCCameraAnchorActivity. onCreate requests any missing storage, phone-state and audio
 * permissions, and initCover fills the cover and title from the launching intent and builds the
 * upload, prepare and live-notice presenters. A picked or captured photo returns through
 * onActivityResult, is compressed into mQRPath and uploaded, and uploadSuccess stores its URL in
 * TCUserMgr. Publishing either starts the live directly or first calls UpdateLiveInfo. Onsuccess
 * stores a room number and push address and calls Startlive, and satrtAuccess runs startPublish.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.m.LiveInfoEntity;
import com.obrorex.bamboo.Livebroadcast.m.TCUserMgr;
import com.obrorex.bamboo.Livebroadcast.p.LiveNoticePresenter;
import com.obrorex.bamboo.Livebroadcast.p.PreParePresnter;
import com.obrorex.bamboo.Livebroadcast.utils.TCUtils;
import com.obrorex.bamboo.Livebroadcast.v.PrePareImpl;
import com.obrorex.bamboo.Livebroadcast.v.StartNoticeIpml;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.mine.p.UploadFilePresenter;
import com.obrorex.bamboo.mine.v.UploadFileImpl;
import com.obrorex.bamboo.mine.widget.PickPhototypeDialog;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UriUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TCAnchorPrepareActivity extends BaseActivity implements UploadFileImpl.CallBack {
    private static final String TAG = TCAnchorPrepareActivity.class.getSimpleName();

    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.anchor_btn_cover)
    SimpleDraweeView anchorBtnCover;
    @Bind(R.id.anchor_pic_tips)
    TextView anchorPicTips;
    @Bind(R.id.anchor_tv_title)
    EditText anchorTvTitle;
    @Bind(R.id.anchor_btn_publish)
    TextView anchorBtnPublish;
    @Bind(R.id.null_image)
    TextView nullImage;

    private boolean mUploadingCover = false;
    private boolean mPermission = false;
    /**
     * Time in ms of the last accepted publish click; the starting value of 0 lets the first click
     * through.
     */
    private long mLastClickPubTS = 0;
    private PickPhototypeDialog pickPhotoDialog;
    private UploadFilePresenter uploadFilePresenter;
    private UploadFileImpl uploadFile;
    private PreParePresnter preparepresnter;
    private LiveNoticePresenter presenter;//开始直播

    /**
     * Local path of the compressed photo chosen on this screen. It is blank until onActivityResult
     * sets it, and it is compared with liveImgbg to decide whether the room info must be updated.
     */
    private String mQRPath;
    /**
     * Raw cover value: the intent cover after prefixing, or the first upload result before
     * prefixing.
     */
    private String coverUrl;
    private String liveImgbg;
    private String liveTitle;
    private String liveNum;
    private String pushurl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_prepare);
        ButterKnife.bind(this);

        mPermission = checkPublishPermission();
        initCover();

    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /*初始化封面信息*/
    private void initCover() {
        liveImgbg = getIntent().getStringExtra("roombg");
        liveTitle = getIntent().getStringExtra("roomtitle");
        liveNum = getIntent().getStringExtra("liveNum");
        pushurl = getIntent().getStringExtra("pushurl");

        if (StringUtils.isBlank(liveImgbg)) {
            nullImage.setVisibility(View.GONE);
        } else {
            nullImage.setVisibility(View.VISIBLE);
            // A value without an http scheme is treated as a name on the fixed image host, so
            // "a.jpg" becomes that host prefix plus "a.jpg". A value that already starts with http
            // is kept as it is.
            if (!liveImgbg.startsWith("http")) {
                liveImgbg = "https://assets.example/image/" + liveImgbg;
            }
            setCoverUrl(liveImgbg);
            TCUserMgr.getInstance().setCoverPic(liveImgbg);
            anchorBtnCover.setImageURI(liveImgbg);
            // Publish is enabled here only when the intent supplied both a cover and a title;
            // otherwise the watcher or uploadSuccess enables it later.
            if (!StringUtils.isBlank(liveTitle)) {
                anchorBtnPublish.setEnabled(true);
            }
        }

        if (!StringUtils.isBlank(liveTitle)) {
            anchorTvTitle.setText(liveTitle);
        }

        uploadFilePresenter = new UploadFilePresenter();
        uploadFile = new UploadFileImpl(this);
        uploadFilePresenter.setModelView(new UploadModelImpl<>(), uploadFile);
        uploadFile.setCallBack(this);

        preparepresnter = new PreParePresnter();
        preparepresnter.setModelView(new UploadModelImpl<>(), new PrePareImpl(this));
        anchorTvTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty title disables publish. A title of 1 to 15 characters enables publish
                // only when a new photo path or an intent cover exists. Longer text is cut to 15
                // characters.
                if (s.length() == 0) {
                    anchorBtnPublish.setEnabled(false);
                    return;
                } else if (s.length() <= 15 && s.length() >= 1) {
                    if (!StringUtils.isBlank(mQRPath) || !StringUtils.isBlank(liveImgbg)) {
                        anchorBtnPublish.setEnabled(true);
                    }
                } else if (s.length() > 15) {
                    // Deleting inside afterTextChanged runs the watcher again on the shortened
                    // text. Pasting 17 characters deletes positions 15–16, and the rerun with
                    // length 15 takes the middle branch.
                    s.delete(15, s.length());
                }
            }
        });
        presenter = new LiveNoticePresenter();
        presenter.setModelView(new UploadModelImpl<>(), new StartNoticeIpml(this));
    }

    private void startPublish() {
        // liveNum is sent under the user_location key. The cover comes from TCUserMgr, so it is
        // the last host-prefixed cover URL. finish() removes this screen once the camera activity
        // is launched.
        Intent intent = new Intent(this, TCCameraAnchorActivity.class);
        intent.putExtra("room_title", anchorTvTitle.getText().toString());
        intent.putExtra("user_id", TCUserMgr.getInstance().getUserId());
        intent.putExtra("user_nick", TCUserMgr.getInstance().getNickname());
        intent.putExtra("user_headpic", TCUserMgr.getInstance().getAvatar());
        intent.putExtra("cover_pic", TCUserMgr.getInstance().getCoverPic());
        intent.putExtra("user_location", liveNum);
        intent.putExtra("push_url", pushurl);
        startActivity(intent);
        finish();
    }

    private boolean checkPublishPermission() {
        // Runtime checks apply only from Android M; below that, true is returned. Missing
        // permissions are requested together with request code 2, and false is returned without
        // waiting for the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        2);
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.back_finish, R.id.anchor_btn_cover, R.id.anchor_btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.anchor_btn_cover:
                // A new dialog is created per click, and onActivityResult later reads the camera
                // Uri from this latest instance.
                pickPhotoDialog = new PickPhototypeDialog(this);
                pickPhotoDialog.show();
                break;
            case R.id.anchor_btn_publish:
                // Publish clicks closer than 2000 ms to the last accepted one are ignored. The
                // button is disabled once a request is sent, so only the OnFail, onFail or
                // uploadfail callbacks enable it again when a request fails.
                if ((System.currentTimeMillis() - mLastClickPubTS) > 2000) {
                    // The timestamp is updated before validation, so a rejected click also starts
                    // a new window. With clicks at 10000, 11500 and 12001 ms, the second is
                    // ignored and the third is accepted.
                    mLastClickPubTS = System.currentTimeMillis();
                    if (TextUtils.isEmpty(getTvTitle())) {
                        Toast.makeText(this, "请输入非空直播标题", Toast.LENGTH_SHORT).show();
                    } else if (TCUtils.getCharacterNum(anchorTvTitle.getText().toString()) > 30) {
                        Toast.makeText(this, "直播标题过长 ,最大长度为15", Toast.LENGTH_SHORT).show();
                    } else if (!TCUtils.isNetworkAvailable(this)) {
                        Toast.makeText(this, "当前网络环境不能发布直播", Toast.LENGTH_SHORT).show();
                    } else {
                        // Room info is updated first in three cases: the title is new or changed,
                        // a new photo differs from the intent cover, or the intent gave no cover.
                        // With an unchanged title, an intent cover and no new photo, the live is
                        // started directly.
                        if (StringUtils.isBlank(liveTitle) || !liveTitle.equals(getTvTitle())) {
                            preparepresnter.UpdateLiveInfo();
                        } else {
                            if (!StringUtils.isBlank(liveImgbg) && !StringUtils.isBlank(mQRPath)) {
                                if (!liveImgbg.equals(mQRPath)) {
                                    preparepresnter.UpdateLiveInfo();
                                }
                            } else if (StringUtils.isBlank(liveImgbg)) {
                                preparepresnter.UpdateLiveInfo();
                            } else {
                                presenter.Startlive();
                            }
                        }
                        anchorBtnPublish.setEnabled(false);
                    }
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Each request code compresses the image into mQRPath
        // and shows the local file as the cover preview before the upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x3ff:
                    String path = UriUtils.getPath(this, data.getData());
                    mQRPath = PhotoHelper.doCompressPhoto(path);
                    anchorBtnCover.setImageURI(Uri.fromFile(new File(mQRPath)));
                    break;
                case 0x400:
                    // The dialog holding the camera Uri is gone after a recreation.
                    if (pickPhotoDialog == null) return;
                    mQRPath = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                    anchorBtnCover.setImageURI(Uri.fromFile(new File(mQRPath)));
                    break;
                default:
                    break;
            }
            // The upload starts whenever mQRPath is non-blank after the switch.
            if (!StringUtils.isBlank(mQRPath)) {
                uploadQRImg();
            }
        }
    }

    public String getNickname() {
        return TCUserMgr.getInstance().getNickname();
    }

    public String getTvTitle() {
        // Trimmed so that trailing spaces don't count as a change: with liveTitle "Show", a field
        // of "Show " compares equal and skips UpdateLiveInfo.
        return anchorTvTitle.getText().toString().trim();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public void uploadSuccess(UploadFileEntity entity) {
        // Only the first returned entry is used. coverUrl keeps it unprefixed, while TCUserMgr
        // gets the host-prefixed form that startPublish sends as cover_pic.
        setCoverUrl(entity.data.get(0));
        String url = entity.data.get(0);
        if (!url.startsWith("http")) {
            url = "https://assets.example/image/" + url;
        }
        TCUserMgr.getInstance().setCoverPic(url);
        // Publish turns on only if a title is already typed; otherwise the watcher enables it once
        // text is entered.
        if (!StringUtils.isBlank(getTvTitle())) {
            anchorBtnPublish.setEnabled(true);
        }
    }

    @Override
    public void uploadfail() {
        anchorBtnPublish.setEnabled(true);
    }

    /*上传封面信息*/
    private void uploadQRImg() {
        // Passes the "live" tag and the compressed path, then starts the upload. The result
        // arrives in uploadSuccess or uploadfail through the callback set in initCover.
        uploadFile.setData("live", mQRPath);
        uploadFilePresenter.startUpload();
    }

    /**
     * The new room number and push address replace the intent values, so startPublish forwards
     * them.
     */
    public void Onsuccess(LiveInfoEntity entity) {

        liveNum = entity.data.roomNumber;
        pushurl = entity.data.pushAddress;
        presenter.Startlive();
    }

    public void OnFail() {

        anchorBtnPublish.setEnabled(true);
    }

    public void satrtAuccess() {

        startPublish();
    }

    public void onFail() {

        anchorBtnPublish.setEnabled(true);

    }
}
