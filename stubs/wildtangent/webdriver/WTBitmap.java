// Stand-in for the WildTangent Web Driver engine: an image read from the page folder.
package wildtangent.webdriver;

public class WTBitmap extends WTObject {
	int width, height;

	WTBitmap(WT creator) {
		super(creator);
	}

	// Nothing is drawn, so the transparent colour has no use here.
	public void setColorKey(int r, int g, int b) { }
}
