/*
 * Runs the add-staff screen: it loads the company's job and department lists, lets the user pick
 * one of each from a bottom wheel popup, and posts the new member's details. initData reads the
 * user and session ids from the user preferences and the company id from the launching intent.
 * execute then starts both list requests, which fill parallel name and id lists asynchronously.
 * The position field links the job picker to the save step, where it indexes roleIdlist. A
 * MessageEvent_people posted over EventBus fills the name and phone fields, and onDestroy undoes
 * that registration.
 */
package com.caltetec.ruiHuaOA.ui.AddStaff;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.DepartmentBean;
import com.caltetec.ruiHuaOA.bean.JobListBean;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_people;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.ChosePeopleActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddStaffActivity extends BaseActivity {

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
    @Bind(R.id.toobar)
    LinearLayout mToobar;
    @Bind(R.id.tv_name_addstaff)
    TextView mTvNameAddstaff;
    @Bind(R.id.et_name_addstaff)
    EditText mEtNameAddstaff;
    @Bind(R.id.iv_chooseman)
    ImageView mIvChooseman;
    @Bind(R.id.tv_phone_addstaff)
    TextView mTvPhoneAddstaff;
    @Bind(R.id.et_phone_addstaff)
    EditText mEtPhoneAddstaff;
    @Bind(R.id.tv_position_addstaff)
    TextView mTvPositionAddstaff;
    @Bind(R.id.et_position_addstaff)
    EditText mEtPositionAddstaff;
    @Bind(R.id.tv_job)
    TextView mTvJob;
    @Bind(R.id.rl_job)
    RelativeLayout mRlJob;
    @Bind(R.id.tv_department_addstaff)
    TextView mTvDepartmentAddstaff;
    @Bind(R.id.rl_department)
    RelativeLayout mRlDepartment;
    @Bind(R.id.tv_department)
    TextView mTvDepartment;
    @Bind(R.id.tv_id_addstaff)
    TextView mTvIdAddstaff;
    @Bind(R.id.et_id_addstaff)
    EditText mEtIdAddstaff;
    @Bind(R.id.tv_hide_phone_addstaff)
    TextView mTvHidePhoneAddstaff;
    @Bind(R.id.check_hide_phone)
    CheckBox mCheckHidePhone;
    @Bind(R.id.rl_hide_phone)
    RelativeLayout mRlHidePhone;
    @Bind(R.id.iv_you)
    ImageView mIvYou;

    private String mUserId;
    /**
     * Session id from preferences, sent in every request URL as a ;JSESSIONID= path parameter; it
     * is an empty string if none was stored.
     */
    private String mJsessionid;
    private OkHttpUtils okHttpUtils;
    /**
     * One map is reused for every save click, and onClick clears it first so fields from an
     * earlier attempt never carry into the next request.
     */
    private Map<String, String> map;
    private String companyId;
    /**
     * jobnamelist and roleIdlist are filled together in getjob, so index i in one matches index i
     * in the other. The wheel shows the names, and save looks up the id at the same index.
     */
    List<String> jobnamelist = new ArrayList<>();
    List<String> roleIdlist = new ArrayList<>();
    /**
     * Department names and ids, filled together in getDepartment with matching indices; only the
     * names list feeds the department wheel.
     */
    List<String> departmentlist = new ArrayList<>();
    List<String> officeIdlist = new ArrayList<>();
    /**
     * Starts at 0, so before any job is picked save sends the first role; only the job picker's
     * confirm button changes it.
     */
    int position;//选中职位的下标



    /**
     * execute depends on okHttpUtils, mJsessionid and companyId, which are assigned here, so this
     * must run first. The EventBus registration here is matched by the unregister in onDestroy.
     */
    @Override
    protected void initData() {
        map = new HashMap<>();
        okHttpUtils = okHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadRight.setText("完成");
        mTvHeadTitle.setText("添加员工");
        EventBus.getDefault().register(this);
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
        // This is null when the intent has no companyId extra; string concatenation then puts the
        // text null into both list URLs.
        companyId = getIntent().getStringExtra("companyId");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void execute() {
        // Both requests run concurrently and fill their lists whenever the replies return. A
        // picker opened before then shows an empty wheel, and save refuses to run until the job
        // list has arrived.
        getjob();
        getDepartment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_staff;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and attaches the click listeners that route into onClick; those
        // fields are null before this call.
        ButterKnife.bind(this);
    }

    /**
     * One handler for the five bound clickable ids, dispatched on the view id; the default branch
     * ignores any other view.
     */
    @OnClick({R.id.iv_back, R.id.tv_head_right, R.id.iv_chooseman, R.id.rl_job, R.id.rl_department})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                //点击保存添加员工

                map.clear();
                String phone = mEtPhoneAddstaff.getText().toString().trim();
                if (checkPhoneNumber(phone)) {
                    // Guards the roleIdlist lookup. Until getjob succeeds the list is empty and
                    // position is 0, so 0 >= 0 shows the toast and stops instead of throwing
                    // IndexOutOfBoundsException.
                    if (position >= roleIdlist.size()) {
                        ToastUtils.showShortToast(this, "职位列表尚未加载，请稍后再试");
                        break;
                    }
                    map.put("userId", mUserId);
                    // position comes from the job wheel, whose data is jobnamelist. Picking the
                    // third entry gives position 2, which sends roleIdlist.get(2), the id loaded
                    // alongside that name.
                    map.put("roleId", roleIdlist.get(position));
                    map.put("userName", mEtNameAddstaff.getText().toString());
                    map.put("mobile", mEtPhoneAddstaff.getText().toString().trim());
                    // Job and department are sent as the label texts, so the server receives
                    // whatever the labels show at save time.
                    map.put("roleName", mTvJob.getText().toString());
                    map.put("officeName", mTvDepartment.getText().toString());
                    map.put("no", mEtIdAddstaff.getText().toString().trim());
                    map.put("ishide", mCheckHidePhone.isChecked() + "");
                    addMember(map);
                    // addMember is asynchronous; the screen closes once the reply arrives.
                } else {
                    ToastUtils.showShortToast(this, "请输入正确的手机号码");
                }
                break;

            case R.id.iv_chooseman:
                //打开联系人界面
                startActivity(new Intent(this, ChosePeopleActivity.class));
                break;
            //点击选择职位
            case R.id.rl_job:
                // Hides the soft keyboard before the picker rises from the bottom so the keyboard
                // does not cover it. The null checks skip this when no view has focus or the
                // focused view has no window token.
                InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm1.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm1.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                showPopwindow();
                break;
            //点击选择部门
            case R.id.rl_department:
                InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm2.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                showDepartwindow();
                break;

            default:
                break;
        }
    }

    /**
     * 验证手机格式
     */
    public static boolean checkPhoneNumber(String mobiles) {
        /**
         * 判断手机号码 第一位为1  后面为任意10位0-9数字
         */
        String telRegex = "^1[0-9]{10}$";// 匹配11位数字
        Pattern pattern = Pattern.compile(telRegex);
        Matcher matcher = pattern.matcher(mobiles);
        // matches() requires the whole string to fit the pattern. 12345678901 passes, while a
        // ten-digit number, a leading +86 or embedded spaces fail. The caller trims first, so
        // outer whitespace does not count.
        return matcher.matches();
    }




    /**
     * Posts the prepared map to the add-member endpoint. On success it shows the reply's msg and
     * closes the screen. On a network failure it shows a toast and leaves the screen open with its
     * input, so finish can be tapped again.
     */
    public void addMember(Map<String, String> map) {
        OkHttpUtils.newInstance(this).postAsnycData(map, BaseUrl.BASE_URL + "maillist/invite/addMember;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onSucces(Call call, String body) {
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(body, SaveUserInfoBean.class);
                ToastUtils.showShortToast(AddStaffActivity.this, saveUserInfoBean.getMsg());
                finish();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(AddStaffActivity.this, "添加员工失败，请检查网络后重试");
            }
        });
    }

    /**
     * Appends each returned department's name and id to departmentlist and officeIdlist at
     * matching positions. The lists are never cleared, so another call would duplicate the
     * entries; execute calls this once. On failure the lists stay empty and the wheel opens with
     * nothing to pick.
     */
    public void getDepartment() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "maillist/invite/getMailListOfficeList;JSESSIONID=" + mJsessionid + "?companyId=" + companyId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onSucces(Call call, String body) {
                DepartmentBean departmentBean = new Gson().fromJson(body, DepartmentBean.class);
                for (int i = 0; i < departmentBean.getBody().getData().size(); i++) {
                    departmentlist.add(departmentBean.getBody().getData().get(i).getOfficeName());
                    officeIdlist.add(departmentBean.getBody().getData().get(i).getOfficeId());
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(AddStaffActivity.this, "部门列表加载失败，请检查网络");
            }
        });
    }

    public void getjob() {
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "maillist/invite/getMailListRoleList;JSESSIONID=" + mJsessionid + "?companyId=" + companyId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onSucces(Call call, String body) {
                JobListBean jobListBean = new Gson().fromJson(body, JobListBean.class);
                // Name and id are appended in the same iteration, so their indices stay aligned
                // for the position lookup in onClick.
                for (int i = 0; i < jobListBean.getBody().getData().size(); i++) {
                    jobnamelist.add(jobListBean.getBody().getData().get(i).getRoleName());
                    roleIdlist.add(jobListBean.getBody().getData().get(i).getRoleId());
                }
                // Until a job is picked, the label shows the one whose id save sends.
                if (!jobnamelist.isEmpty()) mTvJob.setText(jobnamelist.get(position));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(AddStaffActivity.this, "职位列表加载失败，请检查网络");
            }
        });
    }


    /**
     * Builds a new bottom popup with a wheel over jobnamelist each time the job row is tapped.
     * Confirm copies the selected name into mTvJob and its index into position, which save uses
     * for roleIdlist. Cancel or an outside tap closes the popup and leaves both unchanged.
     */
    private void showPopwindow() {
        View popupwindow_view = LayoutInflater.from(this).inflate(R.layout.choosecompany, null);

        final PopupWindow window = new PopupWindow(popupwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可点击
        window.setFocusable(true);
        //设置触摸外面时消失
        window.setOutsideTouchable(true);

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A non-null background lets outside touches dismiss the popup on older platform versions;
        // a transparent one keeps the layout's own look.
        window.setBackgroundDrawable(dw);
        //设置动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 在底部显示
        window.showAtLocation((View) findViewById(R.id.rl_job), Gravity.BOTTOM, 0, 0);


        final WheelView wheelView = (WheelView) popupwindow_view.findViewById(R.id.wheelview);
        TextView tv_cancel = (TextView) popupwindow_view.findViewById(R.id.cancle);
        TextView tv_confirm = (TextView) popupwindow_view.findViewById(R.id.queding);

        wheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None); // 无皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = 18;
        wheelView.setStyle(style);

        // Passes the live list, so jobs that arrived after an earlier open show up the next time
        // the picker opens.
        wheelView.setWheelData(jobnamelist); // 数据集合
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object selectionItem = wheelView.getSelectionItem();
                Log.i("cwl", "onClick: " + wheelView.getCurrentPosition());
                mTvJob.setText(selectionItem.toString());
                // Kept for save; it also indexes roleIdlist because both lists were filled in one
                // loop.
                position = wheelView.getCurrentPosition();
                window.dismiss();

            }
        });

        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Shows the same popup as showPopwindow, but over departmentlist. Confirm changes only the
     * department label, which save sends as officeName, and leaves position untouched.
     */
    private void showDepartwindow() {
        View popupwindow_view = LayoutInflater.from(this).inflate(R.layout.choosecompany, null);

        final PopupWindow window = new PopupWindow(popupwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可点击
        window.setFocusable(true);
        //设置触摸外面时消失
        window.setOutsideTouchable(true);

        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        window.setBackgroundDrawable(dw);
        //设置动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 在底部显示
        window.showAtLocation((View) findViewById(R.id.rl_job), Gravity.BOTTOM, 0, 0);

        final WheelView wheelView = (WheelView) popupwindow_view.findViewById(R.id.wheelview);
        TextView tv_cancel = (TextView) popupwindow_view.findViewById(R.id.cancle);
        TextView tv_confirm = (TextView) popupwindow_view.findViewById(R.id.queding);

        wheelView.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        wheelView.setSkin(WheelView.Skin.None); // 无皮肤
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#333333");
        style.textColor = Color.parseColor("#666666");
        style.selectedTextSize = 18;//被选中文字的大小
        wheelView.setStyle(style);

        wheelView.setWheelData(departmentlist); // 数据集合
        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        //确定
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object selectionItem = wheelView.getSelectionItem();
                Log.i("cwl", "onClick: " + wheelView.getCurrentPosition());
                mTvDepartment.setText(selectionItem.toString());
                window.dismiss();
            }
        });

        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventname(MessageEvent_people messageEvent_people){
        // ThreadMode.MAIN delivers the event on the main thread, so this method can write the
        // EditTexts directly. Events arrive only while this activity is registered, from initData
        // until onDestroy.
        mEtNameAddstaff.setText(messageEvent_people.name);
        mEtPhoneAddstaff.setText(messageEvent_people.roleId);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first so no event reaches the destroyed screen, then calls cannclehttp on
        // the helper that started the job and department requests.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        okHttpUtils.cannclehttp();

    }
}
