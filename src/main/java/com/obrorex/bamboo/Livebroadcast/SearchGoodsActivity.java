/*
 * Keeps a list of past goods-search keywords, shows them as tappable chips, and opens the search
 * result screen for a typed or tapped keyword. The history is saved under shop_history as
 * comma-joined text: initview reads and splits it, and initComment writes it back whenever a
 * search is launched or the user leaves with back. An OK result from the result screen is passed
 * back to the caller and closes this screen.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.bamboo.widget.LineFeedLayout;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity {


    @Bind(R.id.back_finish)
    TextView backFinish;
    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.delete_history)
    ImageView deleteHistory;
    @Bind(R.id.history_list)
    LineFeedLayout historyList;
    @Bind(R.id.history_layout)
    LinearLayout historyLayout;
    /**
     * In-memory history in insertion order, the source of both the chips and the stored text.
     */
    private List<String> histroy;
    private int currentlenght;
    private int maxcount;

    /**
     * Stays 1 here; only read through getPage.
     */
    private int Page = 1;
    private Gson gson=new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {
        // Limits from the goods screen, passed on unchanged; missing extras default to 0.
        maxcount=getIntent().getIntExtra("maxcount",0);
        currentlenght=getIntent().getIntExtra("currentlenght",0);
        histroy=new ArrayList<>();
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; returning false leaves
                // default handling of the action in place.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)) {
                    String keyword = search.getText().toString().trim();
                    // A blank keyword starts no search and changes no history.
                    if (StringUtils.isBlank(keyword)) {
                    } else {
                        // A keyword already present is neither added again nor moved.
                        if (histroy.contains(keyword)) {
                        } else {
                            histroy.add(keyword);
                            setRefresh(histroy);
                        }
                        // Request code 115; onActivityResult reacts to any OK result regardless of
                        // code.
                        startActivityForResult(new Intent(SearchGoodsActivity.this, SearchResultActivity.class)
                                .putExtra("word", search.getText().toString())
                                .putExtra("roomid", getIntent().getStringExtra("roomid"))
                                .putExtra("maxcount", maxcount)
                                .putExtra("currentlenght", currentlenght), 115);
                        // Saves right after launching, so the new keyword persists even if this
                        // screen is later closed by a result.
                        initComment();
                    }
                }
                return false;
            }
        });
        String json = SPUtils.getString(this, "shop_history");
        if (!StringUtils.isBlank(json)) {
            // Stored text ends with a comma, and String.split drops trailing empty strings, so
            // "a,b," yields two keywords.
            String[] jsonarray = json.split("\\,");
            for (int i=0;i<jsonarray.length;i++)
            histroy.add(jsonarray[i]);
            // Chips are built only when stored text is non-blank.
            setRefresh(histroy);
        }
    }

    private void setRefresh(List<String> histroy) {
        // Rebuilds all chips from scratch each time, so the list and the chips stay in the same
        // order.
        final TextView[] textViews = new TextView[histroy.size()];
        historyList.removeAllViews();
        historyList.setVisibility(View.VISIBLE);
        for (int i = 0; i < histroy.size(); i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(15, 10, 15, 10);
            textView.setTextSize(14f);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            textView.setBackgroundResource(R.drawable.bg_6c_25);
            textView.setText(histroy.get(i));
            historyList.addView(textView);
            textViews[i] = textView;
            textViews[i].setTag(i);
            textViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyword comes from the chip's displayed text.
                    TextView tv=(TextView)view;
                    startActivityForResult(new Intent(SearchGoodsActivity.this, SearchResultActivity.class)
                            .putExtra("word", tv.getText().toString())
                            .putExtra("roomid", getIntent().getStringExtra("roomid"))
                            .putExtra("maxcount", maxcount)
                            .putExtra("currentlenght", currentlenght),115);
                    initComment();
                }
            });
        }
    }

    private void initComment() {
        // A list of "shoes" and "tea" is saved as "shoes,tea,"; an empty list saves an empty
        // string, which initview treats as no history.
        StringBuffer sb=new StringBuffer();
        for (int i=0;i<histroy.size();i++) {
            sb.append(histroy.get(i));
            sb.append(",");
        }
        SPUtils.putString(this,"shop_history",sb.toString());
    }

    public int getPage(){
        return Page;
    }

    @OnClick({R.id.back_finish, R.id.delete_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                initComment();
                finish();
                break;
            case R.id.delete_history:
                // Clears the store and the list and hides the chips; the old chips stay in the
                // hidden container until setRefresh removes them.
                SPUtils.putString(this,"shop_history","");
                historyList.setVisibility(View.GONE);
                histroy.clear();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
