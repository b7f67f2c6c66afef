package portfolio;

import java.util.Observable;
import java.util.Observer;

import portfolio.view.ViewType;

/**
 * The settings of the portfolio page: the views of its three selectors, how partitions are
 * grouped and what the page shows. Every change is announced to the observers.
 */
public class PortfolioConfig {

    /** How the positions of a partition view are grouped. */
    public enum PartitionGrouping {
        STRATEGY,
        CONTRACT
    }

    /** The partition view that the primary selector stands for. */
    public enum PartitionViewType {
        NONE(null),
        POSITIONS_BY_MODEL(ViewType.My_positions_by_model),
        POSITIONS_BY_STRATEGY(ViewType.My_positions_by_strategy);

        private final ViewType viewType;

        PartitionViewType(ViewType viewType) {
            this.viewType = viewType;
        }

        public boolean matches(ViewType type) {
            return viewType != null && viewType == type;
        }
    }

    private final Notifier notifier = new Notifier();
    private final PartitionConfig partitionConfig = new PartitionConfig();
    private ViewType primaryViewType = ViewType.My_ungrouped_positions;
    private ViewType secondaryViewType = ViewType.Positions;
    private ViewType tertiaryViewType = ViewType.Total_ungrouped_positions;
    private PartitionGrouping partitionGrouping = PartitionGrouping.STRATEGY;
    private boolean marketValueVisible = true;
    private boolean ordersPanelEnabled = true;
    private boolean showCurrencyValues;
    private boolean splitCash;

    /** The observable that announces changes; getChangeNotifier is the same one. */
    public Notifier observable() {
        return notifier;
    }

    public Observable getChangeNotifier() {
        return notifier;
    }

    public ViewType getPrimaryViewType() {
        return primaryViewType;
    }

    public void setPrimaryViewType(ViewType type) {
        primaryViewType = type;
        notifier.changed();
    }

    public ViewType getSecondaryViewType() {
        return secondaryViewType;
    }

    public void setSecondaryViewType(ViewType type) {
        secondaryViewType = type;
        notifier.changed();
    }

    public ViewType getTertiaryViewType() {
        return tertiaryViewType;
    }

    public void setTertiaryViewType(ViewType type) {
        tertiaryViewType = type;
        notifier.changed();
    }

    public PartitionGrouping getPartitionGrouping() {
        return partitionGrouping;
    }

    public void setPartitionGrouping(PartitionGrouping grouping) {
        partitionGrouping = grouping;
        notifier.changed();
    }

    public boolean isMarketValueVisible() {
        return marketValueVisible;
    }

    public void setMarketValueVisible(boolean visible) {
        marketValueVisible = visible;
        notifier.changed();
    }

    public boolean isOrdersPanelEnabled() {
        return ordersPanelEnabled;
    }

    public void setOrdersPanelEnabled(boolean enabled) {
        ordersPanelEnabled = enabled;
        notifier.changed();
    }

    public boolean isShowCurrencyValues() {
        return showCurrencyValues;
    }

    public void setShowCurrencyValues(boolean show) {
        showCurrencyValues = show;
        notifier.changed();
    }

    public boolean isSplitCash() {
        return splitCash;
    }

    public void setSplitCash(boolean split) {
        splitCash = split;
        notifier.changed();
    }

    public PartitionConfig getPartitionConfig() {
        return partitionConfig;
    }

    /** The settings of the partition views. */
    public static final class PartitionConfig {
        private boolean structureMode;

        /** Whether the partition views show their structure alone, without orders. */
        public boolean isStructureMode() {
            return structureMode;
        }
    }

    /** Announces the changes of the configuration to its observers. */
    public static final class Notifier extends Observable {
        void changed() {
            setChanged();
            notifyObservers();
        }

        public void removeObserver(Observer observer) {
            deleteObserver(observer);
        }
    }
}
