package com.base.library.mvp.view;

/**
 * Marker for the views a presenter reports to. MvpActivity and MvpFragment implement it, and each
 * screen's own view interface extends it with that screen's callbacks.
 */
public interface IView {
}
