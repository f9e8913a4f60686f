package com.dorlavia.document.manager.ui.base;

/**
 * Marker for the views a presenter is attached to. Each screen extends it with the calls its
 * presenter makes.
 */
public interface MvpView {
}
