package trader.common.activity;

/**
 * A page or panel that shows trading activity.
 */
public interface ActivityProvider {
	Activity getActivity();
}
