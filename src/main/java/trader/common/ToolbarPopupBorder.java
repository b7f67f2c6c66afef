/*
 * A Swing Border that paints a wrapped border around a target component and floats a ToolbarPanel
 * of actions or components over that target. The toolbar sits in the root pane's layered pane, one
 * layer above the frame content. Static factories pick the wrapped border, fill the toolbar and
 * size it. Painting attaches the border to the component being painted and registers one listener
 * for hierarchy, bounds and component events. updatePosition then right-aligns the toolbar over
 * the target, collapses it outside a viewport, and takes it out of the layered pane when the
 * target stops showing, gets too short or moves to another root pane.
 */
package trader.common;

import feature.font.FontType;
import feature.roe.RoePanel;
import feature.ui.EmbeddedPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import ji18n.Language;

import veldaren.JtsTabbedPane;
import veldaren.plaf.ColorPalette;
import veldaren.plaf.TitleBorder;
import veldaren.plaf.UpdatableBorder;
import veldaren.plaf.BorderRootPaneUi;
import jtoolbar.TaggedButton;
import jtoolbar.ToolbarItem;
import jutils.ErrorLog;
import feature.selector.FeatureKey;
import trader.action.ActionHandler;
import trader.order.entry.OrderEntryPanel;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;
import obtator.trader.common.traverse.ComponentTraversal;

public class ToolbarPopupBorder implements Border, DerivativeManagerHolder, UpdatableBorder {
	/**
	 * Minimum height in pixels that the target, and the split-pane side holding it, must have for
	 * the toolbar to be placed.
	 */
	private static final int MIN_VISIBLE_HEIGHT = 15;
	/**
	 * One layer above FRAME_CONTENT_LAYER, so the toolbar floats over the frame content;
	 * refreshPopups finds popups by comparing layers against this same object.
	 */
	private static final Integer popupLayer = new Integer(JLayeredPane.FRAME_CONTENT_LAYER.intValue() + 1);
	/**
	 * Component this border is attached to through attachTo; null until the first paint and after
	 * updatePosition detaches it.
	 */
	private Component target;
	private final ToolbarPanel toolbar;
	private final Border wrappedBorder;
	/**
	 * Root pane whose layered pane holds the toolbar, or null while the toolbar is not added
	 * anywhere.
	 */
	private JRootPane rootPane;
	/**
	 * Set while updatePosition runs, so calls made during its own moves and resizes return at
	 * once.
	 */
	private boolean updating;
	private boolean visible;
	/**
	 * fixedHeight holds the autoSize argument; when it is set, updateSize pins the preferred
	 * height to 20.
	 */
	private final boolean compact, fixedHeight;
	/**
	 * When set, this point replaces the computed position relative to the target's top-left
	 * corner.
	 */
	private Point offset;
	/**
	 * Triggered by the constructor and whenever a new target is attached.
	 */
	private final Scheduler scheduler = Scheduler.create(100, new ScheduleTask(this));
	private final Runnable repaintTask = new PopupToolbarRepainter(this);
	private final ToolbarTargetFollower listener = new ToolbarTargetFollower(this, null);
	private final FontType fontType;

	public ToolbarPanel getToolbar() {
		return toolbar;
	}

	public Rectangle getBounds() {
		return toolbar.getBounds();
	}
	
	public Component getParent() {
		return toolbar.getParent();
	}

	/**
	 * Translates the title through Language first; createTitledAndSized uses the title exactly as
	 * given.
	 */
	public static ToolbarPopupBorder createTitled(String title, ActionHandler[] actions, boolean compact, boolean autoSize) {
		return createTitledAndSized(Language.translate(title), actions, compact, autoSize);
	}

	public static ToolbarPopupBorder createTitledAndSized(String title, ActionHandler[] actions, boolean compact, boolean autoSize) {
		ToolbarPopupBorder item = new ToolbarPopupBorder(titleBorder(title), actions, compact, autoSize);
		item.updateSize();
		return item;
	}

	public static ToolbarPopupBorder createWithBorder(Border border, ActionHandler[] actions, boolean compact, boolean autoSize) {
		ToolbarPopupBorder item = new ToolbarPopupBorder(border, actions, compact, autoSize);
		item.updateSize();
		return item;
	}
	
	public static ToolbarPopupBorder createWithBorderComponents(Border border, Component[] components, boolean compact, boolean autoSize) {
		ToolbarPopupBorder item = new ToolbarPopupBorder(border, components, compact, autoSize);
		item.updateSize();
		return item;
	}
	
	/**
	 * creates a titled border element with own custom buttons
	 */
	public static ToolbarPopupBorder createTitledWithComponents(String title, Component[] components, boolean compact, boolean autoSize) {
		ToolbarPopupBorder item = new ToolbarPopupBorder(titleBorder(title), components, compact, autoSize);
		item.updateSize();
		return item;
	}

	public static ToolbarPopupBorder createWithActions(ActionHandler[] actions, boolean compact, boolean autoSize) {
		ToolbarPopupBorder item = new ToolbarPopupBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), actions, compact, autoSize);
		item.updateSize();
		return item;
	}

	public static ToolbarPopupBorder createWithActionsFont(ActionHandler[] actions, boolean compact, boolean autoSize, FontType fontType) {
		ToolbarPopupBorder item = new ToolbarPopupBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), actions, compact, autoSize, fontType);
		item.updateSize();
		return item;
	}
	
	/** A border whose toolbar holds the header component. */
	public static ToolbarPopupBorder create(JComponent header, boolean compact, boolean autoSize) {
		return createWithComponents(new Component[] { header }, compact, autoSize);
	}

	public static ToolbarPopupBorder createWithComponents(Component[] components, boolean compact, boolean autoSize){
		ToolbarPopupBorder item = new ToolbarPopupBorder(BorderFactory.createEmptyBorder(), components, compact, autoSize);
		item.updateSize();
		return item;
	}
	
	/**
	 * Adds a 5-pixel right gap outside the title border; the group is never compact and not
	 * auto-sized.
	 */
	public static ToolbarPopupBorder createTitledGroup(String title, Component ... components){
		Border titleBorder=ComponentUtil.createTitleBorder(title);
		return createWithBorderComponents(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5), titleBorder), components, false, false);
	}

	/**
	 * Revalidates and repaints each JComponent on the popup layer of the root pane's layered pane;
	 * a null root pane does nothing.
	 */
	public static void refreshPopups(JRootPane rootPane) {
		if (rootPane == null){
			return;
		}
		JLayeredPane layeredPane = rootPane.getLayeredPane(); 
		for ( int i = 0; i < layeredPane.getComponentCount(); i++){
			Component component = layeredPane.getComponent( i );
			if ( layeredPane.getLayer( component ) == popupLayer ){
				if (component instanceof JComponent){
					((JComponent)component).revalidate();
					((JComponent)component).repaint();
				}
			}
		}
	}

	/**
	 * A non-empty title gets a TitleBorder with 5-pixel padding at left, bottom and right; an
	 * empty title gets 5 pixels of empty padding on every side.
	 */
	private static Border titleBorder(String title) {
		boolean emptyTitle=ErrorLog.isEmpty(title);
		if(!emptyTitle)
			return BorderFactory.createCompoundBorder(new TitleBorder(title), BorderFactory.createEmptyBorder(0, 5, 5, 5));
		return BorderFactory.createEmptyBorder(emptyTitle ? 5 : 5, 5, 5, 5);
	}

	private ToolbarPopupBorder(Border wrappedBorder, ActionHandler[] buttons,
			boolean compact, boolean autoSize) {
		this(wrappedBorder, Arrays.asList(buttons),compact, autoSize,null);
	}
	
	private ToolbarPopupBorder(Border wrappedBorder, ActionHandler[] buttons, boolean compact, boolean autoSize, FontType fontType){
		this(wrappedBorder, Arrays.asList(buttons),compact, autoSize,fontType);
	}
	
	private ToolbarPopupBorder(Border wrappedBorder, Component[] buttons,
			boolean compact, boolean autoSize) {
		this(wrappedBorder, Arrays.asList(buttons), compact, autoSize,null);
	}
	
	/**
	 * Only a real change shows or hides the toolbar and repositions it; returns this so calls can
	 * be chained.
	 */
	public ToolbarPopupBorder setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			toolbar.setVisible(visible);
			updatePosition();
		}
		return this;
	}

	public void setOffset(Point value) {
		// Copies the point, so a later change to the caller's Point does not move the toolbar.
		offset = new Point(value);
	}
	
	/**
	 * @param fontType can be null
	 */
	private ToolbarPopupBorder(Border wrappedBorder, List<?> itemList, boolean compact, boolean autoSize, FontType fontType) {
		this.wrappedBorder = wrappedBorder;
		visible = true;
		this.compact = compact;
		this.fixedHeight = autoSize;
		this.fontType=fontType;
		// The toolbar must exist before setItems fills it; it is opaque when auto-sized or
		// compact.
		toolbar = new ToolbarPanel(autoSize);
		toolbar.setCallback(new ToolbarRelayoutTask(this));
		toolbar.setOpaque(autoSize || compact);
		setItems(itemList);
		scheduler.trigger();
	}

	/**
	 * @param itemList either ActionHandlers or Components
	 */
	public void setItems(List<?> itemList) {
		// The rebuild sits between beginUpdate and endUpdate on the item registry, and existing
		// children are removed first, so this replaces the items rather than appending to them.
		toolbar.getItemRegistry().beginUpdate();
		toolbar.removeAll();
		toolbar.setFixedHeight(fixedHeight);
		for ( int i = 0; i < itemList.size(); i++) {
			addButton(itemList.get(i));
		}
		toolbar.getItemRegistry().endUpdate();
	}

	public void updateSize() {
		if (fixedHeight) {
			toolbar.setPreferredSize(null);
			// Clearing the preferred size first makes getPreferredSize compute the natural width
			// from the items; that width is kept while the height is pinned to 20.
			toolbar.setPreferredSize(new Dimension(toolbar.getPreferredSize().width, 20)); 
		}
		// The toolbar lives in a layered pane, which does not lay out its children, so its size is
		// set here to its preferred size.
		toolbar.setSize(toolbar.getPreferredSize());
	}

	/**
	 * @param item either an ActionHandler or a Component
	 */
	public void addButton(Object item){
		// TaggedButton is tested before the generic Component branch so that it goes through
		// addTaggedButton's registration; any other type is logged and skipped.
		if (item instanceof ActionHandler){
			addAction((ActionHandler) item);
		}else if(item instanceof TaggedButton){
			addTaggedButton((TaggedButton) item);			
		}else if(item instanceof Component){
			addComponent((Component) item);
		}else{
			ErrorLog.error("Wrong button type:" + item);
		}
	}

	public void addComponent(Component component){
		addComponentAt(component, -1);
	}

	/**
	 * @param componentIndex absolute component index, *including* separations and borders. Or -1 for adding to end
	 */
	public void addComponentAt(Component component, int componentIndex){
		// Combo boxes and buttons keep their own background; every other component gets the
		// toolbar background.
		if(!(component instanceof JComboBox) && !(component instanceof JButton)) {
			component.setBackground(ColorPalette.getInstance().getToolbarBackground());
		}
		/*
		 * wrap button into Border and  separators
		 */
		Component xborder=null;
		Component separator=null;
		// A ToolbarItem is made flat and transparent, and it may bring a leading border component
		// and a trailing separator that are inserted around it.
		if(component instanceof ToolbarItem) {
			ToolbarItem button = (ToolbarItem)component;
			button.getButton().setBackground(ColorPalette.getInstance().getToolbarBackground());
			button.setItemOpaque(false);
			button.getButton().setOpaque(false);
			// With a font type set, the item's text painter, when it has one, gets that type's
			// initial font.
			if(this.fontType!=null) {
				if(button.getTextPainter()!=null) {
					(button.getTextPainter()).applyFont(fontType.getInitialFontData().getFont());
				}
				button.setFlat(true);
				xborder=((ToolbarItem) component).getLeadingBorder();
			}else{
				button.setFlat(true);
				xborder=((ToolbarItem) component).getLeadingBorder();
			}
			separator=button.getSeparator();
		}
		if(xborder!=null){
			if (componentIndex < 0){
				toolbar.add(xborder);
			}else{
				// Inserting the leading border shifts the item one slot right, hence the
				// post-increment; e.g. index 3 puts the border at 3, the item at 4 and the
				// separator at 5.
				toolbar.add(xborder,componentIndex++);
			}
		}
		if (componentIndex < 0){
			toolbar.add(component);
		}else{
			toolbar.add(component,componentIndex);
		}
		if(separator!=null){
			if (componentIndex < 0){
				toolbar.add(separator);
			}else{
				toolbar.add(separator,componentIndex + 1);
			}
		}
		updateSize();
		if (toolbar.getParent() == null) {
			toolbar.invalidate();
		}
		toolbar.revalidate();
		// With no target yet, nothing has painted this border, so there is nothing to repaint.
		if (target == null) {
			return;
		}
		target.repaint();
	}
	
	/**
	 * Removes only the given child; a leading border or separator added along with it stays.
	 */
	public void removeComponent(Component component) {
		toolbar.remove(component);
	}
	
	public void removeAll() {
		toolbar.removeAll();
	}
	
	public Component getComponent(int componentIndex){
		return toolbar.getComponent(componentIndex);
	}
	
	/**
	 * Only ToolbarItem children change; leading borders, separators and plain components keep
	 * their opacity.
	 */
	public void setButtonsOpaque(boolean isOpaque){
		for(int i=0;i<toolbar.getComponentCount();i++){
	        Component c = toolbar.getComponent(i);
	        if (c instanceof ToolbarItem) {
	            ToolbarItem item = ((ToolbarItem) c);
	            item.setItemOpaque(isOpaque);
	            item.getButton().setOpaque(isOpaque);
	        }
		}
	}
	
	private void addTaggedButton(TaggedButton button) {
		// Buttons with a feature key other than NONE are also registered in the item registry,
		// wrapped in a ToolbarButtonProvider, before being added.
		if(button.getFeatureKey()!=FeatureKey.NONE){
			toolbar.getItemRegistry().register(button.getFeatureKey(),wrapComponent((JComponent)button));
		}
		addComponent((Component)button);
	}

	public ToolbarItem addAction(ActionHandler action) {
		ToolbarItem button = createButton(action, compact);
		addComponent(button);
		return button;
	}
	
	public static ToolbarItem createButton(ActionHandler action, boolean isOpaque) {
		// The item starts opaque only when isOpaque is set; addAction passes the compact flag
		// here.
		ToolbarItem button = action.createToolbarItem(true);
		button.setItemOpaque(isOpaque);
		button.getButton().setOpaque(isOpaque);
		button.getButton()
				.setBackground( ColorPalette.getInstance().getToolbarBackground());
		button.setLabelStyle(action.getLabelStyle());
		button.setIconStyle(action.getIconStyle());
		button.setFlat(true);
		// The item's text runs the action too, as an item without an icon shows only its text.
		button.getTextPainter().addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				button.getButton().doClick();
			}
		});
		return button;
	}

	public void setFont(Font font) {
		// Does nothing while toolbar is unassigned; otherwise it applies the font through the
		// toolbar and queues a relayout.
		if (toolbar == null) {
			return;
		}
		ComponentUtil.applyFont(font, toolbar);
		scheduleUpdate();
	}

	public void setTitle(String title) {
		// Only a compound border whose outer part is a TitleBorder, as titleBorder builds for
		// non-empty titles, can be retitled; otherwise the call does nothing.
		if (!(wrappedBorder instanceof CompoundBorder)) {
			return;
		}
		CompoundBorder compound = (CompoundBorder) wrappedBorder;
		if (!(compound.getOutsideBorder() instanceof TitleBorder)) {
			return;
		}
		((TitleBorder) compound.getOutsideBorder()).setTitle(title);
		if (target == null){
			return;
		}
		target.repaint();
	}

	public void refresh() {
		toolbar.revalidate();
		updateSize();
		if (target == null){
			return;
		}
		target.repaint();
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Painting is what binds the border to its component, so no toolbar is placed before the
		// target's first paint; the repaint task is posted to run after this paint.
		attachTo(c);
		wrappedBorder.paintBorder(c, g, x, y, width, height);
		SwingUtilities.invokeLater(repaintTask);
	}

	@Override
	public void updateUI() {
		toolbar.updateUI();
	}

	public void attachTo(Component newTarget){
		// Only the null-to-component and component-to-null changes do anything; attaching a
		// different component while one is set is ignored, so the first painted component stays
		// the target.
		if (target != null && newTarget == null) {
			target.removeHierarchyListener(listener);
			target.removeHierarchyBoundsListener(listener);
			target.removeComponentListener(listener);
			target = null;
		}
		else if (target == null && newTarget != null) {
			target = newTarget;
			target.addHierarchyListener(listener);
			target.addHierarchyBoundsListener(listener);
			target.addComponentListener(listener);
			scheduler.trigger();
		}
	}

	public void scheduleUpdate() {
		SwingUtilities.invokeLater(new PopupRelayoutTask(this));
	}

	private void updatePosition() {
		// Also returns early while a BorderRootPaneUi on the current root pane reports that it is
		// updating.
		if (updating)
			return;
		JRootPane eventRootPane = SwingUtilities.getRootPane(target);
		BorderRootPaneUi rootPaneUI = (rootPane==null?null:(rootPane.getUI() instanceof BorderRootPaneUi ? (BorderRootPaneUi) rootPane.getUI() : null));
		if (rootPaneUI != null && rootPaneUI.isUpdating()){
			return;
		}
		updateSize();
		updating = true;
		// Inside a split pane, the side that contains the target must also be tall enough, so the
		// toolbar is detached when that side is too short.
		JSplitPane splitParent = (JSplitPane) SwingUtilities.getAncestorOfClass( JSplitPane.class, target );
		Component targetPane = splitParent == null ? null : ( SwingUtilities.isDescendingFrom( target, splitParent.getLeftComponent() ) ? splitParent.getLeftComponent() : splitParent.getRightComponent() );
		// Detaches when the toolbar is in a root pane but the target has moved to another root
		// pane, stopped showing, or it or its split side fell below MIN_VISIBLE_HEIGHT;
		// attachTo(null) also clears target, so a later paint must re-attach.
		if (rootPane != null && (rootPane == eventRootPane && target.isShowing() && target.getHeight() >= MIN_VISIBLE_HEIGHT && (targetPane == null || targetPane.getHeight() >= MIN_VISIBLE_HEIGHT)) == false) {
			JLayeredPane layeredPane = rootPane.getLayeredPane();
			layeredPane.remove(toolbar);
			layeredPane.revalidate();
			layeredPane.repaint();
			attachTo(null);
			layeredPane.repaint();
			rootPane = null;
		}
		if (target != null && target.isShowing() && target.getHeight() >= MIN_VISIBLE_HEIGHT) {
			Point relative = null;
			// An explicit offset wins; embedded panels use the target's corner and order entry
			// panels a fixed (4, -8); every other case puts the toolbar's bottom on the border's
			// top inset, e.g. inset 25 with toolbar height 20 gives y 5.
			if (offset!=null){
				relative=offset;
			}else if (target instanceof JtsTabbedPane){
				relative = new Point(0, getBorderInsets(target).top-toolbar.getPreferredSize().height);
			}else if(target instanceof EmbeddedPanel){
				relative = new Point(0, 0);
			}else if (wrappedBorder instanceof TitledBorder && ErrorLog.isEmpty(((TitledBorder)wrappedBorder).getTitle())
					|| wrappedBorder instanceof EmptyBorder
					|| target instanceof RoePanel){
				relative = new Point(0, getBorderInsets(target).top-toolbar.getPreferredSize().height);
			}else if (target instanceof OrderEntryPanel){
				relative = new Point(4, -8);
			}else{
				relative = new Point(0, getBorderInsets(target).top-toolbar.getPreferredSize().height);
			}
			int suggestedHeight = relative.y;
			JLayeredPane layeredPane = eventRootPane.getLayeredPane();
			Point point = SwingUtilities.convertPoint(target, relative, layeredPane);
			// Right-aligns the toolbar: x moves to the target's right edge minus the toolbar
			// width.
			point.x = point.x+target.getWidth()-toolbar.getWidth();
			JViewport viewPort = (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, target);
			if (viewPort != null) {
				Point pointInViewport = SwingUtilities.convertPoint(layeredPane, point, viewPort);
				// The toolbar counts as out of view when the target's top (the point minus the
				// relative y) is above the viewport, or when the toolbar's bottom passes the
				// viewport's height.
				if ((pointInViewport.y-suggestedHeight) < 0 || pointInViewport.y+toolbar.getPreferredSize().height > viewPort.getHeight()) {
					// outside the visible viewport area: collapse the toolbar
					toolbar.setSize(toolbar.getPreferredSize().width, 0);
					layeredPane.doLayout();
					toolbar.repaint();
				} else {
					// A toolbar collapsed earlier gets its preferred size back once it is in view
					// again.
					if (toolbar.getSize().height == 0) {
						toolbar.setSize(toolbar.getPreferredSize());
						layeredPane.doLayout();
						toolbar.repaint();
					}
					// Shifts left by the overflow so the right edge stays inside the viewport;
					// e.g. x 180 and width 60 in a 200-wide viewport move it 40 to the left.
					if (pointInViewport.x + toolbar.getWidth() > viewPort.getWidth()) {
						point.x -= pointInViewport.x + toolbar.getWidth() - viewPort.getWidth();
					}
				}
			}
			else {
				if (toolbar.getSize().height == 0) {
					toolbar.setSize(toolbar.getPreferredSize());
					layeredPane.doLayout();
				}
			}
			toolbar.setLocation(point);
			// The toolbar is added to a layered pane only when the root pane changes, so repeated
			// updates only move it.
			if (rootPane != eventRootPane) {
				layeredPane.add(toolbar, popupLayer);
				rootPane = eventRootPane;
			}
		}
		updating = false;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		Insets insets = wrappedBorder.getBorderInsets(c);
		// Embedded panels get a top inset of -1 in place of the wrapped border's value.
		if (c instanceof EmbeddedPanel) {
			insets.top = -1;
		}
		return insets;
	}

	@Override
	public boolean isBorderOpaque() {
		return wrappedBorder.isBorderOpaque();
	}

	@Override
	public void destroy() {
		// Cleanup walks the toolbar's component tree before the toolbar is disposed and removed
		// from its layered pane; the target's three listener registrations are then removed.
		ComponentTraversal.create(new ToolbarCleanup(this), toolbar).run();
		toolbar.dispose();
		if (rootPane != null) {
			rootPane.getLayeredPane().remove(toolbar);
		}
		if (target != null) {
			target.removeHierarchyListener(listener);
			target.removeHierarchyBoundsListener(listener);
			target.removeComponentListener(listener);
		}
	}

	public void refreshItems() {
		toolbar.refreshItems();
	}

	private static final feature.ui.ComponentProvider wrapComponent(JComponent c) {
		return new ToolbarButtonProvider(c);
	}

	/**
	 * These static accessors let other code in this package read the target and toolbar and
	 * trigger repositioning.
	 */
	static Component getTarget(ToolbarPopupBorder bt) {
		return bt.target;
	}

	static ToolbarPanel getContainer(ToolbarPopupBorder bt) {
		return bt.toolbar;
	}

	static void relayout(ToolbarPopupBorder bt) {
		bt.updatePosition();
	}
}
