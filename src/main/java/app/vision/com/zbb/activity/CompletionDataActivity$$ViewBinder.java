/*
 * Connects a CompletionDataActivity to the views of its layout for ButterKnife. bind looks up each
 * required view by id in the source, casts it to the type of the matching target field and stores
 * it. For the back button, the city row and the next button it also installs a debouncing click
 * listener that passes the clicked view to target.onViewClicked. unbind sets the same sixteen
 * fields back to null and leaves the listeners on the views themselves.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CompletionDataActivity$$ViewBinder<T extends CompletionDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for the three clickable views, because each one must still be at hand
    // after the cast so its listener can be attached.
    View view;
    // findRequiredView fails when the id is absent from the source, and the text passed in only
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // ButterKnife's debouncing listener drops clicks that arrive in the same main-thread pass as
    // an accepted one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain display and input fields are only looked up and cast, and no listener is attached to
    // them.
    target.tvTitleLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'"), R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnRight = finder.castView(finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
    target.tvTitleRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'"), R.id.tv_title_right, "field 'tvTitleRight'");
    target.lieanTitle = finder.castView(finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'"), R.id.liean_title, "field 'lieanTitle'");
    target.edCompany = finder.castView(finder.findRequiredView(source, R.id.edCompany, "field 'edCompany'"), R.id.edCompany, "field 'edCompany'");
    target.edPhone = finder.castView(finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'"), R.id.edPhone, "field 'edPhone'");
    target.edDate = finder.castView(finder.findRequiredView(source, R.id.edDate, "field 'edDate'"), R.id.edDate, "field 'edDate'");
    target.edYearMoney = finder.castView(finder.findRequiredView(source, R.id.edYearMoney, "field 'edYearMoney'"), R.id.edYearMoney, "field 'edYearMoney'");
    target.edDesignCount = finder.castView(finder.findRequiredView(source, R.id.edDesignCount, "field 'edDesignCount'"), R.id.edDesignCount, "field 'edDesignCount'");
    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'"), R.id.tvCity, "field 'tvCity'");
    // The whole city row takes the click, not tvCity inside it, so onViewClicked sees
    // R.id.layoutCity.
    view = finder.findRequiredView(source, R.id.layoutCity, "field 'layoutCity' and method 'onViewClicked'");
    target.layoutCity = finder.castView(view, R.id.layoutCity, "field 'layoutCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edAddress = finder.castView(finder.findRequiredView(source, R.id.edAddress, "field 'edAddress'"), R.id.edAddress, "field 'edAddress'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edCard = finder.castView(finder.findRequiredView(source, R.id.edCard, "field 'edCard'"), R.id.edCard, "field 'edCard'");
  }

  @Override
  public void unbind(T target) {
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.edCompany = null;
    target.edPhone = null;
    target.edDate = null;
    target.edYearMoney = null;
    target.edDesignCount = null;
    target.tvCity = null;
    target.layoutCity = null;
    target.edAddress = null;
    target.tvNext = null;
    target.edCard = null;
  }
}
