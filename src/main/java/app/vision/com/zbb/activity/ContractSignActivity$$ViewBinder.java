/*
 * Connects a ContractSignActivity to its views for ButterKnife. bind looks up and casts ten
 * required views into the target's fields. It gives the back button, the agreement icon and the
 * sign button debouncing listeners that pass the clicked view to target.onViewClicked, and unbind
 * clears those ten fields.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ContractSignActivity$$ViewBinder<T extends ContractSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    // castView casts to each field's type, so pdfView must be a PDFView and ll_bottom a
    // LinearLayout in the layout.
    target.pdfView = finder.castView(finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'"), R.id.pdfView, "field 'pdfView'");
    target.ll_bottom = finder.castView(finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'"), R.id.ll_bottom, "field 'll_bottom'");
    view = finder.findRequiredView(source, R.id.iv_click, "field 'iv_click' and method 'onViewClicked'");
    target.iv_click = finder.castView(view, R.id.iv_click, "field 'iv_click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field tv_btn is bound to id R.id.tv_text, so its clicks reach onViewClicked under
    // R.id.tv_text.
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = finder.castView(view, R.id.tv_text, "field 'tv_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.pdfView = null;
    target.ll_bottom = null;
    target.iv_click = null;
    target.tv_btn = null;
  }
}
