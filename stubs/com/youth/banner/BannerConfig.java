// Stand-in for Banner 1.4's com.youth.banner.BannerConfig: the indicator style the app names.
package com.youth.banner;

public class BannerConfig {
    /** A row of dots, the current page's dot filled. */
    public static final int CIRCLE_INDICATOR = 1;
}
