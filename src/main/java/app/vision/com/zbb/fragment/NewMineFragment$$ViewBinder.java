/*
 * Connects the views of the NewMineFragment layout to the fragment's fields and routes their
 * clicks back to it, following ButterKnife's ViewBinder contract. bind looks up each required view
 * by resource id in source, casts it into the matching target field, and for eleven of the views
 * installs a DebouncingOnClickListener that forwards to target.onViewClicked. unbind sets the same
 * twenty fields back to null. bind has to run after the layout is inflated, and unbind once the
 * view tree is no longer used.
 */
package app.vision.com.zbb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.MyBanner;
import app.vision.com.zbb.widget.CircleImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T, so one binder serves NewMineFragment and any subclass. It writes the fields
 * directly, so those fields must stay non-private and in this package.
 */
public class NewMineFragment$$ViewBinder<T extends NewMineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view does not change a listener installed earlier.
    View view;
    // ButterKnife puts the description string into the exception it throws when the id is absent.
    // A layout without imgDesign therefore fails here, at bind time, rather than later at first
    // use.
    view = finder.findRequiredView(source, R.id.imgDesign, "field 'imgDesign' and method 'onViewClicked'");
    target.imgDesign = finder.castView(view, R.id.imgDesign, "field 'imgDesign'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to this one method, which switches on v.getId(). The view
        // passed in must be the clicked view itself.
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imghead, "field 'imghead' and method 'onViewClicked'");
    target.imghead = finder.castView(view, R.id.imghead, "field 'imghead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvName has no listener and is only stored. The same holds for imgNotifyPoint,
    // layoutMyOrderPurchase, layoutMyOrder, refresh, rl_banner, banner, rv_mine and tv_bt.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.layoutVipCenter, "field 'layoutVipCenter' and method 'onViewClicked'");
    target.layoutVipCenter = finder.castView(view, R.id.layoutVipCenter, "field 'layoutVipCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCituSta, "field 'layoutCituSta' and method 'onViewClicked'");
    target.layoutCituSta = finder.castView(view, R.id.layoutCituSta, "field 'layoutCituSta'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutNotify, "field 'layoutNotify' and method 'onViewClicked'");
    target.layoutNotify = finder.castView(view, R.id.layoutNotify, "field 'layoutNotify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgNotifyPoint, "field 'imgNotifyPoint'");
    target.imgNotifyPoint = finder.castView(view, R.id.imgNotifyPoint, "field 'imgNotifyPoint'");
    view = finder.findRequiredView(source, R.id.rlMyOrderPurchase, "field 'rlMyOrderPurchase' and method 'onViewClicked'");
    target.rlMyOrderPurchase = finder.castView(view, R.id.rlMyOrderPurchase, "field 'rlMyOrderPurchase'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutMyOrderPurchase, "field 'layoutMyOrderPurchase'");
    target.layoutMyOrderPurchase = finder.castView(view, R.id.layoutMyOrderPurchase, "field 'layoutMyOrderPurchase'");
    view = finder.findRequiredView(source, R.id.layoutMyOrderService, "field 'layoutMyOrderService' and method 'onViewClicked'");
    target.layoutMyOrderService = finder.castView(view, R.id.layoutMyOrderService, "field 'layoutMyOrderService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rlMyOrder, "field 'rlMyOrder' and method 'onViewClicked'");
    target.rlMyOrder = finder.castView(view, R.id.rlMyOrder, "field 'rlMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutMyOrder, "field 'layoutMyOrder'");
    target.layoutMyOrder = finder.castView(view, R.id.layoutMyOrder, "field 'layoutMyOrder'");
    view = finder.findRequiredView(source, R.id.layoutNews, "field 'layoutNews' and method 'onViewClicked'");
    target.layoutNews = finder.castView(view, R.id.layoutNews, "field 'layoutNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // refresh gets no click listener here; the fragment installs its own OnRefreshListener in
    // initView.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.layoutInvitation, "field 'layoutInvitation' and method 'onViewClicked'");
    target.layoutInvitation = finder.castView(view, R.id.layoutInvitation, "field 'layoutInvitation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rl_banner'");
    target.rl_banner = finder.castView(view, R.id.rl_banner, "field 'rl_banner'");
    // banner is cast to MyBanner and rv_mine to RecyclerView. A layout that uses a different class
    // for either id fails in castView.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.layoutMaterials, "field 'layoutMaterials' and method 'onViewClicked'");
    target.layoutMaterials = finder.castView(view, R.id.layoutMaterials, "field 'layoutMaterials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_mine, "field 'rv_mine'");
    target.rv_mine = finder.castView(view, R.id.rv_mine, "field 'rv_mine'");
    view = finder.findRequiredView(source, R.id.tv_bt, "field 'tv_bt'");
    target.tv_bt = finder.castView(view, R.id.tv_bt, "field 'tv_bt'");
  }

  /**
   * Clears the twenty fields set in bind, in the same order. Any field added to bind needs a
   * matching null here, or the fragment keeps a reference to the old view after its view is
   * destroyed.
   */
  @Override
  public void unbind(T target) {
    target.imgDesign = null;
    target.imghead = null;
    target.tvName = null;
    target.layoutVipCenter = null;
    target.layoutCituSta = null;
    target.layoutNotify = null;
    target.imgNotifyPoint = null;
    target.rlMyOrderPurchase = null;
    target.layoutMyOrderPurchase = null;
    target.layoutMyOrderService = null;
    target.rlMyOrder = null;
    target.layoutMyOrder = null;
    target.layoutNews = null;
    target.refresh = null;
    target.layoutInvitation = null;
    target.rl_banner = null;
    target.banner = null;
    target.layoutMaterials = null;
    target.rv_mine = null;
    target.tv_bt = null;
  }
}
