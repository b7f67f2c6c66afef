package feature.fyi.lib.model;

/**
 * The delivery of the notifications whose kind has no preference of its own.
 */
public class DefaultDeliveryItem extends DeliveryItem {

    public DefaultDeliveryItem(boolean enabled) {
        super("", "", enabled);
    }
}
