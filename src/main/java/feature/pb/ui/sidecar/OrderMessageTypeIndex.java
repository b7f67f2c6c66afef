package feature.pb.ui.sidecar;

import feature.pb.data.order.OrderMessage;

/**
 * The group of each order message type: 1 for the primary (error) messages, 2 for the secondary
 * (warning) ones.
 */
final class OrderMessageTypeIndex {
    static final int[] typeOrdinals = new int[OrderMessage.Type.values().length];

    static {
        typeOrdinals[OrderMessage.Type.ERROR.ordinal()] = 1;
        typeOrdinals[OrderMessage.Type.WARNING.ordinal()] = 2;
    }

    private OrderMessageTypeIndex() {
    }
}
