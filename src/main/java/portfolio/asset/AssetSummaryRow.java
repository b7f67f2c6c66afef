package portfolio.asset;

/**
 * The summary row of an asset section; position columns show no position values in it.
 */
public interface AssetSummaryRow extends AssetRow {
}
