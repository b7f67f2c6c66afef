package feature.fyi.lib.communication;

import feature.fyi.lib.model.DeliveryUpdate;

/**
 * Hears the delivery preferences that the FYI service sends.
 */
public interface DeliveryHandler extends ResponseHandler {

    void onDelivery(DeliveryUpdate update);
}
