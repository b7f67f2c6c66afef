/*
 * Sort and grouping key for a row, made of an instrument's position in the instrument list plus an
 * order side. compareTo first compares in the primary direction. On a tie it compares instrument
 * position, then side sort value. equals needs both the same position and the same side.
 */
package jtable.row;

import jcolumn.sort.SortDirection;

import jfix.InstrumentDetails;
import jfix.OrderSide;

/**
 * Row asset and side
 *
 */
public class AssetAndSideRowGroup extends AssetRowGroup {
    /**
     * Group for instruments that are not in the instrument list, with the default side
     */
    public final static AssetAndSideRowGroup ALL_SIDES =
            new AssetAndSideRowGroup(InstrumentDetails.getAll().size(), OrderSide.ANY);

    private final OrderSide side;

    public OrderSide getSide() {
        return side;
    }

    public static AssetAndSideRowGroup of(InstrumentDetails instrument, OrderSide side) {
        final int pos = InstrumentDetails.getAll().indexOf(instrument);
        // An instrument missing from the list gets ALL_SIDES whatever side is passed. Its index
        // equals the list size, which is past every listed instrument.
        return pos == -1 ? ALL_SIDES : new AssetAndSideRowGroup(pos, side);
    }

    private AssetAndSideRowGroup(int index, OrderSide side) {
        super(index);
        this.side = side;
    }

    @Override
    public int compareTo(SortKey other, SortDirection primarySorting, SortDirection secondarySorting) {
        if (equals(other)) {
            return 0;
        }
        int result = DualDirectionComparator.compareKeys(this, other, primarySorting, null);
        // Tie-break on an equal primary result: the lower index comes first. An equal index
        // compares side sort values, so 1.0 against 2.0 gives -1. A side tie or a non-asset key
        // gives 1, so order is never zero.
        if (result == 0) {
            int order = 1;
            if (other instanceof AssetRowGroup) {
                final int otherIndex = ((AssetRowGroup) other).index;
                order = index < otherIndex ? -1 : (index > otherIndex ? 1 : 0);
                if (order == 0) {
                    int sideOrder = other instanceof AssetAndSideRowGroup
                            ? Double.compare(getSide().getSortValue(), ((AssetAndSideRowGroup) other).getSide().getSortValue())
                            : 1;
                    if (sideOrder == 0) {
                        sideOrder = 1;
                    }
                    order = sideOrder;
                }
            }
            result = secondarySorting.result(order);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        if (obj instanceof AssetAndSideRowGroup) {
            return (side == ((AssetAndSideRowGroup) obj).getSide());
        }
        return false;
    }

    @Override
    public String toString() {
        return "AssetAndSideRowGroup super:" + super.toString() + " side:" + side;
    }
}
