package obtator.autoupdate;

import java.io.Serializable;

/**
 * Keeps the installed program current: the release channel it follows, a restart onto another
 * channel, and the update check.
 */
public interface IAutoUpdateService extends Serializable {
    PreferredChannel getPreferredChannel();

    boolean isNightlyChannelEnabled();

    void restartJvm(PreferredChannel channelToSwitch);

    void checkForUpdate() throws AutoUpdateException;
}
