/*
 * Sidecar page that summarises a portfolio model's rebalance data as three labelled lines of
 * contract symbols. refreshContent collects the symbols of all, open and closed positions, and
 * setLabelValues writes each list into its value label, showing an empty-list icon and text when a
 * list is empty. layoutComponents places the three caption labels and the three value labels in a
 * table. The panel has no order of its own: getOrder returns null and getOrderManager returns the
 * application's order manager.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.PortfolioModel;
import feature.backtesting.data.PositionEntry;
import feature.backtesting.data.RebalanceData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;

import veldaren.layout.CellConstraints;
import veldaren.layout.TableLayout;
import veldaren.layout.TableLayoutSpec;

import jclient.AppContext;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderManager;

public class SummaryPanel
extends SidecarContentPanel {
    private final PortfolioModel portfolio;
    private final JLabel tradeLabel = BacktestingOrderSidecar.createLabel(trader.common.tag.TimeTagLabels.TRADE_LABEL
            .getText() + ":");
    private final JLabel valueLabel = BacktestingOrderSidecar.createLabel(trader.common.tag.TimeTagLabels.VALUE_LABEL
            .getText() + ":");
    private final JLabel statusLabel = BacktestingOrderSidecar.createLabel(trader.common.tag.TimeTagLabels.STATUS_LABEL
            .getText() + ":");
    private final JLabel firstValue = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel secondValue = BacktestingOrderSidecar.createForegroundLabel();
    private final JLabel thirdValue = BacktestingOrderSidecar.createForegroundLabel();
    /**
     * Five-pixel padding on every side, applied at the end of layoutComponents.
     */
    private static final Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
    private static final int labelWidth = 150;

    public SummaryPanel(PortfolioModel portfolioModel, BacktestingOrderSidecar backtestingOrderSidecar) {
        super(backtestingOrderSidecar);
        this.portfolio = portfolioModel;
        this.layoutComponents();
    }

    @Override
    public ActionTag getLabelTag() {
        return TimeTagLabels.SUMMARY_TITLE;
    }

    /** Shows the positions of the model's rules again. */
    void update() {
        refreshContent();
    }

    @Override
    void refreshContent() {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        // Without rebalance data the method returns early, and the labels keep whatever they
        // showed before.
        RebalanceData rebalanceData = this.portfolio.getRules();
        if (rebalanceData == null) {
            return;
        }
        List<String> all = new ArrayList<String>();
        List<String> open = new ArrayList<String>();
        List<String> closed = new ArrayList<String>();
        // The three filters are walked in turn with one shared iterator; after a filter is
        // drained, the iterator is replaced by the next filter's iterator.
        Iterator<?> iterator = rebalanceData.filterPositions(RebalanceData.FILTER_ALL).iterator();
        while (true) {
            if (iterator.hasNext()) {
                // Only the contract symbol is kept, so a contract held in several positions
                // appears once for each position.
                all.add(((PositionEntry) iterator.next()).getContract().getSymbol());
                if (suppressed) {
                    break;
                }
                continue;
            }
            iterator = rebalanceData.filterPositions(RebalanceData.FILTER_OPEN).iterator();
            break;
        }
        while (true) {
            if (iterator.hasNext()) {
                open.add(((PositionEntry) iterator.next()).getContract().getSymbol());
                if (suppressed) {
                    break;
                }
                continue;
            }
            iterator = rebalanceData.filterPositions(RebalanceData.FILTER_CLOSED).iterator();
            break;
        }
        while (iterator.hasNext()) {
            closed.add(((PositionEntry) iterator.next()).getContract().getSymbol());
            if (suppressed) {
                return;
            }
        }
        // Closed symbols go to the second label and open symbols to the third, which is the
        // reverse of the order in which they were collected.
        this.setLabelValues(this.firstValue, all);
        this.setLabelValues(this.secondValue, closed);
        this.setLabelValues(this.thirdValue, open);
    }

    private void setLabelValues(JLabel jLabel, List<String> list) {
        boolean suppressed = BacktestingOrderSidecar.layoutSuppressed;
        if (!suppressed) {
            // An empty list shows the no-items icon and uses the empty-list text as both the label
            // text and the tooltip.
            if (list.isEmpty()) {
                jLabel.setIcon(trader.common.Icons.NO_ITEMS.getIcon());
                jLabel.setText(trader.common.tag.TimeTagLabels.EMPTY_LIST_TEXT.getText());
                jLabel.setToolTipText(trader.common.tag.TimeTagLabels.EMPTY_LIST_TEXT.getText());
                return;
            }
        }
        // For example, symbols A, B and C give the text "A, B, C"; the tooltip is the same text
        // wrapped with <br> at width 70 and converted to HTML.
        String text = ErrorLog.join(", ", list);
        // The icon is cleared so that a label that was empty earlier loses its no-items icon.
        jLabel.setIcon(null);
        jLabel.setText(text);
        jLabel.setToolTipText(ErrorLog.toHtml(ErrorLog.wrap(text, "<br>", 70)));
    }

    /**
     * The summary places no orders of its own; the session's order manager has those of the
     * account.
     */
    @Override
    OrderManager getOrderManager() {
        return AppContext.getInstance().getOrderManager();
    }

    @Override
    trader.order.OrderAmount getOrder() {
        return null;
    }

    private void layoutComponents() {
        TableLayout gridBagLayout = new TableLayout(0, 10, 3, 5);
        this.setLayout(gridBagLayout);
        TableLayoutSpec tableLayoutInfo = gridBagLayout.getSpec();
        tableLayoutInfo.setRow(1, 3, 0, 1);
        tableLayoutInfo.setRow(2, 3, 0, 2);
        tableLayoutInfo.setRow(3, 3, 0, 3);
        tableLayoutInfo.setColumn(0, 2, 5, 4);
        tableLayoutInfo.setColumn(1, 6, 0, 1);
        tableLayoutInfo.setColumn(2, 2, 150, 3);
        tableLayoutInfo.setColumn(3, 7, 100, 4);
        tableLayoutInfo.setColumn(4, 6, 0, 2);
        // Each caption and its value label share the same first constraint argument (0, 1 or 2),
        // which pairs them line by line.
        this.add(this.tradeLabel, new CellConstraints(0, 1, 1, 1, 4, 3));
        this.add(this.valueLabel, new CellConstraints(1, 1, 1, 1, 4, 3));
        this.add(this.statusLabel, new CellConstraints(2, 1, 1, 1, 4, 3));
        this.add(this.firstValue, new CellConstraints(0, 1, 2, 2, 4, 3));
        this.add(this.secondValue, new CellConstraints(1, 1, 2, 2, 4, 3));
        this.add(this.thirdValue, new CellConstraints(2, 1, 2, 2, 4, 3));
        this.setBorder(emptyBorder);
    }
}
