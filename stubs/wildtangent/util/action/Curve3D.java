// Stand-in for the engine's Java utility library: moves a group along a bent path.
package wildtangent.util.action;

import wildtangent.util.Vector3D;
import wildtangent.webdriver.WTGroup;

public class Curve3D extends Action {
	WTGroup group;
	Vector3D from, to;
	int duration = 1000;
	float a, b, width;
	boolean bounce = false;

	public Curve3D(WTGroup group) {
		this.group = group;
	}

	public void setFrom(Vector3D v) { from = v; }
	public void setTo(Vector3D v) { to = v; }
	public void setDuration(int ms) { duration = ms; }
	public void setBounce(boolean b) { bounce = b; }

	// The two control points are offset in x by a and by b, and both in z by width.
	public void setCurve(float a, float b, float width) {
		this.a = a;
		this.b = b;
		this.width = width;
	}

	int length() {
		return bounce ? 2 * duration : duration;
	}

	void show(int ms) {
		float f = (float) ms / duration;
		// a bouncing pass comes back the same way
		if (f > 1) f = 2 - f;
		group.setAbsolutePosition(at(from.x, to.x, a, b, f), at(from.y, to.y, 0, 0, f),
				at(from.z, to.z, width, width, f));
	}

	// a cubic Bezier from p0 to p3, its control points a third and two thirds along, offset
	static float at(float p0, float p3, float off1, float off2, float f) {
		float p1 = p0 + (p3 - p0) / 3 + off1, p2 = p0 + 2 * (p3 - p0) / 3 + off2, g = 1 - f;
		return g * g * g * p0 + 3 * g * g * f * p1 + 3 * g * f * f * p2 + f * f * f * p3;
	}
}
