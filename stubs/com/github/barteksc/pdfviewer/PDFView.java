// Stand-in for AndroidPdfViewer's com.github.barteksc.pdfviewer.PDFView (the original isn't served;
// the served fork needs AndroidX and pdfium's native libraries). It renders the pages of a PDF file
// with pdfbox-android (pure Java; the platform's PdfRenderer can't run under Robolectric) at the
// view's width, one under the other in a vertical scroll; swiping scrolls and a double tap zooms in
// or out, each while enabled. When the file can't be rendered (unreadable) the view says so.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {
    private static final String TAG = "PDFView";
    private final LinearLayout pages;
    private final GestureDetector gestures;
    private boolean swipe = true;
    private boolean doubletap = true;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubletap) {
                    return false;
                }
                float scale = pages.getScaleX() > 1 ? 1 : 2;
                pages.setPivotX(e.getX());
                pages.setPivotY(e.getY() + getScrollY());
                pages.setScaleX(scale);
                pages.setScaleY(scale);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = gestures.onTouchEvent(ev);
        return (swipe && super.onTouchEvent(ev)) || handled;
    }

    public class Configurator {
        private final File file;
        private boolean enableSwipe = true;
        private boolean enableDoubletap = true;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            enableDoubletap = enable;
            return this;
        }

        /** Renders every page now (call on the main thread). */
        public void load() {
            swipe = enableSwipe;
            doubletap = enableDoubletap;
            pages.removeAllViews();
            PDFBoxResourceLoader.init(getContext());
            try (PDDocument doc = PDDocument.load(file)) {
                PDFRenderer renderer = new PDFRenderer(doc);
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                for (int i = 0; i < doc.getNumberOfPages(); i++) {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(renderer.renderImage(i, width / doc.getPage(i).getCropBox().getWidth()));
                    pages.addView(image);
                }
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.w(TAG, "can't render " + file, e);
                TextView text = new TextView(getContext());
                text.setPadding(24, 24, 24, 24);
                text.setText("无法显示 " + file.getName());
                pages.addView(text);
            }
        }
    }
}
