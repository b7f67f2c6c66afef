package trader.common;

import java.util.ArrayList;

/**
 * The routes that a message names, one a line.
 */
class RouteList extends ArrayList<String> {
	@Override
	public String toString() {
		return String.join("\n", this);
	}
}
