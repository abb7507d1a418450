/*
 * Shows the user's pending items as a pull-to-refresh list, fetched from the server ten rows a
 * page. initData reads the stored session ID and creates the HTTP helper. initView builds the
 * adapter and schedules an automatic refresh. A pull or refresh resets pageNo to 1, and load-more
 * increments it; both call getBacklogList. On reply, getBacklogList replaces or extends
 * backlogList and passes it to the adapter. pageNo, listBean and backlogList are shared by the
 * refresh, load-more and response callbacks. A tap on a row opens the screen matching the row's
 * type string, passing the row's IDs as extras.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.BacklogListBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//我的待办

public class BacklogActivity extends BaseActivity implements BacklogListAdopter.OnItemClickListener {

    @Bind(R.id.act_business_manage_view_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.act_business_manage_rv)
    RecyclerView mBacklogListRecyclerView;

    /**
     * Runs the delayed refresh and load-more tasks on the main thread; its pending tasks are
     * removed in onDestroy.
     */
    Handler handler = new Handler();//消息循环机制

    /**
     * One-based page number sent as pageNo. A refresh sets it to 1 and load-more adds 1. A failed
     * or empty later page steps it back.
     */
    private int pageNo;//页数
    public BacklogListAdopter backlogListAdopter;//自定义布局
    private RecyclerAdapterWithHF mAdapter;//含有头部或尾部的Adapter
    /**
     * Stays null until the first reply carrying a list arrives. Its being non-null is what sends
     * later replies down the page-1-replace or append branch.
     */
    private BacklogListBean listBean;//我的待办实体类
    /**
     * The rows the adapter shows. On page 1 it is replaced by the reply's list, on later pages it
     * is extended. It is used by position in onItemClick.
     */
    private List<BacklogListBean.BodyBean.DataBean> backlogList = new ArrayList<>();//列表数据

    private String mJsessionid;//jsessionid
    private String mUserId;//user_id
    private OkHttpUtils okHttpUtils;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Both values come from stored preferences with an empty-string default. The session ID is
        // later written into each request URL.
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        okHttpUtils = OkHttpUtils.newInstance(this);//联网

        initptr();//刷新控件
    }

    private void initptr() {
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The page-1 fetch starts 1500 ms after the pull begins, so the refresh header
                // stays visible meanwhile.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;//刷新为第一页
                        getBacklogList();
                    }
                }, 1500);
            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from another screen (for example a detail screen) reloads page 1 through the
        // refresh handler.
        ptrClassicFrameLayout.autoRefresh();//返回页面时刷新
    }

    /**
     * 分页获取待办列表
     */
    private void getBacklogList() {
        // The session ID is put into the path as ";JSESSIONID=…" before the query. For pageNo 2
        // the URL ends in "?pageNo=2&pageSize=10".
        String url = BaseUrl.BASE_URL + "business/businessTodoList" + ";JSESSIONID=" + mJsessionid + "?pageNo=" + pageNo + "&pageSize=10";

        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed later page is rolled back so the next load-more asks for it again. For
                // example, pageNo 3 becomes 2, and the next ++pageNo gives 3. Page 1 is never
                // decremented below 1.
                if (pageNo > 1) {
                    --pageNo;
                }
                refreshcomplete();
            }

            @Override
            public void onSucces(Call call, String response) {
                BacklogListBean page;
                try {
                    page = new Gson().fromJson(response, BacklogListBean.class);
                } catch (JsonSyntaxException e) {
                    page = null;
                }
                // A reply without a list (not JSON, or a failure such as an expired session) counts
                // as a failed request.
                if (page == null || page.getBody() == null || page.getBody().getData() == null) {
                    // Reuses the failure path with a null exception, so the pageNo rollback and
                    // the end of the refresh animation happen the same way.
                    onFailure(call, null);
                    return;
                }
                // This branch is taken only after a first list has been received. Before that, the
                // else branch below stores the reply as listBean.
                if (listBean != null && backlogList != null) {
                    // An empty page marks the list as ended. On page 1 it empties the list; on
                    // later pages it undoes the increment. For example, pageNo 4 empty returns it
                    // to 3.
                    if (page.getBody().getData().size() == 0) {//数据为空的情况
                        try {
                            ptrClassicFrameLayout.setNoMoreData();
                        } catch (Exception e) {

                        }
                        if (pageNo == 1) {
                            backlogList.clear();
                        } else {
                            --pageNo;
                        }
                    } else {
                        if (pageNo == 1) {
                            // The list reference is swapped rather than cleared and refilled.
                            // setUpdate below hands the new list to the adapter.
                            backlogList = page.getBody().getData();
                            Log.i("yu", "数据刷新获取第一页..........");
                        } else {
                            // Appends the later page's rows after those already shown, so
                            // positions of earlier rows do not change.
                            backlogList.addAll(page.getBody().getData());
                        }

                    }
                } else {
                    // First reply with a list: its rows become the list regardless of pageNo, and
                    // an empty first reply shows a "no data" toast.
                    listBean = page;
                    backlogList = listBean.getBody().getData();
                    if (backlogList.size() == 0) {//数据为空的情况
                        ToastUtils.showShortToast(BacklogActivity.this, "暂无数据");
                        try {
                            ptrClassicFrameLayout.setNoMoreData();
                        } catch (Exception e) {

                        }
                    }
                }

                // Runs for every branch that returned a list, passing the possibly new list
                // reference so the adapter and onItemClick read the same rows.
                backlogListAdopter.setUpdate(backlogList);//更新界面
                try {
                    ptrClassicFrameLayout.refreshComplete();
                    // Load-more stays on only while the page had rows, so the end is not asked for again.
                    ptrClassicFrameLayout.setLoadMoreEnable(page.getBody().getData().size() > 0);
                } catch (Exception e) {

                }
            }
        });
    }

    //去除刷新状态
    public void refreshcomplete() {
        try {
            // Exceptions from the refresh view are swallowed here, as in the other calls on
            // ptrClassicFrameLayout in this class.
            ptrClassicFrameLayout.refreshComplete();
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        mTvHeadTitle.setText("待办");//标题
        mIvBack.setImageResource(R.drawable.iv_back);//返回键图标
        mTvHeadRight.setBackgroundResource(R.drawable.search_add);//设置右面的图片

        mBacklogListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBacklogListRecyclerView.setHasFixedSize(true);//设置固定size
        // The adapter starts with the same, still empty list object. Later replies reach it
        // through setUpdate.
        backlogListAdopter = new BacklogListAdopter(this, backlogList);
        backlogListAdopter.setItemClickListener(this);
        mAdapter = new RecyclerAdapterWithHF(backlogListAdopter);
        mBacklogListRecyclerView.setAdapter(mAdapter);
        // Starts the first load 150 ms after setup by triggering the refresh handler, which sets
        // pageNo to 1.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("more", "loadMore: 已完成 加载更多");
                        // Moves to the next page before fetching; getBacklogList undoes this if
                        // the page fails or comes back empty.
                        ++pageNo;
                        getBacklogList();
                        // Called right after the request is issued, before its reply arrives.
                        ptrClassicFrameLayout.loadMoreComplete(true);
                    }
                }, 1000);
            }
        });
    }

    @Override
    protected void execute() {
        initptr();
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                startActivity(new Intent(this, BacklogSearchActivity.class));//搜索
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending refresh or load-more task, so none runs getBacklogList after the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Cancels requests through the helper created in initData.
        okHttpUtils.cannclehttp();
    }

    @Override
    public int getLayoutId() {//返回布局页
        return R.layout.activity_backlog;
    }


    @Override
    public void onItemClick(View view, int position) {//根据不同的type条转到不同的流程  43作废 44 变更
        // Rows with a null or empty type do nothing on tap.
        if (!TextUtils.isEmpty(backlogList.get(position).getType())) {//判断type是否为空
            Intent intent = new Intent();
            // Each extra except id is sent as a string built with "" + value, so a numeric
            // appAudit of 1 arrives as "1".
            intent.putExtra("id", backlogList.get(position).getId());
            intent.putExtra("appAudit", "" + backlogList.get(position).getAppAudit());
            intent.putExtra("notifyId", "" + backlogList.get(position).getNotifyId());
            intent.putExtra("type", "" + backlogList.get(position).getType());
            intent.putExtra("appShow", "" + backlogList.get(position).getAppShow());
            // Type strings are matched exactly. Each listed code opens its own detail activity
            // with the same extras.
            switch (backlogList.get(position).getType()) {
                case "16"://合同申请
                    intent.setClass(this, ContractApplyforActivity.class);
                    startActivity(intent);
                    break;
                case "44"://合同变更
                    intent.setClass(this, ContractAlterationActivity.class);
                    startActivity(intent);
                    break;
                case "43"://合同作废
                    intent.setClass(this, ContractInvalidActivity.class);
                    startActivity(intent);
                    break;
                case "39"://立项申请
                    intent.setClass(this, ProjectRegisterActivity.class);
                    startActivity(intent);
                    break;
                case "41"://立项变更
                    intent.setClass(this, ProjectAlterationActivity.class);
                    startActivity(intent);
                    break;
                case "45"://报告复审
                    intent.setClass(this, ReportReexamineActivity.class);
                    startActivity(intent);
                    break;
                case "46"://报告变更
                    intent.setClass(this, ReportAlterationActivity.class);
                    startActivity(intent);
                    break;
                case "21"://开票申报
                    intent.setClass(this, InvoiceApplyforActivity.class);
                    startActivity(intent);
                    break;
                case "40"://退款申报
                    intent.setClass(this, RefundApplyforActivity.class);
                    startActivity(intent);
                    break;
                case "53"://收款确认调整
                    intent.setClass(this, IncomeAdjustActivity.class);
                    startActivity(intent);
                    break;
                case "52"://收款确认
                    intent.setClass(this, IncomeSettlementActivity.class);
                    startActivity(intent);
                    break;
                case "13":
                    intent.setClass(this, ReimbureseApplyforActivity.class);//费用报销
                    startActivity(intent);
                    break;
                case "55"://收文
                    intent.setClass(this, InMessageApplyforActivity.class);
                    startActivity(intent);
                    break;
                case "62"://发文
                    intent.setClass(this, SendMessageActivity.class);
                    startActivity(intent);
                    break;
                case "56"://用印申请
                    intent.setClass(this, AdministrationStampActivity.class);
                    startActivity(intent);
                    break;
                case "":
                    //不处理
                    break;
                case "50":
                    intent.setClass(this, BidApplyforActivity.class);//招投标
                    startActivity(intent);
                    break;
                // Any other type shows a "no permission, use the PC" toast. It then calls
                // readBusiness with the row's notifyId, and ignores both the reply and any
                // failure.
                default:
                    ToastUtils.showShortToast(this, "无操作权限请在PC端操作");
                    String url = BaseUrl.BASE_URL + "business/readBusiness" + ";JSESSIONID=" + mJsessionid + "?notifyId=" + backlogList.get(position).getNotifyId();
                    okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onSucces(Call call, String response) {

                        }
                    });
                    break;
            }
        }
    }

}
