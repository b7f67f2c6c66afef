package feature.partitions;

import feature.combo.position.ComboPosition;
import feature.partitions.IPortfolioPositionFilter.FilterStatus;

import talrenex.AccountUpdate;
import talrenex.MarkerPosition;
import talrenex.OpenOrder;
import talrenex.OrderPreview;
import talrenex.OrderRecord;
import talrenex.PortfolioEntry;
import talrenex.ValueEntry;

/**
 * Classifies orders, positions and entries for display. Orders and entries come in several
 * forms; each form is included unless the filter decides otherwise for it.
 */
public interface PositionFilter {
    /**
     * One IncludeAllFilter instance shared by every user of the default.
     */
    PositionFilter DEFAULT_FILTER = new IncludeAllFilter();

    FilterStatus statusOfPosition(ComboPosition position);

    default FilterStatus comboStatusOf(ComboPosition position) {
        return statusOfPosition(position);
    }

    default FilterStatus statusOf(MarkerPosition position) {
        return FilterStatus.INCLUDE;
    }

    default FilterStatus statusOfOrder(OrderPreview preview) {
        return FilterStatus.INCLUDE;
    }

    default FilterStatus statusOfOrder(OpenOrder order) {
        return FilterStatus.INCLUDE;
    }

    default FilterStatus statusOfOrder(OrderRecord order) {
        return FilterStatus.INCLUDE;
    }

    default FilterStatus statusOfEntry(ValueEntry entry) {
        return FilterStatus.INCLUDE;
    }

    default FilterStatus statusOfEntry(AccountUpdate entry) {
        return FilterStatus.INCLUDE;
    }

    default FilterStatus statusOfEntry(PortfolioEntry entry) {
        return FilterStatus.INCLUDE;
    }
}
