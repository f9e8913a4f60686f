/*
 * A FrameLayout whose height always follows its measured width at a 1.4 ratio, giving a portrait,
 * page-shaped box.
 */
package com.dorlavia.document.manager.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RectangleView extends FrameLayout {

	public RectangleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Width is measured first. For example, 200 px wide gives 280 px tall, whatever height the
		// parent offered.
		setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * 1.4f));
	}
}
