/*
 * Edits a set of per-module on/off settings, shown as a four-column grid of checkable items with a
 * select-all checkbox. getmodule loads the server's current statuses into the select map and the
 * int status fields, where 0 means checked and 1 unchecked. It then passes the map, names and
 * icons to the adapter. Item changes arrive through setCheckBoxListener, and the select-all box
 * rewrites every status; both also keep the box in step with the fields. The header's right text
 * sends all statuses in one request and, on success, sets a result and closes the screen.
 */
package com.caltetec.ruiHuaOA.ui.main.workfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.bean.SelectBean;
import com.caltetec.ruiHuaOA.bean.WorkModleBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers itself with the adapter in initData, so item toggles call setCheckBoxListener with the
 * item position.
 */
public class WorkSettingActivity extends BaseActivity implements Adapter_worksetting.checkboxlistener {

    @Bind(R.id.recy_worksetting)
    RecyclerView mRecyclerView;
    @Bind(R.id.checkbox_work)
    CheckBox mCheckboxWork;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    private OkHttpUtils okHttpUtils;


    /**
     * Position-to-checked map shared with the adapter. Keys 0 to 6 follow the order of name and
     * icon; for example, key 4 is the item whose status lives in sp.
     */
    private Map<Integer, Boolean> select = new HashMap<>();
    private Map<Integer, Boolean> selectALL = new HashMap<>();
    private List<Integer> icon = new ArrayList<>();
    private List<String> name = new ArrayList<>();
    Adapter_worksetting mAdapter_worksetting;
    SelectBean mSelectBean;
    /**
     * Result of the all-checked scan in getmodule, which is then copied into the select-all box.
     */
    private boolean all;
    private String mNum;


    private WorkModleBean mWorkModleBean;
    /**
     * Per-module status codes sent to the server: 0 when the item is checked, 1 when not. Each
     * maps to one key: notice 0, kaoqin 1, report 2, richeng 3, sp 4, outsign 5, manage 6.
     */
    private int notice = 0;
    private int kaoqin = 0;
    private int report = 0;
    private int richeng = 0;
    private int sp = 0;
    private int outsign = 0;
    private int manage = 0;
    /**
     * Sent as businessStatus, but it has no map key and stays at 0 in this class.
     */
    private int backlog = 0;

    @Override
    protected void initData() {

        okHttpUtils = OkHttpUtils.newInstance(this);
        // When the "isgly" preference is "1", a seventh module is added. Any other stored value,
        // including the default empty string, gives six. The same check recurs wherever the item
        // count matters.
        if (SPUtils.get(this, "isgly", "").equals("1")) {
            icon.add(R.drawable.icon_tongzhi);
            name.add("公告");
            icon.add(R.drawable.icon_kaiqing);
            name.add("考勤打卡");
            icon.add(R.drawable.icon_gongzuo);
            name.add("工作报告");
            icon.add(R.drawable.icon_richeng);
            name.add("我的日程");
            icon.add(R.drawable.icon_shenpi);
            name.add("审批");
            icon.add(R.drawable.icon_waiqing);
            name.add("外勤签到");
            // The name is added before its icon here, but both lists still end with seven entries
            // in matching order.
            name.add("管理日历");
            icon.add(R.drawable.icon_rili);
        } else {
            icon.add(R.drawable.icon_tongzhi);
            name.add("公告");
            icon.add(R.drawable.icon_kaiqing);
            name.add("考勤打卡");
            icon.add(R.drawable.icon_gongzuo);
            name.add("工作报告");
            icon.add(R.drawable.icon_richeng);
            name.add("我的日程");
            icon.add(R.drawable.icon_shenpi);
            name.add("审批");
            icon.add(R.drawable.icon_waiqing);
            name.add("外勤签到");
        }

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The screen width comes from the default display and is handed to the adapter along with
        // "0". The adapter gets no map or module lists until getmodule succeeds.
        mAdapter_worksetting = new Adapter_worksetting(this, "0", wm.getDefaultDisplay().getWidth());
        mSelectBean = new SelectBean();
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("工作界面设置");
        mTvHeadRight.setText("完成");

        mNum = getIntent().getStringExtra("num");


        // Four items per row, separated by 1-unit dividers in light grey.
        mRecyclerView.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new GridDividerItemDecoration(1, Color.parseColor("#e6e6e6")));
        mRecyclerView.setAdapter(mAdapter_worksetting);
        mAdapter_worksetting.setCheckboxlistener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mCheckboxWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is rebuilt from scratch, so after a click it holds exactly the keys for
                // the current item count.
                select.clear();
                // isChecked already reflects the new state when the click listener runs, so
                // checked here means select all.
                if (mCheckboxWork.isChecked()) {
                    if (SPUtils.get(WorkSettingActivity.this, "isgly", "").equals("1")) {
                        // Admin case: keys 0 to 6 all become true and every status becomes 0.
                        for (int i = 0; i < 7; i++) {
                            select.put(i, true);
                        }
                        notice = 0;
                        kaoqin = 0;
                        report = 0;
                        richeng = 0;
                        sp = 0;
                        outsign = 0;
                        manage = 0;
                    } else {
                        for (int i = 0; i < 6; i++) {
                            select.put(i, true);
                        }
                        notice = 0;
                        kaoqin = 0;
                        report = 0;
                        richeng = 0;
                        sp = 0;
                        outsign = 0;
                        // Non-admins have no seventh item, so manage is set to 1 while keys 0 to 5
                        // become true.
                        manage = 1;

                    }

                } else {
                    // Unchecking sets every status, manage included, to 1 for both roles; only the
                    // number of false keys (7 or 6) differs.
                    if (SPUtils.get(WorkSettingActivity.this, "isgly", "").equals("1")) {
                        for (int i = 0; i < 7; i++) {
                            select.put(i, false);
                        }
                        notice = 1;
                        kaoqin = 1;
                        report = 1;
                        richeng = 1;
                        sp = 1;
                        outsign = 1;
                        manage = 1;
                    } else {
                        notice = 1;
                        kaoqin = 1;
                        report = 1;
                        richeng = 1;
                        sp = 1;
                        outsign = 1;
                        manage = 1;
                        for (int i = 0; i < 6; i++) {
                            select.put(i, false);
                        }
                    }
                }
                // Pushes the rewritten map to the adapter so every item shows the new state.
                mAdapter_worksetting.setSelectmap(select);
            }
        });
    }

    @Override
    protected void execute() {
        getmodule();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void getmodule() {
        // The session id goes in as a ";JSESSIONID=" path parameter, and the reply arrives through
        // the listener below.
        OkHttpUtils.newInstance(this).getAsyncData(BaseUrl.BASE_URL + "app/show/getAppShow;JSESSIONID=" + SPUtils.get(this, "JSESSIONID", "")
                , new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(WorkSettingActivity.this, "加载失败，请检查网络");
                    }

                    @Override
                    public void onSucces(Call call, String result) {
                        // The reply is parsed with Gson into WorkModleBean; no state changes
                        // unless isSuccess is true.
                        mWorkModleBean = new Gson().fromJson(result, WorkModleBean.class);
                        if (mWorkModleBean.isSuccess()) {
                            select.clear();
                            WorkModleBean.BodyBean.DataBean data = mWorkModleBean.getBody().getData();
                            // A server value of "0" means checked, giving key true and status 0.
                            // Any other value, or null, gives false and 1. Keys 1 to 6 below
                            // follow the same rule; for example, getAuditStatus "0" gives key 4
                            // true and sp 0.
                            if (data.getNotifyStatus() != null && data.getNotifyStatus().equals("0")) {
                                select.put(0, true);
                                notice = 0;
                            } else {
                                notice = 1;
                                select.put(0, false);
                            }
                            if (data.getCompanyRuleStatus() != null && data.getCompanyRuleStatus().equals("0")) {
                                select.put(1, true);
                                kaoqin = 0;
                            } else {
                                kaoqin = 1;
                                select.put(1, false);
                            }
                            if (data.getReportStatus() != null && data.getReportStatus().equals("0")) {
                                select.put(2, true);
                                report = 0;
                            } else {
                                select.put(2, false);
                                report = 1;
                            }
                            if (data.getCalendarStatus() != null && data.getCalendarStatus().equals("0")) {
                                select.put(3, true);
                                richeng = 0;
                            } else {
                                richeng = 1;
                                select.put(3, false);
                            }
                            if (data.getAuditStatus() != null && data.getAuditStatus().equals("0")) {
                                select.put(4, true);
                                sp = 0;
                            } else {
                                select.put(4, false);
                                sp = 1;
                            }
                            if (data.getSignInStatus() != null && data.getSignInStatus().equals("0")) {
                                select.put(5, true);
                                outsign = 0;
                            } else {
                                select.put(5, false);
                                outsign = 1;
                            }
                            if (data.getManageCalendarStatus() != null && data.getManageCalendarStatus().equals("0")) {
                                select.put(6, true);
                                manage = 0;
                            } else {
                                select.put(6, false);
                                manage = 1;
                            }


                            // select always holds seven keys at this point, so admins scan keys 0
                            // to 6 and others scan keys 0 to 5. Each true key sets all to true,
                            // and the first false key sets it to false and stops the scan. For
                            // example, keys 0 to 5 true and key 6 false gives false for an admin
                            // but true for others.
                            if (SPUtils.get(WorkSettingActivity.this, "isgly", "").equals("1")) {
                                for (int i = 0; i < select.size(); i++) {
                                    if (select.get(i)) {
                                        all = true;
                                    } else {
                                        all = false;
                                        break;
                                    }
                                }
                            } else {
                                // Non-admins don't have the last module, so it is left out of the check
                                for (int i = 0; i < select.size() - 1; i++) {
                                    if (select.get(i)) {
                                        all = true;
                                    } else {
                                        all = false;
                                        break;
                                    }
                                }

                            }


                            // setChecked does not fire the click listener set in initView, so the
                            // map and status fields are not rewritten here.
                            mCheckboxWork.setChecked(all);
                            mAdapter_worksetting.setSelectmap(select);
                            // Names and icons reach the adapter only here, after a successful
                            // load.
                            mAdapter_worksetting.setModles(name, icon);

                        }

                    }
                });

    }


    /**
     * Both ids are also wired in the view binder, whose listeners call this method.
     */
    @OnClick({R.id.tv_head_right, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_head_right:
                // The ints are appended as separate digits, so with every item checked except the
                // manage item the log reads "onClick: 0000001".
                Log.i("checkresult", "onClick: " + notice + kaoqin + report + richeng + sp + outsign + manage);
                commitSelect();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    public void commitSelect() {
        // Each status becomes a query parameter named after its server field: sp becomes
        // auditStatus, notice notifyStatus, kaoqin companyRuleStatus, and so on. Every value is 0
        // or 1.
        OkHttpUtils.newInstance(this).getAsyncData(BaseUrl.BASE_URL + "app/show/updateAppShow;JSESSIONID="
                + SPUtils.get(this, "JSESSIONID", "")
                + "?auditStatus=" + sp + "&notifyStatus=" + notice + "&companyRuleStatus=" + kaoqin
                + "&calendarStatus=" + richeng + "&reportStatus=" + report + "&signInStatus=" + outsign +
                "&manageCalendarStatus=" + manage + "&businessStatus=" + backlog, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(WorkSettingActivity.this, "保存失败，请检查网络");
            }

            @Override
            public void onSucces(Call call, String result) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(result, SaveUserInfoBean.class);
                // When isSuccess is false, nothing happens and the screen stays open.
                if (saveUserInfoBean.isSuccess()) {
                    ToastUtils.showShortToast(WorkSettingActivity.this, saveUserInfoBean.getMsg());
                    Intent mIntent = new Intent();
                    mIntent.putExtra("refesh", "refesh");
                    // Result code 345 with a "refesh" extra is set before finish, so the starting
                    // activity receives it.
                    setResult(345, mIntent);
                    finish();
                }

            }
        });

    }

    @Override
    public void setCheckBoxListener(Boolean ischeck, int position) {
        switch (position) {
            case 0:
                if (ischeck) {
                    notice = 0;
                } else {
                    notice = 1;
                }
                break;
            case 1:
                if (ischeck) {
                    kaoqin = 0;
                } else {
                    kaoqin = 1;
                }
                break;
            case 2:
                if (ischeck) {
                    report = 0;
                } else {
                    report = 1;
                }
                break;
            case 3:
                if (ischeck) {
                    richeng = 0;
                } else {
                    richeng = 1;
                }
                break;
            case 4:
                if (ischeck) {
                    sp = 0;
                } else {
                    sp = 1;
                }
                break;
            case 5:
                if (ischeck) {
                    outsign = 0;
                } else {
                    outsign = 1;
                }
                break;
            case 6:
                if (ischeck) {
                    manage = 0;
                } else {
                    manage = 1;
                }
                break;
        }

        // Recomputes the select-all box from the fields rather than the map. Admins need all seven
        // fields at 0; others need only the first six, so manage is ignored for them.
        if (SPUtils.get(this, "isgly", "").equals("1")) {
            if (notice == 0 && kaoqin == 0 && report == 0 && richeng == 0 && sp == 0 && outsign == 0 && manage == 0) {
                mCheckboxWork.setChecked(true);
            } else {
                mCheckboxWork.setChecked(false);
            }
        } else {
            if (notice == 0 && kaoqin == 0 && report == 0 && richeng == 0 && sp == 0 && outsign == 0) {
                mCheckboxWork.setChecked(true);
            } else {
                mCheckboxWork.setChecked(false);
            }
        }


    }
}
