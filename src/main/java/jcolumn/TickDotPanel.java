/*
 * Cell view that lays out added labels in a left-hand row and a right-aligned row inside one
 * container. It can also place a small tick-dot label at the front of the left row. Callers add
 * labels through addText or addLabel, and colours and fonts are copied from the owner component.
 * setTickDotState only records the dot's colour, location and counter. renderTickDot must then be
 * called to insert or remove the dot, and clearing the panels also removes it until the next
 * render.
 */
package jcolumn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseListener;

import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import feature.search.recorder.RecordableView;

import veldaren.layout.LineScaleAwareLayout;
import veldaren.layout.ScaleAwareLineLayout;

import jutils.ErrorLog;

import qmor.tickdot.TickDotCounter;
import qmor.tickdot.TickDotLocation;

import trader.common.ComponentUtil;

public class TickDotPanel implements CellView, RecordableView {

    /**
     * Component whose font, foreground and background seed every label and panel added here;
     * hasDuplicateLabel compares its text.
     */
    private final JComponent owner;
    private final JPanel container;
    private final JPanel westPanel;
    private final JPanel eastPanel;
    private final JLabel tickDot;
    /**
     * Starts at NONE, so a new panel shows no dot until a state with a location or a dirty counter
     * is set and rendered.
     */
    private TickDotLocation tickDotLocation = TickDotLocation.NONE;
    private TickDotCounter tickDotStyle;
    private Color tickDotColor;

    public static final int TICK_SIZE = 10;
    public static final int PAD_X = 5;
    public static final int PAD_Y = 5;

    public TickDotPanel(JComponent owner) {
        this.owner = owner;
        // Panel returned by panel() and sized by setBounds; the left row sits in its west slot and
        // the right row in its east slot.
        this.container = new CellPanel(this);

        container.setLayout(new BorderLayout(0, 0));

        westPanel = createWestPanel();

        // A horizontal box layout keeps left-side labels in one row in insertion order, which puts
        // a dot inserted at index 0 first.
        westPanel.setLayout(new BoxLayout(westPanel, BoxLayout.X_AXIS));

        eastPanel = new JPanel();
        ScaleAwareLineLayout eastLayout =
                new ScaleAwareLineLayout(1, LineScaleAwareLayout.Type.REGULAR, LineScaleAwareLayout.Alignment.RIGHT);
        eastPanel.setLayout(eastLayout);

        container.add(westPanel, BorderLayout.WEST);
        container.add(eastPanel, BorderLayout.EAST);

        tickDot = new JLabel();

        // The dot is painted by its own label UI, which is constructed with this panel.
        tickDot.setUI(new TickDotLabelUI(this));

        // A fixed 10 by 10 minimum, preferred and current size keeps the box layout from
        // stretching or shrinking the dot.
        Dimension size = new Dimension(TICK_SIZE, TICK_SIZE);
        tickDot.setMinimumSize(size);
        tickDot.setPreferredSize(size);
        tickDot.setSize(size);
        tickDot.setText(".");
    }

    /**
     * Subclasses can override this to supply a different left-side panel; the constructor then
     * replaces its layout with a horizontal box layout.
     */
    protected CellPanel createWestPanel() {
        return new CellPanel(this);
    }

    @Override
    public boolean hasCustomFields() {
        return westPanel.getComponentCount() > 0
                || eastPanel.getComponentCount() > 0;
    }

    @Override
    public boolean hasTickDotState() {
        // True when a location other than NONE is set, or when no location is set but the counter
        // reports it is dirty.
        return tickDotLocation != TickDotLocation.NONE ||
                tickDotStyle != null && tickDotStyle.getDirty();
    }

    /**
     * True only when the owner is a JLabel with non-empty text and some label in the left row has
     * exactly that text; right-side labels are not checked.
     */
    public boolean hasDuplicateLabel() {
        boolean _result = false;
        if (owner instanceof JLabel) {

            if (ErrorLog.hasText(((JLabel) owner).getText())) {
                String text = ((JLabel) owner).getText();
                for (int i = 0; i < westPanel.getComponentCount(); i++) {
                    Component c = westPanel.getComponent(i);
                    if (c instanceof JLabel) {
                        if (text.equals(((JLabel) c).getText())) {
                            _result = true;
                            break;
                        }
                    }
                }
            }
        }
        return _result;
    }

    @Override
    public void setBorder(Border border) {
        if (container != null) {
            container.setBorder(border);
        }
    }

    @Override
    public void setText(String text) {
        if (westPanel != null) {
            // Both rows are emptied, which also drops the tick dot until renderTickDot is called
            // again.
            westPanel.removeAll();
        }
        if (eastPanel != null) {
            eastPanel.removeAll();
        }
    }

    @Override
    public void clear() {
        westPanel.removeAll();
        eastPanel.removeAll();
    }

    @Override
    public JLabel addText(String text, Icon icon, String tooltip, boolean left) {
        // The text is placed to the left of its icon, and the tooltip is kept as the "iconTooltip"
        // client property rather than as the label's own tooltip.
        JLabel result = new JLabel(text, icon, SwingConstants.LEFT);
        result.setFont(owner.getFont());
        result.setHorizontalTextPosition(SwingConstants.LEFT);
        result.putClientProperty("iconTooltip", tooltip);
        return addLabel(result, left);
    }

    @Override
    public JLabel addText(String text,
                          Icon icon,
                          String tooltip) {
        // Labels default to the left row; only the four-argument form can place one on the right.
        return addText(text, icon, tooltip, true);
    }

    @Override
    public JLabel addText(String text, Icon icon) {
        return addText(text, icon, null);
    }

    @Override
    public JLabel addText(String text) {
        return addText(text, null);
    }

    protected JLabel addLabel(JLabel label, boolean left) {
        // New labels take the owner's current colours; later colour changes reach them through
        // setForeground and setBackground.
        label.setForeground(owner.getForeground());
        label.setBackground(owner.getBackground());
        if (left) {
            westPanel.add(label);
        } else {
            eastPanel.add(label);
        }
        return label;
    }

    /**
     * Nested panels always go into the left row, after any labels already there.
     */
    protected void addPanel(JPanel panel) {
        panel.setForeground(owner.getForeground());
        panel.setBackground(owner.getBackground());
        westPanel.add(panel);
    }

    @Override
    public void setForeground(Color c) {
        if (westPanel != null) {
            westPanel.setForeground(c);
            // Each existing child is recoloured directly, including the tick dot when present.
            for (Component comp : westPanel.getComponents()) {
                comp.setForeground(c);
            }
        }
        if (container != null) {
            container.setForeground(c);
        }
        if (eastPanel != null) {
            eastPanel.setForeground(c);
            for (Component comp : eastPanel.getComponents()) {
                comp.setForeground(c);
            }
        }
    }

    @Override
    public void setBackground(Color c) {
        if (westPanel != null) {
            westPanel.setBackground(c);
            for (Component comp : westPanel.getComponents()) {
                comp.setBackground(c);
            }
        }

        if (container != null) {
            container.setBackground(c);
        }

        if (eastPanel != null) {
            eastPanel.setBackground(c);
            for (Component comp : eastPanel.getComponents()) {
                comp.setBackground(c);
            }
        }
    }

    @Override
    public String getText() {
        // This view keeps no single text of its own, so there is nothing to return.
        return null;
    }

    @Override
    public int getComponentCount() {
        // Counts the children of both rows, including the tick dot when it is in the left row.
        return
                ((westPanel != null) ? westPanel.getComponentCount() : 0)
                        + ((eastPanel != null) ? eastPanel.getComponentCount() : 0);
    }

    @Override
    public void doLayout() {
        if (container != null) {
            // The inner rows are laid out before the container, so their children have positions
            // when the container arranges them.
            westPanel.doLayout();
            eastPanel.doLayout();
            container.doLayout();
        }
    }

    @Override
    public JPanel panel() {
        return container;
    }

    @Override
    public void setBounds(Rectangle bounds) {
        container.setBounds(bounds);
    }

    @Override
    public Component[] getComponents() {
        // Returns the left-row children followed by the right-row children in one new array; for
        // example, two left and one right give a three-element array with the right child last.
        Component[] w = (westPanel == null) ? null : westPanel.getComponents();
        Component[] e = (eastPanel == null) ? null : eastPanel.getComponents();
        Component[] c =
                new Component[((w == null) ? 0 : w.length) + ((e == null) ? 0 : e.length)];
        if (w != null) {
            System.arraycopy(w, 0, c, 0, w.length);
        }
        if (e != null) {
            System.arraycopy(e, 0, c, (w == null) ? 0 : w.length, e.length);
        }
        return c;
    }

    @Override
    public void addMouseListener(MouseListener listener) {
        // Listeners go on the two rows rather than on the container itself.
        westPanel.addMouseListener(listener);
        eastPanel.addMouseListener(listener);
    }

    @Override
    public void setTickDotState(Color tickDotColor,
                                TickDotLocation tickDot,
                                TickDotCounter st) {
        // Only stores the state; nothing is added or removed until renderTickDot runs.
        this.tickDotColor = tickDotColor;
        this.tickDotLocation = tickDot;
        this.tickDotStyle = st;
    }

    @Override
    public Color getTickDotColor() {
        return tickDotColor;
    }

    /**
     * Static accessors hand the stored location and colour to code that holds a panel reference.
     */
    static TickDotLocation getTickDotLocation(TickDotPanel panel) {
        return panel.tickDotLocation;
    }

    static Color getTickDotColor(TickDotPanel panel) {
        return panel.tickDotColor;
    }

    @Override
    public void renderTickDot() {
        // With location NONE the dot is shown only while the counter is dirty. BUY always shows
        // it. Any other location is logged and leaves the left row unchanged.
        switch (tickDotLocation) {
            case NONE:
                if (tickDotStyle != null && tickDotStyle.getDirty()) {
                    // Swing's add first removes a component from its current parent, so repeated
                    // renders move the dot back to index 0 instead of duplicating it.
                    westPanel.add(tickDot, 0);
                    ComponentUtil.refresh(tickDot);
                } else {
                    westPanel.remove(tickDot);
                }
                break;

            case BUY:
                westPanel.add(tickDot, 0);
                ComponentUtil.refresh(tickDot);
                break;

            default:
                ErrorLog.warn("Unxpected state:" + tickDotLocation);
                break;
        }
    }
}
