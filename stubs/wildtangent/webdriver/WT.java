// Stand-in for the WildTangent Web Driver engine: a 640x480 window over a page folder. Nothing
// is drawn; the page delivers frames, keys and clicks through fireRender, fireKey and fireMouse.
package wildtangent.webdriver;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import javax.imageio.ImageIO;

public class WT {
	File folder;
	int width = 640, height = 480;
	boolean fullScreen = false, notifyMouse = false;
	int errorHandling = 1;
	// callbacks set for render, key and mouse events, in the order set
	Vector[] callbacks = { new Vector(), new Vector(), new Vector() };

	public WT(String folder) {
		this.folder = new File(folder);
	}

	public void outDebugString(String s) { System.out.println(s); }

	// Status 5 is running full screen.
	public boolean getInitStatus(int status) { return status == 5 && fullScreen; }

	public void setResolution(int w, int h) {
		width = w;
		height = h;
		fullScreen = true;
	}

	public void restoreResolution() {
		width = 640;
		height = 480;
		fullScreen = false;
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public void focus() { }
	public void exec() { }
	public int getErrorHandling() { return errorHandling; }
	public void setErrorHandling(int n) { errorHandling = n; }

	public WTGroup createGroup() { return new WTGroup(this); }
	public WTCamera createCamera() { return new WTCamera(this); }

	// The scenes are not here: each is a blank group whose children appear when looked up.
	public WTGroup createModel(String path) { return new WTGroup(this); }

	public WTFile readFile(String path) {
		Vector lines = lines(path);
		return (WTFile) loaded(new WTFile(this, lines == null ? new Vector() : lines), lines != null, path);
	}

	public WTBitmap createBitmap(String path) {
		WTBitmap b = new WTBitmap(this);
		BufferedImage image = null;
		try {
			image = ImageIO.read(new File(folder, path));
			b.width = image.getWidth();
			b.height = image.getHeight();
		} catch (Exception e) { }
		return (WTBitmap) loaded(b, image != null, path);
	}

	public WTVisualizer createAudioVisualizer(String name, String player, int bins, int flags) {
		return new WTVisualizer(lines(player));
	}

	// While error handling is on, a failed load throws; else the object comes back invalid.
	WTObject loaded(WTObject o, boolean ok, String path) {
		if (ok) return o;
		if (errorHandling != 0) throw new RuntimeException("cannot load " + path);
		o.valid = false;
		o.error = 1;
		return o;
	}

	Vector lines(String path) {
		Vector v = new Vector();
		try {
			BufferedReader r = new BufferedReader(new FileReader(new File(folder, path)));
			for (String s = r.readLine(); s != null; s = r.readLine()) v.addElement(s);
			r.close();
		} catch (Exception e) {
			return null;
		}
		return v;
	}

	public void setOnRenderEvent(WTEventCallback c) { set(0, c); }
	public void setOnKeyboardEvent(WTEventCallback c) { set(1, c); }
	public void setOnMouseEvent(WTEventCallback c) { set(2, c); }
	public void setNotifyMouseEvent(int n) { notifyMouse = n != 0; }

	// null clears the kind; the same callback is kept once
	void set(int kind, WTEventCallback c) {
		if (c == null) callbacks[kind].clear();
		else if (!callbacks[kind].contains(c)) callbacks[kind].addElement(c);
	}

	public void fireRender(int intervalMs) { fire(0, new WTEvent(intervalMs, 0, 0, 0, 0, 0)); }
	public void fireKey(int key, int state) { fire(1, new WTEvent(0, 0, 0, 0, key, state)); }

	public void fireMouse(int type, int x, int y) {
		if (notifyMouse) fire(2, new WTEvent(0, type, x, y, 0, 0));
	}

	void fire(int kind, WTEvent e) {
		Vector v = (Vector) callbacks[kind].clone();
		for (int i = 0; i < v.size(); i++) {
			WTEventCallback c = (WTEventCallback) v.elementAt(i);
			if (kind == 0) c.onRenderEvent(e);
			else if (kind == 1) c.onKeyboardEvent(e);
			else c.onMouseEvent(e);
		}
	}
}
