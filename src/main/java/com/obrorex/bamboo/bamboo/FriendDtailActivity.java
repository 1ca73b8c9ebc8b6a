/*
 * Shows the result of a friend lookup. The "type" intent extra chooses between two states. One is
 * a found profile with avatar, username, nickname and an add button. The other is a not-found
 * state with a placeholder image and a back button. ButterKnife.bind must run before initView,
 * because initView reads the bound views. The add button passes the stored phone number on to
 * FriendVertifyActivity and closes this screen.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

public class FriendDtailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.no_found)
    ImageView noFound;
    @Bind(R.id.head_portrait)
    SimpleDraweeView headPortrait;
    @Bind(R.id.et_username)
    TextView etUsername;
    @Bind(R.id.et_nickname)
    TextView etNickname;
    @Bind(R.id.Add_Friend)
    TextView AddFriend;
    @Bind(R.id.back_finish)
    TextView backFinish;
    /**
     * Set only in the success branch, so it stays null in the not-found state. It is the value the
     * Add_Friend click forwards as "phone".
     */
    private String Phonenum;
    private String userName;
    private String nickName;
    private String profilePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The intent must carry a "type" extra. Only the exact value "success" shows the profile;
        // any other value shows the not-found state.
        if (getIntent().getStringExtra("type").equals("success")) {
            Phonenum = getIntent().getStringExtra("phone");
            userName = getIntent().getStringExtra("userName");
            nickName = getIntent().getStringExtra("nickName");
            profilePhoto = getIntent().getStringExtra("profilePhoto");
            noFound.setVisibility(View.GONE);
            headPortrait.setVisibility(View.VISIBLE);
            AddFriend.setVisibility(View.VISIBLE);
            backFinish.setVisibility(View.GONE);
            // With a null or empty photo extra, no image is loaded into the avatar.
            if (!TextUtils.isEmpty(profilePhoto)){
                // Relative photo paths are resolved against the image server
                if (!profilePhoto.startsWith("http")) {
                    // A value such as "u/1.png" becomes the base URL followed by "u/1.png".
                    // substring(0) keeps the whole string. Values starting with "http", including
                    // "https", are loaded unchanged.
                    profilePhoto = "https://image.example/image/" + profilePhoto.substring(0);
                    headPortrait.setImageURI(profilePhoto);
                } else {
                    headPortrait.setImageURI(profilePhoto);
                }
            }

            etUsername.setText(userName);
            etNickname.setText(nickName);
        } else {
            SetFail();
        }
        // Installed in both branches, so the toolbar's navigation button always closes the screen.
        // On API 21 and later, finishAfterTransition lets a return transition play first; older
        // versions just finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * No presenter is supplied, because this screen makes no requests and only displays the intent
     * data.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * No base title bar is supplied; the layout's own toolbar serves as the header.
     */
    @Override
    public View getTitleBar() {
        return null;
    }

    public String getPhonenum() {
        return Phonenum;
    }

    /**
     * Reverses the success visibility settings and greys the nickname text. It does not change the
     * text of the username or nickname views.
     */
    public void SetFail() {
        noFound.setVisibility(View.VISIBLE);
        headPortrait.setVisibility(View.GONE);
        etNickname.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        AddFriend.setVisibility(View.GONE);
        backFinish.setVisibility(View.VISIBLE);
    }

    /**
     * Reached through the debounced listeners that bind attaches to these two ids.
     */
    @OnClick({R.id.back_finish, R.id.Add_Friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.Add_Friend:
                // Sends the phone under the "phone" key that FriendVertifyActivity reads. finish()
                // follows so that Back from the verify screen skips this one.
                startActivity(new Intent(this, FriendVertifyActivity.class).putExtra("phone", Phonenum));
                finish();
                break;
        }
    }
}
