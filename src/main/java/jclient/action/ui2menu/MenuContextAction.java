/*
 * Binds an action tag to the frame given at construction; every action event hands that frame to
 * MenuCommands.perform and ignores the event's own data.
 */
package jclient.action.ui2menu;

import java.awt.event.ActionEvent;

import jclient.CloseableFrame;

import trader.common.tag.ActionTag;

import trader.action.TaggedActionHandler;

final class MenuContextAction extends TaggedActionHandler {
	@Override public void actionPerformed(ActionEvent evt) { MenuCommands.perform(menuContext); }
	MenuContextAction(ActionTag commandTag, CloseableFrame frame) { super(commandTag); menuContext = frame; }
	final CloseableFrame menuContext;
}
