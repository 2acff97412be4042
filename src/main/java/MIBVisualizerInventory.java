/*
 * Places a 108 by 31 logo frame on the game camera and, when that frame reports a mouse event of
 * type 20, opens a fixed web page in a new browser window, leaving fullscreen first. Constructing
 * the object is enough to set this up, since the frame is registered with this listener.
 */
import com.dnastudio.wt.WTGame;
import com.dnastudio.wt.WTResourceManager;

import java.net.MalformedURLException;
import java.net.URL;

import wildtangent.util.gui.WTFrame;
import wildtangent.util.gui.event.WTFrameMouseEvent;
import wildtangent.util.gui.event.WTFrameMouseListener;

public class MIBVisualizerInventory implements WTFrameMouseListener {

	WTResourceManager resources = null;
	WTGame g = null;

	public MIBVisualizerInventory(WTGame game) {
		this.g = game;
		resources = g.getResourceManager();
		int width = g.getWT().getWidth();
		int height = g.getWT().getHeight();

		WTFrame logoFrame = new WTFrame(g.getCamera(), 108, 31);
		logoFrame.setBackground("wt/images/logo.wpg");
		logoFrame.setAlign(64, 0, 0);
		logoFrame.setAlign(4, 0, 0);
		logoFrame.setName("logo");
		logoFrame.setNotifyMouseEvent(true);
		logoFrame.setMouseListener(this);

		// Frame layout is processed only after the frame's size, background and alignment are set.
		WTFrame.processFramePositions(g.getCamera());
	}

	public void onMouseEvent(WTFrame f, WTFrameMouseEvent me) {
		switch (me.type) {
			case 20:
				// Only the frame named logo opens the page; other frames are ignored.
				if ("logo".equals(f.getName())) {
					g.wt.outDebugString("in logo");
					URL url = null;
					try {
						url = new URL("http://www.movie.example");
					} catch (MalformedURLException mfe) { g.wt.outDebugString("bad url"); }
					if (this.g.getWT().getInitStatus(5)) {
						this.g.exitFullScreen();
					}
					((MIBVisualizer)g).getApplet().getAppletContext().showDocument(url, "_blank");
				}
				break;
		}
	}
}
