package obtator.autoupdate;

/**
 * The release channels that updates come from. The nightly channel is offered only when the
 * update service enables it.
 */
public enum PreferredChannel {
    STABLE,
    LATEST,
    BETA,
    NIGHTLY;

    public boolean isEnabled() {
        return this != NIGHTLY || AutoUpdateServiceHolder.getService().isNightlyChannelEnabled();
    }
}
