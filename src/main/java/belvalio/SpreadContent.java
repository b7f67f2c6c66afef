package belvalio;

import feature.spread.SpreadModel;
import feature.spread.gui.SpreadTab;
import feature.spread.options.OptionFilters;

import java.io.Serializable;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

import trader.tab.TabHost;
import trader.tab.TabPanel;

/**
 * This class encapsulates data relevant to Spread Trading Feature, it is to be
 * stored in layouts to be able to recreate each Spread tab.
 */
public class SpreadContent
		extends AbstractContent
		implements DontObfuscate, Serializable {

	/**
	 * The serial version UID (for serialization).
	 */
	private static final long serialVersionUID = 1;

	private String m_underlying;
	private String m_currency;
	private String m_exchange;
	private OptionFilters m_optionFilters;
	private SpreadFlavor m_flavor;

	public OptionFilters getOptionFilters() {
		return m_optionFilters;
	}

	public String getUnderlying() {
		return m_underlying;
	}

	public String getCurrency() {
		return m_currency;
	}

	public String getExchange() {
		return m_exchange;
	}

	public void setOptionFilters(OptionFilters optionFilters) {
		m_optionFilters = optionFilters;
	}

	@Override
	public void applyFlavor(int a_code, TabHost a_tab) {
	  // Content that has no flavor yet falls back to futures spreads. The default is written back,
	  // so later saves keep it.
	  if (m_flavor == null) {
	    m_flavor = SpreadFlavor.FUTURES_SPREADS;
    }
		m_flavor.apply(a_tab, this);
	}

	/**
	 * This method stores (in this SpreadContent object) the data describing
	 * selected spread configuration.
	 */
	public void setSpreadDefinition(String a_underlying, String a_currency,
		String a_exchange, SpreadFlavor a_flavor) {
		m_underlying = a_underlying;
		m_currency = a_currency;
		m_exchange = a_exchange;
		m_flavor = a_flavor;
	}

	/**
	 * Stores this content into the spread model of the supplied tab, unless
	 * that model is not real.
	 */
	@Override
	public void saveToTab(TabPanel a_tab) {
		// The tab must be a SpreadTab. Any other TabPanel fails the cast.
		SpreadTab spreadTab = (SpreadTab) a_tab;
		// Content is never stored into a model that is not real. A warning is logged instead.
		if (!spreadTab.getController().getModel().isReal()) {
			ErrorLog.warn("this tab should not be saved because it is not real");
			return;
		}
		spreadTab.getController().getModel().getContentStore().store(this);
	}

	@Override
	public void clearUnderlying() {
		m_underlying = null;
	}

	@Override
	public boolean hasUnderlying() {
		return ErrorLog.isNotEmpty(m_underlying);
	}

	@Override
	public String toString() {
		return "SpreadContent: m_underlying [" + m_underlying + "] " + super.toString();
	}

	@Override
	public ContentCopySettings toCopySettings() {
		// Only the factory is passed. The underlying, currency, exchange, filters and flavor are
		// not.
		return ContentCopySettings.ofFactory(getFactory());
	}
}
