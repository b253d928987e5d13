/*
 * Binds the supply-and-demand screen's views into the activity's fields and routes their clicks.
 * bind() looks up each view by id in `source`, casts it to its field's type and stores it on
 * `target`. About two thirds of those views also get a debounced click listener, and every such
 * listener forwards to the single `target.onViewClicked(View)`, which picks the action by view id.
 * unbind() nulls the same fields again. The activity calls bind() from onCreate before any of its
 * setup code touches these fields, so until then every field here is null.
 */
package app.vision.com.zbb.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.MyBanner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The bound `T extends SupplyAndDemandActivity` lets bind() and unbind() write the activity's
 * package-private view fields directly, since both classes share a package.
 */
public class SupplyAndDemandActivity$$ViewBinder<T extends SupplyAndDemandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the layout has no view with the id, and castView fails when the
   * view is not of the field's type. So a renamed or retyped view in the layout breaks binding at
   * screen start, not at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and, where one exists, the click method, so that a
    // binding failure message identifies which entry failed.
    view = finder.findRequiredView(source, R.id.tv_release_num, "field 'tvReleaseNum' and method 'onViewClicked'");
    target.tvReleaseNum = finder.castView(view, R.id.tv_release_num, "field 'tvReleaseNum'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending. This keeps a quick double tap from running the same navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click listener calls the same method with the clicked view. A new clickable id
        // only works once onViewClicked has a case for it.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_order_num, "field 'tvMyOrderNum' and method 'onViewClicked'");
    target.tvMyOrderNum = finder.castView(view, R.id.tv_my_order_num, "field 'tvMyOrderNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The banner gets no click listener here; the activity routes banner taps through its
    // OnBannerListener instead.
    view = finder.findRequiredView(source, R.id.banner_sad, "field 'bannerSad'");
    target.bannerSad = finder.castView(view, R.id.banner_sad, "field 'bannerSad'");
    view = finder.findRequiredView(source, R.id.tv_group_invite, "field 'tvGroupInvite' and method 'onViewClicked'");
    target.tvGroupInvite = finder.castView(view, R.id.tv_group_invite, "field 'tvGroupInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
    target.tvProject = finder.castView(view, R.id.tv_project, "field 'tvProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bidding_info, "field 'tvBiddingInfo' and method 'onViewClicked'");
    target.tvBiddingInfo = finder.castView(view, R.id.tv_bidding_info, "field 'tvBiddingInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sad_info, "field 'tvSadInfo' and method 'onViewClicked'");
    target.tvSadInfo = finder.castView(view, R.id.tv_sad_info, "field 'tvSadInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_technique, "field 'tvNewTechnique' and method 'onViewClicked'");
    target.tvNewTechnique = finder.castView(view, R.id.tv_new_technique, "field 'tvNewTechnique'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_organization, "field 'tvActivityOrganization' and method 'onViewClicked'");
    target.tvActivityOrganization = finder.castView(view, R.id.tv_activity_organization, "field 'tvActivityOrganization'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day, hour, minute and second fields have no listeners; the activity's promotion
    // countdown writes their text once per second.
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    // The top1 and top2 image, name and count fields show the first two clearance entries from the
    // home data.
    view = finder.findRequiredView(source, R.id.iv_top1, "field 'ivTop1'");
    target.ivTop1 = finder.castView(view, R.id.iv_top1, "field 'ivTop1'");
    view = finder.findRequiredView(source, R.id.tv_top1_name, "field 'tvTop1Name'");
    target.tvTop1Name = finder.castView(view, R.id.tv_top1_name, "field 'tvTop1Name'");
    view = finder.findRequiredView(source, R.id.tv_top1_num, "field 'tvTop1Num'");
    target.tvTop1Num = finder.castView(view, R.id.tv_top1_num, "field 'tvTop1Num'");
    view = finder.findRequiredView(source, R.id.iv_top2, "field 'ivTop2'");
    target.ivTop2 = finder.castView(view, R.id.iv_top2, "field 'ivTop2'");
    view = finder.findRequiredView(source, R.id.tv_top2_name, "field 'tvTop2Name'");
    target.tvTop2Name = finder.castView(view, R.id.tv_top2_name, "field 'tvTop2Name'");
    view = finder.findRequiredView(source, R.id.tv_top2_num, "field 'tvTop2Num'");
    target.tvTop2Num = finder.castView(view, R.id.tv_top2_num, "field 'tvTop2Num'");
    view = finder.findRequiredView(source, R.id.ll_top1, "field 'llTop1' and method 'onViewClicked'");
    target.llTop1 = finder.castView(view, R.id.ll_top1, "field 'llTop1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top2, "field 'llTop2' and method 'onViewClicked'");
    target.llTop2 = finder.castView(view, R.id.ll_top2, "field 'llTop2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike llThPrepare, the llQcPrepare placeholder is not clickable; the activity only toggles
    // its visibility.
    view = finder.findRequiredView(source, R.id.ll_qc_prepare, "field 'llQcPrepare'");
    target.llQcPrepare = finder.castView(view, R.id.ll_qc_prepare, "field 'llQcPrepare'");
    view = finder.findRequiredView(source, R.id.ll_th_prepare, "field 'llThPrepare' and method 'onViewClicked'");
    target.llThPrepare = finder.castView(view, R.id.ll_th_prepare, "field 'llThPrepare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout get no listeners here; the activity configures their adapter
    // and refresh callback in code.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    // The back arrow, the release button and the promotion image below all share the same click
    // dispatch as the entries above.
    view = finder.findRequiredView(source, R.id.iv_back_sad, "field 'ivBackSad' and method 'onViewClicked'");
    target.ivBackSad = finder.castView(view, R.id.iv_back_sad, "field 'ivBackSad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_advertisement, "field 'ivAdvertisement' and method 'onViewClicked'");
    target.ivAdvertisement = finder.castView(view, R.id.iv_advertisement, "field 'ivAdvertisement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clearance_sale, "field 'llClearanceSale' and method 'onViewClicked'");
    target.llClearanceSale = finder.castView(view, R.id.ll_clearance_sale, "field 'llClearanceSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_new_product, "field 'ivNewProduct' and method 'onViewClicked'");
    target.ivNewProduct = finder.castView(view, R.id.iv_new_product, "field 'ivNewProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_new_product, "field 'llNewProduct' and method 'onViewClicked'");
    target.llNewProduct = finder.castView(view, R.id.ll_new_product, "field 'llNewProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_buy_together, "field 'ivBuyTogether' and method 'onViewClicked'");
    target.ivBuyTogether = finder.castView(view, R.id.iv_buy_together, "field 'ivBuyTogether'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of the four product images opens nothing specific; onViewClicked groups them with the
    // section header under one case.
    view = finder.findRequiredView(source, R.id.iv_bt_product1, "field 'ivBtProduct1' and method 'onViewClicked'");
    target.ivBtProduct1 = finder.castView(view, R.id.iv_bt_product1, "field 'ivBtProduct1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bt_product2, "field 'ivBtProduct2' and method 'onViewClicked'");
    target.ivBtProduct2 = finder.castView(view, R.id.iv_bt_product2, "field 'ivBtProduct2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bt_product3, "field 'ivBtProduct3' and method 'onViewClicked'");
    target.ivBtProduct3 = finder.castView(view, R.id.iv_bt_product3, "field 'ivBtProduct3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_bt_product4, "field 'ivBtProduct4' and method 'onViewClicked'");
    target.ivBtProduct4 = finder.castView(view, R.id.iv_bt_product4, "field 'ivBtProduct4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_buy_together, "field 'llBuyTogether' and method 'onViewClicked'");
    target.llBuyTogether = finder.castView(view, R.id.ll_buy_together, "field 'llBuyTogether'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = finder.castView(view, R.id.tv_see_more, "field 'tvSeeMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both of these containers are only toggled by the activity, when the home data has no new
    // products.
    view = finder.findRequiredView(source, R.id.rl_new_product, "field 'rl_new_product'");
    target.rl_new_product = finder.castView(view, R.id.rl_new_product, "field 'rl_new_product'");
    view = finder.findRequiredView(source, R.id.ll_no_new_dproduct, "field 'll_no_new_dproduct'");
    target.ll_no_new_dproduct = finder.castView(view, R.id.ll_no_new_dproduct, "field 'll_no_new_dproduct'");
  }

  /**
   * Clears every field that bind() set, in the same order. It touches no listeners, so any view
   * that still exists keeps its click handler.
   */
  @Override public void unbind(T target) {
    target.tvReleaseNum = null;
    target.tvMyOrderNum = null;
    target.bannerSad = null;
    target.tvGroupInvite = null;
    target.tvProject = null;
    target.tvBiddingInfo = null;
    target.tvSadInfo = null;
    target.tvNewTechnique = null;
    target.tvActivityOrganization = null;
    target.tv_day = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.ivTop1 = null;
    target.tvTop1Name = null;
    target.tvTop1Num = null;
    target.ivTop2 = null;
    target.tvTop2Name = null;
    target.tvTop2Num = null;
    target.llTop1 = null;
    target.llTop2 = null;
    target.llQcPrepare = null;
    target.llThPrepare = null;
    target.recyclerView = null;
    target.refresh = null;
    target.ll_time = null;
    target.ivBackSad = null;
    target.tvRelease = null;
    target.ivAdvertisement = null;
    target.llClearanceSale = null;
    target.ivNewProduct = null;
    target.llNewProduct = null;
    target.ivBuyTogether = null;
    target.ivBtProduct1 = null;
    target.ivBtProduct2 = null;
    target.ivBtProduct3 = null;
    target.ivBtProduct4 = null;
    target.llBuyTogether = null;
    target.tvSeeMore = null;
    target.rl_new_product = null;
    target.ll_no_new_dproduct = null;
  }
}
