package feature.spreadscanner;

/**
 * The unit of a move's size: a percentage of the underlying's price or an amount of price.
 */
public enum SpreadScannerContent$MoveUnit
{
    percent,
    price
}
