// Stand-in for the WildTangent Web Driver engine: the player is a text file of polls, one line
// each, a line holding comma-separated bin values.
package wildtangent.webdriver;

import java.util.StringTokenizer;
import java.util.Vector;

public class WTVisualizer {
	Vector polls;
	int next = 0;
	Vector bins = new Vector();

	WTVisualizer(Vector polls) {
		this.polls = polls == null ? new Vector() : polls;
	}

	// Moves to the next poll; the last one stays at the end of the file.
	public void updateData(int a, int b, String c) {
		if (next >= polls.size()) return;
		bins.clear();
		StringTokenizer t = new StringTokenizer((String) polls.elementAt(next++), ", ");
		while (t.hasMoreTokens()) bins.addElement(t.nextToken());
	}

	public String getBinDataAsString(int first, int count) {
		String s = "";
		for (int i = first; i < first + count; i++) {
			s += (i > first ? "," : "") + (i < bins.size() ? bins.elementAt(i) : "0");
		}
		return s;
	}
}
