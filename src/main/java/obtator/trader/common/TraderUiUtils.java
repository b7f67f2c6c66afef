/*
 * Shared static Swing helpers for the trader UI: rigid-area spacers built from fixed gaps, size
 * pinning and height syncing, an Escape binding that can close a window, lookup of the window that
 * new dialogs should use as parent, colour resolution that walks up the component tree, image
 * scaling and recursive relayout. The public suppressed flag is read by many helpers here and in
 * TraderFormUtils, which extends this class, and the comments trace the path taken when it is
 * clear. bindEscapeClose joins bindEscapeKey with DisposeWindowAction, and both foreground helpers
 * build on getEffectiveBackground and isDefaultColor.
 */
package obtator.trader.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import obtator.jclient.BaseDialog;
import obtator.jclient.MainWindow;
import obtator.veldaren.plaf.ColorAwareComponent;
import obtator.jutils.ColorUtils;

public class TraderUiUtils {
    /**
     * Base unit for createDefaultSpacer and createScaledSpacer.
     */
    public static final Dimension smallGap = new Dimension(10, 5);
    public static final Dimension thinGap = new Dimension(0, 3);
    public static final Dimension mediumGap = new Dimension(5, 5);
    private static final Dimension wideGap = new Dimension(30, 15);
    public static final Insets zeroMargin = new Insets(-1, -1, -1, -1);
    /**
     * Equals the literal width cap that limitMaxWidth uses.
     */
    public static final int maxLength = 5000;
    /**
     * Equals the literal action key that bindEscapeKey registers.
     */
    public static final String cancelActionKey = "action:cancel";
    public static final Color errorColor = new Color(255, 210, 210);
    /**
     * Mutable global that is read at each call, so setting it changes the behaviour of later calls
     * in this class and in TraderFormUtils.
     */
    public static boolean suppressed;

    protected TraderUiUtils() {
    }

    public static Color getPanelBackground() {
        return UIManager.getColor("Panel.background");
    }

    public static Component createDefaultSpacer() {
        return Box.createRigidArea(smallGap);
    }

    /**
     * Multiplies the 10x5 small gap, so factors 2 and 3 give a 20x15 rigid area.
     */
    public static Component createScaledSpacer(int widthFactor, int heightFactor) {
        return Box.createRigidArea(new Dimension(smallGap.width * widthFactor, smallGap.height * heightFactor));
    }

    public static Component createVerticalGap() {
        return Box.createRigidArea(thinGap);
    }

    public static Component createWideSpacer() {
        return Box.createRigidArea(wideGap);
    }

    public static Component createMediumSpacer() {
        return Box.createRigidArea(mediumGap);
    }

    /**
     * Copies the heights once right away, then registers a HeightSyncListener holding both
     * components on the controller's component events.
     */
    public static void syncHeightWith(JComponent controller, JComponent subordinate) {
        syncHeights(controller, subordinate);
        controller.addComponentListener(new HeightSyncListener(controller, subordinate));
    }

    /**
     * Copies all four of the controller's heights (current, maximum, minimum, preferred) onto each
     * subordinate and keeps every subordinate width; an empty argument list changes nothing.
     */
    public static void syncHeights(JComponent controller, Component... subordinates) {
        for (Component subordinate : subordinates) {
            subordinate.setSize(new Dimension(subordinate.getSize().width, controller.getSize().height));
            subordinate.setMaximumSize(new Dimension(subordinate.getMaximumSize().width, controller.getMaximumSize().height));
            subordinate.setMinimumSize(new Dimension(subordinate.getMinimumSize().width, controller.getMinimumSize().height));
            subordinate.setPreferredSize(new Dimension(subordinate.getPreferredSize().width, controller.getPreferredSize().height));
        }

    }

    /**
     * Replaces whatever maximum width the component had with 5000, keeps its maximum height, and
     * returns the same component so the call can be chained.
     */
    public static <T extends JComponent> T limitMaxWidth(T target) {
        target.setMaximumSize(new Dimension(5000, target.getMaximumSize().height));
        return target;
    }

    public static void fixMaxHeight(JComponent target) {
        target.setMaximumSize(new Dimension(target.getMaximumSize().width, target.getPreferredSize().height));
    }

    public static void fixMaxWidth(JComponent target) {
        target.setMaximumSize(new Dimension(target.getPreferredSize().width, target.getMaximumSize().height));
    }

    public static void fixWidth(JComponent target) {
        target.setMinimumSize(new Dimension(target.getPreferredSize().width, target.getMinimumSize().height));
        target.setMaximumSize(new Dimension(target.getPreferredSize().width, target.getMaximumSize().height));
    }

    /**
     * Locks the height to the preferred height by setting the minimum here and the maximum in
     * fixMaxHeight; the width stays free.
     */
    public static void fixHeight(JComponent target) {
        target.setMinimumSize(new Dimension(target.getMinimumSize().width, target.getPreferredSize().height));
        fixMaxHeight(target);
    }

    public static void setPreferredWidth(JComponent target, int preferredWidth) {
        Dimension preferredSize = target.getPreferredSize();
        target.setPreferredSize(new Dimension(preferredWidth, preferredSize.height));
    }

    /**
     * The preferred size itself is left unchanged; only the minimum and maximum are pinned to it.
     */
    public static void fixSize(JComponent target) {
        target.setMinimumSize(target.getPreferredSize());
        target.setMaximumSize(target.getPreferredSize());
    }

    /**
     * WHEN_IN_FOCUSED_WINDOW makes Escape fire while any component in the window has focus.
     * Calling this again on the same root pane replaces the earlier action, because the key is the
     * same.
     */
    public static void bindEscapeKey(RootPaneContainer rootPaneContainer, ActionListener listener) {
        rootPaneContainer.getRootPane().getActionMap().put("action:cancel", new ListenerActionAdapter(listener));
        rootPaneContainer.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "action:cancel");
    }

    /**
     * DONT_CHANGE_PARENT skips the search for a modal dialog.
     */
    public static Window findWindow(Component component) {
        return findWindow(component, BaseUICommon.WindowType.DONT_CHANGE_PARENT);
    }

    /**
     * Starts from the component itself if it is a Window, otherwise from its nearest Window
     * ancestor, which is null for an unparented component. A MainWindow that has a desktop is
     * replaced by the window holding that desktop, and FIND_BETTER_PARENT then prefers a showing
     * modal dialog.
     */
    public static Window findWindow(Component component, BaseUICommon.WindowType windowType) {
        Window window = !(component instanceof Window) ? (Window)SwingUtilities.getAncestorOfClass(Window.class, component) : (Window)component;
        if (window instanceof MainWindow) {
            MainWindow mainWindow = (MainWindow)window;
            if (mainWindow.getDesktop() != null) {
                window = (Window)SwingUtilities.getAncestorOfClass(Window.class, (Component)mainWindow.getDesktop());
            }
        }

        if (windowType == BaseUICommon.WindowType.FIND_BETTER_PARENT) {
            window = findTopModalWindow(window);
        }

        return window;
    }

    // First showing modal or always-on-top dialog that has no showing owned windows, else the given window.
    public static Window findTopModalWindow(Window defaultWindow) {
        Window[] windows = Window.getWindows();

        for (Window candidate : windows) {
            // Only connected, showing BaseDialog instances that are modal or always on top
            // qualify; the first one in the order Window.getWindows returns wins.
            if (candidate instanceof BaseDialog && ((BaseDialog)candidate).isConnected() && candidate.isShowing() && (candidate.isAlwaysOnTop() || ((BaseDialog)candidate).isModal())) {
                Window[] ownedWindows = candidate.getOwnedWindows();
                boolean ownedWindowShowing = false;
                if (ownedWindows != null && ownedWindows.length > 0) {
                    for (Window ownedWindow : ownedWindows) {
                        if (ownedWindow.isShowing()) {
                            ownedWindowShowing = true;
                            break;
                        }
                    }
                }

                // A dialog that is showing an owned window is passed over, so the search can reach
                // that owned window if it also qualifies.
                if (!ownedWindowShowing) {
                    return candidate;
                }
            }
        }

        return defaultWindow;
    }

    public static JPanel wrapInPanel(Component component, String location) {
        return wrapInPanel(component, location, false);
    }

    /**
     * With opaqueOverride set, the panel is made non-opaque so its parent's background shows
     * around the component.
     */
    public static JPanel wrapInPanel(Component component, String location, boolean opaqueOverride) {
        JPanel panel = new JPanel(new BorderLayout());
        if (!suppressed) {
            panel.add(component, location);
            if (opaqueOverride) {
                panel.setOpaque(false);
            }
        }

        return panel;
    }

    /**
     * Sets the component's text in bold.
     */
    public static void emphasize(JComponent component) {
        Font font = component.getFont();
        if (font != null)
            component.setFont(font.deriveFont(font.getStyle() | Font.BOLD));
    }

    /**
     * Same four settings as TraderFormUtils.makeFlatButton.
     */
    public static void makeFlat(AbstractButton button) {
        button.setMargin(zeroMargin);
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setBorderPainted(false);
    }

    /**
     * Walks up the parent chain: an opaque component with a background gives that colour,
     * otherwise a ColorAwareComponent's custom background, otherwise the parent's result. Example:
     * a non-opaque label inside an opaque panel with a white background gives white. The result is
     * null when the top is reached without finding either.
     */
    public static Color getEffectiveBackground(Component component) {
        Component current = component;
        if (!suppressed) {
            if (component.isOpaque() && !suppressed && component.getBackground() != null) {
                return component.getBackground();
            }

            current = component;
            if (suppressed || current instanceof ColorAwareComponent && !suppressed && ((ColorAwareComponent)component).getCustomBackground() != null) {
                return ((ColorAwareComponent)component).getCustomBackground();
            }
        }

        Container parent = current.getParent();
        if (!suppressed) {
            if (parent == null) {
                return null;
            }

            parent = component.getParent();
        }

        return getEffectiveBackground(parent);
    }

    /**
     * When both colours are look-and-feel defaults the foreground is returned as is. Otherwise it
     * is inverted if ColorUtils.isWithinTolerance finds it too close to the effective background.
     */
    public static Color getEffectiveForeground(Component component) {
        boolean quietMode = suppressed;
        Color raw = component.getForeground();
        Color effectiveBg = getEffectiveBackground(component);
        Color result = effectiveBg;
        if (!quietMode) {
            if (!isDefaultColor(effectiveBg, raw)) {
                result = raw;
                if (quietMode) {
                    return result;
                }

                if (ColorUtils.isWithinTolerance(raw, effectiveBg)) {
                    raw = ColorUtils.invert(raw);
                }
            }

            result = raw;
        }

        return result;
    }

    /**
     * Like getEffectiveForeground, but the test is ColorUtils.isDistinct, and when either colour
     * is null the foreground is returned unchanged without any comparison.
     */
    public static Color getContrastForeground(Component component) {
        boolean quietMode = suppressed;
        Color raw = component.getForeground();
        Color effectiveBg = getEffectiveBackground(component);
        boolean hasBothColors = effectiveBg != null && raw != null;
        Color result = effectiveBg;
        if (!quietMode) {
            if (!isDefaultColor(effectiveBg, raw)) {
                boolean colorsDiffer = hasBothColors;
                if (!quietMode) {
                    if (!colorsDiffer) {
                        return raw;
                    }

                    result = effectiveBg;
                    if (quietMode) {
                        return result;
                    }

                    colorsDiffer = ColorUtils.isDistinct(result, raw);
                }

                if (!colorsDiffer) {
                    raw = ColorUtils.invert(raw);
                }
            }

            result = raw;
        }

        return result;
    }

    /**
     * With suppressed clear, returns true only when the foreground and the background are each a
     * ColorUIResource or a SystemColor; a null background, or a colour made with new Color, gives
     * false.
     */
    private static boolean isDefaultColor(Color background, Color foreground) {
        boolean quietMode = suppressed;
        boolean result = foreground instanceof ColorUIResource;
        if (!quietMode) {
            if (!result) {
                result = foreground instanceof SystemColor;
                if (!quietMode) {
                    if (!result) {
                        return false;
                    }

                    result = background instanceof ColorUIResource;
                    if (quietMode) {
                        return result;
                    }

                    if (result) {
                        return true;
                    }

                    result = background instanceof SystemColor;
                    if (quietMode) {
                        return result;
                    }

                    if (result) {
                        return true;
                    }

                    return false;
                }
            }

            result = background instanceof ColorUIResource;
        }

        if (quietMode) {
            return result;
        } else if (result) {
            return true;
        } else {
            result = background instanceof SystemColor;
            if (quietMode) {
                return result;
            } else if (result) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Escape then disposes the container's window through DisposeWindowAction.
     */
    public static void bindEscapeClose(RootPaneContainer rootPaneContainer) {
        bindEscapeKey(rootPaneContainer, new DisposeWindowAction(rootPaneContainer));
    }

    public static Color orWhite(Color color) {
        // Lets callers paint with a colour from getEffectiveBackground, which can be null, without
        // checking it.
        return color == null ? Color.WHITE : color;
    }

    /**
     * Width keeps the aspect ratio and is truncated. A 200x100 image scaled to height 50 gives
     * 100x50; a 1x100 image gives width 1, the least allowed. Type 6 is TYPE_4BYTE_ABGR.
     */
    public static BufferedImage scaleImage(Image input, int targetHeight) {
        RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        hints.put(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        hints.put(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        hints.put(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        hints.put(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        int targetWidth = Math.max(1, (int)((double)input.getWidth(null) / (double)input.getHeight(null) * (double)targetHeight));
        BufferedImage result = new BufferedImage(targetWidth, targetHeight, BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D g2d = result.createGraphics();
        // Every hint chooses quality over speed: bicubic interpolation, antialiasing and quality
        // colour and alpha handling.
        g2d.setRenderingHints(hints);
        g2d.drawImage(input, 0, 0, targetWidth, targetHeight, null);
        // Releases the graphics context only; the drawn pixels stay in the returned image.
        g2d.dispose();
        return result;
    }

    /**
     * Null is ignored. Otherwise the whole subtree is invalidated and then validated from this
     * component, the same sequence as TraderFormUtils.revalidateComponent.
     */
    public static void relayout(Component component) {
        if (component != null) {
            invalidateTree(component);
            component.validate();
        }
    }

    /**
     * Depth-first recursion, parent before children, with recursion depth equal to the depth of
     * the component tree.
     */
    protected static void invalidateTree(Component component) {
        component.invalidate();
        if (component instanceof Container) {
            Container container = (Container)component;

            for(int i = 0; i < container.getComponentCount(); ++i) {
                invalidateTree(container.getComponent(i));
            }
        }

    }
}
