package trader.order.confirm;

import jfix.FixRequest;
import jfix.FixText;

/**
 * Runs an order confirmation: its model holds the orders the user can choose from and shows the
 * results that come back for them.
 */
public class ConfirmController {
	/** The orders of a confirmation and the choice among them. */
	public static class Model {
		private Object m_defaultSelection;
		private Object m_selection;
		private Object m_pendingSelection;
		private FixText m_result;
		private String m_resultTitle;
		private WhatIfResult m_resultType;

		public Object getDefaultSelection() {
			return m_defaultSelection;
		}

		public void setDefaultSelection(Object selection) {
			m_defaultSelection = selection;
		}

		/** The choice that waits to be confirmed, or null. */
		public Object getPendingSelection() {
			return m_pendingSelection;
		}

		public void setPendingSelection(Object selection) {
			m_pendingSelection = selection;
		}

		public Object getSelection() {
			return m_selection;
		}

		public void select(Object selection) {
			m_selection = selection;
			m_pendingSelection = null;
		}

		/** Shows a result of the server and hands it to the handler. */
		public void showResult(FixText text, String title, WhatIfResult type, Runnable handler) {
			m_result = text;
			m_resultTitle = title;
			m_resultType = type;
			if (handler != null) {
				handler.run();
			}
		}

		public FixText getResult() {
			return m_result;
		}
	}

	private final Model m_model = new Model();
	private boolean m_active = true;

	static Model modelOf(ConfirmController controller) {
		return controller.m_model;
	}

	static boolean isActive(ConfirmController controller) {
		return controller.m_active;
	}

	/** Closes the confirmation; results that come later are not shown. */
	public void close() {
		m_active = false;
	}

	/** Once the user has seen the result, the request waits to be confirmed. */
	static Runnable resultHandler(ConfirmController controller, FixRequest request) {
		return () -> {
			if (controller.m_active && request != null) {
				controller.m_model.setPendingSelection(request);
			}
		};
	}
}
