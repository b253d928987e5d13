/*
 * Finds the cartListView in a TabCarFragment layout during bind, failing if the id is absent, and
 * sets the field back to null in unbind.
 */
package app.vision.com.zbb.fragment;

import android.view.View;
import android.widget.ListView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

public class TabCarFragment$$ViewBinder<T extends TabCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.cartListView = finder.castView((View) finder.findRequiredView(source, R.id.cartListView, "field 'cartListView'"), R.id.cartListView, "field 'cartListView'");
  }

  @Override
  public void unbind(T target) {
    target.cartListView = null;
  }
}
