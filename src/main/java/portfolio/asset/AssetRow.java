package portfolio.asset;

import portfolio.PositionValue;

/**
 * A row of an asset section, whose position is valued by its own evaluator.
 */
public interface AssetRow {

    PositionValue positionValue();
}
