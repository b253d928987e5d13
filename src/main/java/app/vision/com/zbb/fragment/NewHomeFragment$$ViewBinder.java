/*
 * Connects NewHomeFragment's view fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each view by its resource id in source, checks that it exists, casts it to
 * the field's type and writes it straight into the target's field. unbind sets the same eighteen
 * fields back to null. bind must run after the layout is inflated, and a field added to or removed
 * from one method must be changed in the other as well.
 */
package app.vision.com.zbb.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.MyBanner;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets this binder serve NewHomeFragment or any subclass, because bind and
 * unbind only touch fields declared on NewHomeFragment.
 */
public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ButterKnife.ViewBinder<T> {
    public NewHomeFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout. castView fails when the found view is not of the field's type. So a layout
        // change that drops or retypes one of these views shows up here at bind time, not as a
        // later null dereference.
        target.banner = (MyBanner) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.homeFragmentRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'"), R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
        target.homeSrl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
        target.homeFragmentPackRecycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.home_fragment_pack_recycler, "field 'homeFragmentPackRecycler'"), R.id.home_fragment_pack_recycler, "field 'homeFragmentPackRecycler'");
        target.cvHome = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_home, "field 'cvHome'"), R.id.cv_home, "field 'cvHome'");
        target.rv_new = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_new, "field 'rv_new'"), R.id.rv_new, "field 'rv_new'");
        // cv_home_baopin and cv_home_new are cast to LinearLayout, so the layout must declare them
        // as that type or a subclass for the cast to succeed.
        target.cv_home_baopin = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cv_home_baopin, "field 'cv_home_baopin'"), R.id.cv_home_baopin, "field 'cv_home_baopin'");
        target.rv_hot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_hot, "field 'rv_hot'"), R.id.rv_hot, "field 'rv_hot'");
        target.cv_home_new = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.cv_home_new, "field 'cv_home_new'"), R.id.cv_home_new, "field 'cv_home_new'");
        target.timeShow = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.timeShow, "field 'timeShow'"), R.id.timeShow, "field 'timeShow'");
        target.ll_seckill = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_seckill, "field 'll_seckill'"), R.id.ll_seckill, "field 'll_seckill'");
        target.tv_seckill_hour = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seckill_hour, "field 'tv_seckill_hour'"), R.id.tv_seckill_hour, "field 'tv_seckill_hour'");
        target.tv_seckill_min = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seckill_min, "field 'tv_seckill_min'"), R.id.tv_seckill_min, "field 'tv_seckill_min'");
        target.tv_seckill_sec = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_seckill_sec, "field 'tv_seckill_sec'"), R.id.tv_seckill_sec, "field 'tv_seckill_sec'");
        target.ll_designer_local = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_designer_local, "field 'll_designer_local'"), R.id.ll_designer_local, "field 'll_designer_local'");
        target.ll_worker_local = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_worker_local, "field 'll_worker_local'"), R.id.ll_worker_local, "field 'll_worker_local'");
        target.ll_case_module = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_case_module, "field 'll_case_module'"), R.id.ll_case_module, "field 'll_case_module'");
        target.ll_sec = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_sec, "field 'll_sec'"), R.id.ll_sec, "field 'll_sec'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, the fragment holds no reference to the destroyed view hierarchy, and
        // any read of these fields returns null until bind runs again.
        target.banner = null;
        target.homeFragmentRecycler = null;
        target.homeSrl = null;
        target.homeFragmentPackRecycler = null;
        target.cvHome = null;
        target.rv_new = null;
        target.cv_home_baopin = null;
        target.rv_hot = null;
        target.cv_home_new = null;
        target.timeShow = null;
        target.ll_seckill = null;
        target.tv_seckill_hour = null;
        target.tv_seckill_min = null;
        target.tv_seckill_sec = null;
        target.ll_designer_local = null;
        target.ll_worker_local = null;
        target.ll_case_module = null;
        target.ll_sec = null;
    }
}
