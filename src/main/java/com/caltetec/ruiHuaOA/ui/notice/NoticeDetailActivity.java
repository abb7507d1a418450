/*
 * Shows one notice, fetched by the "id" extra of the launching intent. initData fills in the
 * header and picks the layout: when the "state" extra is "1" it uses a WebView for HTML content,
 * otherwise a text layout. execute then requests the notice, fills the title, date, read and
 * unread counts and the publisher, and renders the body in whichever view was chosen. A
 * comma-separated file list becomes an image list, and tapping an image opens ImageActivity at
 * that position. When the stored "isgly" preference is "1", the right header text reads "关闭" and
 * its tap sends a delete request.
 */
package com.caltetec.ruiHuaOA.ui.notice;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.NoticeDetailBean;
import com.caltetec.ruiHuaOA.ui.main.ImageActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyLinearLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NoticeDetailActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tv_title_notice_detail)
    TextView mTvTitleNoticeDetail;
    @Bind(R.id.tv_date_notice_detail)
    TextView mTvDateNoticeDetail;
    @Bind(R.id.tv_faburen)
    TextView mTvFaburen;
    @Bind(R.id.tv_notice_content)
    TextView mTvNoticeContent;
    @Bind(R.id.tv_not_read_num)
    TextView mTvNotReadNum;
    @Bind(R.id.tv_read_num)
    TextView mTvReadNum;
    @Bind(R.id.recy_iv)
    RecyclerView mRecyclerView;
    /**
     * Created in initView and filled in execute with the split file entries, so it shows one image
     * per entry.
     */
    private ImageAdapter adapter;

    /**
     * Read in initData and placed in the request path as a ";JSESSIONID=" segment for both the
     * fetch and the delete request.
     */
    String mJsessionid;
    @Bind(R.id.ll_content)
    LinearLayout mLlContent;
    @Bind(R.id.web_view)
    WebView webView;

    /**
     * The image list passed to ImageActivity. It is cleared before each refill, so a repeated load
     * does not pile up duplicates.
     */
    private List<String> imgs2 = new ArrayList<>();
    @Override
    protected void initData() {
        // This single instance serves execute and deletenotice, and onDestroy calls cannclehttp on
        // it.
        okHttpUtils = OkHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("公告详情");
        showLoading(true);
        // SPUtils returns "" when the key is absent, so equals never sees null here.
        if(SPUtils.get(NoticeDetailActivity.this,"isgly","").equals("1")){
            mTvHeadRight.setText("关闭");
        }
        // The extra is tested for null before equals because it may be absent. execute repeats the
        // same test to decide how to render. Only the else branch shows mLlContent; the "1" branch
        // leaves it as the layout sets it.
        if(getIntent().getStringExtra("state")!=null&&getIntent().getStringExtra("state").equals("1")){
            webView.setVisibility(View.VISIBLE);
        }else{
            mLlContent.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
        // Reads the "user" preferences file directly and falls back to "" when no session is
        // stored.
        mJsessionid = getSharedPreferences("user", MODE_PRIVATE).getString("JSESSIONID", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields after the superclass teardown.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        adapter = new ImageAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // The listener is attached whatever the "isgly" value is; only the label text depends on
        // it.
        mTvHeadRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletenotice();
            }
        });
        // Sends the full image list, the tapped index and the tapped view's screen bounds. For
        // example, a thumbnail at x 40, y 600 that is 200 by 200 puts locationX 40, locationY 600,
        // width 200 and height 200 in the intent.
        adapter.setImageClickListener(new ImageAdapter.ImageClickListener() {
            @Override
            public void imageClick(int pos, View view) {
                Intent intent=new Intent(NoticeDetailActivity.this, ImageActivity.class);
                // The cast selects the Serializable overload of putExtra. It holds because imgs2
                // is created as an ArrayList.
                intent.putExtra("images",(ArrayList<String>)imgs2);
                intent.putExtra("position",pos);
                //获取在当前屏幕的绝对位置
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                intent.putExtra("locationX", location[0]);
                intent.putExtra("locationY", location[1]);

                intent.putExtra("width", view.getWidth());
                intent.putExtra("height", view.getHeight());
                startActivity(intent);
                // 不使用切换动画
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Sends a GET with the intent's id. On success it shows a toast and finishes the screen; on
     * failure it only shows a toast.
     */
    public void deletenotice(){
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "notify/notify/deleteNotifyById;JSESSIONID=" + mJsessionid
                + "?notifyId=" + getIntent().getStringExtra("id"), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(NoticeDetailActivity.this, "关闭失败，请检查网络连接");
            }

            @Override
            public void onSucces(Call call, String response) {
                ToastUtils.showShortToast(NoticeDetailActivity.this,"关闭成功");
                finish();
            }
        });
    }

    @Override
    protected void execute() {
        // Requests the notice with the same id and session segment that deletenotice uses.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "notify/notify/getNotifyById;JSESSIONID=" + mJsessionid
                + "?notifyId=" + getIntent().getStringExtra("id"), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(NoticeDetailActivity.this, "加载失败，请检查网络连接");
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // The loading indicator is hidden inside this check, so it is turned off only when
                // a non-null response arrives.
                if (response != null) {
                    showLoading(false);
                    // The result is stored in a field and then read through the
                    // getBody().getData() chain for every displayed value.
                    mNoticeDetailBean = new Gson().fromJson(response, NoticeDetailBean.class);
                    mTvTitleNoticeDetail.setText(mNoticeDetailBean.getBody().getData().getTitle());
                    mTvDateNoticeDetail.setText(mNoticeDetailBean.getBody().getData().getCreateDate());
                    // The count is joined to a suffix, so a readNum of 12 shows as "12人已读".
                    mTvReadNum.setText(mNoticeDetailBean.getBody().getData().getReadNum() + "人已读");
                    mTvNotReadNum.setText(mNoticeDetailBean.getBody().getData().getUnReadNum() + "人未读");
                    mTvFaburen.setText("发布人："+mNoticeDetailBean.getBody().getData().getUserName());
                    if (getIntent().getStringExtra("state")!=null&&getIntent().getStringExtra("state").equals("1")){
                        WebChromeClient webChromeClient = new WebChromeClient();
                        WebViewClient webViewClient = new WebViewClient();
                        webView.getSettings().setJavaScriptEnabled(true);//网页js可用
                        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        webView.setWebChromeClient(webChromeClient);
                        webView.setWebViewClient(webViewClient);
                        webView.getSettings().setDefaultTextEncodingName("UTF-8");//编码格式定义为UTF-8
                        webView.getSettings().setBlockNetworkImage(false);//允许加载网络图片

                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                        }
                        // A null base URL means relative links in the HTML have no server to
                        // resolve against. This branch reads getContents, while the text branch
                        // below reads getContent.
                        webView.loadDataWithBaseURL(null, mNoticeDetailBean.getBody().getData().getContents(), "text/html", "UTF-8", null);
                        // The "[,]" pattern matches a single comma. For example, "a.jpg,b.jpg"
                        // splits into two entries, which become positions 0 and 1 in both the
                        // adapter and imgs2. String.split drops trailing empty entries, so
                        // "a.jpg," gives one entry.
                        if (mNoticeDetailBean.getBody().getData().getFiles() != null&&!mNoticeDetailBean.getBody().getData().getFiles().equals("")) {
                            String[] split = mNoticeDetailBean.getBody().getData().getFiles().split("[,]");
                            imgs2.clear();
                            for (int i=0;i<split.length;i++){
                                imgs2.add(split[i]);
                            }
                            // The adapter gets the array and ImageActivity gets imgs2. Both hold
                            // the same entries in the same order, so a tapped position indexes the
                            // same image in each.
                            adapter.setDatas(split);
                        }
                    }else{
                        mTvNoticeContent.setText(mNoticeDetailBean.getBody().getData().getContent());
                        if (mNoticeDetailBean.getBody().getData().getFiles() != null&&!mNoticeDetailBean.getBody().getData().getFiles().equals("")) {
                            String[] split = mNoticeDetailBean.getBody().getData().getFiles().split("[,]");
                            Log.i("tag", "onSucces: " + split.length);
                            imgs2.clear();
                            for (int i=0;i<split.length;i++){
                                imgs2.add(split[i]);
                            }
                            adapter.setDatas(split);
                        }
                    }

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }


    private NoticeDetailBean mNoticeDetailBean;
    private OkHttpUtils okHttpUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the ViewBinder, which fills every @Bind field and wires the @OnClick method below.
        ButterKnife.bind(this);
    }

    /**
     * The binder wires this to iv_back through its debouncing listener.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
