package portfolio;

import elradex.LocationSource;

import java.awt.Window;

/**
 * Told when the location of the portfolio's data changes, and asked to open the portfolio's
 * dialog later.
 */
public interface PortfolioListener {

    void onLocationChanged(LocationSource newLocation);

    void openDialogLater(Window owner, int[] pos, int[] size, String type, boolean passOnTabInfo, Runnable doAfter);
}
