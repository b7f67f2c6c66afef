/*
 * Value key for a backtesting template, built from the contract symbol, template name and variant
 * key. Code and name are escaped through FyiService.escape and joined with "|" and the variant.
 * Equality uses only that joined string, and the hash is that string's hash, cached at
 * construction.
 */
package feature.fyi;

import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.TemplateUtil;

import jutils.TextUtil;
import jutils.ErrorLog;

class TemplateKey {

	private final String key;
	private final int hash;
	private final String code;
	private final String name;
	private final String variant;
	
	public String getKey() {
		return key;
	}
	
	@Override
	public int hashCode() {
		return hash;
	}
	
	/**
	 * Uses the first three array elements; extra elements are ignored and a shorter array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public TemplateKey(String[] parts) {
		this(parts[0], parts[1], parts[2]);
	}
	
	private TemplateKey(String code, String name, String variant){
		 this.code = code;
		 this.name = name;
		 this.variant = variant;
		 
		 key = TextUtil.concat(new String[]{FyiService.escape(this.code), "|", FyiService.escape(this.name), "|", this.variant});
		 hash = key.hashCode();
	}
	public TemplateKey(BacktestingToolTemplate bt) {
		this(bt.getDefinition().getContract().getSymbol(), bt.getName(), TemplateUtil.toVariantKey(bt.getDefinition())); 
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		TemplateKey other = (TemplateKey) obj;
		
		// Comparing only key keeps equals consistent with the cached hash, which comes from the
		// same string.
		return ErrorLog.areEqual(key, other.key);
	}
}
