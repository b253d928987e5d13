// Stand-in for indexablerv's me.yokeyword.indexablerv.IndexableLayout: a RecyclerView of the adapter's items
// grouped under index letters (A-Z by the pinyin of getFieldIndexBy(), "#" last), with a letter bar on the
// right that scrolls to a letter's group and shows it in a centre overlay while touched.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {

    public static final int MODE_FAST = 0;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView recyclerView;
    private final LinearLayout letterBar;
    private final TextView overlay;
    private IndexableAdapter adapter;
    /** One row each: a String index title or an Integer position in the adapter's data. */
    private final List<Object> rows = new ArrayList<>();
    private Transliterator pinyin;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        letterBar = new LinearLayout(context);
        letterBar.setOrientation(LinearLayout.VERTICAL);
        letterBar.setGravity(Gravity.CENTER);
        addView(letterBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        overlay = new TextView(context);
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0xAA333333);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        addView(overlay, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    /** The letter overlay sits in the centre (the only style here). */
    public void setOverlayStyle_Center() {
    }

    /** How items are sorted; one way here. */
    public void setCompareMode(int mode) {
    }

    public <T> void setAdapter(final IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == TYPE_TITLE) {
                    return adapter.onCreateTitleViewHolder(parent);
                }
                final RecyclerView.ViewHolder holder = adapter.onCreateContentViewHolder(parent);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION || adapter.getContentClickListener() == null) {
                            return;
                        }
                        int original = (Integer) rows.get(position);
                        adapter.getContentClickListener().onItemClick(v, original, position,
                                adapter.getDatas().get(original));
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object row = rows.get(position);
                if (row instanceof String) {
                    adapter.onBindTitleViewHolder(holder, (String) row);
                } else {
                    adapter.onBindContentViewHolder(holder, adapter.getDatas().get((Integer) row));
                }
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        rebuild();
    }

    private void rebuild() {
        final List<?> datas = adapter.getDatas();
        final List<String> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            keys.add(sortKey(datas.get(i)));
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return keys.get(a).compareTo(keys.get(b));
            }
        });
        rows.clear();
        letterBar.removeAllViews();
        String current = null;
        for (Integer i : order) {
            String letter = letterOf(keys.get(i));
            if (!letter.equals(current)) {
                current = letter;
                addLetter(letter, rows.size());
                rows.add(letter);
            }
            rows.add(i);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addLetter(final String letter, final int row) {
        TextView view = new TextView(getContext());
        view.setText(letter);
        view.setTextSize(12);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the letter first pressed is shown and scrolled to; sliding the finger over
                // other letters changes nothing, unlike indexablerv's index bar, which follows the
                // finger along the letters.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    overlay.setText(letter);
                    overlay.setVisibility(VISIBLE);
                    scrollToRow(row);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    overlay.setVisibility(GONE);
                    v.performClick();
                }
                return true;
            }
        });
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToRow(row);
            }
        });
        letterBar.addView(view);
    }

    private void scrollToRow(int row) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(row, 0);
        } else {
            recyclerView.scrollToPosition(row);
        }
    }

    /** Upper-case pinyin of the index text; "~" before it when it starts with no letter A-Z (sorted last, "#"). */
    private String sortKey(Object item) {
        String text = item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy() : null;
        if (text == null || text.trim().isEmpty()) {
            return "~";
        }
        if (pinyin == null) {
            // Pinyin comes from the platform's ICU transliterator (android.icu, available from API
            // 24), not from a bundled pinyin library as in indexablerv.
            pinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII; Upper");
        }
        String key = pinyin.transliterate(text.trim());
        char first = key.charAt(0);
        return first >= 'A' && first <= 'Z' ? key : "~" + key;
    }

    private static String letterOf(String key) {
        return key.startsWith("~") ? "#" : key.substring(0, 1);
    }
}
