/*
 * One tab's button in a TabBar, remembering the index it was created for. The constructor decides
 * once whether the button can be dragged: a TabDragListener is attached through a default drag
 * gesture recognizer only when the toggle is off, tab dragging is enabled in the session settings
 * and the desktop supports it. destroy later detaches that recognizer from the button.
 */
package feature.tabs;

import java.awt.Color;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;

import jclient.AppContext;

import veldaren.plaf.blade.TabLabelView;
import veldaren.plaf.blade.TabStripButton;

public class TabButton
	extends TabStripButton
{
	/** Manages drag/drop of the tab. */
	private TabDragListener dragListener;
	
	/** Not null when dragging of the tab is enabled. */
	private final DragGestureRecognizer dragRecognizer;

	private final int index;

	@Override
	public TabBar getStrip() {
		return (TabBar) super.getStrip();
	}

	public TabBar getTabBar() {
		return getStrip();
	}

	public int getIndex() {
		return index;
	}

	private static AppContext getSession()
	{
		return AppContext.getInstance();
	}

	public TabButton(
		final TabBar parent,
		final TabLabelView pane,
		final int tabIndex)
	{
		super(parent, pane, tabIndex);	
		index = tabIndex;
		
		// With the toggle on, dragListener is left unassigned, so it stays null as in the no-drag
		// case.
		if (DesktopTabContainer.toggle)
		{
			dragRecognizer = null;
		}
		else if (getSession().getSettings().isTabDragEnabled()
			&& parent.getDesktop().supportsTabDrag())
		{
			dragListener = new TabDragListener(this, null);
			dragRecognizer = new DragSource().createDefaultDragGestureRecognizer(
				this, DnDConstants.ACTION_COPY_OR_MOVE, dragListener);
		}
		else
		{
			dragListener = null;
			dragRecognizer = null;
		}
		
		// Inverted tab bars use white text.
		if (parent.isInverted())
		{
			pane.setForeground(Color.white);
		}
		
		// Not focusable, so clicking a tab doesn't move keyboard focus onto it.
		setFocusable(false);
	}
		
	@Override
	public void destroy()
	{
		super.destroy();

		// Unhooking the recognizer from the component stops a destroyed button from starting
		// drags.
		if (dragRecognizer != null)
		{
			dragRecognizer.setComponent(null);
		}
	}
	
	@Override
	public void updateUI() {
		setUI(new TabBarUI());
	}
}
