package trader.common;

import trader.common.factory.WindowFactory;

/**
 * The factory of the windows that belong to one scope, such as one restricted tool.
 */
public interface WindowScope extends WindowFactory {
}
