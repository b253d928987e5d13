/*
 * Adapts the parent adapter to this package's holder type: subclasses implement the overload that
 * takes this package's BaseReHolder, and createHolder makes holders of that type.
 */
package app.vision.com.zbb.widget.recyclerview;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * widget.recycler.SingleReAdpt whose rows are bound with this package's BaseReHolder.
 */
public abstract class SingleReAdpt<T> extends app.vision.com.zbb.widget.recycler.SingleReAdpt<T> {

    public SingleReAdpt(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    public abstract void BindAdapterData(BaseReHolder holder, int position, T item);

    @Override
    public final void BindAdapterData(app.vision.com.zbb.widget.recycler.BaseReHolder holder, int position, T item) {
        // The cast holds for holders made by createHolder below; a holder of only the parent type
        // would throw ClassCastException here.
        BindAdapterData((BaseReHolder) holder, position, item);
    }

    @Override
    protected BaseReHolder createHolder(View itemView) {
        return new BaseReHolder(itemView);
    }
}
