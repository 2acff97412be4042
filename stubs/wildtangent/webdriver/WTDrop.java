// Stand-in for the WildTangent Web Driver engine: a 2D image placed over the view.
package wildtangent.webdriver;

public class WTDrop {
	public int x, y, width, height;
	public boolean visible = true;

	WTDrop(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setVisible(boolean b) { visible = b; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
