/*
 * Edits one profile value. The caller passes a title and the current text as extras, and the save
 * button sends the edited text to a server path that the title chooses. initData reads the user id
 * and session id from the "user" preferences, and every save URL carries them. Each save is
 * asynchronous: its reply shows the server's message and closes the screen, while a network
 * failure only shows a toast. onDestroy cancels pending requests through the helper that initData
 * creates.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.net.Uri;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangeInfoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.et_change_info)
    EditText mEtChangeInfo;
    private OkHttpUtils okHttpUtils;
    private String mJsessionid;
    private String mUserId;
    /**
     * Reused for each signature save; onClick clears it first so only id and sign are sent.
     */
    private Map<String,String> url_sign=new HashMap<>();
    @Override
    protected void initData() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadRight.setText("保存");
        // onDestroy calls cannclehttp on this helper, so initData must have run before the screen
        // is destroyed.
        okHttpUtils=okHttpUtils.newInstance(this);
        // "title" both labels the header and picks the save path in onClick; "info" pre-fills the
        // field with the current value.
        mTvHeadTitle.setText(getIntent().getStringExtra("title"));
        mEtChangeInfo.setText(getIntent().getStringExtra("info"));
        SharedPreferences sharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        // A missing entry yields an empty string, which then goes into the URLs unchanged.
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call finds them in the current layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
              // The title chooses the save: name and email go out as a GET with the value in the
              // query, and the signature goes out as a POST form. The screen closes when the reply
              // arrives, so that closing cancels no save. Any other title saves nothing and leaves
              // the screen open.
              if (getIntent().getStringExtra("title").equals("姓名")) {
                  // Only the typed value is percent-encoded, so "a b&c" becomes "a%20b%26c" and
                  // cannot split the query; the session and user id are inserted raw.
                  saveinfo("userInfo/myinfo/saveUserName;JSESSIONID="+mJsessionid+"?id="+mUserId+"&name="+Uri.encode(mEtChangeInfo.getText().toString()));
                  // The local copy of the name is written at once, without waiting for the server
                  // reply.
                  SPUtils.put(this,"username",mEtChangeInfo.getText().toString());
              }else if (getIntent().getStringExtra("title").equals("邮箱")){
                  saveinfo("userInfo/myinfo/saveUserEmail;JSESSIONID="+mJsessionid+"?id="+mUserId+"&email="+Uri.encode(mEtChangeInfo.getText().toString()));
              }else if (getIntent().getStringExtra("title").equals("签名")) {
                  url_sign.clear();
                  url_sign.put("id",mUserId);
                  url_sign.put("sign",mEtChangeInfo.getText().toString());
                  setSign(url_sign);

              }

        }
    }

    /**
     * 保存个人信息
     */
    public void saveinfo(String url){
        // Prefixes BASE_URL to the path built in onClick.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(ChangeInfoActivity.this, "保存失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String result) {
                // The reply's msg is shown and the screen closes whatever that msg says; no
                // success flag is read here.
                SaveUserInfoBean saveUserInfoBean=new Gson().fromJson(result,SaveUserInfoBean.class);
                ToastUtils.showShortToast(ChangeInfoActivity.this,saveUserInfoBean.getMsg());
                finish();
            }
        });
    }

    /**
     * 个性签名
     */
    public void setSign(Map<String,String>urlmap){
        // The session id travels in the path, while id and sign go in the posted map.
        okHttpUtils.postAsnycData(urlmap,BaseUrl.BASE_URL + "userInfo/myinfo/saveUserSign;JSESSIONID="+mJsessionid, new OkHttpUtils.OnReusltListener() {
               @Override
               public void onFailure(Call call, IOException e) {
                   ToastUtils.showShortToast(ChangeInfoActivity.this, "保存失败，请检查网络");
               }

               @Override
               public void onSucces(Call call, String result) {
                   // Logs the raw reply under the tag "sign" before it is parsed.
                   Log.i("sign", "onSucces: "+result);
                   SaveUserInfoBean saveUserInfoBean=new Gson().fromJson(result,SaveUserInfoBean.class);
                   ToastUtils.showShortToast(ChangeInfoActivity.this,saveUserInfoBean.getMsg());
                   finish();
               }
           }
        );

    }
}
