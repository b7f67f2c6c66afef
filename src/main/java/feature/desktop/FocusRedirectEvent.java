package feature.desktop;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.FocusEvent;

/**
 * Carries a focus event on to another component than the one that received it.
 */
public class FocusRedirectEvent extends AWTEvent {
    /** The id of the event, above those that AWT reserves. */
    public static final int FOCUS_REDIRECT = AWTEvent.RESERVED_ID_MAX + 101;

    private final FocusEvent focusEvent;

    public FocusRedirectEvent(Component target, FocusEvent focusEvent) {
        super(target, FOCUS_REDIRECT);
        this.focusEvent = focusEvent;
    }

    public FocusEvent getFocusEvent() {
        return focusEvent;
    }
}
