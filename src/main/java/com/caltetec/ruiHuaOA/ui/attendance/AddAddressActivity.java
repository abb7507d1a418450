/*
 * Lets a user pick a place on a map near their position and save it as an attendance place for a
 * rule. initData reads the rule id from the intent and company, user and session values from the
 * "user" preferences, then asks for fine location permission. onCreate sets up the map with this
 * activity as its location source, so AMap calls activate, which starts a high-accuracy location
 * client. The first good fix centres the map and starts a 300-metre POI search, whose results fill
 * the list. Tapping a result stores its title and coordinates, and the header's right button sends
 * them to the server. The search box opens SearchPoiResultActivity, and a returned point moves the
 * map and searches around it.
 */
package com.caltetec.ruiHuaOA.ui.attendance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltetec.ruiHuaOA.R;
import com.caltetec.ruiHuaOA.base.BaseActivity;
import com.caltetec.ruiHuaOA.bean.AddPlaceBean;
import com.caltetec.ruiHuaOA.ui.field_sign.PoiRecyViewAdapter;
import com.caltetec.ruiHuaOA.ui.field_sign.SearchPoiResultActivity;
import com.caltetec.ruiHuaOA.url.BaseUrl;
import com.caltetec.ruiHuaOA.util.OkHttpUtils;
import com.caltetec.ruiHuaOA.util.ToastUtils;
import com.caltetec.ruiHuaOA.widget.ClearEditText;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AddAddressActivity extends BaseActivity implements AMap.OnMapLoadedListener, LocationSource, AMapLocationListener,PoiSearch.OnPoiSearchListener {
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
    /**
     * Not bound by annotation: it is found in onCreate, and each lifecycle call is forwarded to it
     * because the map view needs them.
     */
    MapView mMapFieldSign;
    private OkHttpUtils okHttpUtils;
    private AMap aMap;
    /**
     * Given by AMap in activate and cleared in deactivate; onLocationChanged ignores fixes while
     * it is null.
     */
    private OnLocationChangedListener mListener = null;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Only the first successful fix moves the camera and starts a search; later fixes just update
     * mLocation.
     */
    private boolean isFirstLoc=true;
    private Context mContext;
    private String deepType="";
    private PoiSearch poiSearch;
    private PoiResult poiResult;
    private PoiSearch.Query query;
    @Bind(R.id.et_search_address)
    ClearEditText mEtSearchAddress;
    @Bind(R.id.rcy_poi)
    RecyclerView mRcyPoi;
    @Bind(R.id.btn_location)
    Button mBtnLocation;
    private PoiRecyViewAdapter mAdapter;
    /**
     * Replaced by each search's result list; the item click listener indexes into it with adapter
     * positions, which stay in step because onPoiSearched hands the same list to both.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private double mLatitude;
    private double mLongitude;
    private Marker mMarker;
    private String place = "";
    private String placeId = "";
    private String longitude;
    private String latitude;
    private String mRuleId;
    private String mCompanyid;
    private String mUserId;
    private String mJsessionid;
    /**
     * Last successful fix; while it is null, the location button and the search box do nothing.
     */
    private AMapLocation mLocation=null;

    @Override
    protected void initData() {
        mContext=this;
        mIvBack.setImageResource(R.drawable.iv_back);
        okHttpUtils=okHttpUtils.newInstance(this);
        mTvHeadRight.setText("确定");
        mAdapter=new PoiRecyViewAdapter(this);
        mTvHeadTitle.setText("定位");
        mRuleId = getIntent().getStringExtra("ruleId");
        // Missing preference keys become empty strings, and these three values go into the save
        // request.
        SharedPreferences sp = getSharedPreferences("user", Context.MODE_PRIVATE);
        mCompanyid = sp.getString("companyid", "");
        mUserId= sp.getString("userId", "");
        mJsessionid= sp.getString("JSESSIONID", "");
        // Asks only when the permission is not yet granted; the answer arrives in
        // onRequestPermissionsResult with code LOCATION_REQUEST.
        getPermission();
    }
    private static final int LOCATION_REQUEST = 1;

    public void getPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_REQUEST);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // A grant needs no action here, and an empty result array skips the re-ask.
            case LOCATION_REQUEST:
                // an interrupted request delivers empty results
                if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED)
                        && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Each denial asks again, unless the user chose not to be asked again.
                    getPermission();
                }
                break;
            // Request codes other than LOCATION_REQUEST go to the superclass.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    protected void initView() {
        // mAdapter is created in initData, so if this ran first the list would get a null adapter.
        mRcyPoi.setLayoutManager(new LinearLayoutManager(this));
        mRcyPoi.setAdapter(mAdapter);
        mRcyPoi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected void execute() {
        // A tap copies the POI's title and coordinates into the fields saveAttendancePlace sends;
        // concatenating with an empty string turns a latitude of 31.23 into "31.23".
        mAdapter.setItemClickedListener(new PoiRecyViewAdapter.ItemClickedListener() {
            @Override
            public void ClickedListener(int position) {
                place = poiItems.get(position).getTitle();
                longitude = poiItems.get(position).getLatLonPoint().getLongitude()+"";
                latitude = poiItems.get(position).getLatLonPoint().getLatitude()+"";
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_address;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must get onCreate with the saved state before getMap is used.
        mMapFieldSign = (MapView)findViewById(R.id.map_field_sign);
        mMapFieldSign.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapFieldSign.getMap();
        }
        aMap.setOnMapLoadedListener(this);

        // Replays the last fix to move the location dot, removes any marker placed from a search
        // result, and searches again around the fix.
        mBtnLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mLocation == null) {
                    return;
                }
                mListener.onLocationChanged(mLocation);
                if (mMarker != null) {
                    mMarker.remove();
                }
                doSearchQuery(mLocation.getCityCode(),mLocation.getLatitude(),mLocation.getLongitude());


            }
        });
        // The built-in zoom and my-location buttons are hidden in favour of mBtnLocation; setting
        // this as location source and enabling the location layer makes the map call activate.
        UiSettings settings=aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_RIGHT);
        aMap.setLocationSource(this);
        settings.setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.i_dingwei));
        // The accuracy circle gets transparent fill and stroke, so only the icon marks the
        // position.
        myLocationStyle.radiusFillColor(android.R.color.transparent);
        myLocationStyle.strokeColor(android.R.color.transparent);
        aMap.setMyLocationStyle(myLocationStyle);
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate, or null fixes, are dropped.
        if (mListener != null && amapLocation != null) {
            // An error code of 0 marks a successful AMap fix; any other code is logged with its
            // info and shown as a short toast.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mLocation=amapLocation;
                if(isFirstLoc){
                    // The camera is moved before the search, so the map and the list both centre
                    // on the first fix.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude())));
                    mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                    doSearchQuery(amapLocation.getCityCode(),amapLocation.getLatitude(),amapLocation.getLongitude());
                    Log.i("devlog", "onLocationChanged: "+amapLocation.getLongitude());
                    Log.i("devlog", "onLocationChanged: "+amapLocation.getLatitude());

                    isFirstLoc=false;
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode()
                        + ", errInfo:" + amapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Builds a query for the given city code, bounds it to a 300-metre circle around the point and
     * runs it asynchronously; the result comes back in onPoiSearched. Each call replaces query and
     * poiSearch.
     */
    protected void doSearchQuery(String citycode,double latitude,double longitude) {
        query = new PoiSearch.Query("",deepType ,citycode);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude,longitude), 300));
        poiSearch.searchPOIAsyn();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view tracks the activity's lifecycle, as it does for onPause,
        // onSaveInstanceState and onDestroy.
        mMapFieldSign.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapFieldSign.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapFieldSign.onSaveInstanceState(outState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client is destroyed here only if deactivate has not already destroyed and
        // cleared it.
        ButterKnife.unbind(this);
        okHttpUtils.cannclehttp();
        mMapFieldSign.onDestroy();
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is always replaced, but a client is built and started only when none
        // exists, so repeated activation reuses the running one.
        mListener=onLocationChangedListener;
        if(mLocationClient==null){
            mLocationClient=new AMapLocationClient(this);
            mLocationOption=new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stopping, destroying and nulling the client lets the next activate build a fresh one.
        mListener=null;
        if(mLocationClient!=null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient=null;
    }

    /**
     * Single-POI lookups are not used; this callback is left empty.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A null result leaves the current list and items unchanged.
        if (result == null) {
            return;
        }
        poiItems = result.getPois();
        mAdapter.setDatas(result.getPois());
    }
    @OnClick({R.id.et_search_address, R.id.iv_back, R.id.tv_head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search_address:
                // The search screen gets the current fix's city code, so the tap is ignored until
                // there is a fix; the request uses code 100.
                if (mLocation != null) {
                    startActivityForResult(new Intent(this, SearchPoiResultActivity.class).putExtra("city", mLocation.getCityCode()), 100);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_head_right:
                saveAttendancePlace();
                break;
        }
    }
    public void saveAttendancePlace() {
        Log.i("devlog", "saveAttendancePlace: "+mRuleId+"===="+mCompanyid);
        // The session id is put in the path after ";JSESSIONID=", and only placeName is
        // URL-encoded; placeScope 300 matches the search radius. On success the reply is parsed as
        // AddPlaceBean, its message is toasted and the screen closes.
        okHttpUtils.getAsyncData(BaseUrl.BASE_URL + "oa/oaAttendance/saveAttendancePlace;JSESSIONID=" + mJsessionid +
                "?ruleId=" + mRuleId +
                "&companyId=" + mCompanyid +
                "&placeName=" +  encodeQueryValue(place) +
                "&placeScope=300"+
                "&placeId=" + placeId +
                "&longitude=" + longitude +
                "&latitude=" + latitude

                , new OkHttpUtils.OnReusltListener() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onSucces(Call call, String response) {

                        AddPlaceBean addPlaceBean = new Gson().fromJson(response, AddPlaceBean.class);
                        ToastUtils.showShortToast(mContext, addPlaceBean.getMsg());
                        AddAddressActivity.this.finish();
                    }
                });
    }


    /**
     * Form-encodes in UTF-8, so "A B" becomes "A+B"; UTF-8 is always supported, so the catch,
     * which returns the raw value, is not expected to run.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    @Override
    public void onMapLoaded() {
        Log.i("map", "onMapLoaded: 地图初始化");
        // Zoom level 16 is set once, when the map finishes loading.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 99 is handled, whatever the request code; absent extras default to 0.
        // The map moves to the returned point, searches there, and adds a draggable flat marker
        // that is kept in mMarker so the location button can remove it.
        if (resultCode == 99) {
            if (data != null) {
                mLatitude = data.getDoubleExtra("Latitude", 0);
                mLongitude = data.getDoubleExtra("Longitude", 0);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mLatitude, mLongitude)));
                doSearchQuery(mLocation.getCityCode(),mLatitude,mLongitude);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(mLatitude, mLongitude));
                markerOption.draggable(true);
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(getResources(), R.drawable.i_dingwei)));
                markerOption.setFlat(true);

                mMarker = aMap.addMarker(markerOption);
            }
        }
    }

}
