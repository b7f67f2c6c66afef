/*
 * Action that launches its target through Launcher when performed. The text goes to ActionHandler
 * and the panel is only stored.
 */
package jclient.login;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler;

import obtator.trader.common.Launcher;

class TraderActionItem extends ActionHandler
{
	@Override
	public void actionPerformed( ActionEvent ae)
	{
		Launcher.launch( target);
	}
	TraderActionItem( CustomerServicePanel panel_, String text_, String target_)
	{
		super( text_);
		panel = panel_;
		target = target_;
	}
	final String target;
	final CustomerServicePanel panel;
}
