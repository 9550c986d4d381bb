// Stand-in for the Cocos2d-x engine's GL view. No GL thread runs here: queued events run later,
// in order, on the main looper.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView {
	private static final Cocos2dxGLSurfaceView instance = new Cocos2dxGLSurfaceView();

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void queueEvent(Runnable event) {
		new Handler(Looper.getMainLooper()).post(event);
	}
}
