/*
 * Binds CostDetailsActivity's views for ButterKnife. bind looks up three text views and two
 * recycler views by id in the source and stores them in the target's fields. It then routes
 * debounced clicks on the back view to onViewClicked. unbind nulls those five fields so the
 * activity no longer holds them.
 */
package app.vision.com.zbb.activity.platformHosting;

import android.view.View;

import app.vision.com.zbb.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CostDetailsActivity$$ViewBinder<T extends CostDetailsActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted description if the id is absent, so every id used
		// here must exist in the inflated layout.
		view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
		target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
		view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
		target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
		view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
		target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");

		view = finder.findRequiredView(source, R.id.rv_list, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.rv_list, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.rv_list2, "field 'recyclerView2'");
		target.recyclerView2 = finder.castView(view, R.id.rv_list2, "field 'recyclerView2'");



		view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		view.setOnClickListener( 	new DebouncingOnClickListener(){
			@Override public void doClick(View p0) {
				target.onViewClicked( p0 );
			}
		} );
	}

	@Override public void unbind(T target) {
		target.tv1 = null;
		target.tv2 = null;
		target.tv_total = null;
		target.recyclerView = null;
		target.recyclerView2 = null;
	}
}
