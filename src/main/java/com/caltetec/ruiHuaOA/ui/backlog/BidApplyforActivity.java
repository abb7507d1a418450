/*
 * Shows one bid application record fetched from the server and lets the user send an approval
 * decision for it. initData reads the record id, audit mode, appShow, type and notifyId from the
 * launching Intent plus the session id from SPUtils, adjusts which controls are available, then
 * getData requests the record. Its success callback parses the reply with Gson into
 * bidApplyforBean and calls setData, which fills the text fields, the two contact lists, the
 * subcontract spinner and four attachment lists. The two buttons call check, which sends the
 * decision with the session id, notifyId, type and, in mode "2", the spinner choice, and closes
 * the screen when the reply carries a msg. Tapping an attachment opens its URL in a web viewer
 * through an ACTION_VIEW Intent.
 */
package com.caltetec.ruiHuaOA.ui.backlog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.BidApplyforBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.RecyclerViewUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代办待审核中的投标申请入口类
 */

public class BidApplyforActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.act_bidapplyfor_bid_name)
    TextView mTvbidName;
    @Bind(R.id.act_bidapplyfor_bid_number)
    TextView mTvbidNumber;
    @Bind(R.id.act_bidapplyfor_engineering_classification)
    TextView mTvengineeringClassification;
    @Bind(R.id.act_bidapplyfor_type_explain)
    TextView mTvactBidapplyforTypeExplain;
    @Bind(R.id.act_bidapplyfor_project_source)
    TextView mTvactBidapplyforProjectSource;
    @Bind(R.id.act_bidapplyfor_source_explain)
    TextView mTvactBidapplyforSourceExplain;
    @Bind(R.id.act_bidapplyfor_project_scale)
    TextView mTvactDidapplyforProjectScale;
    @Bind(R.id.act_bidapplyfor_scale_type)
    TextView mTvBidapplyforScaleType;
    @Bind(R.id.act_bidapplyfor_scale_unit)
    TextView mTvbidapplyforScaleUnit;
    @Bind(R.id.act_bidapplyfor_investment_volume)
    TextView mTvBidapplyforInvestmentVolume;
    @Bind(R.id.act_bidapplyfor_call_for_bids_unit)
    TextView mTvBidapplyforCallForBidsUnit;
    @Bind(R.id.act_bidapplyfor_call_for_bids_number)
    TextView mTvBidapplyforCallForBidsNumber;

    @Bind(R.id.act_bidapplyfor_apply_data)
    TextView mTvBidapplyforApplyData;
    @Bind(R.id.act_bidapplyfor_bid_data)
    TextView mTvBidapplyforBidData;
    @Bind(R.id.act_bidapplyfor_qualification_investigate_data)
    TextView mTvBidapplyforQualificationInvestigateData;
    @Bind(R.id.act_bidapplyfor_qualification_investigate)
    TextView mTvBidapplyforQualificationInvestigate;
    @Bind(R.id.act_bidapplyfor_file_cost)
    TextView mTvBidapplyforFileCost;
    @Bind(R.id.act_bidapplyfor_bid_cash_deposit)
    TextView mTvBidapplyforBidCashDeposit;
    @Bind(R.id.act_bidapplyfor_bid_cash_deposit_form)
    TextView mTvBidapplyforBidCashDepositForm;
    @Bind(R.id.act_bidapplyfor_bid_cash_deposit_delivery_time)
    TextView mTvBidapplyforBidCashDepositDeliveryTime;
    @Bind(R.id.act_bidapplyfor_bid_cash_deposit_return_time)
    TextView mTvBidapplyforBidCashDepositReturnTime;
    @Bind(R.id.act_bidapplyfor_project_cooperation_department)
    TextView mTvBidapplyforProjectCooperationDepartment;
    @Bind(R.id.act_bidapplyfor_whether_combo_bid)
    TextView mTvBidapplyforWhetherComboBid;
    @Bind(R.id.act_bidapplyfor_business_type)
    TextView mTvBidapplyforBusinessType;
    @Bind(R.id.act_bidapplyfor_foreign_cooperation_unit)
    TextView mTvBidapplyforForeignCooperationUnit;
    @Bind(R.id.act_bidapplyfor_project_profile)
    TextView mTvBidapplyforProjectProfile;
    @Bind(R.id.act_bidapplyfor_serve_content)
    TextView mTvBidapplyforServeContent;
    @Bind(R.id.act_bidapplyfor_remark)
    TextView mTvBidapplyforRemark;
    @Bind(R.id.act_bidapplyfor_bid_result)
    Spinner mSpBidapplyforBidResult;
    /**
     * lv1 to lv4 show bid files, quotation files, bid data and open-bid files respectively,
     * matching the lists setData builds for them; their declaration order here does not matter.
     */
    @Bind(R.id.act_bidapplyfor_lv_bid_file_list)
    ListView lv1;
    @Bind(R.id.act_bidapplyfor_lv_bid_data_list)
    ListView lv3;
    @Bind(R.id.act_bidapplyfor_lv_bid_open_file_list)
    ListView lv4;
    @Bind(R.id.act_bidapplyfor_lv_quotation_file_list)
    ListView lv2;

    /**
     * Despite the mTv prefix these two are ListViews of name and phone pairs from the record's two
     * contact lists.
     */
    @Bind(R.id.act_bidapplyfor_lv_linkman_list)
    ListView mTvBidapplyfor_lv_linkman_list;
    @Bind(R.id.act_bidapplyfor_lv_agency_list)
    ListView mTvBidapplyfor_lv_agency_list;
    @Bind(R.id.act_bidapplyfor_but_reset)
    Button but1;
    @Bind(R.id.act_bidapplyfor_but_submit)
    Button but2;

    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Holds the last parsed reply; setData and onItemClick both read through getBody().getData(),
     * so both depend on a load that got past the null checks in getData.
     */
    private BidApplyforBean bidApplyforBean;
    /**
     * Created once in initData and filled in setData; each adapter is handed these same list
     * objects.
     */
    private List<BacklogTowTextListViewData> linkman_list;
    private List<BacklogTowTextListViewData> agency_list;
    /**
     * Spinner choices for the subcontract field: index 0 is blank, 1 is 是, 2 is 否; the chosen
     * string is kept in isSubcontract.
     */
    private List<String> spinnerDate;
    private List<BacklogOneTextListViewData> bidFile_list;
    private List<BacklogOneTextListViewData> offerFile_list;
    private List<BacklogOneTextListViewData> biddingData_list;
    private List<BacklogOneTextListViewData> openBidData_list;
    private String backlogId;
    private String mUserId;
    private String mJsessionid;
    private OkHttpUtils okHttpUtils;
    /**
     * Audit mode from the Intent: "0" hides both buttons and locks the spinner, "1" locks only the
     * spinner, "2" leaves everything enabled; check also branches on it.
     */
    private String appAudit;
    private String type;
    /**
     * Flag codes passed to check, which turns 0 into flag=yes and any other value into flag=no.
     */
    private int YES = 0;
    private int NO = 1;
    /**
     * When "1", initData hides but2 whatever the audit mode is.
     */
    private String appShow;
    /**
     * Starts as the Intent extra and is replaced by the server's notifyId once the record loads;
     * check sends whichever value is current at the tap.
     */
    private String notifyId;
    /**
     * Value sent as isSubcontract in mode "2": seeded from the record in setData, then replaced by
     * each spinner selection.
     */
    private String isSubcontract;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Order matters: okHttpUtils and the extras must be set before getData builds its URL, and the
     * lists must exist before the load callback fills them, so getData comes last.
     */
    @Override
    protected void initData() {
        okHttpUtils = OkHttpUtils.newInstance(this);
        backlogId = getIntent().getStringExtra("id");
        mUserId = SPUtils.get(this, "userId", "").toString();
        mJsessionid = SPUtils.get(this, "JSESSIONID", "").toString();
        appAudit = getIntent().getStringExtra("appAudit");
        notifyId = getIntent().getStringExtra("notifyId");
        type = getIntent().getStringExtra("type");
        appShow = getIntent().getStringExtra("appShow");

        // Locking the spinner in modes "0" and "1" fits check, where only mode "2" sends the
        // spinner's value.
        switch (appAudit) {
            case "0":// 查看
                but1.setVisibility(View.GONE);
                but2.setVisibility(View.GONE);
                mSpBidapplyforBidResult.setEnabled(false);

                break;
            case "1":
                mSpBidapplyforBidResult.setEnabled(false);
                break;
            case "2":

                break;
        }
        // Applied after the switch, so with appShow "1" the submit button is hidden even in modes
        // "1" and "2".
        if (appShow.equals("1")){//查询
            but2.setVisibility(View.GONE);
        }
        linkman_list = new ArrayList<>();
        agency_list = new ArrayList<>();
        spinnerDate = new ArrayList<>();
        bidFile_list = new ArrayList<>();
        offerFile_list = new ArrayList<>();
        biddingData_list = new ArrayList<>();
        openBidData_list = new ArrayList<>();
        // This order fixes the indices setData matches against: "" at 0, 是 at 1, 否 at 2.
        this.spinnerDate.add("");
        this.spinnerDate.add("是");
        this.spinnerDate.add("否");
        getData();
    }

    private void getData() {
        showLoading(true);
        // The session id goes into the path as a ;JSESSIONID= parameter ahead of the ? query, the
        // servlet way to carry a session without a cookie; with session abc and id 42 the URL ends
        // in findBusiness;JSESSIONID=abc?id=42.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/findBusiness;JSESSIONID=" + mJsessionid + "?id=" + backlogId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                showLoading(false);
                ToastUtils.showShortToast(BidApplyforActivity.this, "数据加载失败");
                // A failed load disables both buttons, so no decision can be sent without the
                // record on screen.
                but1.setEnabled(false);
                but2.setEnabled(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // The loading indicator is cleared before parsing, so it also goes away when the
                // reply turns out to be unusable.
                showLoading(false);
                Log.i("yu", "投标申请数据......." + response);
                try {
                    bidApplyforBean = new Gson().fromJson(response, BidApplyforBean.class);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON leaves the screen as it was, with empty fields and no
                    // message.
                    return;
                }
                // A reply without body or data stops here, before setData, which dereferences
                // getBody().getData() on every line.
                if (bidApplyforBean == null || bidApplyforBean.getBody() == null || bidApplyforBean.getBody().getData() == null) return;
                // The server's notifyId replaces the Intent value before setData, so check sends
                // the record's own id.
                notifyId = bidApplyforBean.getBody().getData().getNotifyId();
                setData();
            }
        });
    }

    /**
     * Runs only from the load callback once data is non-null; each list is filled before its
     * adapter is created and set.
     */
    private void setData() {
        //工程名称、编号、分类、简述、来源、描述、规模、类型、单位、投资额
        mTvbidName.setText(bidApplyforBean.getBody().getData().getProjectName());
        mTvbidNumber.setText(bidApplyforBean.getBody().getData().getProjectNumber());
        mTvengineeringClassification.setText(bidApplyforBean.getBody().getData().getProjectType());
        mTvactBidapplyforTypeExplain.setText(bidApplyforBean.getBody().getData().getTypeExplain());
        mTvactBidapplyforProjectSource.setText(bidApplyforBean.getBody().getData().getProjectSource());
        mTvactBidapplyforSourceExplain.setText(bidApplyforBean.getBody().getData().getSourceExplain());
        mTvactDidapplyforProjectScale.setText(bidApplyforBean.getBody().getData().getProjectScale());
        mTvBidapplyforScaleType.setText(bidApplyforBean.getBody().getData().getScaleType());
        mTvbidapplyforScaleUnit.setText(bidApplyforBean.getBody().getData().getScaleUnit());
        mTvBidapplyforInvestmentVolume.setText(bidApplyforBean.getBody().getData().getInvestMoney());
        mTvBidapplyforCallForBidsUnit.setText(bidApplyforBean.getBody().getData().getBidCompany());
        mTvBidapplyforCallForBidsNumber.setText(bidApplyforBean.getBody().getData().getBidNumber());
        initLinkmanData(bidApplyforBean.getBody().getData().getWorkClientLinkmanList());
        // The linkman list comes from getWorkClientLinkmanList and the agency list from
        // getWorkClientLinkmanLists; both use the same two-text row layout.
        mTvBidapplyfor_lv_linkman_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, linkman_list));
        initAgencyListData(bidApplyforBean.getBody().getData().getWorkClientLinkmanLists());
        mTvBidapplyfor_lv_agency_list.setAdapter(new BacklogTowTextListViewAdopter(this, R.layout.item_backlog_details_two_text, agency_list));
        mTvBidapplyforApplyData.setText(bidApplyforBean.getBody().getData().getRegistrationDate());
        mTvBidapplyforBidData.setText(bidApplyforBean.getBody().getData().getBidDate());
        mTvBidapplyforQualificationInvestigateData.setText(bidApplyforBean.getBody().getData().getTrialDate());
        mTvBidapplyforQualificationInvestigate.setText(bidApplyforBean.getBody().getData().getTrialType());
        // Concatenating "" turns the value into a String so setText receives a CharSequence; a
        // number passed straight to setText(int) would be looked up as a string resource id, and a
        // null object would show as "null".
        mTvBidapplyforFileCost.setText(bidApplyforBean.getBody().getData().getDocumentCost()+"");
        mTvBidapplyforBidCashDeposit.setText(bidApplyforBean.getBody().getData().getBidBond() + "");//投标保证金
        mTvBidapplyforBidCashDepositForm.setText(bidApplyforBean.getBody().getData().getBondStyle());
        mTvBidapplyforBidCashDepositDeliveryTime.setText(bidApplyforBean.getBody().getData().getGiveDate());
        mTvBidapplyforBidCashDepositReturnTime.setText(bidApplyforBean.getBody().getData().getRefundDate());
        mTvBidapplyforProjectCooperationDepartment.setText(bidApplyforBean.getBody().getData().getOfficeName());
        mTvBidapplyforWhetherComboBid.setText(bidApplyforBean.getBody().getData().getIsBid());
        mTvBidapplyforBusinessType.setText(bidApplyforBean.getBody().getData().getBusinessType());
        mTvBidapplyforForeignCooperationUnit.setText(bidApplyforBean.getBody().getData().getSubcontractCompany());
        mTvBidapplyforProjectProfile.setText(bidApplyforBean.getBody().getData().getProjectSituation());
        // ScrollingMovementMethod lets these longer texts scroll within their own view instead of
        // showing only what fits.
        mTvBidapplyforProjectProfile.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvBidapplyforServeContent.setText(bidApplyforBean.getBody().getData().getServiceContent());
        mTvBidapplyforServeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvBidapplyforRemark.setText((bidApplyforBean.getBody().getData().getRemarks()));
        mTvBidapplyforRemark.setMovementMethod(ScrollingMovementMethod.getInstance());

        // Each string of spinnerDate becomes one row of the platform's simple_spinner_item layout,
        // in list order.
        mSpBidapplyforBidResult.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerDate));
        // Selects the entry equal to the server value, resetting to 0 on each mismatch until a
        // match breaks out. For 否: i=0 and i=1 set 0, i=2 matches and sets 2; with no match the
        // spinner ends on the blank entry.
        for (int i = 0; i < spinnerDate.size(); i++) {
            if (bidApplyforBean.getBody().getData().getIsSubcontract().equals(spinnerDate.get(i))) {
                mSpBidapplyforBidResult.setSelection(i, true);
                break;
            }else {
                mSpBidapplyforBidResult.setSelection(0, true);
            }
        }
        // Seeded from the record so that check sends the server's value if the user never changes
        // the spinner.
        isSubcontract = bidApplyforBean.getBody().getData().getIsSubcontract();
        mSpBidapplyforBidResult.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the chosen string, not its index, because check compares the text with 是.
                isSubcontract = spinnerDate.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The four attachment blocks follow the same steps, fill the list, set the adapter, then
        // call RecyclerViewUtils, and differ only in source list and target view.
        initBidFileList(bidApplyforBean.getBody().getData().getWorkAttachments());
        //招标文件
        lv1.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, bidFile_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv1);
        //报价文件
        initOfferFileList(bidApplyforBean.getBody().getData().getWorkAttachmentsprice());
        lv2.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, offerFile_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv2);
        //投标资料
        initBiddingDataList(bidApplyforBean.getBody().getData().getWorkAttachmentsbid());
        lv3.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, biddingData_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv3);
        //开标资料
        initOpenBidData(bidApplyforBean.getBody().getData().getWorkAttachmentsopenbid());
        lv4.setAdapter(new BacklogOneTextListViewAdopter(this, R.layout.item_backlog_file_name_text, openBidData_list));
        RecyclerViewUtils.setListViewHeightBasedOnChildren(lv4);
        // This activity is the item listener for all four lists; onItemClick separates them by the
        // parent's ID.
        lv1.setOnItemClickListener(this);
        lv2.setOnItemClickListener(this);
        lv3.setOnItemClickListener(this);
        lv4.setOnItemClickListener(this);
    }

    /**
     * Adds one name entry per attachment in source order, so adapter position i matches attachment
     * i, which onItemClick relies on when it indexes the bean's list.
     */
    private void initOpenBidData(List<BidApplyforBean.BodyBean.DataBean.WorkAttachmentsopenbidBean> workAttachmentsopenbid) {
        for (int i = 0; i < workAttachmentsopenbid.size(); i++) {
            openBidData_list.add(new BacklogOneTextListViewData(workAttachmentsopenbid.get(i).getAttachmentName()));
        }
    }

    /**
     * Same mapping for the bid-data attachments shown in lv3.
     */
    private void initBiddingDataList(List<BidApplyforBean.BodyBean.DataBean.WorkAttachmentsbidBean> workAttachmentsbid) {
        for (int i = 0; i < workAttachmentsbid.size(); i++) {
            biddingData_list.add(new BacklogOneTextListViewData(workAttachmentsbid.get(i).getAttachmentName()));
        }
    }

    /**
     * Same mapping for the price attachments shown in lv2.
     */
    private void initOfferFileList(List<BidApplyforBean.BodyBean.DataBean.WorkAttachmentspriceBean> workAttachmentsprice) {
        for (int i = 0; i < workAttachmentsprice.size(); i++) {
            offerFile_list.add(new BacklogOneTextListViewData(workAttachmentsprice.get(i).getAttachmentName()));
        }
    }

    /**
     * Same mapping for the bid-file attachments shown in lv1, also logging each name.
     */
    private void initBidFileList(List<BidApplyforBean.BodyBean.DataBean.WorkAttachmentsBean> workAttachments) {
        for (int i = 0; i < workAttachments.size(); i++) {
            bidFile_list.add(new BacklogOneTextListViewData(workAttachments.get(i).getAttachmentName()));
            Log.i("yu", "投标文件..............." + workAttachments.get(i).getAttachmentName());
        }
    }

    /**
     * Fills the shared header: a fixed title and the back icon whose click onClick handles.
     */
    @Override
    protected void initView() {
        mTvHeadTitle.setText("投标申请");
        mIvBack.setImageResource(R.drawable.iv_back);
    }

    /**
     * Builds name and phone pairs from getWorkClientLinkmanLists for the agency list, one row per
     * entry in order.
     */
    private void initAgencyListData(List<BidApplyforBean.BodyBean.DataBean.WorkClientLinkmanListsBean> workClientLinkmanLists) {
        for (int i = 0; i < workClientLinkmanLists.size(); i++) {
            agency_list.add(new BacklogTowTextListViewData(workClientLinkmanLists.get(i).getName()
                    , workClientLinkmanLists.get(i).getLinkPhone()));
        }
    }

    /**
     * Same pairing for getWorkClientLinkmanList, which feeds the linkman list.
     */
    private void initLinkmanData(List<BidApplyforBean.BodyBean.DataBean.WorkClientLinkmanListBean> workClientLinkmanList) {
        for (int i = 0; i < workClientLinkmanList.size(); i++) {
            linkman_list.add(new BacklogTowTextListViewData(workClientLinkmanList.get(i).getName()
                    , workClientLinkmanList.get(i).getLinkPhone()));
        }
    }

    /**
     * The button bound to the reset ID calls check(YES), sending flag=yes; the submit ID calls
     * check(NO), sending flag=no; the back icon only closes the screen.
     */
    @OnClick({R.id.act_bidapplyfor_but_reset, R.id.act_bidapplyfor_but_submit, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_bidapplyfor_but_reset:
                check(YES);
                break;
            case R.id.act_bidapplyfor_but_submit:
                check(NO);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * In mode "0" nothing is sent. Mode "1" sends notifyId, type, flag and appAudit. Mode "2" also
     * sends isSubcontract, mapping 是 to "0" and any other value to "1". The screen closes only
     * when the reply parses as JSON with a "msg" field. Otherwise the JSONException is caught and
     * the screen stays open with a toast.
     */
    private void check(int flag) {
        switch (appAudit) {
            case "0":
                //查看
                break;
            case "1":
                // Example for mode "1" with the reset button and session abc: flag 0 gives a URL
                // ending in saveAudit;JSESSIONID=abc?notifyId=N&type=T&flag=yes&appAudit=1.
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type
                        + "&flag=" + (flag == 0 ? "yes" : "no") + "&appAudit=" + appAudit, new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(BidApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 50 投标申请 审批.........." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.showShortToast(BidApplyforActivity.this, jsonObject.getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(BidApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
            // Example: submit with the spinner on 否 sends flag=no&appAudit=2&isSubcontract=1; on 是
            // it sends isSubcontract=0, and the blank entry also sends 1.
            case "2":
                // isSubcontract is set in setData. Until the initial load has finished it is null
                // and is sent as "1".
                okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "business/saveAudit;JSESSIONID=" + mJsessionid + "?notifyId=" + notifyId + "&type=" + type
                        + "&flag=" + (flag == 0 ? "yes" : "no") + "&appAudit=" + appAudit + "&isSubcontract=" + ("是".equals(isSubcontract) ? "0" : "1"), new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showShortToast(BidApplyforActivity.this, "流程审核失败");
                    }

                    @Override
                    public void onSucces(Call call, String response) {
                        Log.i("yu", "待办Type = 50 投标申请 审批.........." + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils.showShortToast(BidApplyforActivity.this, jsonObject.getString("msg"));
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast(BidApplyforActivity.this, "流程审核失败");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Left empty; loading for this screen starts in initData.
     */
    @Override
    protected void execute() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bidapplyfor;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife.unbind runs the binder's unbind, nulling every view field; cannclehttp is
        // then called on the okHttpUtils instance made in initData.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.act_bidapplyfor_lv_bid_file_list) {
            // The attachment URL is encoded and appended to an external web viewer address,
            // so the file opens in a browser, not in the app.
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(bidApplyforBean.getBody().getData().getWorkAttachments().get(position).getUrl()));
        }//招标文件
        if (parent.getId() == R.id.act_bidapplyfor_lv_quotation_file_list) {
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(bidApplyforBean.getBody().getData().getWorkAttachmentsprice().get(position).getUrl()));
        }//报价文件
        if (parent.getId() == R.id.act_bidapplyfor_lv_bid_data_list) {
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(bidApplyforBean.getBody().getData().getWorkAttachmentsbid().get(position).getUrl()));
        }//投标资料
        if (parent.getId() == R.id.act_bidapplyfor_lv_bid_open_file_list) {
            skipPreview("https://view.officeapps.live.com/op/view.aspx?src=" + Uri.encode(bidApplyforBean.getBody().getData().getWorkAttachmentsopenbid().get(position).getUrl()));
        }//开标资料
    }

    /**
     * An implicit ACTION_VIEW Intent lets the system choose the app that opens the URL; if no app
     * can handle it, startActivity throws ActivityNotFoundException.
     */
    private void skipPreview(String s) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(s);
        intent.setData(content_url);
        startActivity(intent);
    }
}
