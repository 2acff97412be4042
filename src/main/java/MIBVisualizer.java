/*
 * Runs a game loop that swings the active camera along y and z with bounded velocity, rotates the
 * bottom ad, and on every second frame sums 24 audio bins to scale the level's animation or to
 * stop and restart it. updateGame uses level, ad and vis without null checks, so initLevels and
 * initObjects must have run before the first frame. The level's active camera index doubles as the
 * motion mode, and only mouse events of type 6 reach the ad's hit test.
 */
import com.dnastudio.wt.WTGame;

import java.applet.Applet;
import java.util.StringTokenizer;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTEvent;
import wildtangent.webdriver.WTEventCallback;
import wildtangent.webdriver.WTVisualizer;

/**
 * Game that drives the level from audio visualizer data. Each frame it moves the active camera
 * and rotates the ads. Every second frame it polls the audio and feeds the average to the level.
 */
public class MIBVisualizer extends WTGame implements WTEventCallback {
	
	/**
	 * Flipped once per frame, so the audio poll below runs on alternate frames only.
	 */
	boolean now = false;
	/**
	 * Counts consecutive polls whose average is exactly the previous one; any change resets it to
	 * 0.
	 */
	int numMatch = 0;
	double lastAvg;
	String adfile = "";

	WTVisualizer vis = null;
	MIBVisualizerAd ad;
	MIBVisualizerLevel level = null;
	String player = null;
	Applet applet = null;

	// camera movement state, all of it advanced in updateGame
	float currz = 100, acz = 100, accz = 100, velz = 0, maxz = 80;
	/**
	 * Same scheme for height: position curry, acceleration size accy, signed acceleration acy,
	 * velocity vely clamped to plus or minus maxy.
	 */
	float curry = 0, acy = 50, accy = 50, vely = 0, maxy = 50;
	boolean up = false;
	/**
	 * Seconds until the next random camera; each switch resets it to a value in [4, 8).
	 */
	float time_til_mode_switch = 5;
	boolean switched = false;
	

	public void onExceptionEvent(WTEvent e) { }

	public MIBVisualizer(WT wt, Applet a, String player, String adfile) {
		super(wt, a, "wt/images/loading.wpg");
		this.applet = a;
		this.adfile = adfile;
		addWTListener(new MIBVisualizerListener(this));
		this.player = player;
		wt.outDebugString("Player: " + this.player);
	}
	
	public void updateGame(WTEvent event) {
		super.updateGame(event);
		// Converts milliseconds to seconds; a frame of a second or longer skips camera motion
		// entirely, so one stall cannot throw the camera far.
		float interval = (float)(event.getInterval()) / 1000;
		if (interval < 1.0f) {
			// periodically switch to a random camera
			time_til_mode_switch -= interval;
			if (time_til_mode_switch < 0) {
				level.setRandomCam();
				time_til_mode_switch = 4 + (float)(Math.random() * 4);
				switched = true;
			} else switched = false;
			
			int mode = level.camMode();
			switch (mode) {
				case 0:
				case 1:
				case 2:
				case 3:
					// Velocity is clamped to plus or minus maxz and acceleration reversed at the
					// clamp, then the position checks steer acceleration back toward the 100 to
					// 180 band. For example, at currz 181 acz becomes -100 and velz falls by 100
					// per second until z turns back.
					if (velz > maxz) {
						velz = maxz;
						acz = -accz;
					}
					else if (velz < -maxz){
						velz = -maxz;
						acz = accz;
					}
					if (currz < 100) {
						acz = accz;
					}
					if (currz > 180) {
						acz = -accz;
					}
					velz = velz + acz*interval;
					if (vely > maxy) {
						vely = maxy;
						acy = -accy;
					}
					else if (vely < -maxy){
						vely = -maxy;
						acy = accy;
					}
					if (curry < -10) {
						acy = accy;
					}
					if (curry > 5) {
						acy = -accy;
					}			
					vely = vely + acy*interval;							
					currz += velz*interval;
					curry += vely*interval;
					// Modes 0 and 1 pull back along -z from their orbiting pivot, mode 3 moves
					// along +z, mode 2 only bobs vertically, and modes 4 and 5 match no case, so
					// those cameras stay still.
					if (mode == 2) {
						level.activeCam().setPosition(0, curry, 0);
					} else if (mode == 3) {
						level.activeCam().setPosition(100,curry+5,currz);
					} else {
						level.activeCam().setPosition(0, curry, -currz);
					}
					break;
				}
		}

		ad.update(interval);
		now = !now;
		if (now) {
			vis.updateData(101, 0, "");
			// Non-positive bins count as 1, so a frame of 24 zero bins averages exactly 1.
			StringTokenizer t = new StringTokenizer(vis.getBinDataAsString(0, 24), ",");
			int total = 0;
			while (t.hasMoreTokens()) {
				int bin = Integer.parseInt(t.nextToken());
				total += bin <= 0 ? 1 : bin;
			}
			double average = (double)total/24.0;
			// Exact equality detects a frozen stream: after more than 30 identical polls the level
			// stops, and while stopped only a changed average, which zeroes numMatch, restarts it.
			if (lastAvg == average) ++numMatch;
			else numMatch = 0;
			if (!level.getStopped()) {
				if (numMatch > 30) {
					numMatch = 31;
					level.stop();
				} else level.setAverage((average + lastAvg)/2);
			} else if (numMatch == 0) {
				level.start();
			}
			lastAvg = average;
		}
	}

	public void initObjects() {
		super.initObjects();
		// The 24 bins requested here must match the 24 tokens read and divided by in updateGame.
		vis = super.wt.createAudioVisualizer("audio", player, 24, 0);
		
		ad = new MIBVisualizerAd(super.wt, getCamera(), adfile);
		new MIBVisualizerInventory(this);
	}

	public void endGame() {
		super.endGame();
		ad.end();
	}

	public void startGame() {
		super.startGame();
		super.wt.setOnMouseEvent(this);
		super.wt.setNotifyMouseEvent(1);
		levels.useLevel(level.getName());
		resources.loader.setAutoHide(true);
	}

	public void onRenderEvent(WTEvent event) { }

	public void onMouseEvent(WTEvent event) {
		int t = event.getType();
		if (t == 6) {
			try {
			// Any exception from the hit test or page launch is swallowed so the input callback
			// keeps running.
			ad.handleClick(this.getApplet(), event.getX(), event.getY());
			} catch (Exception e) { }
		}
	}

	public void initLevels() {
		level = new MIBVisualizerLevel(this);
		levels.addLevel(level);
		level.load();
	}

	public Applet getApplet() {
		return this.applet;
	}
}
