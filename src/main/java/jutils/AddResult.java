package jutils;

/**
 * Outcome of an add call: insertion, update, or nothing changed.
 */
public enum AddResult {
    /** the element was added as part of an insertion operation */
    INSERT,
    /**
     * the add called resulted in an update operation (a membership change did not necessarily occur --
     * a value may have changed as a result)
     */
    UPDATE,
    /** nothing was effected during this add call */
    NO_CHANGE
}
