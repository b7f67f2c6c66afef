package feature.spreadscanner;

/**
 * The way that a scan expects the underlying's price to move: up (rise) or down (drop).
 */
public enum SpreadScannerContent$MoveDirection
{
    rise,
    drop
}
