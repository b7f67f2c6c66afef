package trader.common;

/**
 * The description of the content that a tab shows.
 */
public interface ContentDescriptor {
}
