package com.dnastudio.wt;

import wildtangent.webdriver.WTGroup;

/**
 * The player is the group that holds the camera.
 */
public class WTPlayer {
	WTGroup group;
	boolean notifyCollision = true, checkCollision = true;

	WTPlayer(WTGroup group) {
		this.group = group;
	}

	public WTGroup getGroup() { return group; }
	public void setNotifyCollision(boolean b) { notifyCollision = b; }
	public void setCheckCollision(boolean b) { checkCollision = b; }
}
