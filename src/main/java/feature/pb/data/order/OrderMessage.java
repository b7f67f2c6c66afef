package feature.pb.data.order;

/**
 * Base for order messages. Each subclass fixes the type and builds its display text once.
 */
public class OrderMessage {

    /**
     * The weight of a message: an error stops the order, a warning only tells of a risk.
     */
    public enum Type {
        ERROR,
        WARNING
    }

    private final OrderMessage.Type type;

    public OrderMessage.Type getType() {
	return this.type;
    }

    protected OrderMessage(OrderMessage.Type type) {
	this.type = type;
    }

    /**
     * Static and mutable, so one value applies to every handler in this package.
     */
    public static int mode;

}
