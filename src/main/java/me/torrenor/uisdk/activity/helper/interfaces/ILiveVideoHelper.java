/*
 * Declares one method that takes a MotionEvent and returns a boolean.
 */
package me.torrenor.uisdk.activity.helper.interfaces;

import android.view.MotionEvent;

public interface ILiveVideoHelper {
	
	/**
	 *处理touch事件 
	 */
	public boolean processTouchEvent(MotionEvent event);
	
}
