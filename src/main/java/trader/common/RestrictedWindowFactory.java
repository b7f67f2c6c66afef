package trader.common;

import trader.common.factory.WindowFactory;

/**
 * The factory of windows that only permitted users may open.
 */
public interface RestrictedWindowFactory extends WindowFactory {
}
