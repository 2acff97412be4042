// Stand-in for the WildTangent Web Driver engine: a camera holds its view rect and drops.
package wildtangent.webdriver;

import java.util.Vector;

public class WTCamera extends WTContainer {
	public int[] viewRect;
	public Vector drops = new Vector();

	WTCamera(WT creator) {
		super(creator);
		viewRect = new int[] { 0, 0, creator.getWidth(), creator.getHeight() };
	}

	public WTDrop addDrop(WTBitmap bitmap, boolean b) {
		WTDrop drop = new WTDrop(bitmap.width, bitmap.height);
		drops.addElement(drop);
		return drop;
	}

	public void setViewRect(int x, int y, int w, int h) {
		viewRect = new int[] { x, y, w, h };
	}
}
