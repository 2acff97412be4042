// Stand-in for the WildTangent Web Driver engine: told when a load completes.
package wildtangent.webdriver;

public interface WTOnLoadEvent {
	void onLoadComplete(WTObject obj);
}
