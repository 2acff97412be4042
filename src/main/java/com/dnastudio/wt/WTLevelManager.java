package com.dnastudio.wt;

import java.util.Vector;

/**
 * Holds the game's levels; the one in use is set up once its loads are done.
 */
public class WTLevelManager {
	Vector levels = new Vector();
	WTResourceManager resources;
	WTLevel waiting = null;

	WTLevelManager(WTResourceManager resources) {
		this.resources = resources;
	}

	public void addLevel(WTLevel level) {
		levels.addElement(level);
	}

	public void useLevel(String name) {
		for (int i = 0; i < levels.size(); i++) {
			WTLevel level = (WTLevel) levels.elementAt(i);
			if (level.getName().equals(name)) waiting = level;
		}
		update();
	}

	void update() {
		if (waiting != null && resources.loader.pending == 0) {
			WTLevel level = waiting;
			waiting = null;
			level.initScene();
		}
	}
}
