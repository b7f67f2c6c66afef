package jclient.login;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

import trader.common.tag.ActionTag;

class RefreshActionItem extends ActionHandler2
{
	/** Submits the renderer when the action is performed. */
	@Override
	public void onAction( ActionEvent ae)
	{
		SingleFieldForm.submit( renderer);
	}
	/**
	 * The action tag goes to ActionHandler2; the renderer is submitted when the action fires.
	 */
	RefreshActionItem( SingleFieldForm renderer_, ActionTag data_)
	{
		super( data_);
		renderer = renderer_;
	}
	final SingleFieldForm renderer;
}
