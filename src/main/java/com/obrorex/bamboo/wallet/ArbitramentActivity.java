/*
 * Screen where a user writes an explanation and attaches up to four photos for an order, then
 * submits them through ArbitramentPresenter. Tapping a photo slot records the slot name in type
 * and opens the pick dialog, and onActivityResult uses that name to compress the returned image,
 * store its path in the matching slot field and show its preview and delete button. Confirm checks
 * that the text and at least one slot are filled, disables itself and starts the upload.
 * uploadSuccess joins the returned URLs with '|' and passes them on through setExplainImg, and
 * Providesuccess closes the screen with RESULT_OK. Both failure callbacks re-enable confirm.
 */
package com.obrorex.bamboo.wallet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.mine.widget.PickPhototypeDialog;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UriUtils;
import com.obrorex.bamboo.wallet.p.ArbitramentPresenter;
import com.obrorex.bamboo.wallet.v.UploadMoreFileImpl;
import com.obrorex.bamboo.wallet.widget.MultiPickResultView;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

public class ArbitramentActivity extends BaseActivity {
    @Bind(R.id.other_question)
    EditText otherQuestion;
    @Bind(R.id.pickPhoto)
    MultiPickResultView pickPhoto;
    @Bind(R.id.confrim_provide)
    TextView confrimProvide;
    @Bind(R.id.photo_one)
    SimpleDraweeView photoOne;
    @Bind(R.id.photo_one_delete)
    ImageView photoOneDelete;
    @Bind(R.id.photo_two)
    SimpleDraweeView photoTwo;
    @Bind(R.id.photo_two_delete)
    ImageView photoTwoDelete;
    @Bind(R.id.photo_three)
    SimpleDraweeView photoThree;
    @Bind(R.id.photo_three_delete)
    ImageView photoThreeDelete;
    @Bind(R.id.photo_four)
    SimpleDraweeView photoFour;
    @Bind(R.id.photo_four_delete)
    ImageView photoFourDelete;
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * Local paths of the compressed images for slots one to four; null or blank means the slot is
     * empty, which both getPic and the confirm check rely on.
     */
    private String oneimage, twoimage, threeimage, fourimage;
    /**
     * Rebuilt from the current slots on each call to getPic.
     */
    private ArrayList<File> picfile = new ArrayList<>();
    /**
     * Its getUri supplies the camera shot location read in the CAMERA branch of onActivityResult.
     */
    private PickPhototypeDialog pickPhotoDialog;
    private ArbitramentPresenter presenter;
    private String OrderNo;
    /**
     * type holds the slot name, 'one' to 'four', chosen by the last tap; it is saved in
     * onSaveInstanceState so a result arriving after recreation still lands in the right slot.
     */
    private String ExplainImg, type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitrament);
        ButterKnife.bind(this);
        initView();
        // Restored after initView, which does not touch type, so the saved slot name replaces the
        // null of a fresh instance.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
    }

    public void initView() {
        // Overwrites the ' ' default with the extra, which can be null; getOrdertype turns a blank
        // value into 'small'.
        ordertype = getIntent().getStringExtra("ordertype");
        pickPhotoDialog = new PickPhototypeDialog(this);
        pickPhoto.init(this, 1, pics, 4, null);
        presenter = new ArbitramentPresenter();
        // UploadMoreFileImpl is built around this activity and paired with UploadModelImpl;
        // presenter must be set here before confirm or setExplainImg use it.
        presenter.setModelView(new UploadModelImpl(), new UploadMoreFileImpl(this));

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.provide_information));
    }

    /**
     * Lists the filled slots in order one to four and skips blank ones: with only two and four set
     * it returns [two, four]. The same list object is cleared and refilled on each call, so a list
     * returned earlier changes too.
     */
    public ArrayList<File> getPic() {
        picfile.clear();
        if (!StringUtils.isBlank(oneimage)) {
            picfile.add(new File(oneimage));
        }
        if (!StringUtils.isBlank(twoimage)) {
            picfile.add(new File(twoimage));
        }
        if (!StringUtils.isBlank(threeimage)) {
            picfile.add(new File(threeimage));
        }
        if (!StringUtils.isBlank(fourimage)) {
            picfile.add(new File(fourimage));
        }
        return picfile;
    }

    /**
     * Reads the OrderNo extra on each call and caches it; if the extra is missing, the last cached
     * value is returned, which is null at first.
     */
    public String getOrderNo() {
        if (getIntent().getStringExtra("OrderNo") != null)
            OrderNo = getIntent().getStringExtra("OrderNo");
        return OrderNo;
    }

    public String getExplainImg() {
        return ExplainImg;
    }

    /**
     * The joined URLs are stored before ProvideSuccess is called, so getExplainImg already returns
     * the new value when the submission step runs.
     */
    public void setExplainImg(String explainImg) {
        ExplainImg = explainImg;
        presenter.ProvideSuccess();
    }

    public String getExplain() {
        return otherQuestion.getText().toString();
    }

    /**
     * Finishes with RESULT_OK only when the response code is exactly 'Success', and that result is
     * what makes CheckProgressActivity reload its progress.
     */
    public void Providesuccess(BaseEntity result) {
        if (result.code.equals("Success")) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Re-enables confirm, which onClick disabled before the upload started.
     */
    public void Providefail() {
        confrimProvide.setEnabled(true);
    }

    private String ordertype = " ";

    /**
     * Joins every URL in result.data with '|' between them and none at the end: ['a','b','c']
     * becomes 'a|b|c'. With one URL the loop runs zero times and only that URL is appended.
     */
    public void uploadSuccess(UploadFileEntity result) {
        StringBuffer picurl = new StringBuffer();
        for (int i = 0; i < result.data.size() - 1; i++) {
            picurl.append(result.data.get(i)).append("|");
        }
        picurl.append(result.data.get(result.data.size() - 1));
        setExplainImg(picurl.toString());
    }

    /**
     * Same reset as Providefail, for a failed upload.
     */
    public void uploadfail() {
        confrimProvide.setEnabled(true);
    }

    @OnClick({R.id.photo_one, R.id.photo_one_delete, R.id.photo_two, R.id.photo_two_delete, R.id.photo_three, R.id.photo_three_delete, R.id.photo_four, R.id.photo_four_delete, R.id.confrim_provide})
    public void onClick(View view) {
        // Each photo id records its slot and opens the picker; each delete id clears that slot's
        // path, restores the placeholder and hides itself.
        switch (view.getId()) {
            case R.id.photo_one:
                setType("one");
                pickPhotoDialog.show();
                break;
            case R.id.photo_one_delete:
                oneimage = null;
                photoOne.setImageResource(R.mipmap.btn_add_img_one);
                photoOneDelete.setVisibility(View.GONE);
                break;
            case R.id.photo_two:
                setType("two");
                pickPhotoDialog.show();
                break;
            case R.id.photo_two_delete:
                twoimage = null;
                photoTwo.setImageResource(R.mipmap.btn_add_img_one);
                photoTwoDelete.setVisibility(View.GONE);
                break;
            case R.id.photo_three:
                setType("three");
                pickPhotoDialog.show();
                break;
            case R.id.photo_three_delete:
                threeimage = null;
                photoThree.setImageResource(R.mipmap.btn_add_img_one);
                photoThreeDelete.setVisibility(View.GONE);
                break;
            case R.id.photo_four:
                setType("four");
                pickPhotoDialog.show();
                break;
            case R.id.photo_four_delete:
                fourimage = null;
                photoFour.setImageResource(R.mipmap.btn_add_img_one);
                photoFourDelete.setVisibility(View.GONE);
                break;
            case R.id.confrim_provide:
                // The explanation is tested before the photos, so missing text is reported first;
                // each break leaves confirm enabled.
                if (StringUtils.isBlank(getExplain())) {
                    T.showShort(this, getString(R.string.applation_content_tip));
                    break;
                }
                if (StringUtils.isBlank(oneimage) && StringUtils.isBlank(twoimage) && StringUtils.isBlank(threeimage) && StringUtils.isBlank(fourimage)) {
                    T.showShort(this, getString(R.string.must_add_pic));
                    break;
                }
                // Disabled before startUpload so repeated taps do not start a second upload;
                // uploadfail or Providefail turn it back on.
                confrimProvide.setEnabled(false);
                presenter.startUpload();
                break;

        }
    }

    /**
     * Request codes compared in onActivityResult to tell a gallery pick from a camera shot.
     */
    private static final int CAMERA = 1024;
    private static final int PHOTO = 1023;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the slot keeps its previous image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO:
                    // getType selects the slot recorded by the tap that opened the dialog; each
                    // case resolves the picked content Uri to a file path, compresses it, stores
                    // the result and shows it.
                    switch (getType()) {
                        case "one":
                            String path = UriUtils.getPath(this, data.getData());
                            oneimage = PhotoHelper.doCompressPhoto(path);
                            photoOne.setImageURI(Uri.fromFile(new File(oneimage)));
                            photoOneDelete.setVisibility(View.VISIBLE);
                            break;
                        case "two":
                            String patht = UriUtils.getPath(this, data.getData());
                            twoimage = PhotoHelper.doCompressPhoto(patht);
                            photoTwo.setImageURI(Uri.fromFile(new File(twoimage)));
                            photoTwoDelete.setVisibility(View.VISIBLE);
                            break;
                        case "three":
                            String paths = UriUtils.getPath(this, data.getData());
                            threeimage = PhotoHelper.doCompressPhoto(paths);
                            photoThree.setImageURI(Uri.fromFile(new File(threeimage)));
                            photoThreeDelete.setVisibility(View.VISIBLE);
                            break;
                        case "four":
                            String pathf = UriUtils.getPath(this, data.getData());
                            fourimage = PhotoHelper.doCompressPhoto(pathf);
                            photoFour.setImageURI(Uri.fromFile(new File(fourimage)));
                            photoFourDelete.setVisibility(View.VISIBLE);
                            break;
                    }


                    break;
                case CAMERA:
                    // This branch takes the location from pickPhotoDialog and does not read data.
                    switch (getType()) {
                        case "one":
                            oneimage = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                            photoOne.setImageURI(Uri.fromFile(new File(oneimage)));
                            photoOneDelete.setVisibility(View.VISIBLE);
                            break;
                        case "two":
                            twoimage = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                            photoTwo.setImageURI(Uri.fromFile(new File(twoimage)));
                            photoTwoDelete.setVisibility(View.VISIBLE);
                            break;
                        case "three":
                            threeimage = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                            photoThree.setImageURI(Uri.fromFile(new File(threeimage)));
                            photoThreeDelete.setVisibility(View.VISIBLE);
                            break;
                        case "four":
                            fourimage = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                            photoFour.setImageURI(Uri.fromFile(new File(fourimage)));
                            photoFourDelete.setVisibility(View.VISIBLE);
                            break;
                    }
                    break;
            }
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns 'small' when ordertype is blank, for example when the extra was absent; otherwise it
     * returns the value as given.
     */
    public String getOrdertype() {
        return StringUtils.isBlank(ordertype) ? "small" : ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }
}
