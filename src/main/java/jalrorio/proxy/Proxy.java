package jalrorio.proxy;

/**
 * Stands in for the order entry that a proxy contract request routes the contracts it finds to.
 */
public interface Proxy {
}
