package psagg;

/**
 * Control of a running price scan.
 */
public interface PricescanControlIf {
    void cancel();
}
