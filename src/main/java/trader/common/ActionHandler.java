package trader.common;

/** Handles an action together with its data */
public interface ActionHandler<TData> {
	/**
	 * Called with the action and the data of type TData that goes with it.
	 */
	void handle(UICommon.Actions action, TData data);
	
	}
