/*
 * Holds one setting, whether symbol search is enabled, which defaults to true. applySetting does
 * nothing with the context.
 */
package belvalio;

import jclient.AppContext;

import jxmlable.ISetting;

public class ResearchNewsSettings 
implements ISetting 
{
	public boolean isEnableSymbolSearch() {
		return m_enableSymbolSearch;
	}

	public void setEnableSymbolSearch(boolean value) {
		m_enableSymbolSearch = value;
	}

	private boolean m_enableSymbolSearch = true;
	
	public void applySetting(AppContext context) 
	{
	}

}
