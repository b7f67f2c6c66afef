/*
 * Renders one desktop's tabs as a strip whose model is a TabStripModel created in the constructor
 * from that desktop; the desktop, tab count and actions are all read back through that model.
 * Clicks and the add action are forwarded to the desktop's tab controller, and drag support
 * follows the desktop's own setting. A separately stored selectedIndex, set from outside through
 * setSelectedIndex, is not the model's selection: paint uses it to draw a thin marker bar beside
 * that tab's button, and indexAt maps a point to the tab under it. The scroll position can be
 * copied into a TabPaneConfiguration.
 */
package feature.tabs;

import feature.desktop.DesktopHost;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import jclient.AppContext;

import belvalio.TabPaneConfiguration;

import veldaren.plaf.ColorPalette;
import veldaren.plaf.TabPaneUi;
import veldaren.plaf.blade.DefaultTabLabelView;
import veldaren.plaf.blade.TabStrip;
import veldaren.plaf.blade.TabStripActions;
import veldaren.plaf.blade.TabStripButton;
import veldaren.plaf.blade.TabStripHolder;

import jutils.ErrorLog;
import jutils.IconKind;

/**
 * Tab strip for one desktop. Its model is always the TabStripModel built from that desktop, and it
 * draws a marker divider beside the selected tab.
 */
public class TabBar
	extends TabStrip
{	
	/**
	 * Width in pixels of the marker bar drawn by paint; a one-pixel gap separates it from the
	 * neighbouring button.
	 */
	private static final int DIVIDER_WIDTH = 3;
	private static final int MIN_TAB_WIDTH = DIVIDER_WIDTH + 4;
	
	/**
	 * -1 means no marker; with the toggle off, paint draws nothing for -1.
	 */
	private int selectedIndex = -1;
		
	@Override
	public TabStripModel getModel()
	{
		// The cast relies on the constructor always passing a TabStripModel.
		return (TabStripModel) super.getModel();
	}

	public DesktopHost getDesktop() {
		return getModel().getDesktop();
	}

	public int getCount() {
		return getModel().getTabCount();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}
	
	static private AppContext getSession()
	{
		return AppContext.getInstance();
	}
	
	public TabBar(
		final DesktopHost desktop)
	{		
		super(
			new TabStripModel(desktop));
		
		// Not opaque, so the parent shows through wherever the strip doesn't paint.
		setOpaque(false);
		// Black for a dark desktop, the same condition isInverted uses, otherwise the pane UI's
		// default background.
		setBackground(
			desktop.isDark()
			? Color.BLACK
			: TabPaneUi.getBackgroundColor());
	}

	@Override
	public boolean isDragEnabled()
	{
		return getDesktop().supportsTabDrag();
	}

	@Override
	public boolean hasCloseButtons() {
		return true;
	}

	@Override
	public boolean hasScrollButtons() {
		return true;
	}

	@Override
	public boolean usesLightStyle() {
		final boolean toggle = DesktopTabContainer.toggle;
		// Example with the toggle off: a light theme on a dark desktop gives false, and a light
		// theme on a light desktop gives true.
		final boolean dark = ErrorLog.matches(ColorPalette.getThemeName(), "dark");
		if (toggle)
			return dark;
		// Neither a dark theme nor an inverted desktop
		return !dark && !isInverted();
	}

	/**
	 * The tab that the model has selected, apart from the drop marker that selectedIndex holds.
	 */
	@Override
	public boolean isSelectedTab(int index) {
		return index == getModel().getSelectedIndex();
	}

	@Override
	public boolean isInverted() {
		return getDesktop().isDark();
	}
	
	/**
	 * Draws the strip first, then the marker; with the toggle off, an index above getCount() skips
	 * it, but an index equal to the count still passes. For example, with 3 tabs and selectedIndex
	 * 3 past the first visible tab, the bar is drawn after tab 2.
	 */
	@Override
	public void paint(Graphics g) {
		final boolean toggle = DesktopTabContainer.toggle;
		super.paint(g);
		
		if (toggle)
		{
			if (selectedIndex > -1)
				return;
		}
		else if ((selectedIndex == -1)
			|| (selectedIndex > getCount()))
			return;
		
		// Paint and composite are saved and restored so the marker paint doesn't leak into later
		// drawing with this Graphics.
		if (isInitialized()) {
			Graphics2D g2 = (Graphics2D) g;
			Paint prevPaint = g2.getPaint();
			Composite prevComposite = g2.getComposite();
			g2.setPaint(IconKind.MARKER_PAINT);
			if (toggle) {
				getButton(selectedIndex);
			}
			else if ((getScrollState() != null) && (selectedIndex > getScrollState().getFirstVisibleIndex())) {
				// Divider after the previous tab
				TabStripButton leftButton = getButton(selectedIndex - 1);
				// Bar just right of the previous button: previous bounds x=100, width=80 give a
				// bar at x=181, 3 pixels wide, full strip height.
				if (leftButton != null) {
					Rectangle prevButtonBounds = leftButton.getBounds();
					g.fillRect(prevButtonBounds.x + prevButtonBounds.width + 1, 0, DIVIDER_WIDTH, getHeight());
				}
				g2.setComposite(prevComposite);
			}
			else {
				// Divider before the tab itself
				TabStripButton rightButton = getButton(selectedIndex);
				// At or before the first visible tab, or with no scroll state, the bar sits just
				// left of the tab: a button at x=100 gives a bar covering x=96 to 98.
				if (rightButton != null) {
					g.fillRect(rightButton.getBounds().x - DIVIDER_WIDTH - 1, 0, DIVIDER_WIDTH, getHeight());
				}
				g2.setComposite(prevComposite);
			}
			g2.setPaint(prevPaint);
		}
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}
	
	@Override
	public void onTabClicked(
		MouseEvent event,
		int index)
	{
		getDesktop().getTabController().handleClick(index, event);
	}
	
	@Override
	protected TabStripHolder createHolder()
	{
		// The holder is a TabBarWrapper, which supplies the TabBarUI delegate and the minimum
		// width.
		return new TabBarWrapper(this, this);
	}
	
	/**
	 * This and the empty overrides below replace the base strip's component install, listener
	 * install and mouse handling, so none of that base behaviour runs.
	 */
	@Override
	protected void installComponent(
		JComponent component)
	{
	}

	@Override
	protected void installListeners()
	{
	}
	
	@Override
	protected void refreshState(
		boolean control)
	{
		super.refreshState(control);
	}
	
	@Override
	protected void handleMouseEvent(
		MouseEvent e)
	{
	}
	
	/**
	 * Apart from the toggle case, every desktop reports overflow, including a primary desktop with
	 * no tabs. For example, a secondary desktop with one tab gives false with a limit of 1 and
	 * true with a limit of 3.
	 */
	public boolean isOverflowing()
	{
		final boolean toggle = DesktopTabContainer.toggle;
		final int count = getCount();
		final DesktopHost desktop = getDesktop();
		final AppContext session = getSession();
		final int tabLimit = session.getFeatures().getTabSettings().getTabLimit();
		
		if (toggle)
			return (count & 1) != 0;
		
		// A secondary desktop with at most one tab overflows only above a limit of one.
		if ((count <= 1) && desktop.isSecondary())
		{
			if (!desktop.isSecondary() || (tabLimit <= 1))
				return false;
		}
		
		return true;
	}

	@Override
	public void onAddAction() {
		getDesktop().getTabController().addNewTab();
	}

	@Override
	public TabStripButton createButton(int index) {
		// Each button gets a label view bound to the model at its own index, and that index stays
		// fixed for the button's lifetime.
		return new TabButton(this, new DefaultTabLabelView(getModel(), index), index);
	}

	@Override
	public TabStripActions getActions() {
		return getModel().getActions();
	}

	/**
	 * The index of the tab whose button lies under the point, or -1.
	 */
	public int indexAt(Point point)
	{
		// Returns the first button in index order whose bounds contain the point, skipping indexes
		// for which getButton returns null.
		for (int i = 0; i < getCount(); i++) {
			TabStripButton button = getButton(i);
			if (button != null && button.getBounds().contains(point))
				return i;
		}
		return -1;
	}

	/**
	 * With the toggle off, an uninitialized strip leaves cfg unchanged; without scroll state,
	 * nothing is written either way.
	 */
	public void storeConfiguration(TabPaneConfiguration cfg)
	{
		if (!DesktopTabContainer.toggle && !isInitialized())
			return;
		if (getScrollState() != null)
		{
			cfg.setScrollOffset(getScrollState().getScrollOffset());
			cfg.setFirstVisibleIndex(getScrollState().getFirstVisibleIndex());	
		}
	}
}
