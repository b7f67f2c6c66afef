/*
 * Runnable that formats the product message with the launch parameters' product name and shows it
 * with no parent component.
 */
package jclient.login;

import java.awt.Component;

import jutils.ErrorLog;

import trader.common.tag.MessageTags;

class ShutdownMessageTask implements Runnable
{
	@Override
    public void run()
	{
		DesktopSession.getContext();
		String msg = MessageTags.PRODUCT_MESSAGE.format( new String[]
		{ DesktopSession.getContext().getLaunch().getParameters().product()});
		ErrorLog.showMessage( (Component) null, msg);
	}
	ShutdownMessageTask( DesktopSession session_) { session = session_; }
	final DesktopSession session;
}
