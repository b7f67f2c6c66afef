/*
 * Extends the shared Swing helpers of TraderUiUtils with form-building aids: a lazily created
 * Delete button that serves as a size template, size pinning, flat buttons, hand painting of a
 * text field's text and caret, panel and label factories, recursive revalidation and hover
 * borders. Several helpers read the inherited suppressed flag, and the comments below trace the
 * path taken when it is clear. The static constants are set when the class loads, and calling
 * load() triggers that.
 */
package obtator.trader.common;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;

import obtator.veldaren.plaf.ComponentStyle;
import obtator.veldaren.plaf.StyledLabel;
import obtator.veldaren.plaf.TextPainter;
import obtator.veldaren.plaf.ThemeProvider;
import obtator.jutils.ExceptionCauses;

public class TraderFormUtils extends TraderUiUtils {
    // Empty; calling it only loads this class.
    public static void load() {
    }

    public static final Dimension padding;
    /**
     * Cached by getDeleteButton; in this class it is only measured, as the size reference for
     * sizeToMatchDelete.
     */
    private static JButton deleteButton;
    /**
     * Applied by sizeToMatchDelete before any measuring, so measured sizes include this margin.
     */
    public static final Insets buttonMargin;
    public static final Insets paddedMargin = new Insets(2, 5, 2, 5);
    public static final Color highlightColor;

    private TraderFormUtils() {
    }

    /**
     * Created on the first call while suppressed is clear, and later calls return the same
     * instance; if suppressed is set before any instance exists, the result is null.
     */
    public static JButton getDeleteButton() {
        return deleteButton == null && !suppressed ? (deleteButton = new JButton("Delete")) : deleteButton;
    }

    /**
     * Pins the preferred and maximum size to the current minimum, so only the minimum size still
     * decides how big the component asks to be.
     */
    public static void fixSizeToMinimum(JComponent component) {
        component.setPreferredSize(component.getMinimumSize());
        component.setMaximumSize(component.getMinimumSize());
    }

    /**
     * Grows the button, never shrinks it, so each dimension reaches the Delete button's. Example:
     * button minimum width 40, Delete preferred width 60 and minimum width 55 gives a minimum
     * width of 55; a preferred width of 45 then becomes 60. The two heights are handled the same
     * way in the later blocks.
     */
    public static void sizeToMatchDelete(JButton button) {
        boolean quietMode = suppressed;
        button.setMargin(buttonMargin);
        JButton deleteRef = getDeleteButton();
        int currentWidth = button.getMinimumSize().width;
        int deleteWidth = deleteRef.getPreferredSize().width;
        if (!quietMode) {
            if (currentWidth < deleteWidth) {
                button.setMinimumSize(new Dimension(deleteRef.getMinimumSize().width, button.getMinimumSize().height));
            }

            currentWidth = button.getPreferredSize().width;
            deleteWidth = deleteRef.getPreferredSize().width;
        }

        if (!quietMode) {
            if (currentWidth < deleteWidth) {
                button.setPreferredSize(new Dimension(deleteRef.getPreferredSize().width, button.getPreferredSize().height));
            }

            currentWidth = button.getMinimumSize().height;
            deleteWidth = deleteRef.getPreferredSize().height;
        }

        if (!quietMode) {
            if (currentWidth < deleteWidth) {
                button.setMinimumSize(new Dimension(button.getMinimumSize().width, deleteRef.getMinimumSize().height));
            }

            currentWidth = button.getPreferredSize().height;
            deleteWidth = deleteRef.getPreferredSize().height;
        }

        // A button already at least as tall as the Delete button keeps its preferred height.
        if (currentWidth >= deleteWidth) {
            return;
        }

        button.setPreferredSize(new Dimension(button.getPreferredSize().width, deleteRef.getPreferredSize().height));
    }

    /**
     * Applies the same four settings as TraderUiUtils.makeFlat, using the inherited zeroMargin.
     */
    public static void makeFlatButton(AbstractButton button) {
        button.setMargin(zeroMargin);
        button.setContentAreaFilled(false);
        button.setFocusPainted(false);
        button.setBorderPainted(false);
    }

    /**
     * Paints the whole field by hand: background fill, then the text in gray (enabled) or the
     * disabled-text colour, then the caret, then restores the caller's colour. Any alignment other
     * than 2 or 4 draws the text at x 0.
     */
    public static void paintTextField(Graphics2D g2, JTextComponent textField, String text, boolean drawCaret, int leftOffset, int alignment) {
        boolean suppressedMode = suppressed;
        Color savedColor = g2.getColor();
        Rectangle bounds = new Rectangle(textField.getSize());
        g2.setColor(textField.getBackground());
        if (!suppressedMode) {
            g2.fill(bounds);
            if (textField.isEnabled()) {
                g2.setColor(Color.GRAY);
                if (suppressedMode) {
                    ++ExceptionCauses.count;
                    g2.setColor(textField.getDisabledTextColor());
                }
            } else {
                g2.setColor(textField.getDisabledTextColor());
            }
        } else {
            g2.setColor(textField.getDisabledTextColor());
        }

        // alignment 2 (left) draws at leftOffset, 4 (right) puts the text against the right edge
        int drawX = 0;
        Rectangle2D textOutline = g2.getFont().getStringBounds(text, g2.getFontRenderContext());
        if (!suppressedMode) {
            if (alignment == 2) {
                drawX = leftOffset;
            } else if (alignment == 4) {
                int textWidth = (int)Math.floor(textOutline.getWidth());
                // Example: a field 100 wide with text measuring 37.6 gives width 37 and drawX 63.
                drawX = bounds.width - textWidth;
            }
        }

        // Vertical position: with bounds height 20 and string height 15, textHeight is 10, spare
        // is 10 and drawY is 15. When the text does not fit, for example at height 8, drawY falls
        // back to three quarters of the height, 6.
        double textHeight = textOutline.getHeight() - 5.0;
        double spareSpace = (double)bounds.height - textHeight;
        double drawY;
        if (!suppressedMode) {
            if (spareSpace > 0.0) {
                drawY = textHeight + spareSpace / 2.0;
            } else {
                drawY = (double)bounds.height * 0.75;
            }
        } else {
            drawY = (double)bounds.height * 0.75;
        }

        TextPainter.drawString(g2, text, drawX, (int) Math.round(drawY));
        if (!suppressedMode) {
            if (drawCaret) {
                // The caret is only painted when drawCaret is set and the field has a caret; a
                // null caret is skipped.
                Caret caret = textField.getCaret();
                if (!suppressedMode) {
                    if (caret != null) {
                        caret = textField.getCaret();
                        caret.paint(g2);
                    }
                } else {
                    caret.paint(g2);
                }
            }

            g2.setColor(savedColor);
        }
    }

    /**
     * Defaults: caret drawn, left offset 4 and alignment 2, meaning left-aligned.
     */
    public static void paintTextField(Graphics2D g2, JTextComponent textField, String text) {
        paintTextField(g2, textField, text, true, 4, 2);
    }

    /**
     * A BorderLayout panel holding the single component at the given region.
     */
    public static JPanel wrapInBorderPanel(Component component, String region) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(component, region);
        return panel;
    }

    public static JPanel createBoxPanel(int axis) {
        JPanel panel = new JPanel();
        // BoxLayout needs the panel it lays out, which is why the layout is set after the panel is
        // built.
        panel.setLayout(new BoxLayout(panel, axis));
        return panel;
    }

    public static StyledLabel createStyledComponent(String text) {
        return createStyledComponent(text, ComponentStyle.DEFAULT);
    }

    /**
     * Both other label factories end here; the single-argument forms use ComponentStyle.DEFAULT.
     */
    public static StyledLabel createStyledComponent(String text, ComponentStyle style) {
        return new StyledLabel(text, style);
    }

    public static StyledLabel createDefaultStyledComponent(String text) {
        return createStyledComponent(text);
    }

    /**
     * A one-pixel line on the bottom edge only, coloured from the theme that is current at call
     * time; a later theme change does not recolour an existing border.
     */
    public static Border createSeparatorBorder() {
        return BorderFactory.createMatteBorder(0, 0, 1, 0, ThemeProvider.current().getSeparatorColor());
    }

    public static JComponent createSpacerComponent() {
        return new SpacerComponent();
    }

    /**
     * Null is ignored. Otherwise the whole subtree is invalidated first and then validated from
     * this component, so every nested layout is recomputed and not only the top one.
     */
    public static void revalidateComponent(Component component) {
        Component target = component;
        if (!suppressed) {
            if (target == null) {
                return;
            }

            revalidateRecursively(component);
            target = component;
        }

        target.validate();
    }

    /**
     * Depth-first: each component is invalidated before its children, and non-containers end the
     * recursion.
     */
    private static void revalidateRecursively(Component component) {
        boolean quiet = suppressed;

        component.invalidate();
        if (quiet || component instanceof Container) {
            Container container = (Container)component;

            for(int i = 0; i < container.getComponentCount(); ++i) {
                revalidateRecursively(container.getComponent(i));
                if (quiet) {
                    break;
                }
            }

        }
    }

    /**
     * The empty border is one pixel on every side, the same thickness as the line border shown on
     * hover, so swapping between them does not shift the layout. The listener receives both
     * borders, the component and the caller's action listener.
     */
    public static void addHighlightOnHover(JComponent component, ActionListener listener) {
        Border defaultBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
        Border hoverBorder = BorderFactory.createLineBorder(ThemeProvider.current().getHoverBorderColor());
        component.setBorder(defaultBorder);
        component.addMouseListener(new HoverBorderListener(listener, hoverBorder, defaultBorder, component));
    }

    static {
        // Runs once, when the class is loaded.
        padding = new Dimension(5, 5);
        buttonMargin = new Insets(1, 2, 1, 2);
        highlightColor = new Color(253, 221, 221);
    }
}
