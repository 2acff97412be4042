package com.dnastudio.wt;

import java.applet.Applet;
import java.util.Vector;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTCamera;
import wildtangent.webdriver.WTEvent;
import wildtangent.webdriver.WTEventCallback;
import wildtangent.webdriver.WTGroup;

/**
 * A game on the engine: a camera held by the player's group, a loading image shown until the
 * loads are done, levels, and listeners that hear the engine's events once the game starts.
 */
public class WTGame {
	public WT wt = null;
	protected WTResourceManager resources = null;
	protected WTLevelManager levels = null;
	String loadingImage;
	WTCamera camera = null;
	WTPlayer player = null;
	Vector listeners = new Vector();

	public WTGame(WT wt, Applet applet, String loadingImage) {
		this.wt = wt;
		this.loadingImage = loadingImage;
		resources = new WTResourceManager(wt);
		levels = new WTLevelManager(resources);
	}

	public void addWTListener(WTEventCallback l) {
		listeners.addElement(l);
	}

	public void initGame() {
		initObjects();
		initLevels();
	}

	public void initObjects() {
		camera = wt.createCamera();
		WTGroup group = wt.createGroup();
		group.addObject(camera);
		player = new WTPlayer(group);
		resources.loader.image = camera.addDrop(wt.createBitmap(loadingImage), true);
	}

	public void initLevels() {
	}

	public void startGame() {
		for (int i = 0; i < listeners.size(); i++) {
			WTEventCallback l = (WTEventCallback) listeners.elementAt(i);
			wt.setOnRenderEvent(l);
			wt.setOnKeyboardEvent(l);
			wt.setOnMouseEvent(l);
		}
	}

	public void updateGame(WTEvent event) {
		WTLoader loader = resources.loader;
		if (loader.autoHide && loader.pending == 0) loader.image.setVisible(false);
		levels.update();
	}

	// the page calls this when it is shown again
	public void start() {
		wt.focus();
	}

	public void endGame() {
		wt.setOnRenderEvent(null);
		wt.setOnKeyboardEvent(null);
		wt.setOnMouseEvent(null);
	}

	public void exitFullScreen() {
		wt.restoreResolution();
	}

	public WT getWT() { return wt; }
	public WTCamera getCamera() { return camera; }
	public WTPlayer getPlayer() { return player; }
	public WTResourceManager getResourceManager() { return resources; }
}
