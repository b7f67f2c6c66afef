package trader.qx;

/**
 * Kinds of change a quote matrix model reports.
 */
public enum QuoteMatrixModelEvent$Type {
  CONTRACT,
  OBSERVING_STATUS,
  /** model has been destroyed */
  MODEL_DESTROYED;
}
