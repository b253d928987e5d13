/*
 * Wires PreviewPictureActivity's views from its inflated layout. bind looks up each required id
 * through the finder, casts the view into the matching field of the target, and gives the back
 * button and the small picture a debouncing listener that forwards the tapped view to
 * onViewClicked. unbind clears the six fields so the activity stops holding the views, and it
 * applies only after bind.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PreviewPictureActivity$$ViewBinder<T extends PreviewPictureActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, so every field is
    // non-null once bind returns; the quoted text is used in that failure's message.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // The debouncing listener ignores a second tap that arrives right after the first, so
    // onViewClicked runs once per quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_nomarl, "field 'llNomarl'");
    target.llNomarl = finder.castView(view, R.id.ll_nomarl, "field 'llNomarl'");
    view = finder.findRequiredView(source, R.id.iv_pic_big, "field 'ivPicBig'");
    target.ivPicBig = finder.castView(view, R.id.iv_pic_big, "field 'ivPicBig'");
    view = finder.findRequiredView(source, R.id.scrollview_big, "field 'scrollviewBig'");
    target.scrollviewBig = finder.castView(view, R.id.scrollview_big, "field 'scrollviewBig'");
  }

  @Override public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitle = null;
    target.ivPic = null;
    target.llNomarl = null;
    target.ivPicBig = null;
    target.scrollviewBig = null;
  }
}
