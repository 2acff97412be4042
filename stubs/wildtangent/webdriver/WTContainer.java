// Stand-in for the WildTangent Web Driver engine: placement is stored, nothing is drawn.
package wildtangent.webdriver;

public class WTContainer extends WTObject {
	public float x, y, z, scale = 1;
	public boolean visible = true;
	public float[] orientation, rotation, constantRotation;
	public WTContainer lookAt;
	WTGroup parent;

	WTContainer(WT creator) {
		super(creator);
	}

	public void setPosition(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	// Rotation and scale of the parents are ignored: absolute is the parents' offsets summed.
	public WTVector3D getAbsolutePosition() {
		if (parent == null) return new WTVector3D(x, y, z);
		WTVector3D p = parent.getAbsolutePosition();
		return new WTVector3D(p.x + x, p.y + y, p.z + z);
	}

	public void setAbsolutePosition(float x, float y, float z) {
		WTVector3D p = parent == null ? new WTVector3D(0, 0, 0) : parent.getAbsolutePosition();
		setPosition(x - p.x, y - p.y, z - p.z);
	}

	public void setAbsoluteOrientation(float x, float y, float z, float angle) {
		orientation = new float[] { x, y, z, angle };
	}

	public void setRotation(float x, float y, float z, float angle) {
		rotation = new float[] { x, y, z, angle };
	}

	public void setConstantRotation(float x, float y, float z, float speed) {
		constantRotation = new float[] { x, y, z, speed };
	}

	public void setScale(float s) { scale = s; }
	public void setAbsoluteScale(float s) { scale = s; }
	public void setVisible(boolean b) { visible = b; }
	public void setLookAt(WTContainer c) { lookAt = c; }
}
