/*
 * Lets the user pick a place on a map and returns it to the caller. The camera starts at
 * coordinates from the intent, or at the device location; each time the camera settles, its center
 * is reverse geocoded and the nearby POIs fill a list with the first one preselected. Typing in
 * the search box replaces that list with input tips limited to the city from the last reverse
 * geocode. Tapping an entry moves the camera there and sets the isUpdataCenter flag so that move
 * does not overwrite the list. resultList, addressResult and city are shared by the map, search
 * and list callbacks, and "完成" returns addressResult with result code 666.
 */
package app.vision.com.zbb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.utils.SnackbarUtils;
import app.vision.com.zbb.utils.SoftKeyboardUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener {
    MapView mapView;
    AutoFrameLayout fragmentMap;
    RecyclerView recyclerMap;
    SmartRefreshLayout smartRefresh;
    ImageView imgCenter;
    ImageView gpsnormal;
    private AMap aMap;
    private String lat, log;
    private SingleReAdpt<AddressResult> singleReAdpt;
    AutoLinearLayout ll_loc_desc;
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    EditText edSearch;
    TextView tvCancel;
    AutoLinearLayout layout;
    private List<AddressResult> resultList;
    private GeocodeSearch geocodeSearch;
    /**
     * Boolean passed in under "type"; it is never read here and is sent back unchanged in the
     * result intent.
     */
    private boolean type;
    ImageView imgScreen;
    ImageView imgBack;
    /**
     * When false, the next onCameraChangeFinish skips reverse geocoding and resets the flag to
     * true.
     */
    private boolean isUpdataCenter=true;
    private String city;
    /**
     * Current selection, set by a geocode result, a tip result or a list tap; it stays null until
     * one of these happens.
     */
    private AddressResult addressResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_layout);
        // Binding must come before init, because init and initTitle use the bound views at once.
        ButterKnife.bind(this);
        type = getIntent().getBooleanExtra("type", false);
        // MapView needs the activity's lifecycle calls: onCreate here, and the other calls are
        // forwarded in onResume, onPause, onSaveInstanceState and onDestroy below.
        mapView.onCreate(savedInstanceState);
        init();
        initTitle();
    }

    public void init() {
        ll_loc_desc.setVisibility(View.GONE);
        // Coordinates come in as strings under "lat" and "log". If either is missing, empty or not
        // a number, initMap falls back to the device location.
        lat = getIntent().getStringExtra("lat");
        log = getIntent().getStringExtra("log");
        initMap();                         //定位当前（初始化地图）
        initRecycler();
        initEdit();
    }

    private void initEdit() {
        edSearch.clearFocus();
        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edSearch.requestFocus();
                edSearch.setCursorVisible(true);
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length check uses the trimmed text, so input of only spaces sends no query.
                if (editable.toString().trim().length() > 0) {
                    fragmentMap.setVisibility(View.GONE);
                    keyWordQuery(editable.toString().trim());
                    tvCancel.setVisibility(View.VISIBLE);
                } else {
                    fragmentMap.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);
                }
            }
        });
        gpsnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLocation();
            }
        });
    }


    /**
     * 初始化AMap对象
     */
    private void initMap() {
        aMap = mapView.getMap();
        // Example: lat "39.9" and log "116.4" move the camera to that point at zoom 16. A log of
        // "abc" makes parseDouble throw, and the catch calls initLocation. This branch only
        // positions the camera and styles the marker; it does not enable the location layer.
        if (lat != null && log != null && !lat.isEmpty() && !log.isEmpty()) {
            try {
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(log));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                myLocationStyle.showMyLocation(true);
                // Fully transparent stroke and fill hide the accuracy circle, so only the point4
                // icon is drawn.
                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
                myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point4));
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                aMap.getUiSettings().setMyLocationButtonEnabled(false);
                // The text watcher is not attached yet at this point, so clearing the text here
                // triggers no search.
                edSearch.setText("");
            } catch (Exception e) {
                initLocation();
            }
        } else {
            initLocation();
        }
        // onCameraChangeFinish uses geocodeSearch, so the geocoder is created before this activity
        // is registered as the camera listener.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    private void initLocation() {
        //实例化小蓝点  设置定位显示时的标记
        MyLocationStyle locationStyle = new MyLocationStyle();
        // In locate mode the map finds the device and moves the camera there. That camera move,
        // not onMyLocationChange, is what starts the reverse geocode.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        locationStyle.showMyLocation(true);
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point4));

        // 设置一个图片显示在定位点上
        aMap.setMyLocationStyle(locationStyle);// 设置小蓝点的样式
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        // 定位回调监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnMyLocationChangeListener(MapActivity.this);
        // Once initEdit has run, clearing the text fires afterTextChanged with empty input, which
        // shows the map again and hides the cancel text.
        edSearch.setText("");
    }


    //逆地理编码
    private void codeSearchLatLonToAddress(LatLonPoint latLonPoint) {
        // The result arrives asynchronously in onRegeocodeSearched, with POIs found within 500
        // metres of the point.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);
    }


    public void initTitle() {
        tvTitle.setText("位置");
        tvTitleRight.setText("完成");
        tvTitleRight.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        edSearch.setHint("搜索地点");
        imgScreen.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
    }


    /**
     * Handles only the three ids that the view binder wires to this method; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            //取消搜索
            case R.id.tvCancel:
                fragmentMap.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                if (SoftKeyboardUtils.softKeyboardStatus(MapActivity.this))
                    SoftKeyboardUtils.hideSoltKeyBord(MapActivity.this, edSearch);
                // Cancel goes back to the device location, and the text clear inside initLocation
                // resets the search UI.
                initLocation();
                break;
            case R.id.tv_title_right:
                // A null selection means no geocode or tip result has given an entry yet, so the
                // user gets a toast and the screen stays open.
                if (addressResult == null) {
                    ToastUtils.show("获取地理位置信息失败！");
                } else {
                    Intent intent = getIntent();
                    intent.putExtra("address", addressResult);
                    intent.putExtra("type", type);
                    // The caller has to check for result code 666. The returned intent is the
                    // incoming one, so its original extras, including lat and log, come back with
                    // it.
                    setResult(666, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * 输入提示搜索
     */
    private void keyWordQuery(String data) {
        // Before the first reverse geocode, city is null and an empty string is passed instead.
        InputtipsQuery inputtipsQuery = new InputtipsQuery(data, city != null ? city : "");
        // Results are limited to the city stored by the last reverse geocode.
        inputtipsQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(MapActivity.this, inputtipsQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 初始化搜索后的list
     */
    private void initRecycler() {
        resultList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMap.setLayoutManager(layoutManager);
        // Each row shows the entry's title and text, and the entry marked as chosen gets a grey
        // background in place of white.
        singleReAdpt = new SingleReAdpt<AddressResult>(this, resultList, R.layout.item_maplist) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, AddressResult bean) {
                TextView itemTvMaplist = (TextView) holder.getView(R.id.item_tv_maplist_name);
                resultList.get(position).getTitle();
                itemTvMaplist.setText(resultList.get(position).getTitle());
                TextView itemTvMaplistAddress = (TextView) holder.getView(R.id.item_tv_maplist_Address);
                itemTvMaplistAddress.setText(resultList.get(position).getText());
                if (bean.isChoice()) {
                    holder.getRootView().setBackgroundColor(Color.parseColor("#f0f0f0"));
                } else {
                    holder.getRootView().setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        };
        recyclerMap.setAdapter(singleReAdpt);

        // Pull-to-refresh is off, and load-more fetches nothing: after 1000 ms it shows a snackbar
        // and ends the loading state.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableAutoLoadmore(false);
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //延迟1秒钟回到UI线程
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SnackbarUtils.getInstance().setParamater(layout, "数据加载完毕！", false, null, 1000).crateSnakeBar().showSnakeBar();
                        smartRefresh.finishLoadmore();
                    }
                }, 1000);
            }
        });
        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                if (fragmentMap.getVisibility()==View.GONE){
                    fragmentMap.setVisibility(View.VISIBLE);
                }
                // Set before the camera move so the onCameraChangeFinish that follows keeps the
                // tapped list instead of replacing it with POIs around the new center.
                isUpdataCenter=false;
                LatLng latLng = new LatLng(resultList.get(position).getLat(), resultList.get(position).getLog());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                // Single selection: only the tapped position ends up with choice set to true.
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == position) {
                        resultList.get(i).setChoice(true);
                    } else {
                        resultList.get(i).setChoice(false);
                    }
                }
                singleReAdpt.notifyDataSetChanged();
                if (SoftKeyboardUtils.softKeyboardStatus(MapActivity.this))
                    SoftKeyboardUtils.hideSoltKeyBord(MapActivity.this, edSearch);
                // Clearing the text runs the watcher's empty branch but does not touch the list,
                // which stays in place.
                edSearch.setText("");
                addressResult=resultList.get(position);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // 1000 is the AMap success code; any other code, or a null result, leaves the list and the
        // selection as they were.
        if (regeocodeResult != null) {
            if (i == 1000) {
                List<PoiItem> pois = regeocodeResult.getRegeocodeAddress().getPois();
                // Saved for keyWordQuery, which limits input tips to this city.
                city = regeocodeResult.getRegeocodeAddress().getCity();
                updateAddress(pois);  //在界面上更新地址
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Example: the user pans, the camera settles, and the flag is true, so the center is
        // geocoded. After a list tap the flag is false, this call only resets it, and the next pan
        // geocodes again.
        if (isUpdataCenter) {
            codeSearchLatLonToAddress(latLonPoint);
        }else {
            isUpdataCenter=true;
        }

    }

    //在界面上更新地址
    private void updateAddress(List<PoiItem> results) {
        //屏幕赋值
        if (resultList != null) {
            // resultList is created in initRecycler, so it is never null here; the list is cleared
            // and the adapter is notified before it is refilled.
            resultList.clear();
        }
        singleReAdpt.notifyDataSetChanged();
        // Counting starts at 1 so that only the first POI is marked chosen. For three POIs the
        // flags are true, false, false.
        int index = 1;
        for (PoiItem bean : results) {
            LatLonPoint latLonPoint = bean.getLatLonPoint();
            double lng = latLonPoint.getLongitude();
            double lat = latLonPoint.getLatitude();
            String title = bean.getTitle();
            String text = bean.getSnippet();
            String provinceName = bean.getProvinceName();
            String cityName = bean.getCityName();
            String adName = bean.getAdName();
            String provice = bean.getProvinceName();
            boolean choice;
            if (index == 1) {
                choice = true;
            } else {
                choice = false;
            }
            AddressResult addressResult = new AddressResult(lat, lng, title, text, provinceName, cityName, adName,choice);
            index++;
            resultList.add(addressResult);
            Log.e("onPoiSearched: ", "title=" + title + "text=" + text + "provinceName=" + provinceName + "cityName=" + cityName + "adName=" + adName + " provice " + provice);
        }
        singleReAdpt.notifyDataSetChanged();
        if (resultList.size() != 0) {
            recyclerMap.scrollToPosition(0);
        }
        // An empty POI list leaves addressResult at its previous value rather than null.
        if (resultList.size() != 0) {
            addressResult=resultList.get(0);
        }
    }

    //搜索输入提醒
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // The status code is not checked. The list is cleared first, so a null tip list leaves the
        // list empty while addressResult keeps its last value.
        if (resultList != null) {
            resultList.clear();
            singleReAdpt.notifyDataSetChanged();
        }
        if (list == null) {
            return;
        }
        for (int j = 0; j < list.size(); j++) {
            // Tips without coordinates cannot be shown on the map and are skipped.
            if (list.get(j).getPoint() == null) {
                continue;
            }
            String address = list.get(j).getAddress();
            double latitude = list.get(j).getPoint().getLatitude();
            Log.e("address", list.get(j).getAddress() + "   " + list.get(j).getName() + "  "+list.get(j).getDistrict());
            double lat = list.get(j).getPoint().getLatitude();
            double lng = list.get(j).getPoint().getLongitude();
            // The title joins district and name, and the address becomes the second line; the
            // province, city and area fields stay empty for tips.
            String title = list.get(j).getDistrict() + list.get(j).getName();
            String text = list.get(j).getAddress();
            String provinceName = "";
            String cityName = "";
            String adName = "";
            boolean choice;
            // The choice follows how many entries have been kept, not the index j. If tip 0 has no
            // point, tip 1 becomes the first entry and is preselected.
            if (resultList.size() == 0) {
                choice = true;
            } else {
                choice = false;
            }
            AddressResult addressResult = new AddressResult(lat, lng, title, text, provinceName, cityName, adName,choice);
            resultList.add(addressResult);
        }
        singleReAdpt.notifyDataSetChanged();
        if (resultList.size() != 0) {
            recyclerMap.scrollToPosition(0);
        }
        // Pressing "完成" without tapping a row returns the top suggestion.
        if (resultList.size() != 0) {
            addressResult=resultList.get(0);
        }
    }


}
