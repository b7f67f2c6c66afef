/*
 * Builds one row of the option selector panel: a bold title label, a value label whose text
 * depends on the instrument's details, an optional extra component and a trailing spacer, all in a
 * single-row CellGridLayout. The parent panel supplies both the font settings and the model, so it
 * must be ready before the row is built. updateFont repeats the constructor's font derivation so
 * the labels can follow later font changes.
 */
package feature.optionselector;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import jfix.InstrumentDetails;

import veldaren.layout.CellGridLayout;
import veldaren.layout.GridCellConstraints;
import veldaren.wintab.quotezone.QuoteZoneView;

import jutils.ThemeColors;

import trader.common.ComponentUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.extendedentry.attached.AttachedFonts;

/**
 * The labeled row has a title label, a value label and an optional extra component.
 */
class LabeledRow extends JPanel {
    private final JLabel titleLabel;
    private final JLabel valueLabel;
    private final Component extraComponent;
    final OptionSelectorPanel owner;

    public LabeledRow(OptionSelectorPanel parent, String labeledRow, Component optionowner) {
        owner = parent;

        extraComponent = optionowner;

        this.titleLabel = new JLabel(labeledRow);
        // The title and value labels share one font: the attached font for the parent's settings,
        // scaled through ComponentUtil with argument 3 and then made bold.
        Font font = ComponentUtil.scaledFont(
                AttachedFonts.forSettings(parent.getFontSettings()), 3
        ).deriveFont(Font.BOLD);
        this.titleLabel.setFont(font);
        this.titleLabel.putClientProperty("noDistinctFg", Boolean.TRUE);
        this.titleLabel.setForeground(UIManager.getColor("Sidecar.titleForeground"));
        this.titleLabel.setBorder(ComponentUtil.createTitleBorder());
        // Instruments whose details equal InstrumentDetails.ALTERNATE show the alternate time tag
        // text; any other details show the standard one.
        ActionTag time = (OptionSelectorPanel.getModel(parent).getInstrument().getDetails() == InstrumentDetails.ALTERNATE)
                ? TimeTagLabels.ALTERNATE_VALUE : TimeTagLabels.STANDARD_VALUE;
        this.valueLabel = new PlainLabel(this, time.getText(), parent);
        this.valueLabel.setFont(font);
        this.valueLabel.setForeground(ThemeColors.VALUE_FOREGROUND);
        // A zero minimum size means the value label asks the layout for no minimum room.
        this.valueLabel.setMinimumSize(new Dimension(0, 0));
        // The column count follows the extra component: 3 columns (title, value, spacer) without
        // it and 4 with it, so the spacer always takes the last column.
        CellGridLayout layout = new CellGridLayout(0, 0, 1, optionowner == null ? 3 : 4);
        this.setLayout(layout);
        layout.getColumnSpecs().setColumn(0, 5, 0, 10);
        layout.getColumnSpecs().setColumn(1, 0, 0, 1);
        // Spacer that fills the last column of the row.
        JPanel spacing = new JPanel();
        spacing.setOpaque(false);
        spacing.setPreferredSize(new Dimension(15, 1));
        spacing.setMinimumSize(new Dimension(5, 1));
        this.add(this.titleLabel, new GridCellConstraints(0, 1, 0, 1));
        this.add(this.valueLabel, new GridCellConstraints(0, 1, 1, 1));
        // The constraint's third argument picks the column, so the extra component takes column 2
        // and pushes the spacer to column 3.
        if (optionowner != null) {
            layout.getColumnSpecs().setColumn(2, 5, 0, 5);
            this.add(optionowner, new GridCellConstraints(0, 1, 2, 1));
            layout.getColumnSpecs().setColumn(3, 5, 0, 2);
            this.add(spacing, new GridCellConstraints(0, 1, 3, 1));
        } else {
            layout.getColumnSpecs().setColumn(2, 5, 0, 2);
            this.add(spacing, new GridCellConstraints(0, 1, 2, 1));
        }
        this.setBorder(new EmptyBorder(4, 4, 0, 0));
        // Non-opaque so the row paints nothing behind its children and the parent's background
        // shows through.
        this.setOpaque(false);
    }


    /**
     * Must derive the font exactly as the constructor does, or after a font change the labels
     * would differ from newly built rows.
     */
    void updateFont() {
        final Font font = ComponentUtil.scaledFont(
                AttachedFonts.forSettings(this.owner.getFontSettings()), 3
        ).deriveFont(Font.BOLD);
        this.titleLabel.setFont(font);
        this.valueLabel.setFont(font);

        Component component = this.extraComponent;
        // Only a QuoteZoneView extra component gets the new font, through the blade font adapter;
        // any other component, or none, is left alone.
        if (!(component instanceof QuoteZoneView)) {
            return;
        }
        ((QuoteZoneView) component).setFontAdapter(this.owner.getFontSettings().bladeFontAdapter());
    }
}
