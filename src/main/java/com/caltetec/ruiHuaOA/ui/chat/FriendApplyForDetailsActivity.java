/*
 * Shows one incoming friend request and lets the signed-in user accept or reject it. initData
 * reads the session id from the "user" preferences, takes the requester's id from the launching
 * intent and starts an async fetch. That fetch's success callback parses the reply into
 * detailsBean and fills the avatar, name, company, department and phone views. The accept and
 * reject buttons post the decision using the requester id held in detailsBean, so they refuse to
 * act until the fetch has filled it. The back icon just closes the screen.
 */
package com.caltetec.ruiHuaOA.ui.chat;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.FriendApplyForDetailsBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.google.gson.Gson;
import com.jimmy.common.util.ToastUtils;
import com.thinkcool.circletextimageview.CircleTextImageView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendApplyForDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;

    @Bind(R.id.friend_apply_for_details_headimg)
    CircleTextImageView headImg;
    @Bind(R.id.friend_apply_for_details_conpany)
    TextView conpany;
    @Bind(R.id.friend_apply_for_details_bumen)
    TextView bumen;
    @Bind(R.id.friend_apply_for_details_name)
    TextView name;
    @Bind(R.id.friend_apply_for_details_phone)
    TextView phone;
    @Bind(R.id.friend_apply_for_details_jujue)
    Button jujue;
    @Bind(R.id.friend_apply_for_details_tongyi)
    Button tongyi;

    /**
     * Created in initData and used only by the detail fetch; disposeApply makes its own instance.
     */
    private OkHttpUtils okHttpUtils;

    private SharedPreferences mSp;
    /**
     * Ends up holding the requester's id, not the signed-in user's, because initData overwrites
     * the preferences value with the intent extra.
     */
    private String mUserId;
    private String mJsessionid;

    /**
     * Null until the detail request succeeds; onClick checks it and its nested body and data
     * before posting a decision.
     */
    FriendApplyForDetailsBean detailsBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_apply_for_details;
    }

    @Override
    protected void initView() {
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("好友申请");
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        okHttpUtils = OkHttpUtils.newInstance(this);

        // The userId read here is replaced by the intent extra a few lines below, so only
        // mJsessionid keeps its preferences value.
        mSp = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = mSp.getString("userId", "");
        mJsessionid = mSp.getString("JSESSIONID", "");

        mUserId = getIntent().getStringExtra("userId");

        getUserInFor();
    }

    /**
     * 获取个人信息
     */
    private void getUserInFor() {
        // The session id goes in as a path parameter ahead of the query string, giving a URL of
        // the form easemob/applyDetail;JSESSIONID=abc?userId=42.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "easemob/applyDetail;JSESSIONID=" + mJsessionid + "?userId=" + mUserId, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onSucces(Call call, String response) {
                detailsBean = new Gson().fromJson(response, FriendApplyForDetailsBean.class);
                // Views change only when a data block is present. Otherwise detailsBean is still
                // set but its data is null, and onClick treats that as not loaded.
                if (detailsBean.getBody().getData() != null) {
                    // The avatar shows at most the last two characters: "ab" stays whole, while
                    // "abcde" (length 5) becomes substring(3), which is "de".
                    if (detailsBean.getBody().getData().getUserName().length()<=2){
                        headImg.setText(detailsBean.getBody().getData().getUserName());
                    }else {
                        headImg.setText(detailsBean.getBody().getData().getUserName().substring(detailsBean.getBody().getData().getUserName().length()-2));
                    }
                    name.setText(detailsBean.getBody().getData().getUserName());
                    conpany.setText(detailsBean.getBody().getData().getCompnayName());
                    bumen.setText(detailsBean.getBody().getData().getDepartment());
                    phone.setText(detailsBean.getBody().getData().getUserPhone());
                }
            }
        });
    }

    @Override
    protected void execute() {

    }


    @OnClick({R.id.friend_apply_for_details_jujue, R.id.friend_apply_for_details_tongyi})
    public void onClick(View view) {
        // Guards disposeApply, which reads the requester id from detailsBean.getBody().getData().
        if (detailsBean == null || detailsBean.getBody() == null || detailsBean.getBody().getData() == null) {
            ToastUtils.showLongToast(this, "请求处理失败，请稍后重试");
            return;
        }
        switch (view.getId()) {
            case R.id.friend_apply_for_details_jujue:
                // The agreed field takes 2 for reject and 1 for accept. finish runs right after
                // the post is queued and does not wait for its reply.
                disposeApply(2);
                finish();
                break;

            case R.id.friend_apply_for_details_tongyi:
                disposeApply(1);
                finish();
                break;
        }
    }

    /**
     *
     * @param friendSta 1是同意，2是拒绝
     */
    private void disposeApply(int friendSta) {
        // userId is read through SPUtils and is separate from mUserId, which holds the requester;
        // friendId is the id from the fetched detail.
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SPUtils.get(this, "userId", ""));
        map.put("friendId", detailsBean.getBody().getData().getId());
        map.put("agreed", "" + friendSta);

        // The session id here also comes from SPUtils, not from the mJsessionid field.
        OkHttpUtils.newInstance(FriendApplyForDetailsActivity.this).postAsnycData(map, BaseUrl.BASE_URL + "easemob/AgreedFriend;JSESSIONID=" + SPUtils.get(this, "JSESSIONID", ""), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showLongToast(FriendApplyForDetailsActivity.this, "请求处理失败，请稍后重试");
            }

            @Override
            public void onSucces(Call call, String response) {
                try {
                    // Shows the server's msg text. A reply that is not JSON, or that lacks msg,
                    // throws JSONException and falls to the generic failure toast.
                    ToastUtils.showLongToast(FriendApplyForDetailsActivity.this, new JSONObject(response).getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showLongToast(FriendApplyForDetailsActivity.this, "请求处理失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Bound to the back icon through the generated binder's no-argument call.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


}
