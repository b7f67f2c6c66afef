/*
 * Tables from the ordinals of PortfolioPartitionPage$PartitionMode and ViewType to case numbers:
 * CONTRACT_TO_MODEL 1, MODEL_TO_CONTRACT 2, NO_PARTITION 3, Total_ungrouped_positions 1 and
 * My_positions_by_strategy 2. Any other constant keeps the default 0.
 */
package feature.partitions.ui;

import portfolio.view.ViewType;

// Ordinal lookup tables for switches over the partition mode and the view type.
class PartitionModeMapping {
	static final int $SwitchMap$portfolio$view$ViewType[];
	static final int $SwitchMap$feature$partitions$ui$PortfolioPartitionPage$PartitionMode[] = new int[PortfolioPartitionPage$PartitionMode.values().length];

	static {
		// Each entry has its own try block. If a constant is missing from the enum at run time,
		// NoSuchFieldError leaves only that entry at 0 and the other entries are still filled.
		try {
			$SwitchMap$feature$partitions$ui$PortfolioPartitionPage$PartitionMode[PortfolioPartitionPage$PartitionMode.CONTRACT_TO_MODEL.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$feature$partitions$ui$PortfolioPartitionPage$PartitionMode[PortfolioPartitionPage$PartitionMode.MODEL_TO_CONTRACT.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$feature$partitions$ui$PortfolioPartitionPage$PartitionMode[PortfolioPartitionPage$PartitionMode.NO_PARTITION.ordinal()] = 3;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		// Sized from ViewType.values() when the class loads, so the length matches the number of
		// constants present at run time.
		$SwitchMap$portfolio$view$ViewType = new int[ViewType.values().length];
		try {
			$SwitchMap$portfolio$view$ViewType[ViewType.Total_ungrouped_positions.ordinal()] = 1;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
		try {
			$SwitchMap$portfolio$view$ViewType[ViewType.My_positions_by_strategy.ordinal()] = 2;
		} catch (NoSuchFieldError nosuchfielderror) {
		}
	}
}
