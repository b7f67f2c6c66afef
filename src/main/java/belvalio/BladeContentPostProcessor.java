/*
 * Collects content requestors, lets each produce its content, and inserts every produced content
 * into the blade tab configuration once the last one reports back. Requestors are registered with
 * addRequestor before postProcess, which marks them all pending and starts each one. Each
 * requestor reports through onRequestReady, and the report that empties the pending list applies
 * the configuration, sends the window configuration back through the stored factory and runs the
 * completion task once. updateWindowConfiguration can swap the target window configuration before
 * that final step.
 */
package belvalio;

import java.util.ArrayList;
import java.util.List;

import veldaren.plaf.blade.BladeConfigurationUtils;
import veldaren.plaf.blade.BladeTabsConfigurationUtilities$SaveType;

import jutils.ErrorLog;

import trader.common.CompletionTask;
import trader.common.ContextSpace;
import trader.common.factory.IPostProcessor;
import trader.common.factory.RestoratorCallback;
import trader.common.factory.TfFactory;

/**
 * a Content post processor, used to defer setting of requested contents to
 * blade configuration
 * 
 */
public class BladeContentPostProcessor implements IPostProcessor,
		IWindowConfigurationUpdateAware {
	private WindowConfiguration m_windowConfiguration;
	private final BladeTabsConfiguration m_bladeConfiguration;
	/**
	 * Every requestor ever registered; applyConfiguration reads contents from all of them, not
	 * only the pending ones.
	 */
	private final List<BladeTabContentRequestor> m_requestorList = new ArrayList<BladeTabContentRequestor>();
	private CompletionTask m_completionTask;
	/**
	 * Requestors that were started but have not yet reported back; the configuration is applied
	 * when this list becomes empty.
	 */
	private final List<BladeTabContentRequestor> m_requestedList = new ArrayList<BladeTabContentRequestor>();
	private TfFactory m_tfFactory;
	private RestoratorCallback m_restoratorCallback;

	public BladeContentPostProcessor(
			WindowConfiguration windowConfiguration,
			BladeTabsConfiguration bladeConfiguration) {
		m_windowConfiguration = windowConfiguration;
		m_bladeConfiguration = bladeConfiguration;
	}

	public void setCompletionTask(CompletionTask completionTask) {
		m_completionTask = completionTask;
	}

	/**
	 * @see trader.common.factory.IPostProcessor#postProcess(trader.common.factory.TfFactory,
	 *      trader.common.factory.RestoratorCallback)
	 */
	@Override
	public void postProcess(final TfFactory tfFactory,
			RestoratorCallback restoratorCallback) {// submit requestors
		BladeTabContentRequestor[] requestors = m_requestorList
				.toArray(new BladeTabContentRequestor[m_requestorList.size()]);
		// All requestors are marked pending before any is started, so one that completes
		// synchronously inside its own postProcess call cannot empty the list while others are
		// still waiting to start.
		m_requestedList.addAll(m_requestorList);
		// Kept so applyConfiguration can hand the finished window configuration back through the
		// same factory and callback.
		m_tfFactory = tfFactory;
		m_restoratorCallback = restoratorCallback;
		for (BladeTabContentRequestor requestor : requestors) {
			requestor.postProcess(tfFactory, restoratorCallback);
		}
	}

	public void onRequestReady(final BladeTabContentRequestor requestor,
			final TfFactory tfFactory, final RestoratorCallback restoratorCallback) {
		ErrorLog.invoke(new Runnable() {
			public void run() {
				onRequestCompleted(requestor, tfFactory, restoratorCallback);
			}
		});
	}

	public void addRequestor(BladeTabContentRequestor requestor) {
		m_requestorList.add(requestor);
	}

	// gather all requestors, then apply to blade configuration
	private void onRequestCompleted(BladeTabContentRequestor requestor,
			TfFactory tfFactory, RestoratorCallback restoratorCallback) {
		m_requestedList.remove(requestor);
		// Each report removes one entry, and returning while any remain delays the apply until the
		// last requestor has reported.
		if (m_requestedList.size() != 0) {
			return;
		}
		applyConfiguration();
		if (m_completionTask != null) {
			ContextSpace contextSpace = new ContextSpace();
			contextSpace.put(ContextSpace.WINDOW_CONFIGURATION, m_windowConfiguration);
			m_completionTask.execute(contextSpace);
			// Cleared after running, so the task executes at most once even if another report
			// arrives later.
			m_completionTask = null;
		}
	}

	private void applyConfiguration() {
		ListOfContents tabcontents = m_bladeConfiguration.getTabContents();
		AbstractContent activeContent = null;
		BladeTabContentRequestor[] requestors = m_requestorList
				.toArray(new BladeTabContentRequestor[m_requestorList.size()]);
		int preferredMinTabindex = Integer.MAX_VALUE;
		for (BladeTabContentRequestor requestor : requestors) {
			AbstractContent requestedContent = requestor.getContent();
			int preferredTabIndex = requestor.getPreferredTabIndex();
			if (requestedContent != null) {
				// A preferred index inside the current list inserts there and shifts later tabs
				// right, while a negative or too large index appends. Inserts happen in
				// registration order, so earlier inserts move the positions that later ones see.
				if (preferredTabIndex >= 0) {
					if (preferredTabIndex < tabcontents.size()) {
						tabcontents.add(preferredTabIndex,
								requestedContent);
					} else {
						tabcontents.add(requestedContent);
					}
				} else {
					tabcontents.add(requestedContent);
				}

				// The first content becomes active, and a later one replaces it only if it has a
				// smaller non-negative preferred index. Example: with indices -1, 3, 1 the first
				// becomes active (the minimum stays MAX_VALUE), then the second (minimum 3), then
				// the third (1 < 3).
				if (activeContent == null
						|| (preferredTabIndex >= 0 && preferredTabIndex < preferredMinTabindex)) {
					activeContent = requestedContent;
					preferredMinTabindex = preferredTabIndex < 0 ? Integer.MAX_VALUE
							: preferredTabIndex;
				}
			}
		}
		if (activeContent != null) {
			m_windowConfiguration.setActiveContent(activeContent);
		}
		BladeConfigurationUtils.save(m_windowConfiguration, m_bladeConfiguration, BladeTabsConfigurationUtilities$SaveType.Default);
		TabPaneConfiguration tabConfig = new TabPaneConfiguration();
		// The selected index is read from the blade configuration after it was saved and is stored
		// under the Pages key.
		tabConfig.setSelectedIndex(m_bladeConfiguration.getSelectedTabIndex());
		m_windowConfiguration.putConfiguration("Pages",
				tabConfig);

		// send fixed configuration back to TSF chain
		if (m_tfFactory != null) {
			// Skipped when postProcess never ran, because the factory is only captured there.
			m_tfFactory.process(m_windowConfiguration, m_restoratorCallback);
		}
	}

	/**
	 * @see belvalio.IWindowConfigurationUpdateAware#updateWindowConfiguration(belvalio.WindowConfiguration)
	 */
	@Override
	public void updateWindowConfiguration(WindowConfiguration windowConfiguration) {
		// Later applies and the completion task's context use this configuration instead of the
		// one given to the constructor.
		m_windowConfiguration = windowConfiguration;
	}
}
