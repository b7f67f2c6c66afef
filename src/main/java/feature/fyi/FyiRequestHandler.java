package feature.fyi;

/**
 * A request callback told of the acknowledgement as onAcknowledged, which subclasses extend.
 */
class FyiRequestHandler extends RequestCallback {

    FyiRequestHandler(FyiManager manager, String requestName) {
        super(manager, requestName);
    }

    @Override
    public void onSuccess(int id) {
        onAcknowledged(id);
    }

    public void onAcknowledged(int requestId) {
        super.onSuccess(requestId);
    }
}
