package portfolio;

import jclient.PageContentModel;
import jclient.PageModel;

import portfolio.PortfolioConfig.PartitionViewType;

/**
 * The model of the portfolio page: the page it shows, the number of partitions of the account,
 * and the partition view the page is in. One instance serves the portfolio window.
 */
public class PortfolioModel implements PageContentModel {
    private static final PortfolioModel INSTANCE = new PortfolioModel();

    private volatile Object page;
    private volatile int partitionCount;
    private volatile PartitionViewType partitionViewType = PartitionViewType.NONE;

    public static PortfolioModel getInstance() {
        return INSTANCE;
    }

    /** The page shown, or null before one is. */
    public Object getPage() {
        return page;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    /** Recalculates the rows of the page shown. */
    @Override
    public void refresh() {
        Object shown = page;
        if (shown instanceof PageModel) {
            ((PageModel) shown).refreshAllRows();
        }
    }

    public int partitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(int count) {
        partitionCount = count;
    }

    public PartitionViewType getPartitionViewType() {
        return partitionViewType;
    }

    public void setPartitionViewType(PartitionViewType type) {
        partitionViewType = type == null ? PartitionViewType.NONE : type;
    }
}
