/*
 * Connects DataCenterDownloadAct's fields to the views of its layout and later releases them. bind
 * looks up each view id in the source through the Finder, casts it to the field's type and stores
 * it on the target. The back button also gets a click listener that forwards to the target's
 * onViewClicked. unbind sets the same fields back to null, so the activity no longer holds the
 * views.
 */
package app.vision.com.zbb.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DataCenterDownloadAct$$ViewBinder<T extends DataCenterDownloadAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting this description when the id is absent, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap on back reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.recycler_download_data = finder.castView(finder.findRequiredView(source, R.id.recycler_download_data, "field 'recycler_download_data'"), R.id.recycler_download_data, "field 'recycler_download_data'");
    target.ll_no_data = finder.castView(finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'"), R.id.ll_no_data, "field 'll_no_data'");
    target.tv_date = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.ll_data = finder.castView(finder.findRequiredView(source, R.id.ll_data, "field 'll_data'"), R.id.ll_data, "field 'll_data'");
  }

  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.recycler_download_data = null;
    target.ll_no_data = null;
    target.tv_date = null;
    target.ll_data = null;
  }
}
