/*
 * Brings a settings panel into view by resolving a config node from its group and key, finding the
 * panel inside that node's component, and queueing a scroll of the enclosing settings pane to it.
 * If no node path is found, it only logs a warning.
 */
package feature.font;

import feature.configure.SettingsPane;
import feature.configure.SettingsPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jutils.ErrorLog;

import trader.action.ActionHandler;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

public class FontSettingsAction extends ActionHandler
{

    public FontSettingsAction(String configGroup, String configPath, String configNode)
    {
        super(TimeTagLabels.OPEN_SETTINGS.getText());
        this.configGroup = configGroup;
        this.configKey = configPath;
        this.configNode = configNode;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String nodePath = getClient().getConfigRegistry().findNodePath(configGroup, configKey);
        if (nodePath != null)
        {
        	// The node's component is looked up against the main window, and a SettingsPanel is
        	// searched for within it; when none is found, nothing is scrolled and nothing is
        	// logged.
        	Component component = FontUtil.findComponent(getClient().getConfigRegistry().getNodeComponent(nodePath, AppContext.getMainWindow())
        			, SettingsPanel.class);
        	if (component != null)
        	{
	        	SettingsPane tabs = (SettingsPane)SwingUtilities.getAncestorOfClass(SettingsPane.class, component); 
	        	if (tabs != null) 
	        	{
		        	JScrollPane parent = tabs.getScrollPane();
		        	if (parent != null) 
		        	{
		        		Container container = component.getParent();
			            // The panel's bounds are relative to its parent, so they are converted
			            // into the coordinate space of the scroll pane's view before being
			            // scrolled to.
			            Rectangle rect = SwingUtilities.convertRectangle(container, component.getBounds(), parent.getViewport().getView());
			            // The scroll is queued as a task rather than done inline.
			            ErrorLog.invokeLater(new ScrollToRectTask(this, parent, rect));
		        	}
	        	}
        	}
        } else
        {
        	// The warning names only configNode, although configGroup and configKey were the
        	// values the lookup used.
        	StringBuilder sb = new StringBuilder("Can't open settings, since config node ");
        	sb.append(configNode).append("->");
            sb.append(TimeTagLabels.FONT_SETTINGS.getText());
            sb.append(" wasn't found.");
            ErrorLog.warn(sb.toString());
        }
    }

    @Override
    public JButton createButton()
    {
    	JButton button = super.createButton();
    	button.setToolTipText(TimeTagLabels.FONT_SETTINGS.getText());
        return button;
    }
    
    public static AppContext getClient()
    {
        return AppContext.getInstance();
    }

    private final String configGroup;
    private final String configKey;
    private final String configNode;

}
