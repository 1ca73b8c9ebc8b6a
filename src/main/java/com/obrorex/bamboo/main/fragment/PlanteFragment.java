/*
 * Shows the user's planting summary: available balance, integrity score, daily growth rate, reward
 * totals switchable between today, month and all time, and the current unit price, plus two child
 * pages in a tabbed pager. initView wires two presenters, shows cached wallet info and price from
 * shared preferences at once, then asks the presenters for fresh data; the price callback feeds
 * SetBambprice and the planting data is applied through SetFreshPlante. Shared fields
 * planteentity, entity and bambquatity carry the latest data between these callbacks and the click
 * handler, which first requires a logged-in user. A successful planting result or a child-page
 * refresh reloads both the host activity and the planting data.
 */
package com.obrorex.bamboo.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.BambPriceEntity;
import com.obrorex.bamboo.bamboo.p.GetBanbPricePresenter;
import com.obrorex.bamboo.bamboo.v.BambPriceImpl;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.plante.PlanteActivity;
import com.obrorex.bamboo.plante.m.PlanteEntity;
import com.obrorex.bamboo.plante.p.PlantePresenter;
import com.obrorex.bamboo.plante.plantingFragment;
import com.obrorex.bamboo.plante.v.PlanteIpml;
import com.obrorex.bamboo.plante.widget.IntegritySpeedPopu;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.wallet.IntegrityDetailActivity;
import com.obrorex.bamboo.wallet.m.WalletInfoEntity;
import com.obrorex.bamboo.widget.TabAdapter;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Must be attached to a MainActivity, because onAttach casts the context without checking.
 */
public class PlanteFragment extends Fragment {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.avaible_bamb_quatity)
    TextView avaibleBambQuatity;
    @Bind(R.id.plante)
    TextView plante;
    @Bind(R.id.integrity)
    TextView integrity;
    @Bind(R.id.see_more)
    LinearLayout seeMore;
    @Bind(R.id.daily_growing)
    TextView dailyGrowing;
    @Bind(R.id.total_plant)
    TextView totalPlant;
    @Bind(R.id.total_growing)
    TextView totalGrowing;
    @Bind(R.id.total_diging)
    TextView totalDiging;
    /**
     * Child page created with the "planting" mode; its refresh listener is set here and replaced
     * whenever the first tab is selected.
     */
    plantingFragment allFragment;
    /**
     * Child page created with the "digout" mode; it gets a refresh listener only once the second
     * tab has been selected.
     */
    plantingFragment reFragment;
    /**
     * Parallel lists: the page at each index in fragments takes its tab title from the same index
     * in titles.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private MainActivity activity;
    private IntegritySpeedPopu speedPopu;
    /**
     * Request code for the planting screen; onActivityResult checks only the result code, not this
     * value.
     */
    private int PLANTEDCODE = 317;
    /**
     * Latest available balance, written by both setWalletInfo and SetFreshPlante, so whichever ran
     * last wins; it is what the planting screen receives.
     */
    private double bambquatity;
    @Bind(R.id.integrity_sppeed)
    LinearLayout integritySppeed;
    @Bind(R.id.price_bamb)
    TextView priceBamb;
    @Bind(R.id.go_pay)
    ImageView goPay;
    @Bind(R.id.plante_day)
    TextView planteDay;
    @Bind(R.id.day_line)
    View dayLine;
    @Bind(R.id.plante_mouth)
    TextView planteMouth;
    @Bind(R.id.mouth_line)
    View mouthLine;
    @Bind(R.id.plante_totle)
    TextView planteTotle;
    @Bind(R.id.totle_line)
    View totleLine;
    /**
     * Latest planting data; stays null until the first successful load, and the period tabs skip
     * their figures while it is null.
     */
    private PlanteEntity planteentity;
    private GetBanbPricePresenter pricepresenter;
    private PlantePresenter plantepresenter;
    /**
     * Wallet info applied from the preferences cache; its being non-null alone is enough to let
     * the planting button open the planting screen.
     */
    private WalletInfoEntity entity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for RefreshData calls after planting or a child refresh; a host of another type
        // fails here with a ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plante, null);
        // Binding must come before initView, because initView reads the bound views immediately.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        speedPopu = new IntegritySpeedPopu(getContext());
        // Gives the planting button a pressed background; the touch listener does not consume
        // events, so its click still fires.
        OnTochView(plante);
        plantepresenter = new PlantePresenter();
        // The planting view wrapper receives this fragment, which is how loaded planting data is
        // brought back to the fragment.
        plantepresenter.setModelView(new UploadModelImpl<>(), new PlanteIpml(this));
        // Fresh planting data is requested before the pager is built; the cached wallet info
        // further down may fill the balance before that data returns.
        plantepresenter.GetPlantedata();
        pricepresenter = new GetBanbPricePresenter();
        // On a successful price load the callback shows and caches the price; failures are
        // ignored, so the cached or previous price stays on screen.
        pricepresenter.setModelView(new GetModelImpl<>(), new BambPriceImpl(new ViewCallBack<BambPriceEntity>() {
            @Override
            public void onSuccess(BambPriceEntity Entity) {
                SetBambprice(Entity);
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                // Uses the host activity, which is null once the fragment is detached.
                return getActivity();
            }
        }));


        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.planting));
        titles.add(getString(R.string.diged));


        // Both pages are built once here and reused for the fragment's lifetime, so their
        // listeners can be swapped later.
        allFragment = plantingFragment.newInstance("planting");
        reFragment = plantingFragment.newInstance("digout");

        fragments.add(allFragment);
        fragments.add(reFragment);

        // The child fragment manager scopes the pages to this fragment rather than the activity.
        viewPager.setAdapter(new TabAdapter(getChildFragmentManager(), fragments, titles));
        // Creates one tab per adapter page, with titles taken from the titles list.
        tabLayout.setupWithViewPager(viewPager);


        // Initial refresh hook for the planting page: it reloads the host and the planting data
        // but, unlike the hook installed on tab selection, not the price.
        allFragment.setListener(new plantingFragment.OnClickListener() {
            @Override
            public void Reshdate() {
                activity.RefreshData();
                plantepresenter.GetPlantedata();
            }
        });
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches page without the swipe animation so the tab and the page change
                // together.
                viewPager.setCurrentItem(tab.getPosition(), false);
                // Each selection installs a new listener on the newly chosen page; the first
                // page's version also reloads the price, the second's does not.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    allFragment.setListener(new plantingFragment.OnClickListener() {
                        @Override
                        public void Reshdate() {
                            activity.RefreshData();
                            plantepresenter.GetPlantedata();
                            pricepresenter.GetBambPrice();
                        }
                    });
                } else {
                    reFragment.setListener(new plantingFragment.OnClickListener() {
                        @Override
                        public void Reshdate() {
                            activity.RefreshData();

                            plantepresenter.GetPlantedata();
                        }
                    });
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posted so that it runs after the tab layout has been laid out and the tab views it
        // adjusts exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 60, 60);
            }

        });


        // Cached wallet JSON lets the balance show before any network reply; a blank or absent
        // entry skips this step.
        String walletinfo = SPUtils.getString(getActivity(), "newwallet_info");
        if (!StringUtils.isBlank(walletinfo)) {
            WalletInfoEntity entity = new Gson().fromJson(walletinfo, WalletInfoEntity.class);
            setWalletInfo(entity);
        }


        // A cached price written by SetBambprice carries a trailing space; Double.parseDouble
        // ignores surrounding whitespace, so it still parses.
        String price = SPUtils.getString(getActivity(), "new_price");
        if (!StringUtils.isBlank(price) && priceBamb != null) {
            priceBamb.setText(UnitUtil.formaTwoString(Double.parseDouble(price)));
        }

        // The network request is made last, so a fresh price overwrites the cached one once it
        // arrives.
        pricepresenter.GetBambPrice();
    }

    /**
     * Swaps the background on press and restores it on release or cancel; other actions, such as a
     * move, leave it unchanged.
     */
    public void OnTochView(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.setBackgroundResource(R.drawable.bg_eaeaea_all);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.setBackgroundResource(R.drawable.bg_white_all);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's normal click handling
                // still runs.
                return false;
            }

        });
    }

    /**
     * Scans the wallet accounts for the first one named "btt" and takes its available asset as the
     * balance; if none matches, the balance and the text stay unchanged.
     */
    public void setWalletInfo(WalletInfoEntity walletInfo) {
        entity = walletInfo;
        for (int i = 0; i < walletInfo.data.size(); i++) {
            if (walletInfo.data.get(i).accountName.equals("btt")) {
                bambquatity = walletInfo.data.get(i).availableAsset;
                // The view may already be unbound when this runs, so the text is set only while
                // the field is non-null.
                if (avaibleBambQuatity != null) {
                    avaibleBambQuatity.setText(UnitUtil.formaTwoString(bambquatity));
                }
                break;
            }

        }
    }

    /**
     * Caches the price as text before updating the view, so the value is saved even when the view
     * is already gone.
     */
    public void SetBambprice(final BambPriceEntity data) {
        SPUtils.putString(getActivity(), "new_price", data.data + " ");
        if (priceBamb != null) {
            priceBamb.setText(UnitUtil.formaTwoString(data.data));
        }
    }

    /**
     * Applies loaded planting data: balance, integrity, growth rate, and the today figures with
     * the today tab highlighted, so any month or total tab the user had chosen is reset.
     */
    public void SetFreshPlante(PlanteEntity data) {
        planteentity = data;
        bambquatity = data.data.btt;
        if (avaibleBambQuatity != null) {
            avaibleBambQuatity.setText(UnitUtil.formaTwoString(bambquatity));
        }
        if (integrity != null) {
            integrity.setText(UnitUtil.formatMoneyzero(data.data.integrity));
        }
        incomment();
        // The rate is scaled to a percentage before formatting, so a growRate of 0.0125 becomes
        // 1.25 and then gets a "%" suffix.
        dailyGrowing.setText(UnitUtil.formatInteRate(UnitUtil.formatDoubleeight(data.data.growRate * 100)) + "%");
        planteDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        dayLine.setVisibility(View.VISIBLE);
        totalPlant.setText(UnitUtil.formaTwoString(planteentity.data.today.plantAward));
        totalGrowing.setText(UnitUtil.formaTwoString(planteentity.data.today.rentAward));
        totalDiging.setText(UnitUtil.formaTwoString(planteentity.data.today.totalAward));
    }

    /**
     * Shares one handler with the binder's click forwarding; views are told apart by id.
     */
    @OnClick({R.id.see_more, R.id.sacn_jump, R.id.plante, R.id.integrity_sppeed, R.id.go_pay, R.id.plante_day, R.id.plante_mouth, R.id.plante_totle})
    public void onViewClicked(View view) {
        // Every listed action requires a login; without one, the login screen opens and the click
        // does nothing else.
        if (!UserLoginManager.isLogin()) {
            UserLoginManager.startLogin(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.see_more:
                startActivity(new Intent(getActivity(), IntegrityDetailActivity.class));
                break;
            case R.id.sacn_jump:
                // The scanner opens only after camera permission is obtained, with the "main" scan
                // type extra.
                PermissionsUtils.requestCamera(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), CaptureQrActivity.class).putExtra("scantype", "main"));

                    }
                });

                break;
            case R.id.plante:
                // Opening the planting screen needs either loaded planting data or cached wallet
                // info, so that bambquatity has been set from at least one source.
                if (planteentity != null || entity != null) {
                    Intent intent = new Intent(getActivity(), PlanteActivity.class);
                    intent.putExtra("coinassets", bambquatity);
                    // Started for a result so that onActivityResult can refresh once planting
                    // succeeds.
                    startActivityForResult(intent, PLANTEDCODE);
                }
                break;
            // Each period case first clears all highlights through incomment and then highlights
            // its own tab, so exactly one tab stays highlighted.
            case R.id.plante_day:
                incomment();
                planteDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                dayLine.setVisibility(View.VISIBLE);
                if (planteentity != null) {
                    totalPlant.setText(UnitUtil.formaTwoString(planteentity.data.today.plantAward));
                    totalGrowing.setText(UnitUtil.formaTwoString(planteentity.data.today.rentAward));
                    totalDiging.setText(UnitUtil.formaTwoString(planteentity.data.today.totalAward));

                }
                break;
            // Same as the today case but shows the month figures from the planting data.
            case R.id.plante_mouth:
                incomment();
                planteMouth.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                mouthLine.setVisibility(View.VISIBLE);
                if (planteentity != null) {
                    totalPlant.setText(UnitUtil.formaTwoString(planteentity.data.month.plantAward));
                    totalGrowing.setText(UnitUtil.formaTwoString(planteentity.data.month.rentAward));
                    totalDiging.setText(UnitUtil.formaTwoString(planteentity.data.month.totalAward));

                }
                break;
            // Same as the today case but shows the all-time figures.
            case R.id.plante_totle:
                incomment();
                planteTotle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
                totleLine.setVisibility(View.VISIBLE);

                if (planteentity != null) {
                    totalPlant.setText(UnitUtil.formaTwoString(planteentity.data.total.plantAward));
                    totalGrowing.setText(UnitUtil.formaTwoString(planteentity.data.total.rentAward));
                    totalDiging.setText(UnitUtil.formaTwoString(planteentity.data.total.totalAward));

                }

                break;
        }

    }

    /**
     * Resets all three period tabs to grey text with hidden underlines; callers then highlight the
     * chosen one.
     */
    public void incomment() {
        planteDay.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9999));
        dayLine.setVisibility(View.GONE);
        planteMouth.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9999));
        mouthLine.setVisibility(View.GONE);
        planteTotle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9999));
        totleLine.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result, from whichever request code, reloads the host activity and the planting
        // data.
        if (resultCode == Activity.RESULT_OK) {
            activity.RefreshData();
            plantepresenter.GetPlantedata();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so that later callbacks see null instead of views of a
        // destroyed layout.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the planting presenter's subscriptions; the price presenter is left as is.
        plantepresenter.unRegistRx();
    }

    /**
     * 设置Tablayout下部的下划线长度
     * 通过反射修改Tablayout内部的mTabStrip，所以如果Tablayout的内部源码更改的话，下面的代码将失效
     *
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private strip field from the runtime class, so a TabLayout subclass would have
        // to declare that field itself.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dip to pixels with the system display metrics; at density 2.0, 60 dip gives 120
        // px on each side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each child is one tab view inside the strip; the margins shrink the tab and with it the
        // drawn underline.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Zero width with weight 1 makes every tab take an equal share of the strip width
            // before the margins are applied.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
