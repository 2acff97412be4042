// Stand-in for the WildTangent Web Driver engine: a scene node with named children.
package wildtangent.webdriver;

import java.util.Vector;

public class WTGroup extends WTContainer {
	public Vector children = new Vector();
	String name;

	WTGroup(WT creator) {
		super(creator);
	}

	public void setName(String name) { this.name = name; }

	public void addObject(WTContainer child) {
		if (child.parent != null) child.parent.children.removeElement(child);
		child.parent = this;
		children.addElement(child);
	}

	/**
	 * Searches the whole subtree. The scenes are blank placeholders, so a name not found yet is
	 * made here as a blank actor of that name.
	 */
	public WTContainer getObjectByName(String name) {
		WTGroup found = find(name);
		if (found == null) {
			found = new WTActor(creator);
			found.setName(name);
			addObject(found);
		}
		return found;
	}

	WTGroup find(String name) {
		if (name.equals(this.name)) return this;
		for (int i = 0; i < children.size(); i++) {
			if (!(children.elementAt(i) instanceof WTGroup)) continue;
			WTGroup g = ((WTGroup) children.elementAt(i)).find(name);
			if (g != null) return g;
		}
		return null;
	}
}
