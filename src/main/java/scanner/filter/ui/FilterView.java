package scanner.filter.ui;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * A filter panel that holds listeners until it is destroyed.
 */
public interface FilterView extends DerivativeManagerHolder {
}
