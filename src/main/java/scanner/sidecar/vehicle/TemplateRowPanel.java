/*
 * Renders one row of a template list: edit and remove buttons, the template name, an icon, a
 * price, a type badge, a change value and a size value, placed in eight columns of a
 * GridTableLayout. A null template makes a placeholder row. Its buttons show the getIconSize()
 * icon in every state and get no listeners, and the row has no hover effect and no side border.
 * For a real template, the button images appear while the pointer is over the row or the button. A
 * click on the row opens the template through the list's setupTemplate, and the remove button
 * passes it to updateTemplate. refreshValues pulls every displayed value from the parent list.
 * Both refreshValues and applyFont rebuild the badge and re-measure the numeric columns before
 * revalidating.
 */
package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;
import feature.font.FontType;
import feature.portfoliobuilder.ui.PortfolioBuilderUtil;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jclient.BadgeIcon;
import jclient.BadgeShape;
import jclient.BlankIcon;
import jclient.TextIcon;
import veldaren.layout.CellConstraints;
import veldaren.layout.GridTableLayout;
import veldaren.layout.LayoutSpec;
import jutils.ErrorLog;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

class TemplateRowPanel extends JPanel {
    private final AbstractTemplate template;
    private final IconButton editButton;
    private final IconButton removeButton;
    private final JLabel nameLabel;
    private final JLabel iconLabel;
    private final JLabel statusLabel;
    private final JLabel priceLabel;
    private final JLabel changeLabel;
    private final JLabel sizeLabel;
    /**
     * Kept so that sizeLabels can change column widths of this same layout after construction.
     */
    private final GridTableLayout layout;
    /**
     * One handler is shared by the row panel and every label, so hover and clicks work anywhere on
     * the row except over the two buttons, which are not given it.
     */
    private final MouseAdapter mouseHandler;
    /**
     * The list that supplies this row's values, colors and template actions.
     */
    final TemplateRowListPanel parent;
    
    /**
     * Private; code outside the class reaches it through the constructor that also takes an
     * EmptyHolder.
     */
    private TemplateRowPanel(final TemplateRowListPanel panel, final AbstractTemplate template) {
        super();
        this.parent = panel;
        this.layout = new GridTableLayout(0, 2, 1, 8);
        this.mouseHandler = new RowMouseHandler(this);
        this.template = template;
        this.editButton = new IconButton();
        final Image editImg = trader.common.ActionKeys.EDIT_ICON.image(14);
        final ImageIcon editIcon = new ImageIcon(editImg);
        // The resting icon comes from TemplateRowListPanel.getIconSize(); hovering swaps in the
        // rollover icon, which for a real template is the edit image.
        this.editButton.setIcon(TemplateRowListPanel.getIconSize());
        // A placeholder row uses the resting icon for rollover and pressed as well, so its buttons
        // never change look.
        this.editButton.setRolloverIcon((template == null) ? TemplateRowListPanel.getIconSize() : editIcon);
        this.editButton.setPressedIcon((template == null) ? TemplateRowListPanel.getIconSize() : editIcon);
        this.editButton.setSize(14);
        this.editButton.setToolTipText(TimeTagLabels.EDIT_TOOLTIP.text());
        this.editButton.setBorder(null);
        this.removeButton = new IconButton();
        final Image removeImg = trader.common.ActionKeys.REMOVE_ICON.image(14);
        final ImageIcon removeIcon = new ImageIcon(removeImg);
        this.removeButton.setIcon(TemplateRowListPanel.getIconSize());
        this.removeButton.setRolloverIcon((template == null) ? TemplateRowListPanel.getIconSize() : removeIcon);
        this.removeButton.setPressedIcon((template == null) ? TemplateRowListPanel.getIconSize() : removeIcon);
        this.removeButton.setBorder(null);
        this.removeButton.setToolTipText(TimeTagLabels.REMOVE_TOOLTIP.text());
        this.removeButton.setSize(14);
        this.nameLabel = new JLabel();
        // The name text goes left of any icon.
        this.nameLabel.setHorizontalTextPosition(SwingConstants.LEFT);
        this.iconLabel = new JLabel();
        this.statusLabel = new JLabel();
        this.priceLabel = new JLabel();
        this.priceLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.changeLabel = new JLabel();
        this.changeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        this.sizeLabel = new JLabel();
        this.sizeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        // Each label gets the handler as well as the panel, because a label covering part of the
        // row receives its own mouse events instead of the panel.
        this.nameLabel.addMouseListener(this.mouseHandler);
        this.nameLabel.addMouseMotionListener(this.mouseHandler);
        this.iconLabel.addMouseListener(this.mouseHandler);
        this.iconLabel.addMouseMotionListener(this.mouseHandler);
        this.statusLabel.addMouseListener(this.mouseHandler);
        this.statusLabel.addMouseMotionListener(this.mouseHandler);
        this.priceLabel.addMouseListener(this.mouseHandler);
        this.priceLabel.addMouseMotionListener(this.mouseHandler);
        this.changeLabel.addMouseListener(this.mouseHandler);
        this.changeLabel.addMouseMotionListener(this.mouseHandler);
        this.sizeLabel.addMouseListener(this.mouseHandler);
        this.sizeLabel.addMouseMotionListener(this.mouseHandler);
        this.addMouseListener(this.mouseHandler);
        this.addMouseMotionListener(this.mouseHandler);
        final Color textColor = panel.getForegroundColor();
        this.nameLabel.setForeground(textColor);
        this.iconLabel.setForeground(textColor);
        this.priceLabel.setForeground(textColor);
        this.changeLabel.setForeground(textColor);
        this.sizeLabel.setForeground(textColor);
        // Placeholder rows get no button listeners, so their buttons trigger nothing.
        if (this.template != null) {
            this.editButton.addActionListener(new OpenTemplateActionListener(this, panel));
        }
        if (this.template != null) {
            this.removeButton.addActionListener(new UpdateTemplateListener(this, panel));
        }
        this.setBackground(panel.getBackgroundColor());
        final Color fg = veldaren.plaf.ThemeColors.getColor("MosaicUIColors.investment.fg");
        // The theme's investment foreground with alpha 100 out of 255, used only for the side
        // border of real rows.
        final Color c = new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), 100);
        // Only real template rows get the side border; the status and name label borders are set
        // the same way in both branches.
        if (this.template == null) {
            this.setBorder(TemplateRowListPanel.getEmptyBorder());
            this.statusLabel.setBorder(FontUtil.createLabelBorder());
            this.nameLabel.setBorder(FontUtil.createLabelBorder());
        } else {
            this.setBorder(BorderFactory.createCompoundBorder(new veldaren.border.SideBorder(c, 1, false, false, false, true), TemplateRowListPanel.getEmptyBorder()));
            this.statusLabel.setBorder(FontUtil.createLabelBorder());
            this.nameLabel.setBorder(FontUtil.createLabelBorder());
        }
        this.layoutComponents();
    }
    
    /**
     * Shows the edit and remove images and sets a hand cursor on the component under the pointer.
     * Placeholder rows return at once.
     */
    private void showHover(final MouseEvent e) {
        if (this.template == null) {
            return;
        }
        this.editButton.setIcon(this.editButton.getRolloverIcon());
        this.removeButton.setIcon(this.removeButton.getRolloverIcon());
        e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }
    
    /**
     * Restores the resting icons and the default cursor on the component that fired the exit.
     * Placeholder rows return at once.
     */
    private void hideHover(final MouseEvent e) {
        if (this.template == null) {
            return;
        }
        this.editButton.setIcon(TemplateRowListPanel.getIconSize());
        this.removeButton.setIcon(TemplateRowListPanel.getIconSize());
        e.getComponent().setCursor(Cursor.getDefaultCursor());
    }
    
    /**
     * Reads the value, value text, name, icon, tooltip and label for the template from the parent
     * list. It then rebuilds the badge and column widths and revalidates.
     */
    public void refreshValues() {
        // A placeholder row uses Double.MAX_VALUE and empty texts here, so it never asks the list
        // for a value.
        final Double value = (this.template == null) ? Double.MAX_VALUE : this.parent.getTemplateValue(this.template);
        String valueStr = (this.template == null) ? "" : this.parent.getTemplateValueText(this.template);
        String valueSize = (this.template == null) ? "" : "--";
        // When ErrorLog.isValid accepts the value, the size label shows it in
        // TileFormats.DEFAULT_FORMAT and the change label keeps the list's value text. Otherwise
        // the change label is cleared and the size label keeps "--" for a template or stays empty
        // for a placeholder.
        if (ErrorLog.isValid(value)) {
            valueSize = feature.portfolio_builder.ui.tile_control.TileFormats.DEFAULT_FORMAT.format(value);
        } else {
            valueStr = "";
        }
        this.sizeLabel.setText(valueSize);
        this.changeLabel.setText(valueStr);
        this.nameLabel.setText((this.template == null) ? "" : this.parent.getTemplateName(this.template));
        // Asked even for a placeholder row, with a null template; a null icon also clears the
        // tooltip.
        final Icon icon = this.parent.getTemplateIcon(this.template);
        if (icon == null) {
            this.iconLabel.setIcon(null);
            this.iconLabel.setToolTipText(null);
        }
        else {
            this.iconLabel.setIcon(icon);
            this.iconLabel.setToolTipText(this.parent.getTemplateTooltip(this.template));
        }
        this.priceLabel.setText((this.template == null) ? "" : this.parent.getTemplateLabel(this.template));
        this.updateIcon();
        this.sizeLabels();
        this.revalidate();
    }
    
    /**
     * Builds the status badge from the status label's current font, so it has to run again after
     * any font change.
     */
    private void updateIcon() {
        PortfolioBuilderUtil.TemplateType type = this.parent.getTemplateType();
        if (this.template == null) {
            // A placeholder gets a blank square icon whose side is the extent of a one-space text
            // icon, so the status cell holds an icon with no visible badge.
            int dummyLength = new TextIcon(" ", this.statusLabel.getFont(), veldaren.plaf.ThemeColors.getColor("MosaicUIColors.foreground")).getExtent();
            BlankIcon icon = new BlankIcon(dummyLength, dummyLength);
            this.statusLabel.setIcon(icon);
        }
        else {
            TextIcon text = new TextIcon(type.getIconText(), this.statusLabel.getFont(), veldaren.plaf.ThemeColors.getColor("MosaicUIColors.foreground"));
            // The badge shape is one less than the text extent, so an extent of 20 gives a length
            // of 19, and the type's paint is chosen for that same length.
            int length = text.getExtent() - 1;
            BadgeShape path = new BadgeShape(length, type.getIconPaint(length));
            this.statusLabel.setIcon(new BadgeIcon(path, text));
            this.statusLabel.setToolTipText(type.getTooltipText());
        }
    }
    
    /**
     * Gives the name, icon and status labels and both buttons the type's main font, and the three
     * numeric labels its smallest font.
     */
    public void applyFont(final FontType fontType) {
        this.statusLabel.setFont(fontType.font());
        this.nameLabel.setFont(fontType.font());
        this.iconLabel.setFont(fontType.font());
        this.editButton.applyFontType(fontType);
        this.removeButton.applyFontType(fontType);
        final Font smallestFont = fontType.smallestFont();
        this.sizeLabel.setFont(smallestFont);
        this.changeLabel.setFont(smallestFont);
        this.priceLabel.setFont(smallestFont);
        // Badge size and column widths depend on the fonts just set, so both are recomputed before
        // revalidating.
        this.updateIcon();
        this.sizeLabels();
        this.revalidate();
    }
    
    /**
     * Sets the widths of the price, change and size columns (4, 6 and 7) from sample strings
     * measured in each label's current font, plus the label's left and right insets. For example,
     * if "###99999" measures 56 and the price label's insets are 2 and 2, column 4 gets 60,
     * replacing the 50 from layoutComponents.
     */
    private void sizeLabels() {
        final FontMetrics fmPrice = this.priceLabel.getFontMetrics(this.priceLabel.getFont());
        final int priceWidth = fmPrice.stringWidth("###99999");
        Insets ins = this.priceLabel.getInsets();
        final LayoutSpec tmpPrice = this.layout.getSpec();
        tmpPrice.setColumn(4, 5, priceWidth + ins.left + ins.right, 3);
        final FontMetrics fmChange = this.changeLabel.getFontMetrics(this.changeLabel.getFont());
        final int changeWidth = fmChange.stringWidth("####");
        ins = this.changeLabel.getInsets();
        final LayoutSpec tmpChange = this.layout.getSpec();
        tmpChange.setColumn(6, 5, changeWidth + ins.left + ins.right, 4);
        final FontMetrics fmSize = this.sizeLabel.getFontMetrics(this.sizeLabel.getFont());
        final int sizeWidth = fmSize.stringWidth("###9.9#");
        ins = this.sizeLabel.getInsets();
        final LayoutSpec tmpSize = this.layout.getSpec();
        tmpSize.setColumn(7, 5, sizeWidth + ins.left + ins.right, 4);
    }
    
    /**
     * Defines one row and eight columns, then places each component so that the third
     * CellConstraints argument equals its column. The edit button goes in 0, remove in 1, name in
     * 2, icon in 3, price in 4, status in 5, change in 6 and size in 7. The starting values 50, 20
     * and 30 for columns 4, 6 and 7 are replaced whenever sizeLabels runs.
     */
    private void layoutComponents() {
        final LayoutSpec constraints = this.layout.getSpec();
        constraints.setRow(0, 3, 0, 0);
        constraints.setColumn(0, 6, 0, 0);
        constraints.setColumn(1, 6, 0, 1);
        constraints.setColumn(2, 8, 100, 2);
        constraints.setColumn(3, 6, 0, 1);
        constraints.setColumn(4, 5, 50, 3);
        constraints.setColumn(5, 6, 0, 4);
        constraints.setColumn(6, 5, 20, 5);
        constraints.setColumn(7, 5, 30, 6);
        // The layout is installed before the components are added, so each add passes its
        // CellConstraints to this layout rather than the panel's default one.
        this.setLayout(this.layout);
        this.add(this.editButton, new CellConstraints(0, 1, 0, 1, 1, 1));
        this.add(this.removeButton, new CellConstraints(0, 1, 1, 1, 1, 1));
        this.add(this.nameLabel, new CellConstraints(0, 1, 2, 1, 4, 3));
        this.add(this.iconLabel, new CellConstraints(0, 1, 3, 1, 5, 1));
        this.add(this.priceLabel, new CellConstraints(0, 1, 4, 1, 4, 3));
        this.add(this.statusLabel, new CellConstraints(0, 1, 5, 1, 4, 3));
        this.add(this.changeLabel, new CellConstraints(0, 1, 6, 1, 5, 3));
        this.add(this.sizeLabel, new CellConstraints(0, 1, 7, 1, 5, 3));
    }
    
    /* synthetic */ TemplateRowPanel(TemplateRowListPanel panel, AbstractTemplate template, EmptyHolder emptyHolder) {
        this(panel, template);
    }
    
    /**
     * These static accessors let other package code read the row's template and drive its hover
     * state.
     */
    static AbstractTemplate getTemplate(TemplateRowPanel row) {
        return row.template;
    }
    
    static void showHoverOf(TemplateRowPanel row, MouseEvent e) {
        row.showHover(e);
    }
    
    static void hideHoverOf(TemplateRowPanel row, MouseEvent e) {
        row.hideHover(e);
    }

    /**
     * Shows the row's hover state while the pointer is over it, and opens its template in the list
     * on a click.
     */
    private static final class RowMouseHandler extends MouseAdapter {
        private final TemplateRowPanel owner;

        RowMouseHandler(TemplateRowPanel owner) {
            this.owner = owner;
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            owner.showHover(e);
        }

        @Override
        public void mouseExited(MouseEvent e) {
            owner.hideHover(e);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void mouseClicked(MouseEvent e) {
            // Clicks on a placeholder row are ignored.
            if (owner.template != null) {
                owner.parent.setupTemplate(owner.template);
            }
        }
    }

    /**
     * The row's second button: hands the row's template to the list's update.
     */
    private static final class UpdateTemplateListener implements ActionListener {
        private final TemplateRowPanel owner;
        private final TemplateRowListPanel list;

        UpdateTemplateListener(TemplateRowPanel owner, TemplateRowListPanel list) {
            this.owner = owner;
            this.list = list;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void actionPerformed(ActionEvent e) {
            // This listener is only registered for rows with a template, so the template passed
            // here is not null.
            list.updateTemplate(owner.template);
        }
    }
}
