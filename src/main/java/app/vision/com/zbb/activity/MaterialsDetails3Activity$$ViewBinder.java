/*
 * Binds the views of the material details screen to the fields of a MaterialsDetails3Activity and
 * connects its clickable views to one handler. bind walks a fixed list of layout ids in order. For
 * each id it looks the view up in the source through the supplied finder, casts it to the type of
 * its field and stores it on the target. Views that take clicks also get a debouncing listener
 * that forwards the clicked view to target.onViewClicked. unbind later sets every bound field back
 * to null so the activity stops holding those views.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound lets the code assign the activity's non-private view fields directly. The class
 * keeps no state of its own, so everything it touches lives on the target passed to each call.
 */
public class MaterialsDetails3Activity$$ViewBinder<T extends app.vision.com.zbb.activity.MaterialsDetails3Activity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how an id is resolved against source, so the layout must already be
   * inflated into source when this runs. Each lookup is required: a missing id makes the finder
   * throw, so the activity cannot start with a null in any of these fields.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; listeners below capture the final target, not
    // this variable, so reassigning it does not change what a click calls.
    View view;
    // The quoted description only feeds the error message built when the id is not found or the
    // cast fails, so it should name the field this line assigns.
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    // castView's result is inferred from the field's declared type, so changing that field's type
    // needs no edit here, but a layout element of another class fails at bind time.
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'");
    target.scroolView = finder.castView(view, R.id.scroolView, "field 'scroolView'");
    view = finder.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    // No cast is done here, so lineBottom must be declared as a plain View; it is stored exactly
    // as found.
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tvPrice, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tvPrice_unline, "field 'tvPrice_unline'");
    target.tvPrice_unline = finder.castView(view, R.id.tvPrice_unline, "field 'tvPrice_unline'");
    view = finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tvUnit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.product_type, "field 'product_type'");
    target.product_type = finder.castView(view, R.id.product_type, "field 'product_type'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNx, "field 'tvNx'");
    target.tvNx = finder.castView(view, R.id.tvNx, "field 'tvNx'");
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'");
    target.tvCategory = finder.castView(view, R.id.tvCategory, "field 'tvCategory'");
    view = finder.findRequiredView(source, R.id.tvCombination, "field 'tvCombination'");
    target.tvCombination = finder.castView(view, R.id.tvCombination, "field 'tvCombination'");
    view = finder.findRequiredView(source, R.id.layoutAddCar, "field 'layoutAddCar'");
    target.layoutAddCar = finder.castView(view, R.id.layoutAddCar, "field 'layoutAddCar'");
    // The description names both the field and onViewClicked because this view is bound twice:
    // once to a field and once as a click source.
    view = finder.findRequiredView(source, R.id.layouBuyNow, "field 'layouBuyNow' and method 'onViewClicked'");
    target.layouBuyNow = finder.castView(view, R.id.layouBuyNow, "field 'layouBuyNow'");
    // DebouncingOnClickListener drops a click that comes while an earlier click is still pending,
    // which stops a fast double tap from running the buy action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in bind calls this same method with the tapped view, so onViewClicked
        // must tell the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layoutBottom, "field 'layoutBottom'");
    // From here on some ids use underscores while their fields use camel case (tv_card_content
    // into tvCardContent), so renaming the id in the layout or the field in the activity means
    // editing both places in this file.
    view = finder.findRequiredView(source, R.id.tv_card_content, "field 'tvCardContent' and method 'onViewClicked'");
    target.tvCardContent = finder.castView(view, R.id.tv_card_content, "field 'tvCardContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivTopBlack and ivTopGoMessage are only stored; they get no listener here, so any click
    // handling for them must be set up elsewhere.
    view = finder.findRequiredView(source, R.id.iv_top_black, "field 'ivTopBlack'");
    target.ivTopBlack = finder.castView(view, R.id.iv_top_black, "field 'ivTopBlack'");
    view = finder.findRequiredView(source, R.id.tv_material_details_title, "field 'tvMaterialDetailsTitle'");
    target.tvMaterialDetailsTitle = finder.castView(view, R.id.tv_material_details_title, "field 'tvMaterialDetailsTitle'");
    view = finder.findRequiredView(source, R.id.iv_top_go_message, "field 'ivTopGoMessage'");
    target.ivTopGoMessage = finder.castView(view, R.id.iv_top_go_message, "field 'ivTopGoMessage'");
    view = finder.findRequiredView(source, R.id.tv_material_details_title_right, "field 'tvMaterialDetailsTitleRight' and method 'onViewClicked'");
    target.tvMaterialDetailsTitleRight = finder.castView(view, R.id.tv_material_details_title_right, "field 'tvMaterialDetailsTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.re_material_title, "field 'reMaterialTitle'");
    target.reMaterialTitle = finder.castView(view, R.id.re_material_title, "field 'reMaterialTitle'");
    // Both title side containers forward to onViewClicked, rather than the icons or text inside
    // them, so a tap anywhere in a container counts.
    view = finder.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'onViewClicked'");
    target.llTitleLeft = finder.castView(view, R.id.ll_title_left, "field 'llTitleLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title_right, "field 'llTitleRight' and method 'onViewClicked'");
    target.llTitleRight = finder.castView(view, R.id.ll_title_right, "field 'llTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The clickable element for sharing is the ll_share container; iv_share below is bound as a
    // field only, with no listener.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    // Field name and id differ in case and spelling (webview_progressbar into webViewProgressBar),
    // so search by id when tracing this view back to the layout.
    view = finder.findRequiredView(source, R.id.webview_progressbar, "field 'webViewProgressBar'");
    target.webViewProgressBar = finder.castView(view, R.id.webview_progressbar, "field 'webViewProgressBar'");
    // iv_kefu is one of the few image views here that forwards clicks to onViewClicked; the other
    // image views in this method are bound as fields only.
    view = finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu' and method 'onViewClicked'");
    target.iv_kefu = finder.castView(view, R.id.iv_kefu, "field 'iv_kefu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSeeAllMaterial, "field 'tvSeeAllMaterial' and method 'onViewClicked'");
    target.tvSeeAllMaterial = finder.castView(view, R.id.tvSeeAllMaterial, "field 'tvSeeAllMaterial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_top_go_card keeps its underscored id as its field name, while tv_card_content above was
    // mapped to camel case.
    view = finder.findRequiredView(source, R.id.tv_top_go_card, "field 'tv_top_go_card' and method 'onViewClicked'");
    target.tv_top_go_card = finder.castView(view, R.id.tv_top_go_card, "field 'tv_top_go_card'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tvLimit group is bound as plain fields with no listeners, including the ll_limit_service
    // container that groups them.
    view = finder.findRequiredView(source, R.id.tvLimit, "field 'tvLimit'");
    target.tvLimit = finder.castView(view, R.id.tvLimit, "field 'tvLimit'");
    view = finder.findRequiredView(source, R.id.tvLimit_service1, "field 'tvLimit_service1'");
    target.tvLimit_service1 = finder.castView(view, R.id.tvLimit_service1, "field 'tvLimit_service1'");
    view = finder.findRequiredView(source, R.id.ll_limit_service, "field 'll_limit_service'");
    target.ll_limit_service = finder.castView(view, R.id.ll_limit_service, "field 'll_limit_service'");
    view = finder.findRequiredView(source, R.id.tvLimit_service_show, "field 'tvLimit_service_show'");
    target.tvLimit_service_show = finder.castView(view, R.id.tvLimit_service_show, "field 'tvLimit_service_show'");
    view = finder.findRequiredView(source, R.id.tvLimit_service2, "field 'tvLimit_service2'");
    target.tvLimit_service2 = finder.castView(view, R.id.tvLimit_service2, "field 'tvLimit_service2'");
    view = finder.findRequiredView(source, R.id.tvLimit_service3, "field 'tvLimit_service3'");
    target.tvLimit_service3 = finder.castView(view, R.id.tvLimit_service3, "field 'tvLimit_service3'");
    view = finder.findRequiredView(source, R.id.tvLimit_service4, "field 'tvLimit_service4'");
    target.tvLimit_service4 = finder.castView(view, R.id.tvLimit_service4, "field 'tvLimit_service4'");
    // Only ll_params is clickable; its parent ll_params_parent is stored without a listener, so a
    // tap on the parent outside ll_params does not reach onViewClicked.
    view = finder.findRequiredView(source, R.id.ll_params_parent, "field 'll_params_parent'");
    target.ll_params_parent = finder.castView(view, R.id.ll_params_parent, "field 'll_params_parent'");
    view = finder.findRequiredView(source, R.id.ll_params, "field 'll_params' and method 'onViewClicked'");
    target.ll_params = finder.castView(view, R.id.ll_params, "field 'll_params'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    // ll_selected forwards clicks, while tvSelected bound below is only stored; a tap on that text
    // reaches onViewClicked only if the text sits inside ll_selected.
    view = finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected' and method 'onViewClicked'");
    target.ll_selected = finder.castView(view, R.id.ll_selected, "field 'll_selected'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
    view = finder.findRequiredView(source, R.id.tvSelected, "field 'tvSelected'");
    target.tvSelected = finder.castView(view, R.id.tvSelected, "field 'tvSelected'");
    view = finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear'");
    target.rlClear = finder.castView(view, R.id.rl_clear, "field 'rlClear'");
    view = finder.findRequiredView(source, R.id.tv_new_price_clear, "field 'tvNewPriceClear'");
    target.tvNewPriceClear = finder.castView(view, R.id.tv_new_price_clear, "field 'tvNewPriceClear'");
    // tv_day keeps its id as the field name, but the next three ids map to tvHour, tvMinute and
    // tvSecond, so the four fields do not follow one naming pattern.
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'");
    target.tv_day = finder.castView(view, R.id.tv_day, "field 'tv_day'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'");
    target.tvMinute = finder.castView(view, R.id.tv_minute, "field 'tvMinute'");
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'");
    target.tvSecond = finder.castView(view, R.id.tv_second, "field 'tvSecond'");
    view = finder.findRequiredView(source, R.id.rl_mzth, "field 'rlMzth'");
    target.rlMzth = finder.castView(view, R.id.rl_mzth, "field 'rlMzth'");
    view = finder.findRequiredView(source, R.id.tv_new_price, "field 'tvNewPrice'");
    target.tvNewPrice = finder.castView(view, R.id.tv_new_price, "field 'tvNewPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'");
    target.tvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'tvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_leave_num, "field 'tvLeaveNum'");
    target.tvLeaveNum = finder.castView(view, R.id.tv_leave_num, "field 'tvLeaveNum'");
    // ll_th_over and ll_th are both bound as fields with no listener; any switching between them
    // is left to the activity.
    view = finder.findRequiredView(source, R.id.ll_th_over, "field 'll_th_over'");
    target.ll_th_over = finder.castView(view, R.id.ll_th_over, "field 'll_th_over'");
    view = finder.findRequiredView(source, R.id.ll_th, "field 'll_th'");
    target.ll_th = finder.castView(view, R.id.ll_th, "field 'll_th'");
    view = finder.findRequiredView(source, R.id.tvStoreName, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tvStoreName, "field 'tvStoreName'");
    // layout_kesheng is the clickable container and tv_kesheng below is only stored, the same
    // split as ll_share and iv_share.
    view = finder.findRequiredView(source, R.id.layout_kesheng, "field 'layout_kesheng' and method 'onViewClicked'");
    target.layout_kesheng = finder.castView(view, R.id.layout_kesheng, "field 'layout_kesheng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kesheng, "field 'tv_kesheng'");
    target.tv_kesheng = finder.castView(view, R.id.tv_kesheng, "field 'tv_kesheng'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.tvMaterName, "field 'tvMaterName'");
    target.tvMaterName = finder.castView(view, R.id.tvMaterName, "field 'tvMaterName'");
    view = finder.findRequiredView(source, R.id.xuzhi, "field 'xuzhi'");
    // As with lineBottom, no cast is done, so xuzhi must be declared as View.
    target.xuzhi = view;
    view = finder.findRequiredView(source, R.id.rlBt, "field 'rlBt'");
    // This is the last lookup. If any earlier lookup or cast throws, bind stops there, and fields
    // bound before that point stay set while the rest stay unassigned.
    target.rlBt = finder.castView(view, R.id.rlBt, "field 'rlBt'");
  }

  /**
   * Nulls the same fields that bind assigned, in the same order. A field added to or removed from
   * bind needs the matching line here so the activity does not keep a view after unbinding.
   */
  @Override public void unbind(T target) {
    target.refresh = null;
    target.banner = null;
    target.webView = null;
    target.scroolView = null;
    target.lineBottom = null;
    target.tvPrice = null;
    target.tvPrice_unline = null;
    target.tvUnit = null;
    target.product_type = null;
    target.tvName = null;
    target.tvNx = null;
    target.tvCategory = null;
    target.tvCombination = null;
    target.layoutAddCar = null;
    target.layouBuyNow = null;
    target.layoutBottom = null;
    target.tvCardContent = null;
    target.ivTopBlack = null;
    target.tvMaterialDetailsTitle = null;
    target.ivTopGoMessage = null;
    target.tvMaterialDetailsTitleRight = null;
    target.reMaterialTitle = null;
    target.llTitleLeft = null;
    target.llTitleRight = null;
    target.ll_share = null;
    target.iv_share = null;
    target.webViewProgressBar = null;
    target.iv_kefu = null;
    target.tvSeeAllMaterial = null;
    target.tv_top_go_card = null;
    target.tvLimit = null;
    target.tvLimit_service1 = null;
    target.ll_limit_service = null;
    target.tvLimit_service_show = null;
    target.tvLimit_service2 = null;
    target.tvLimit_service3 = null;
    target.tvLimit_service4 = null;
    target.ll_params_parent = null;
    target.ll_params = null;
    target.ll_price = null;
    target.ll_selected = null;
    target.tv_line = null;
    target.tvSelected = null;
    target.rlClear = null;
    target.tvNewPriceClear = null;
    target.tv_day = null;
    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.rlMzth = null;
    target.tvNewPrice = null;
    target.tvOldPrice = null;
    target.tvLeaveNum = null;
    target.ll_th_over = null;
    target.ll_th = null;
    target.tvStoreName = null;
    target.layout_kesheng = null;
    target.tv_kesheng = null;
    target.tv_remark = null;
    target.tvMaterName = null;
    target.xuzhi = null;
    // Only fields are cleared here; the click listeners attached in bind are not removed by this
    // method.
    target.rlBt = null;
  }
}
