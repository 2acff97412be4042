// Stand-in for the engine's Java utility library: a 2D frame placed on a camera's view.
package wildtangent.util.gui;

import java.util.Vector;

import wildtangent.util.gui.event.WTFrameMouseEvent;
import wildtangent.util.gui.event.WTFrameMouseListener;
import wildtangent.webdriver.WTCamera;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTEvent;

public class WTFrame {
	static Vector frames = new Vector();
	WTCamera camera;
	WTDrop drop;
	int width, height, left = 0, top = 0, x = 0, y = 0;
	String name;
	boolean notify = false;
	WTFrameMouseListener listener;

	public WTFrame(WTCamera camera, int width, int height) {
		this.camera = camera;
		this.width = width;
		this.height = height;
		frames.addElement(this);
	}

	public void setBackground(String image) {
		drop = camera.addDrop(camera.getCreator().createBitmap(image), true);
		drop.width = width;
		drop.height = height;
	}

	// 64 puts the frame dy below the top, 4 puts it dx right of the left edge.
	public void setAlign(int flag, int dx, int dy) {
		if (flag == 4) left = dx;
		if (flag == 64) top = dy;
	}

	public void setName(String name) { this.name = name; }
	public String getName() { return name; }
	public void setNotifyMouseEvent(boolean b) { notify = b; }
	public void setMouseListener(WTFrameMouseListener l) { listener = l; }

	public static void processFramePositions(WTCamera camera) {
		for (int i = 0; i < frames.size(); i++) {
			WTFrame f = (WTFrame) frames.elementAt(i);
			if (f.camera != camera) continue;
			f.x = camera.viewRect[0] + f.left;
			f.y = camera.viewRect[1] + f.top;
			if (f.drop != null) f.drop.setPosition(f.x, f.y);
		}
	}

	// A click (type 6) inside a notifying frame reaches its listener as a type 20 event.
	public static void processMouseEvent(WTCamera camera, WTEvent event) {
		if (event.getType() != 6) return;
		for (int i = 0; i < frames.size(); i++) {
			WTFrame f = (WTFrame) frames.elementAt(i);
			if (f.camera != camera || !f.notify || f.listener == null) continue;
			if (event.getX() >= f.x && event.getX() < f.x + f.width
					&& event.getY() >= f.y && event.getY() < f.y + f.height) {
				f.listener.onMouseEvent(f, new WTFrameMouseEvent(20));
			}
		}
	}

	// These frames do not animate, so a frame has nothing to do.
	public static void processRenderEvent(WTCamera camera, WTEvent event) {
	}
}
