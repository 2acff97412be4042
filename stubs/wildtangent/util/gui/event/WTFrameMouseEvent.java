// Stand-in for the engine's Java utility library: a mouse event on a frame; 20 is a click.
package wildtangent.util.gui.event;

public class WTFrameMouseEvent {
	public int type;

	public WTFrameMouseEvent(int type) {
		this.type = type;
	}
}
