package feature.performance;

import java.awt.Component;

import com.ib.jolt.ref.time.Expiry;

import feature.event.SourcedEvent;

/**
 * Tells that the user chose another expiry for the performance scenario.
 */
public class ExpiryChangedEvent extends SourcedEvent {
    private final Expiry m_expiry;

    public ExpiryChangedEvent(Component source, Expiry expiry) {
        super(source);
        m_expiry = expiry;
    }

    public Expiry getExpiry() {
        return m_expiry;
    }
}
