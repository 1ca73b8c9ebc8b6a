/*
 * Builds the settings screen and routes its actions to two presenters. SettingPresenter reads and
 * clears the cache size and asks the server for a newer version, while DownloadPresenter fetches
 * and installs the update. onCreate inflates the layout and binds views with ButterKnife before
 * initview runs, because initview needs those bound containers. The voice and tip switches mirror
 * boolean preferences stored under their own keys. Results come back through the ISettingView
 * callbacks, which fill in the cache size, show a toast or open the update dialog.
 */
package com.obrorex.bamboo.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.DownloadModelImpl;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.setting.m.CheckUpdateEntity;
import com.obrorex.bamboo.setting.p.DownloadPresenter;
import com.obrorex.bamboo.setting.p.SettingPresenter;
import com.obrorex.bamboo.setting.v.DownloadViewImpl;
import com.obrorex.bamboo.setting.v.ISettingView;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.OptionTextView;
import com.prilatia.perfectlibrary.util.SPUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> implements ISettingView<CheckUpdateEntity>, View.OnClickListener{


    @Bind(R.id.llSetting)
    LinearLayout llSetting;
    @Bind(R.id.llSetting_two)
    LinearLayout llSettingTwo;
    /**
     * These option rows are built in code rather than bound from the layout, and onClick tells
     * them apart by reference.
     */
    OptionTextView moreLangguage;
    OptionTextView clearcache;
    OptionTextView currentversion;
    OptionTextView aboutus;
    @Bind(R.id.is_voice)
    SwitchView isVoice;
    @Bind(R.id.voice_reminder)
    LinearLayout voiceReminder;
    @Bind(R.id.is_tip)
    SwitchView isTip;
    @Bind(R.id.notification)
    LinearLayout notification;
    /**
     * Runs the update APK download; it is created in initview, so it is null before that.
     */
    private DownloadPresenter mDownloadPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initview();
    }


    @Override
    public View getTitleBar() {
        // The title comes from a string resource, so it follows the device locale.
        return getNormalTitleBar().setTitle(getResources().getString(R.string.Settings));
    }

    @Override
    protected SettingPresenter getPresenter() {
        // Wires a GET model typed to CheckUpdateEntity, with this activity as the view, so server
        // replies are parsed into that entity and delivered to the ISettingView callbacks below.
        SettingPresenter presenter = new SettingPresenter();
        presenter.setModelView(new GetModelImpl<CheckUpdateEntity>(), this);
        return presenter;
    }

    private void initview() {
        moreLangguage = new OptionTextView(this, R.mipmap.icon_language, getString(R.string.more_language), null, null);
        clearcache = new OptionTextView(this, R.mipmap.icon_cache, getString(R.string.clear_cache), null, null);
        currentversion = new OptionTextView(this, R.mipmap.icon_version, getString(R.string.current_version), null, null);
        aboutus = new OptionTextView(this, R.mipmap.icon_about_us, getString(R.string.about_us), null, null);
        currentversion.setValue("2.1.1");
        // Rows appear top to bottom in the order they are added: about us, clear cache, current
        // version.
        llSettingTwo.addView(aboutus);
        llSettingTwo.addView(clearcache);
        llSettingTwo.addView(currentversion);
        moreLangguage.setOnClickListener(this);
        clearcache.setOnClickListener(this);
        currentversion.setOnClickListener(this);
        aboutus.setOnClickListener(this);
        // The download view receives the presenter, which is also an
        // IDownloadView.OnDownloadCancelListener, so a cancel there can reach onDownloadCancel.
        mDownloadPresenter = new DownloadPresenter();
        mDownloadPresenter.setModelView(new DownloadModelImpl(),new DownloadViewImpl(this,mDownloadPresenter));
        // getCacheSize calls showCacheSize synchronously, so clearcache must already exist at this
        // point.
        presenter.getCacheSize();

        // Both switches default to on when no preference has been saved yet.
        if (SPUtils.getBoolean(this, "is_voice", true)) {
            isVoice.setOpened(true);
        } else {
            isVoice.setOpened(false);
        }

        if (SPUtils.getBoolean(this, "is_tip", true)) {
            isTip.setOpened(true);
        } else {
            isTip.setOpened(false);
        }
        // Each toggle sets the switch state itself and stores it under the same key read above, so
        // reopening the screen restores what the user chose.
        isVoice.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isVoice.setOpened(true);
                SPUtils.putBoolean(SettingActivity.this, "is_voice", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isVoice.setOpened(false);
                SPUtils.putBoolean(SettingActivity.this, "is_voice", false);
            }
        });
        isTip.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isTip.setOpened(true);
                SPUtils.putBoolean(SettingActivity.this, "is_tip", true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isTip.setOpened(false);
                SPUtils.putBoolean(SettingActivity.this, "is_tip", false);
            }
        });

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // Errors from the update check and from reading the cache size both end up here as a short
        // toast of the message.
        com.obrorex.bamboo.widget.T.showShort(getActivity(),msg);
    }

    @Override
    public String getUrlAction() {
        // Relative endpoint the GET model requests for the update check; the language in its query
        // is fixed and does not follow the app locale.
        return "api/Message/AndroidVersion?Language=chinese";
    }

    @Override
    public void showDownLoad(final String url, String desc) {
        // Called when the server reports a higher version code. The left button only closes the
        // dialog, and the right one starts the download.
        NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitle(getString(R.string.hasNewVersion));
        dialog.setMsg(desc);
        dialog.setLeftText(getString(R.string.cancel));
        dialog.setRightText(getString(R.string.update));
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                // The download starts only from the callback that runs once storage read and write
                // permission is available, because the presenter writes the APK to a folder on the
                // device.
                PermissionsUtils.requestReadWriteStorage(SettingActivity.this,new Runnable() {
                    @Override
                    public void run() {
                        // Every update is saved under the same file name inside the update folder.
                        mDownloadPresenter.download(url,"bamboo.apk");
                    }
                });
            }
        });
    }

    @Override
    public void showNotUpdateTip() {
        com.obrorex.bamboo.widget.T.showShort(this, getString(R.string.notNeedUpdate));
    }

    @Override
    public void showCacheSize(String cacheSize) {
        // The cache size text appears as the value of the clear-cache row.
        clearcache.setValue(cacheSize);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Class<CheckUpdateEntity> getEClass() {
        return CheckUpdateEntity.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown to release the presenter's Rx subscriptions, such as an
        // update check still in flight.
        presenter.unRegistRx();
    }

    @Override
    public void onClick(View v) {
        // Rows are matched by identity, and the language row has no action.
        if (v == moreLangguage) {
        } else if (v == clearcache) {
            NormalDialog dialog = new NormalDialog(this);
            dialog.setTitle("清除提示");
            dialog.setMsg(getString(R.string.sureClearCache));
            dialog.setLeftText(getString(R.string.cancel));
            dialog.setRightText(getString(R.string.determine));
            dialog.show();

            dialog.setButtonClick(new OnDialogButtonClick() {
                @Override
                public void onLeftButtonClick() {
                }

                @Override
                public void onRightButtonClick() {
                    // Cookies and web storage are wiped before the presenter clears the file
                    // caches. From Lollipop on, CookieManager removes and flushes cookies
                    // directly; older releases use the CookieSyncManager created here and call
                    // sync to persist the removal.
                    CookieSyncManager.createInstance(SettingActivity.this);
                    final CookieManager cookieManager = CookieManager.getInstance();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        cookieManager.removeSessionCookies(null);
                        cookieManager.removeAllCookie();
                        cookieManager.flush();
                    }
                    else {
                        cookieManager.removeSessionCookie();
                        cookieManager.removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }
                    WebStorage.getInstance().deleteAllData();
                    // clearAllCache re-reads the size afterwards, so the row shows the new total.
                    presenter.clearAllCache();
                }
            });
        } else if (v == currentversion) {
            // The result comes back through showDownLoad, showNotUpdateTip or onError.
            presenter.checkUpdate();
        } else if (v == aboutus) {
            startActivity(new Intent(this,AboutUsActivity.class));
        }

    }
}
