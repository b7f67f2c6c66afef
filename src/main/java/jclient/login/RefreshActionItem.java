package jclient.login;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;

import trader.common.tag.ActionTag;

class RefreshActionItem extends TaggedActionHandler
{
	/** Submits the form when the action is performed. */
	@Override
	public void onAction( ActionEvent ae)
	{
		SingleFieldForm.submit( form);
	}
	/**
	 * The action tag goes to TaggedActionHandler; the form is submitted when the action fires.
	 */
	RefreshActionItem( SingleFieldForm form_, ActionTag data_)
	{
		super( data_);
		form = form_;
	}
	final SingleFieldForm form;
}
