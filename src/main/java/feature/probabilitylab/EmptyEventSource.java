/*
 * Shared EventSource with no component: its single instance, reached through INSTANCE, logs a
 * warning and returns null if asked for one.
 */
package feature.probabilitylab;

import feature.event.EventSource;

import java.awt.Component;

import jutils.ErrorLog;

public class EmptyEventSource implements EventSource
{
    public static final EmptyEventSource INSTANCE = new EmptyEventSource();

    private EmptyEventSource()
    {
    }

    @Override
    public Component getComponent()
    {
        ErrorLog.warn("Should not be called for this event");
        return null;
    }
}
