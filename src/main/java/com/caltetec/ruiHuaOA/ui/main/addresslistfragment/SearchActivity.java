/*
 * Searches people by name or mobile number. Pressing Enter sends the box's text to the server, and
 * the parsed reply replaces what the list shows. Each search and each clearing of the box bumps
 * mSearchSeq, and a reply is applied only if its number is still the latest, so late replies to
 * older queries or to a cleared box are dropped. Tapping a result opens PersonInfoActivity with
 * the person's id and closes this screen. The cancel text also closes it.
 */
package com.caltetec.ruiHuaOA.ui.main.addresslistfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.SearchResultBean;
import com.caltetec.ruiHuaOA.ui.personinfo.PersonInfoActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.SPUtils;
import com.caltetec.ruiHuaOA.widget.ClearEditText;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class SearchActivity extends BaseActivity {

    @Bind(R.id.et_search)
    ClearEditText mEtSearch;
    @Bind(R.id.tv_cancel_search)
    TextView mTvCancelSearch;
    @Bind(R.id.recy_search)
    RecyclerView mRecySearch;
    Search_Recy_adapter mRecyAdapter;
    private OkHttpUtils okHttpUtils;
    /**
     * Number of the latest search. Clearing the box also raises it.
     */
    private int mSearchSeq;
    @Override
    protected void initData() {
        okHttpUtils=OkHttpUtils.newInstance(this);
        //设置适配器
        mRecyAdapter = new Search_Recy_adapter(this);

        //设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecySearch.setLayoutManager(layoutManager);
        mRecySearch.setAdapter(mRecyAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    @Override
    protected void initView() {
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean flag=false;
                // Returns true only for the Enter key-down, which marks that event as handled.
                // Other keys pass through to the box. An empty box consumes Enter but sends no
                // request.
                if (KeyEvent.KEYCODE_ENTER==i&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
                    if (mEtSearch.getText().length() == 0) {
                    } else {
                        searchData(mEtSearch.getText().toString());
                    }
                    flag=true;
                }
                return flag ;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box invalidates any pending reply by bumping the counter, then
                // empties the list by passing null data.
                if (editable.length()==0){
                    mSearchSeq++;
                    mRecyAdapter.setDatas(null);
                }
            }
        });
    }

    public void searchData(String search) {
        // Pre-increment, so each call gets a new number. For example, searching "li" gets 1, then
        // "lin" gets 2, and a reply to 1 that arrives after that is ignored in onSucces.
        final int seq = ++mSearchSeq;
        // The stored session id goes into the path as ;JSESSIONID=. The query is percent-encoded
        // with Uri.encode, so spaces or '+' in a mobile number reach the server as typed.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL+"userInfo/search/getUserInfoSearchList;JSESSIONID="+SPUtils.get(this, "JSESSIONID", "")+"?nameOrMobile="+Uri.encode(search), new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onSucces(Call call, String data) {
                if (seq != mSearchSeq) {
                    return;
                }
                SearchResultBean searchResultBean = new Gson().fromJson(data, SearchResultBean.class);
                // Each response to the latest search replaces the whole result set.
                mRecyAdapter.setDatas(searchResultBean);
            }
        });
    }

    @Override
    protected void execute() {
        // mRecyAdapter is created in initData, so that must have run before execute.
        mRecyAdapter.setClickListener(new Search_Recy_adapter.ItemClickListener() {
            @Override
            public void itemListener(String id) {
                startActivity(new Intent(SearchActivity.this, PersonInfoActivity.class).putExtra("id", id));
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_cancel_search)
    public void onClick() {
        finish();
    }
}
