// Stand-in for EasyGuide's com.github.easyguide.EasyGuideManager, which shows guide layers over an activity. The
// app only keeps a field of this type (never set) and dismisses through it; with nothing shown there is
// nothing to take down.
package com.github.easyguide;

public class EasyGuideManager {

    public void dismiss() {
    }
}
