package com.pelsavel.friendstochat.view.dialog;

/**
 * Wheel scrolling listener interface. <p> The onScrollingStarted() method is
 * called when the wheel scrolled by touch or fling gesture begins. <p> The
 * onScrollingFinished() is called when a wheel scrolling has just finished.
 */
public interface OnWheelScrollListenerData {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelViewData wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelViewData wheel);
}
