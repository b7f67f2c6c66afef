/*
 * An item filter that lets every data entry through, whatever it holds.
 */
package feature.backtesting.data;

import jutils.ItemFilter;

final class AcceptAllFilter implements ItemFilter<DataEntry> {
    @Override
    public boolean matches(final DataEntry item) {
        return true;
    }
}
