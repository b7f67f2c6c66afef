package feature.fyi;

/**
 * The disclaimer that a subscription's notifications show until the user has reviewed it.
 */
final class Disclaimer {
    private final String m_text;
    private final boolean m_reviewed;

    Disclaimer(String text, boolean reviewed) {
        m_text = text;
        m_reviewed = reviewed;
    }

    /** The disclaimer of the subscription; one without a disclaimer counts as reviewed. */
    static Disclaimer of(Subscription subscription) {
        if (subscription instanceof NotificationType) {
            NotificationType type = (NotificationType) subscription;
            return new Disclaimer(type.getDisclaimerText(), type.isPopup());
        }
        return new Disclaimer("", true);
    }

    String getText() {
        return m_text;
    }

    boolean isReviewed() {
        return m_reviewed;
    }
}
