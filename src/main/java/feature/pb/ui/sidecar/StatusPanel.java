/*
 * Summary panel that shows counts and values for two order groups in a small table, with a details
 * link and a warning icon in the title row. updateCounts fills the four value labels from an
 * OrderSummaryModel and then calls updateState, which decides what the link area shows. Empty
 * totals show nothing, pending orders show the error card with the warning icon, and all other
 * totals show the normal card. Both link panes come from createLinkPane and share the listener
 * given to the constructor. The card panel must exist before buildLayout places it.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.formatter.FormatterSettings;
import feature.backtesting.data.OrderSummaryModel;
import feature.backtesting.data.OrderTotals;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

import veldaren.html.HtmlPaneFactory;
import veldaren.html.HtmlStyler;
import veldaren.layout.HorizontalLayout;
import veldaren.layout.TableConstraints;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;
import veldaren.plaf.ThemeColors;

import jutils.ComponentUtils;
import jutils.ErrorLog;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

public class StatusPanel extends JPanel
{
    /**
     * Names under which the two link panes are registered in the card layout.
     */
    private static String errorCard = "Error";
    private static String normalCard = "Normal";

    public JComponent getCardPanel()
    {
        return cardPanel;
    }

    private final FormatterSettings formatter = new FormatterSettings(false, false);
    private final JLabel titleLabel = BacktestingOrderSidecar.createLabel(TimeTagLabels.SUMMARY_TITLE.getText());
    private final JLabel firstCountLabel = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel secondCountLabel = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel firstValueLabel = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel secondValueLabel = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel warningIcon = new JLabel(ActionKeys.WARNING.getIcon());
    private final JTextPane errorPane;
    private final JTextPane normalPane;
    /**
     * Passed through BacktestingOrderSidecar.formatText and put in front of each formatted value.
     */
    private final String prefix;
    private final JPanel cardPanel;

    public StatusPanel(String prefix, ActionListener errorListener)
    {
        this.prefix = prefix;
        this.errorPane = createLinkPane(errorListener, TimeTagLabels.DETAILS_LINK.getText());
        // Only the error pane gets the theme link-colour style; the normal pane keeps its default
        // styling.
        HtmlStyler.applyStyle(errorPane, HtmlStyler.createStyle(ThemeColors.getColor("MosaicUIColorsHtmlLink.foreground")));
        this.normalPane = createLinkPane(errorListener, TimeTagLabels.DETAILS_LINK.getText());
        this.cardPanel = new JPanel();
        cardPanel.setOpaque(false);
        // cardLayout is declared below but is assigned exactly once, here.
        cardPanel.setLayout(cardLayout = new CardLayout());
        cardPanel.add(errorPane, errorCard);
        cardPanel.add(normalPane, normalCard);
        setOpaque(false);
        // buildLayout must come after the card panel setup, because it adds cardPanel into the
        // title row.
        buildLayout();
    }

    private final CardLayout cardLayout;

    private void buildLayout()
    {
        TableLayout layout = new TableLayout(3, 10, 4, 3);
        setLayout(layout);
        TableLayoutSpec config = layout.getSpec();
        // Four rows: title, column headers, counts and values. Column 0 holds the row labels and
        // columns 1 and 2 the two groups.
        config.setRow(0, 6, 0, 0);
        config.setRow(1, 6, 0, 0);
        config.setRow(2, 6, 0, 0);
        config.setRow(3, 6, 0, 0);
        config.setColumn(0, 8, 50, 1);
        config.setColumn(1, 8, 25, 0);
        config.setColumn(2, 8, 25, 0);

        setBackground(ThemeColors.getColor("MosaicUIColors.background"));

        JPanel linkPanel = new JPanel(new HorizontalLayout(FontUtil.SPACING.width));
        linkPanel.setOpaque(false);
        linkPanel.add(cardPanel);
        linkPanel.add(warningIcon);
        // Hidden until updateState finds pending orders.
        warningIcon.setVisible(false);

        JPanel titleRow = new JPanel(new BorderLayout());
        titleRow.setOpaque(false);
        titleRow.add(titleLabel);
        titleRow.add(linkPanel, BorderLayout.EAST);
        // The title spans all three columns, with the link area on its right.
        add(titleRow, new TableConstraints(0, 1, 0, 3, 0, 2));
        add(BacktestingOrderSidecar.createTableHeaderLabel(TimeTagLabels.FIRST_COLUMN.getText()), new TableConstraints(1, 1, 1, 1, 5, 3));
        add(BacktestingOrderSidecar.createTableHeaderLabel(TimeTagLabels.SECOND_COLUMN.getText()), new TableConstraints(1, 1, 2, 1, 5, 3));
        add(BacktestingOrderSidecar.createLabel(TimeTagLabels.COUNT_ROW.getText()), new TableConstraints(2, 1, 0, 1, 4, 3));
        add(BacktestingOrderSidecar.createLabel(TimeTagLabels.VALUE_ROW.getText()), new TableConstraints(3, 1, 0, 1, 4, 3));

        add(firstCountLabel, new TableConstraints(2, 1, 1, 1, 5, 3));
        add(firstValueLabel, new TableConstraints(3, 1, 1, 1, 5, 3));

        add(secondCountLabel, new TableConstraints(2, 1, 2, 1, 5, 3));
        add(secondValueLabel, new TableConstraints(3, 1, 2, 1, 5, 3));
    }

    void updateCounts(OrderSummaryModel model)
    {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        String valuePrefix = BacktestingOrderSidecar.formatText(prefix);
        int count = model.getTotals().getFirstGroup().size();
        // While layout is not suppressed, counts that ErrorLog.isPositive rejects show as empty
        // text. Example: 3 orders show "3" and 0 show nothing; suppressed, the raw count is shown.
        firstCountLabel.setText(suppressed? ErrorLog.toText(count): ErrorLog.isPositive(count)? ErrorLog.toText(count): ErrorLog.EMPTY);
        int count2 = model.getTotals().getSecondGroup().size();
        secondCountLabel.setText(suppressed? ErrorLog.toText(count2): ErrorLog.isPositive(count2)? ErrorLog.toText(count2): ErrorLog.EMPTY);
        double value = model.getTotals().getFirstValue();
        // Values that ErrorLog.isValidNumber rejects show as empty; the others show as the prefix
        // followed by the formatted number.
        firstValueLabel.setText(ErrorLog.isValidNumber(value)? valuePrefix+formatter.format(value): ErrorLog.EMPTY);
        double value2 = model.getTotals().getSecondValue();
        secondValueLabel.setText(ErrorLog.isValidNumber(value2)? valuePrefix+formatter.format(value2): ErrorLog.EMPTY);
        // The card shown depends on the same totals, so state is updated after the labels.
        updateState(model.getTotals());
    }

    void updateState(OrderTotals totals)
    {
        if (!BacktestingOrderSidecar.layoutSuppressed) {
            // Empty totals hide both the link area and the warning icon.
            if (totals.isEmpty()) {
                this.warningIcon.setVisible(false);
                this.cardPanel.setVisible(false);
                if (BacktestingOrderSidecar.layoutSuppressed) return;
                doLayout();
                return;
            }
        }
        // Pending orders switch to the error card and show the warning. The icon and the error
        // pane share one tooltip, wrapped by ErrorLog.wrap with "<br>" separators.
        if ((BacktestingOrderSidecar.layoutSuppressed? false: totals.hasPendingOrders())) {
            this.cardLayout.show(cardPanel, errorCard);
            this.cardPanel.setVisible(true);
            this.warningIcon.setVisible(true);
            String tooltip = ErrorLog.toHtml(ErrorLog.wrap(TimeTagLabels.WARNING_TEXT.getText(), "<br>", 70));
            this.warningIcon.setToolTipText(tooltip);
            this.errorPane.setToolTipText(tooltip);
            if (BacktestingOrderSidecar.layoutSuppressed) return;
            doLayout();
            return;
        }
        // Any other totals show the normal card and hide the warning icon and its tooltip.
        this.cardLayout.show(cardPanel, normalCard);
        this.cardPanel.setVisible(true);
        this.warningIcon.setVisible(false);
        this.warningIcon.setToolTipText(null);
        // The panel is laid out again after the visibility changes.
        doLayout();
    }

    void applyFont(FontType ft)
    {
        // The base font is applied to the whole panel, then the title gets the bigger variant and
        // the card panel the smaller one.
        FontUtil.applyFont(ft.font(), this);
        titleLabel.setFont(ft.biggerFont());
        cardPanel.setFont(ft.smallerFont());
    }

    public static JTextPane createLinkPane(ActionListener listener, String text)
    {
        // The ____ placeholder is replaced with the link text, giving one anchor to "#action"; the
        // listener is handed to HtmlPaneFactory together with that HTML.
        String linkTemplate = "<a href=\"#action\">____</a>";
        String html = ErrorLog.toHtml(linkTemplate.replace("____", text));
        JTextPane pane = HtmlPaneFactory.getInstance().createHtmlPane(html, listener);
        // A black background is set, and then ComponentUtils marks the pane non-opaque.
        pane.setBackground(Color.BLACK);
        ComponentUtils.setOpaque(pane, false);
        return pane;
    }
}
