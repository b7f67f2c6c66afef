package feature.derivatives;

/**
 * Receives the derivatives cache of an underlying once it is loaded, or why it could not be.
 * Implementers override onCacheReceived or onReady, and onFailure or onError.
 */
public interface DerivativeCallback {

    default void onCacheReceived(DerivativesService cache) {
        onReady(cache);
    }

    default void onReady(DerivativesService cache) {
        onCacheReceived(cache);
    }

    default void onFailure(String message) {
        onError(message);
    }

    default void onError(String message) {
        onFailure(message);
    }
}
