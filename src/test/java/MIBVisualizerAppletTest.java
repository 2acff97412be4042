/*
 * Drives the applet the way a page would. Each test gives it a stub that records the pages it
 * opens, builds the game on a stub engine control over a page folder, then fires frames, keys and
 * clicks at that control and checks the scene, the camera, the ads and the links. The game is read
 * back from the applet's own field, and end is called after every test, including tests that never
 * built a game.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTActor;
import wildtangent.webdriver.WTContainer;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTGroup;

/**
 * Does the page's part: the applet on an engine control, then frames, keys and clicks.
 */
public class MIBVisualizerAppletTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh applet and an empty list
	 * of opened pages.
	 */
	MIBVisualizerApplet applet = new MIBVisualizerApplet();
	Vector opened = new Vector();
	WT wt;
	/**
	 * Stays null until start runs, and is left null by tests that build no game.
	 */
	MIBVisualizer game;

	@Before
	public void page() {
		// the stub is also the context, which records each page it opens
		applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { AppletStub.class, AppletContext.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] a) {
				// Returning the proxy as its own context sends the applet's showDocument calls
				// into this handler. Each call is recorded as the link and the target joined by a
				// space, the form the click tests compare.
				if (m.getName().equals("getAppletContext")) return proxy;
				if (m.getName().equals("showDocument")) opened.addElement(a[0] + " " + a[1]);
				return null;
			}
		}));
	}

	@After
	public void end() {
		applet.end();
	}

	MIBVisualizer start(String folder, String adfile) throws Exception {
		// The stub engine resolves every file path against this folder, so switching folders
		// switches the sound and ad files the game reads.
		wt = new WT(folder);
		applet.initGame(wt, "sound.txt", adfile);
		return game = game();
	}

	MIBVisualizer game() throws Exception {
		// Read by reflection with access forced; it holds null when initGame could not build a
		// game.
		Field f = MIBVisualizerApplet.class.getDeclaredField("game");
		f.setAccessible(true);
		return (MIBVisualizer) f.get(applet);
	}

	// a page folder of the test's own: web's images and the files given as name, text pairs
	static String folder(String... files) throws Exception {
		// Each call makes a new folder under target, which must already exist. The two images are
		// copied in because the stub's createBitmap throws on a missing file while error handling
		// is on.
		Path dir = Files.createTempDirectory(Paths.get("target"), "page");
		Files.createDirectories(dir.resolve("wt/images"));
		Files.copy(Paths.get("web/wt/images/logo.wpg"), dir.resolve("wt/images/logo.wpg"));
		Files.copy(Paths.get("web/wt/images/loading.wpg"), dir.resolve("wt/images/loading.wpg"));
		// The arguments alternate between name and contents, so folder("sound.txt", s, "ads.txt",
		// d) writes two files; an odd count fails on the missing contents.
		for (int i = 0; i < files.length; i += 2) Files.write(dir.resolve(files[i]), files[i + 1].getBytes());
		return dir.toString();
	}

	// count audio polls whose 24 bins are all value
	static String polls(int value, int count) {
		String line = "" + value;
		// For example, polls(40, 2) gives two lines, each of twenty-four 40s separated by commas
		// and ending in a newline.
		for (int i = 1; i < 24; i++) line += "," + value;
		String s = "";
		for (int i = 0; i < count; i++) s += line + "\n";
		return s;
	}

	// the audio is polled on every second frame; these frames leave the camera still
	void poll(int count) {
		// poll(3) fires six renders, 6000 ms of engine time in all.
		for (int i = 0; i < 2 * count; i++) wt.fireRender(1000);
	}

	WTContainer object(String name) {
		return game.getResourceManager().getObject(name);
	}

	@Test
	public void pageChecks() {
		assertTrue(applet.canRunJava());
		assertTrue(applet.isUsable(new WT("web")));
		assertFalse(applet.isUsable(null));
	}

	@Test
	public void badControlLeavesNoGame() throws Exception {
		// A string in place of a control leaves no game, and the start and end calls that follow
		// must not throw.
		applet.initGame("not a control", "sound.txt", "ads.txt");
		assertNull(game());
		applet.start();
		applet.end();
	}

	@Test
	public void initGameBuildsTheScene() throws Exception {
		start("web", "ads.txt");
		assertEquals("WormDance3", ((WTActor) object("worm2")).motion);
		assertTrue(object("Coffee").visible);
		WTGroup cam0 = game.level.cams[0];
		assertEquals(cam0.getAbsolutePosition().getX(), game.getCamera().getAbsolutePosition().getX(), 0);
		assertEquals(cam0.getAbsolutePosition().getZ(), game.getCamera().getAbsolutePosition().getZ(), 0);
		WTDrop loading = (WTDrop) game.getCamera().drops.elementAt(0);
		assertTrue(loading.visible);
		// The image hides only while autoHide is set and no load is pending, as WTGame.updateGame
		// checks on a frame.
		wt.fireRender(20);
		assertFalse(loading.visible);
	}

	@Test
	public void shortFramesMoveTheActiveCamera() throws Exception {
		start("web", "ads.txt");
		WTGroup cam = game.level.activeCam();
		float z = cam.z;
		wt.fireRender(1000);
		assertEquals(z, cam.z, 0);
		wt.fireRender(20);
		// The check is exact, so any move at all passes.
		assertNotEquals(z, cam.z, 0);
	}

	@Test
	public void audioDrivesTheLevel() throws Exception {
		// The polls in order: two of 40, one of 150, thirty-two of 10 and one of 20. The asserts
		// below walk through them one poll at a time.
		String sound = polls(40, 2) + polls(150, 1) + polls(10, 32) + polls(20, 1);
		start(folder("sound.txt", sound, "ads.txt", "image=\"wt/images/logo.wpg\""), "ads.txt");
		WTActor worm = (WTActor) object("worm2");
		poll(1);
		assertEquals("WormDance1", worm.motion);
		assertFalse(object("Coffee").visible);
		poll(1);
		assertEquals(0.5f, game.level.planet1.scale, 1e-6);
		assertEquals(0.375f, game.level.planet5.scale, 1e-6);
		// each poll's average is smoothed with the one before: 95, then 80 keeps the dance
		poll(1);
		assertEquals("WormDance2", worm.motion);
		poll(1);
		assertEquals("WormDance2", worm.motion);
		poll(1);
		assertEquals("WormDance1", worm.motion);
		assertEquals(0.25f, game.level.planet1.scale, 1e-6);
		// the 31st unchanged poll stops the level
		poll(29);
		assertEquals("WormDance1", worm.motion);
		// This is the 35th poll. The 10s began at the 4th, so the 5th through the 35th are the 31
		// polls that repeat the one before.
		poll(1);
		assertEquals("WormDance3", worm.motion);
		assertTrue(object("Coffee").visible);
		// The 36th poll, of 20, differs from the one before, so the worm dances again and Coffee
		// hides.
		poll(1);
		assertEquals("WormDance1", worm.motion);
		assertFalse(object("Coffee").visible);
	}

	@Test
	public void adsRotateFromTheDefinitionFile() throws Exception {
		String defs = "image=\"wt/images/logo.wpg\" link=\"http://a.example\" time=\"1\"\nabc\n"
				+ "image=\"missing.wpg\" link=\"http://b.example\"\n";
		// no such definition file: ads.txt serves
		start(folder("sound.txt", polls(50, 1), "ads.txt", defs), "none.txt");
		// The file has three lines but only two ads are kept, and the second one's link is not any
		// link written in the file.
		assertEquals(2, game.ad.ads.size());
		MIBVisualizerAd.AdItem a = (MIBVisualizerAd.AdItem) game.ad.ads.elementAt(0);
		MIBVisualizerAd.AdItem b = (MIBVisualizerAd.AdItem) game.ad.ads.elementAt(1);
		assertEquals("http://movie.example", b.link);
		String shown = "";
		for (int i = 0; i < 6; i++) {
			poll(1);
			shown += (a.drop.visible ? "a" : "") + (b.drop.visible ? "b" : "");
		}
		// two 1 s frames a poll: b for 2 seconds, a for 1, each until a frame goes past its time
		assertEquals("babbab", shown);
		assertEquals(320 - 54, b.drop.x);
		assertEquals(480 - 31, b.drop.y);
	}

	@Test
	public void adClickOpensItsLink() throws Exception {
		start("web", "ads.txt");
		poll(1);
		// In the 640x480 window this click opens nothing. After key 70, the click at 400,590 lies
		// inside the 800x600 full-screen view; it opens the ad's link and leaves full screen,
		// since status 5 is full screen in the stub.
		wt.fireMouse(6, 300, 300);
		assertTrue(opened.isEmpty());
		wt.fireKey(70, 1);
		wt.fireMouse(6, 400, 590);
		assertEquals("[http://www.movie.example _blank]", opened.toString());
		assertFalse(wt.getInitStatus(5));
	}

	@Test
	public void keyFTogglesFullScreen() throws Exception {
		start("web", "ads.txt");
		// State 1 enters full screen, state 0 changes nothing, and the next state 1 leaves it. The
		// camera's view rect follows each change only after a render frame.
		wt.fireKey(70, 1);
		assertTrue(wt.getInitStatus(5));
		wt.fireRender(20);
		assertArrayEquals(new int[] { 0, 0, 800, 600 }, game.getCamera().viewRect);
		wt.fireKey(70, 0);
		assertTrue(wt.getInitStatus(5));
		wt.fireKey(70, 1);
		assertFalse(wt.getInitStatus(5));
		wt.fireRender(20);
		assertArrayEquals(new int[] { 0, 0, 640, 480 }, game.getCamera().viewRect);
	}

	@Test
	public void logoClickOpensTheSiteAndEndStopsTheGame() throws Exception {
		start("web", "ads.txt");
		wt.fireMouse(6, 200, 200);
		assertTrue(opened.isEmpty());
		wt.fireKey(70, 1);
		wt.fireMouse(6, 10, 10);
		assertEquals("[http://www.movie.example _blank]", opened.toString());
		assertFalse(wt.getInitStatus(5));
		applet.end();
		// A 20 ms frame moved the camera before end; after end it leaves the camera still.
		assertNull(game.ad.wt);
		WTGroup cam = game.level.activeCam();
		float z = cam.z;
		wt.fireRender(20);
		assertEquals(z, cam.z, 0);
	}
}
