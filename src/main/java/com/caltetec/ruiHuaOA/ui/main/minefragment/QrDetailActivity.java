/*
 * Shows the result of a scanned join code and lets the user apply to join the company it names.
 * initData splits the scanned text into a company id, a title and a master id. initView then opens
 * a prompt dialog whose confirm button builds the join URL from those values and the stored
 * session id, and request sends it asynchronously. On a reply, success shows a message dialog that
 * closes the activity, while failure closes it at once; in both cases the server message is
 * toasted. onDestroy unbinds the views and cancels requests made through okHttpUtils.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ApplicationContentBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.PromptDialog;
import com.caltetec.ruiHuaOA.widget.TextDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class QrDetailActivity extends BaseActivity {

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
    private OkHttpUtils okHttpUtils;
    private String companyId;
    private Context mContext;
    private String master;
    private PromptDialog.Builder promptDialog;


    @Override
    protected void initData() {
        mContext = this;
        // This instance is the one request uses and onDestroy cancels.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("扫描结果");
        String result = getIntent().getStringExtra("result");
        // scanned content: companyId,companyName,masterId
        String[] split = result.split("[,]");
        Log.i("result", "initData: " + result);
        // The "result" extra needs at least three comma-separated parts. For example "12,A,7"
        // gives companyId "12", title "A" and master "7".
        companyId = split[0];
        // The company name replaces the fixed title set a few lines above, so the header shows the
        // scanned company.
        mTvHeadTitle.setText(split[1]);
        master = split[2];

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        // The dialog is shown as soon as the view is initialised, so the user is asked to confirm
        // straight away. companyId and master are only read when confirm is pressed.
        promptDialog = new PromptDialog.Builder(this);
        promptDialog.setNegativeButton("暂不加入", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancelling only dismisses the dialog. No request is sent and the activity stays
                // open.
                Log.d("main", "取消操作");
                dialogInterface.dismiss();
            }
        });

        promptDialog.setPositiveButton("确认申请", new PromptDialog.CustomOnClickListener() {
            @Override
            public void onClick(PromptDialog view, String message) {

                // The session id goes in as a ";JSESSIONID=" path parameter before the query. The
                // typed reason, master and companyId are each URI-encoded, so spaces, commas or
                // '&' cannot split the query; "a b" becomes "a%20b".
                String joinCompanyUrl = BaseUrl.BASE_URL + "userInfo/searchcompany/saveJoinCompany;JSESSIONID=" + SPUtils.get(mContext, "JSESSIONID", "") + "?reason=" + Uri.encode(message) + "&master=" + Uri.encode(master) + "&companyId=" + Uri.encode(companyId);
                request(joinCompanyUrl);
                // request returns before the reply arrives, so the dialog closes while the call is
                // still in flight.
                view.dismiss();
            }
        });
        promptDialog.create().show();


    }

    @Override
    protected void execute() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_qr_detail;
    }

    public void request(String url) {

        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only a toast is shown. The activity stays open, but the
                // prompt dialog has already been dismissed.
                ToastUtils.showShortToast(mContext, "网络请求失败，请稍后重试");
            }

            @Override
            public void onSucces(Call call, String data) {
                Log.d("main", "申请加入企业:" + data);
                // The body is parsed with Gson. isSuccess chooses the branch below, and getMsg
                // supplies the text shown to the user.
                ApplicationContentBean mApplicationContentBean = new Gson().fromJson(data, ApplicationContentBean.class);
                if (mApplicationContentBean.isSuccess()) {
                    TextDialog.Builder textBuilder = new TextDialog.Builder(QrDetailActivity.this);
                    textBuilder.setMessage(mApplicationContentBean.getMsg());
                    textBuilder.setPositiveButton("知道了", new TextDialog.CustomOnClickListener() {
                        @Override
                        public void onClick(TextDialog view, String message) {
                            // The activity closes only when the user acknowledges the success
                            // dialog.
                            QrDetailActivity.this.finish();
                            view.dismiss();
                        }
                    });
                    textBuilder.create().show();

                } else {
                    // A rejected application closes the activity immediately, without any dialog.
                    QrDetailActivity.this.finish();
                }
                // This runs for both branches, so the server message is toasted even after finish
                // was called in the rejection branch.
                ToastUtils.showShortToast(QrDetailActivity.this.mContext, mApplicationContentBean.getMsg());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call fills them through
        // QrDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
