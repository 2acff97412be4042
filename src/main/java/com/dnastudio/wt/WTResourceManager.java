package com.dnastudio.wt;

import java.util.Hashtable;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTGroup;

/**
 * Keeps the game's objects by name, and the stage: the scene of the level in use.
 */
public class WTResourceManager {
	public WTLoader loader = new WTLoader();
	WT wt;
	Hashtable objects = new Hashtable();
	WTGroup stage = null;

	WTResourceManager(WT wt) {
		this.wt = wt;
	}

	public WT getWT() {
		return wt;
	}

	// pending until the scene's load completes
	public void loadObject(String name, String file) {
		WTGroup scene = wt.createModel(file);
		manageObject(name, scene);
		loader.pending++;
		scene.setOnLoad(loader);
	}

	public WTGroup getObject(String name) {
		return (WTGroup) objects.get(name);
	}

	public void manageObject(String name, WTGroup obj) {
		objects.put(name, obj);
	}

	public WTGroup getObjectFromStage(String name) {
		return (WTGroup) stage.getObjectByName(name);
	}

	public WTGroup manageObjectFromStage(String name) {
		WTGroup obj = getObjectFromStage(name);
		manageObject(name, obj);
		return obj;
	}

	public void addObjectToStage(String name) {
		stage.addObject(getObject(name));
	}
}
