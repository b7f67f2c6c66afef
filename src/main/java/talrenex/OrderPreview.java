package talrenex;

/**
 * An order as it is previewed before it is sent, with the effects that the server works out.
 */
public interface OrderPreview {
}
