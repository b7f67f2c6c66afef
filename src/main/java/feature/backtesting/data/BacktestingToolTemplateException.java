/*
 * Checked exception carrying the template it concerns.
 */
package feature.backtesting.data;

import trader.common.tag.Tags;

public class BacktestingToolTemplateException extends Exception{
	private final BacktestingToolTemplate template;
	
	public BacktestingToolTemplate getTemplate() {
		return template;
	}
	
	public BacktestingToolTemplateException(BacktestingToolTemplate template) {
		// The message takes the template's name, so a null template fails here.
		super(Tags.TEMPLATE_MESSAGE.format(new String[]{template.getName()}));
		this.template = template;
	}

}
