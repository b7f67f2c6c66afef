package trader.common;

/**
 * Where a window writes its log lines.
 */
public interface TraderLogger {
}
