/*
 * A two-child frame in which child 0 is a menu hidden after inflation and child 1 is the main
 * content. open() and close() jump at once, with no animation: they show or hide the menu and
 * shift the content by 70% or 0% of the layout width. The listener is told start, progress and
 * stop within the same call.
 */
package com.pelvovex.bigben.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑菜单布局：第一个子视图是菜单，第二个是主界面。open()显示菜单并把主界面右移，close()收起
 */
public class DragLayout extends FrameLayout {
	public enum Status {
		Open, Close
	}

	private Status status = Status.Close;
	private boolean dragable = true;
	private BannerScrollListener dragListener;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		getChildAt(0).setVisibility(View.GONE);
	}

	public void setDragable(boolean dragable) {
		this.dragable = dragable;
	}

	public void setDragListener(BannerScrollListener dragListener) {
		this.dragListener = dragListener;
	}

	public Status getStatus() {
		return status;
	}

	public void open() {
		move(Status.Open, 0.7f);
	}

	public void close() {
		move(Status.Close, 0f);
	}

	private void move(Status target, float fraction) {
		if (dragListener != null) {
			dragListener.onScrollStart();
		}
		status = target;
		getChildAt(0).setVisibility(target == Status.Open ? View.VISIBLE : View.GONE);
		// getWidth() is 0 before layout, so calling open() at that point leaves the content
		// unshifted.
		getChildAt(1).setTranslationX(getWidth() * fraction);
		if (dragListener != null) {
			dragListener.onScroll(fraction);
			dragListener.onScrollStop();
		}
	}
}
