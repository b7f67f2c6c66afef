package feature.partitions.ui;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Layout;

import jtable.basic.BasicTablePanel;
import jtable.layout.TableLayoutMode;

import portfolio.PortfolioModel;

/**
 * A page of a portfolio whose rows are its positions grouped by partitions. The page is the table
 * model of the table that shows it.
 */
public abstract class PartitionPage extends PageModel {
    /** Guard of the partition rows' updates; stays 0. */
    public static int mode;

    private final PortfolioModel m_portfolioModel;
    private PortfolioPartitionPage$PartitionMode m_partitionMode = PortfolioPartitionPage$PartitionMode.NO_PARTITION;
    private final PartitionBar m_partitionBar = new PartitionBar();

    protected PartitionPage(Layout layout, PortfolioModel portfolioModel) {
        super(layout, TableLayoutMode.DEFAULT, true);
        m_portfolioModel = portfolioModel;
    }

    /** The portfolio that the page shows. */
    public PortfolioModel getModel() {
        return m_portfolioModel;
    }

    /** The table that shows the page; null while it is not shown. */
    public BasicTablePanel<ClientContext> getTablePanel() {
        return getTable();
    }

    /** The bar of the page's partition controls. */
    public PartitionBar getPartitionBar() {
        return m_partitionBar;
    }

    /** How the page groups its positions. */
    public PortfolioPartitionPage$PartitionMode getPartitionMode() {
        return m_partitionMode;
    }

    public void setPartitionMode(PortfolioPartitionPage$PartitionMode partitionMode) {
        m_partitionMode = partitionMode;
    }

    /** True when the page groups by model first, then by contract. */
    public boolean isModelView() {
        return m_partitionMode == PortfolioPartitionPage$PartitionMode.MODEL_TO_CONTRACT;
    }

    static PortfolioPartitionPage$PartitionMode modeOf(PartitionPage page) {
        return page.getPartitionMode();
    }
}
