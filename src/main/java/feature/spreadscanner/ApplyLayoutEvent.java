package feature.spreadscanner;

import java.awt.Component;

import feature.event.SourcedEvent;

import jcolumn.Layout;

import pelbetec.selection.Context;

/**
 * The event of a column layout that a tool of the given context applies.
 */
public class ApplyLayoutEvent extends SourcedEvent {

	private final Context m_context;
	private final Layout m_layout;

	public ApplyLayoutEvent(Component source, Context context, Layout layout) {
		super(source);
		m_context = context;
		m_layout = layout;
	}

	public Context getContext() {
		return m_context;
	}

	public Layout getLayout() {
		return m_layout;
	}
}
