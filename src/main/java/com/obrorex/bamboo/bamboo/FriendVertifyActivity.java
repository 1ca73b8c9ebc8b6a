/*
 * Lets the user type a verification message and send a friend request for the phone number passed
 * in the intent. initView builds an AddFriendPresnter from UploadModelImpl and an AddFriendImpl
 * that wraps this activity. The send button calls the presenter's AddFriend. getPhonenum and
 * getMark expose the phone and the typed message. SetFresh is the public entry that shows a
 * confirmation and closes the screen.
 */
package com.obrorex.bamboo.bamboo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.FriendDetailEntity;
import com.obrorex.bamboo.bamboo.p.AddFriendPresnter;
import com.obrorex.bamboo.bamboo.v.AddFriendImpl;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

public class FriendVertifyActivity extends BaseActivity {

    @Bind(R.id.vertify_msg)
    EditText vertifyMsg;
    @Bind(R.id.send_vertify)
    TextView sendVertify;
    private AddFriendPresnter presnter;
    private String Phonenum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verify);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Phonenum is copied only when the extra exists; otherwise it stays null.
        if (getIntent().getStringExtra("phone")!=null)
            Phonenum = getIntent().getStringExtra("phone");
        presnter = new AddFriendPresnter();
        // Runs in onCreate, so the presenter has its model and view before any tap on send can
        // call AddFriend.
        presnter.setModelView(new UploadModelImpl(), new AddFriendImpl(this));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.friend_vertify));
    }

    public String getPhonenum() {
        return Phonenum;
    }

    /**
     * Reads the field on each call, so it returns whatever is typed at that moment, possibly an
     * empty string.
     */
    public String getMark() {
        return vertifyMsg.getText().toString();
    }

    /**
     * Shows a toast, then closes the screen after 2000 ms through the base class handler, so the
     * toast is visible before the activity goes.
     */
    public void SetFresh(FriendDetailEntity entity) {
        T.showShort(this, getString(R.string.veritify_msg_send));
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              finish();
            }
        }, 2000);
    }

    @OnClick(R.id.send_vertify)
    public void onClick() {
        presnter.AddFriend();
    }
}
