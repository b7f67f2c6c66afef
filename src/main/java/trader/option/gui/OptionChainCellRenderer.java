/*
 * A Swing table cell renderer built as a panel. A centre box holds a value label and an extra
 * label between glue, and padded variants add fixed-width west and east panels as side indents.
 * Four shared instances cover padded or plain sides crossed with the primary or secondary
 * value-label border. Each render call hands this panel to the table's OptionModel through
 * prepareRenderer, which fills it for the cell. setCellAlignment rebuilds the order of the box,
 * and getToolTipAt returns the extra label's tooltip only when the mouse is over that label.
 */
package trader.option.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import jtable.basic.BrightnessUtil;
import jutils.LineRenderer;
import trader.common.ComponentUtil;
import trader.option.data.OptionModel;

public class OptionChainCellRenderer extends JPanel implements TableCellRenderer{
    /**
     * Shared renderers, one per mix of padding and border. Each getter returns the same instance
     * every time, so anything prepareRenderer sets on it for one cell stays for the next cell
     * unless it is set again.
     */
    private static OptionChainCellRenderer paddedPrimary = new OptionChainCellRenderer(true, true);
    private static OptionChainCellRenderer plainPrimary = new OptionChainCellRenderer(false, true);
    private static OptionChainCellRenderer paddedSecondary = new OptionChainCellRenderer(true, false);
    private static OptionChainCellRenderer plainSecondary;
    private final JPanel westPanel;
    private final JLabel valueLabel;
    private final JPanel eastPanel;
    private final JLabel extraLabel;
    private final Box contentBox;

    public JLabel getValueLabel() {
        return this.valueLabel;
    }

    protected OptionChainCellRenderer(boolean padded, boolean primary) {
        this.westPanel = new JPanel();
        this.valueLabel = new JLabel();
        this.eastPanel = new JPanel();
        this.extraLabel = new JLabel();

        this.valueLabel.setVerticalAlignment(SwingConstants.CENTER);
        this.valueLabel.setOpaque(true);
        this.valueLabel.setBorder(primary ? BrightnessUtil.primaryBorder : BrightnessUtil.secondaryBorder);
        // The box starts with glue on both sides of the labels, the same order setCellAlignment
        // builds for CENTER.
        this.contentBox = new LineRenderer(this, 0);
        this.contentBox.add(Box.createHorizontalGlue());
        this.contentBox.add(this.valueLabel);
        this.contentBox.add(this.extraLabel);
        this.contentBox.add(Box.createHorizontalGlue());
        setLayout(new BorderLayout());
        add(this.contentBox, "Center");
        // Both side panels are created in every variant, so westPanelOf and eastPanelOf never
        // return null, but they are only added to the panel when padded.
        if (padded) {
            this.westPanel.setLayout(new BorderLayout());
            this.eastPanel.setLayout(new BorderLayout());
            // Width comes from SimpleDescriptionColumn.indentWidth. The height of 0 does not
            // matter, because BorderLayout stretches west and east panels to the panel's height.
            this.westPanel.setPreferredSize(new Dimension(SimpleDescriptionColumn.indentWidth, 0));
            this.eastPanel.setPreferredSize(new Dimension(SimpleDescriptionColumn.indentWidth, 0));
            add(this.westPanel, "West");
            add(this.eastPanel, "East");
        }
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        TableModel model = table.getModel();
        // With flowFlag clear, a model that is not an OptionModel gets the panel back exactly as
        // its last preparation left it.
        if ((!OptionChainTable.flowFlag) && (!(model instanceof OptionModel))) {
            return this;
        }
        ((OptionModel) model).prepareRenderer(table, this, row, column, isSelected, hasFocus);
        return this;
    }

    public String getToolTipAt(MouseEvent event) {
        JTable table = (JTable) event.getComponent();
        // The rectangle of the cell under the mouse, including the intercell spacing because the
        // third argument is true.
        Rectangle cellRect = table.getCellRect(table.rowAtPoint(event.getPoint()), table.columnAtPoint(event.getPoint()), true);
        // Lay the renderer out at the cell's bounds so the hit test below matches the painted cell.
        setBounds(cellRect);
        ComponentUtil.layoutTree(this);
        // Mouse coordinates are made relative to the cell before the deepest-component test. A
        // miss returns null, so only the extra label ever supplies a tooltip here.
        if ((OptionChainTable.flowFlag) || (this.extraLabel == SwingUtilities.getDeepestComponentAt(this, event.getX() - cellRect.x, event.getY() - cellRect.y)))
            return this.extraLabel.getToolTipText();
        return null;
    }

    public void setCellAlignment(int alignment) {
        this.valueLabel.setHorizontalAlignment(alignment);
        // removeAll also drops the old glue, so every pass through the switch below adds fresh
        // glue components.
        this.contentBox.removeAll();
        if (OptionChainTable.flowFlag) {
            this.contentBox.setAlignmentX(Component.LEFT_ALIGNMENT);
            return;
        }
        // Glue on both sides centres the labels for CENTER. Leading glue pushes them right for RIGHT. Every
        // other value gets trailing glue, which left-aligns them.
        switch (alignment) {
            case SwingConstants.CENTER:
                this.contentBox.add(Box.createHorizontalGlue());
                this.contentBox.add(this.valueLabel);
                this.contentBox.add(this.extraLabel);
                this.contentBox.add(Box.createHorizontalGlue());
                this.contentBox.setAlignmentX(Component.CENTER_ALIGNMENT);
                break;
            case SwingConstants.RIGHT:
                this.contentBox.add(Box.createHorizontalGlue());
                this.contentBox.add(this.valueLabel);
                this.contentBox.add(this.extraLabel);
                this.contentBox.setAlignmentX(Component.RIGHT_ALIGNMENT);
                break;
            default:
                this.contentBox.add(this.valueLabel);
                this.contentBox.add(this.extraLabel);
                this.contentBox.add(Box.createHorizontalGlue());
                this.contentBox.setAlignmentX(Component.LEFT_ALIGNMENT);
                break;
        }
    }

    static JLabel valueLabelOf(OptionChainCellRenderer renderer) {
        return renderer.valueLabel;
    }

    /**
     * Exposes the extra label, the one whose tooltip getToolTipAt reports.
     */
    static JLabel tooltipLabelOf(OptionChainCellRenderer renderer) {
        return renderer.extraLabel;
    }

    /**
     * Returns the padded renderer built with the secondary border.
     */
    static OptionChainCellRenderer getSidesWithBorder() {
        return paddedSecondary;
    }

    /**
     * Returns the renderer without side panels, built with the secondary border.
     */
    static OptionChainCellRenderer getNoSidesWithBorder() {
        return plainSecondary;
    }

    /**
     * Returns the padded renderer built with the primary border.
     */
    static OptionChainCellRenderer getSidesNoBorder() {
        return paddedPrimary;
    }

    /**
     * Returns the renderer without side panels, built with the primary border.
     */
    static OptionChainCellRenderer getNoSidesNoBorder() {
        return plainPrimary;
    }

    static JPanel westPanelOf(OptionChainCellRenderer renderer) {
        return renderer.westPanel;
    }

    static JPanel eastPanelOf(OptionChainCellRenderer renderer) {
        return renderer.eastPanel;
    }

    static {
        // Runs after the field initialisers above, so all four shared renderers exist once the
        // class is initialised.
        plainSecondary = new OptionChainCellRenderer(false, false);
    }
}
