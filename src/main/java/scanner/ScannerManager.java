package scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Application-wide actions on the running scans.
 */
public final class ScannerManager {
    private ScannerManager() {
    }

    /**
     * The volatility units changed: every running scan asks for its results again, so that their
     * values show in the new units.
     */
    public static void onVolatilityTypeChanged() {
        ScannerItemRegistry registry = ScannerService.getInstance().getRegistry();
        List<ScannerItem> items;
        synchronized (registry) {
            items = new ArrayList<ScannerItem>(registry.values());
        }
        for (ScannerItem item : items) {
            item.destroy();
            item.subscribe();
        }
    }
}
