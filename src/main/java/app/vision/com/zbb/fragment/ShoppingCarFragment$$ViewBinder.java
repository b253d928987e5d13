/*
 * Wires the cart fragment's fields to its inflated layout. bind looks up each required view in
 * source by resource id, casts it to the field's type and stores it in the fragment's
 * package-private field. Four views (btn_left_back, tv_title_right, layoutSubmitOrder and
 * tvDelete) also get a click listener that forwards to the fragment's single onViewClicked switch.
 * unbind sets the same nineteen fields back to null, so the fragment can touch them only between
 * bind and unbind.
 */
package app.vision.com.zbb.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Type-specific binder that ButterKnife.bind finds for ShoppingCarFragment; T lets the same binder
 * serve subclasses of the fragment.
 */
public class ShoppingCarFragment$$ViewBinder<T extends  ShoppingCarFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to be
    // stored in its field and, for the clickable ones, to receive a listener.
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so every
    // view listed here must exist in fragment_shopping_car. The description names both the field
    // and the click method because this view feeds both.
    view = (View) finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = (ImageView) finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    // ButterKnife's debouncing listener turns a rapid double tap into one onViewClicked call. This
    // matters for actions such as submitting an order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = (TextView) finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = (ImageView) finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = (AutoLinearLayout) finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    // viewLine is declared as a plain View, so the found view is stored without a castView type
    // check.
    view = (View) finder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.viewLine = view;
    view = (View) finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = (TextView) finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvAddPrice, "field 'tvAddPrice'");
    target.tvAddPrice = (TextView) finder.castView(view, R.id.tvAddPrice, "field 'tvAddPrice'");
    view = (View) finder.findRequiredView(source, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    target.tvMaterialsNum = (TextView) finder.castView(view, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    view = (View) finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = (TextView) finder.castView(view, R.id.textView4, "field 'textView4'");
    view = (View) finder.findRequiredView(source, R.id.tvExceutionNum, "field 'tvExceutionNum'");
    target.tvExceutionNum = (TextView) finder.castView(view, R.id.tvExceutionNum, "field 'tvExceutionNum'");
    // The submit bar is an AutoLinearLayout rather than a button. The whole layout is clickable
    // and routes to the layoutSubmitOrder case of onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder' and method 'onViewClicked'");
    target.layoutSubmitOrder = (AutoLinearLayout) finder.castView(view, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imageCarDefault, "field 'imageCarDefault'");
    target.imageCarDefault = (ImageView) finder.castView(view, R.id.imageCarDefault, "field 'imageCarDefault'");
    // The delete text only appears in edit mode, but its listener is attached once here regardless
    // of visibility.
    view = (View) finder.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = (TextView) finder.castView(view, R.id.tvDelete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layooutBottom, "field 'layooutBottom'");
    target.layooutBottom = (AutoLinearLayout) finder.castView(view, R.id.layooutBottom, "field 'layooutBottom'");
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SmartRefreshLayout) finder.castView(view, R.id.refresh, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    // The ViewPager is stored last. The fragment later attaches the tab adapter to it and links it
    // to tablayout in initListView.
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    // Runs from the fragment's onDestroyView through ButterKnife.unbind. Every field bound above
    // is cleared so a destroyed view hierarchy is not held, which is why the fragment checks
    // refresh for null before finishing a refresh.
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.viewLine = null;
    target.tvOrderPrice = null;
    target.tvAddPrice = null;
    target.tvMaterialsNum = null;
    target.textView4 = null;
    target.tvExceutionNum = null;
    target.layoutSubmitOrder = null;
    target.imageCarDefault = null;
    target.tvDelete = null;
    target.layooutBottom = null;
    target.refresh = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
