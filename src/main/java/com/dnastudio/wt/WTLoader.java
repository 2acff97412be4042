package com.dnastudio.wt;

import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTObject;
import wildtangent.webdriver.WTOnLoadEvent;

/**
 * Counts the loads still pending, and holds the loading image the game hides once none are.
 */
public class WTLoader implements WTOnLoadEvent {
	boolean autoHide = false;
	int pending = 0;
	WTDrop image = null;

	public void setAutoHide(boolean b) {
		autoHide = b;
	}

	public void onLoadComplete(WTObject obj) {
		pending--;
	}
}
