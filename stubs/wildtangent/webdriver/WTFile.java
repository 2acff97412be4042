// Stand-in for the WildTangent Web Driver engine: a text file read from the page folder.
package wildtangent.webdriver;

import java.util.Vector;

public class WTFile extends WTObject {
	Vector lines;
	int next = 0;

	WTFile(WT creator, Vector lines) {
		super(creator);
		this.lines = lines;
	}

	public boolean eof() { return next >= lines.size(); }
	public String readLine() { return (String) lines.elementAt(next++); }
	public void close() { next = lines.size(); }
}
