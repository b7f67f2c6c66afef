package trader.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.util.Collections;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;
import javax.swing.border.TitledBorder;

/**
 * Helpers for fonts, gaps, borders and small panels, so that windows share one spacing and one
 * default font.
 */
public final class FontUtil {

	/** The standard gap between neighbouring components, in pixels. */
	public static final int GAP = 5;

	/** The gap between closely related components, in pixels. */
	public static final int SMALL_GAP = 2;

	public static final Insets INSETS = new Insets(SMALL_GAP, SMALL_GAP, SMALL_GAP, SMALL_GAP);

	public static final Dimension SPACING = new Dimension(GAP, GAP);

	public static final Dimension spacing = SPACING;

	/** The size of one em of the default font. */
	public static final Dimension EM_SIZE = new Dimension(defaultFont().getSize(), defaultFont().getSize());

	private FontUtil() {
	}

	/** The default font of labels, or a plain 12 point dialog font without a look and feel. */
	public static Font defaultFont() {
		Font font = UIManager.getFont("Label.font");
		return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
	}

	// ---- fonts

	/** The font made larger (or smaller, for a negative delta) by delta points. */
	public static Font adjustSize(Font font, int delta) {
		return font.deriveFont((float) (font.getSize() + delta));
	}

	public static Font adjustFont(Font font, int delta) {
		return adjustSize(font, delta);
	}

	/** The font one point larger. */
	public static Font adjustFont(Font font) {
		return adjustSize(font, 1);
	}

	public static Font resize(Font font, int delta) {
		return adjustSize(font, delta);
	}

	public static Font deriveFont(Font font, int delta) {
		return adjustSize(font, delta);
	}

	public static Font deriveSize(Font font, int delta) {
		return adjustSize(font, delta);
	}

	public static Font derive(Font font, int delta) {
		return adjustSize(font, delta);
	}

	public static Font sizedFont(Font font, int delta) {
		return adjustSize(font, delta);
	}

	/** A copy of the font, which callers may change without touching the original. */
	public static Font derive(Font font) {
		return font.deriveFont(font.getStyle());
	}

	/** The font with the given point size. */
	public static Font withSize(Font font, int size) {
		return font.deriveFont((float) size);
	}

	public static Font deriveStyle(Font font, int style) {
		return font.deriveFont(style);
	}

	public static Font bold(Font font) {
		return font.deriveFont(Font.BOLD);
	}

	public static Font boldFont(Font font) {
		return bold(font);
	}

	public static Font deriveBold(Font font) {
		return bold(font);
	}

	public static Font plain(Font font) {
		return font.deriveFont(Font.PLAIN);
	}

	public static Font derivePlain(Font font) {
		return plain(font);
	}

	public static Font italic(Font font) {
		return font.deriveFont(Font.ITALIC);
	}

	/** The font two points larger. */
	public static Font deriveLarger(Font font) {
		return adjustSize(font, 2);
	}

	/** A title font: bold and two points larger. */
	public static Font deriveTitleFont(Font font) {
		return bold(deriveLarger(font));
	}

	/** The font underlined, as links show. */
	public static Font toLinkFont(Font font) {
		Map<TextAttribute, Integer> underline = Collections.singletonMap(TextAttribute.UNDERLINE, TextAttribute.UNDERLINE_ON);
		return font.deriveFont(underline);
	}

	// ---- applying fonts

	/** Sets the font on the component and on everything it contains. */
	public static void setFontRecursively(Font font, Component component) {
		if (component == null || font == null)
			return;
		component.setFont(font);
		if (component instanceof Container) {
			for (Component child : ((Container) component).getComponents())
				setFontRecursively(font, child);
		}
	}

	public static void applyFont(Font font, Component component) {
		setFontRecursively(font, component);
	}

	public static void applyFontTo(Font font, Component component) {
		setFontRecursively(font, component);
	}

	public static void applyTo(Font font, Component component) {
		setFontRecursively(font, component);
	}

	public static void applyRecursively(Font font, Component component) {
		setFontRecursively(font, component);
	}

	/** Sets the default font on the component and on everything it contains. */
	public static void applyFont(Component component) {
		setFontRecursively(defaultFont(), component);
	}

	public static void applyFont(Component[] components) {
		for (Component component : components)
			applyFont(component);
	}

	public static void apply(Component component) {
		applyFont(component);
	}

	public static void applyFonts(Component component) {
		applyFont(component);
	}

	public static void applyDefaultFont(Component component) {
		applyFont(component);
	}

	public static void applyDefaults(Component component) {
		applyFont(component);
	}

	/** Sets the default font on everything in the window's content pane. */
	public static void applyFont(RootPaneContainer window) {
		applyFont(window.getContentPane());
	}

	public static void applyFonts(RootPaneContainer window) {
		applyFont(window);
	}

	public static void applyDefaults(RootPaneContainer window) {
		applyFont(window);
	}

	public static void install(RootPaneContainer window) {
		applyFont(window);
	}

	/** Gives the second component the font of the first. */
	public static void syncFonts(Component source, Component target) {
		target.setFont(source.getFont());
	}

	/** Lays the component out again with the fonts it now has, and repaints it. */
	public static void updateFonts(Component component) {
		if (component == null)
			return;
		SwingUtilities.updateComponentTreeUI(component);
		relayout(component);
	}

	public static void refresh(Component component) {
		relayout(component);
	}

	public static void relayout(Component component) {
		if (component == null)
			return;
		component.invalidate();
		component.validate();
		component.repaint();
	}

	/** Packs the window that holds the component, so that it fits the new layout. */
	public static void revalidateWindow(Component component) {
		Window window = component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
		if (window != null) {
			window.pack();
			window.repaint();
		}
	}

	/** Makes the whole component visible in the scroll pane that holds it. */
	public static void ensureVisible(Component component) {
		if (component instanceof JComponent)
			((JComponent) component).scrollRectToVisible(((JComponent) component).getVisibleRect().union(
					new java.awt.Rectangle(0, 0, component.getWidth(), component.getHeight())));
	}

	// ---- spacing

	public static int getGap() {
		return GAP;
	}

	public static Component createGap() {
		return createGap(GAP);
	}

	public static Component createGap(int size) {
		return Box.createRigidArea(new Dimension(size, size));
	}

	public static Component gap() {
		return createGap();
	}

	public static Component smallGap() {
		return createGap(SMALL_GAP);
	}

	public static Component createSpacer() {
		return createGap();
	}

	public static Component spacer() {
		return createGap();
	}

	public static JComponent createSpacer(int width) {
		return (JComponent) Box.createRigidArea(new Dimension(width, 0));
	}

	/** A spacer of the given number of gaps across and down. */
	public static Component createSpacer(int columns, int rows) {
		return Box.createRigidArea(new Dimension(columns * GAP, rows * GAP));
	}

	/** Room for the small help icon that other rows show at their end. */
	public static Component createHelpSpacer() {
		return Box.createRigidArea(new Dimension(EM_SIZE.width + GAP, 0));
	}

	public static Component createHorizontalStrut(int width) {
		return Box.createHorizontalStrut(width);
	}

	public static Component createVerticalStrut(int height) {
		return Box.createVerticalStrut(height);
	}

	public static Component createLeadingComponent() {
		return Box.createHorizontalStrut(GAP);
	}

	public static Component createTrailingComponent() {
		return Box.createHorizontalStrut(GAP);
	}

	/** A vertical filler that keeps a gap and may grow. */
	public static Component createFiller() {
		return new Box.Filler(new Dimension(0, GAP), new Dimension(0, GAP), new Dimension(0, Short.MAX_VALUE));
	}

	public static JSeparator createSeparator() {
		return new JSeparator(SwingConstants.HORIZONTAL);
	}

	public static JSeparator separator() {
		return createSeparator();
	}

	public static JSeparator createDivider() {
		return createSeparator();
	}

	// ---- panels

	/** A transparent panel with a box layout along the given axis (a BoxLayout constant). */
	public static JPanel createBoxPanel(int axis) {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, axis));
		panel.setOpaque(false);
		return panel;
	}

	public static Box createBox(int axis, Component[] components) {
		Box box = new Box(axis);
		for (Component component : components)
			box.add(component);
		return box;
	}

	public static JPanel createPanel(LayoutManager layout, Component[] components) {
		JPanel panel = new JPanel(layout);
		panel.setOpaque(false);
		for (Component component : components)
			panel.add(component);
		return panel;
	}

	/** A panel that lays the components out in a row with the given gap between them. */
	public static JPanel createRowPanel(int gap, int align, int vgap, Component[] components) {
		return createPanel(new FlowLayout(align, gap, vgap), components);
	}

	public static JPanel createRowPanel(int gap, Component[] components) {
		return createRowPanel(gap, FlowLayout.LEFT, 0, components);
	}

	public static JPanel createRowPanel(int gap) {
		return createRowPanel(gap, new Component[0]);
	}

	/** A panel that lays the components out along the line, with the given gap around each. */
	public static JPanel createRow(int gap, Component[] components) {
		JPanel panel = createBoxPanel(BoxLayout.LINE_AXIS);
		panel.setBorder(new EmptyBorder(gap, gap, gap, gap));
		for (Component component : components)
			panel.add(component);
		return panel;
	}

	public static JPanel createRow(Component... components) {
		return createRow(0, components);
	}

	/** A row of two components with the given gap between them. */
	public static JPanel createRow(Component first, int gap, Component second) {
		return createRow(first, Box.createHorizontalStrut(gap), second);
	}

	public static JPanel createHorizontalPanel(int gap, Component[] components) {
		return createRow(gap, components);
	}

	public static JPanel createPanel(int gap, Component[] components) {
		return createRow(gap, components);
	}

	/** A row of buttons, centred, with the given gap between them and the given margins. */
	public static JPanel buttonRow(int gap, int top, int bottom, Component[] buttons) {
		JPanel panel = createRowPanel(gap, FlowLayout.CENTER, 0, buttons);
		panel.setBorder(new EmptyBorder(top, 0, bottom, 0));
		return panel;
	}

	public static JPanel wrapCentered(Component[] components) {
		return createRowPanel(GAP, FlowLayout.CENTER, 0, components);
	}

	/** A transparent panel holding the component alone, at the given place of a border layout. */
	public static JPanel wrap(Component component, String place) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setOpaque(false);
		panel.add(component, place);
		return panel;
	}

	/** As wrap(component, place); an opaque panel takes the component's background. */
	public static JPanel wrap(Component component, String place, boolean opaque) {
		JPanel panel = wrap(component, place);
		panel.setOpaque(opaque);
		if (opaque)
			panel.setBackground(component.getBackground());
		return panel;
	}

	public static JPanel wrapInPanel(Component component, String place) {
		return wrap(component, place);
	}

	public static JPanel wrapInPanel(Component component) {
		return wrap(component, BorderLayout.CENTER);
	}

	/** A panel holding the component with the given empty margins above, to the left and below. */
	public static JPanel wrap(Component component, int top, int left, int bottom) {
		JPanel panel = wrap(component, BorderLayout.CENTER);
		panel.setBorder(new EmptyBorder(top, left, bottom, 0));
		return panel;
	}

	/** A panel holding the component at the left of a flow. */
	public static JPanel wrapLeft(Component component) {
		return wrapAligned(component, FlowLayout.LEFT);
	}

	public static JPanel wrapAligned(Component component, int align) {
		return createRowPanel(0, align, 0, new Component[] { component });
	}

	/** A panel holding the component with the given horizontal and vertical gaps around it. */
	public static JPanel wrapPanel(Component component, int hgap, int vgap) {
		return createRowPanel(hgap, FlowLayout.LEFT, vgap, new Component[] { component });
	}

	/** A transparent panel that lays the components added to it in a row, from the left. */
	public static JPanel createHeaderPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, GAP, 0));
		panel.setOpaque(false);
		panel.setBorder(new EmptyBorder(SMALL_GAP, GAP, SMALL_GAP, GAP));
		return panel;
	}

	/** A label for a short message, centred and in the default font. */
	public static JLabel createMessageLabel(String text) {
		JLabel label = new JLabel(text, SwingConstants.CENTER);
		label.setFont(defaultFont());
		label.setAlignmentX(Component.CENTER_ALIGNMENT);
		return label;
	}

	// ---- borders

	public static Border createTitledBorder(String title) {
		return new CompoundBorder(new TitledBorder(title), new EmptyBorder(INSETS));
	}

	public static Border titledBorder(String title) {
		return createTitledBorder(title);
	}

	public static Border createBorder(String title) {
		return createTitledBorder(title);
	}

	/** A section border: a line above with the title, and a gap below it. */
	public static Border createSectionBorder(String title) {
		return new CompoundBorder(new TitledBorder(new MatteBorder(1, 0, 0, 0, separatorColor()), title),
				new EmptyBorder(SMALL_GAP, GAP, SMALL_GAP, 0));
	}

	/** An empty border of the given number of gaps on each side. */
	public static Border createBorder(int top, int left, int bottom, int right) {
		return new EmptyBorder(top * GAP, left * GAP, bottom * GAP, right * GAP);
	}

	public static Border createLabelBorder() {
		return new EmptyBorder(0, SMALL_GAP, 0, SMALL_GAP);
	}

	public static Border toolbarBorder() {
		return new EmptyBorder(SMALL_GAP, 0, SMALL_GAP, 0);
	}

	public static Border createButtonPanelBorder() {
		return new CompoundBorder(new MatteBorder(1, 0, 0, 0, separatorColor()), new EmptyBorder(GAP, GAP, GAP, GAP));
	}

	public static Border createLinksBorder() {
		return new EmptyBorder(GAP, GAP, GAP, GAP);
	}

	public static Border createScrollPaneBorder() {
		return new MatteBorder(1, 0, 1, 0, separatorColor());
	}

	private static Color separatorColor() {
		Color color = UIManager.getColor("Separator.foreground");
		return color != null ? color : Color.GRAY;
	}

	// ---- components and windows

	/** Gives each following component the preferred size of the first. */
	public static void copyPreferredSize(JComponent source, JComponent target) {
		target.setPreferredSize(source.getPreferredSize());
	}

	/** Gives the other components the current size of the first as their preferred size. */
	public static void syncSizes(JComponent source, Component[] others) {
		for (Component other : others) {
			other.setPreferredSize(source.getSize());
			other.invalidate();
		}
		if (source.getParent() != null)
			source.getParent().validate();
	}

	/** The preferred size scaled to the given percent. */
	public static Dimension scale(Dimension size, int percent) {
		return new Dimension(size.width * percent / 100, size.height * percent / 100);
	}

	/** Widens (or narrows) the button's left and right margins and its top and bottom ones. */
	public static void adjustMargin(AbstractButton button, int horizontal, int vertical) {
		Insets m = button.getMargin();
		button.setMargin(new Insets(m.top + vertical, m.left + horizontal, m.bottom + vertical, m.right + horizontal));
	}

	/** A flat button: no border painted, no focus outline, no filled area. */
	public static void styleButton(AbstractButton button) {
		button.setBorderPainted(false);
		button.setFocusPainted(false);
		button.setContentAreaFilled(false);
		button.setOpaque(false);
	}

	/** The labels follow the enabled state of the component they describe. */
	public static void linkLabels(JComponent component, Component[] labels) {
		for (Component label : labels)
			label.setEnabled(component.isEnabled());
		component.addPropertyChangeListener("enabled", e -> {
			for (Component label : labels)
				label.setEnabled(component.isEnabled());
		});
	}

	/** The target is shown and hidden with the source. */
	public static void linkVisibility(JComponent source, JComponent target) {
		target.setVisible(source.isVisible());
		source.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				target.setVisible(true);
			}

			@Override
			public void componentHidden(ComponentEvent e) {
				target.setVisible(false);
			}
		});
	}

	/** The component as a JComponent; a plain component is wrapped in a panel. */
	public static JComponent toJComponent(Component component) {
		return component instanceof JComponent ? (JComponent) component : wrapInPanel(component);
	}

	/** The first component of the given class inside the container, searched depth first. */
	public static <T extends Component> T findChild(Container container, Class<T> type) {
		if (container == null)
			return null;
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = findChild((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The component itself when it has the class, or else the first such component inside it. */
	public static Component findComponent(Component component, Class<? extends Component> type) {
		if (component == null || type.isInstance(component))
			return component;
		return component instanceof Container ? findChild((Container) component, type) : null;
	}

	public static Window getOwnerWindow(Component component) {
		return component instanceof Window ? (Window) component : SwingUtilities.getWindowAncestor(component);
	}

	public static Frame frameOf(Component component) {
		return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, component);
	}

	public static boolean isWindowActive(Window window) {
		return window != null && window.isActive();
	}

	/** Animations run only in a window that is on screen. */
	public static boolean isAnimationEnabled(Window window) {
		return window != null && window.isShowing();
	}

	public static Color getDefaultForeground(Component component) {
		Color color = UIManager.getColor("Label.foreground");
		return color != null ? color : component.getForeground();
	}

	public static Color getTooltipBackground() {
		Color color = UIManager.getColor("ToolTip.background");
		return color != null ? color : new Color(255, 255, 225);
	}

	/** Passes the mouse event on to the parent of the component that received it. */
	public static void redispatch(MouseEvent e) {
		Component source = e.getComponent();
		Container parent = source == null ? null : source.getParent();
		if (parent != null)
			parent.dispatchEvent(SwingUtilities.convertMouseEvent(source, e, parent));
	}

	/** The Escape key runs the listener. */
	public static void bindEscape(RootPaneContainer window, ActionListener listener) {
		JRootPane root = window.getRootPane();
		root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cancel");
		root.getActionMap().put("cancel", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				listener.actionPerformed(e);
			}
		});
	}

	public static void bindCancel(RootPaneContainer window, ActionListener listener) {
		bindEscape(window, listener);
	}
}
