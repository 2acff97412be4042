// Stand-in for the engine's Java utility library: a point that actions move between.
package wildtangent.util;

import wildtangent.webdriver.WTVector3D;

public class Vector3D {
	public float x, y, z;

	public Vector3D(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3D(WTVector3D v) {
		this(v.getX(), v.getY(), v.getZ());
	}

	public void add(float dx, float dy, float dz) {
		x += dx;
		y += dy;
		z += dz;
	}
}
