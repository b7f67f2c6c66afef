package trader.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.BoxLayout;
import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Helpers for laying out, styling and placing components and windows.
 */
public final class ComponentUtil {

	/** The background of a field whose value is not valid. */
	public static final Color INVALID_BACKGROUND = new Color(255, 204, 204);

	/** The background of a field whose value is valid. */
	public static final Color VALID_BACKGROUND = Color.WHITE;

	/** The room a vertical scroll bar takes. */
	public static final Dimension scrollBarSize = new Dimension(
			UIManager.get("ScrollBar.width") instanceof Integer ? (Integer) UIManager.get("ScrollBar.width") : 16, 0);

	/** The indent of a nested group, in pixels. */
	public static final int INDENT = 20;

	private ComponentUtil() {
	}

	// ---- building

	/** Gives the popup menu and each of its items the font. */
	public static void applyMenuStyle(Font font, JPopupMenu menu) {
		menu.setFont(font);
		for (Component item : menu.getComponents()) {
			item.setFont(font);
		}
	}

	public static JPanel wrap(Component component) {
		return FontUtil.wrap(component, BorderLayout.CENTER);
	}

	/** The container itself when it has the class, or else the first such component inside it. */
	public static Component findComponent(Container container, Class<? extends Component> type) {
		return FontUtil.findComponent(container, type);
	}

	/** The component alone in a panel, at the place of a border layout; see FontUtil.wrap. */
	public static JPanel wrap(Component component, String place, boolean opaque) {
		return FontUtil.wrap(component, place, opaque);
	}

	public static Component createGap() {
		return FontUtil.createGap();
	}

	public static Component spacer() {
		return FontUtil.createGap();
	}

	/** The Escape key runs the action anywhere in the window. */
	public static void registerEscapeAction(RootPaneContainer window, Action action) {
		window.getRootPane().registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
				JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/** The table in a scroll pane that takes the table's background and no border of its own. */
	public static JScrollPane createScrollPane(JTable table) {
		JScrollPane pane = new JScrollPane(table);
		pane.setBorder(BorderFactory.createEmptyBorder());
		pane.getViewport().setBackground(table.getBackground());
		return pane;
	}

	public static Component createGlue() {
		return Box.createHorizontalGlue();
	}

	public static Component createIndent() {
		return Box.createHorizontalStrut(INDENT);
	}

	public static JSeparator createSeparator() {
		return FontUtil.createSeparator();
	}

	public static Border createTitledBorder(String title) {
		return FontUtil.createTitledBorder(title);
	}

	/** The border under a title: a gap below it. */
	public static Border createTitleBorder() {
		return new EmptyBorder(0, 0, FontUtil.GAP, 0);
	}

	public static Border createTitleBorder(String title) {
		return FontUtil.createSectionBorder(title);
	}

	public static Box createVerticalBox(Component[] components) {
		return FontUtil.createBox(BoxLayout.Y_AXIS, components);
	}

	/** A transparent panel that lays the components out from top to bottom. */
	public static JPanel createVerticalPanel(Component... components) {
		JPanel panel = FontUtil.createBoxPanel(BoxLayout.Y_AXIS);
		for (Component component : components)
			panel.add(component);
		return panel;
	}

	/** A transparent panel that lays the components out along the given box axis. */
	public static JPanel stack(int axis, Component[] components) {
		JPanel panel = FontUtil.createBoxPanel(axis);
		for (Component component : components)
			panel.add(component);
		return panel;
	}

	/** The component, aligned to the left of a box layout. */
	public static Component leftAligned(Component component) {
		if (component instanceof JComponent)
			((JComponent) component).setAlignmentX(Component.LEFT_ALIGNMENT);
		return component;
	}

	// ---- styling

	public static Color getDefaultBackground() {
		Color color = UIManager.getColor("Panel.background");
		return color != null ? color : Color.WHITE;
	}

	/** A panel of the settings style: transparent, in the default font. */
	public static void applyStyle(JComponent panel) {
		panel.setOpaque(false);
		FontUtil.applyFont(panel);
	}

	/** An input field of the settings style: default font and the valid background. */
	public static void applyFieldStyle(JComponent field) {
		field.setFont(FontUtil.defaultFont());
		field.setBackground(VALID_BACKGROUND);
	}

	/** The font that a spec such as "Dialog-BOLD-12" names. */
	public static Font toFont(String fontSpec) {
		return Font.decode(fontSpec);
	}

	public static void applyFont(Font font, Component component) {
		FontUtil.setFontRecursively(font, component);
	}

	/** The font one point larger, as FontUtil.adjustFont gives it. */
	public static Font adjustFont(Font font) {
		return FontUtil.adjustFont(font);
	}

	/** Sets the tooltip of the button; null or empty text removes it. */
	public static void setTooltip(JButton button, String text) {
		button.setToolTipText(text == null || text.isEmpty() ? null : text);
	}

	/** Gives all the components the largest of their preferred sizes. */
	public static void alignSizes(Component[] components) {
		Dimension size = new Dimension();
		for (Component component : components) {
			Dimension preferred = component.getPreferredSize();
			size.width = Math.max(size.width, preferred.width);
			size.height = Math.max(size.height, preferred.height);
		}
		for (Component component : components)
			component.setPreferredSize(new Dimension(size));
	}

	public static void refresh(Component component) {
		component.invalidate();
		if (component.getParent() != null)
			component.getParent().validate();
		component.repaint();
	}

	/** Lays out the container and everything inside it at their present bounds. */
	public static void layoutTree(Container container) {
		container.doLayout();
		for (Component child : container.getComponents()) {
			if (child instanceof Container)
				layoutTree((Container) child);
		}
	}

	/** Installs the current look and feel on the window and everything in it. */
	public static void update(Window window) {
		SwingUtilities.updateComponentTreeUI(window);
	}

	/** The Escape key runs the listener. */
	public static void registerCancelAction(RootPaneContainer window, ActionListener listener) {
		FontUtil.bindEscape(window, listener);
	}

	// ---- placing

	/** Places the components just below the anchor, at its left edge. */
	public static void alignBelow(JComponent anchor, Component[] components) {
		for (Component component : components)
			component.setLocation(anchor.getX(), anchor.getY() + anchor.getHeight());
	}

	/** Places the components just right of the anchor, at its top edge. */
	public static void alignAfter(JComponent anchor, Component[] components) {
		for (Component component : components)
			component.setLocation(anchor.getX() + anchor.getWidth(), anchor.getY());
	}

	/**
	 * True when the component is painted by a host, as a renderer is by a table: it is not
	 * showing itself, but the component that paints it is.
	 */
	public static boolean hasHostLocation(Component component) {
		return !component.isShowing() && getHost(component) != null;
	}

	/** Where the component lies on screen inside its host. */
	public static Point getHostLocationOnScreen(Component component) {
		Component host = getHost(component);
		Point point = host.getLocationOnScreen();
		point.translate(component.getX(), component.getY());
		return point;
	}

	private static Component getHost(Component component) {
		for (Container parent = component.getParent(); parent != null; parent = parent.getParent()) {
			if (parent instanceof CellRendererPane) {
				Container host = parent.getParent();
				return host != null && host.isShowing() ? host : null;
			}
		}
		return null;
	}

	/** Gives the window the shape where the system supports shaped windows. */
	public static void setWindowShape(Window window, Shape shape) {
		if (device(window).isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSPARENT))
			window.setShape(shape);
	}

	/** Sets the window's opacity where the system supports translucent windows. */
	public static void setWindowOpacity(Window window, float opacity) {
		if (device(window).isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT))
			window.setOpacity(opacity);
	}

	private static GraphicsDevice device(Window window) {
		return window.getGraphicsConfiguration() != null ? window.getGraphicsConfiguration().getDevice()
				: GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
	}

	/** The bounds cascaded from the first one, each offset by the given step down and right. */
	public static Rectangle[] arrange(Rectangle[] bounds, int step) {
		Rectangle[] result = new Rectangle[bounds.length];
		for (int i = 0; i < bounds.length; i++) {
			result[i] = new Rectangle(bounds[0].x + i * step, bounds[0].y + i * step, bounds[i].width, bounds[i].height);
		}
		return result;
	}

	/** The bounds placed side by side from the first one, all with its top edge. */
	public static Rectangle[] align(Rectangle[] bounds) {
		Rectangle[] result = new Rectangle[bounds.length];
		int x = bounds[0].x;
		for (int i = 0; i < bounds.length; i++) {
			result[i] = new Rectangle(x, bounds[0].y, bounds[i].width, bounds[i].height);
			x += bounds[i].width;
		}
		return result;
	}

	/** The bounds tiled in a grid that fills the area. */
	public static Rectangle[] fitInto(Rectangle[] bounds, Rectangle area) {
		int columns = (int) Math.ceil(Math.sqrt(bounds.length));
		int rows = (bounds.length + columns - 1) / columns;
		int width = area.width / columns;
		int height = area.height / rows;
		Rectangle[] result = new Rectangle[bounds.length];
		for (int i = 0; i < bounds.length; i++) {
			result[i] = new Rectangle(area.x + (i % columns) * width, area.y + (i / columns) * height, width, height);
		}
		return result;
	}

	/** The font enlarged by the number of points. */
	public static Font scaledFont(Font font, int points) {
		return font.deriveFont(font.getSize2D() + points);
	}
}
