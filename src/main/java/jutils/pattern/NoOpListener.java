/*
 * Implements Callback with an execute method that ignores its message.
 */
package jutils.pattern;

import jalrotor.models.Callback;

final class NoOpListener implements Callback
{
    @Override
    public void execute(Object msg) {
        // Do nothing
    }
}
