/*
 * Hotkey action that opens a predefined workspace template bundle. When built for a new container,
 * the template is applied through DesktopConfigUtil and the call ends. Otherwise it is opened as a
 * tab entry in the desktop host found for the invoking component. In hotkey mode both steps run.
 * canOpen gates the advanced order management window type on ShowAdvancedOrderManagement and
 * allows every other type.
 */
package pelbetec;

import feature.desktop.DesktopConfigUtil;
import feature.desktop.DesktopHost;
import feature.mainwin.MainWinType;
import feature.tabs.TabEntry;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;

import trader.workspace.predefined.bundle.TemplateBundle;

public class OpenWorkspaceTemplateAction extends HotkeyAction {

  private final TemplateBundle m_item;
  private final boolean m_newContainer;

  public OpenWorkspaceTemplateAction(TemplateBundle item, boolean newContainer){
    super(item.getLabel(), ApplicationMode.FINANCIAL_DATA);
    m_item = item;
    m_newContainer = newContainer;
  }

  @Override
  public void invoke(AppContext app, Component currentComponent)  {
    if (hotkeyFlag == true || m_newContainer == true) {
      DesktopConfigUtil.applyTemplate(m_item);
      if (hotkeyFlag == false) {
        return;
      }
    }

    DesktopHost desktop = DesktopConfigUtil.findHost( currentComponent);
    // No tab opens when no desktop host is found for the component. The title serves both as the
    // entry's name and as its last argument.
    if( desktop != null )  {
      TabEntry tabEntry = new TabEntry(m_item.getTitle(),
          m_item.getUrl(),
          true, m_item.getTitle());
      AppContext.getInstance().getWorkspaceManager().getTemplates().openTemplate( desktop, tabEntry , m_item);
    }
  }

  public static boolean canOpen( TemplateBundle item) {
    if( item.getWindowType() == MainWinType.ADVANCED_ORDER_MANAGEMENT) {
      return ShowAdvancedOrderManagement.isEnabled();
    }
    return true;
  }
}
