/*
 * Lets the user type feedback, posts it to the server and closes once the server replies. initView
 * makes the submit button's background follow whether the text is empty. initData loads the
 * company id, user id and session id from the user preferences file and creates the OkHttpUtils
 * helper. onClick checks the text, fills the shared advice_map and calls postadvice. postadvice
 * sends the map and shows either the server's message or a network error as a toast.
 */
package com.caltetec.ruiHuaOA.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AdviceBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我要反馈
 */

public class AdviceActivity extends BaseActivity {

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.et_advice)
    ContainsEmojiEditText mEtAdvice;
    @Bind(R.id.btn_submit_advice)
    Button mBtnSubmitAdvice;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private OkHttpUtils okHttpUtils;
    /**
     * Kept as a field so the toast calls inside the anonymous callbacks have a context without
     * naming the outer class.
     */
    private Context mContext;
    private String mCompanyid;
    private String mUserId;
    private String mJsessionid;
    /**
     * Reused for every submit, and holds only the id and content keys after each fill.
     */
    private Map<String, String> advice_map;

    @Override
    protected void initView() {
        mEtAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes, and the button stays clickable when the field is
                // empty, so the check in onClick is what stops an empty post.
                if (s.length() != 0) {
                    mBtnSubmitAdvice.setBackgroundResource(R.drawable.dakashape);
                } else {
                    mBtnSubmitAdvice.setBackgroundResource(R.drawable.btn_login_gray);
                }
            }

        });
    }

    @Override
    protected void initData() {
        mContext = this;
        advice_map = new HashMap<>();
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("意见反馈");
        // Keys absent from the user preferences file come back as empty strings, so an unset
        // session gives a URL that ends in JSESSIONID= with nothing after it.
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mCompanyid = preferences.getString("companyid", "");
        mUserId = preferences.getString("userId", "");
        mJsessionid = preferences.getString("JSESSIONID", "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_submit_advice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_advice:
                // The map is cleared first so that a submit never carries entries left from an
                // earlier one.
                advice_map.clear();
                // Only a completely empty field is refused, and text made of spaces is sent as
                // written. For the text hello and a stored userId of 42, the map becomes id=42 and
                // content=hello.
                if (mEtAdvice.getText().toString().equals("")) {
                    ToastUtils.showShortToast(mContext, "不能为空");
                } else {
                    advice_map.put("id", mUserId);
                    advice_map.put("content", mEtAdvice.getText().toString());
                    // The screen closes once the server has answered (see postadvice), so
                    // onDestroy's cannclehttp cannot abort the post.
                    postadvice(advice_map);
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
        }
    }

    public void postadvice(Map<String, String> advice) {
        String url = BaseUrl.BASE_URL + "userInfo/setup/saveSuggestion" + ";" + "JSESSIONID="
                + mJsessionid;
        okHttpUtils.postAsnycData(advice, url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The screen stays open on failure, so the user can tap submit again.
                ToastUtils.showShortToast(mContext, "提交失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String response) {
                Gson gson = new Gson();
                AdviceBean adviceBean = gson.fromJson(response, AdviceBean.class);
                // Prefixing an empty string turns the message into text, so a null msg is shown as
                // the word null.
                ToastUtils.showShortToast(mContext, ""+adviceBean.getMsg());
                AdviceActivity.this.finish();
            }
        });

    }

}
