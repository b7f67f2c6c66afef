package pelbetec;

/**
 * The results of an order preview, such as the margin and the commission the order would take.
 */
public interface OrderPreview {
}
