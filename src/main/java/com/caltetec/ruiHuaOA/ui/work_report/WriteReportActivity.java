/*
 * Screen for writing a daily, weekly or monthly report, picked by the intent's "type" extra (1, 2
 * or 3); weekly and monthly also show a plan section. Content and plan attachments are kept in
 * selectMedia and selectMedia2 and filled from the photo picker, the camera or the file picker,
 * while recipients (ren) and one group (qun) arrive as EventBus events. Submitting checks storage
 * permission, copies an asset image to storage, validates the form and posts its fields. On
 * success each attachment is uploaded under the returned reportId one at a time, chained through
 * onUploadDone and mHandler with num as the cursor. The screen closes after the last upload, after
 * a failed upload, or right away when nothing is attached.
 */
package com.caltetec.ruiHuaOA.ui.work_report;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.PostReportBean;
import com.caltetec.ruiHuaOA.event.MessageEvent_jieshouren;
import com.caltetec.ruiHuaOA.event.Message_jieshouQun;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.PictureUtil;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.util.UploadUtil;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;
import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.model.PictureConfig;
import com.nbsp.materialfilepicker.MaterialFilePicker;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 日报、周报、月报
 */
public class WriteReportActivity extends BaseActivity implements UploadUtil.OnUploadProcessListener {
    //1是日报 2是周报 3是月报
    private int type;
    /**
     * Read from the "user" SharedPreferences in initData, with "" for missing keys. mJsessionid is
     * appended to every request URL, and mUserId is sent only when a group is chosen.
     */
    private String mUserId, userIcon, mJsessionid, mUsename;
    /**
     * Static, so it outlives this instance. getjieshouQun sets it from the first entry of qun, or
     * to "" when qun is empty.
     */
    private static String groupId;
    //选择发送图片的集合
    private List<LocalMedia> selectMedia = new ArrayList<>();
    //选择发送图片的集合
    private List<LocalMedia> selectMedia2 = new ArrayList<>();
    /**
     * qun holds at most one map (keys groupId, name, icon). ren holds recipient maps whose "id"
     * values sendReport joins into idsu.
     */
    private List<Map<String, String>> qun, ren;
    /**
     * 提交汇报的返回值
     */
    private PostReportBean mPostReportBean;
    private Context mContext;
    /**
     * 请求参数集合
     */
    private Map<String, String> mFileMap, map;
    /**
     * 文件上传工具类
     */
    private UploadUtil mUploadUtil;

    /**
     * Folder that savepic writes shrunk images into. Each file is named after num, so one
     * attachment slot always maps to the same file name.
     */
    private static String path = "/sdcard/reportpic/";
    private static String path2 = "/sdcard/reportpic2/";
    /**
     * The last path written by savepic, which is also what it returns on success.
     */
    private String mFileName;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tv_type_report)
    TextView mTvTypeReport;
    @Bind(R.id.tv_pic_num)
    TextView mTvPicNum;
    @Bind(R.id.tv_type_report_plan)
    TextView mTvTypeReportPlan;
    @Bind(R.id.tv_pic_num_plan)
    TextView mTvPicNumPlan;
    @Bind(R.id.et_input_content)
    ContainsEmojiEditText mEtInputContent;
    @Bind(R.id.et_input_plan)
    ContainsEmojiEditText mEtInputPlan;
    @Bind(R.id.et_input_remark)
    ContainsEmojiEditText mEtInputRemark;
    @Bind(R.id.iv_select_pic_report)
    ImageView mIvSelectPicReport;
    @Bind(R.id.iv_select_pic_plan)
    ImageView mIvSelectPicPlan;
    @Bind(R.id.iv_head_right)
    ImageView mIvHeadRight;
    @Bind(R.id.rl_plan)
    RelativeLayout mRlPlan;
    @Bind(R.id.rl_submit)
    RelativeLayout mRlSubmit;
    @Bind(R.id.rcy_pic_report)
    RecyclerView mRcyPicReport;
    @Bind(R.id.recy_people_report)
    RecyclerView mRecyPeopleReport;
    @Bind(R.id.recy_people_report_qun)
    RecyclerView mRecyPeopleReportQun;
    @Bind(R.id.rcy_pic_report_plan)
    RecyclerView mRcyPicReportPlan;
    private RecipientAdapter recipientadapter;
    /**
     * adapter1 shows selectMedia and adapter2 shows selectMedia2. Each gets its own removal
     * listener, so a delete only touches the matching list.
     */
    private GridImageAdapter adapter1;
    private GridImageAdapter adapter2;
    private QunAdapter mQunAdapter;
    private OkHttpUtils okHttpUtils;
    /**
     * Matched in onRequestPermissionsResult to resume submitting once write access is granted.
     */
    private static final int WRITE_STORAGE_REQUEST = 1;
    /**
     * 321 routes a file-picker result into selectMedia; 322 (below) routes it into selectMedia2.
     * See onActivityResult.
     */
    private final int FILE_PICKER_REQUEST_CODE1 = 321;//文件选择请求码
    private final int FILE_PICKER_REQUEST_CODE2 = 322;//文件选择请求码
    /**
     * Static label set in initData from type: 日报, 周报 or 月报.
     */
    private static String report_type;

    @Override
    protected void initData() {
        // Builds all per-screen state. The EventBus registration made here is undone in onDestroy.
        okHttpUtils = OkHttpUtils.newInstance(this);
        map = new HashMap<>();
        EventBus.getDefault().register(this);

        qun = new ArrayList<>();
        ren = new ArrayList<>();

        // The listeners passed here remove items from selectMedia or selectMedia2 when the adapter
        // reports a delete.
        adapter1 = new GridImageAdapter(this, onAddPicClickListener);
        adapter2 = new GridImageAdapter(this, onAddPicClickListener2);
        mIvBack.setImageResource(R.drawable.iv_back);
        mContext = this;
        mUploadUtil = UploadUtil.getInstance();
        mUploadUtil.setOnUploadProcessListener(this);
        // Missing keys read as "", so an unset session still builds URLs, just with an empty
        // JSESSIONID.
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        mUserId = preferences.getString("userId", "");
        userIcon = preferences.getString("userIcon", "");
        mJsessionid = preferences.getString("JSESSIONID", "");
        mUsename = preferences.getString("username", "");
        recipientadapter = new RecipientAdapter(mContext);
        mQunAdapter = new QunAdapter(mContext);
        // Recipient and group lists use four-column grids; the two attachment grids below use six
        // columns.
        mRecyPeopleReport.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        mRecyPeopleReport.setAdapter(recipientadapter);

        mRecyPeopleReportQun.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        mRecyPeopleReportQun.setAdapter(mQunAdapter);

        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mRcyPicReport.setLayoutManager(manager1);
        mRcyPicReport.setAdapter(adapter1);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        mRcyPicReportPlan.setLayoutManager(manager2);
        mRcyPicReportPlan.setAdapter(adapter2);
        // A missing extra gives -1, which matches no case, so the layout keeps its defaults and
        // report_type keeps any earlier value.
        type = getIntent().getIntExtra("type", -1);

        switch (type) {
            case 1:
                mTvHeadTitle.setText("写日报");
                mTvTypeReport.setText("今日工作内容及总结");
                mEtInputContent.setHint("请输入工作内容");
                // A daily report has no plan, so both the plan label and its input block are
                // hidden.
                mTvTypeReportPlan.setVisibility(View.GONE);
                mRlPlan.setVisibility(View.GONE);
                report_type = "日报";
                break;
            case 2:
                mTvHeadTitle.setText("写周报");
                mTvTypeReport.setText("本周工作内容及总结");
                mEtInputContent.setHint("请输入工作内容");
                mEtInputPlan.setHint("请输入下周工作计划");
                mTvTypeReportPlan.setText("下周工作计划");
                mTvTypeReportPlan.setVisibility(View.VISIBLE);
                mRlPlan.setVisibility(View.VISIBLE);
                report_type = "周报";
                break;
            case 3:
                mTvHeadTitle.setText("写月报");
                mTvTypeReport.setText("本月工作内容及总结");
                mEtInputContent.setHint("请输入工作内容");
                mEtInputPlan.setHint("请输入下月工作计划");
                mTvTypeReportPlan.setText("下月工作计划");
                mTvTypeReportPlan.setVisibility(View.VISIBLE);
                mRlPlan.setVisibility(View.VISIBLE);
                report_type = "月报";
                break;
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * 接收联系人的eventbus
     * 日报、周报、月报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJieShouRen(MessageEvent_jieshouren event) {
        // When the event carries the same list object as ren, ren is kept as it is. Otherwise
        // every entry is appended with no check for repeats, so picking the same person twice
        // lists them twice.
        Log.i("cwl", "getJieShouRen: " + event.message.toString());
        if (ren == event.message) {
            ren = event.message;
        } else {
            ren.addAll(event.message);
        }
        recipientadapter.setDatas(ren);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getjieshouQun(Message_jieshouQun jieshouQun) {
        // An empty groupId clears the group. Any other value replaces the list with one entry, so
        // only the latest group is kept and its icon is "".
        if (jieshouQun.groupId.equals("")) {
            qun.clear();
        } else {
            qun.clear();
            HashMap<String, String> map = new HashMap<>();
            map.put("groupId", jieshouQun.groupId);
            map.put("name", jieshouQun.name);
            map.put("icon", "");
            qun.add(map);
            Log.i("qun", "getjieshouQun: " + jieshouQun.name);
        }
        groupId = qun.isEmpty() ? "" : qun.get(0).get("groupId");

        mQunAdapter.setDatas(qun);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refreshed from the list sizes each time the screen resumes, for example after
        // a picker closes.
        mTvPicNumPlan.setText(selectMedia2.size() + "");
        mTvPicNum.setText(selectMedia.size() + "");
        for (int i = 0; i < selectMedia.size(); i++) {
            Log.i("select", "onSelectSuccess: " + selectMedia.get(i).getPath());
        }
    }

    @Override
    protected void execute() {


        // Only an item whose id is the text "null" opens the member picker; clicks on other items
        // do nothing here.
        recipientadapter.setImageClickListener(new RecipientAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if (id.equals("null")) {
                    // 跳转到选择联系人界面
                    startActivity(new Intent(mContext, SelectmemberActivity.class).putExtra("report", "report"));
                }
            }
        });
        // Same rule for the group list: an item with id "null" opens ChooseQunActivity.
        mQunAdapter.setImageClickListener(new QunAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                if (id.equals("null")) {
                    // 跳转到选择群聊界面
                    startActivity(new Intent(mContext, ChooseQunActivity.class));
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through WriteReportActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_submit, R.id.iv_select_pic_report, R.id.iv_select_pic_plan, R.id.iv_back})
    public void onClick(View view) {
        // Submit goes through the permission check first. The two picture icons hide the keyboard,
        // then open the chooser with 1 for the report list and 2 for the plan list.
        switch (view.getId()) {
            case R.id.btn_submit:
                //日报、周报、月报
                getPermission();
                break;
            case R.id.iv_select_pic_report:
                hintKb();
                showPopwindow(1);
                break;
            case R.id.iv_select_pic_plan:
                hintKb();
                showPopwindow(2);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //检测读写权限（运行时权限）
    public void getPermission() {
        //PackageManager.PERMISSION_GRANTED表示同意授权
        int flagPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without permission this only asks and returns. Submitting then continues from
        // onRequestPermissionsResult, and only if access is granted.
        if (flagPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_STORAGE_REQUEST);
            return;
        }
        //把Asset里面的文件保存到本地目录下
        getImageFromAssetsFile(this, "bg_pic.png");
        sendReport(type);

    }

    /**
     * 检测权限
     *
     * @param requestCode  请求码
     * @param permissions
     * @param grantResults 允许结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are passed on to super.
        if (requestCode == WRITE_STORAGE_REQUEST) {
            // An empty grantResults, as when the request is cancelled, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //申请结果允许
                //执行操作
                getImageFromAssetsFile(this, "bg_pic.png");
                sendReport(type);

            } else {
                ToastUtils.showShortToast(mContext, "请前往设置中开启读写权限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 作用是把android项目中打包的一张图片放置在指定的位置
     *
     * @param context
     * @param fileName
     * @return Bitmap 的对象
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        // Copies the packaged image into /sdcard/ruiHua/ and returns the decoded bitmap, or null
        // when the asset could not be opened.
        Bitmap image = null;
        context.getPackageName();
        // This local path hides the static field of the same name, so the copy goes to
        // /sdcard/ruiHua/ and not to the report picture folder.
        String path = "/sdcard/ruiHua/";
        File file = new File(path);
        boolean isExist = file.exists();
        //如果目标文件夹不存在的话，就重新创建一个
        if (!isExist) {
            file.mkdirs();
        }
        //获取assets资源管理器
        AssetManager am = context.getAssets();
        InputStream is = null;
        FileOutputStream out = null;
        // The asset opened is always bg_pic.png whatever fileName is; fileName only names the
        // copy, for example /sdcard/ruiHua/bg_pic.png.
        try {
            is = am.open("bg_pic.png");
            //通过BitmapFactory将is转换为bitmap
            image = BitmapFactory.decodeStream(is);
            out = new FileOutputStream(path + fileName);
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed even after a failure, the output before the input.
            closeQuietly(out);
            closeQuietly(is);
        }
        return image;
    }

    /**
     * Does nothing for null; an error while closing is only logged.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    //当选择拍照或者相册时执行的回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Collections.disjoint compares with LocalMedia.equals. A result sharing no item with
            // the current list replaces it; otherwise its items not yet in the list are appended.
            if (Collections.disjoint(selectMedia, resultList)) {
                selectMedia = resultList;
            } else {
                for (LocalMedia media : resultList) {
                    if (!selectMedia.contains(media)) {
                        selectMedia.add(media);
                    }
                }
            }
            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter1.setList(selectMedia);
                adapter1.notifyDataSetChanged();
            }

        }
    };
    /**
     * Same merge rule as resultCallback, applied to the plan list selectMedia2 and adapter2.
     */
    private PictureConfig.OnSelectResultCallback resultCallback2 = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            if (Collections.disjoint(selectMedia2, resultList)) {
                selectMedia2 = resultList;
            } else {
                for (LocalMedia media : resultList) {
                    if (!selectMedia2.contains(media)) {
                        selectMedia2.add(media);
                    }
                }
            }
            Log.i("callBack_result", selectMedia2.size() + "");
            if (selectMedia2 != null) {
                adapter2.setList(selectMedia2);
                adapter2.notifyDataSetChanged();
            }

        }
    };


    /**
     * type 1 sends every choice to the report list; any other value sends it to the plan list.
     */
    private void showPopwindow(final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.choospic, null);
        // Dims the window to half. The dismiss listener near the end of this method puts it back
        // to 1 however the popup closes.
        backgroundAlpha(0.5f);
        final PopupWindow window = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置可以获得焦点
        window.setFocusable(true);
        //设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        //设置弹出窗体的背景
        window.setBackgroundDrawable(new ColorDrawable(0));
        //设置弹出窗体显示时的动画，从底部向上弹出
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Anchored to the report icon for both types; showAtLocation only needs that view for its
        // window, and Gravity.BOTTOM puts the popup at the window's bottom edge.
        window.showAtLocation((View) findViewById(R.id.iv_select_pic_report), Gravity.BOTTOM, 0, 0);
        Button btn_paizhao = (Button) contentView.findViewById(R.id.btn_paizhao);
        Button btn_choose = (Button) contentView.findViewById(R.id.btn_choose);
        Button btn_file = (Button) contentView.findViewById(R.id.btn_file);
        // The picked file comes back through onActivityResult, keyed by the request code chosen
        // here.
        btn_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    new MaterialFilePicker()
                            .withActivity(WriteReportActivity.this)
                            .withRequestCode(FILE_PICKER_REQUEST_CODE1)
                            .withHiddenFiles(false)
                            .withTitle("文件选择")
                            .start();
                    window.dismiss();
                } else {
                    new MaterialFilePicker()
                            .withActivity(WriteReportActivity.this)
                            .withRequestCode(FILE_PICKER_REQUEST_CODE2)
                            .withHiddenFiles(false)
                            .withTitle("文件选择")
                            .start();
                    window.dismiss();
                }
            }
        });

        // The picker's global config is installed first, so the picker opens with the matching
        // list already selected.
        btn_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    initConfig();
                    PictureConfig.getPictureConfig().openPhoto(WriteReportActivity.this, resultCallback);
                } else {
                    initConfig2();
                    PictureConfig.getPictureConfig().openPhoto(WriteReportActivity.this, resultCallback2);
                }
                window.dismiss();
            }
        });
        // The camera uses the paizhao callbacks, which append without the merge used for album
        // picks.
        btn_paizhao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (type == 1) {
                    initConfig();
                    PictureConfig.getPictureConfig().startOpenCamera(WriteReportActivity.this, resultCallback_paizhao);
                } else {
                    initConfig2();
                    PictureConfig.getPictureConfig().startOpenCamera(WriteReportActivity.this, resultCallback_paizhao2);
                }
                window.dismiss();
            }
        });
        Button btn_cancle = (Button) contentView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

    }


    /**
     * Installs a global PictureConfig for the report list, passing selectMedia so earlier picks
     * show as selected, with at most 9 selectable.
     */
    private void initConfig() {
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        config.setCompress(false);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(9);
        config.setSelectMode(1);
        config.setShowCamera(true);
        config.setEnablePreview(false);
        config.setEnableCrop(false);
        config.setPreviewVideo(false);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);
        config.setImageSpanCount(4);
        config.setSelectMedia(selectMedia);
        config.setCompressFlag(1);
        PictureConfig.init(config);
    }

    /**
     * Same settings as initConfig, but seeded with selectMedia2 for the plan list.
     */
    private void initConfig2() {
        FunctionConfig config = new FunctionConfig();
        config.setType(1);
        config.setCompress(false);
        config.setEnablePixelCompress(true);
        config.setEnableQualityCompress(true);
        config.setMaxSelectNum(9);
        config.setSelectMode(1);
        config.setShowCamera(true);
        config.setEnablePreview(false);
        config.setEnableCrop(false);
        config.setPreviewVideo(false);
        config.setCheckNumMode(false);
        config.setCompressQuality(100);
        config.setImageSpanCount(4);
        config.setSelectMedia(selectMedia2);
        config.setCompressFlag(1);
        PictureConfig.init(config);
    }

    /**
     * Camera shots are appended to selectMedia with no check for repeats.
     */
    private PictureConfig.OnSelectResultCallback resultCallback_paizhao = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMedia.addAll(resultList);

            Log.i("callBack_result", selectMedia.size() + "");
            if (selectMedia != null) {
                adapter1.setList(selectMedia);
                adapter1.notifyDataSetChanged();
            }

        }
    };
    /**
     * Camera shots for the plan list, appended to selectMedia2 the same way.
     */
    private PictureConfig.OnSelectResultCallback resultCallback_paizhao2 = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            selectMedia2.addAll(resultList);
            Log.i("callBack_result", selectMedia2.size() + "");
            if (selectMedia2 != null) {
                adapter2.setList(selectMedia2);
                adapter2.notifyDataSetChanged();
            }

        }
    };

    /**
     * 日报、周报、月报
     *
     * @param reporttype
     */
    public void sendReport(int reporttype) {
        // Cleared first so fields from an earlier failed attempt are not sent again.
        map.clear();

        // Empty content stops here with a prompt; nothing is sent.
        if (mEtInputContent.getText().length() != 0) {
            // Loading is shown before the recipient check, so that branch hides it again.
            showLoading(true);
            map.put("type", reporttype + "");
            map.put("thisContent", mEtInputContent.getText().toString());
            map.put("nextContent", mEtInputPlan.getText().toString());
            map.put("remarks", mEtInputRemark.getText().toString());
            map.put("companyId", SPUtils.get(mContext, "companyid", "").toString());

            StringBuffer rens = new StringBuffer();
            // At least one person or a group is required.
            if (ren.size() <= 0 && qun.size() <= 0) {
                showLoading(false);
                ToastUtils.showShortToast(mContext, "请选择接收人或接收群");
            } else {
                // Joins ids with commas and none at the end: "u1", "u2", "u3" give "u1,u2,u3".
                for (int i = 0; i < ren.size(); i++) {
                    if (i == ren.size() - 1) {
                        rens.append(ren.get(i).get("id"));
                    } else {
                        rens.append(ren.get(i).get("id") + ",");
                    }
                }
                if (rens.length() == 0) {
                    map.put("idsu", "");
                } else {
                    map.put("idsu", rens.toString());
                }

                // idsg and userId are put only when a group is chosen; with only people, neither
                // key is sent.
                if (qun.size() != 0) {
                    if (qun != null && qun.size() != 0) {
                        map.put("idsg", qun.get(0).get("groupId"));
                    } else {
                        map.put("idsg", "");
                    }
                    map.put("userId", mUserId);
                }
                send(reporttype);
            }

        } else {
            showLoading(false);
            ToastUtils.showShortToast(mContext, "请输入工作内容");
        }

    }

    public void send(int reporttype) {
        // Sends the fields collected in map as the report. A successful reply gives the reportId.
        // Every attachment is then uploaded with that id, one at a time: the first upload starts
        // here, and each later one is started from onUploadDone through mHandler. A failed request
        // hides the loading view and says so.
        okHttpUtils.postAsnycData(map, BaseUrl.BASE_URL + "report/report/addReport;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showShortToast(WriteReportActivity.this, "提交失败，请检查网络");
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // The reply is parsed as PostReportBean; its body's reportId ties every following
                // upload to this report.
                mPostReportBean = new Gson().fromJson(response, PostReportBean.class);
                if (mPostReportBean.isSuccess()) {
                    // num is the upload cursor; the first upload uses its current value and later
                    // ones are started from mHandler.
                    if (selectMedia.size() != 0) {
                        if (selectMedia2.size() != 0) {
                            // Plan attachments go after report ones, so the report's own files
                            // upload first. Two report images and one plan file give a list of 3,
                            // uploaded at indices 0, 1 and 2.
                            selectMedia.addAll(selectMedia2);
                        }
                        mFileMap = new HashMap<>();
                        mFileMap.put("reportId", mPostReportBean.getBody().getReportId());
                        // Here "file" holds the original path, while the handler puts the path
                        // actually uploaded.
                        mFileMap.put("file", selectMedia.get(num).getPath());

                        // Only paths ending in "jpeg", "jpg" or "png" (any case) are shrunk by
                        // PictureUtil.getSmallBitmap and re-saved as PNG before upload. Anything
                        // else, including files from the file picker, is sent as it is.
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            // When savepic returns null, the original file is uploaded instead.
                            String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            if (savepic == null) savepic = selectMedia.get(num).getPath();
                            mUploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "report/report/saveReportFile;JSESSIONID=" + mJsessionid, mFileMap);
                        } else {
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "report/report/saveReportFile;JSESSIONID=" + mJsessionid, mFileMap);

                        }
                    } else if (selectMedia2.size() != 0) {
                        // 后续上传按selectMedia依次进行
                        selectMedia.addAll(selectMedia2);

                        // selectMedia was empty before the addAll, so index num names the same
                        // item in both lists.
                        mFileMap = new HashMap<>();
                        mFileMap.put("reportId", mPostReportBean.getBody().getReportId());
                        mFileMap.put("file", selectMedia.get(num).getPath());

                        if (selectMedia2.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia2.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia2.get(num).getPath().toLowerCase().endsWith("png")) {
                            String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia2.get(num).getPath()));
                            if (savepic == null) savepic = selectMedia2.get(num).getPath();
                            mUploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "report/report/saveReportFile;JSESSIONID=" + mJsessionid, mFileMap);
                        } else {
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia2.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "report/report/saveReportFile;JSESSIONID=" + mJsessionid, mFileMap);
                        }
                    } else {
                        // With no attachments the report is done: the server's message is shown
                        // and the screen closes.
                        showLoading(false);
                        ToastUtils.showShortToast(mContext, mPostReportBean.getMsg());
                        finish();
                    }
                } else {
                    // A rejected report keeps the screen open with its input, so it can be sent
                    // again.
                    showLoading(false);
                    ToastUtils.showShortToast(mContext, mPostReportBean.getMsg());
                }
            }
        });
    }

    //设置屏幕的透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the opacity of the whole activity window, from 0.0 (clear) to 1.0 (opaque).
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Index in selectMedia of the attachment being uploaded. It starts at 0, onUploadDone moves it
     * on, and savepic uses it in file names.
     */
    private int num;

    /**
     * 把bitmap保存到本地
     *
     * @param myBitmap
     * @return
     */
    private String savepic(Bitmap myBitmap) {
        // Unmounted storage only shows a toast; the write is still tried below.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            ToastUtils.showShortToast(WriteReportActivity.this, "SD卡不可用");
        }
        FileOutputStream fos = null;
        File file = new File(path);
        file.mkdirs();// 创建文件夹
        // With num 2 this gives /sdcard/reportpic/2image.png, so each slot overwrites its own file
        // from an earlier run.
        mFileName = path + num + "image.png";
        String fileName = mFileName;

        try {
            fos = new FileOutputStream(fileName);
            myBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                // A null stream means the file could not be opened; null tells callers to upload
                // the original path.
                if (fos == null) {
                    return null;
                }
                fos.flush();
                fos.close();
                return mFileName;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    @Override
    protected void onDestroy() {
        // Detaches every outside source of callbacks. Removing handler messages stops a queued
        // upload or finish from running after the screen is gone.
        super.onDestroy();
        ButterKnife.unbind(this);
        mUploadUtil.setOnUploadProcessListener(null);
        mHandler.removeCallbacksAndMessages(null);
        okHttpUtils.cannclehttp();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Upload progress is not shown, so this and initUpload stay empty.
     */
    @Override
    public void onUploadProcess(int uploadSize) {

    }

    @Override
    public void initUpload(int fileSize) {

    }

    /**
     * 上传完成接口回调
     *
     * @param responseCode
     * @param message
     */
    @Override
    public void onUploadDone(int responseCode, String message) {
        // The result goes to mHandler, whose no-argument constructor ties it to the thread that
        // built this activity, so the next upload and the UI steps run there.
        Message msg = new Message();
        // A failed upload ends the chain: the end step shows its failure instead of the save's message.
        if (responseCode != UploadUtil.UPLOAD_SUCCESS_CODE) {
            msg.what = 1;
            msg.obj = "附件上传失败";
        } else if (num == (selectMedia.size() - 1)) {
            msg.what = 1;
        } else {
            // Moves to the next attachment and asks the handler to upload it.
            num += 1;
            msg.what = 0;
        }
        mHandler.sendMessage(msg);
    }

    /**
     * what 0 uploads selectMedia at num; what 1 hides loading, shows a message and closes the
     * screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Log.i("cellll", "handleMessage: " + num);
                    // Guards the index before reading the list.
                    if (num < selectMedia.size()) {
                        if (selectMedia.get(num).getPath().toLowerCase().endsWith("jpeg") || selectMedia.get(num).getPath().toLowerCase().endsWith("jpg") || selectMedia.get(num).getPath().toLowerCase().endsWith("png")) {
                            // The same map object is reused, so it is cleared before being
                            // refilled for this file.
                            mFileMap.clear();
                            String savepic = savepic(PictureUtil.getSmallBitmap(selectMedia.get(num).getPath()));
                            if (savepic == null) savepic = selectMedia.get(num).getPath();
                            mFileMap.put("reportId", mPostReportBean.getBody().getReportId());
                            // Here "file" holds the saved PNG path, or the original path when
                            // savepic returned null.
                            mFileMap.put("file", savepic);
                            mUploadUtil.getInstance().uploadFile(new File(savepic), fileKey, BaseUrl.BASE_URL + "report/report/saveReportFile;JSESSIONID=" + mJsessionid, mFileMap);
                        } else {
                            mFileMap.clear();
                            mFileMap.put("reportId", mPostReportBean.getBody().getReportId());
                            mFileMap.put("file", selectMedia.get(num).getPath());
                            mUploadUtil.getInstance().uploadFile(new File(selectMedia.get(num).getPath()), fileKey, BaseUrl.BASE_URL + "report/report/saveReportFile;JSESSIONID=" + mJsessionid, mFileMap);
                        }
                    }
                    break;
                case 1:
                    showLoading(false);
                    // msg.obj is set only for a failed upload; otherwise the text comes from the
                    // addReport reply.
                    ToastUtils.showShortToast(mContext, msg.obj != null ? msg.obj.toString() : mPostReportBean.getMsg());
                    finish();
                    break;
            }
        }
    };
    /**
     * Multipart field name passed to every uploadFile call.
     */
    String fileKey = "MultipartFile";


    /**
     * Only type 1 removes the item at position from selectMedia; other types are ignored here.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick(int type, int position) {

            switch (type) {
                case 1:
                    selectMedia.remove(position);
                    adapter1.notifyItemRemoved(position);
                    // The count beside the report grid is updated at once.
                    mTvPicNum.setText(selectMedia.size() + "");
                    break;
            }
        }
    };
    /**
     * Same removal for the plan list selectMedia2 and its count.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener2 = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick(int type, int position) {

            switch (type) {
                case 1:
                    selectMedia2.remove(position);
                    adapter2.notifyItemRemoved(position);
                    mTvPicNumPlan.setText(selectMedia2.size() + "");
                    break;
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are used; the picker returns the chosen path under
        // "result_file_path".
        if (requestCode == FILE_PICKER_REQUEST_CODE1 && resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("result_file_path");

            if (filePath != null) {
                Log.d("Path: ", filePath);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(filePath);
                // The type set here is stored on the entry, but upload decides whether to resize
                // by the path suffix alone.
                localMedia.setType(3);
                selectMedia.add(localMedia);
                adapter1.setList(selectMedia);
                adapter1.notifyDataSetChanged();

            }
        }
        // A file picked for the plan list goes into selectMedia2 the same way.
        if (requestCode == FILE_PICKER_REQUEST_CODE2 && resultCode == RESULT_OK) {
            String filePath = data.getStringExtra("result_file_path");

            if (filePath != null) {
                Log.d("Path: ", filePath);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(filePath);
                localMedia.setType(3);
                selectMedia2.add(localMedia);
                adapter2.setList(selectMedia2);
                adapter2.notifyDataSetChanged();
            }
        }

    }
}
