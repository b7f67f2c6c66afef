/*
 * Pairs a queued event with an atomic attempt counter; incrementAttempts returns 1 on the first
 * call.
 */
package feature.event;

import java.util.concurrent.atomic.AtomicInteger;

class PendingEvent {

    private final Event event;
    Event getEvent() {
        return this.event;
    }

    private final AtomicInteger attempts = new AtomicInteger(0);
    public int incrementAttempts() {
        return this.attempts.incrementAndGet();
    }

    PendingEvent(Event event) {
        this.event = event;
    }
}
