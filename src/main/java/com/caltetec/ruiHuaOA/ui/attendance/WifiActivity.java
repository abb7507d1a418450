/*
 * Lets the user pick the network used for attendance, offering only the Wi-Fi network the device
 * is connected to. initData reads that network from WifiManager and turns its SSID into a list
 * with at most one row. It gives the list to WifiAdapter, and tapping the row copies the network
 * name into mTvWifiName. Leaving by the back key or the back icon returns result code 5. The
 * result carries "wifi", which is the chosen name or the label "未设置", and "wifimac", which is part
 * of the BSSID. initData uses the bound views, so ButterKnife.bind must run before it.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiActivity extends BaseActivity {
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.tv_selected_wifi)
    TextView mTvSelectedWifi;
    @Bind(R.id.recy_wifi)
    RecyclerView mRecyWifi;
    @Bind(R.id.iv_wifi)
    ImageView mIvWifi;
    @Bind(R.id.tv_wifi_name)
    TextView mTvWifiName;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private WifiManager wifiManager;
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The views must already be bound here, because they are set up directly.
        mIvBack.setImageResource(R.drawable.iv_back);
        mTvHeadTitle.setText("考勤WiFi");
        // onDestroy cancels requests through this instance, so it must be assigned before the
        // activity is destroyed.
        okHttpUtils = OkHttpUtils.newInstance(WifiActivity.this);
        //获取WifiManager
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        listb = wifiManager.getScanResults();
        WifiInfo info = wifiManager.getConnectionInfo();

        String name = info.getSSID();
        if (info.getBSSID() != null) {
            // Only the first 11 characters are kept, which is the first four octets of a
            // colon-separated address. For example, "aa:bb:cc:dd:ee:ff" becomes "aa:bb:cc:dd".
            // With a null BSSID, mMacAddress stays "".
            mMacAddress = info.getBSSID().substring(0,11);
        }
        Log.i("wifiinfo","initData: " + info.getBSSID());
        String[] list = new String[listb.size()];
        String[] list0 = new String[1];
        if (name != null && name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")){
        // Android reports a UTF-8 SSID wrapped in double quotes, so the first and last characters
        // are cut: "\"Office\"" becomes "Office". With a null or unquoted SSID (such as a
        // placeholder) no row is listed.
        list0[0] = name.substring(1,name.length() - 1);
        }
        // The list has at most one entry, the connected network, stored under the key "title".
        List<? extends Map<String,?>> data = getData(list0[0] == null ? new String[0] : list0);


        mRecyWifi.setLayoutManager(new LinearLayoutManager(this));
        WifiAdapter adapter = new WifiAdapter(this, data);
        mRecyWifi.setAdapter(adapter);
        // The anonymous listener needs a final reference in order to capture the list.
        final List<? extends Map<String,?>> finalData = data;
        adapter.setWifiListener(new WifiAdapter.WifiItemClickListener() {
            @Override
            public void WifiListener(int position) {
                if (finalData != null) {
                    // HashMap.toString of the single-entry map gives "{title=Office}".
                    // substring(7, length - 1) drops the 7 characters of "{title=" and the closing
                    // "}", which leaves "Office". This only works while each map holds exactly the
                    // "title" key.
                    String s = finalData.get(position).toString();
                    // A tap shows the icon and the chosen name and hides the selection prompt. The
                    // back handlers read this text when they build the result.
                    mIvWifi.setVisibility (View.VISIBLE);
                    Log.i("wifiinfo", "WifiListener: " + s);
                    mTvWifiName.setText(s.substring (7, s.length () - 1));
                    mTvWifiName.setVisibility (View.VISIBLE);
                    mTvSelectedWifi.setVisibility (View.INVISIBLE);
                }
            }
        });
    }

    private List<? extends Map<String, ?>> getData(String[] str) {
        List<Map<String,Object>> list = new ArrayList<Map<String,Object>>();
        for (int i = 0; i < str.length; i++) {
            Map<String,Object> map = new HashMap<String,Object>();
            map.put("title", str[i]);
            list.add(map);
        }
        return list;
    }
    private OkHttpUtils okHttpUtils;
    List<ScanResult> listb ;
    @Override
    protected void execute() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi;
    }
    /**
     * Defaults to "" so that "wifimac" is still sent when no BSSID was reported.
     */
    private String mMacAddress = "";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the first back press is handled, not repeats from a held key. It builds the same result
     * as onClick. Returning true consumes the key, so the default back handling does not finish
     * the activity a second time without a result.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            Intent intent = new Intent();
            // An empty name means no row was tapped, so the fixed label "未设置" is sent in its
            // place.
            if (mTvWifiName.getText().toString() ==null || mTvWifiName.getText().toString().equals("")){
                intent.putExtra("wifi", "未设置");
                intent.putExtra("wifimac", mMacAddress);
            }else {
                intent.putExtra("wifi", mTvWifiName.getText().toString());
                intent.putExtra("wifimac", mMacAddress);
            }

            // The caller tells this screen's result apart by code 5.
            setResult(5, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
    }

    /**
     * The back icon gives the same result as the back key: code 5, the chosen name or "未设置", and
     * the stored BSSID prefix.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        Intent intent = new Intent();
        if (mTvWifiName.getText().toString() ==null || mTvWifiName.getText().toString().equals("")){
            intent.putExtra("wifi", "未设置");
            intent.putExtra("wifimac", mMacAddress);
        }else {
            intent.putExtra("wifi", mTvWifiName.getText().toString());
            intent.putExtra("wifimac", mMacAddress);
        }
        setResult(5, intent);
        finish();
    }
}
