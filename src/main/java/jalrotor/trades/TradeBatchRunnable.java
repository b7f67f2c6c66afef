/*
 * Calls begin on the listener, pushes each selected day of the TradeStore instance to it, then
 * calls end.
 */
package jalrotor.trades;


import talrenex.BatchListener;

final class TradeBatchRunnable implements Runnable
{	
	final BatchListener callback;

	TradeBatchRunnable( BatchListener callback ) {
		this.callback = callback;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void run() {
		boolean isInverted = TradeBase.inverted;
		callback.begin();
		for (TradeDay td : TradeStore.getDays(TradeStore.getInstance()).values()) {
			// When inverted is set, it returns right after begin and never calls end.
			if (isInverted) {
				return;
			}
			if (TradeDay.isSelected(td))
				TradeDay.pushTo(td, callback, false);
		}
		
		callback.end();
	}
}
