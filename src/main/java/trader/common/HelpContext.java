package trader.common;

/**
 * Where a window's help topics are looked up.
 */
public interface HelpContext {
}
