package trader.common;

/**
 * The kind of content that a window shows.
 */
public interface ContentType {
}
