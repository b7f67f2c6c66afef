/*
 * List of templates that can be read and written as an XML list of BacktestingToolTemplate items,
 * with a lookup by id.
 */
package feature.backtesting.data;

import java.util.ArrayList;

import jutils.ErrorLog;

import jxmlable.ListOfXmlables;

public class BacktestingToolTemplateList extends ArrayList<BacktestingToolTemplate> implements ListOfXmlables<BacktestingToolTemplate>{
	public static final BacktestingToolTemplateList INSTANCE = new BacktestingToolTemplateList();

	/**
	 * A list without templates, for when the scanner parameters offer none.
	 */
	public static final BacktestingToolTemplateList EMPTY = new BacktestingToolTemplateList();
	
	@Override
	public Class<BacktestingToolTemplate> getItemClass() {
		return BacktestingToolTemplate.class;
	}

	@Override
	public String getXmlTag() {
		return null;
	}

	public BacktestingToolTemplate findById(Integer id) {
		// Linear scan comparing each template's id with the given one through ErrorLog.areEqual;
		// the first match wins, and null means no match.
		for(BacktestingToolTemplate b: this) {
			if(ErrorLog.areEqual((Object) b.getId(), (Object) id)) {
				return b;
			}
		}
		return null;
	}

}
