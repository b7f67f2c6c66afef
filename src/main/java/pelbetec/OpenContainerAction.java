/*
 * Hotkey action in financial-data mode that looks up the selection belonging to the invoking
 * component and makes it the workspace manager's current selection.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import pelbetec.selection.SelectionLookup;

import trader.common.tag.TimeTagLabels;

public class OpenContainerAction extends HotkeyAction
{
   public OpenContainerAction()   {
      super( TimeTagLabels.OPEN_CONTAINER, ApplicationMode.FINANCIAL_DATA);
   }

   @Override
   public void invoke( AppContext app, Component currentComponent)   {
      app.getWorkspaceManager().getSelectionModel().select( SelectionLookup.find( currentComponent));
   }
}
