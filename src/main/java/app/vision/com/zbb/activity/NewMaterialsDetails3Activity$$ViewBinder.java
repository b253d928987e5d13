/*
 * Wires the views of NewMaterialsDetails3Activity's layout to that activity's fields and attaches
 * click handling to some of them. bind looks up each view by resource id in the source, casts it
 * to the field's declared type and stores it on the target. For clickable views it also installs a
 * debouncing listener that forwards to the activity's onViewClicked. unbind reverses this by
 * setting every field bind assigned back to null, so it only makes sense after bind has run.
 */
package app.vision.com.zbb.activity;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * T is bounded by the activity so every target field assignment and every target.onViewClicked
 * call below resolves against that activity's members, whatever subclass is being bound.
 */
public class NewMaterialsDetails3Activity$$ViewBinder<T extends NewMaterialsDetails3Activity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in source order and stops at the first view that is missing or of the wrong type,
     * because findRequiredView and castView throw rather than return null. Fields assigned before
     * the failure stay set and later ones stay null, so the layout must contain every id below.
     * The string arguments only name the field, and the method where a listener is involved, in
     * that exception message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView is generic, so the type it checks against comes from the declared type of the
        // field on the left. Changing a field's type in the activity changes the check here
        // without touching this line.
        target.refresh = finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        target.banner = finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.scroolView = finder.castView((View) finder.findRequiredView(source, R.id.scroolView, "field 'scroolView'"), R.id.scroolView, "field 'scroolView'");
        // There is no castView here because the field is declared as a plain View, so the found
        // view is assigned as is.
        target.lineBottom = (View) finder.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
        target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tvPrice, "field 'tvPrice'"), R.id.tvPrice, "field 'tvPrice'");
        target.tvUnit = finder.castView((View) finder.findRequiredView(source, R.id.tvUnit, "field 'tvUnit'"), R.id.tvUnit, "field 'tvUnit'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
        target.tvCategory = finder.castView((View) finder.findRequiredView(source, R.id.tvCategory, "field 'tvCategory'"), R.id.tvCategory, "field 'tvCategory'");
        target.tvCombination = finder.castView((View) finder.findRequiredView(source, R.id.tvCombination, "field 'tvCombination'"), R.id.tvCombination, "field 'tvCombination'");
        target.layoutAddCar = finder.castView((View) finder.findRequiredView(source, R.id.layoutAddCar, "field 'layoutAddCar'"), R.id.layoutAddCar, "field 'layoutAddCar'");
        // The local view is kept rather than inlined because the same found view is needed twice:
        // once cast for the field and once to attach the listener. The variable is reused for each
        // later clickable view.
        View view = (View) finder.findRequiredView(source, R.id.layouBuyNow, "field 'layouBuyNow' and method 'onViewClicked'");
        target.layouBuyNow = finder.castView(view, R.id.layouBuyNow, "field 'layouBuyNow'");
        // The listener is attached to the found view and captures target, which is why target is
        // final. DebouncingOnClickListener drops a repeat tap that arrives before it re-enables
        // itself on the main thread, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this method passes the clicked view to this same
                // onViewClicked. A tap on tv_card_content therefore arrives as that view and a tap
                // on ll_share as that one, and only the view's id tells them apart.
                target.onViewClicked(v);
            }
        });
        target.layoutBottom = finder.castView((View) finder.findRequiredView(source, R.id.layoutBottom, "field 'layoutBottom'"), R.id.layoutBottom, "field 'layoutBottom'");
        // The resource id and the field name differ here: tv_card_content in the layout,
        // tvCardContent in the activity. The message uses the field name, so a failure points at
        // the Java side.
        view = (View) finder.findRequiredView(source, R.id.tv_card_content, "field 'tvCardContent' and method 'onViewClicked'");
        target.tvCardContent = finder.castView(view, R.id.tv_card_content, "field 'tvCardContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivTopBlack, tvMaterialDetailsTitle and ivTopGoMessage are looked up for their fields
        // only, and this binder installs no listener on them.
        target.ivTopBlack = finder.castView((View) finder.findRequiredView(source, R.id.iv_top_black, "field 'ivTopBlack'"), R.id.iv_top_black, "field 'ivTopBlack'");
        target.tvMaterialDetailsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_material_details_title, "field 'tvMaterialDetailsTitle'"), R.id.tv_material_details_title, "field 'tvMaterialDetailsTitle'");
        target.ivTopGoMessage = finder.castView((View) finder.findRequiredView(source, R.id.iv_top_go_message, "field 'ivTopGoMessage'"), R.id.iv_top_go_message, "field 'ivTopGoMessage'");
        view = (View) finder.findRequiredView(source, R.id.tv_material_details_title_right, "field 'tvMaterialDetailsTitleRight' and method 'onViewClicked'");
        target.tvMaterialDetailsTitleRight = finder.castView(view, R.id.tv_material_details_title_right, "field 'tvMaterialDetailsTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.reMaterialTitle = finder.castView((View) finder.findRequiredView(source, R.id.re_material_title, "field 'reMaterialTitle'"), R.id.re_material_title, "field 'reMaterialTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_title_left, "field 'llTitleLeft' and method 'onViewClicked'");
        target.llTitleLeft = finder.castView(view, R.id.ll_title_left, "field 'llTitleLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llTitleLeft and llTitleRight each get a separate listener instance, but both forward to
        // the same onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.ll_title_right, "field 'llTitleRight' and method 'onViewClicked'");
        target.llTitleRight = finder.castView(view, R.id.ll_title_right, "field 'llTitleRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
        target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_share gets no listener, so of the two share views only ll_share forwards taps.
        target.iv_share = finder.castView((View) finder.findRequiredView(source, R.id.iv_share, "field 'iv_share'"), R.id.iv_share, "field 'iv_share'");
        // The field name webViewProgressBar differs from the id webview_progressbar. Renaming
        // either one needs the matching change in this line and in unbind.
        target.webViewProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.webview_progressbar, "field 'webViewProgressBar'"), R.id.webview_progressbar, "field 'webViewProgressBar'");
        // iv_kefu, tvSeeAllMaterial and tv_top_go_card each follow the same find, cast and attach
        // sequence, each with its own listener.
        view = (View) finder.findRequiredView(source, R.id.iv_kefu, "field 'iv_kefu' and method 'onViewClicked'");
        target.iv_kefu = finder.castView(view, R.id.iv_kefu, "field 'iv_kefu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvSeeAllMaterial, "field 'tvSeeAllMaterial' and method 'onViewClicked'");
        target.tvSeeAllMaterial = finder.castView(view, R.id.tvSeeAllMaterial, "field 'tvSeeAllMaterial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_top_go_card, "field 'tv_top_go_card' and method 'onViewClicked'");
        target.tv_top_go_card = finder.castView(view, R.id.tv_top_go_card, "field 'tv_top_go_card'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvLimit and the four tvLimit_service fields are bound one per id with no array. Adding
        // another means a new line here, a new field in the activity and a new line in unbind.
        target.tvLimit = finder.castView((View) finder.findRequiredView(source, R.id.tvLimit, "field 'tvLimit'"), R.id.tvLimit, "field 'tvLimit'");
        target.tvLimit_service1 = finder.castView((View) finder.findRequiredView(source, R.id.tvLimit_service1, "field 'tvLimit_service1'"), R.id.tvLimit_service1, "field 'tvLimit_service1'");
        target.tvLimit_service2 = finder.castView((View) finder.findRequiredView(source, R.id.tvLimit_service2, "field 'tvLimit_service2'"), R.id.tvLimit_service2, "field 'tvLimit_service2'");
        target.tvLimit_service3 = finder.castView((View) finder.findRequiredView(source, R.id.tvLimit_service3, "field 'tvLimit_service3'"), R.id.tvLimit_service3, "field 'tvLimit_service3'");
        target.tvLimit_service4 = finder.castView((View) finder.findRequiredView(source, R.id.tvLimit_service4, "field 'tvLimit_service4'"), R.id.tvLimit_service4, "field 'tvLimit_service4'");
        // ll_params_parent is field-only, while ll_params, bound next, is the one that forwards
        // taps.
        target.ll_params_parent = finder.castView((View) finder.findRequiredView(source, R.id.ll_params_parent, "field 'll_params_parent'"), R.id.ll_params_parent, "field 'll_params_parent'");
        view = (View) finder.findRequiredView(source, R.id.ll_params, "field 'll_params' and method 'onViewClicked'");
        target.ll_params = finder.castView(view, R.id.ll_params, "field 'll_params'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_price = finder.castView((View) finder.findRequiredView(source, R.id.ll_price, "field 'll_price'"), R.id.ll_price, "field 'll_price'");
        view = (View) finder.findRequiredView(source, R.id.ll_selected, "field 'll_selected' and method 'onViewClicked'");
        target.ll_selected = finder.castView(view, R.id.ll_selected, "field 'll_selected'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here to the end of bind, every view is looked up for its field alone, with no
        // listener attached.
        target.tv_line = finder.castView((View) finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'"), R.id.tv_line, "field 'tv_line'");
        target.tvSelected = finder.castView((View) finder.findRequiredView(source, R.id.tvSelected, "field 'tvSelected'"), R.id.tvSelected, "field 'tvSelected'");
        target.rlClear = finder.castView((View) finder.findRequiredView(source, R.id.rl_clear, "field 'rlClear'"), R.id.rl_clear, "field 'rlClear'");
        target.tvNewPriceClear = finder.castView((View) finder.findRequiredView(source, R.id.tv_new_price_clear, "field 'tvNewPriceClear'"), R.id.tv_new_price_clear, "field 'tvNewPriceClear'");
        // tv_day, tvHour, tvMinute and tvSecond are four separate lookups, and each id must exist
        // in the layout or bind throws at that point.
        target.tv_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tv_day'"), R.id.tv_day, "field 'tv_day'");
        target.tvHour = finder.castView((View) finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'"), R.id.tv_hour, "field 'tvHour'");
        target.tvMinute = finder.castView((View) finder.findRequiredView(source, R.id.tv_minute, "field 'tvMinute'"), R.id.tv_minute, "field 'tvMinute'");
        target.tvSecond = finder.castView((View) finder.findRequiredView(source, R.id.tv_second, "field 'tvSecond'"), R.id.tv_second, "field 'tvSecond'");
        target.rlMzth = finder.castView((View) finder.findRequiredView(source, R.id.rl_mzth, "field 'rlMzth'"), R.id.rl_mzth, "field 'rlMzth'");
        target.tvNewPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_new_price, "field 'tvNewPrice'"), R.id.tv_new_price, "field 'tvNewPrice'");
        target.tvOldPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_old_price, "field 'tvOldPrice'"), R.id.tv_old_price, "field 'tvOldPrice'");
        target.tvLeaveNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_leave_num, "field 'tvLeaveNum'"), R.id.tv_leave_num, "field 'tvLeaveNum'");
        target.ll_th_over = finder.castView((View) finder.findRequiredView(source, R.id.ll_th_over, "field 'll_th_over'"), R.id.ll_th_over, "field 'll_th_over'");
        target.ll_th = finder.castView((View) finder.findRequiredView(source, R.id.ll_th, "field 'll_th'"), R.id.ll_th, "field 'll_th'");
        target.tv_remark = finder.castView((View) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'"), R.id.tv_remark, "field 'tv_remark'");
        target.ll_limit_service = finder.castView((View) finder.findRequiredView(source, R.id.ll_limit_service, "field 'll_limit_service'"), R.id.ll_limit_service, "field 'll_limit_service'");
        // This is the last lookup. If bind returns normally, every field above holds a non-null
        // view of its declared type.
        target.tvLimit_service_show = finder.castView((View) finder.findRequiredView(source, R.id.tvLimit_service_show, "field 'tvLimit_service_show'"), R.id.tvLimit_service_show, "field 'tvLimit_service_show'");
    }

    /**
     * Clears the fields assigned in bind, one for one and in the same order. It writes only the
     * fields, so the click listeners stay set on the views.
     */
    @Override
    public void unbind(T target) {
        // After this, any code in the activity that reads these fields must expect null.
        target.refresh = null;
        target.banner = null;
        target.webView = null;
        target.scroolView = null;
        target.lineBottom = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.tvName = null;
        target.tvCategory = null;
        target.tvCombination = null;
        target.layoutAddCar = null;
        target.layouBuyNow = null;
        target.layoutBottom = null;
        target.tvCardContent = null;
        target.ivTopBlack = null;
        target.tvMaterialDetailsTitle = null;
        target.ivTopGoMessage = null;
        target.tvMaterialDetailsTitleRight = null;
        target.reMaterialTitle = null;
        target.llTitleLeft = null;
        target.llTitleRight = null;
        target.ll_share = null;
        target.iv_share = null;
        target.webViewProgressBar = null;
        target.iv_kefu = null;
        target.tvSeeAllMaterial = null;
        target.tv_top_go_card = null;
        target.tvLimit = null;
        target.tvLimit_service1 = null;
        target.tvLimit_service2 = null;
        target.tvLimit_service3 = null;
        target.tvLimit_service4 = null;
        target.ll_params_parent = null;
        target.ll_params = null;
        target.ll_price = null;
        target.ll_selected = null;
        target.tv_line = null;
        target.tvSelected = null;
        target.rlClear = null;
        target.tvNewPriceClear = null;
        target.tv_day = null;
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.rlMzth = null;
        target.tvNewPrice = null;
        target.tvOldPrice = null;
        target.tvLeaveNum = null;
        target.ll_th_over = null;
        target.ll_th = null;
        target.tv_remark = null;
        target.ll_limit_service = null;
        // This list must be kept in step with bind, because a field added there but not here would
        // keep its view after unbind.
        target.tvLimit_service_show = null;
    }
}
