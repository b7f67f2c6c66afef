package portfolio;

import jclient.PageContentModel;
import jclient.PageModel;

import portfolio.PortfolioConfig.PartitionViewType;

/**
 * The model of the portfolio page: the page it shows, the number of partitions of the account,
 * and the partition view the page is in. The page models of the portfolio are such models; the
 * shared one serves the portfolio window.
 */
public interface PortfolioModel extends PageContentModel {

    /** The model of the portfolio window. */
    static PortfolioModel getInstance() {
        return Shared.INSTANCE;
    }

    /** The page shown, or null before one is. */
    Object getPage();

    void setPage(Object page);

    int partitionCount();

    void setPartitionCount(int count);

    PartitionViewType getPartitionViewType();

    void setPartitionViewType(PartitionViewType type);

    /** The model that the portfolio window shares. */
    final class Shared implements PortfolioModel {
        private static final PortfolioModel INSTANCE = new Shared();

        private volatile Object page;
        private volatile int partitionCount;
        private volatile PartitionViewType partitionViewType = PartitionViewType.NONE;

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
}
