/*
 * Builds and animates the scene: the worm2 actor holding the Coffee object, hovering and curving
 * planets, a comet moving back and forth, a spinning saturn1, and six camera groups the player can
 * be attached to. The game drives it through start and stop, which play or halt the planet actions
 * and swap between an idle motion with Coffee shown and dancing, and through setAverage, which
 * scales the planets by loudness and switches between slow and fast dances. The stopped flag
 * starts true, so audio is ignored until start is first called.
 */
import com.dnastudio.wt.WTGame;
import com.dnastudio.wt.WTLevel;

import java.util.Vector;

import wildtangent.util.Vector3D;
import wildtangent.util.action.Action;
import wildtangent.util.action.Curve3D;
import wildtangent.util.action.Hover3D;
import wildtangent.util.action.Sequence;
import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTActor;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTGroup;
import wildtangent.webdriver.WTVector3D;

public class MIBVisualizerLevel extends WTLevel {
	WTGroup planet1, planet2, planet3, planet4, planet5, lookat;
	private Vector animations = null;
	private boolean stopped = true;
	private WTActor act = null;
	private final String slowDance = "WormDance1";
	private final String fastDance = "WormDance2";
	boolean isSlowDance = true;
	public WTGroup[] cams = new WTGroup[6];
	int active_cam = 0;

	public void stop() {
		stopped = true;
		// Before initScene has set act, only the flag changes.
		if (act == null) return;
		for (int i = 0; i < animations.size(); ++i) {
			Action action = (Action) animations.elementAt(i);
			// The comet's Sequence is not in animations, so the comet keeps moving while the level
			// is stopped.
			action.stop();
		}
		act.blendMotion("WormDance3", 0.4f, 0, 6, 0.5f, 1, 1);
		// Coffee is shown while stopped and hidden again by start.
		super.resources.getObject("Coffee").setVisible(true);
	}

	public int camCount() {
		return cams.length;
	}

	public MIBVisualizerLevel(final WTGame game) {
		super(game, "level", "wt/levels/level.wssc");
		animations = new Vector();
	}

	public void initScene() {
		super.initScene();

		super.game.getPlayer().setNotifyCollision(false);
		super.game.getPlayer().setCheckCollision(false);

		WTGroup coffee = super.resources.manageObjectFromStage("Coffee");
		coffee.setScale(0.5f);
		act = (WTActor) super.resources.manageObjectFromStage("worm2");
		act.setLODMax(0.08f);
		// The look-at point is a group parented to the actor and placed 30 units above the target
		// object, so the camera keeps aiming above the actor as it moves.
		WTVector3D headpos = super.resources.manageObjectFromStage("target").getAbsolutePosition();
		lookat = act.getCreator().createGroup();
		act.addObject(lookat);
		lookat.setAbsolutePosition(headpos.getX(),headpos.getY() + 30,headpos.getZ());
		super.game.getCamera().setLookAt(lookat);
		act.playMotion("WormDance3", 1);
		((WTGroup)act.getObjectByName("rwrist_end_site")).addObject(super.resources.getObject("Coffee"));
		super.resources.getObject("Coffee").setPosition(-0.5f,-1f,0.5f);
		super.resources.getObject("Coffee").setAbsoluteOrientation(0,1f,0,0);

		WTGroup planet;
		int yStart = -10;

		planet1 = planet = super.resources.getObjectFromStage("planet");
		Hover3D hoverAction = new Hover3D(planet);
		Vector3D from = new Vector3D(planet.getAbsolutePosition());
		hoverAction.setFrom(from);
		hoverAction.setHoverHeight(10.0f);
		hoverAction.setRepeat(-1);
		hoverAction.play();
		animations.addElement(hoverAction);

		planet2 = super.resources.getObjectFromStage("moon2");

		planet3 = planet = super.resources.getObjectFromStage("Actor4");
		Curve3D curveAction;
		curveAction = new Curve3D(planet);
		Vector3D planet3Start;
		from = new Vector3D(planet.getAbsolutePosition());
		// This planet loops on a curve that starts and ends 30 below its stage position, and the
		// next planet's start adds that 30 back, which puts it at this planet's stage position.
		from.add(0f, -30f, 0f);
		curveAction.setFrom(from);
		curveAction.setTo(from);
		curveAction.setDuration(3000);
		curveAction.setCurve(50f, 20f, 50f);
		curveAction.setBounce(true);
		curveAction.setRepeat(-1);
		curveAction.play();
		animations.addElement(curveAction);
		planet3Start = from;

		planet4 = planet = super.resources.getObjectFromStage("planet5");
		from = new Vector3D(planet3Start.x, planet3Start.y + 30f, planet3Start.z);
		curveAction = new Curve3D(planet);
		curveAction.setFrom(from);
		curveAction.setTo(from);
		curveAction.setDuration(1000);
		curveAction.setCurve(-20f, 20f, -20f);
		curveAction.setBounce(true);
		curveAction.setRepeat(-1);
		curveAction.play();
		animations.addElement(curveAction);

		// The comet model comes from the separately loaded comet level (see load) and is
		// registered and staged here under the name comet.
		WTGroup comet = (WTGroup)super.resources.getObject("cometLevel").getObjectByName("Model_comet");

		super.resources.manageObject("comet", comet);
		super.resources.addObjectToStage("comet");

		Sequence cometAnimations = new Sequence();
		cometAnimations.setRepeat(-1);
		Vector3D cometPositions[] = { new Vector3D(0, yStart + 10, 80),
				new Vector3D(0, yStart + 10, -80) };
		float cometCurves[] = { 60, -60 };
		// The loop runs once, adding the leg from +z 80 to -z 80 with curve 60, -60; the leg after
		// it returns with the curve mirrored, and the Sequence repeats both.
		for (int i = 0; i < 1; i++) {
			curveAction = new Curve3D(comet);
			curveAction.setFrom(cometPositions[i % 2]);
			curveAction.setTo(cometPositions[(i + 1) % 2]);
			curveAction.setDuration(1000);

			float maxX = cometCurves[i % 2];
			float minX = cometCurves[(i + 1) % 2];
			float width = 0;
			curveAction.setCurve(maxX, minX, width);

			cometAnimations.add(curveAction);
		}
		curveAction = new Curve3D(comet);
		curveAction.setFrom(cometPositions[1]);
		curveAction.setTo(cometPositions[0]);
		curveAction.setDuration(1000);

		curveAction.setCurve(-60f, 60f, 0f);

		cometAnimations.add(curveAction);
		cometAnimations.play();

		planet5 = planet = super.resources.getObjectFromStage("saturn1");
		planet.setRotation(1,0,0,30);
		planet.setConstantRotation(0,1,0,300);

		// cameras 0 and 1 orbit the actor in opposite directions
		WT wt = super.game.getWT();
		// Each orbiting camera sits 150 back inside a pivot group parented to the actor, and the
		// pivots spin at 20 and -20 about y.
		cams[0] = wt.createGroup();
		WTGroup w = wt.createGroup();
		w.addObject(cams[0]);
		cams[0].setPosition(0,0,-150);
		act.addObject(w);
		w.setPosition(144.77817f,0,-15.980957f);
		w.setConstantRotation(0,1,0,20);

		cams[1] = wt.createGroup();
		WTGroup w2 = wt.createGroup();
		w2.addObject(cams[1]);
		cams[1].setPosition(0,0,-150);
		act.addObject(w2);
		w2.setPosition(144.77817f,0,-15.980957f);
		w2.setConstantRotation(0,1,0,-20);

		float x = act.getAbsolutePosition().getX();
		float z = act.getAbsolutePosition().getZ();

		float xoff = 60;
		float yoff = -8;
		cams[2] = wt.createGroup();
		act.addObject(cams[2]);
		// Cameras 2 to 5 are fixed points parented to the actor, offset in multiples of 60 along
		// x; for example, camera 3 is 240 along x and 18 below.
		cams[2].setAbsolutePosition(x + xoff,yoff - 10,z - xoff);
		cams[3] = wt.createGroup();
		act.addObject(cams[3]);
		cams[3].setAbsolutePosition(x + 4*xoff,yoff - 10,z);
		cams[4] = wt.createGroup();
		act.addObject(cams[4]);
		cams[4].setAbsolutePosition(x + 4*xoff,yoff,z);
		cams[5] = wt.createGroup();
		act.addObject(cams[5]);
		cams[5].setAbsolutePosition(x + 5*xoff,yoff,z - xoff);
		// The player starts on camera 0.
		setCam(0);

	} // end of WTLevel.InitScene


	public void setAverage(double avg) {
		if (stopped) return;
		// An average of 80 gives scale 1 and 160 gives 2; below 20 the scale stops at 0.25, and
		// planet5 scales from a base of 0.75.
		float a = (float)(avg / 80.0);
		planet1.getCreator().outDebugString("sdfwdfwefwefeeeeeeeeeeeeeeeegSMODIFIsdasdED!!!!FGSGFSDFSDFSDFS!!!!!");
		float orig1 = 1f, orig2 = 1f, orig3 = 1f, orig4 = 1f, orig5 = 0.75f;
		float scale = Math.max(a, 0.25f);
		planet1.setAbsoluteScale(orig1*scale);
		planet2.setAbsoluteScale(orig2*scale);
		planet3.setAbsoluteScale(orig3*scale);
		planet4.setAbsoluteScale(orig4*scale);
		planet5.setAbsoluteScale(orig5*scale);
		// The gap between 90 and 30 keeps the dance from flickering: it turns fast only above 90
		// and back to slow only below 30, so values in between keep the current dance.
		if (isSlowDance && avg > 90.0) {
			isSlowDance = false;
			act.blendMotion(fastDance, 0.6f, 0, 3, 0f, 1f, 1);
		} else if (!isSlowDance && avg < 30.0) {
			isSlowDance = true;
			act.blendMotion(slowDance, 0.45f, 0, 3, 0f, 1f, 1);
		}
	}

	public void load() {
		super.load();
		// Queues the comet level, whose Model_comet object initScene reuses.
		super.resources.loadObject("cometLevel", "wt/levels/comet.wssc");
	}

	public boolean getStopped() {
		return this.stopped;
	}

	public WTGroup activeCam() {
		return this.cams[this.active_cam];
	}

	public void setRandomCam() {
		// Any of the six cameras may be picked, including the current one.
		setCam((int)(Math.random() * cams.length));
	}

	public int camMode() {
		return active_cam;
	}

	public void setCam(int index) {
		try {
		// Moving the player's group under the chosen camera and zeroing its position makes the
		// view follow that camera; active_cam changes only if this succeeds, and a bad index just
		// prints the stack trace.
		WTContainer group = this.game.getPlayer().getGroup();
		cams[index].addObject(group);
		group.setPosition(0,0,0);
		active_cam = index;
		} catch (Exception e) { e.printStackTrace(); }
	}

	public void start() {
		stopped = false;
		if (act == null) return;
		for (int i = 0; i < animations.size(); i++) {
			Action action = (Action) animations.elementAt(i);
			action.play();
		}
		// Marks the slow dance as current, matching the blend below, so setAverage's fast and slow
		// switching starts from slow.
		isSlowDance = true;
		super.resources.getObject("Coffee").setVisible(false);
		act.blendMotion(slowDance, 0.45f, 0, 6, 0.25f, 1f, 1);
	}
}
