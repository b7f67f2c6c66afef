package trader.rebalance.data;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

import elradex.PositionListener;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.PageModel;
import jclient.Quote;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jfix.BalanceList;

import jtable.basic.BrightnessUtil;
import jtable.basic.ClientTableModel;
import jtable.layout.TableLayoutMode;

import jutils.ErrorLog;
import jutils.ResultCallback;

import talrenex.PositionCalculator;
import talrenex.PositionChange;

import trader.common.data.table.DataTableContext;
import trader.common.order.OrderContext;
import trader.common.order.OrderPlacer;
import trader.rebalance.portfolio.PortfolioRow;

/**
 * The rows of the rebalance table: each position of each account of the session, with its share
 * of the account's net liquidation, the share the user wants it to have and the order that brings
 * it there. The orders are drafts in the rows until they are transmitted.
 */
public class RebalanceModel extends PageModel {
    private static final long serialVersionUID = 1L;

    private final RebalanceConfig m_config;
    private final TableCellEditor m_targetEditor = new DefaultCellEditor(new JTextField());
    private final TableCellEditor m_orderEditor = new DefaultCellEditor(new JTextField());
    private final List<AccountSpec> m_subscribed = new ArrayList<AccountSpec>();
    /** Targets read for positions that the table does not hold yet, by account and conid. */
    private final Map<String, Double> m_pendingTargets = new HashMap<String, Double>();
    private final PositionListener m_positionListener = new PositionListener() {
        @Override
        public void onPositionChange(PositionChange change) {
            javax.swing.SwingUtilities.invokeLater(RebalanceModel.this::reload);
        }
    };
    private final ResultCallback<BalanceList> m_balanceListener = new ResultCallback<BalanceList>() {
        @Override
        public void onResult(BalanceList balances) {
            javax.swing.SwingUtilities.invokeLater(RebalanceModel.this::fireTableDataChanged);
        }
    };
    private volatile boolean m_loaded;

    public RebalanceModel(DataTableContext context, RebalanceConfig config, OrderPlacer orderPlacer, OrderContext orderContext) {
        super(context.getLayout(), TableLayoutMode.DEFAULT, true);
        m_config = config;
        Columns columns = new Columns();
        columns.add(new TextColumn("Account") {
            @Override
            Object value(PortfolioRow row) {
                return row.accountSpec().getAccountId();
            }
        });
        columns.add(new TextColumn("Symbol") {
            @Override
            Object value(PortfolioRow row) {
                return row.getSymbol();
            }
        });
        columns.add(new TextColumn("Position") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getPositionSize(), "%,.0f");
            }
        });
        columns.add(new TextColumn("Market Value") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getMarketValue(), "%,.2f");
            }
        });
        columns.add(new TextColumn("Current %") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getCurrentPercent(), "%.2f");
            }
        });
        columns.add(new EditColumn("Target %", m_targetEditor) {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getTargetPercent(), "%.2f");
            }

            @Override
            void edit(PortfolioRow row, double value) {
                row.setTargetPercent(value);
            }
        });
        columns.add(new EditColumn("Order", m_orderEditor) {
            @Override
            Object value(PortfolioRow row) {
                Quote order = row.getQuote();
                return order == null ? "" : (order.getSide() == '1' ? "BUY " : "SELL ") + number(order.getQuantity(), "%,.0f");
            }

            @Override
            void edit(PortfolioRow row, double value) {
                row.setOrderQuantity(Math.round(value));
            }
        });
        if (getLayout() != null) {
            getLayout().setColumns(columns);
        }
    }

    /** Cell colours are brightened while the window is not active. */
    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    @Override
    public Layout getLayout() {
        return getPageLayout();
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return getLayout() == null ? null : getLayout().getColumn(col, row);
    }

    /** The editor of the positions' target shares. */
    public TableCellEditor getPortfolioEditor() {
        return m_targetEditor;
    }

    /** The editor of the quantities of the orders that the targets give. */
    public TableCellEditor getModelEditor() {
        return m_orderEditor;
    }

    /** Whether the positions of the accounts have been read once. */
    public boolean isLoaded() {
        return m_loaded;
    }

    /**
     * Follows the positions and the balances of every account of the session, and reads the
     * positions that are known.
     */
    public void start() {
        AppContext app = AppContext.getInstance();
        app.getAccountModel().positionFeed().addListener(m_positionListener);
        for (String accountId : accountIds()) {
            AccountSpec spec = new AccountSpec(accountId);
            m_subscribed.add(spec);
            app.getAccountModel().subscribe(spec, m_balanceListener);
        }
        reload();
    }

    @Override
    public void destroy() {
        AppContext app = AppContext.getInstance();
        app.getAccountModel().positionFeed().removeListener(m_positionListener);
        for (AccountSpec spec : m_subscribed) {
            app.getAccountModel().unsubscribe(spec, m_balanceListener);
        }
        m_subscribed.clear();
        super.destroy();
    }

    /**
     * Reads the positions of the accounts again; the targets and orders of the positions that stay
     * are kept.
     */
    public void reload() {
        AppContext app = AppContext.getInstance();
        List<ClientContext> rows = new ArrayList<ClientContext>();
        for (String accountId : accountIds()) {
            PositionCalculator calculator = app.getAccountModel().forSpec(new AccountSpec(accountId));
            for (Integer conid : calculator.getConids()) {
                PortfolioRow known = find(accountId, conid.intValue());
                if (known != null && calculator.quantity(conid.intValue()) != 0) {
                    rows.add(known);
                } else if (known == null && calculator.quantity(conid.intValue()) != 0) {
                    PortfolioRow row = new PortfolioRow(calculator, conid.intValue());
                    Double target = m_pendingTargets.remove(accountId + "," + conid);
                    if (target != null) {
                        row.setTargetPercent(target.doubleValue());
                    }
                    rows.add(row);
                }
            }
        }
        getRows().clear();
        getRows().addAll(rows);
        m_loaded = true;
        fireTableDataChanged();
    }

    /** The row of the account's position in the contract, or null. */
    public PortfolioRow find(String accountId, int conid) {
        for (ClientContext each : getRows()) {
            PortfolioRow row = (PortfolioRow) each;
            if (row.getConid() == conid && row.accountSpec().getAccountId().equals(accountId)) {
                return row;
            }
        }
        return null;
    }

    /** The row at the index of the table. */
    public PortfolioRow rowAt(int index) {
        return (PortfolioRow) getRows().get(index);
    }

    /**
     * Makes the draft order of each row with a target, which brings the position to its target
     * share; a row whose value is not known gets none.
     *
     * @return the number of orders made
     */
    public int createOrders(List<PortfolioRow> rows) {
        int count = 0;
        for (PortfolioRow row : rows) {
            if (row.createOrder()) {
                count++;
            }
        }
        fireTableDataChanged();
        return count;
    }

    /** Every row of the table. */
    public List<PortfolioRow> allRows() {
        List<PortfolioRow> rows = new ArrayList<PortfolioRow>();
        for (ClientContext each : getRows()) {
            rows.add((PortfolioRow) each);
        }
        return rows;
    }

    /** Scales the targets of each account so that they add up to the whole account. */
    public void scaleTargetsToMax() {
        for (String accountId : accountIds()) {
            double total = 0;
            for (PortfolioRow row : allRows()) {
                if (row.accountSpec().getAccountId().equals(accountId) && !Double.isNaN(row.getTargetPercent())) {
                    total += row.getTargetPercent();
                }
            }
            if (total <= 0) {
                continue;
            }
            for (PortfolioRow row : allRows()) {
                if (row.accountSpec().getAccountId().equals(accountId) && !Double.isNaN(row.getTargetPercent())) {
                    row.setTargetPercent(row.getTargetPercent() * 100 / total);
                }
            }
        }
        fireTableDataChanged();
    }

    /** Writes the target of each row that has one, a line "account,conid,percent" each. */
    public void writeTargets(Writer out) throws IOException {
        for (PortfolioRow row : allRows()) {
            if (!Double.isNaN(row.getTargetPercent())) {
                out.write(row.accountSpec().getAccountId() + "," + row.getConid() + "," + row.getTargetPercent() + "\n");
            }
        }
    }

    /**
     * Reads the targets that writeTargets wrote, onto the rows of the same position; the target of
     * a position that the table does not hold yet goes to its row once it comes.
     *
     * @return the number of targets set
     */
    public int readTargets(BufferedReader in) throws IOException {
        int count = 0;
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            String[] fields = line.trim().split(",");
            if (fields.length != 3) {
                continue;
            }
            try {
                String accountId = fields[0].trim();
                int conid = Integer.parseInt(fields[1].trim());
                double target = Double.parseDouble(fields[2].trim());
                PortfolioRow row = find(accountId, conid);
                if (row != null) {
                    row.setTargetPercent(target);
                } else {
                    m_pendingTargets.put(accountId + "," + conid, Double.valueOf(target));
                }
                count++;
            } catch (NumberFormatException e) {
                ErrorLog.warn("not a target: " + line);
            }
        }
        fireTableDataChanged();
        return count;
    }

    /** The accounts of the session; before the session lists them, the one it logged in to. */
    static List<String> accountIds() {
        AppContext app = AppContext.getInstance();
        List<String> ids = new ArrayList<String>(app.accountIds(null, false));
        AccountSpec selected = app.getSelectedAccount();
        if (ids.isEmpty() && !AccountSpec.isEmpty(selected)) {
            ids.add(selected.getAccountId());
        }
        return ids;
    }

    /** Whether orders may be sent from the table. */
    public boolean isTradingEnabled() {
        return m_config.getTableConfig().isTradingEnabled();
    }

    static String number(double value, String format) {
        return Double.isNaN(value) || !ErrorLog.isValid(value) ? "" : String.format(format, value);
    }

    /** A column that shows a text of each row. */
    private abstract static class TextColumn extends Column {
        private final String m_header;

        TextColumn(String header) {
            m_header = header;
        }

        @Override
        public String getHeaderText() {
            return m_header;
        }

        @Override
        public Object valueOf(Object row) {
            return row instanceof PortfolioRow ? value((PortfolioRow) row) : "";
        }

        abstract Object value(PortfolioRow row);
    }

    /** A column whose cells the user edits as numbers. */
    private abstract static class EditColumn extends TextColumn {
        EditColumn(String header, TableCellEditor editor) {
            super(header);
            setCellEditor(editor);
        }

        @Override
        public void setValue(ClientTableModel model, Object row, Object value) {
            String text = value == null ? "" : value.toString().replace(",", "").trim();
            if (!(row instanceof PortfolioRow)) {
                return;
            }
            try {
                edit((PortfolioRow) row, text.isEmpty() ? Double.NaN : Double.parseDouble(text));
            } catch (NumberFormatException e) {
                ErrorLog.warn("not a number: " + text);
            }
        }

        abstract void edit(PortfolioRow row, double value);
    }
}
