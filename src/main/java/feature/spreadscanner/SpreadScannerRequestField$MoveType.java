package feature.spreadscanner;

// enum MoveType
public enum SpreadScannerRequestField$MoveType
{
    /**
     * Declaration order sets each constant's ordinal() value.
     */
    MoveTypeOneWay,
    MoveTypeRange,
    VolatilityOneWay,
}
