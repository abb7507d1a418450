/*
 * Offers two ways into a company. The join button passes the typed name to SearchResultActivity.
 * The QR text starts CaptureActivity, and onActivityResult checks the string it returns. initData
 * sets the header and creates the request helper that onDestroy cancels.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.ui.qr_code.CaptureActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;

/**
 * Lets the user look up a company by typed name, or scan a company's QR code
 * ("companyId,companyName,masterId"), which opens QrDetailActivity; other text is shown as a toast.
 */
public class JoinCompanyActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tv_qrcode)
    TextView mTvQrcode;
    @Bind(R.id.et_input_invitecode)
    EditText mEtInputInvitecode;
    @Bind(R.id.btn_join_company)
    Button mBtnJoinCompany;
    private Context mContext;
    private OkHttpUtils okHttpUtils;
    /**
     * Ties the scanner launch to its reply in onActivityResult; any number not used by another
     * request of this activity would serve.
     */
    private  final int REQUEST_QR_CODE = 112;
    @Override
    protected void initData() {
        mContext = this;
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("加入企业");
        okHttpUtils = okHttpUtils.newInstance(this);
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

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_company;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_qrcode, R.id.btn_join_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qrcode:
            // The scan result comes back through onActivityResult under the "result" extra.
            Intent qr_code = new Intent(this, CaptureActivity.class);
            startActivityForResult(qr_code, REQUEST_QR_CODE);
                  break;
            case R.id.btn_join_company:
                // Only a truly empty field is refused; text made of spaces passes and is sent as
                // typed.
                if (mEtInputInvitecode.getText().toString().equals("")){
                    ToastUtils.showShortToast(mContext,"请输入企业名称");
                }else {
                    Intent intent=new Intent(this,SearchResultActivity.class);
                    // The name is passed under the "companyname" extra.
                    intent.putExtra("companyname",mEtInputInvitecode.getText().toString());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a back press from the scanner, is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_QR_CODE:
                    // A missing intent is skipped without a toast.
                    if (data != null) {
                        String string = data.getStringExtra("result");
                        // split drops trailing empty parts, so "a,b,c" gives 3 parts and opens
                        // QrDetailActivity, while "a,b," gives 2 and falls to the toast.
                        if (string != null && string.split("[,]").length == 3) {
                            // The whole unsplit string is forwarded, and QrDetailActivity receives
                            // it under "result".
                            startActivity(new Intent(this, QrDetailActivity.class).putExtra("result", string));
                        } else {
                            // Any other scanned text, such as a plain web address, is shown raw in
                            // a toast.
                            ToastUtils.showShortToast(this, string);
                        }
                    }
                    break;
            }
        }
    }
}
