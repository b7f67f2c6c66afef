/*
 * Shows a summary's price range as a small table. A title row spans the width, then comes a header
 * row over two value columns, then three labelled rows. The constructor stores the currency and
 * lays out the fixed labels once. setValues then fills the six value labels from SummaryData's
 * PriceRange, and applyFont restyles the whole panel. Each value label shows the currency text
 * followed by the formatted number. A value that ErrorLog.isValid rejects shows ErrorLog.NO_VALUE
 * instead, with no currency text.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.formatter.FormatterSettings;
import feature.backtesting.data.PriceRange;
import feature.backtesting.data.SummaryData;

import javax.swing.JLabel;
import javax.swing.JPanel;

import veldaren.layout.GridCell;
import veldaren.layout.GridTableLayout;
import veldaren.plaf.ThemeColors;

import jutils.ErrorLog;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

/**
 * <p>Info section that shows a two column table of price range values</p>
 */
public class PriceRangePanel extends JPanel {

    /**
     * One formatter is reused for all six values on every setValues call.
     */
    private final FormatterSettings formatter = new FormatterSettings(false, false);

    private final JLabel titleLabel = BacktestingOrderSidecar.createLabel(TimeTagLabels.RANGE_TITLE.getText());

    /**
     * value1 to value3 fill the first value column, top to bottom, with the lower, upper and open
     * bounds. value4 to value6 fill the second column with the extended upper, mid and lower
     * bounds.
     */
    private final JLabel value1 = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel value2 = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel value3 = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel value4 = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel value5 = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel value6 = BacktestingOrderSidecar.createForegroundLabel();

    /**
     * This is turned into prefix text on each setValues call.
     */
    private final String currency;

    public PriceRangePanel(String currency) {
        this.currency = currency;
        setOpaque(false);
        buildLayout();
    }

    /**
     * Build the UI layout for the panel as a table of five rows and three columns
     */
    private void buildLayout() {
        final var layout = new GridTableLayout(3, 10, 5, 3);
        setLayout(layout);
        final var table = layout.getSpec();
        table.setRow(0, 6, 0, 0);
        table.setRow(1, 6, 0, 0);
        table.setRow(2, 6, 0, 0);
        table.setRow(3, 6, 0, 0);
        table.setRow(4, 6, 0, 0);
        table.setColumn(0, 8, 50, 1);
        table.setColumn(1, 8, 25, 0);
        table.setColumn(2, 8, 25, 0);
        // The title spans all three columns of row 0.
        add(titleLabel, new GridCell(0, 1, 0, 3, 4, 3));
        // Header row 1 leaves column 0 empty, so the headers sit above the two value columns.
        add(BacktestingOrderSidecar.createTableHeaderLabel(TimeTagLabels.RANGE_FIRST_HEADER.getText()), new GridCell(1, 1, 1, 1, 5, 3));
        add(BacktestingOrderSidecar.createTableHeaderLabel(TimeTagLabels.RANGE_SECOND_HEADER.getText()), new GridCell(1, 1, 2, 1, 5, 3));
        // Rows 2 to 4 hold a row label in column 0, followed by the two value labels placed below.
        add(BacktestingOrderSidecar.createLabel(TimeTagLabels.RANGE_FIRST_ROW.getText()), new GridCell(2, 1, 0, 1, 4, 3));
        add(BacktestingOrderSidecar.createLabel(TimeTagLabels.RANGE_SECOND_ROW.getText()), new GridCell(3, 1, 0, 1, 4, 3));
        add(BacktestingOrderSidecar.createLabel(TimeTagLabels.RANGE_THIRD_ROW.getText()), new GridCell(4, 1, 0, 1, 4, 3));
        add(value1, new GridCell(2, 1, 1, 1, 5, 3));
        add(value2, new GridCell(3, 1, 1, 1, 5, 3));
        add(value3, new GridCell(4, 1, 1, 1, 5, 3));
        add(value4, new GridCell(2, 1, 2, 1, 5, 3));
        add(value5, new GridCell(3, 1, 2, 1, 5, 3));
        add(value6, new GridCell(4, 1, 2, 1, 5, 3));
        setBackground(ThemeColors.getColor("MosaicUIColors.background"));
    }

    void setValues(SummaryData summaryData) {
        // The currency text is computed once per call and prefixed to every valid value.
        final String currencyText = BacktestingOrderSidecar.formatText(currency);
        // summaryData and its price range are dereferenced without checks, so neither may be null.
        final PriceRange values = summaryData.getPriceRange();
        
        double value = values.getLowerBound();
        // Example: a valid lower bound shows the currency text followed by the formatted number,
        // while an invalid one shows only NO_VALUE.
        this.value1.setText(ErrorLog.isValid(value) ? currencyText + this.formatter.format(value) : ErrorLog.NO_VALUE);
            
        value = values.getUpperBound();
        this.value2.setText(ErrorLog.isValid(value) ? currencyText + this.formatter.format(value) : ErrorLog.NO_VALUE);
            
        value = values.getOpenBound();
        this.value3.setText(ErrorLog.isValid(value) ? currencyText + this.formatter.format(value) : ErrorLog.NO_VALUE);
            
        // In the second column, the order from row 2 to row 4 is extended upper, extended mid,
        // then extended lower.
        value = values.getExtendedUpperBound();
        this.value4.setText(ErrorLog.isValid(value) ? currencyText + this.formatter.format(value) : ErrorLog.NO_VALUE);
            
        value = values.getExtendedMidBound();
        this.value5.setText(ErrorLog.isValid(value) ? currencyText + this.formatter.format(value) : ErrorLog.NO_VALUE);
            
        value = values.getExtendedLowerBound();
        this.value6.setText(ErrorLog.isValid(value) ? currencyText + this.formatter.format(value) : ErrorLog.NO_VALUE);
    }

    void applyFont(FontType fontType) {
        FontUtil.applyFont(fontType.font(), this);
        // The title font is set after the panel-wide font, so the title keeps the larger size.
        titleLabel.setFont(fontType.biggerFont());
    }
}
