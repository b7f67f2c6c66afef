package feature.derivatives;

public enum Parameters$DefinitionContentStatus {
    /**
     * There is a need to request definition content.
     */
    HAS(true),
    /**
     * It is unknown if the parameters contain the details.
     */
    UNKNOWN(true),
    /**
     * There is no need to request content for the object.
     */
    DOES_NOT_HAVE(false),
    /**
     * Like DOES_NOT_HAVE, SET never triggers a query.
     */
    SET(false);

    /**
     * True only for HAS and UNKNOWN, the two states that require a content request.
     */
    private final boolean m_query;
    /**
     * @return returns if a query should execute.
     */
    public boolean query() {
        return m_query;
    }
    Parameters$DefinitionContentStatus(boolean query) {
        m_query = query;
    }
}
