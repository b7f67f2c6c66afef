package feature.derivatives;

/**
 * The state of one request of a derivatives load.
 */
enum RequestStatus {
    /** Not sent yet. */
    INIT,
    /** Sent, waiting for its answer. */
    REQUESTED,
    /** Answered, or failed. */
    FILLED
}
