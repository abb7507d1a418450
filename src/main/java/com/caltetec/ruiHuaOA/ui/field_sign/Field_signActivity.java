/*
 * Shows a map with the device position, lists nearby points of interest, and posts a field sign-in
 * for the one the user confirms. onCreate sets up the map and registers the activity as its
 * LocationSource, and the map then calls activate, which starts the location client. The first
 * error-free fix centers the camera, draws the position dot and starts a POI search within 300
 * metres, and onPoiSearched fills both poiItems and the adapter. Tapping a row opens a dialog for
 * that poiItems entry, whose confirm button posts title, address and coordinates to the sign-in
 * endpoint with the session id read from SharedPreferences.
 */
package com.caltetec.ruiHuaOA.ui.field_sign;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.SaveUserInfoBean;
import com.caltetec.ruiHuaOA.bean.SelectBean;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class Field_signActivity extends BaseActivity implements AMap.OnMapLoadedListener, LocationSource, AMapLocationListener, PoiSearch.OnPoiSearchListener {

    /**
     * Looked up in onCreate; every lifecycle method below forwards its call to this map view.
     */
    MapView mMapFieldSign;
    @Bind(R.id.tv_head_title)
    TextView mTvHeadTitle;
    @Bind(R.id.tv_right)
    TextView mTvRight;
    @Bind(R.id.tv_head_right)
    TextView mTvHeadRight;
    @Bind(R.id.rcy_poi)
    RecyclerView mRcyPoi;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.btn_location)
    Button mBtnLocation;
    private AMap aMap;
    private PoiRecyViewAdapter mAdapter;
    private OkHttpUtils okHttpUtils;
    private PoiSearch.Query query;
    private AlertDialog mAlertDialog;
    private String mUserId;
    private String mJsessionid;
    /**
     * Request body reused by each confirm; it is cleared first so fields from an earlier
     * confirmation never carry over.
     */
    private Map<String,String> map;
    private static final int LOCATION_REQUEST = 1;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Set by the map in activate and cleared in deactivate; onLocationChanged and the locate
     * button do nothing while it is null.
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Set false after the first error-free fix, so camera move and POI search happen once per
     * activity.
     */
    private boolean isFirstLoc = true;
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private String deepType = "";//地点类型
    /**
     * Replaced wholesale by each search result; showdialog indexes it with the adapter position,
     * so it must stay the same list the adapter shows.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    List<SelectBean> mSelectBeen = new ArrayList<>();
    /**
     * Latest error-free fix, replayed by the locate button.
     */
    private  AMapLocation location = null ;

    @Override
    protected void initData() {
        map=new HashMap<>();
        // Creates the HTTP helper tied to this activity; onDestroy cancels its requests.
        okHttpUtils = okHttpUtils.newInstance(this);
        mIvBack.setImageResource(R.drawable.iv_back);
        // userId and JSESSIONID default to an empty string when not stored; the session id is
        // appended to the sign-in URL in saveSign.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        mUserId = sharedPreferences.getString("userId", "");
        mJsessionid = sharedPreferences.getString("JSESSIONID", "");
        mAdapter = new PoiRecyViewAdapter(this);
        mTvHeadTitle.setText("外勤签到");
        mTvHeadRight.setText("历史足迹");
    }

    @Override
    protected void initView() {
        mRcyPoi.setLayoutManager(new LinearLayoutManager(this));
        mRcyPoi.setAdapter(mAdapter);
        mRcyPoi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void execute() {
        // Row taps arrive with the adapter position, which showdialog uses as an index into
        // poiItems.
        mAdapter.setItemClickedListener(new PoiRecyViewAdapter.ItemClickedListener() {
            @Override
            public void ClickedListener(int position) {
                showdialog(position);
            }
        });
    }

    /**
     * The shown address concatenates province, city, district and snippet with no separator, e.g.
     * a province, a city, a district and a street run together as one string.
     */
    public void showdialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout = getLayoutInflater().inflate(R.layout.dialog_sign, null);
        builder.setView(layout);
        TextView textView = (TextView) layout.findViewById(R.id.tv_place);
        Button btn_quxiao = (Button) layout.findViewById(R.id.btn_quxiao);
        Button btn_queren = (Button) layout.findViewById(R.id.btn_queren);
        textView.setText(poiItems.get(position).getProvinceName() + poiItems.get(position).getCityName() + poiItems.get(position).getAdName() + poiItems.get(position).getSnippet());
        // Not cancelable, so it closes only through the cancel button or after the sign-in request
        // finishes.
        builder.setCancelable(false);
        // Kept in a field so the saveSign callbacks can dismiss it.
        mAlertDialog = builder.create();
        mAlertDialog.show();
        btn_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are sent as decimal strings by concatenation, e.g. a longitude of
                // 116.4 becomes "116.4"; locationInfo is the same address string the dialog shows.
                map.clear();
                map.put("location",poiItems.get(position).getTitle());
                map.put("locationInfo",poiItems.get(position).getProvinceName()+poiItems.get(position).getCityName()+poiItems.get(position).getAdName()+poiItems.get(position).getSnippet());
                map.put("longitude",poiItems.get(position).getLatLonPoint().getLongitude()+"");
                map.put("latitude",poiItems.get(position).getLatLonPoint().getLatitude()+"");
                // Loading is shown before the request and hidden in both callbacks.
                showLoading(true);
                saveSign(map);
            }
        });
        btn_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    public void saveSign(Map<String,String> objectMap)
    {
        // The session id travels in the URL path as a ;JSESSIONID= segment, and the request runs
        // asynchronously.
        okHttpUtils.postAsnycData(objectMap, BaseUrl.BASE_URL + "work/workOutSignIn/saveSignIn;JSESSIONID=" + mJsessionid, new OkHttpUtils.OnReusltListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the dialog closes and loading hides, with no message to the user.
                mAlertDialog.dismiss();
                showLoading(false);
            }

            @Override
            public void onSucces(Call call, String response) {
                // The msg from the parsed response is toasted whatever the server reported, then
                // the dialog closes.
                SaveUserInfoBean saveUserInfoBean = new Gson().fromJson(response, SaveUserInfoBean.class);
                ToastUtils.showShortToast(Field_signActivity.this, saveUserInfoBean.getMsg());
                mAlertDialog.dismiss();
                showLoading(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_field_sign;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Asks for fine location if not yet granted; the map setup below goes on without waiting
        // for the answer.
        getPermission();
        mMapFieldSign = (MapView) findViewById(R.id.map_field_sign);
        mMapFieldSign.onCreate(savedInstanceState);// 同步地图生命周期
        // The map object is fetched only once, from the MapView just created.
        if (aMap == null) {
            aMap = mMapFieldSign.getMap();
        }
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        mBtnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only re-sends the last good fix to the map's listener; it does not request a new
                // one.
                if (mListener != null && location != null) {
                    mListener.onLocationChanged(location);
                }
            }
        });
        // Registering as LocationSource makes the map call activate and deactivate, which start
        // and stop the location client.
        aMap.setLocationSource(this);
        aMap.setOnMapLoadedListener(this);// 设置amap加载成功事件监听器
        settings.setMyLocationButtonEnabled(false);
        // Enabling my-location after the source is set lets the map activate that source.
        aMap.setMyLocationEnabled(true);

        aMap.setMyLocationType(2);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.i_dingwei));
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);

    }

    public void getPermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_REQUEST:
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                }
                break;
            default:
                // Other request codes go to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 初始化定位
     */
    private void initLoc() {
//设置定位回调监听
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置返回地址信息
        mLocationOption.setNeedAddress(true);
//设置持续定位
        mLocationOption.setOnceLocation(false);
//设置强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
//不允许模拟位置
        mLocationOption.setMockEnable(false);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationOption.setOnceLocationLatest(true);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    /**
     * Error code 0 marks a usable fix; every other code logs the code and info and shows a failure
     * toast, on each failed callback.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.e("打印错误码onLocationChanged", "" + amapLocation.getErrorCode());
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                location = amapLocation ;
                // First fix only: center the camera on it, hand it to the map listener to draw the
                // dot, and search nearby POIs; later fixes only refresh location.
                if (isFirstLoc){
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())));
                    // 显示系统小蓝点
                    mListener.onLocationChanged(amapLocation);
                    doSearchQuery(amapLocation);
                    Log.i("cwl", "onLocationChanged: "+ amapLocation.getLongitude());
                    Log.i("cwl", "onLocationChanged: "+ amapLocation.getLatitude());
                    isFirstLoc =false ;
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a fresh query with an empty keyword in the fix's city code, bounded to a 300-metre
     * circle around the fix; results arrive asynchronously in onPoiSearched, replacing the query
     * and poiSearch fields each call.
     */
    protected void doSearchQuery(AMapLocation amapLocation) {
        query = new PoiSearch.Query("", deepType, amapLocation.getCityCode());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude()), 300));
        poiSearch.searchPOIAsyn();

    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapFieldSign.onResume();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapFieldSign.onPause();
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapFieldSign.onSaveInstanceState(outState);
    }

    /**
     * 同步地图生命周期
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Besides the map, this also unbinds views and cancels outstanding requests through
        // okHttpUtils.
        mMapFieldSign.onDestroy();
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        // The client is null once deactivate has run, hence the check.
        if (null != mLocationClient) {
            //销毁定位客户端
            mLocationClient.onDestroy();
        }
    }

    @OnClick({R.id.tv_head_right, R.id.iv_back})
    public void onClick(View view) {
        // The header's right text opens HistoryFootActivity; the back icon finishes this activity.
        switch (view.getId()) {
            case R.id.tv_head_right:
                Intent intent = new Intent(this, HistoryFootActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map passes the listener that draws the position dot.
        mListener = listener;
        // A client is built only when none exists, so repeated activation reuses the running one;
        // only high-accuracy mode is set on it here.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulling the client lets a later activate build a fresh one.
        mLocationClient = null;
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // A null result is ignored and the previous list stays.
        if (result == null) {
            return;
        }
        // poiItems and the adapter receive the same list so row positions match dialog indexes.
        poiItems = result.getPois();
        mAdapter.setDatas(result.getPois());
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 地图加载完成回调
     */
    @Override
    public void onMapLoaded() {
        // Zoom level 16 is applied once, when the map finishes loading.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }
}
