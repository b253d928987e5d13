// Stand-in for grouprecycler's com.jarvis.grouprecycler.CategorySecordBean: a section's header (its id, title and
// whether it is shown expanded).
package com.jarvis.grouprecycler;

import java.io.Serializable;

public class CategorySecordBean implements Serializable {

    private String id;
    private String title;
    private boolean showMore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
