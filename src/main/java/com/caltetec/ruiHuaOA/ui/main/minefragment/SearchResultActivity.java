/*
 * Searches for companies by the name in the "companyname" extra and lets the user apply to join
 * one of the results. initData reads the session id from the "user" preferences and attaches an
 * Adapter_search_result to the list. execute calls loadlist, which fetches the matches and hands
 * the parsed SearchCompanyBean to that adapter. When the adapter reports an apply tap, the
 * listener registered in initView opens a prompt dialog for that row. Its confirm button sends the
 * join request through request, which shows the server message in a dialog on success and as a
 * toast in every case.
 */
package com.caltetec.ruiHuaOA.ui.main.minefragment;

import android.net.Uri;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.ApplicationContentBean;
import com.caltetec.ruiHuaOA.bean.SearchCompanyBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.PromptDialog;
import com.caltetec.ruiHuaOA.widget.TextDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class SearchResultActivity extends BaseActivity {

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
    @Bind(R.id.recy_search_result)
    RecyclerView mRecySearchResult;

    private OkHttpUtils okHttpUtils;
    private Context mContext;
    /**
     * This bean holds the last loaded search result. The same object is given to the adapter, so
     * the positions the adapter reports index this bean's data list; it is null until loadlist
     * gets a reply.
     */
    private SearchCompanyBean mSearchCompanyBean;

    Adapter_search_result mAdapterSearchResult;
    String mUserId;
    String mJsessionid;
    private String mCompanyname;
    private PromptDialog.Builder promptDialog;

    @Override
    protected void initData() {
        mContext = this;
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("加入企业");
        okHttpUtils = OkHttpUtils.newInstance(this);
        mCompanyname = getIntent().getStringExtra("companyname");
        // Missing keys read as empty strings. mJsessionid is later inserted into each request URL.
        SharedPreferences sp = super.getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sp.getString("userId", "");
        mJsessionid = sp.getString("JSESSIONID", "");
        mAdapterSearchResult = new Adapter_search_result(mContext);
        mRecySearchResult.setLayoutManager(new LinearLayoutManager(mContext));
        mRecySearchResult.setAdapter(mAdapterSearchResult);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {

        // This uses the adapter created in initData, so initData must have run before initView.
        mAdapterSearchResult.setApplyListener(new Adapter_search_result.ApplyListener() {
            @Override
            public void ApplyClickListener(int position) {

                // The row is read at tap time and held final, so the confirm listener below can
                // use its company id and master id.
                final SearchCompanyBean.BodyBean.DataBean dataBean = mSearchCompanyBean.getBody().getData().get(position);
                // A new builder is created for each tap and replaces the previous one in
                // promptDialog.
                promptDialog = new PromptDialog.Builder(SearchResultActivity.this);
                promptDialog.setNegativeButton("暂不加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Log.d("main", "取消操作");
                        dialogInterface.dismiss();
                    }
                });

                promptDialog.setPositiveButton("确认申请", new PromptDialog.CustomOnClickListener() {
                    @Override
                    public void onClick(PromptDialog view, String message) {

                        // The typed reason is URI-encoded so that spaces or '&' stay inside its
                        // parameter; "a&b" becomes "a%26b". The company and master ids are
                        // appended as the search returned them.
                        String joinCompanyUrl = BaseUrl.BASE_URL + "userInfo/searchcompany/saveJoinCompany;JSESSIONID="
                                + mJsessionid + "?companyId=" + (dataBean.getCompanyId()) + "&reason="
                                + Uri.encode(message) + "&master=" + (dataBean.getMasterId());

                        request(joinCompanyUrl);
                        view.dismiss();
                    }
                });
                promptDialog.create().show();


            }
        });

    }

    @Override
    protected void execute() {

        // The search starts only once execute runs.
        loadlist();
    }


    public void loadlist() {
        // The company name is URI-encoded, so a name such as "A B" is sent as "A%20B".
        String searchCompanyUrl = BaseUrl.BASE_URL + "userInfo/searchcompany/getUserInfoSearchCompanyList;JSESSIONID=" + mJsessionid + "?companyName=" + Uri.encode(mCompanyname);
        // This call uses the okHttpUtils field, which is the client onDestroy cancels.
        okHttpUtils.getAsyncData(searchCompanyUrl, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onSucces(Call call, String data) {

                Log.d("main", "加入企业:" + data);
                // Each reply replaces the stored bean, and setDatas redraws the list from it.
                // Later apply taps read the same bean.
                mSearchCompanyBean = new Gson().fromJson(data, SearchCompanyBean.class);
                mAdapterSearchResult.setDatas(mSearchCompanyBean);


            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * ButterKnife wires this method to the back icon through SearchResultActivity$$ViewBinder.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    public void request(String url) {
        // The client here comes from its own newInstance call rather than from the okHttpUtils
        // field.
        OkHttpUtils okHttpUtils = OkHttpUtils.newInstance(mContext);
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String data) {

                Log.d("main", "申请加入企业:" + data);
                ApplicationContentBean mApplicationContentBean = new Gson().fromJson(data, ApplicationContentBean.class);
                // On success the dialog only dismisses itself, so the activity stays open and the
                // user can apply to another result. A rejected application gets no dialog, only
                // the toast below.
                if (mApplicationContentBean.isSuccess()) {
                    TextDialog.Builder textBuilder = new TextDialog.Builder(SearchResultActivity.this);
                    textBuilder.setMessage(mApplicationContentBean.getMsg());
                    textBuilder.setPositiveButton("知道了", new TextDialog.CustomOnClickListener() {
                        @Override
                        public void onClick(TextDialog view, String message) {
                            view.dismiss();
                        }
                    });
                    textBuilder.create().show();
                }
                // This runs for both outcomes, so the server message is always toasted.
                ToastUtils.showShortToast(mContext, mApplicationContentBean.getMsg());
            }
        });

    }

}
