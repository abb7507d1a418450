/*
 * Lets the user type a place name and pick a match, returning its coordinates to the caller. Each
 * non-empty text change starts a new asynchronous PoiSearch limited to the city passed in the
 * launching intent's "city" extra. onPoiSearched accepts only results whose query equals the
 * latest one and hands them to SearchAdapter. Tapping an item sends the point's latitude and
 * longitude back with result code 99 and closes the screen; the cancel button closes it with no
 * result set.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.base.MyApplication;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

public class SearchPoiResultActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    @Bind(R.id.et_search_address)
    ContainsEmojiEditText mEtSearchAddress;
    @Bind(R.id.btn_quxiao)
    TextView mBtnQuxiao;
    @Bind(R.id.recy_result)
    ListView mRecyResult;
    /**
     * Holds the most recent search only; each new query replaces it, which is what lets the
     * callback spot stale results.
     */
    private PoiSearch mSearch;
    private SearchAdapter mAdapter;
    /**
     * Only created here and cancelled in onDestroy; no request is made through it in this class.
     */
    private OkHttpUtils okHttpUtils;

    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        mAdapter = new SearchAdapter(this);
        mRecyResult.setAdapter(mAdapter);
        mEtSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field starts no search, so the list keeps the last results shown.
                if (s.length() != 0) {
                    String name = s.toString();
                    // Read again on every keystroke; if the extra is missing, city is null.
                    String city = getIntent().getStringExtra("city");
                    onSearch(name, city);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    public void onSearch(String name, String city) {
        // The empty second argument leaves the place type unrestricted, so the match is by keyword
        // within the city.
        PoiSearch.Query query = new PoiSearch.Query(name, "", city);
        // Uses the application context rather than this activity.
        mSearch = new PoiSearch(MyApplication.mContext, query);
        mSearch.setOnPoiSearchListener(this);
        // Returns at once; the outcome arrives later in onPoiSearched.
        mSearch.searchPOIAsyn();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {
        // Registered here rather than in initData.
        mAdapter.setItemClickListener(new SearchAdapter.ItemClickListener() {
            @Override
            public void ItemListener(LatLonPoint latLonPoint) {
                Intent intent = new Intent();
                intent.putExtra("Latitude", latLonPoint.getLatitude());
                intent.putExtra("Longitude", latLonPoint.getLongitude());
                // The caller must look for result code 99 and read the two double extras
                // "Latitude" and "Longitude".
                setResult(99, intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_poi_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_quxiao)
    public void onClick() {
        finish();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Results that come back with any other code are dropped with no message, and the list
        // stays as it was.
        if (rCode == 1000) {
            // Results for any query other than the latest one are ignored.
            if (poiResult != null && mSearch != null
                    && mSearch.getQuery().equals(poiResult.getQuery())) {
                // An empty result both shows the "no results" toast and is still passed to the
                // adapter below.
                if (poiResult.getPois().size() == 0) {
                    ToastUtils.showShortToast(MyApplication.mContext, "查无结果");
                }
                mAdapter.setData(poiResult);

            }

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
