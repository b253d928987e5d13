// Stand-in for EasyGuide's com.github.easyguide.layer.CommonGuideLayer: the description of one guide step (views
// to highlight, each with extra views placed around it, and the click and highlight-drawing listeners). The app
// builds these but never hands one to an EasyGuideManager, so nothing here draws them.
package com.github.easyguide.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.github.easyguide.client.ILayerController;

import java.util.ArrayList;
import java.util.List;

public class CommonGuideLayer {

    private final List<View> highlightTargets = new ArrayList<>();
    private final List<View> extraViews = new ArrayList<>();
    private OnLayerClickListener onLayerClickListener;
    private OnHighLightDrawListener onHighLightDrawListener;

    public CommonGuideLayer(Context context) {
    }

    public CommonGuideLayer addHighlightTarget(View target) {
        highlightTargets.add(target);
        return this;
    }

    public CommonGuideLayer withExtraView(View view, int offsetX, int offsetY, Location... locations) {
        extraViews.add(view);
        return this;
    }

    public void setOnLayerClickListener(OnLayerClickListener listener) {
        onLayerClickListener = listener;
    }

    public void setOnHighLightDrawListener(OnHighLightDrawListener listener) {
        onHighLightDrawListener = listener;
    }

    public interface OnLayerClickListener {
        void onClick(int highlightViewIndex, ILayerController layerController);
    }

    public interface OnHighLightDrawListener {
        void onDraw(int index, Rect rect, Canvas canvas, Paint paint);
    }
}
