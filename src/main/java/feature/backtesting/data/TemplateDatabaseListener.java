package feature.backtesting.data;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.portfoliobuilder.ui.RuleContentHolder;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import java.util.List;

import jutils.ErrorLog;

/**
 * Passes template database changes on to the views that show the changed template.
 */
public class TemplateDatabaseListener implements DatabaseListener<BacktestingToolTemplate>
{
	TemplateDatabaseListener()
	{
		
	}

	/**
	 * Called when a collection of objects changes.
	 *
	 * @param event the change 
	 */
	@Override
	public void onChange(DatabaseChangeEvent<BacktestingToolTemplate> event)
	{
		// Updates are pushed to the views showing the template, deletions go through a removal
		// task, and other change types are ignored.
		switch (event.getType())
		{
		case UPDATE:
		{
			publishTemplate(event.getItem());

			break;
		}
		case DELETE:
		{
			removeTemplate(event.getItem());
		}
		default:
		{
			break;
		}
		}
	}

	private void dispatch(Runnable task)
	{
		// View updates are handed to ErrorLog.runLater instead of running in the database
		// callback.
		ErrorLog.runLater(task);
	}

	public void publishTemplate(BacktestingToolTemplate template)
	{
		// These are the holders currently showing the template.
		List<RuleContentHolder> views = TemplateRepository.getValidationMessages(template);

		// If there is nothing to update, do nothing.

		if (views.isEmpty())
		{
			return;
		}

		// Notify each view about the change.
	
		StrategyRuleContent content = new StrategyRuleContent(template);
		
		// One content object, marked changed, is shared by every view that receives it.
		content.setChanged(true);
		
		for (RuleContentHolder v : views)
		{
			dispatch(new StrategyRuleRunnable(this, v, content));
		}
	}

	public void removeTemplate(BacktestingToolTemplate template)
	{
		dispatch(new TemplateRemoveTask(this, template));
	}
}
