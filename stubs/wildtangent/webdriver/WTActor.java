// Stand-in for the WildTangent Web Driver engine: an actor keeps the name of its motion.
package wildtangent.webdriver;

public class WTActor extends WTGroup {
	public String motion;
	public float lodMax;

	WTActor(WT creator) {
		super(creator);
	}

	public void setLODMax(float max) { lodMax = max; }

	public void playMotion(String name, int repeat) { motion = name; }

	public void blendMotion(String name, float blend, int start, int repeat, float weight, float speed, int flags) {
		motion = name;
	}
}
