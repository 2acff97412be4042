package com.dnastudio.wt;

import wildtangent.webdriver.WTEvent;
import wildtangent.webdriver.WTEventCallback;

/**
 * Empty handlers for each engine event, to override.
 */
public class WTEventAdapter implements WTEventCallback {
	// Subclasses keep the game themselves where they need it.
	public WTEventAdapter(WTGame game) {
	}

	public void onRenderEvent(WTEvent event) { }
	public void onMouseEvent(WTEvent event) { }
	public void onExceptionEvent(WTEvent event) { }
	public void onKeyboardEvent(WTEvent event) { }
}
