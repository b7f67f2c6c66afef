package trader.rebalance;

import jclient.AppContext;

import trader.common.data.table.DataTableContext;
import trader.common.factory.ToolWindow;
import trader.rebalance.data.RebalanceModel;

/**
 * Makes the rebalance windows of an application: the session's rebalance manager.
 */
public class RebalancerFactory implements ToolWindow {
	private final RebalanceWindowFactory m_rebalanceWindowFactory = new RebalanceWindowFactory();
	private RebalanceModel m_idleModel;

	/**
	 * @param app the application the windows belong to
	 */
	public RebalancerFactory(AppContext app) {
	}

	/** Opens the rebalance window, or brings the open one to the front. */
	public void open() {
		RebalanceModule.open();
	}

	/**
	 * The model of the open rebalance window; while none is open, a model that has read no
	 * positions.
	 */
	public synchronized RebalanceModel getCurrentModel() {
		RebalanceModule module = RebalanceModule.getOpen();
		if (module != null) {
			return module.getModel();
		}
		if (m_idleModel == null) {
			m_idleModel = RebalanceModule.getConfig().createModel(new DataTableContext(null, null), null, null);
		}
		return m_idleModel;
	}

	public RebalanceWindowFactory getRebalanceWindowFactory() {
		return m_rebalanceWindowFactory;
	}
}
