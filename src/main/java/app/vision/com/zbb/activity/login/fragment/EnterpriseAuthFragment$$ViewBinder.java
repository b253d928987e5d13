/*
 * Binds the enterprise certification fragment's layout views to its fields and routes clicks to
 * its onViewClicked. bind looks up each view by id in the inflated source, casts it to the field's
 * declared type and stores it on the target. For the clickable image, button, submit and
 * company-type views it also sets a listener that forwards the clicked view, so onViewClicked has
 * to tell the senders apart by view id. unbind nulls the same twenty fields; the fragment reaches
 * it through ButterKnife.unbind in onDestroyView.
 */
package app.vision.com.zbb.activity.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type parameter lets the binder write to the package-private fields of EnterpriseAuthFragment
 * directly, with no reflection.
 */
public class EnterpriseAuthFragment$$ViewBinder<T extends app.vision.com.zbb.activity.login.fragment.EnterpriseAuthFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids makes binding
   * fail at once with the quoted description, instead of leaving a null field that fails later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView checks the found view against the field type and reports a mismatch using the same
    // id and description text.
    view = finder.findRequiredView(source, R.id.edCompany, "field 'edCompany'");
    target.edCompany = (EditText) finder.castView(view, R.id.edCompany, "field 'edCompany'");
    view = finder.findRequiredView(source, R.id.edContacts, "field 'edContacts'");
    target.edContacts = (EditText) finder.castView(view, R.id.edContacts, "field 'edContacts'");
    view = finder.findRequiredView(source, R.id.et_business_number, "field 'etBusinessNumber'");
    target.etBusinessNumber = (EditText) finder.castView(view, R.id.et_business_number, "field 'etBusinessNumber'");
    // The description names both the field and the method, so a missing view is reported as
    // breaking both the field and the click binding.
    view = finder.findRequiredView(source, R.id.imgPermit, "field 'imgPermit' and method 'onViewClicked'");
    target.imgPermit = (ImageView) finder.castView(view, R.id.imgPermit, "field 'imgPermit'");
    // ButterKnife's DebouncingOnClickListener drops a second click that arrives before the first
    // has been handled, so a fast double tap does not open two bottom dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The image and its upload button both call the same onViewClicked; the fragment uses the view
    // id to decide whether the dialog offers the preview entry.
    view = finder.findRequiredView(source, R.id.btnImgPermit, "field 'btnImgPermit' and method 'onViewClicked'");
    target.btnImgPermit = (ImageView) finder.castView(view, R.id.btnImgPermit, "field 'btnImgPermit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Container views such as this one are only bound as fields; the fragment hides them once an
    // image fills the slot.
    view = finder.findRequiredView(source, R.id.layoutPermit, "field 'layoutPermit'");
    target.layoutPermit = (AutoLinearLayout) finder.castView(view, R.id.layoutPermit, "field 'layoutPermit'");
    view = finder.findRequiredView(source, R.id.imgLogo, "field 'imgLogo' and method 'onViewClicked'");
    target.imgLogo = (ImageView) finder.castView(view, R.id.imgLogo, "field 'imgLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgLogo, "field 'btnImgLogo' and method 'onViewClicked'");
    target.btnImgLogo = (ImageView) finder.castView(view, R.id.btnImgLogo, "field 'btnImgLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutLogo, "field 'layoutLogo'");
    target.layoutLogo = (AutoLinearLayout) finder.castView(view, R.id.layoutLogo, "field 'layoutLogo'");
    view = finder.findRequiredView(source, R.id.tv_idcard, "field 'tvIdcard'");
    target.tvIdcard = (TextView) finder.castView(view, R.id.tv_idcard, "field 'tvIdcard'");
    view = finder.findRequiredView(source, R.id.imgCardOne, "field 'imgCardOne' and method 'onViewClicked'");
    target.imgCardOne = (ImageView) finder.castView(view, R.id.imgCardOne, "field 'imgCardOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgCardOne, "field 'btnImgCardOne' and method 'onViewClicked'");
    target.btnImgCardOne = (ImageView) finder.castView(view, R.id.btnImgCardOne, "field 'btnImgCardOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCardOne, "field 'layoutCardOne'");
    target.layoutCardOne = (AutoLinearLayout) finder.castView(view, R.id.layoutCardOne, "field 'layoutCardOne'");
    view = finder.findRequiredView(source, R.id.imgCardTwo, "field 'imgCardTwo' and method 'onViewClicked'");
    target.imgCardTwo = (ImageView) finder.castView(view, R.id.imgCardTwo, "field 'imgCardTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnImgCardTwo, "field 'btnImgCardTwo' and method 'onViewClicked'");
    target.btnImgCardTwo = (ImageView) finder.castView(view, R.id.btnImgCardTwo, "field 'btnImgCardTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutCardTwo, "field 'layoutCardTwo'");
    target.layoutCardTwo = (AutoLinearLayout) finder.castView(view, R.id.layoutCardTwo, "field 'layoutCardTwo'");
    // Bound for the fragment to use as a field only; no click handling is attached to it.
    view = finder.findRequiredView(source, R.id.ll_idcard, "field 'llIdcard'");
    target.llIdcard = (AutoLinearLayout) finder.castView(view, R.id.ll_idcard, "field 'llIdcard'");
    view = finder.findRequiredView(source, R.id.tvNotSubmit, "field 'tvNotSubmit'");
    target.tvNotSubmit = (TextView) finder.castView(view, R.id.tvNotSubmit, "field 'tvNotSubmit'");
    // A tap here starts the fragment's validation and submission path through onViewClicked.
    view = finder.findRequiredView(source, R.id.tvSumbit, "field 'tvSumbit' and method 'onViewClicked'");
    target.tvSumbit = (TextView) finder.castView(view, R.id.tvSumbit, "field 'tvSumbit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This text view works as a button that opens the company-type picker, and it also displays
    // the chosen label.
    view = finder.findRequiredView(source, R.id.tvCompanyType, "field 'tvCompanyType' and method 'onViewClicked'");
    target.tvCompanyType = (TextView) finder.castView(view, R.id.tvCompanyType, "field 'tvCompanyType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing every bound field lets the fragment drop its references to the destroyed view
   * hierarchy; the click listeners stay on the views themselves and go away with them.
   */
  @Override
  public void unbind(T target) {
    target.edCompany = null;
    target.edContacts = null;
    target.etBusinessNumber = null;
    target.imgPermit = null;
    target.btnImgPermit = null;
    target.layoutPermit = null;
    target.imgLogo = null;
    target.btnImgLogo = null;
    target.layoutLogo = null;
    target.tvIdcard = null;
    target.imgCardOne = null;
    target.btnImgCardOne = null;
    target.layoutCardOne = null;
    target.imgCardTwo = null;
    target.btnImgCardTwo = null;
    target.layoutCardTwo = null;
    target.llIdcard = null;
    target.tvNotSubmit = null;
    target.tvSumbit = null;
    target.tvCompanyType = null;
  }
}
