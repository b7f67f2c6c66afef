package cybezo.data;

/**
 * Told when the liquid hours of a contract are known, or that they cannot be had.
 */
public interface LiquidHoursCallback {
    void onLiquidHours(LiquidHours hours);

    void onLiquidHoursUnavailable();
}
