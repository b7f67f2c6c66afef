package trader.qx;

import java.util.concurrent.ConcurrentHashMap;

import jcolumn.LayoutType;

/**
 * The width class of each quote matrix layout, by layout name.
 */
class LayoutTypeMap extends ConcurrentHashMap<String, LayoutType> {
}
