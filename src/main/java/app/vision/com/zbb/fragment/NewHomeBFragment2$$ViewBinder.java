/*
 * Binds two views of a NewHomeBFragment2 layout: bind finds each view by resource id within the
 * given source and casts it into the target field, and unbind sets both fields back to null.
 */
package app.vision.com.zbb.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHomeBFragment2$$ViewBinder<T extends NewHomeBFragment2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the field in its message.
    view = finder.findRequiredView(source, R.id.smartRefresh, "field 'mSmartRefresh'");
    target.mSmartRefresh = finder.castView(view, R.id.smartRefresh, "field 'mSmartRefresh'");
    view = finder.findRequiredView(source, R.id.rv_container, "field 'mRvContainer'");
    target.mRvContainer = finder.castView(view, R.id.rv_container, "field 'mRvContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefresh = null;
    target.mRvContainer = null;
  }
}
