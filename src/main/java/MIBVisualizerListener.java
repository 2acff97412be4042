/*
 * Routes engine events for a running game: key 70 toggles full screen, mouse events go to the
 * camera's frame handling, and each render event advances the game. Each render also updates
 * frames and actions, then resizes the camera view whenever the window size changes.
 */
import com.dnastudio.wt.WTEventAdapter;
import com.dnastudio.wt.WTGame;

import wildtangent.util.action.Action;
import wildtangent.util.gui.WTFrame;
import wildtangent.webdriver.WT;
import wildtangent.webdriver.WTCollisionInfo;
import wildtangent.webdriver.WTEvent;

public class MIBVisualizerListener extends WTEventAdapter
{
	/**
	 * A reference to the game instance.
	 */
	private WTGame game = null;

	int oldX = 0;
	int oldY = 0;
	boolean viewKeyDown = false;
	
	private int last_mouseX;
	private int last_mouseY;
	
    WTCollisionInfo pick = null;
    
    // Start with an impossible size so the first render sets the view rect.
    int width = -10;
	int height = -10;
	
	
	// ********************************************************************
	// CONSTRUCTOR
	// ********************************************************************
	public MIBVisualizerListener(WTGame inputGame)
	{
		super(inputGame);
		game = inputGame;		
	}
	
	public void onKeyboardEvent(WTEvent event)
	{
		// Only key code 70 is handled; any other key leaves the switch with no effect.
		switch( event.getKey() )
		{
			//------------------------------------------------
			// TOGGLE FULL-SCREEN 
			//------------------------------------------------
			case 70:
				// 1 = key pressed
				if(event.getKeyState() == 1)
				{
					WT wt = game.getResourceManager().getWT();
			
					// init status 5 = running full screen
					if(wt.getInitStatus(5))
					{
						wt.restoreResolution();
						wt.focus();
					}
					else
					{
						wt.setResolution(800, 600);
						// If full screen took effect, the break leaves the switch without calling
						// focus.
						if(wt.getInitStatus(5))
						{
							break;
						}
							
						wt.focus();
					}
				}
				break;
		}
	}
	public void onMouseEvent(WTEvent event)
	{	
		WTFrame.processMouseEvent(game.getCamera(), event);
	}
	
	public void onRenderEvent(WTEvent event)
	{			
		// Game state is updated before frame and action processing on each render.
		game.updateGame(event);	
		WTFrame.processRenderEvent(game.getCamera(), event);
		
		WT wt = game.getWT();	
		Action.processRenderEvent(wt, event);
		
		int newWidth = wt.getWidth();
		int newHeight = wt.getHeight();
		
		// A later size change, for example 800x600 to 1024x768, reruns the view rect, frame layout
		// and exec once.
		if((newWidth != width) || (newHeight != height))
		{
			width = newWidth;
			height = newHeight;
			game.getCamera().setViewRect(0,0,width,height);
			WTFrame.processFramePositions(game.getCamera());
			wt.exec();
		}
	}
}
