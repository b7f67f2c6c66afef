package talrenex;

/**
 * Something that keeps a table layout of its own.
 */
public interface LayoutHolder {
}
