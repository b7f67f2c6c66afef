package feature.configure.order;

import belvalio.OrderDefault;

/**
 * A section of the order defaults settings.
 */
public interface OrderDefaultsSection {

    /** The number of rows that the section shows. */
    int getVisibleRowCount();

    /** True as soon as a control that the section shows differs from the order default. */
    boolean matchesOrder(OrderDefault orderDefault);
}
