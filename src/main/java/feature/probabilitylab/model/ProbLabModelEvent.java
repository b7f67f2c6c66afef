package feature.probabilitylab.model;

/**
 * A change of a lab's session state, with the state it happened in.
 */
public class ProbLabModelEvent extends ModelChangeEvent {

    private final PdfSessionState m_sessionState;

    public ProbLabModelEvent(Type type, PdfSessionState sessionState) {
        super(type);
        m_sessionState = sessionState;
    }

    public PdfSessionState getSessionState() {
        return m_sessionState;
    }
}
