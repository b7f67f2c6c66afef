package trader.option.action;

import java.util.ArrayList;
import java.util.List;

import trader.action.Action;
import trader.option.logic.OptionActions;

/**
 * The actions of an option trader page that the menus and hotkeys offer.
 */
public class ActionSet {
	private final List<Action> m_actions = new ArrayList<>();

	public ActionSet(OptionActions actions) {
		m_actions.addAll(actions.getAll());
	}

	public List<Action> getActions() {
		return m_actions;
	}
}
