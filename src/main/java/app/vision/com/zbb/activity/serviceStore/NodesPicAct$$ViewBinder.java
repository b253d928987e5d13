/*
 * Connects NodesPicAct to its layout. bind finds the back button and the picture list by id and
 * stores them in the activity's fields. It routes back-button clicks to onViewClicked through a
 * debouncing listener, and unbind clears both fields.
 */
package app.vision.com.zbb.activity.serviceStore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class NodesPicAct$$ViewBinder<T extends app.vision.com.zbb.activity.serviceStore.NodesPicAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, so both views must exist in
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler_pic = finder.castView((View) finder.findRequiredView(source, R.id.recycler_pic, "field 'recycler_pic'"), R.id.recycler_pic, "field 'recycler_pic'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.recycler_pic = null;
  }
}
