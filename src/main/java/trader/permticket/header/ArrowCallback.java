package trader.permticket.header;

import java.awt.Color;

/**
 * Tells the arrow UI of an order line in which colour it draws the arrow of the order's side;
 * null draws no arrow.
 */
public interface ArrowCallback {

	Color getArrowColor();
}
