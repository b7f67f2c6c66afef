package trader.action;

import java.awt.event.ActionEvent;

import trader.common.ModuleId;

/**
 * Shows a module of the application.
 */
public class ModuleAction extends TaggedActionHandler {
	private final ModuleId m_module;

	public ModuleAction(ModuleId module) {
		super(String.valueOf(module));
		m_module = module;
	}

	@Override
	public void perform(ActionEvent event) {
		getAppContext().showModule(m_module);
	}
}
