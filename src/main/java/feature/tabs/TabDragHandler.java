/*
 * Coordinates dragging a tab button out of one tabbed panel and dropping it into another panel or
 * out into a new window, through one shared handler instance. startDrag records the dragged
 * button, starts the AWT drag with the shared source listener and snapshots the button into an
 * image. Every panel's DropTarget shares one drop listener, and the package-level static helpers
 * at the end let other classes set the pane under the pointer, move the drag point, leave a pane
 * or drop. Moving the point selects the tab under it, and on drop that selection becomes the
 * insert index. With no current pane the tab is detached into a new window instead.
 */
package feature.tabs;

import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopConfiguration;
import feature.desktop.DesktopController;
import feature.desktop.DesktopHost;
import feature.desktop.DetachedTabFrame;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import jclient.AppContext;

import belvalio.WindowConfiguration;

import jutils.ErrorLog;

import trader.common.SecondaryWindowSlot;
import trader.common.tag.TimeTagLabels;

public class TabDragHandler {

	/**
	 * Created eagerly; because the constructor hands this instance to both listeners, one set of
	 * drag fields serves every panel.
	 */
	private static TabDragHandler instance = new TabDragHandler();
	public static TabDragHandler getInstance() {
		return instance;
	}
	
    private static AppContext getContext() {
    	return AppContext.getInstance();
    }

	private TabDragHandler() {
		dragListener = new TabDragSourceListener(this, null);
		dropTargetListener = new TabDropTargetListener(this, null);
	}
	
	/**
	 * Half-opaque source-over blend used only to draw the ghost image of the dragged tab.
	 */
	private static final AlphaComposite dropComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);

	private final DragSourceListener dragListener;
	/**
	 * Non-null only from a successful startDrag until handleDrop takes it.
	 */
	private TabButton draggedTab;
	private TabbedPanel currentPane;
	private final TabDropTargetListener dropTargetListener;
	/**
	 * Updated in place, in the coordinates of the pane under the pointer, and read by
	 * drawDragImage to centre the ghost.
	 */
	private final Point dragLocation = new Point(0, 0);
	private BufferedImage dragImage = null;
	
	public void startDrag(TabButton tabButton, DragGestureEvent e) {
		TabTransferable transferable = new TabTransferable(tabButton);
		try {
			// Set before starting the drag; if the drag is refused it is reset to null, so
			// paintDragImage below clears the image.
			draggedTab = tabButton;
			e.startDrag(
				DragSource.DefaultMoveDrop,
				transferable,
				dragListener);
		} catch (InvalidDnDOperationException bt) {
			draggedTab = null;
			ErrorLog.log(bt);
		}
		paintDragImage();
	}

	private void paintDragImage() {
		if (draggedTab == null) {
			dragImage = null;
			return;
		}
		// The snapshot has the button's current size, which must be nonzero since BufferedImage
		// rejects zero dimensions; ARGB keeps unpainted areas transparent.
		dragImage = new BufferedImage(draggedTab.getWidth(), draggedTab.getHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics g = dragImage.getGraphics();
		draggedTab.paint(g);
		g.dispose();
	}

	public DropTarget createDropTarget(TabbedPanel tabPanel) {
		// Active target accepting copy or move, all panels sharing the same listener.
		return new DropTarget(tabPanel, DnDConstants.ACTION_COPY_OR_MOVE, dropTargetListener, true);
	}

	public void drawDragImage(Graphics g, TabbedPanel tabPanel) {
		if (draggedTab == null) {
			return;
		}
		// Only the pane currently under the pointer draws the ghost.
		if (currentPane != tabPanel) {
			return;
		}
		Graphics2D g2 = (Graphics2D)g;
		Composite formerComposite = g2.getComposite();
		g2.setComposite(dropComposite);
		// Centres the image on the pointer: an 80x24 image at (200, 50) is drawn at (160, 38); the
		// halves use integer division.
		double dragImageX = dragLocation.getX() - dragImage.getWidth() / 2;
		double dragImageY = dragLocation.getY() - dragImage.getHeight() / 2;
		g2.drawImage(dragImage, (int)dragImageX, (int)dragImageY, draggedTab);
		// Restores the old composite so later painting on this Graphics is not translucent.
		g2.setComposite(formerComposite);

	}

	private void updateDragLocation(Point location) {
		dragLocation.setLocation(location);
		if (currentPane == null) {
			return;
		}

		// The point is converted from pane to tab bar coordinates, and whatever indexAt returns is
		// stored as the selection, which dropTabInPane later reads as the drop index.
		Point pointInTabBar = SwingUtilities.convertPoint(currentPane, location, currentPane.getTabBar());
		int tabIndex = currentPane.getTabBar().indexAt(pointInTabBar);
		currentPane.getTabBar().setSelectedIndex(tabIndex);
	}
	
	private void clearDropTarget() {
		TabbedPanel formerPane = currentPane;
		// The field is cleared before the old pane is reset, so its repaint no longer draws the
		// ghost.
		currentPane = null;
		if (formerPane != null) {
			formerPane.getTabBar().setSelectedIndex(-1);
			formerPane.setCursor(Cursor.getDefaultCursor());
			formerPane.repaint();
		}
	}
	
	private void handleDrop(Point point) {
		// The field is taken and cleared first, so a second drop call finds null and does nothing.
		TabButton draggedTab = this.draggedTab;
		this.draggedTab = null;
		if (draggedTab == null) {
			return;
		}
		TabbedPanel targetPane = currentPane;
		if (targetPane == null) {
			// 拖到任何面板之外, 分离到新窗口
			detachTab(draggedTab, point);
		} else {
			dropTabInPane(draggedTab, targetPane);
		}
		// With draggedTab now null, paintDragImage sets dragImage to null.
		clearDropTarget();
		paintDragImage();
	}

	private static void detachTab(TabButton tabButton, Point dropPoint) {
		// The handle is found by the button's index in its desktop's tab panel; with no handle, or
		// with tab dragging disabled on the source desktop, nothing changes.
		int tabIndex = tabButton.getIndex();
		TabBar tabBar = tabButton.getTabBar();
		TabbedPanel tabPanel = tabBar.getDesktop().getTabController().getTabPanel();
		OpenTabHandle tabHandle = tabPanel.getTabAt(tabIndex);
		if (tabHandle == null)
			return;
		DesktopHost sourceDesktop = tabBar.getDesktop();
		if (!sourceDesktop.isTabDragEnabled())
			return;
		// Modal is turned off while the tab moves and restored in finally, on every exit including
		// the no-slot return.
		tabHandle.setModal(false);
		try {
			DesktopConfiguration dc = tabHandle.getDesktopConfiguration();
			Dimension tabSize = tabHandle.getComponent().getSize();
			// True only when the source desktop is detached and the tab's configuration is a
			// dialog; it picks the container-desktop slot pool and window type, otherwise the
			// ordinary desktop ones.
			boolean dialogFlag = tabHandle.getDesktop().isDetached();
			if (dialogFlag == true && dc.isDialog() == true)
				dialogFlag = true;
			else
				dialogFlag = false;
			SecondaryWindowSlot slot = dialogFlag == true ? //
					TabDragHandler.getContext().getDesktopManager().getContainerDesktops().getSlots().nextFree()
					: TabDragHandler.getContext().getDesktopManager().getDesktops().getSlots().nextFree(); 
			// The tab is removed only after a slot is found, so with no free slot it stays where
			// it was.
			if (slot == null) {
				ErrorLog.showError(AppContext.getMainFrame(), TimeTagLabels.NO_FREE_WINDOW.getText());
				return;
			}
			String title = tabPanel.getTabName(tabIndex);
			tabPanel.removeTab(tabHandle);
			tabPanel.repaintTabs();
			String wt = dialogFlag==true ? "Container Desktop" : DesktopController.WINDOW_TYPE;
			WindowConfiguration dlgWC = TabDragHandler.getContext().getSettings().getWindowConfigurations().create(wt, slot.getId());
			dlgWC.setProfileName(sourceDesktop.getOwnerConfiguration().getProfileName());
			dlgWC.setTitle(title);
			// The new window opens at the drop point with the tab component's current size, marked
			// floating, and keeps the old window's group id and colour.
			dlgWC.setX(dropPoint.x);
			dlgWC.setY(dropPoint.y);
			dc.setWidth(tabSize.width);
			dc.setHeight(tabSize.height);
			dc.setFloating(true);
			WindowConfiguration oldWC = tabHandle.getDesktop().getOwnerConfiguration();
			dlgWC.setGroupId(oldWC.getGroupId());
			dlgWC.setGroupColor(oldWC.getGroupColor());
			DesktopConfigUtil.attach(dlgWC, dc);
			tabHandle.setLayoutName((String)null);
			DesktopHost desktop;
			// The dialog case copies the source window's bounds and opens through the container
			// desktops; the other case builds a DetachedTabFrame, reassigns the handle and
			// registers the frame.
			if (dialogFlag == true) {
				feature.mainwin.WindowStates.applyBounds(dlgWC, feature.mainwin.WindowStates.of(tabHandle.getDesktop().getOwnerConfiguration()).getBounds());
				desktop = TabDragHandler.getContext().getDesktopManager().getContainerDesktops().open(dlgWC, slot, tabHandle);
			}
			else {
				desktop = new DetachedTabFrame(TabDragHandler.getContext(), sourceDesktop.getFrame().getWindow(), slot, DesktopController.WINDOW_TYPE, tabHandle,  false);
				tabHandle.setDesktop(desktop);
				DesktopController.register((DetachedTabFrame)desktop);
			}
			// 原窗口已无 tab 时关闭它
			if (tabBar.getCount() == 0) {
				sourceDesktop.setOpen(false);
			}
			else {
				tabPanel.setSelectedIndex(tabPanel.getSelectedIndex());
			}
			// Brings the new window in front once the source side is settled.
			desktop.getFrame().getWindow().toFront();
		}
		finally {
			tabHandle.setModal(true);
		}
	}
	
	private static void dropTabInPane(TabButton tabButton, TabbedPanel targetPane) {
		int tabIndex = tabButton.getIndex();
		TabBar tabBar = tabButton.getTabBar(); 
		TabbedPanel sourcePane = tabBar.getDesktop().getTabController().getTabPanel();
		OpenTabHandle tabHandle = sourcePane.getTabAt(tabIndex);
		if (tabHandle == null)
			return;
		// The source desktop comes from the pane's config here, whereas detachTab takes it from
		// the tab bar.
		DesktopHost sourceDesktop = sourcePane.getConfig();
		if (sourceDesktop.isTabDragEnabled() == false)
			return;
		tabHandle.setModal(false);
		try {
			// The selection set by updateDragLocation while hovering the target pane.
			int dropIndex = targetPane.getTabBar().getSelectedIndex();
			TabbedPanel tab2Panel = sourcePane;
			// Within one pane the tab is only moved and reselected; the return still runs the
			// finally block.
			if (tab2Panel == targetPane) {
				// 同一个panel中移动
				sourcePane.moveTab(tabHandle, dropIndex);
				sourcePane.repaintTabs();
				sourcePane.selectTab(tabHandle);
				return;
			}
			tab2Panel = targetPane;
			DesktopHost targetDesktop = tab2Panel.getConfig();
			// The unique title is built against the target's titles before the tab leaves the
			// source.
			String targetTitle = DesktopConfigUtil.makeUniqueTitle(sourcePane.getTabName(tabIndex), targetDesktop.getTabTitles());
			sourcePane.removeTab(tabHandle);
			sourcePane.repaintTabs();
			// A negative or past-the-end index appends: with three tabs, index 3 appends while
			// index 1 inserts at position 1.
			if (dropIndex < 0 || dropIndex >= targetPane.getTabCount()) {
				targetPane.addTab(targetTitle, tabHandle);
			}
			else {
				targetPane.insertTabAt(targetTitle, tabHandle, dropIndex);
			}
			// An emptied source desktop is closed.
			if (sourcePane.getTabCount() == 0) {
				sourceDesktop.setOpen(false);
			}
			else {
				sourcePane.setSelectedIndex(sourcePane.getSelectedIndex());
			}
			targetPane.repaintTabs();
			targetPane.selectTab(tabHandle);
			// The handle is pointed at its new desktop only after it sits in the target pane.
			tabHandle.setDesktop(targetDesktop);
		} finally {
			tabHandle.setModal(true);
		}
	}

	// 供拖放监听器调用
	static void dropAt(TabDragHandler handler, Point point) {
		handler.handleDrop(point);
	}

	static void exitDropTarget(TabDragHandler handler) {
		handler.clearDropTarget();
	}

	/**
	 * Returns the pane it was given, so a caller can assign and use it in one expression.
	 */
	static TabbedPanel setCurrentPane(TabDragHandler handler, TabbedPanel pane) {
		handler.currentPane = pane;
		return pane;
	}

	static TabbedPanel getCurrentPane(TabDragHandler handler) {
		return handler.currentPane;
	}

	static void moveDragTo(TabDragHandler handler, Point point) {
		handler.updateDragLocation(point);
	}

}
