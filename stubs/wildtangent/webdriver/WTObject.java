// Stand-in for the WildTangent Web Driver engine: loads finish at creation.
package wildtangent.webdriver;

public class WTObject {
	WT creator;
	boolean valid = true;
	int error = 0;

	WTObject(WT creator) {
		this.creator = creator;
	}

	public WT getCreator() { return creator; }
	public boolean isValid() { return valid; }
	public int getErrorNumber() { return error; }

	public void setOnLoad(WTOnLoadEvent handler) {
		handler.onLoadComplete(this);
	}
}
