/*
 * Shows a dialog where the user types a numeric code read from an image. The caller supplies the
 * image as encoded bytes and receives refresh and verify requests through the listener. Clicks
 * arrive from the generated binder, and every dismissal clears the typed code so the next showing
 * starts empty.
 */
package com.obrorex.bamboo.login.popu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.prilatia.perfectlibrary.util.StringUtils;

public class AuthCodedialog extends DialogViewHolder {




    @Bind(R.id.auth_image)
    ImageView authImage;
    @Bind(R.id.refresh_auth)
    RelativeLayout refreshAuth;
    @Bind(R.id.et_autocode)
    EditText etAutocode;
    @Bind(R.id.btn_verfication)
    TextView btnVerfication;
    @Bind(R.id.close_dialog)
    ImageView closeDialog;
    private Context context;

    public AuthCodedialog(Context context) {
        super(context);
        this.context = context;
        // Relies on the superclass constructor having already bound the views; until then
        // etAutocode is null.
        etAutocode.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getauthcode(){
        return etAutocode.getText().toString();
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_authcode;
    }

    /**
     * A null array yields a null bitmap, which clears the image. Bytes that BitmapFactory cannot
     * decode also give null.
     */
    public void setAuthcodeImage(byte[] temp) {
        authImage.setImageBitmap(getBitmapFromByte(temp));
    }

    public Bitmap getBitmapFromByte(byte[] temp){
        if(temp != null){
            return BitmapFactory.decodeByteArray(temp, 0, temp.length);
        }else{
            return null;
        }
    }

    public void clearAutocode(){
        etAutocode.setText(null);
    }


    @OnClick({R.id.refresh_auth, R.id.btn_verfication, R.id.close_dialog})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refresh_auth:
                // setListener must be called before any refresh or verify click, because listener
                // is used here without a null check.
                listener.Refrshimage();
                break;
            case R.id.btn_verfication:
                // Requests verification only for a non-blank code of at least five characters. For
                // example, 1234 is ignored, while 12345 calls Verfication.
                if(!StringUtils.isBlank(getauthcode()) && getauthcode().length() >= 5){
                    listener.Verfication();
                }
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

    public interface authCodeListener{
        void Verfication();
        void Refrshimage();
    }

    private authCodeListener listener;

    public void setListener(authCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        // Clears the code before the superclass dismisses, so the field is empty whichever way the
        // dialog was closed.
        clearAutocode();
        super.dismiss();
    }
}
