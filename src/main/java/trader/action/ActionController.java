package trader.action;

import java.util.List;

/**
 * Supplies the actions that an action menu lists.
 */
public interface ActionController {
	/**
	 * @param topActionsIncluded whether the top level actions are listed too
	 */
	List<ActionHandler> getActions(boolean topActionsIncluded);
}
