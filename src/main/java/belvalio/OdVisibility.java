package belvalio;

import java.io.Serializable;

/**
 * Which settings an order default shows. A setting that is hidden is shown again once the
 * default has been saved with a value of its own for it.
 */
public class OdVisibility implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** The visibility of one setting. */
	public static class Item implements Serializable
	{
		private static final long serialVersionUID = 1L;

		private boolean m_visible = true;
		private boolean m_used;

		public boolean isVisible()
		{
			return m_visible || m_used;
		}

		public void setVisible(boolean visible)
		{
			m_visible = visible;
		}

		/** The default was saved with a value of its own for the setting. */
		public void markUsed()
		{
			m_used = true;
		}
	}

	private final Item m_triggerMethod = new Item();
	private final Item m_routing = new Item();
	private final Item m_account = new Item();
	private final Item m_duration = new Item();
	private final Item m_commissionPolicy = new Item();
	private final Item m_origin = new Item();
	private final Item m_solicitation = new Item();
	private final Item m_orderType = new Item();
	private final Item m_postOnly = new Item();
	private final Item m_indication = new Item();
	private final Item m_commission = new Item();
	private final Item m_stop = new Item();
	private final Item m_shortSale = new Item();
	private final Item m_hiddenFlag = new Item();
	private final Item m_hiddenOrder = new Item();
	private final Item m_autoCancelParent = new Item();
	private final Item m_workThisOrder = new Item();
	private final Item m_conscost = new Item();
	private final Item m_oca = new Item();

	public Item triggerMethod() { return m_triggerMethod; }
	public Item routing() { return m_routing; }
	public Item account() { return m_account; }
	public Item duration() { return m_duration; }
	public Item commissionPolicy() { return m_commissionPolicy; }
	public Item origin() { return m_origin; }
	public Item solicitation() { return m_solicitation; }
	public Item orderType() { return m_orderType; }
	public Item postOnly() { return m_postOnly; }
	public Item indication() { return m_indication; }
	public Item commission() { return m_commission; }
	public Item stop() { return m_stop; }
	public Item shortSale() { return m_shortSale; }
	public Item hiddenFlag() { return m_hiddenFlag; }
	public Item hiddenOrder() { return m_hiddenOrder; }
	public Item autoCancelParent() { return m_autoCancelParent; }
	public Item workThisOrder() { return m_workThisOrder; }
	public Item conscost() { return m_conscost; }
	public Item oca() { return m_oca; }
}
