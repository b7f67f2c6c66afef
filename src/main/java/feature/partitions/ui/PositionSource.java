/*
 * Exposes the position a row shows, as ContractPositionRow does with its slot.
 */
package feature.partitions.ui;

import portfolio.PositionLike;

public interface PositionSource {

	public PositionLike getPosition();
}
