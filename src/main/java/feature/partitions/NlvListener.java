package feature.partitions;

/**
 * A listener of an account's NAV that also hears when the NAV was requested from the server.
 */
public interface NlvListener {
    void onNLVRequested();
}
