// Stand-in for the engine's Java utility library: an action moves something a little on each
// render event, pass after pass.
package wildtangent.util.action;

import java.util.Vector;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTEvent;

public abstract class Action {
	static Vector playing = new Vector();
	int repeat = 0, passes = 0, time = 0;

	// the length of one pass in ms
	abstract int length();

	// puts the action where it stands ms into a pass
	abstract void show(int ms);

	// A stopped action resumes where it stopped.
	public void play() {
		if (!playing.contains(this)) playing.addElement(this);
	}

	public void stop() {
		playing.removeElement(this);
	}

	// -1 loops for ever; n plays n more passes after the first.
	public void setRepeat(int n) {
		repeat = n;
	}

	void advance(int ms) {
		time += ms;
		while (time >= length()) {
			if (repeat >= 0 && passes >= repeat) {
				show(length());
				time = 0;
				passes = 0;
				stop();
				return;
			}
			time -= length();
			passes++;
		}
		show(time);
	}

	public static void processRenderEvent(WT wt, WTEvent event) {
		Vector v = (Vector) playing.clone();
		for (int i = 0; i < v.size(); i++) {
			((Action) v.elementAt(i)).advance(event.getInterval());
		}
	}
}
