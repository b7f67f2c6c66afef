/*
 * An input validator that rejects any name for which the repository already finds a template, so a
 * new template cannot take a name already in use.
 */
package feature.backtesting.data;

import jutils.InputValidator;

class TemplateExistsFilter extends InputValidator
{
	TemplateExistsFilter(TemplateRepository registry, String description, int length)
	{
		super(description, length);

		this.registry = registry;
	}
	
	@Override
	public boolean isRejected(String name)
	{
		BacktestingToolTemplate existing = registry.findByName(name);
		
		return (existing != null);
	}
	
	final TemplateRepository registry;
}
