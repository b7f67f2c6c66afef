package jclient.login;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;

import trader.common.tag.ActionTag;

class RefreshActionItem extends ActionHandler2
{
	/** Submits the form when the action is performed. */
	@Override
	public void onAction( ActionEvent ae)
	{
		SingleFieldForm.submit( form);
	}
	/**
	 * The action tag goes to ActionHandler2; the form is submitted when the action fires.
	 */
	RefreshActionItem( SingleFieldForm form_, ActionTag data_)
	{
		super( data_);
		form = form_;
	}
	final SingleFieldForm form;
}
