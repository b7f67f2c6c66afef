/*
 * An order holder built with no order, carrying a kind and instrument details that are fixed at
 * construction.
 */
package feature.partitions;

import jfix.InstrumentDetails;

import optionmodel.order.OrderHolder;

public class PartitionEntry extends OrderHolder {

    private final int kind;
    private final InstrumentDetails filter;

    public PartitionEntry(int entryKind, InstrumentDetails entryFilter) {
        // The superclass receives null; only the kind and the instrument details are supplied
        // here.
        super(null);
        kind = entryKind;
        filter = entryFilter;
    }

    @Override
    public int getKind() {
        return kind;
    }

    @Override
    public InstrumentDetails getInstrumentDetails() {
        return filter;
    }
}
