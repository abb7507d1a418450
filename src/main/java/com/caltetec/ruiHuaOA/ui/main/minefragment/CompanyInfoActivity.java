/*
 * Shows one company's name, logo and QR code, and lets the user leave the company. initData reads
 * the user and session ids from the "user" preferences and the company id from the intent. execute
 * then calls getData, whose reply fills the name and logo and keeps the QR address for later.
 * Tapping the QR picture opens a dialog that loads that address. Tapping exit calls exitcompany,
 * which posts a refresh event when the reply reports success and then closes this screen.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.CompanyDetailBean;
import com.caltetec.ruiHuaOA.bean.ExitCompanyBean;
import com.caltetec.ruiHuaOA.event.Message_refreshAll;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CompanyInfoActivity extends BaseActivity {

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
    @Bind(R.id.iv_info_logo)
    CircleImageView mIvInfoLogo;
    @Bind(R.id.tv_info_name)
    TextView mTvInfoName;
    @Bind(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @Bind(R.id.tv_exit_company)
    TextView mTvExitCompany;
    private OkHttpUtils okHttpUtils;
    private String mUserId;//用户id
    private String mJsessionid;
    /**
     * Set to the activity in initData; toasts, Glide and the dialog use it inside callbacks and
     * click handling.
     */
    private Context mContext;
    private String mCompanyid;
    /**
     * Last parsed company reply, replaced on each successful getData.
     */
    private CompanyDetailBean mCompanyDetailBean;
    /**
     * Written only by getData's reply and read only by the QR click, so it stays null until that
     * reply arrives.
     */
    private String companyQrCode;

    @Override
    protected void initData() {
        mContext=this;
        okHttpUtils = okHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("企业信息");
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
        // The same id feeds both the detail request and the exit request; a missing extra is
        // concatenated into those URLs as the text null.
        mCompanyid=getIntent().getStringExtra("companyId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void execute() {
        // The detail fetch runs each time execute is called; on failure only a toast appears and
        // the views keep whatever they showed.
        getData();
    }

    public void getData() {
        // The session id goes in the path, and companyId is appended without encoding.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/managecompany/getUserInfoCompanyInfoMap;JSESSIONID=" + mJsessionid + "?companyId=" + mCompanyid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(mContext, "加载失败，请检查网络");
            }
            @Override
            public void onSucces(Call call, String result) {
                    // getCompanyLogo() and getCompanyQrcode() may be null in the reply under
                    // body.data; a null logo or QR address shows the error picture.
                    mCompanyDetailBean = new Gson().fromJson(result, CompanyDetailBean.class);
                    mTvInfoName.setText(mCompanyDetailBean.getBody().getData().getCompanyName());
                    Glide.with(mContext).load(mCompanyDetailBean.getBody().getData().getCompanyLogo()).error(R.drawable.bg_pic_yuan).into(mIvInfoLogo);
                    companyQrCode = mCompanyDetailBean.getBody().getData().getCompanyQrcode();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_qr_code, R.id.tv_exit_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_qr_code:
                // Inflated with no parent because the dialog, not the activity, hosts this view.
                View qrcode = LayoutInflater.from(mContext).inflate(R.layout.dialog_code, null);
                DialogUIUtils.showCustomAlert(mContext, qrcode, Gravity.CENTER, true, true).show();
                // The dialog layout reuses the id iv_qr_code. The lookup is made on the inflated
                // view, so it finds the dialog's image rather than the activity's button.
                ImageView iv_code = (ImageView) qrcode.findViewById(R.id.iv_qr_code);
                // Loads after the dialog is visible; before getData's reply the address is still
                // null, so the bg_pic error picture shows instead.
                Glide.with(mContext).load(companyQrCode).error(R.drawable.bg_pic).into(iv_code);
                break;
            case R.id.tv_exit_company:
                // Each tap sends a new request; there is no confirmation step before leaving.
                exitcompany();
        }
    }

    /**
     * 退出公司
     */
    public void exitcompany(){
        // Sends the stored user id and the companyId of this screen. Failures show a toast.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "userInfo/managecompany/delOffice;JSESSIONID=" + mJsessionid + "?id=" + mUserId + "&companyId=" + mCompanyid,new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(mContext, "退出失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String result) {
                // Other screens refresh only when the exit succeeded. The screen closes only after
                // the toast.
                ExitCompanyBean exitCompanyBean=new Gson().fromJson(result,ExitCompanyBean.class);
                if (exitCompanyBean.isSuccess()) EventBus.getDefault().post(new Message_refreshAll("re"));
                ToastUtils.showShortToast(mContext,exitCompanyBean.getMsg());
                finish();
            }
        });

    }
}
