/*
 * Binds the activity's view fields from its layout and connects three of those views to the
 * activity's single click handler. bind looks up each id through the finder, casts the view to the
 * field's type where needed, and stores it on the target. unbind nulls the same eleven fields.
 * Every lookup is required, so bind must run after the activity's layout has been set.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MaterialsPlusDetailsAct$$ViewBinder<T extends MaterialsPlusDetailsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup. It only lives long enough to be cast, stored
    // and, for clickable views, given a listener.
    View view;
    // The quoted text names the field in the error the finder reports if this id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.iv_top_black, "field 'ivTopBlack'");
    target.ivTopBlack = finder.castView(view, R.id.iv_top_black, "field 'ivTopBlack'");
    view = finder.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'onViewClicked'");
    target.llTitleLeft = finder.castView(view, R.id.ll_title_left, "field 'llTitleLeft'");
    // The same listener shape is used for all three clickable views, and each one forwards to
    // onViewClicked. The debouncing base class collapses a quick burst of taps into one dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        // The clicked view is passed through so the target can switch on its id and tell the back,
        // share and select buttons apart.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_material_details_title, "field 'tvMaterialDetailsTitle'");
    target.tvMaterialDetailsTitle = finder.castView(view, R.id.tv_material_details_title, "field 'tvMaterialDetailsTitle'");
    view = finder.findRequiredView(source, R.id.iv_top_go_card, "field 'ivTopGoCard'");
    target.ivTopGoCard = finder.castView(view, R.id.iv_top_go_card, "field 'ivTopGoCard'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_title_right, "field 'llTitleRight'");
    target.llTitleRight = finder.castView(view, R.id.ll_title_right, "field 'llTitleRight'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'");
    target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
    view = finder.findRequiredView(source, R.id.tv_material_details_title_right, "field 'tvMaterialDetailsTitleRight' and method 'onViewClicked'");
    target.tvMaterialDetailsTitleRight = finder.castView(view, R.id.tv_material_details_title_right, "field 'tvMaterialDetailsTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
    // lineBottom is declared as a plain View, so the found view is stored without a cast.
    target.lineBottom = view;
    view = finder.findRequiredView(source, R.id.re_material_title, "field 'reMaterialTitle'");
    target.reMaterialTitle = finder.castView(view, R.id.re_material_title, "field 'reMaterialTitle'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.ivTopBlack = null;
    target.llTitleLeft = null;
    target.tvMaterialDetailsTitle = null;
    target.ivTopGoCard = null;
    target.ll_share = null;
    target.llTitleRight = null;
    target.iv_share = null;
    target.tvMaterialDetailsTitleRight = null;
    target.lineBottom = null;
    target.reMaterialTitle = null;
  }
}
