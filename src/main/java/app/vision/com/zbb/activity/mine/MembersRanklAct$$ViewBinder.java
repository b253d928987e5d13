/*
 * Binds the rank screen's views into the activity's fields. bind looks up each required view by
 * id, casts it into the target field, and sends clicks on the back icon and the upgrade text
 * through a debouncing listener to the activity's onViewClicked. unbind nulls the same four
 * fields.
 */
package app.vision.com.zbb.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MembersRanklAct$$ViewBinder<T extends MembersRanklAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The looked-up view is kept in a local so that one lookup feeds both the field cast and the
    // click listener, and the field and handler refer to the same widget.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeSrl = finder.castView((View) finder.findRequiredView(source, R.id.home_srl, "field 'homeSrl'"), R.id.home_srl, "field 'homeSrl'");
    view = finder.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'onViewClicked'");
    target.tv_upgrade = finder.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp_rank = finder.castView((View) finder.findRequiredView(source, R.id.vp_rank, "field 'vp_rank'"), R.id.vp_rank, "field 'vp_rank'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.homeSrl = null;
    target.tv_upgrade = null;
    target.vp_rank = null;
  }
}
