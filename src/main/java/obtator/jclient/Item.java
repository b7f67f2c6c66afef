package obtator.jclient;

/**
 * Something the client lists among its open items, such as a window.
 */
public interface Item {
}
