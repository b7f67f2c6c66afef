package portfolio;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import elradex.PositionListener;

import feature.partitions.ui.PartitionPage;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

import talrenex.PositionCalculator;
import talrenex.PositionChange;

import trader.rebalance.portfolio.PortfolioRow;

/**
 * The page model of the portfolio window: the rows of the current account's positions, and the
 * models of the pages that the window can switch to (model setup, investment, reallocation and
 * the two grouped pages).
 */
public class PortfolioContext extends PageModel {
    private static final long serialVersionUID = 1L;
    private static final SharedState SHARED_STATE = new SharedState();

    private final FilterSelectorModel m_filterSelector = new FilterSelectorModel(this);
    private final OrderPanelHolder m_investmentModel = new OrderPanelHolder(this);
    private final OrderPanelHolder m_reAllocationModel = new OrderPanelHolder(this);
    private final GroupedPageModel m_modelSetupModel;
    private final GroupedPageModel m_modelGroupedModel;
    private final GroupedPageModel m_managerGroupedModel;
    private final PartitionPage m_partitionPage;
    private volatile AccountSpec m_accountFilter;
    private volatile PortfolioPageType m_portfolioPageType;
    private final PositionListener m_positionListener = new PositionListener() {
        @Override
        public void onPositionChange(PositionChange change) {
            javax.swing.SwingUtilities.invokeLater(PortfolioContext.this::reload);
        }
    };

    /**
     * The state that every portfolio window shares.
     */
    public static class SharedState {
        private volatile boolean m_ordersPanelVisible;

        public boolean isOrdersPanelVisible() {
            return m_ordersPanelVisible;
        }

        public void setOrdersPanelVisible(boolean visible) {
            m_ordersPanelVisible = visible;
            AppContext.getInstance().getSettings().getPortfolio().getPortfolioConfig().setOrdersPanelEnabled(visible);
        }
    }

    public PortfolioContext(Layout layout, AccountSpec accountFilter, PartitionPage partitionPage) {
        super(layout, TableLayoutMode.DEFAULT, true);
        m_accountFilter = accountFilter;
        m_partitionPage = partitionPage;
        m_modelSetupModel = new GroupedPageModel(GroupedPageModel.Grouping.NONE);
        m_modelGroupedModel = new GroupedPageModel(GroupedPageModel.Grouping.MODEL);
        m_managerGroupedModel = new GroupedPageModel(GroupedPageModel.Grouping.MANAGER);
        if (layout != null && layout.getColumns().isEmpty()) {
            layout.setColumns(createColumns());
        }
    }

    private static Columns createColumns() {
        Columns columns = new Columns();
        columns.add(new PositionColumn("Account") {
            @Override
            Object value(PortfolioRow row) {
                return row.accountSpec().getAccountId();
            }
        });
        columns.add(new PositionColumn("Symbol") {
            @Override
            Object value(PortfolioRow row) {
                return row.getSymbol();
            }
        });
        columns.add(new PositionColumn("Position") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getPositionSize(), "%,.0f");
            }
        });
        columns.add(new PositionColumn("Market Price") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getPrice(), "%,.2f");
            }
        });
        columns.add(new PositionColumn("Market Value") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getMarketValue(), "%,.2f");
            }
        });
        columns.add(new PositionColumn("% of Net Liq") {
            @Override
            Object value(PortfolioRow row) {
                return number(row.getCurrentPercent(), "%.2f");
            }
        });
        return columns;
    }

    /** A column of the position rows, showing one value of each. */
    private abstract static class PositionColumn extends Column {
        private final String m_header;

        PositionColumn(String header) {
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

        static String number(double value, String format) {
            return Double.isNaN(value) || value == Double.MAX_VALUE ? "" : String.format(format, value);
        }
    }

    @Override
    public Layout getLayout() {
        return getPageLayout();
    }

    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    /** Follows the positions of the accounts and reads those that are known. */
    public void start() {
        AppContext.getInstance().getAccountModel().positionFeed().addListener(m_positionListener);
        reload();
    }

    @Override
    public void destroy() {
        AppContext.getInstance().getAccountModel().positionFeed().removeListener(m_positionListener);
        super.destroy();
    }

    private boolean showsAccount(String accountId) {
        AccountSpec filter = m_accountFilter;
        return AccountSpec.isEmpty(filter) || filter.isAll() || filter.getAccountId().equals(accountId);
    }

    /** Reads the positions of the accounts that the filter lets through. */
    public void reload() {
        AppContext app = AppContext.getInstance();
        List<String> ids = new ArrayList<String>(app.accountIds(null, false));
        AccountSpec selected = app.getSelectedAccount();
        if (ids.isEmpty() && !AccountSpec.isEmpty(selected)) {
            ids.add(selected.getAccountId());
        }
        List<ClientContext> rows = new ArrayList<ClientContext>();
        for (String accountId : ids) {
            AccountSpec spec = new AccountSpec(accountId);
            if (!showsAccount(accountId)) {
                continue;
            }
            PositionCalculator calculator = app.getAccountModel().forSpec(spec);
            for (Integer conid : calculator.getConids()) {
                if (calculator.quantity(conid.intValue()) != 0) {
                    rows.add(new PortfolioRow(calculator, conid.intValue()));
                }
            }
        }
        getRows().clear();
        getRows().addAll(rows);
        fireTableDataChanged();
    }

    public static SharedState getSharedState() {
        return SHARED_STATE;
    }

    /** Models are shown when the session's model manager has them enabled. */
    public static boolean isModelsEnabled() {
        AppContext app = AppContext.getInstance();
        return app.getAccountManager().getModelManager().isModelsEnabled();
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return getLayout() == null ? null : getLayout().getColumn(col, row);
    }

    public FilterSelectorModel getFilterSelector() {
        return m_filterSelector;
    }

    public OrderPanelHolder getInvestmentModel() {
        return m_investmentModel;
    }

    public OrderPanelHolder getReAllocationModel() {
        return m_reAllocationModel;
    }

    /** The model of the investment or reallocation page that is shown; null on other pages. */
    public OrderPanelHolder getActiveSupportModel() {
        if (m_portfolioPageType == PortfolioPageType.InvestmentPage) {
            return m_investmentModel;
        }
        if (m_portfolioPageType == PortfolioPageType.ReAllocationPage) {
            return m_reAllocationModel;
        }
        return null;
    }

    public GroupedPageModel getModelSetupModel() {
        return m_modelSetupModel;
    }

    public GroupedPageModel getModelGroupedModel() {
        return m_modelGroupedModel;
    }

    public GroupedPageModel getManagerGroupedModel() {
        return m_managerGroupedModel;
    }

    public PartitionPage getPartitionPage() {
        return m_partitionPage;
    }

    /** The account whose positions the page shows; ALL or an empty spec for every account. */
    public AccountSpec getAccountFilter() {
        return m_accountFilter;
    }

    /** The name of the account the page shows, or of all accounts. */
    @Override
    public String getAccountName() {
        AccountSpec filter = m_accountFilter;
        return AccountSpec.isEmpty(filter) ? AccountSpec.ALL.getName() : filter.getName();
    }

    /** Whether the orders are shown below the page. */
    public boolean isOrderDetailsShown() {
        return SHARED_STATE.isOrdersPanelVisible();
    }

    /** The page the window shows; the operation that chose it does not change the rows. */
    public void setPageType(PortfolioPageType pageType, AlarmOperation operation) {
        m_portfolioPageType = pageType;
        fireChanged();
    }

    /** Drops the rows, so that the page shows them afresh. */
    public void reset() {
        m_investmentModel.reset();
        m_reAllocationModel.reset();
        reload();
    }
}
