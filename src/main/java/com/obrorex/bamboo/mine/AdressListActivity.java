/*
 * Lists the addresses the presenter returns as inflated rows in a LinearLayout, and sends a tapped
 * row either back to the caller or to AdressEditActivity. The presenter is built in onCreate with
 * a callback that feeds setAdress or shows a toast. It is asked in each onResume and unregistered
 * in onDestroy.
 */
package com.obrorex.bamboo.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.AdressEntity;
import com.obrorex.bamboo.mine.p.GetAdressPresenter;
import com.obrorex.bamboo.mine.v.GetAdressListImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.Map;

/**
 * 收货地址: the user's addresses. A row opens the editor, or, when opened with "type" 1, returns
 * the address (addressId, name, phone, area) to the caller. The list reloads in onResume, since
 * the editor finishes without a result.
 */
public class AdressListActivity extends BaseActivity {

    @Bind(R.id.adress_list)
    LinearLayout adressList;
    private GetAdressPresenter presenter;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adress_list);
        ButterKnife.bind(this);
        // Any value other than 1, including the default 0, makes rows open the editor.
        type = getIntent().getIntExtra("type", 0);
        presenter = new GetAdressPresenter();
        presenter.setModelView(new UploadModelImpl<>(), new GetAdressListImpl(new ViewCallBack<AdressEntity>() {
            @Override
            public void onSuccess(AdressEntity entity) {
                setAdress(entity);
            }

            @Override
            public void Onfail(String code, String message) {
                T.showShort(AdressListActivity.this, message);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return AdressListActivity.this;
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load as well.
        presenter.GetAdressType();
    }

    private void setAdress(AdressEntity entity) {
        // Clearing first keeps rows from piling up, since every resume loads the list again.
        adressList.removeAllViews();
        for (final AdressEntity.DataBean bean : entity.data) {
            View item = getLayoutInflater().inflate(R.layout.item_adress_list, adressList, false);
            ((TextView) item.findViewById(R.id.adress_name)).setText(bean.contactName);
            ((TextView) item.findViewById(R.id.adress_phone)).setText(bean.contactNumber);
            ((TextView) item.findViewById(R.id.adress_area)).setText(bean.area + bean.detail);
            // The default tag shows only for the default address, and is removed from layout
            // otherwise.
            item.findViewById(R.id.adress_default).setVisibility(bean.isDefault ? View.VISIBLE : View.GONE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        // The returned area leaves out the detail part shown in the row.
                        setResult(RESULT_OK, new Intent().putExtra("addressId", bean.locationId).putExtra("name", bean.contactName)
                                .putExtra("phone", bean.contactNumber).putExtra("area", bean.area));
                        finish();
                    } else {
                        // The editor gets the whole row as Gson JSON under the "DataBean" key.
                        startActivity(new Intent(AdressListActivity.this, AdressEditActivity.class).putExtra("DataBean", new Gson().toJson(bean)));
                    }
                }
            });
            adressList.addView(item);
        }
    }

    @OnClick(R.id.adress_add)
    public void onClick() {
        // Opens the editor with no DataBean extra, unlike a row tap.
        startActivity(new Intent(this, AdressEditActivity.class));
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter lives in the field instead, and onDestroy unregisters it before the
        // activity is torn down.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.adress_list_title));
    }

    @Override
    protected void onDestroy() {
        presenter.unRegistRx();
        super.onDestroy();
    }
}
