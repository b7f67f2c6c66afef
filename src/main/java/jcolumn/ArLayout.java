package jcolumn;

import java.util.ArrayList;

import jclient.TraderMain;

import jxmlable.ListOfXmlables;

/**
 * The layouts of a kind of page, stored in the settings as a list of {@link #layoutClass()}
 * elements. Once read, they are loaded into the application.
 */
public class ArLayout extends ArrayList<Layout> implements ListOfXmlables<Layout> {
	private static final long serialVersionUID = 1L;

	/** The class of the layouts of the list. */
	public Class<? extends Layout> layoutClass() {
		return Layout.class;
	}

	@Override
	public Class<? extends Layout> getElementClass() {
		return layoutClass();
	}

	/** Whether the user may change the layouts of the list. */
	protected boolean isEditable() {
		return true;
	}

	/** Loads the layouts into the application: each is attached to it. */
	public void load(TraderMain main) {
		for (Layout layout : this) {
			layout.attach(main);
			if (!isEditable()) {
				layout.setLocked(true);
			}
		}
	}

	/** The layout of the name, or null. */
	public Layout find(String name) {
		for (Layout layout : this) {
			if (layout != null && name != null && name.equals(layout.name())) {
				return layout;
			}
		}
		return null;
	}
}
