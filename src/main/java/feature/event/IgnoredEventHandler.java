/*
 * Handles an event only by logging it at info level.
 */
package feature.event;

import jutils.ErrorLog;

final class IgnoredEventHandler implements EventHandler {
    @Override
    public void handle(final Event event) {
        ErrorLog.info("Event %s ignored", new Object[]{event});
    }
}
