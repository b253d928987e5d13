// Stand-in for AndroidAutoSize's me.jessyan.autosize.internal.CancelAdapt: marks an activity that keeps the
// system density (there is no AutoSize scaling here, so every screen does).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
