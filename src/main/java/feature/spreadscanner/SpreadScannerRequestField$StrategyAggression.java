package feature.spreadscanner;

// enum StrategyAggression
public enum SpreadScannerRequestField$StrategyAggression
{
    /**
     * Unknown is declared first, so it holds ordinal 0 and compareTo sorts it lowest.
     */
    Unknown,
    Low,
    Medium,
    High,
}
