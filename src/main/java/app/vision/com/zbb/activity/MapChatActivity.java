/*
 * Shows a map in one of two modes chosen by the intent: picking a place to send, or viewing a
 * received place with a button that opens an external navigation app. In send mode, each camera
 * stop reverse-geocodes the map centre and fills the list with nearby points of interest. Typing
 * in the search box fills the same list with input tips instead. Both paths refill the shared
 * resultList and point addressResult at its first entry. Pressing the right title text saves a map
 * screenshot and returns the chosen place as the activity result.
 */
package app.vision.com.zbb.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Toast;

import app.vision.com.zbb.R;
import app.vision.com.zbb.base.BaseActivity;
import app.vision.com.zbb.bean.AddressResult;
import app.vision.com.zbb.constant.Constant;
import app.vision.com.zbb.utils.SnackbarUtils;
import app.vision.com.zbb.utils.SoftKeyboardUtils;
import app.vision.com.zbb.utils.ToastUtils;
import app.vision.com.zbb.widget.BaseNiceDialog;
import app.vision.com.zbb.widget.NiceDialog;
import app.vision.com.zbb.widget.ViewConvertListener;
import app.vision.com.zbb.widget.ViewHolder;
import app.vision.com.zbb.widget.recyclerview.BaseReHolder;
import app.vision.com.zbb.widget.recyclerview.SingleReAdpt;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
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

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity registers itself for location changes, geocode results, camera changes and input
 * tips. The location-change and forward-geocode callbacks are empty, so the list's content comes
 * from reverse-geocode results and input tips.
 */
public class MapChatActivity extends BaseActivity implements AMap.OnMyLocationChangeListener,
        GeocodeSearch.OnGeocodeSearchListener, AMap.OnCameraChangeListener, Inputtips.InputtipsListener {

    /**
     * The view binder assigns these fields, so they stay package-private.
     */
    ImageView btnLeftBack;
    TextView tvTitleLeft;
    TextView tvTitle;
    ImageView btnRight;
    TextView tvTitleRight;
    AutoLinearLayout lieanTitle;
    AutoLinearLayout search_layout;
    EditText edSearch;
    TextView tvCancel;
    MapView mapView;
    AutoFrameLayout fragmentMap;
    RecyclerView recyclerMap;
    SmartRefreshLayout smartRefresh;
    ImageView imgCenter;
    ImageView gpsnormal;
    AutoLinearLayout layout;
    ImageView imgScreen;
    ImageView imgBack;
    AutoLinearLayout ll_loc_desc;
    TextView tv_loc_desc;
    ImageView iv_navigation;
    /**
     * This is the map controller taken from mapView in initMap. Every later camera, marker and
     * style call goes through it, so initMap must run before initLocation.
     */
    private AMap aMap;
    /**
     * Holds the intent flag "sendLocation". True selects the picking layout in initTitle; false
     * selects the viewing layout.
     */
    private boolean mSendLocation;
    private SingleReAdpt<AddressResult> singleReAdpt;
    /**
     * This is the adapter's backing list. It is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list object.
     */
    private List<AddressResult> resultList;
    private GeocodeSearch geocodeSearch;
    private String city;
    /**
     * This is the place sent from the right title text. It is either the first entry after a list
     * refill or the tapped row. While it is null, pressing send shows an error toast instead.
     */
    private AddressResult addressResult;
    /**
     * One-shot switch. A row tap sets it to false before moving the camera. The next camera stop
     * flips it back to true instead of geocoding, so the list the user picked from is not
     * replaced.
     */
    private boolean isUpdataCenter = true;
    /**
     * The coordinates and description arrive as string extras for viewing mode. lat and log are
     * also inserted into the navigation links.
     */
    private String lat, log, locDesc;

    /**
     * The order here matters: the content view must exist before binding, binding before
     * mapView.onCreate, and the map must be created before init asks it for its controller.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_layout);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        init();
        initTitle();
    }

    /**
     * The extras are read first because initMap uses lat and log to choose between the passed
     * point and the device location.
     */
    public void init() {
        mSendLocation = getIntent().getBooleanExtra("sendLocation", false);
        lat = getIntent().getStringExtra("lat");
        log = getIntent().getStringExtra("log");
        locDesc = getIntent().getStringExtra("locDesc");
        initMap();
        initRecycler(); //下拉列表
        initEdit();
    }


    /**
     * 搜索框点击事件
     */
    private void initEdit() {

        // The box starts without focus so the keyboard does not open on entry; a tap on the box
        // requests focus explicitly.
        edSearch.clearFocus();

        edSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edSearch.requestFocus();
                edSearch.setCursorVisible(true);
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides the map and queries tips for the trimmed text; clearing the
                // text shows the map again. The length check uses the untrimmed text, so a single
                // space still hides the map and sends an empty keyword.
                if (s.toString().length() > 0) {
                    fragmentMap.setVisibility(View.GONE);
                    keyWordQuery(s.toString().trim());

                    tvCancel.setVisibility(View.VISIBLE);


                } else {
                    fragmentMap.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.GONE);

                }

            }
        });

        // The GPS button re-centres on the device by rerunning initLocation, which also clears the
        // search text.
        gpsnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initLocation();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        aMap = mapView.getMap();
        // Falls back to the device location if either coordinate is null or empty. It also falls
        // back if parsing or marker setup throws inside the try.
        if (lat == null || log == null || lat.isEmpty() || log.isEmpty()) {
            initLocation();
        } else {
            try {
                // Example: lat "31.2" and log "121.5" give LatLng(31.2, 121.5). A value such as
                // "abc" throws NumberFormatException and lands in the catch.
                LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(log));

                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_center_img);
                // An anchor of 0.5, 0.5 puts the icon's centre, not its bottom edge, on the
                // coordinate.
                MarkerOptions markOp = new MarkerOptions().position(latLng).icon(bitmapDescriptor).anchor(0.5f, 0.5f);

                aMap.addMarker(markOp);


                // 设置要显示的自定义的定位蓝点
                MyLocationStyle myLocationStyle = new MyLocationStyle();
                // Unlike initLocation, this path styles the location dot but never calls
                // setMyLocationEnabled.
                myLocationStyle.showMyLocation(true);
                // Alpha 0 makes the accuracy circle's border and fill invisible, leaving only the
                // point4 icon.
                myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
                myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
                myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point4));
                aMap.setMyLocationStyle(myLocationStyle);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
                // 隐藏默认的定位按钮
                aMap.getUiSettings().setMyLocationButtonEnabled(false);

                edSearch.setText("");
                tv_loc_desc.setText(locDesc);


                // Navigation is wired only on this path, where lat and log hold the parsed
                // coordinates the links will carry.
                iv_navigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectMapDialog();
                    }
                });

            } catch (Exception e) {
                initLocation();
            }
        }

        // This setup runs on both paths. onCameraChangeFinish uses geocodeSearch, so geocodeSearch
        // is created before the camera listener is registered.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * Collects every installed package name and tests whether the given name is among them. A null
     * package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，放入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Opens a bottom dialog with a 0.3 dim whose two entries call gaoDe and baidu. Those click
     * handlers do not dismiss the dialog themselves.
     */
    private void selectMapDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.bottom_map_dialog)
                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView map_gaode = (TextView) holder.getView(R.id.map_gaode);
                        TextView map_baidu = (TextView) holder.getView(R.id.map_baidu);
                        map_gaode.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                gaoDe();
                            }
                        });
                        map_baidu.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                baidu();
                            }
                        });

                    }
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void gaoDe() {
        // When the package is installed, builds a navigation URI from lat and log with an empty
        // poiname and starts it. Otherwise it shows a toast and opens that package's store page. A
        // URISyntaxException only prints its stack trace.
        boolean b = isAvilible(this, "com.autonavi.minimap");
        // 高德地图
        if (b) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=示例应用" + "&poiname=" + "" + "&lat=" + lat +
                        "&lon=" + log + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "您尚未安装高德地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.autonavi.minimap");//高德地图下载地址
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    private void baidu() {
        boolean b = isAvilible(this, "com.baidu.BaiduMap");
        // 百度地图
        if (b) {
            // Same flow as gaoDe. The link passes lat,log with coord_type gcj02, and setPackage
            // restricts the intent to that app.
            StringBuffer stringBuffer = new StringBuffer().append("baidumap://map/navi?location=").append(lat).append(",").append(log).append("&coord_type=gcj02").append("&type=TIME");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(stringBuffer.toString()));
            intent.setPackage("com.baidu.BaiduMap");
            startActivity(intent);
        } else {
            Toast.makeText(this, "您尚未安装百度地图", Toast.LENGTH_LONG).show();
            Uri uri = Uri.parse("market://details?id=" + "com.baidu.BaiduMap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    /**
     * 初始化 定位信息
     */
    private void initLocation() {
        // 设置要显示的自定义的定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Reapplies the full style on every call, because startup, the GPS button and cancel all
        // reuse this method; the zoom is also reset to 16 each time.
        myLocationStyle.myLocationType(1);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point4));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // 隐藏默认的定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabling my-location and registering the listener starts device positioning.
        // onMyLocationChange is empty, so any list update comes from camera stops.
        aMap.setMyLocationEnabled(true);

        aMap.setOnMyLocationChangeListener(this);
        // Clearing the text fires afterTextChanged with empty text, which shows the map and hides
        // the cancel text.
        edSearch.setText("");
    }


    /**
     * 根据经纬度获取地址
     */
    private void codeSearchLatLonToAddress(LatLonPoint latLonPoint) {
        // Searches within a radius of 500 around the point in AMap coordinates. The reply arrives
        // asynchronously in onRegeocodeSearched, so addressResult keeps its old value until then.
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }


    /**
     * 初始化 title布局
     */
    public void initTitle() {
        // Send mode shows the search bar, list and centre pin and hides the description bar; view
        // mode reverses each of these. The right title text stays visible in both modes, with
        // empty text when viewing.
        if (mSendLocation) {
            tvTitle.setText("发送位置");
            tvTitleRight.setText("发送");
            search_layout.setVisibility(View.VISIBLE);
            smartRefresh.setVisibility(View.VISIBLE);
            ll_loc_desc.setVisibility(View.GONE);
            imgCenter.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText("位置信息");
            tvTitleRight.setText("");
            search_layout.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.GONE);
            ll_loc_desc.setVisibility(View.VISIBLE);
            imgCenter.setVisibility(View.GONE);
        }
        tvTitleRight.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.GONE);
        edSearch.setHint("搜索地点");
        imgScreen.setVisibility(View.GONE);
        imgBack.setVisibility(View.GONE);
    }


    /**
     * Each lifecycle override calls the superclass first, then forwards the same call to mapView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }

    }



    @Override
    public void onMyLocationChange(Location arg0) {
    }


    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only a non-null result with code 1000 is used. Any other reply leaves the list and
        // addressResult unchanged.
        if (result != null && rCode == 1000) {

            List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
            city = result.getRegeocodeAddress().getCity();
            updateAddress(poiItems);
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {


    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latlng = cameraPosition.target;

        LatLonPoint mLatLonPoint = new LatLonPoint(latlng.latitude, latlng.longitude);
        // Example: a row tap sets the flag to false and moves the camera. This call then only
        // resets the flag to true, and the next drag geocodes its new centre.
        if (isUpdataCenter) {
            codeSearchLatLonToAddress(mLatLonPoint);
        } else {
            isUpdataCenter = true;
        }
    }


    public void onViewClicked(View view) {
        // Handles the three ids the binder attaches clicks to. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.btn_left_back:
                finish();
                break;
            case R.id.tv_title_right:
                // addressResult stays null until a reverse geocode or tip reply yields an entry,
                // or the user taps a row.
                if (addressResult == null) {
                    ToastUtils.show("获取地理位置信息失败！");


                } else {
                    // The screenshot arrives in a later callback, so the result is set and the
                    // activity finished only after the image is written.
                    mapView.getMap().getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int i) {
                            // The pattern yields a 14-digit timestamp of year, month, day, hour,
                            // minute and second, which makes each file name distinct per second.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); // 格式化时间
                            // A null bitmap returns without setting a result, so the activity
                            // stays open.
                            if (bitmap == null) {
                                return;
                            }
                            try {
                                // Writes to the root of external storage. If the file cannot be
                                // opened, FileNotFoundException shows a failure toast and the
                                // activity stays open.
                                String path = Environment.getExternalStorageDirectory() + "/test_" + sdf.format(new Date()) + ".png";
                                FileOutputStream fos = new FileOutputStream(path);
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                try {
                                    fos.flush();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Reuses the launching intent as the result, so its original
                                // extras travel back with the new ones.
                                Intent intent = getIntent();
                                intent.putExtra("latitude", addressResult.getLat());
                                intent.putExtra("longitude", addressResult.getLog());
                                // Sends the current camera zoom so the receiver can show the map
                                // at the same scale.
                                intent.putExtra("mapview", aMap.getCameraPosition().zoom);//缩放等级
                                // The street text is two lines, the title above the address; a
                                // title "Park" and text "1 Main St" give "Park\n1 Main St".
                                intent.putExtra("street", addressResult.getTitle() + "\n" + addressResult.getText());
                                intent.putExtra("path", path);
                                setResult(Constant.RESULT_CODE_SEND_LOCATION, intent);
                                finish();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                ToastUtils.show("保存位置截图失败！");
                            }

                        }
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {


                        }

                    });

                }
                break;
            //取消
            case R.id.tvCancel:
                // Restores the map, hides the keyboard if it is showing, and re-centres on the
                // device. initLocation also clears the search box.
                fragmentMap.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                if (SoftKeyboardUtils.softKeyboardStatus(this)) {
                    SoftKeyboardUtils.hideSoltKeyBord(this, edSearch);

                }
                initLocation();
                break;

        }

    }


    /**
     * Each text change starts its own asynchronous request. Replies arrive in onGetInputtips, and
     * each reply replaces the list when it comes in.
     */
    private void keyWordQuery(String s) {
        //第二个参数表示搜索城市
        InputtipsQuery inputtipsQuery = new InputtipsQuery(s, "");
        inputtipsQuery.setCityLimit(true);
        Inputtips inputtips = new Inputtips(this, inputtipsQuery);
        inputtips.setInputtipsListener(this);
        inputtips.requestInputtipsAsyn();
    }


    /**
     * 初始化下拉列表数据
     */
    private void initRecycler() {
        // The adapter binds title and address from resultList by position. It shades the chosen
        // row #f0f0f0 and every other row white.
        resultList = new ArrayList<>();
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerMap.setLayoutManager(mLinearLayoutManager);
        singleReAdpt = new SingleReAdpt<AddressResult>(this, resultList, R.layout.item_maplist) {
            @Override
            public void BindAdapterData(BaseReHolder holder, int position, AddressResult data) {
                TextView item_tv_maplist_name = (TextView) holder.getView(R.id.item_tv_maplist_name);
                String title = resultList.get(position).getTitle();
                item_tv_maplist_name.setText(resultList.get(position).getTitle());
                TextView item_tv_maplist_Address = (TextView) holder.getView(R.id.item_tv_maplist_Address);
                item_tv_maplist_Address.setText(resultList.get(position).getText());
                if (data.isChoice()) {
                    holder.getRootView().setBackgroundColor(Color.parseColor("#f0f0f0"));
                } else {
                    holder.getRootView().setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        };
        recyclerMap.setAdapter(singleReAdpt);


        // 关闭下拉刷新

        smartRefresh.setEnableRefresh(false);
        // Pull-down refresh and auto load-more are both off. A manual pull-up waits 1000 ms, shows
        // a snackbar on layout and ends the load without adding rows.
        smartRefresh.setEnableAutoLoadmore(false);
        // 上拉加载时只提示数据已加载完毕
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SnackbarUtils.getInstance().setParamater(layout, "数据加载完毕！", false, null, 1000).crateSnakeBar()
                                .showSnakeBar();
                        smartRefresh.finishLoadmore();// 结束上拉加载
                    }
                }, 1000);

            }

        });


        singleReAdpt.setOnItemSingleClickListen(new SingleReAdpt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View view, final int position) {
                // Typing hid the map, so a tap on a search result brings it back.
                if (fragmentMap.getVisibility() == View.GONE) {
                    fragmentMap.setVisibility(View.VISIBLE);
                }
                // The flag is set before moving the camera so the resulting camera stop skips
                // reverse geocoding and keeps the tapped list.
                isUpdataCenter = false;

                LatLng latLng = new LatLng(resultList.get(position).getLat(), resultList.get(position).getLog());


                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

                // Exactly one row ends up chosen: the tapped position.
                for (int i = 0; i < resultList.size(); i++) {
                    if (i == position) {
                        resultList.get(i).setChoice(true);
                    } else {
                        resultList.get(i).setChoice(false);
                    }
                }
                singleReAdpt.notifyDataSetChanged();
                if (SoftKeyboardUtils.softKeyboardStatus(MapChatActivity.this)) {
                    SoftKeyboardUtils.hideSoltKeyBord(MapChatActivity.this, edSearch);

                }
                // This fires afterTextChanged with empty text, which shows the map; the list stays
                // because no tips query runs for empty text.
                edSearch.setText("");

                // The tapped entry becomes the place that send will return.
                addressResult = resultList.get(position);

            }
        });
    }

    public void refreshData() {

    }

    /**
     * 更新receyclerView 的 当前位置列表
     */
    private void updateAddress(List<PoiItem> poiItems) {
        // Rebuilds the list in place from the POIs in the order given.
        if (resultList != null) {
            resultList.clear();
        }

        singleReAdpt.notifyDataSetChanged();
        // The counter starts at 1 so only the first POI is created as chosen. Example: three POIs
        // get flags true, false, false.
        int i = 1;
        for (PoiItem poiItem : poiItems) {
            LatLonPoint latLonPoint = poiItem.getLatLonPoint();
            double longitude = latLonPoint.getLongitude();
            double latitude = latLonPoint.getLatitude();
            String title = poiItem.getTitle();
            String text = poiItem.getSnippet();
            String provinceName = poiItem.getProvinceName();
            String cityName = poiItem.getCityName();
            String adName = poiItem.getAdName();
            String provinceCode = poiItem.getProvinceName();

            AddressResult addressResult = new AddressResult(latitude, longitude, title, text, provinceName, cityName, adName, i == 1);
            resultList.add(addressResult);
            i++;
            Log.e("onPoiSearched: ", "title=" + title + "text=" + text + "provinceName=" + provinceName +
                    "cityName=" + cityName + "adName=" + adName + " provice " + provinceCode);
        }
        singleReAdpt.notifyDataSetChanged();
        if (resultList.size() != 0) {
            recyclerMap.scrollToPosition(0);
        }

        // With no POIs the list stays empty and addressResult keeps its previous value.
        if (resultList.size() != 0) {
            addressResult = resultList.get(0);
        }


    }

    /**
     * 搜索框 地址信息的列表
     */
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // The list is cleared before the null check, so a null reply still empties it.
        if (resultList != null) {
            resultList.clear();
            singleReAdpt.notifyDataSetChanged();
        }
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Tips without a point cannot be placed on the map and are skipped.
            if (list.get(i).getPoint() == null) {
                continue;
            }
            String address = list.get(i).getAddress();
            double lat = list.get(i).getPoint().getLatitude();
            Log.e("address", list.get(i).getAddress() + "   " + list.get(i).getName() + "  " + list.get(i).getDistrict());
            double latitude = list.get(i).getPoint().getLatitude();
            double longitude = list.get(i).getPoint().getLongitude();
            // District and name are joined with no separator: district "X" and name "Y" give "XY".
            String title = list.get(i).getDistrict() + list.get(i).getName();
            String text = list.get(i).getAddress();
            // isEmpty() is true only for the first tip kept, so that tip starts chosen even when
            // earlier tips were skipped.
            AddressResult addressResult = new AddressResult(latitude, longitude, title, text, "", "", "", resultList.isEmpty());
            resultList.add(addressResult);
        }
        singleReAdpt.notifyDataSetChanged();
        if (resultList.size() != 0) {
            recyclerMap.scrollToPosition(0);
        }
        // The first tip becomes the place to send unless the reply produced no usable entries.
        if (resultList.size() != 0) {
            addressResult = resultList.get(0);
        }

    }


}
