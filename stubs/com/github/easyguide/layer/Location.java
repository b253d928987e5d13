// Stand-in for EasyGuide's com.github.easyguide.layer.Location: where an extra view sits against its highlight.
package com.github.easyguide.layer;

public enum Location {
    TO_TOP, TO_BOTTOM, TO_LEFT, TO_RIGHT, ALIGN_TOP, ALIGN_BOTTOM, ALIGN_LEFT, ALIGN_RIGHT
}
