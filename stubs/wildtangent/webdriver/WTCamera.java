// Stand-in for the WildTangent Web Driver engine: a camera holds its view rect and drops.
package wildtangent.webdriver;

public class WTCamera extends WTContainer {
	public int[] viewRect;

	WTCamera(WT creator) {
		super(creator);
		viewRect = new int[] { 0, 0, creator.getWidth(), creator.getHeight() };
	}

	public WTDrop addDrop(WTBitmap bitmap, boolean b) {
		return new WTDrop(bitmap.width, bitmap.height);
	}

	public void setViewRect(int x, int y, int w, int h) {
		viewRect = new int[] { x, y, w, h };
	}
}
