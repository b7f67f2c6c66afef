/*
 * An input validator for renaming a template. A name passes when no template has it, or when the
 * template holding it equals the one being edited, so a template may keep its own name.
 */
package feature.backtesting.data;

import jutils.InputValidator;

class TemplateNameFilter extends InputValidator
{
	TemplateNameFilter(TemplateRepository registry, String description, int length, BacktestingToolTemplate template)
	{
		super(description, length);

		this.registry = registry;
		this.template = template;
	}

	@Override
	public boolean isRejected(String name)
	{
		BacktestingToolTemplate existing = registry.findByName(name);
			
		if (existing == null)
		{
			return false;
		}
			
		return !existing.equals(template);
	}
	
	final TemplateRepository registry;
	final BacktestingToolTemplate template;
}
