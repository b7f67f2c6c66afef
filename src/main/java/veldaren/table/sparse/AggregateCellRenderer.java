package veldaren.table.sparse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.LabelUI;
import javax.swing.plaf.PanelUI;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;

import jcolumn.Column;
import jcolumn.PriceTextRenderer;
import jcolumn.quotedetails.LastGroupColumn;

import jtable.basic.CellRenderModel;
import jtable.basic.TableRowModel;

import veldaren.wintab.WinTabLayout;

import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.SeparatorPanel;
import trader.common.tag.ActionTag;

import feature.search.recorder.SearchRecorder;

public class AggregateCellRenderer extends JPanel implements TableCellRenderer,
        SearchRecorder {
    /** Client property key holding the header icon bounds. */
    public static final String headerIconKey = "HEADER_ICON_KEY";
    /**
     * Set as this panel's component name at the end of the constructor.
     */
    private static final String aggregateRendererName = "Table.aggregateRenderer";
    private static final String iconPanelName = "IconPanel";
    /**
     * Vertical or horizontal container for the header row, separator and model-supplied
     * components; its layout axis is switched by setStackLayout and it is emptied on every render.
     */
    private final JPanel stackPanel;

    /**
     * Scratch label used only to measure one line of text when padding the stack panel in
     * setTitleComponent.
     */
    private final JLabel measureLabel = new JLabel();
    private final JPanel iconPanel;
    private final JLabel titleLabel;
    /**
     * Shared header row. setTitleComponent empties it first, while getAggregateComponents replaces
     * its layout with a GridLayout.
     */
    private final JPanel rowPanel = new JPanel(new WinTabLayout());
    /**
     * Per-column header labels and panels, rebuilt only when the number of tags passed to
     * getAggregateComponents changes.
     */
    private final List<JLabel> columnLabels = new ArrayList<JLabel>();
    private final List<JPanel> columnPanels = new ArrayList<JPanel>();
    private final JComponent iconStrut;
    private final JComponent gapStrut;
    private final JLabel iconLabel;
    /**
     * Width in pixels of the strut reserved to the left of the icon panel.
     */
    public static final int iconWidth = 12;
    /**
     * True after setStackLayout receives position 0 or 2; it chooses the stacked branch in the
     * title methods.
     */
    private boolean stacked;
    private boolean uppercase;
    private Color headerForeground;
    private Color headerBackground;
    /**
     * Greater than zero builds a sized separator, zero builds a default one, and a negative value
     * means no separator.
     */
    private int separatorWidth;
    /**
     * One UI instance is shared by the title label and every column label, so setHeaderBounds
     * affects all of them.
     */
    private final FloatingLabelUI labelUI;
    private boolean boldHeader = true;
    private final Rectangle workBounds = new Rectangle();
    /**
     * Last indent used, shared by the indent-border cache and the separator cache; either path
     * updating it can stop the other from rebuilding.
     */
    private int indent;
    private Border indentBorder;
    private SeparatorPanel separator;

    public List<Component> getStackComponents() {
        return Arrays.asList(this.stackPanel.getComponents());
    }

    public Rectangle getWorkBounds() {
        return this.workBounds;
    }

    public JPanel getRowPanel() {
        return this.rowPanel;
    }

    public JPanel getStackPanel() {
        return this.stackPanel;
    }

    public JPanel getSeparator() {
        return this.separator;
    }

    public Font getLabelFont() {
        return this.titleLabel.getFont();
    }

    /**
     * The cells and the title take the font of the type.
     */
    public void setFontType(final feature.font.FontType fontType) {
        setFont(fontType.font());
        this.titleLabel.setFont(fontType.font());
    }

    public void setHeaderForeground(final Color headerForeground) {
        this.headerForeground = headerForeground;
    }

    public void setHeaderBackground(final Color headerBackground) {
        this.headerBackground = headerBackground;
    }

    public void setSeparatorWidth(final int separatorWidth) {
        this.separatorWidth = separatorWidth;
    }

    public void setBoldHeader(final boolean boldHeader) {
        this.boldHeader = boldHeader;
    }

    private static final AppContext getClientContext() {
        return AppContext.getInstance();
    }

    /**
     * A grayed renderer hides both struts and paints its title gray. The horizontal order is icon
     * strut, icon panel, gap strut, then a BorderLayout panel with the stack at North, so the
     * stack keeps its preferred height instead of stretching.
     */
    public AggregateCellRenderer(final boolean grayed) {
        this.setLayout(new NamedBoxLayout(this, "Renderer", this, 2));
        this.iconPanel = new JPanel();
        this.iconPanel.setLayout(new NamedBoxLayout(this, "IconPanel",
                iconPanel, 3));
        this.iconLabel = new JLabel();
        this.iconPanel.add(this.iconLabel);
        this.iconStrut = (JComponent) Box.createHorizontalStrut(iconWidth);
        this.gapStrut = (JComponent) Box.createHorizontalStrut(2);
        this.add(this.iconStrut);
        this.add(this.iconPanel);
        this.add(this.gapStrut);
        FontUtil.linkVisibility(this.iconPanel, this.iconStrut);
        FontUtil.linkVisibility(this.iconPanel, this.gapStrut);
        if (grayed) {
            this.iconStrut.setVisible(false);
            this.gapStrut.setVisible(false);
        }
        // The icon panel starts hidden; setHeaderIcon shows it and resetForRender hides it again.
        this.iconPanel.setVisible(false);
        this.titleLabel = new JLabel();
        this.labelUI = new FloatingLabelUI() {
        };
        this.titleLabel.setUI(this.labelUI);
        this.rowPanel.setOpaque(false);
        if (grayed) {
            this.titleLabel.setForeground(Color.GRAY);
        }
        final JPanel layoutPanel = new JPanel(new BorderLayout());
        this.stackPanel = new JPanel();
        this.stackPanel.setLayout(new NamedBoxLayout(this, "StackPanel", stackPanel, 3));
        layoutPanel.add(this.stackPanel, "North");
        this.add(layoutPanel);
        layoutPanel.setOpaque(false);
        this.stackPanel.setOpaque(false);
        this.iconLabel.setOpaque(false);
        this.iconPanel.setOpaque(false);
        this.iconStrut.setOpaque(false);
        this.gapStrut.setOpaque(false);
        // Only the outer panel is opaque, so children show its background, although isOpaque may
        // still report false.
        this.setOpaque(true);
        this.setName(aggregateRendererName);
    }

    /**
     * Removes the icon struts and the icon panel from this renderer.
     */
    public void removeIconComponents() {
        // After this call the icon panel is no longer in the hierarchy, so setHeaderIcon has no
        // visible effect.
        this.remove(this.iconStrut);
        this.remove(this.iconPanel);
        this.remove(this.gapStrut);
    }

    public void setHeaderBounds(final Rectangle r) {
        this.labelUI.setBounds(r);
    }

    public void enableUppercase() {
        this.uppercase = true;
    }

    /**
     * Positions 0 and 2 switch to the stacked layout and 1 and 3 to the unstacked one. A new
     * layout is installed only when the mode actually changes; other values change nothing.
     */
    public void setStackLayout(final int headerPosition) {
        switch (headerPosition) {
        case 1:
        case 3:
            if (!stacked) {
                break;
            }
            this.stacked = false;
            this.stackPanel.setLayout(new NamedBoxLayout(this, "StackPanel",
                    stackPanel, 3));
            break;
        case 0:
        case 2:
            if (stacked) {
                break;
            }
            this.stacked = true;
            this.stackPanel.setLayout(new NamedBoxLayout(this, "StackPanel",
                    stackPanel, 2));
            break;
        }
    }

    public void clearHeader() {
        // rowPanel is final and set at construction, so only the separator check can fail.
        if (this.rowPanel != null) {
            this.stackPanel.remove(this.rowPanel);
        }
        if (this.separator != null) {
            this.stackPanel.remove(this.separator);
        }
    }

    /**
     * Delegates with indent 0 and right alignment, so no indent border is applied and no title
     * component is added.
     */
    public void setTitle(final String title) {
        setTitleAlignment(title, 0);
    }

    public String getTitle() {
        return (this.titleLabel == null) ? ErrorLog.EMPTY : this.titleLabel.getText();
    }

    public void setTitleAlignment(final String title, final int indent) {
        final int alignment = SwingConstants.RIGHT;
        setTitleIndent(title, alignment, indent);
    }

    public void setTitleIndent(final String title, final int alignment,
            final int indent) {
        setTitleComponent(title, alignment, indent, null);
    }

    /**
     * Rebuilds the title row from scratch and appends it, and possibly a separator, to the stack
     * panel, so it is called once per render after resetForRender has emptied the stack.
     */
    public void setTitleComponent(final String title, final int alignment,
            final int indent, final Component titleComponent) {
        this.rowPanel.removeAll();
        // Only titles that ErrorLog.isNotEmpty accepts are uppercased; other titles pass through
        // unchanged.
        this.titleLabel.setText((!this.uppercase) ? title : ErrorLog
                .isNotEmpty(title) ? title.toUpperCase() : title);
        if (this.boldHeader) {
            this.titleLabel.setFont(FontUtil.bold(this.getFont()));
        } else {
            this.titleLabel.setFont(this.getFont());
        }
        this.titleLabel.setOpaque(false);
        // Indentation applies only to left-aligned or stacked titles. Otherwise any border set
        // earlier stays on the label.
        if ((indent > 0)
                && ((alignment == SwingConstants.LEFT) || this.stacked)) {
            // Reuses the cached border when the indent is unchanged and its left inset still
            // matches. For example, a repeat call with indent 8 keeps the existing 8-pixel border,
            // and indent 12 builds a new one.
            if (this.indent == indent) {
                if ((this.indentBorder == null)
                        || (this.indentBorder.getBorderInsets(this.titleLabel).left != indent)) {
                    this.indentBorder = BorderFactory.createEmptyBorder(0, indent, 0, 0);
                    this.indent = indent;
                }
            } else {
                this.indentBorder = BorderFactory.createEmptyBorder(0, indent, 0, 0);
                this.indent = indent;
            }
            this.titleLabel.setBorder(this.indentBorder);
        }
        if (this.headerForeground != null) {
            this.titleLabel.setForeground(this.headerForeground);
        }
        // The row panel paints its own fill only when a header background is configured.
        this.rowPanel.setOpaque(this.headerBackground != null);
        if (this.headerBackground != null) {
            this.rowPanel.setBackground(this.headerBackground);
        }
        // Stacked titles sit at the left of a row capped at the label's minimum size, and they get
        // no separator.
        if (this.stacked) {
            this.rowPanel.add(this.titleLabel, "West");
            this.rowPanel.setBorder(emptyBorder);
            this.rowPanel.setMaximumSize(this.titleLabel.getMinimumSize());
            this.stackPanel.add(this.rowPanel);
        } else {
            // LEFT maps to West, CENTER to Center, and every other alignment, including the
            // default RIGHT, to East.
            final String iconPosition = (alignment == SwingConstants.LEFT) ? "West"
                    : (alignment == SwingConstants.CENTER) ? "Center"
                            : "East";
            // Centering is set only while the row still has its WinTabLayout; after
            // getAggregateComponents installs a GridLayout, this block is skipped.
            if ((alignment == SwingConstants.CENTER)
                    && (this.rowPanel.getLayout() instanceof WinTabLayout)) {
                final WinTabLayout layout = (WinTabLayout) this.rowPanel.getLayout();
                layout.setCenterHorizontally(true);
                layout.setCenterVertically(true);
            }
            this.rowPanel.add(this.titleLabel, iconPosition);
            if (titleComponent != null) {
                this.rowPanel.add(titleComponent, "West");
            }
            this.stackPanel.add(this.rowPanel);
            if (titleComponent == null) {
                // The separator is rebuilt only when the indent changed or none exists, so the
                // same SeparatorPanel instance is reused across renders.
                if ((this.indent != indent) || (this.separator == null)) {
                    if (this.separatorWidth > 0) {
                        this.separator = new SeparatorPanel(Color.GRAY,
                                indent, this.separatorWidth,
                                Double.MAX_VALUE, Double.MAX_VALUE);
                    } else if (this.separatorWidth != 0) {
                        this.separator = null;
                    } else {
                        this.separator = new SeparatorPanel(
                                Color.GRAY, indent);
                    }
                    if (this.separator != null) {
                        this.separator.setOpaque(false);
                    }
                    this.indent = indent;
                }
                if (this.separator != null) {
                    this.stackPanel.add(this.separator);
                }
            } else if (this.separator != null) {
                this.stackPanel.remove(this.separator);
                this.separator = null;
            }
        }
        // Pad the stack panel up to the height of a single text line
        if (!getClientContext().getDisplaySettings().isCompact() && boldHeader) {
            final int expand = this.stackPanel.getPreferredSize().height;
            if (expand > 0) {
                this.measureLabel.setFont(this.getFont());
                LastGroupColumn.applyStyle(this.measureLabel);
                this.measureLabel.setText("0");
                final int ls = this.measureLabel.getPreferredSize().height - expand;
                if (ls > 0) {
                    final JComponent strut = (JComponent) Box
                            .createVerticalStrut(ls);
                    strut.setOpaque(false);
                    this.stackPanel.add(strut, 0);
                }
            }
            // Forces the next layout pass to pick up the added strut.
            this.stackPanel.invalidate();
        }
    }

    /**
     * Builds header labels for several columns shown in one row.
     */
    public List<JComponent> getAggregateComponents(
            final int alignment, final int indent,
            final ActionTag... tags) {
        // Preallocate components as part of fixed overall model
        if (tags.length != this.columnLabels.size()) {
            this.columnLabels.clear();
            this.columnPanels.clear();
            for (int i = 0; i < tags.length; i++) {
                final JLabel titleLabel = new JLabel();
                titleLabel.setUI(this.labelUI);
                this.columnLabels.add(titleLabel);
                final JPanel rowPanel = new JPanel(new WinTabLayout());
                rowPanel.setOpaque(false);
                this.columnPanels.add(rowPanel);
            }
        }
        final JComponent[] labels = new JComponent[tags.length];
        for (int i = 0; i < tags.length; i++) {
            final JLabel titleLabel = this.columnLabels.get(i);
            labels[i] = titleLabel;
            titleLabel.setText(tags[i].getLabel());
            if (this.boldHeader) {
                titleLabel.setFont(FontUtil.bold(this.getFont()));
            } else {
                titleLabel.setFont(this.getFont());
            }
            titleLabel.setOpaque(false);
            if (this.headerForeground != null) {
                titleLabel.setForeground(this.headerForeground);
            }
        }
        // Runs after every label has been given its text, so each uppercases its own tag label;
        // columnLabels has exactly tags.length entries at this point.
        if (uppercase) {
            for (final JLabel title : this.columnLabels) {
                title.setText(title.getText().toUpperCase());
            }
        }
        if ((indent > 0)
                && ((alignment == SwingConstants.LEFT) || this.stacked)) {
        }
        this.rowPanel.setOpaque(this.headerBackground != null);
        if (this.headerBackground != null) {
            this.rowPanel.setBackground(this.headerBackground);
        }
        // In stacked mode the labels are returned configured but not added to any container, and
        // no separator is added.
        if (this.stacked) {
            ErrorLog.warning("Horizontal header not applicable to multiple columns");
            return Arrays.asList(labels);
        }
        final String iconPosition = (alignment == SwingConstants.LEFT) ? "West"
                : (alignment == SwingConstants.CENTER) ? "Center"
                        : "East";
        // Places all column panels side by side in equal cells of the shared row panel.
        this.rowPanel.setLayout(new GridLayout(1, tags.length));
        for (int i = 0; i < tags.length; i++) {
            final JLabel titleLabel = this.columnLabels.get(i);
            final JPanel rowPanel = this.columnPanels.get(i);
            if (alignment == SwingConstants.CENTER) {
                if (rowPanel.getLayout() instanceof WinTabLayout) {
                    final WinTabLayout layout = (WinTabLayout) rowPanel.getLayout();
                    layout.setCenterHorizontally(true);
                    layout.setCenterVertically(true);
                }
            }
            rowPanel.add(titleLabel, iconPosition);
            this.rowPanel.add(rowPanel);
        }
        this.stackPanel.add(this.rowPanel);
        // Uses the same separator rules and cache as setTitleComponent.
        if ((this.indent != indent) || (this.separator == null)) {
            if (this.separatorWidth > 0) {
                this.separator = new SeparatorPanel(Color.GRAY, indent,
                        this.separatorWidth, Double.MAX_VALUE,
                        Double.MAX_VALUE);
            } else if (this.separatorWidth != 0) {
                this.separator = null;
            } else {
                this.separator = new SeparatorPanel(Color.GRAY,
                        indent);
            }
            if (this.separator != null) {
                this.separator.setOpaque(false);
            }
            this.indent = indent;
        }
        if (this.separator != null) {
            this.stackPanel.add(this.separator);
        }
        return Arrays.asList(labels);
    }

    /**
     * Sets the UI of the row panel.
     */
    public void setRowUI(final PanelUI ui) {
        this.rowPanel.setUI(ui);
    }

    /**
     * Adds a component to the stack panel.
     */
    public void addStackComponent(final Component component) {
        this.stackPanel.add(component);
    }

    /**
     * Wraps the component in a panel so that it fills horizontally.
     */
    public void addWrappedComponent(final Component component) {
        final JPanel wrapper = new JPanel(new BorderLayout());
        wrapper.setOpaque(false);
        wrapper.add(component, "Center");
        this.stackPanel.add(wrapper);
    }

    /**
     * Each call appends vertical glue below the stack contents. resetForRender removes it on the
     * next render.
     */
    public void setHeaderIcon(final Icon icon) {
        this.iconLabel.setIcon(icon);
        this.iconPanel.setVisible(true);
        this.stackPanel.add(Box.createVerticalGlue());
    }

    /**
     * Text is placed left of the icon. Changing the icon clears the stored header icon bounds, so
     * getHeaderIconBounds returns null until the property is set again.
     */
    public void setTitleIcon(final Icon icon) {
        final boolean changed = this.titleLabel.getIcon() != icon;
        this.titleLabel.setIcon(icon);
        this.titleLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        if (!changed) {
            return;
        }
        this.putClientProperty(headerIconKey, null);
    }

    /**
     * Combines the title label's position with the stored rectangle: the converted x is halved,
     * then offset by the stored x and y, and the stored size is used. With the title at x=40 and
     * stored bounds (5,2,12,12), the result has x=25, y equal to the title's y plus 2, and size
     * 12x12.
     */
    public Rectangle getHeaderIconBounds() {
        final Rectangle r = (Rectangle) this.getClientProperty(headerIconKey);
        if (r == null) {
            return null;
        }
        final Rectangle r1 = SwingUtilities.convertRectangle(this.titleLabel,
                this.titleLabel.getBounds(), this);
        r1.x /= 2;
        r1.x += r.x;
        r1.y += r.y;
        r1.width = r.width;
        r1.height = r.height;
        return r1;
    }

    /**
     * One pixel of padding at the top and right, used for stacked title rows.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(1,
            0, 0, 1);

    /**
     * Returns a plain copy of the column's cell renderer component for the
     * given row, or null if the column is not in the model.
     */
    public Component getAggregateComponent(final JTable table,
            final TableRowModel model, final int row, final Column column,
            final boolean isSelected, final boolean hasFocus) {
        // The column is found by identity or equality in the model's column list, not by table
        // view order. An unknown column returns null without calling any renderer.
        Component cc = null;
        final int modelIndex = model.getColumns().indexOf(column);
        if (modelIndex >= 0) {
            final Object value = model.getValueAt(row, modelIndex);
            final TableCellRenderer cr = model.getCellRenderer(row, modelIndex);
            cc = cr.getTableCellRendererComponent(table, value, isSelected,
                    hasFocus, row, modelIndex);
            if (cc == null) {
                return null;
            }
            // Copy so that changes made here don't affect the shared renderer
            cc = createPlainCopy(cc);
            // Black text on a black table background is switched to white so the copy stays
            // readable.
            if (Color.BLACK.equals(cc.getForeground())) {
                if (Color.BLACK.equals(table.getBackground())) {
                    cc.setForeground(Color.WHITE);
                }
            }
            // With a non-JLabel renderer component, the uncopied original is modified here.
            if (cc instanceof JComponent) {
                ((JComponent) cc).setBorder(null);
            }
        }
        return cc;
    }

    /**
     * Non-label components are returned as is, not copied.
     */
    public static Component createPlainCopy(final Component formatCell) {
        Component cc;
        if (formatCell instanceof JLabel) {
            final JLabel otherLabel = (JLabel) formatCell;
            JLabel titleLabel = null;
            try {
                // Builds the copy with the source's own class through its no-argument constructor;
                // if that fails, the error is logged and a plain JLabel is used.
                titleLabel = otherLabel.getClass().newInstance();
            } catch (final Exception e) {
                ErrorLog.err(e);
            }
            if (titleLabel == null) {
                titleLabel = new JLabel();
            }
            titleLabel.setText(otherLabel.getText());
            titleLabel.setForeground(otherLabel
                    .getForeground());
            titleLabel.setBackground(otherLabel
                    .getBackground());
            titleLabel.setFont(otherLabel.getFont());
            titleLabel.setHorizontalAlignment(otherLabel
                    .getHorizontalAlignment());
            // A fresh instance of the source's UI class is tried; if it cannot be created, the
            // copy keeps its default UI.
            try {
                final LabelUI ui = otherLabel.getUI().getClass()
                        .newInstance();
                titleLabel.setUI(ui);
            } catch (final Exception e) {
                // ignore
            }
            if ((otherLabel instanceof PriceTextRenderer)
                    && (titleLabel instanceof PriceTextRenderer)) {
                ((PriceTextRenderer) titleLabel)
                        .syncWith((PriceTextRenderer) otherLabel);
            }
            // Empty text becomes a single space so the copy keeps one line of height.
            if (ErrorLog.isEmpty(titleLabel.getText())) {
                titleLabel.setText(" ");
            }
            titleLabel.setBorder(null);
            titleLabel.setIcon(otherLabel.getIcon());
            cc = titleLabel;
        } else {
            cc = formatCell;
        }
        return cc;
    }

    /**
     * Selection colors are used for selected rows unless a SparseTable turns them off. The stack
     * panel and icon are cleared so that configureRenderer starts from an empty cell.
     */
    protected void resetForRender(final JTable table, final boolean isSelected) {
        final boolean useSelection = (table instanceof SparseTable) ? ((SparseTable) table)
                .useSelectionColors() : true;
        if (isSelected && useSelection) {
            super.setForeground(table.getSelectionForeground());
            super.setBackground(table.getSelectionBackground());
        } else {
            super.setForeground(table.getForeground());
            super.setBackground(table.getBackground());
        }
        this.setFont(table.getFont());
        this.setBorder(null);
        this.stackPanel.removeAll();
        this.iconLabel.setIcon(null);
        this.iconLabel.setBorder(null);
        this.iconPanel.setVisible(false);
    }

    /**
     * The normal JPanel renderer.
     */
    @Override
    public Component getTableCellRendererComponent(final JTable table,
            final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // Holding the AWT tree lock keeps the removeAll and add calls made while configuring this
        // renderer from running during another hierarchy change. The table model must implement
        // CellRenderModel, or the cast throws.
        synchronized (table.getTreeLock()) {
            this.resetForRender(table, isSelected);
            final CellRenderModel model = (CellRenderModel) table.getModel();
            final int modelCol = table.convertColumnIndexToModel(column);
            model.configureRenderer(table, this, row, modelCol, isSelected,
                    hasFocus);
        }
        return this;
    }

    @Override
    public void updateUI() {
        super.updateUI();
        // Clearing the background after a look-and-feel change lets it come from the parent until
        // resetForRender sets the table's colors.
        setBackground(null);
    }

    // Not opaque when the background matches an opaque grandparent.
    @Override
    public boolean isOpaque() {
        // When this renderer is painted by a JTable, its parent is the CellRendererPane and its
        // grandparent is the table, so a match with the table's opaque background skips a
        // redundant fill.
        final Color back = this.getBackground();
        Component p = this.getParent();
        if (p != null) {
            p = p.getParent();
        }
        final boolean colorMatch = (back != null) && (p != null)
                && back.equals(p.getBackground()) && p.isOpaque();
        return !colorMatch && super.isOpaque();
    }

    /**
     * Repaints are ignored by this renderer.
     */
    @Override
    public void repaint() {
    }

    /**
     * As with the no-argument repaint, requests raised while the renderer is configured are
     * ignored; the table paints the cell.
     */
    @Override
    public void repaint(final long tm, final int x, final int y,
            final int width, final int height) {
    }

    @Override
    public void repaint(final Rectangle r) {
    }

    /**
     * Remembers the last non-empty bounds.
     */
    @Override
    public void setBounds(final int x, final int y, final int width,
            final int height) {
        // CellRendererPane moves the renderer to zero size after painting it, so only positive
        // sizes are recorded. workBounds therefore keeps the last painted cell area, for example
        // 120x18, rather than 0x0.
        if ((width > 0) && (height > 0)) {
            this.workBounds.setBounds(x, y, width, height);
        }
        super.setBounds(x, y, width, height);
    }
}
