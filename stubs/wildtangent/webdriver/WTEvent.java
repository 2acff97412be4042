// Stand-in for the WildTangent Web Driver engine: one render, key or mouse event.
package wildtangent.webdriver;

public class WTEvent {
	int interval, type, x, y, key, keyState;

	WTEvent(int interval, int type, int x, int y, int key, int keyState) {
		this.interval = interval;
		this.type = type;
		this.x = x;
		this.y = y;
		this.key = key;
		this.keyState = keyState;
	}

	public int getInterval() { return interval; }
	public int getType() { return type; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getKey() { return key; }
	public int getKeyState() { return keyState; }
}
