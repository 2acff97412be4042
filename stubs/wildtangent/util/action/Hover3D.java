// Stand-in for the engine's Java utility library: bobs a group up and down.
package wildtangent.util.action;

import wildtangent.util.Vector3D;
import wildtangent.webdriver.WTGroup;

public class Hover3D extends Action {
	WTGroup group;
	Vector3D from;
	float height;

	public Hover3D(WTGroup group) {
		this.group = group;
	}

	public void setFrom(Vector3D v) { from = v; }
	public void setHoverHeight(float h) { height = h; }

	// one bob up and down takes two seconds
	int length() {
		return 2000;
	}

	void show(int ms) {
		double f = (1 - Math.cos(2 * Math.PI * ms / length())) / 2;
		group.setAbsolutePosition(from.x, from.y + (float) (height * f), from.z);
	}
}
