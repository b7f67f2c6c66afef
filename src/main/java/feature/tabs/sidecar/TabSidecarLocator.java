/*
 * Places the tab sidecar window relative to the tabs view. The anchor comes from the view's
 * preferred bounds, or from the base layout if reading them throws. The side is chosen by trying
 * top, then bottom, right and left against the inner bounds, and the default point shifts 30
 * pixels left on top, and on bottom when the toggle is off. It uses a fixed 10-pixel margin and
 * the fastest fade.
 */
package feature.tabs.sidecar;

import feature.spreadbuilder.ui.SpreadBuilderSidecarLayout;
import feature.tabs.TabsView;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import veldaren.sidecar.SidecarSideLocation;
import veldaren.sidecar.SidecarWindow;
import veldaren.sidecar.WindowFadeAnimation.WindowFadeAnimationSpeed;

/**
 * Positions the {@link TabSidecarWindow} next to the tabs view.
 */
class TabSidecarLocator
	extends SpreadBuilderSidecarLayout
{
	private final TabsView tabBar;
		
	public TabSidecarLocator(
		Window window,
		TabsView tabBar)
	{
		super(window);
		this.tabBar = tabBar;
	}
	
	@Override
	public Rectangle getAnchorBounds() {
		Rectangle result;
		try
		{
			final Rectangle preferred = tabBar.getPreferredBounds();
			result = new Rectangle(
				preferred);
			// Moves the anchor left by 33 minus half its width: a 100-wide box at x=200 moves to
			// x=217, and a 40-wide one moves to x=187. It also drops 2 pixels.
			result.x -= (33 - result.width / 2);
			result.y += 2;
		}
		catch (Exception ex)
		{
			// Any exception from the view falls back to the base anchor, so placement still gets
			// bounds.
			result = super.getAnchorBounds();
		}
		
		return result;
	}

	@Override
	public Point computeDefaultPoint(SidecarWindow slave)
    {
    	Point result = super.computeDefaultPoint(slave);

    	SidecarSideLocation location = getSidecar().getSideLocation(slave);
    	if (location == SidecarSideLocation.TOP)
    	{
    		result.x -= 30;
    	}
    	else if (!TabSidecarWindow.toggle && (location == SidecarSideLocation.BOTTOM))
		{
			result.x -= 30;
		}
    	
        return result;
    }
    
    @Override
    public int getMargin(SidecarWindow slave)
    {
    	return 10;
    }

    @Override
	protected SidecarSideLocation pickSideLocation(SidecarWindow slave)
    {
    	final boolean toggle = TabSidecarWindow.toggle;
    	
    	// The windows bounds to avoid
    	final Rectangle master = getWindowBounds();
    	final Rectangle bounds = getInnerBounds();
    	// Size needed for the sidecar content
    	final Dimension contentSize = getContentSize(slave);
    	// Gap in pixels between main and slave		
		final int stagger = getStagger();
		
		// Prefer top, then bottom, right and left.
		
		if (master.y - contentSize.height - stagger > bounds.y)
		{
			// Top fits when the space above the window, less the stagger, still exceeds the inner
			// top: master.y=400, content height 300 and stagger 10 give 90, so top is chosen if
			// bounds.y < 90.
			return (SidecarSideLocation.TOP);
		}
		
		// With the toggle on, bottom is taken whenever top doesn't fit, skipping the remaining
		// checks.
		if (toggle)
		{
			return (SidecarSideLocation.BOTTOM);
		}
		
		if (master.height + contentSize.height + stagger < bounds.height)
		{
			return (SidecarSideLocation.BOTTOM);
		}
		
		if (master.width + contentSize.width + stagger < bounds.width)
		{
			return (SidecarSideLocation.RIGHT);
		}
		
		// Left needs 10 pixels beyond the stagger. If no side fits, top wins when the window's y
		// exceeds the room below it: y=500 and height=400 in an area 800 high give 500 > 400, so
		// top.
		if (master.x - contentSize.width - stagger - 10 > bounds.x)
		{
			return (SidecarSideLocation.LEFT);
		}
				
		// Otherwise top or bottom, whichever has more room.
		return (master.y > (bounds.height - master.height))
			? SidecarSideLocation.TOP
			: SidecarSideLocation.BOTTOM;
    }

    @Override
    public WindowFadeAnimationSpeed getFadeSpeed()
    {
    	return WindowFadeAnimationSpeed.FASTEST;
    }
}
