package jalrorio;

/**
 * What simplifying the legs of a combo does: nothing, or join the legs on one contract while
 * keeping the ratios as they are.
 */
public enum ComboLegDefinitionData$LegSimplifyAction {
   NONE,
   KEEP_RATIOS
}
