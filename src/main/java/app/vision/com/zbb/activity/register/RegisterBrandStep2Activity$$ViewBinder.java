/*
 * Wires the registration step 2 screen's layout views into the activity's package-visible fields
 * and routes twelve of those views' clicks to the activity's single onViewClicked handler, which
 * tells them apart by view id. The bind method must run before the activity touches any of these
 * fields. unbind sets the same 29 fields back to null. Lookups go through ButterKnife's Finder, so
 * the same binder works for any source the Finder can search. Each lookup and cast carries a
 * description string that ButterKnife puts into its error message when a view is absent or has the
 * wrong type.
 */
package app.vision.com.zbb.activity.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * T is bounded to the activity so the binder can assign its fields directly; this works only
 * because those fields are package-private and the binder sits in the same package.
 */
public class RegisterBrandStep2Activity$$ViewBinder<T extends app.vision.com.zbb.activity.register.RegisterBrandStep2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the activity as target; source is whatever the Finder searches, such as the
   * activity's window. Required lookups throw instead of returning null, so a layout missing any
   * of these ids fails here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for the views that get both a field and a click listener, so the found view is
    // cast once and the listener is attached to that same instance.
    View view;
    // The description names both the field and the method, so an error for this id shows that both
    // bindings depended on it.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener use the one-line form: find the required view, then cast it
    // to the field's type.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    // The image views (imgPermit, imgCardOne, imgCardTwo, imgLogo) get listeners here, but the
    // activity sets them non-clickable until a picture exists, so taps only arrive once an image
    // is shown.
    view = finder.findRequiredView(source, R.id.imgPermit, "field 'imgPermit' and method 'onViewClicked'");
    target.imgPermit = finder.castView(view, R.id.imgPermit, "field 'imgPermit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPermit = finder.castView(finder.findRequiredView(source, R.id.layoutPermit, "field 'layoutPermit'"), R.id.layoutPermit, "field 'layoutPermit'");
    view = finder.findRequiredView(source, R.id.imgCardOne, "field 'imgCardOne' and method 'onViewClicked'");
    target.imgCardOne = finder.castView(view, R.id.imgCardOne, "field 'imgCardOne'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCardOne = finder.castView(finder.findRequiredView(source, R.id.layoutCardOne, "field 'layoutCardOne'"), R.id.layoutCardOne, "field 'layoutCardOne'");
    view = finder.findRequiredView(source, R.id.imgCardTwo, "field 'imgCardTwo' and method 'onViewClicked'");
    target.imgCardTwo = finder.castView(view, R.id.imgCardTwo, "field 'imgCardTwo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCardTwo = finder.castView(finder.findRequiredView(source, R.id.layoutCardTwo, "field 'layoutCardTwo'"), R.id.layoutCardTwo, "field 'layoutCardTwo'");
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.layoutLogo = finder.castView(finder.findRequiredView(source, R.id.layoutLogo, "field 'layoutLogo'"), R.id.layoutLogo, "field 'layoutLogo'");
    view = finder.findRequiredView(source, R.id.btnImgLogo, "field 'btnImgLogo' and method 'onViewClicked'");
    target.btnImgLogo = finder.castView(view, R.id.btnImgLogo, "field 'btnImgLogo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvSumbit is the submit button. onViewClicked sends it to submitData.
    view = finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
    target.tvSumbit = finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgPermit, "field 'btnImgPermit' and method 'onViewClicked'");
    target.btnImgPermit = finder.castView(view, R.id.btnImgPermit, "field 'btnImgPermit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgCardOne, "field 'btnImgCardOne' and method 'onViewClicked'");
    target.btnImgCardOne = finder.castView(view, R.id.btnImgCardOne, "field 'btnImgCardOne'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgCardTwo, "field 'btnImgCardTwo' and method 'onViewClicked'");
    target.btnImgCardTwo = finder.castView(view, R.id.btnImgCardTwo, "field 'btnImgCardTwo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvNotSubmit gets a listener like the others, but onViewClicked has no case for its id, so
    // its click falls through the switch with no effect.
    view = finder.findRequiredView(source, R.id.tvNotSubmit, "field 'tvNotSubmit' and method 'onViewClicked'");
    target.tvNotSubmit = finder.castView(view, R.id.tvNotSubmit, "field 'tvNotSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.tv_idcard = finder.castView(finder.findRequiredView(source, R.id.tv_idcard, "field 'tv_idcard'"), R.id.tv_idcard, "field 'tv_idcard'");
    target.ll_idcard = finder.castView(finder.findRequiredView(source, R.id.ll_idcard, "field 'll_idcard'"), R.id.ll_idcard, "field 'll_idcard'");
    // The field name and the resource id differ (etName is bound to ed_name, etIdcard to
    // ed_idcard). Renaming either side needs both the field and the id string kept in step.
    target.etName = finder.castView(finder.findRequiredView(source, R.id.ed_name, "field 'etName'"), R.id.ed_name, "field 'etName'");
    target.etIdcard = finder.castView(finder.findRequiredView(source, R.id.ed_idcard, "field 'etIdcard'"), R.id.ed_idcard, "field 'etIdcard'");
    target.etBusinessNumber = finder.castView(finder.findRequiredView(source, R.id.et_business_number, "field 'etBusinessNumber'"), R.id.et_business_number, "field 'etBusinessNumber'");
    target.layoutIdCard = finder.castView(finder.findRequiredView(source, R.id.layout_id_card, "field 'layoutIdCard'"), R.id.layout_id_card, "field 'layoutIdCard'");
    target.layoutCompanyCard = finder.castView(finder.findRequiredView(source, R.id.layout_company_card, "field 'layoutCompanyCard'"), R.id.layout_company_card, "field 'layoutCompanyCard'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    // The address row is a RelativeLayout. Its click leads to the location permission request and
    // the map picker.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity stops holding the views. The click listeners stay on
   * the views themselves.
   */
  @Override
  public void unbind(T target) {
    // Nulled in the same order as they were bound. Any field added to bind also needs a line here.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.imgPermit = null;
    target.layoutPermit = null;
    target.imgCardOne = null;
    target.layoutCardOne = null;
    target.imgCardTwo = null;
    target.layoutCardTwo = null;
    target.imgLogo = null;
    target.layoutLogo = null;
    target.btnImgLogo = null;
    target.tvSumbit = null;
    target.btnImgPermit = null;
    target.btnImgCardOne = null;
    target.btnImgCardTwo = null;
    target.tvNotSubmit = null;
    target.tv_idcard = null;
    target.ll_idcard = null;
    target.etName = null;
    target.etIdcard = null;
    target.etBusinessNumber = null;
    target.layoutIdCard = null;
    target.layoutCompanyCard = null;
    target.tvAddress = null;
    target.llAddress = null;
  }
}
