/*
 * Connects each view field of QRMaterialsDetailsActivity to its view in the layout, and sends
 * clicks on eight of those views to the activity's single onViewClicked handler. bind looks up
 * every id through the ButterKnife Finder, casts the view to the field's declared type and stores
 * it on the target. unbind sets the same fields back to null. The activity calls
 * ButterKnife.bind(this) in onCreate, so these fields can only be used after that call, and
 * onViewClicked tells the views apart by their ids.
 */
package app.vision.com.zbb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.view.ObservableWebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.autolayout.AutoLinearLayout;

/**
 * T only has to extend QRMaterialsDetailsActivity, so this binder also serves subclasses; it
 * writes the package-private fields directly, which is why it sits in the same package.
 */
public class QRMaterialsDetailsActivity$$ViewBinder<T extends QRMaterialsDetailsActivity> implements ButterKnife.ViewBinder<T> {
    public QRMaterialsDetailsActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is not found in the inflated content view. Every id
        // below must therefore exist in billing_materials_details_act, and the quoted description
        // names the field in that error.
        View view = (View)finder.findRequiredView(source, R.id.webView, "field \'webView\'");
        // castView fails with the field named in the message when the view's class does not match
        // the declared type, for example if the layout's webView is not an ObservableWebView.
        target.webView = (ObservableWebView)finder.castView(view, R.id.webView, "field \'webView\'");
        view = (View)finder.findRequiredView(source, R.id.iv_top_black, "field \'ivTopBlack\'");
        target.ivTopBlack = (ImageView)finder.castView(view, R.id.iv_top_black, "field \'ivTopBlack\'");
        // The description names both the field and onViewClicked because this view also gets a
        // click listener just below.
        view = (View)finder.findRequiredView(source, R.id.ll_title_left, "field \'llTitleLeft\' and method \'onViewClicked\'");
        target.llTitleLeft = (LinearLayout)finder.castView(view, R.id.ll_title_left, "field \'llTitleLeft\'");
        // DebouncingOnClickListener ignores a second click that arrives before the main thread has
        // handled the first, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener passes the clicked view itself, and the activity switches on its
                // id to choose the action.
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_material_details_title, "field \'tvMaterialDetailsTitle\'");
        target.tvMaterialDetailsTitle = (TextView)finder.castView(view, R.id.tv_material_details_title, "field \'tvMaterialDetailsTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_material_details_title_right, "field \'tvMaterialDetailsTitleRight\' and method \'onViewClicked\'");
        target.tvMaterialDetailsTitleRight = (TextView)finder.castView(view, R.id.tv_material_details_title_right, "field \'tvMaterialDetailsTitleRight\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.ll_title_right, "field \'llTitleRight\'");
        target.llTitleRight = (LinearLayout)finder.castView(view, R.id.ll_title_right, "field \'llTitleRight\'");
        view = (View)finder.findRequiredView(source, R.id.iv_top_go_card, "field \'ivTopGoCard\' and method \'onViewClicked\'");
        target.ivTopGoCard = (ImageView)finder.castView(view, R.id.iv_top_go_card, "field \'ivTopGoCard\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.lineBottom, "field \'lineBottom\'");
        // lineBottom is declared as a plain View, so it is stored without a castView check.
        target.lineBottom = view;
        view = (View)finder.findRequiredView(source, R.id.re_material_title, "field \'reMaterialTitle\'");
        target.reMaterialTitle = (RelativeLayout)finder.castView(view, R.id.re_material_title, "field \'reMaterialTitle\'");
        view = (View)finder.findRequiredView(source, R.id.price_show, "field \'priceShow\'");
        target.priceShow = (TextView)finder.castView(view, R.id.price_show, "field \'priceShow\'");
        view = (View)finder.findRequiredView(source, R.id.tvPrice, "field \'tvPrice\'");
        target.tvPrice = (TextView)finder.castView(view, R.id.tvPrice, "field \'tvPrice\'");
        view = (View)finder.findRequiredView(source, R.id.tvUnit, "field \'tvUnit\'");
        target.tvUnit = (TextView)finder.castView(view, R.id.tvUnit, "field \'tvUnit\'");
        view = (View)finder.findRequiredView(source, R.id.iv_show_pwd, "field \'ivShowPwd\' and method \'onViewClicked\'");
        target.ivShowPwd = (ImageView)finder.castView(view, R.id.iv_show_pwd, "field \'ivShowPwd\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvCount, "field \'tvCount\'");
        target.tvCount = (TextView)finder.castView(view, R.id.tvCount, "field \'tvCount\'");
        view = (View)finder.findRequiredView(source, R.id.tvOne, "field \'tvOne\'");
        target.tvOne = (TextView)finder.castView(view, R.id.tvOne, "field \'tvOne\'");
        // Field names with underscores (ll_share, iv_share, iv_kefu) must match the activity
        // exactly; renaming one means editing bind, unbind and the activity together.
        view = (View)finder.findRequiredView(source, R.id.ll_share, "field \'ll_share\' and method \'onViewClicked\'");
        target.ll_share = (LinearLayout)finder.castView(view, R.id.ll_share, "field \'ll_share\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.iv_share, "field \'iv_share\'");
        target.iv_share = (ImageView)finder.castView(view, R.id.iv_share, "field \'iv_share\'");
        view = (View)finder.findRequiredView(source, R.id.layoutAddCar, "field \'layoutAddCar\' and method \'onViewClicked\'");
        target.layoutAddCar = (AutoLinearLayout)finder.castView(view, R.id.layoutAddCar, "field \'layoutAddCar\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.layouBuyNow, "field \'layouBuyNow\' and method \'onViewClicked\'");
        target.layouBuyNow = (TextView)finder.castView(view, R.id.layouBuyNow, "field \'layouBuyNow\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.layoutBottom, "field \'layoutBottom\'");
        target.layoutBottom = (AutoLinearLayout)finder.castView(view, R.id.layoutBottom, "field \'layoutBottom\'");
        view = (View)finder.findRequiredView(source, R.id.tv_card_content, "field \'tvCardContent\'");
        target.tvCardContent = (TextView)finder.castView(view, R.id.tv_card_content, "field \'tvCardContent\'");
        view = (View)finder.findRequiredView(source, R.id.webview_progressbar, "field \'webViewProgressBar\'");
        target.webViewProgressBar = (ProgressBar)finder.castView(view, R.id.webview_progressbar, "field \'webViewProgressBar\'");
        view = (View)finder.findRequiredView(source, R.id.iv_kefu, "field \'iv_kefu\' and method \'onViewClicked\'");
        target.iv_kefu = (ImageView)finder.castView(view, R.id.iv_kefu, "field \'iv_kefu\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears exactly the fields assigned in bind, so the activity stops holding its views;
     * listeners stay attached to the views, and any activity code that reads these fields
     * afterwards gets null.
     */
    @Override
    public void unbind(T target) {
        target.webView = null;
        target.ivTopBlack = null;
        target.llTitleLeft = null;
        target.tvMaterialDetailsTitle = null;
        target.tvMaterialDetailsTitleRight = null;
        target.llTitleRight = null;
        target.ivTopGoCard = null;
        target.lineBottom = null;
        target.reMaterialTitle = null;
        target.priceShow = null;
        target.tvPrice = null;
        target.tvUnit = null;
        target.ivShowPwd = null;
        target.tvCount = null;
        target.tvOne = null;
        target.ll_share = null;
        target.iv_share = null;
        target.layoutAddCar = null;
        target.layouBuyNow = null;
        target.layoutBottom = null;
        target.tvCardContent = null;
        target.webViewProgressBar = null;
        target.iv_kefu = null;
    }
}
