/*
 * Connects each view of the order-confirmation layout to a field of CombineOrderAct and routes
 * clicks on nine of them to its single onViewClicked method. bind looks up each id, casts the view
 * to the field's type and, for clickable views, attaches a debounced listener before the next
 * lookup overwrites the shared local. unbind clears every field that bind filled, so the two
 * methods must list the same fields.
 */
package app.vision.com.zbb.activity.order;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife.bind(this) in CombineOrderAct.onCreate finds this binder for the activity class and
 * calls bind. The fields it writes are package-private, so this class has to stay in the
 * activity's package.
 */
public class CombineOrderAct$$ViewBinder<T extends app.vision.com.zbb.activity.order.CombineOrderAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the source layout, and uses the quoted
   * description in its message, so removing or renaming any of these ids makes the whole bind fail
   * inside onCreate. castView casts the found view to the declared field type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener has to come straight after
    // its own findRequiredView, before the local is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_pad_nomal, "field 'tvPadNomal'");
    target.tvPadNomal = finder.castView(view, R.id.tv_pad_nomal, "field 'tvPadNomal'");
    // onViewClicked has no case for fl_order, so a click here reaches its default branch and
    // returns without doing anything.
    view = finder.findRequiredView(source, R.id.fl_order, "field 'flOrder' and method 'onViewClicked'");
    target.flOrder = finder.castView(view, R.id.fl_order, "field 'flOrder'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable post, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards the clicked view itself; onViewClicked tells the sources apart
        // with view.getId().
        target.onViewClicked(p0);
      }
    });
    // The back button opens the exit confirmation dialog in onViewClicked rather than finishing
    // directly.
    view = finder.findRequiredView(source, R.id.btn_left_back, "field 'btnLeftBack' and method 'onViewClicked'");
    target.btnLeftBack = finder.castView(view, R.id.btn_left_back, "field 'btnLeftBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft'");
    target.tvTitleLeft = finder.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // btn_right is only stored in its field; unlike btn_left_back it gets no click listener here.
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    // tv_title_right toggles edit mode in onViewClicked; init hides it right after binding.
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.liean_title, "field 'lieanTitle'");
    target.lieanTitle = finder.castView(view, R.id.liean_title, "field 'lieanTitle'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tvArea, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    // The edit icon shares one case in onViewClicked with the three site layouts below, and all of
    // them open the site picker.
    view = finder.findRequiredView(source, R.id.imgCompile, "field 'imgCompile' and method 'onViewClicked'");
    target.imgCompile = finder.castView(view, R.id.imgCompile, "field 'imgCompile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_choice_site, layout_no_choice and layout_choice_site_act all lead to the same
    // site-picker case, whichever of the normal or supply layouts is visible.
    view = finder.findRequiredView(source, R.id.layoutChoiceSite, "field 'layoutChoiceSite' and method 'onViewClicked'");
    target.layoutChoiceSite = finder.castView(view, R.id.layoutChoiceSite, "field 'layoutChoiceSite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutNoChoice, "field 'layoutNoChoice' and method 'onViewClicked'");
    target.layoutNoChoice = finder.castView(view, R.id.layoutNoChoice, "field 'layoutNoChoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutFont, "field 'layoutFont'");
    target.layoutFont = finder.castView(view, R.id.layoutFont, "field 'layoutFont'");
    view = finder.findRequiredView(source, R.id.layoutFontAct, "field 'layoutFontAct'");
    target.layoutFontAct = finder.castView(view, R.id.layoutFontAct, "field 'layoutFontAct'");
    view = finder.findRequiredView(source, R.id.layoutChoiceSiteAct, "field 'layoutChoiceSiteAct' and method 'onViewClicked'");
    target.layoutChoiceSiteAct = finder.castView(view, R.id.layoutChoiceSiteAct, "field 'layoutChoiceSiteAct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvNameAct, "field 'tvNameAct'");
    target.tvNameAct = finder.castView(view, R.id.tvNameAct, "field 'tvNameAct'");
    view = finder.findRequiredView(source, R.id.tvPhoneAct, "field 'tvPhoneAct'");
    target.tvPhoneAct = finder.castView(view, R.id.tvPhoneAct, "field 'tvPhoneAct'");
    view = finder.findRequiredView(source, R.id.tvAddressAct, "field 'tvAddressAct'");
    target.tvAddressAct = finder.castView(view, R.id.tvAddressAct, "field 'tvAddressAct'");
    view = finder.findRequiredView(source, R.id.tvNameConsignee, "field 'tvNameConsignee'");
    target.tvNameConsignee = finder.castView(view, R.id.tvNameConsignee, "field 'tvNameConsignee'");
    view = finder.findRequiredView(source, R.id.tvPhoneConsignee, "field 'tvPhoneConsignee'");
    target.tvPhoneConsignee = finder.castView(view, R.id.tvPhoneConsignee, "field 'tvPhoneConsignee'");
    view = finder.findRequiredView(source, R.id.tvAddressConsignee, "field 'tvAddressConsignee'");
    target.tvAddressConsignee = finder.castView(view, R.id.tvAddressConsignee, "field 'tvAddressConsignee'");
    view = finder.findRequiredView(source, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tvOrderPrice, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    target.tvMaterialsNum = finder.castView(view, R.id.tvMaterialsNum, "field 'tvMaterialsNum'");
    view = finder.findRequiredView(source, R.id.tvExceutionNum, "field 'tvExceutionNum'");
    target.tvExceutionNum = finder.castView(view, R.id.tvExceutionNum, "field 'tvExceutionNum'");
    // A click here runs the submit checks in onViewClicked; the debounce works together with the
    // isClickCommit guard in saveOrderRequest against double submits.
    view = finder.findRequiredView(source, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder' and method 'onViewClicked'");
    target.layoutSubmitOrder = finder.castView(view, R.id.layoutSubmitOrder, "field 'layoutSubmitOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layutBottom1, "field 'layutBottom1'");
    target.layutBottom1 = finder.castView(view, R.id.layutBottom1, "field 'layutBottom1'");
    view = finder.findRequiredView(source, R.id.tvDeleteItem, "field 'tvDeleteItem'");
    target.tvDeleteItem = finder.castView(view, R.id.tvDeleteItem, "field 'tvDeleteItem'");
    view = finder.findRequiredView(source, R.id.tvRoomDelete, "field 'tvRoomDelete'");
    target.tvRoomDelete = finder.castView(view, R.id.tvRoomDelete, "field 'tvRoomDelete'");
    view = finder.findRequiredView(source, R.id.tvAddRoom, "field 'tvAddRoom'");
    target.tvAddRoom = finder.castView(view, R.id.tvAddRoom, "field 'tvAddRoom'");
    // layutBottom2 is the delete bar; a click calls deleteItemChoice. canClick only swaps its
    // background, so it stays clickable even when nothing is selected.
    view = finder.findRequiredView(source, R.id.layutBottom2, "field 'layutBottom2' and method 'onViewClicked'");
    target.layutBottom2 = finder.castView(view, R.id.layutBottom2, "field 'layutBottom2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_ll, "field 'edit_ll'");
    target.edit_ll = finder.castView(view, R.id.edit_ll, "field 'edit_ll'");
    view = finder.findRequiredView(source, R.id.tvRoomName, "field 'tvRoomName'");
    target.tvRoomName = finder.castView(view, R.id.tvRoomName, "field 'tvRoomName'");
    view = finder.findRequiredView(source, R.id.imgAdd, "field 'imgAdd'");
    target.imgAdd = finder.castView(view, R.id.imgAdd, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
    target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
    // ViewLine1 is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.ViewLine1, "field 'ViewLine1'");
    target.ViewLine1 = view;
    view = finder.findRequiredView(source, R.id.noChoiceHint, "field 'noChoiceHint'");
    target.noChoiceHint = finder.castView(view, R.id.noChoiceHint, "field 'noChoiceHint'");
    view = finder.findRequiredView(source, R.id.content_all, "field 'content_all'");
    target.content_all = finder.castView(view, R.id.content_all, "field 'content_all'");
    // The tab bar and pager found here are set up in initLeftView, which runs from init after this
    // bind.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.fab, "field 'fab'");
    target.fab = finder.castView(view, R.id.fab, "field 'fab'");
    view = finder.findRequiredView(source, R.id.tvSelectNum, "field 'tvSelectNum'");
    target.tvSelectNum = finder.castView(view, R.id.tvSelectNum, "field 'tvSelectNum'");
  }

  /**
   * Sets every field bound above back to null so the activity drops its view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvPadNomal = null;
    target.flOrder = null;
    target.btnLeftBack = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.tvTitleRight = null;
    target.lieanTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.imgCompile = null;
    target.layoutChoiceSite = null;
    target.layoutNoChoice = null;
    target.layoutFont = null;
    target.layoutFontAct = null;
    target.layoutChoiceSiteAct = null;
    target.tvNameAct = null;
    target.tvPhoneAct = null;
    target.tvAddressAct = null;
    target.tvNameConsignee = null;
    target.tvPhoneConsignee = null;
    target.tvAddressConsignee = null;
    target.tvOrderPrice = null;
    target.tvMaterialsNum = null;
    target.tvExceutionNum = null;
    target.layoutSubmitOrder = null;
    target.layutBottom1 = null;
    target.tvDeleteItem = null;
    target.tvRoomDelete = null;
    target.tvAddRoom = null;
    target.layutBottom2 = null;
    target.edit_ll = null;
    target.tvRoomName = null;
    target.imgAdd = null;
    target.tvCheck = null;
    target.ViewLine1 = null;
    target.noChoiceHint = null;
    target.content_all = null;
    target.tablayout = null;
    target.viewpager = null;
    target.fab = null;
    target.tvSelectNum = null;
  }
}
