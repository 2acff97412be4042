// Stand-in for the WildTangent Web Driver engine: what it calls back on each event.
package wildtangent.webdriver;

public interface WTEventCallback {
	void onRenderEvent(WTEvent event);
	void onMouseEvent(WTEvent event);
	void onExceptionEvent(WTEvent event);
	default void onKeyboardEvent(WTEvent event) { }
}
