/*
 * Applet entry points that build and start the game on a WT handle taken from a passed-in object,
 * and that probe whether the 3D runtime is available. If initGame fails, game is left null and
 * start and end then do nothing.
 */
import java.applet.Applet;

import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTGroup;
import wildtangent.webdriver.wt3dLib;

public class MIBVisualizerApplet extends Applet {
	private MIBVisualizer game = null;

	public void end() {
		if(game != null) {
			game.endGame();
		}
	}

	public boolean canRunJava() {
		try {
			// Constructing the library class is the whole check; any exception means it cannot
			// run.
			new wt3dLib();
		} catch(Exception e) {
			return false;
		}
		return true;
	}

	public void initGame(Object ssc, String sound, String adfile) {
		WT wt = null;
		try {
			wt = wt3dLib.getWT(ssc);
			game = new MIBVisualizer(wt, this, sound, adfile);
			game.initGame();
			game.startGame();
		} catch (Exception e) {
			game = null;
			if (wt != null) {
				wt.outDebugString("Java exception: " + e.toString());
			}
			e.printStackTrace();
		}
	}

	public void start() {
		super.start();
		System.out.println("started");
		if(game != null) {
			game.start();
		}
	}

	public boolean isUsable(Object ssc) {
		try {
			// Creating and naming a throwaway group checks that the runtime responds; any
			// exception reports it as unusable.
			WT wt = wt3dLib.getWT(ssc);
			WTGroup g = wt.createGroup();
			g.setName("testGroup");
			return true;
		} catch(Exception e) {
			System.out.print("could not find com dll");
			return false;
		}
	}
}
