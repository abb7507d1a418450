/*
 * Shows and edits the attendance places of one rule. initData reads the rule id from the intent
 * and the company and session ids from the "user" preferences, then attaches an Edit_Adapter to
 * the list. onResume fetches the place list, so the list reloads every time the screen comes back,
 * such as after adding a place. Tapping a row's delete icon stores that place's id and opens a
 * confirm dialog; confirming sends the delete request and then refetches. Tapping a place name
 * opens AddAddressActivity for the same rule.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AddPlaceBean;
import com.caltetec.ruiHuaOA.bean.AddressListBean;
import com.caltetec.ruiHuaOA.bean.DeletePlaceBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

@SuppressWarnings("all")
public class EditPlaceActivity extends BaseActivity {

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
    @Bind(R.id.recy_place_edit)
    RecyclerView mRecyPlaceEdit;
    private Context mContext;
    private OkHttpUtils okHttpUtils;
    /**
     * Rule whose places are listed, taken from the "ruleId" intent extra. It is null when the
     * extra is absent, and string concatenation then puts "null" into the request URLs.
     */
    private String mRuleId;
    private String mCompanyid;
    private String mUserId;
    /**
     * Session id sent as a ";JSESSIONID=" path parameter in every request URL. It is an empty
     * string when the preferences lack it.
     */
    private String mJsessionid;
    Edit_Adapter mAdapter;
    /**
     * Last parsed list response. The delete listener reads place ids from it by row position, so
     * it must be the same object the adapter is showing.
     */
    private AddressListBean mAddressListBean;
    /**
     * Written by the delete listener just before the dialog opens, and read by DeletePlace when
     * the user confirms.
     */
    private String placeId;
    /**
     * Place name and range used by saveAttendancePlace. Both start empty and are put into the
     * query string as they stand.
     */
    private String place="";
    private String placeScope="";

    @Override
    protected void initData() {
        mContext = this;
        okHttpUtils = OkHttpUtils.newInstance(this);
        // initView registers listeners on this adapter, so initData has to run before initView.
        mAdapter = new Edit_Adapter(mContext);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("编辑考勤地点");
        mRuleId = getIntent().getStringExtra("ruleId");
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mCompanyid = sharedPreferences.getString("companyid", "");
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
        mRecyPlaceEdit.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyPlaceEdit.setAdapter(mAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消绑定
        ButterKnife.unbind(this);
        //取消网络请求
        okHttpUtils.cannclehttp();
    }
    public void getAddresslist(){
        // GET request carrying ruleId and companyId. A successful response replaces the adapter's
        // data as a whole. A failure leaves the list showing its previous content.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/getAttendancePlace;JSESSIONID=" + mJsessionid + "?ruleId="+mRuleId+"&companyId="+mCompanyid, new OkHttpUtils.OnReusltListener() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                // Kept in a field as well as passed to the adapter, because the delete listener
                // later maps row positions to ids through it.
                mAddressListBean = new Gson().fromJson(result, AddressListBean.class);
                mAdapter.setData(mAddressListBean);
            }
        });
    }

    @Override
    protected void initView() {
        mAdapter.setDeletePlaceListener(new Edit_Adapter.DeletePlaceListener() {
            @Override
            public void DeleteListener(int position) {
                // Maps the tapped row to its place id through the list the adapter shows; for
                // example, tapping the third row picks data index 2.
                placeId = mAddressListBean.getBody().getData().get(position).getId();
                deleteDialog();
            }
        });
        mAdapter.setPlaceClickListener(new Edit_Adapter.PlaceClickListener() {
            @Override
            public void PlaceListener(int position) {
                //添加考勤地点
                startActivity(new Intent(mContext, AddAddressActivity.class).putExtra("ruleId", mRuleId));
            }
        });
    }

    public void DeletePlace(){
        // Only the stored placeId identifies what to delete; the rule and company are not sent.
        String url = BaseUrl.BASE_URL + "oa/oaAttendance/deleteAttendancePlace;JSESSIONID=" + mJsessionid + "?placeId=" + placeId;
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(mContext, "删除失败");
            }

            @Override
            public void onSucces(Call call, String result) {
                DeletePlaceBean deletePlaceBean = new Gson().fromJson(result, DeletePlaceBean.class);
                // Shows whatever message the server returns, whether or not the delete succeeded.
                ToastUtils.showShortToast(mContext, deletePlaceBean.getMsg());
                // Calls getAddresslist so it fetches the list without the deleted
                // place.
                getAddresslist();
            }
        });
    }

    @Override
    protected void execute() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once in initData covers both the first display and returns
        // from AddAddressActivity.
        getAddresslist();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_place;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through EditPlaceActivity$$ViewBinder, which also attaches the
        // click handlers for onClick.
        ButterKnife.bind(this);
    }

    public void saveAttendancePlace(){
        // Saves a place using the rule, company, name and scope. On success it shows the server
        // message and closes the screen.
        String url = BaseUrl.BASE_URL + "oa/oaAttendance/saveAttendancePlace;JSESSIONID=" + mJsessionid + "?ruleId="+mRuleId+"&companyId="+mCompanyid+"&placeName="+place+"&placeScope="+placeScope;
        okHttpUtils.getAsyncData(url, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String result) {
                AddPlaceBean addPlaceBean = new Gson().fromJson(result, AddPlaceBean.class);
                ToastUtils.showShortToast(mContext,addPlaceBean.getMsg());
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_head_right})
    public void onClick(View v) {
        // Only the back icon has a case here; clicks from tv_head_right reach this method and fall
        // through the switch.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
    public void deleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent; the builder takes the view through setView.
        View layout = inflater.inflate(R.layout.delete_dialog, null);
        builder.setView(layout);

        final Button btn_quxiao = (Button) layout.findViewById(R.id.btn_quxiao);
        final Button btn_queren = (Button) layout.findViewById(R.id.btn_queren);
        TextView tv_msg = (TextView) layout.findViewById(R.id.tv_msg);
        tv_msg.setText("确定删除该考勤地点吗?");
        //设置点空白处不能消失
        builder.setCancelable(false);


        final AlertDialog alertDialog = builder.create();
        // The window size is set after show(), once the dialog's window exists.
        alertDialog.show();

        Window alertWindow = alertDialog.getWindow();

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams lParams = alertWindow.getAttributes();
        // The size follows the display: a 1080×1920 display gives a height of 1920 × 0.25 = 480
        // and a width of 1080 × 0.74 = 799.2, which is truncated to 799.
        lParams.height = (int) (d.getHeight() * 0.25); //高度设置为屏幕的0.25
        lParams.width = (int) (d.getWidth() * 0.74); //宽度设置为屏幕的0.74
        alertWindow.setAttributes(lParams);

        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the place in placeId. The dialog closes at once without waiting for the
                // response.
                DeletePlace();
                alertDialog.dismiss();
            }
        });
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
