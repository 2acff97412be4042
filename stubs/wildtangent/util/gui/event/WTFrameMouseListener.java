// Stand-in for the engine's Java utility library: hears the clicks on a frame.
package wildtangent.util.gui.event;

import wildtangent.util.gui.WTFrame;

public interface WTFrameMouseListener {
	void onMouseEvent(WTFrame f, WTFrameMouseEvent me);
}
