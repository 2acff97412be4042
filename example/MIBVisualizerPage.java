import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.StringTokenizer;

import wildtangent.webdriver.WT;

/**
 * Does the web page's part: starts the applet on an engine control over PAGE_FOLDER, then hands
 * the event lines read from stdin to that control.
 * Run: java -cp target/classes example/MIBVisualizerPage.java PAGE_FOLDER SOUND_FILE AD_FILE
 */
public class MIBVisualizerPage {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "false");
		MIBVisualizerApplet applet = new MIBVisualizerApplet();
		// one proxy is both the applet's stub and its context, which prints the pages it opens
		Object page = Proxy.newProxyInstance(MIBVisualizerPage.class.getClassLoader(),
				new Class[] { AppletStub.class, AppletContext.class }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] a) {
				if (m.getName().equals("getAppletContext")) return proxy;
				if (m.getName().equals("showDocument")) System.out.println("showDocument " + a[0] + " " + a[1]);
				return null;
			}
		});
		applet.setStub((AppletStub) page);
		applet.init();
		applet.start();
		WT control = new WT(args[0]);
		System.out.println("canRunJava " + applet.canRunJava());
		System.out.println("isUsable " + applet.isUsable(control));
		applet.initGame(control, args[1], args[2]);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			StringTokenizer t = new StringTokenizer(line);
			String cmd = t.hasMoreTokens() ? t.nextToken() : "";
			if (cmd.equals("frame")) {
				int ms = Integer.parseInt(t.nextToken());
				int count = t.hasMoreTokens() ? Integer.parseInt(t.nextToken()) : 1;
				for (int i = 0; i < count; i++) control.fireRender(ms);
			} else if (cmd.equals("key")) {
				control.fireKey(Integer.parseInt(t.nextToken()), Integer.parseInt(t.nextToken()));
			} else if (cmd.equals("mouse")) {
				control.fireMouse(Integer.parseInt(t.nextToken()), Integer.parseInt(t.nextToken()),
						Integer.parseInt(t.nextToken()));
			} else if (cmd.equals("start")) {
				applet.start();
			} else if (cmd.equals("end")) {
				applet.end();
			}
		}
	}
}
