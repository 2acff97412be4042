/*
 * Rotates image ads that are shown as camera drops centered on the bottom edge of the view,
 * reading them from a quote-delimited definition file, and opens an ad's link when it is clicked.
 * The constructor starts an asynchronous file read, and onLoadComplete parses each line into an
 * AdItem, whose bitmap loads asynchronously too and only gets a drop once it arrives. update
 * cycles through items that have a drop, showing each for its own time, and handleClick tests the
 * click against the active drop's rectangle.
 */
import java.applet.Applet;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTBitmap;
import wildtangent.webdriver.WTCamera;
import wildtangent.webdriver.WTDrop;
import wildtangent.webdriver.WTFile;
import wildtangent.webdriver.WTObject;
import wildtangent.webdriver.WTOnLoadEvent;

public class MIBVisualizerAd implements WTOnLoadEvent {

	Vector ads = new Vector();
	WT wt = null;
	WTCamera cam = null;
	/**
	 * Negative, so the first update advances to an ad at once.
	 */
	float timeout = -1;
	/**
	 * Incremented before use, so with two or more ads the first one shown is element 1.
	 */
	int index = 0;
	AdItem active;
	
	class AdItem implements WTOnLoadEvent {
		String link;
		WTDrop drop;
		float time;
		
		AdItem(String filepath, String link, String time) {
			this.link = link;
			int eh = wt.getErrorHandling();
			wt.setErrorHandling(0);
			wt.createBitmap(filepath).setOnLoad(this);
			wt.setErrorHandling(eh);
			try {
				// A missing or non-numeric time falls back to 2 seconds.
				if (time == null) this.time = 2;
				else this.time = Float.valueOf(time).floatValue();
			} catch (Exception e) {
				this.time = 2;
			}
		}
		
		public void onLoadComplete(WTObject obj) {
			WTBitmap b = (WTBitmap)obj;
			// On a failed load a fallback bitmap is requested with this same item as listener, so
			// the item still gets a drop when that image arrives.
			if (!b.isValid() || b.getErrorNumber() != 0) {
				wt.outDebugString("image load failed, loading default ad");
				obj = wt.createBitmap("wt/images/logo.wpg");
				link = "http://movie.example";
				obj.setOnLoad(this);
			} else {
				// Magenta pixels are keyed out; the drop starts hidden until update selects it.
				b.setColorKey(255, 0, 255);
				drop = cam.addDrop(b, true);
				drop.setVisible(false);
			}
		}
	}

	public MIBVisualizerAd(WT w, WTCamera c, String adfile) {
		cam = c;
		wt = w;
		
		wt.outDebugString("Trying to load ad def file: " + adfile);
		int eh = wt.getErrorHandling();
		wt.setErrorHandling(0);
		WTObject wd = wt.readFile(adfile); 
		wd.setOnLoad(this);
		wt.setErrorHandling(eh);
	}
	
	public void onLoadComplete(WTObject wd) {
		WTFile wf = (WTFile)wd;
		
		// An empty, invalid or failed file is replaced by a read of ads.txt that reports back to
		// this same method.
		if (wf.eof() || !wf.isValid() || wf.getErrorNumber() != 0) {
			wt.outDebugString("Ad definition file failed, loading defaults...");
			wf.close();
			String file = "ads.txt";
			wd = wt.readFile(file);
			wd.setOnLoad(this);
			return;
		}

		while (!wf.eof()) {
			String line = wf.readLine();
			// Lines shorter than five characters are skipped.
			if (line.length() < 5) continue;
			// Splitting on double quotes makes a line such as image "a.wpg" time "3" yield key and
			// value tokens in turn, so the token after each key is its value.
			StringTokenizer t = new StringTokenizer(line, "\"", false);
			String image = null, link = null, time = null;
			while (t.hasMoreTokens()) {
				String tok = t.nextToken().trim();
				if (tok.startsWith("image")) {
					image = t.nextToken();
				} else if (tok.startsWith("link")) {
					link = t.nextToken();
				} else if (tok.startsWith("time")) {
					time = t.nextToken();
				}
			}
			wt.outDebugString("making new ad( image:" + image + " link: " + link + " time: " + time + ")");
			ads.addElement(new AdItem(image, link, time));
		}
		wf.close();
	}

	public void end() {
		cam = null;
		wt = null;
	}

	public void update(float interval) {
		if (ads.size() < 1) return;
		timeout -= interval;
		if (timeout < 0) {
			// Advances circularly; an item whose bitmap has not loaded is skipped one extra step
			// while timeout stays negative, so the next frame tries again.
			++index;
			if (index >= ads.size())
				index = 0;
			AdItem item = (AdItem)ads.elementAt(index);
			if (item.drop != null) {
				if (active != null) active.drop.setVisible(false);
				item.drop.setVisible(true);
				active = item;
				timeout = active.time;
			} else {
				++index;
				if (index >= ads.size())
					index = 0;
			}
		}
		// Repositioned every frame so the drop stays centered and flush with the bottom if the
		// window size changes; for example, a width of 800 and a 200-wide drop give x 300.
		if (active != null) {
			int width = wt.getWidth();
			int height = wt.getHeight();
			active.drop.setPosition(width / 2 - active.drop.getWidth() / 2, height - active.drop.getHeight());
		}
	}

	public boolean handleClick(Applet applet, int x, int y) {
		try {
			if (active != null) {
				int h = active.drop.getHeight();
				int appHeight = wt.getHeight();
				// The hit box is the same rectangle that update places the drop in.
				if (y < appHeight - h || y > appHeight) return false;
				int w = active.drop.getWidth();
				int left = wt.getWidth()/2 - w/2;
				if (x < left || x > (left + w)) return false;
				wt.outDebugString("launching web page: " + active.link);
				URL url = new URL(active.link);
				// leave fullscreen before opening the browser
				if (wt.getInitStatus(5)) {
					wt.restoreResolution();
				}
				applet.getAppletContext().showDocument(url, "_blank");
			}
		} catch (Exception e) { e.printStackTrace(); }
		// Returns false whether or not a page was opened.
		return false;
	}
}
