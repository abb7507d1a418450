/*
 * Collects a rejection reason and an optional list of people to copy, then returns both to the
 * calling screen. Tapping an entry whose id is "null" in the recipient grid opens
 * SelectmemberActivity; the chosen people come back through an EventBus MessageEvent_jieshouren
 * handled on the main thread, which is why the activity registers in initData and unregisters in
 * onDestroy. Confirming joins the chosen ids and finishes with result code 201; the back icon
 * finishes without setting a result.
 */
package com.caltetec.ruiHuaOA.ui.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.event.MessageEvent_jieshouren;
import com.caltetec.ruiHuaOA.ui.main.addresslistfragment.SelectmemberActivity;
import com.caltetec.ruiHuaOA.ui.work_report.RecipientAdapter;
import com.caltetec.ruiHuaOA.util.FullyGridLayoutManager;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.widget.ContainsEmojiEditText;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefuseActivity extends BaseActivity {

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
    @Bind(R.id.et_reson)
    ContainsEmojiEditText mEtReson;
    @Bind(R.id.recy_cc)
    RecyclerView mRecyCc;
    @Bind(R.id.btn_queding)
    Button mBtnQueding;
    private RecipientAdapter recipientadapter;
    private OkHttpUtils okHttpUtils;
    private List<Map<String, String>> mMessage;

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        hintKb();
        okHttpUtils = OkHttpUtils.newInstance(this);
        // The title is the caller's "type" extra followed by a fixed suffix; a missing extra shows
        // as "null".
        mTvHeadTitle.setText(getIntent().getStringExtra("type")+"详情");
        mIvBack.setImageResource(R.drawable.iv_back);
    }


    @Override
    protected void initView() {
        // Six recipient cells per row.
        mRecyCc.setLayoutManager(new FullyGridLayoutManager(this, 6));
        recipientadapter = new RecipientAdapter(this);
        mRecyCc.setAdapter(recipientadapter);
    }

    @Override
    protected void execute() {
        recipientadapter.setImageClickListener(new RecipientAdapter.ImageClickListener() {
            @Override
            public void ClickListener(String id, int position) {
                // Only an id of "null" opens the member picker; any other id is ignored here.
                if (id.equals("null")) {
                    startActivity(new Intent(RefuseActivity.this,SelectmemberActivity.class).putExtra("refuse","refuse"));
                }
            }
        });
    }

    /**
     * Reads the static MessageEvent_jieshouren.message rather than anything on the event object,
     * and keeps that same list reference, so mMessage and the adapter share one list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJieShouRen(MessageEvent_jieshouren event) {
        Log.i("cwl", "getJieShouRen: "+MessageEvent_jieshouren.message.toString());
        mMessage = MessageEvent_jieshouren.message;
        recipientadapter.setDatas(MessageEvent_jieshouren.message);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_refuse;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_queding, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //确定
            case R.id.btn_queding:

                // The result carries the reason and the chosen CC ids, comma-joined, as "CCid".
                Intent intent = new Intent();
                StringBuffer stringBuffer = new StringBuffer();
                // A null or empty selection gives an empty CCid; ids 12 and 34 give "12,34".
                for (int j = 0; mMessage != null && j < mMessage.size(); j++) {
                    stringBuffer.append(j == 0 ? "" : ",").append(mMessage.get(j).get("id"));
                }
                intent.putExtra("CCid", stringBuffer.toString());
                intent.putExtra("reason",mEtReson.getText().toString());
                Log.i("cwl", "onClick: "+mEtReson.getText().toString());
                // The intent is returned under code 201; the back branch sets no result, so the
                // caller sees its default.
                setResult(201,intent);
                finish();
                break;
            case R.id.iv_back:
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData so the bus keeps no reference to the finished activity.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }
}
