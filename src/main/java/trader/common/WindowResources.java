package trader.common;

/**
 * The resources that a restored window is rebuilt from.
 */
public interface WindowResources {
}
