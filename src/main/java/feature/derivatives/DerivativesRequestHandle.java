package feature.derivatives;

/**
 * The handle of a derivatives request: it is attached to the cache that serves the request.
 */
abstract class DerivativesRequestHandle {

    abstract void setDelegate(ContractCache cache);
}
