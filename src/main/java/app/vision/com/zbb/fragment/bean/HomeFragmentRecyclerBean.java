/*
 * Holds one home-screen grid item: a title with either a local icon int or an icon URL, plus an id
 * and a hasNewActive text flag.
 */
package app.vision.com.zbb.fragment.bean;

import java.io.Serializable;

public class HomeFragmentRecyclerBean implements Serializable {

    private String title;
    /**
     * icon is an int set through the constructor, while iconUrl is a separate string; callers
     * decide which of the two to show.
     */
    private int icon;
    private String iconUrl;
    private String hasNewActive;
    private String id;

    /**
     * Sets only icon and title; iconUrl, hasNewActive and id stay null until their setters run.
     */
    public HomeFragmentRecyclerBean(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getHasNewActive() {
        return hasNewActive;
    }

    public void setHasNewActive(String hasNewActive) {
        this.hasNewActive = hasNewActive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
