package tordenex;

/**
 * Something that orders of a basket are created for: it gives them their comment and order id.
 */
public interface Tabable {

    String getComment();

    long getOrderId();
}
