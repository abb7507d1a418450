/*
 * Lets the user pick attendance places for one rule and returns the chosen set to the caller. The
 * chosen places arrive in the launching intent as an AttendanceRulesBean and are shown in one
 * list. The places available for the rule are fetched from the server on each resume and shown in
 * a second list, with chosen ones filtered out. Tapping an available place moves it into the
 * chosen list while fewer than five are chosen, and records its id in preferences. Leaving through
 * the back key or the back icon puts the possibly changed bean into the result.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AddressListBean;
import com.caltetec.ruiHuaOA.bean.AttendanceRulesBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class AddressActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.btn_add_place)
    Button mBtnAddPlace;
    @Bind(R.id.rl_btn)
    RelativeLayout mRlBtn;
    @Bind(R.id.tv_yixuan)
    TextView mTvYixuan;
    @Bind(R.id.tv_address_name)
    TextView mTvAddressName;
    @Bind(R.id.tv_selected_address)
    TextView mTvSelectedAddress;
    @Bind(R.id.rl_zanwu)
    RelativeLayout mRlZanwu;
    @Bind(R.id.tv_kexuan)
    TextView mTvKexuan;
    @Bind(R.id.recy_address)
    RecyclerView mRecyAddress;
    @Bind(R.id.recy_had_select)
    RecyclerView mRecyHadSelect;
    private Context mContext;
    Address_adapter mAdapter;
    private OkHttpUtils okHttpUtils;
    /**
     * Latest server list of available places. It is null until the first fetch succeeds, which the
     * chosen-list listener checks before touching it.
     */
    private AddressListBean mAddressListBean;
    private String mRuleId;
    private String mJsessionid;
    private SharedPreferences.Editor mEditor;
    private String placeId = "";
    /**
     * Chosen places, taken from the intent and edited in place. This same object is handed back
     * when the activity finishes.
     */
    private AttendanceRulesBean mPlacebean;
    private SharedPreferences mSharedPreferences;

    private HadSelectplaceAdapter mSelectplaceAdapter;
    private String mUserId;
    private String mCompanyid;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * Has to run before initView, which registers its listener on mAdapter created here.
     */
    @Override
    protected void initData() {
        mContext = this;
        mAdapter = new Address_adapter(mContext);
        mTvHeadTitle.setText("考勤地点");
        mTvHeadRight.setText("编辑");
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);

        // The placebean extra is required: its body and data must be present, and only its list
        // may be null.
        mRuleId = getIntent().getStringExtra("ruleId");
        mPlacebean = (AttendanceRulesBean) getIntent().getSerializableExtra("placebean");
        // A null list becomes an empty one, so the size checks and adds below and the filter in
        // the fetch callback have a list to work on.
        if (mPlacebean.getBody().getData().getList() == null) {
            mPlacebean.getBody().getData().setList(new ArrayList<AttendanceRulesBean.BodyBean.DataBean.ListBean>());
        }
        mSelectplaceAdapter = new HadSelectplaceAdapter(this);
        mRecyHadSelect.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyHadSelect.setAdapter(mSelectplaceAdapter);
        mSelectplaceAdapter.setDatas(mPlacebean.getBody().getData());
        mRecyAddress.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyAddress.setAdapter(mAdapter);
        // Company id and session id come from the user preferences file. An absent key yields an
        // empty string, which then goes into the request URL as is.
        mSharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
        mCompanyid = mSharedPreferences.getString("companyid", "");
        mUserId = mSharedPreferences.getString("userId", "");
        mJsessionid = mSharedPreferences.getString("JSESSIONID", "");
        // Setting a listener makes this view clickable, so taps on it are consumed here and do
        // nothing.
        mRlZanwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Rebuilds an available-place entry from the chosen entry at pos, using the scope supplied
        // by the adapter, appends it to the available list and redraws that list. Before the first
        // fetch completes there is no available list, so the event is dropped.
        mSelectplaceAdapter.setHadselectListener(new HadSelectplaceAdapter.HadselectListener() {
            @Override
            public void hadselectlistener(String id, int pos, String scope) {
                if (mAddressListBean == null) {
                    return;
                }
                AddressListBean.BodyBean.DataBean dataBean = new AddressListBean.BodyBean.DataBean();
                dataBean.setPlaceName(mPlacebean.getBody().getData().getList().get(pos).getPlaceName());
                dataBean.setId(mPlacebean.getBody().getData().getList().get(pos).getPlaceId());
                dataBean.setPlaceScope(scope);
                mAddressListBean.getBody().getData().add(dataBean);
                mAdapter.setDatas(mAddressListBean);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        // Saves the tapped id to preferences before the cap check, so the id is stored even when
        // the place is not added.
        mAdapter.setSelectAddress(new Address_adapter.SelectAddress() {
            @Override
            public void Select(int position, String id, String placename, String scope) {
                mTvAddressName.setVisibility(View.VISIBLE);
                mTvSelectedAddress.setVisibility(View.GONE);
                placeId = id;
                mEditor.putString("placeId", placeId);
                mEditor.commit();
                Log.i("cwl", "Select: " + mPlacebean.getBody().getData().getList().size());
                // Allows at most five places. With four chosen, the fifth is added. With five
                // chosen, the toast is shown and both lists stay as they are.
                if (mPlacebean.getBody().getData().getList().size() < 5) {
                    AttendanceRulesBean.BodyBean.DataBean.ListBean listBean = new AttendanceRulesBean.BodyBean.DataBean.ListBean();
                    listBean.setPlaceName(placename);
                    listBean.setPlaceId(id);
                    listBean.setPlaceScope(scope);
                    mPlacebean.getBody().getData().getList().add(listBean);
                    mSelectplaceAdapter.setDatas(mPlacebean.getBody().getData());
                    // The tapped entry leaves the available list at the row position the adapter
                    // reported, so it is not offered again.
                    mAddressListBean.getBody().getData().remove(position);
                    mAdapter.setDatas(mAddressListBean);

                } else {
                    ToastUtils.showShortToast(mContext, "最多只能选取5个考勤地点");
                }


            }
        });
        // Both header actions open another screen for the same rule. onResume reloads the
        // available places when the user comes back.
        mBtnAddPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtra("ruleId", mRuleId);
                startActivity(intent);
            }
        });

        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditPlaceActivity.class);
                intent.putExtra("ruleId", mRuleId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void execute() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAddresslist();
    }

    public void getAddresslist() {
        // The session id is sent as a path parameter after a semicolon, with rule id and company
        // id in the query string. A failed request leaves the available list as it was.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/getAttendancePlace;JSESSIONID=" + mJsessionid +
                "?ruleId=" + mRuleId + "&companyId=" + mCompanyid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String response) {
                // Replaces the available list wholesale, then removes entries whose id matches a
                // chosen place's placeId before the list is shown.
                mAddressListBean = new Gson().fromJson(response, AddressListBean.class);
                if (mPlacebean.getBody().getData().getList() != null) {
                    for (int i = 0; i < mPlacebean.getBody().getData().getList().size(); i++) {
                        for (int j = 0; j < mAddressListBean.getBody().getData().size(); j++) {
                            if (mPlacebean.getBody().getData().getList().get(i).getPlaceId().equals(mAddressListBean.getBody().getData().get(j).getId())) {
                                mAddressListBean.getBody().getData().remove(j);
                            }
                        }
                    }
                }
                mAdapter.setDatas(mAddressListBean);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press is handled, so holding the key does not finish
        // twice. Returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent();
            intent.putExtra("address", mPlacebean);
            // Result code 5 marks a return by the back key, whereas the back icon uses 6. Both
            // carry the chosen places under the address key.
            setResult(5, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("address", mPlacebean);
        setResult(6, intent);
        finish();
    }
}
