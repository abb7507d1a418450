/*
 * Searches historic business items by type and title and shows them ten per page. initView sets up
 * the inputs and a spinner holding a single all entry; execute starts fetching the types and runs
 * the first search. search snapshots the keyword and type, then loads page 1. Scrolling to the end
 * asks for the next page, and onRestart reloads page 1 with the same filters. Responses land in
 * resultList, the list the adapter was built on, and a request sequence number drops answers to
 * superseded requests. Tapping a row opens the detail screen registered for its type.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.BacklogDictBean;
import com.caltetec.ruiHuaOA.bean.BacklogListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//待办搜索: 按业务类型(business/dictShow)和标题查询历史待办(business/businessHistoric), 结果行与待办列表一样打开详情页
public class BacklogSearchActivity extends BaseActivity implements BacklogListAdopter.OnItemClickListener {

    /**
     * Types not in this map do not open a screen: the tap shows a toast and only calls
     * readBusiness, whose answer is ignored.
     */
    private static final Map<String, Class<?>> SCREENS = new HashMap<>();//type -> 详情页, 同BacklogActivity

    static {
        SCREENS.put("16", ContractApplyforActivity.class);
        SCREENS.put("44", ContractAlterationActivity.class);
        SCREENS.put("43", ContractInvalidActivity.class);
        SCREENS.put("39", ProjectRegisterActivity.class);
        SCREENS.put("41", ProjectAlterationActivity.class);
        SCREENS.put("45", ReportReexamineActivity.class);
        SCREENS.put("46", ReportAlterationActivity.class);
        SCREENS.put("21", InvoiceApplyforActivity.class);
        SCREENS.put("40", RefundApplyforActivity.class);
        SCREENS.put("53", IncomeAdjustActivity.class);
        SCREENS.put("52", IncomeSettlementActivity.class);
        SCREENS.put("13", ReimbureseApplyforActivity.class);
        SCREENS.put("55", InMessageApplyforActivity.class);
        SCREENS.put("62", SendMessageActivity.class);
        SCREENS.put("56", AdministrationStampActivity.class);
        SCREENS.put("50", BidApplyforActivity.class);
    }

    private Spinner mSpType;//业务类型
    private EditText mEtKeyword;//标题关键字
    private BacklogListAdopter adopter;
    private List<BacklogListBean.BodyBean.DataBean> resultList = new ArrayList<>();
    private List<String> typeValues = new ArrayList<>();//与下拉项同序, 第0项""为全部
    private String mJsessionid;
    private OkHttpUtils okHttpUtils;
    private int pageNo;
    private int requestSeq;//最新一次分页请求的序号, 旧请求的返回结果丢弃
    private boolean loading, noMore;
    private String keyword = "", typeValue = "";//当前查询条件, 翻页时沿用

    @Override
    public int getLayoutId() {
        return R.layout.activity_backlog_search;
    }

    @Override
    protected void initData() {
        // The session id is appended to every request path below.
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        okHttpUtils = OkHttpUtils.newInstance(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_head_title)).setText("搜索");
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setImageResource(R.drawable.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSpType = (Spinner) findViewById(R.id.act_backlog_search_type);
        mEtKeyword = (EditText) findViewById(R.id.act_backlog_search_keyword);
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on any editor action, including a hardware Enter key event; returning true
                // consumes it.
                search();
                return true;
            }
        });
        findViewById(R.id.act_backlog_search_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.act_backlog_search_rv);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adopter = new BacklogListAdopter(this, resultList);
        adopter.setItemClickListener(this);
        recyclerView.setAdapter(adopter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // 滑到最后一行时加载下一页
                if (dy > 0 && manager.findLastVisibleItemPosition() >= resultList.size() - 1) {
                    // Fires on every downward scroll step near the end; loadPage's loading and
                    // noMore checks stop repeat requests. With an empty list the size check is -1,
                    // so any downward scroll passes it.
                    loadPage(pageNo + 1);
                }
            }
        });
        // Index 0 of typeValues pairs with the 全部 label and sends an empty type.
        typeValues.add("");
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        mSpType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels));
    }

    @Override
    protected void execute() {
        getTypes();
        // getTypes only starts its request and search does not wait, so the first search normally
        // runs before the server types reach the spinner.
        search();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Page 1 skips the loading and noMore checks, so this refresh always runs, using the last
        // searched keyword and type.
        loadPage(1);//从详情页返回时刷新
    }

    /**
     * 业务类型下拉项
     */
    private void getTypes() {
        // On failure or bad JSON the spinner keeps only 全部.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + BaseUrl.backlog.dictShow + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String response) {
                BacklogDictBean dict;
                try {
                    dict = new Gson().fromJson(response, BacklogDictBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (dict == null || dict.getBody() == null || dict.getBody().getData() == null) return;
                List<String> labels = new ArrayList<>();
                labels.add("全部");
                // Drops earlier server values but keeps the empty first entry, so index i of
                // typeValues still matches label i: labels [全部, A, B] pair with values ["", value
                // of A, value of B].
                typeValues.subList(1, typeValues.size()).clear();
                for (BacklogDictBean.BodyBean.DataBean d : dict.getBody().getData()) {
                    labels.add(d.getLabel());
                    typeValues.add(d.getValue());
                }
                mSpType.setAdapter(new ArrayAdapter<>(BacklogSearchActivity.this, android.R.layout.simple_spinner_item, labels));
            }
        });
    }

    private void search() {
        hintKb();
        keyword = mEtKeyword.getText().toString().trim();
        // Math.max maps INVALID_POSITION (-1), returned when nothing is selected, to the 全部 entry.
        typeValue = typeValues.get(Math.max(0, mSpType.getSelectedItemPosition()));
        // Later pages reuse keyword and typeValue, so editing the inputs without searching does
        // not change paging.
        loadPage(1);
    }

    /**
     * 第1页替换结果, 之后的页追加; 空页表示没有更多
     */
    private void loadPage(final int page) {
        // Page 1 always proceeds, for a new search or a refresh. Later pages are skipped while a
        // request is in flight or after an empty page.
        if (page > 1 && (loading || noMore)) return;
        loading = true;
        // Example: page 3 goes out as seq 7, then the user searches and page 1 goes out as seq 8.
        // When seq 7 answers it no longer equals requestSeq and is dropped, and loading stays true
        // until seq 8 answers.
        final int seq = ++requestSeq;
        // Uri.encode escapes Chinese text and reserved characters; empty filters are sent as
        // title= and type=.
        String url = BaseUrl.BASE_URL + BaseUrl.backlog.businessHistoric + mJsessionid + "?pageNo=" + page + "&pageSize=10"
                + "&title=" + Uri.encode(keyword) + "&type=" + Uri.encode(typeValue);
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (seq != requestSeq) return;
                // A failure shows nothing and leaves pageNo unchanged, so the next scroll to the
                // end retries the same page.
                loading = false;
            }

            @Override
            public void onSucces(Call call, String response) {
                if (seq != requestSeq) return;
                loading = false;
                BacklogListBean bean;
                try {
                    bean = new Gson().fromJson(response, BacklogListBean.class);
                } catch (JsonSyntaxException e) {
                    bean = null;
                }
                List<BacklogListBean.BodyBean.DataBean> data = bean == null || bean.getBody() == null ? null : bean.getBody().getData();
                // Bad JSON, a missing body or missing data all count as an empty page, which on
                // page 1 clears the results and sets noMore.
                if (data == null) data = new ArrayList<>();
                if (page == 1) {
                    resultList.clear();
                    if (data.isEmpty()) ToastUtils.showShortToast(BacklogSearchActivity.this, "暂无数据");
                }
                resultList.addAll(data);
                // pageNo only moves on success, and noMore is recomputed from every answer, so a
                // page 1 refresh with results clears it.
                pageNo = page;
                noMore = data.isEmpty();
                adopter.setUpdate(resultList);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row position indexes resultList directly, the same list the adapter shows.
        BacklogListBean.BodyBean.DataBean item = resultList.get(position);
        if (TextUtils.isEmpty(item.getType())) return;
        Class<?> screen = SCREENS.get(item.getType());
        if (screen == null) {
            ToastUtils.showShortToast(this, "无操作权限请在PC端操作");
            okHttpUtils.getAsyncData(BaseUrl.BASE_URL + BaseUrl.backlog.readBusiness + mJsessionid + "?notifyId=" + item.getNotifyId(), new OkHttpUtils.OnReusltListener() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onSucces(Call call, String response) {
                }
            });
            return;
        }
        // Every extra except id is built by string concatenation, so a null field arrives as the
        // text null.
        startActivity(new Intent(this, screen).putExtra("id", item.getId())
                .putExtra("appAudit", "" + item.getAppAudit())
                .putExtra("notifyId", "" + item.getNotifyId())
                .putExtra("type", "" + item.getType())
                .putExtra("appShow", "" + item.getAppShow()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        okHttpUtils.cannclehttp();
    }
}
