/*
 * Binds the views of the WorkersTeamAct layout to the activity's fields and sends clicks on the
 * back, chat and call views to a single handler. bind looks up each view by id and assigns it.
 * unbind clears the same thirteen fields so the activity no longer refers to its views.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The activity's view fields are package-private, so this binder lives in the same package and
 * assigns them directly.
 */
public class WorkersTeamAct$$ViewBinder<T extends WorkersTeamAct> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView fails with an error if the id is absent from the inflated
        // layout, so every view bound here must exist in the layout. The description string only
        // feeds that error message.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap on back or chat triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // All three clickable views call the same onViewClicked, which tells them apart by view
        // id.
        view = finder.findRequiredView(source, R.id.imgChat, "field 'imgChat' and method 'onViewClicked'");
        target.imgChat = finder.castView(view, R.id.imgChat, "field 'imgChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgCall, "field 'imgCall' and method 'onViewClicked'");
        target.imgCall = finder.castView(view, R.id.imgCall, "field 'imgCall'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are only assigned and get no listeners.
        target.tv_works = finder.castView(finder.findRequiredView(source, R.id.tv_works, "field 'tv_works'"), R.id.tv_works, "field 'tv_works'");
        target.tv_services = finder.castView(finder.findRequiredView(source, R.id.tv_services, "field 'tv_services'"), R.id.tv_services, "field 'tv_services'");
        target.imgHead = finder.castView(finder.findRequiredView(source, R.id.imgHead, "field 'imgHead'"), R.id.imgHead, "field 'imgHead'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tv_years = finder.castView(finder.findRequiredView(source, R.id.tv_years, "field 'tv_years'"), R.id.tv_years, "field 'tv_years'");
        target.tv_num = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'"), R.id.tv_num, "field 'tv_num'");
        // Some ids differ from the field names: home_srl feeds homeSrl and home_fragment_recycler
        // feeds homeFragmentRecycler.
        target.homeSrl = finder.castView(finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
        target.homeFragmentRecycler = finder.castView(finder.findRequiredView(source, R.id.home_fragment_recycler, "field 'homeFragmentRecycler'"), R.id.home_fragment_recycler, "field 'homeFragmentRecycler'");
        target.recycler_case = finder.castView(finder.findRequiredView(source, R.id.recycler_case, "field 'recycler_case'"), R.id.recycler_case, "field 'recycler_case'");
        target.rv_members = finder.castView(finder.findRequiredView(source, R.id.rv_members, "field 'rv_members'"), R.id.rv_members, "field 'rv_members'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is nulled here, so no view reference outlives the unbind call
        // made from the activity's onDestroy.
        target.iv_back = null;
        target.imgChat = null;
        target.imgCall = null;
        target.tv_works = null;
        target.tv_services = null;
        target.imgHead = null;
        target.tvName = null;
        target.tv_years = null;
        target.tv_num = null;
        target.homeSrl = null;
        target.homeFragmentRecycler = null;
        target.recycler_case = null;
        target.rv_members = null;
    }
}
