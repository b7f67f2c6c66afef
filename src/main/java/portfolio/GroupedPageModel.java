package portfolio;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import jalrotor.def.AccountSpec;
import jalrotor.models.ModelManager;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.ModelInfo;
import jclient.PageModel;
import jclient.Position;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

import talrenex.PositionCalculator;

import trader.rebalance.portfolio.PortfolioRow;

/**
 * The model rows of a portfolio page that groups by model: one row for each model of each account
 * of the session. The model setup page shows them ungrouped; the money manager page groups them
 * by the account that manages them.
 */
public class GroupedPageModel extends PageModel {
    private static final long serialVersionUID = 1L;

    /** What the rows are grouped by. */
    public enum Grouping {
        NONE, MODEL, MANAGER
    }

    private final Grouping m_grouping;

    public GroupedPageModel(Grouping grouping) {
        super(new Layout("Models"), TableLayoutMode.DEFAULT, true);
        m_grouping = grouping;
        getLayout().setColumns(createColumns());
    }

    private static Columns createColumns() {
        Columns columns = new Columns();
        columns.add(new ModelColumn("Model") {
            @Override
            Object value(Position row) {
                return row.getModelCode();
            }
        });
        columns.add(new ModelColumn("Account") {
            @Override
            Object value(Position row) {
                return row.getModelInfo().getModel().getAccountId();
            }
        });
        columns.add(new ModelColumn("Status") {
            @Override
            Object value(Position row) {
                return row.getModelInfo().isInactive() ? "Inactive" : "Active";
            }
        });
        return columns;
    }

    /** A column of the model rows. */
    private abstract static class ModelColumn extends Column {
        private final String m_header;

        ModelColumn(String header) {
            m_header = header;
        }

        @Override
        public String getHeaderText() {
            return m_header;
        }

        @Override
        public Object valueOf(Object row) {
            return row instanceof Position ? value((Position) row) : "";
        }

        abstract Object value(Position row);
    }

    @Override
    public Layout getLayout() {
        return getPageLayout();
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return getLayout() == null ? null : getLayout().getColumn(col, row);
    }

    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    /** Reads the models of the session's accounts again. */
    public void reset() {
        AppContext app = AppContext.getInstance();
        ModelManager models = app.getModelManager();
        boolean inactive = !models.isActive();
        List<ClientContext> rows = new ArrayList<ClientContext>();
        List<String> accounts = new ArrayList<String>(new TreeSet<String>(app.accountIds(null, false)));
        if (m_grouping == Grouping.MANAGER) {
            String manager = app.getAccountModel().getManagerId();
            if (manager != null && !manager.isEmpty()) {
                accounts.remove(manager);
                accounts.add(0, manager);
            }
        }
        for (String account : accounts) {
            for (String model : new TreeSet<String>(models.getModelsForAccount(account))) {
                AccountSpec spec = new AccountSpec(account, model);
                Position row = new Position(this, new ModelInfo(spec, inactive, false));
                PositionCalculator calculator = app.getAccountModel().forSpec(spec);
                for (Integer conid : calculator.getConids()) {
                    if (calculator.quantity(conid.intValue()) != 0) {
                        row.addChild(new PortfolioRow(calculator, conid.intValue()));
                    }
                }
                rows.add(row);
            }
        }
        getRows().clear();
        getRows().addAll(rows);
        selectRow(-1);
        fireTableDataChanged();
    }
}
