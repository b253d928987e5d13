/*
 * Connects each required view in the team invitation layout to its field on the target activity
 * and sends clicks on four of them to target.onViewClicked. bind looks up every id with
 * findRequiredView and converts it with castView, so a missing view or wrong type fails with the
 * description string that names the field. Clicks go through DebouncingOnClickListener, which
 * filters out rapid repeated clicks before calling onViewClicked. unbind clears the same eleven
 * fields that bind assigned, so the activity no longer holds the views.
 */
package app.vision.com.zbb.activity.supply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type bound T lets bind write straight to the activity's package-private view fields and call
 * its public onViewClicked.
 */
public class TeamInvitationActivity$$ViewBinder<T extends TeamInvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view found just
    // before it.
    View view;
    // The description names both the field and the method, so a failure message says which binding
    // needed this id.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // target is final so the anonymous listener can capture it, and each click passes the clicked
    // view, whose id onViewClicked uses to choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);

      }
    });
    // The title, price, unit and input views only get fields here; their clicks are not routed to
    // the activity.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.tv_select_materials, "field 'tvSelectMaterials' and method 'onViewClicked'");
    target.tvSelectMaterials = finder.castView(view, R.id.tv_select_materials, "field 'tvSelectMaterials'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);

      }
    });
    view = finder.findRequiredView(source, R.id.tv_skuId, "field 'tvSkuId' and method 'onViewClicked'");
    target.tvSkuId = finder.castView(view, R.id.tv_skuId, "field 'tvSkuId'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);

      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.et_groupNum, "field 'etGroupNum'");
    target.etGroupNum = finder.castView(view, R.id.et_groupNum, "field 'etGroupNum'");
    view = finder.findRequiredView(source, R.id.et_groupPrice, "field 'etGroupPrice'");
    target.etGroupPrice = finder.castView(view, R.id.et_groupPrice, "field 'etGroupPrice'");
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'etRemarks'");
    target.etRemarks = finder.castView(view, R.id.et_remarks, "field 'etRemarks'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = finder.castView(view, R.id.tv_release, "field 'tvRelease'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);

      }
    });
  }

  /**
   * Every field set in bind is reset to null here; a field added to bind must also be cleared
   * here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.tvSelectMaterials = null;
    target.tvSkuId = null;
    target.tvPrice = null;
    target.tvCompany = null;
    target.etGroupNum = null;
    target.etGroupPrice = null;
    target.etRemarks = null;
    target.tvRelease = null;
  }
}
