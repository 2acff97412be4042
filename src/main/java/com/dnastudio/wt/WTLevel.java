package com.dnastudio.wt;

/**
 * A level loads its scene file under its own name; the scene becomes the stage in initScene.
 */
public class WTLevel {
	protected WTGame game = null;
	protected WTResourceManager resources = null;
	String name, file;

	public WTLevel(WTGame game, String name, String file) {
		this.game = game;
		this.resources = game.getResourceManager();
		this.name = name;
		this.file = file;
	}

	public String getName() {
		return name;
	}

	public void load() {
		resources.loadObject(name, file);
	}

	public void initScene() {
		resources.stage = resources.getObject(name);
	}
}
