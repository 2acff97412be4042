// Stand-in for the engine's Java utility library: plays its actions one after another.
package wildtangent.util.action;

import java.util.Vector;

public class Sequence extends Action {
	Vector actions = new Vector();

	public void add(Action a) {
		actions.addElement(a);
	}

	int length() {
		int sum = 0;
		for (int i = 0; i < actions.size(); i++) sum += ((Action) actions.elementAt(i)).length();
		return sum;
	}

	void show(int ms) {
		for (int i = 0; i < actions.size(); i++) {
			Action a = (Action) actions.elementAt(i);
			if (ms < a.length() || i == actions.size() - 1) {
				a.show(ms);
				return;
			}
			ms -= a.length();
		}
	}
}
