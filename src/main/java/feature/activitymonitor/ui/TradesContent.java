package feature.activitymonitor.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import feature.activitymonitor.RefreshListener;

import jclient.AppContext;
import jclient.Trades;

import jfix.OrderSide;

import talrenex.Execution;

import trader.common.tag.Tag;
import trader.common.tag.TimeTagLabels;

/**
 * The trades content of an activity monitor tab: the executions of the session, in the order they
 * came. While it is shown, each new execution refreshes the table.
 */
public class TradesContent extends JPanel implements RefreshListener {

    private static final long serialVersionUID = 1L;

    /** The price of an execution report. */
    private static final int PRICE_FIELD = 31;

    private final RecordsTableModel<Execution> m_model = new RecordsTableModel<Execution>()
        .column(new Tag("TIME"), Execution::getTime)
        .column(TimeTagLabels.ACCOUNT, Execution::getAccountCode)
        .column(TimeTagLabels.ACTION, execution -> OrderSide.fromCode(execution.getSide()))
        .column(TimeTagLabels.QUANTITY, Execution::getQuantity)
        .column(TimeTagLabels.SYMBOL, Execution::getSymbol)
        .column(new Tag("PRICE"), execution -> execution.getField(PRICE_FIELD))
        .column(TimeTagLabels.EXCHANGE, Execution::getExecExchange);

    public TradesContent() {
        super(new BorderLayout());
        setOpaque(false);
        add(ScrollPaneFactory.createScrollPane(new JTable(m_model)), BorderLayout.CENTER);
    }

    private static Trades trades() {
        return AppContext.getInstance().getTrades();
    }

    @Override
    public void addNotify() {
        super.addNotify();
        trades().addListener(this);
        refresh();
    }

    @Override
    public void removeNotify() {
        trades().removeListener(this);
        super.removeNotify();
    }

    @Override
    public void scheduleRefresh() {
        SwingUtilities.invokeLater(this::refresh);
    }

    private void refresh() {
        m_model.setRecords(trades().getAll());
    }
}
