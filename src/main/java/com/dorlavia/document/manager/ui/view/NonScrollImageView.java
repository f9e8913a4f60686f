/*
 * An ImageView that turns down every request to scroll a rectangle of itself into view, so its
 * scrolling parents aren't moved by it.
 */
package com.dorlavia.document.manager.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NonScrollImageView extends ImageView {
    public NonScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean requestRectangleOnScreen(Rect rect, boolean immediate) {
        return false;
    }
}
