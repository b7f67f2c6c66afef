/*
 * Performs no update work: restarting and checking for updates only write a log line, the
 * preferred channel is always BETA and the nightly channel is always reported as off.
 */
package obtator.autoupdate;

import obtator.jutils.Logging;

public class DummyAutoUpdateService implements IAutoUpdateService {

    private final static long serialVersionUID = -386120973957136781L;

    @Override
    public PreferredChannel getPreferredChannel() {
        return PreferredChannel.BETA;
    }

    @Override
    public boolean isNightlyChannelEnabled() {
        return false;
    }

    @Override
    public void restartJvm(PreferredChannel channelToSwitch) {
        Logging.logAnticipatedFormatted("Restarting JVM [channel: %s]...", new Object[]{channelToSwitch});
    }

    @Override
    public void checkForUpdate() {
        Logging.logIfEnabledOrInfo("Checking for an update...");
    }

}
