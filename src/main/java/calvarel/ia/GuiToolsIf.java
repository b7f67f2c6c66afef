/*
 * Declares the GUI toolkit used to build Swing pieces: button-like popup menu panels, action and
 * zoom buttons, label-like and insert/delete button styling, icons, borders, custom tabbed pane
 * UIs, separator menu items, calendar panels and report layout configuration panels, along with
 * palette and build information. The nested interfaces give types to what these methods take and
 * return: calendar panels and their change listener, the date filter that limits which dates a
 * calendar offers, and risk measures with the panel that configures their layout.
 */
package calvarel.ia;

import com.ib.jolt.util.Consumer;
import com.ib.jolt.util.DontObfuscate;
import com.ib.risknav.gui.VisibilityList;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.plaf.TabbedPaneUI;

@DontObfuscate
public interface GuiToolsIf {
    
    public String colorPalletName();
    
    public boolean isDarkPallet();
    
    
    
    public boolean isNightlyBuild();
    
    public String getBuildNo();
    
    
    public void reportProblem();
    
    /**
     * The four createButtonLikePopupMenu overloads differ only in whether the menu items come as
     * varargs or as a String-keyed map, and in whether a float horizontal alignment is passed.
     */
    public JPanel createButtonLikePopupMenu(  String tableName, String componentTooltip, JMenuItem... menuItems);
    
    public JPanel createButtonLikePopupMenu(  String tableName, String componentTooltip, float horizontalAligment, JMenuItem... menuItems);
    
    public JPanel createButtonLikePopupMenu( String tableName, Map<String, JMenuItem> menuItems);
    
    public JPanel createButtonLikePopupMenu( String tableName, float horizontalAligment, Map<String, JMenuItem> menuItems);
    
    public JPanel createActionMenuButton( String buttonText, String tooltip, ActionListener listener);
    
    public JPanel createZoomActionMenuButton( String buttonText, String tooltip, ActionListener listener);
    
    /**
     * Command names for zoom and unzoom, kept as shared constants so that every piece of code that
     * compares or sets these commands uses the same strings.
     */
    public static final String ZOOM_COMMAND="ZOOM";
    public static final String UNZOOM_COMMAND="UNZOOM";
    
       
    public void applyLabelLikeUI( JButton button);
    
    public void applyInsertDeleteButton( JButton button);
    
    /**
     * @return The recommended Color for Insert/Clear button text rendering 
     */
    public Color getInsertDeleteFocusedWindowColor();
    
    public TabbedPaneUI createCustomBackgroundTabbedPaneUI();
    
    public JMenuItem createSeparatorItem(String name);
    
    public Icon getIcon(String path, int size);
    
    public Image getRiskNavIconImage();
    
    
    /**
     * Creates a panel for date/time selection 
     */
    public GuiToolsIf.CalendarPanelIf getCalendarPanel(GuiToolsIf.CalendarValueChangedIf listener, Runnable onChange);
    
    /**
     * Creates a panel for date selection displaying only valid dates 
     */
    public GuiToolsIf.CalendarPanelIf getCalendarPanel(GuiToolsIf.CalendarValueChangedIf listener, Runnable onChange, GuiToolsIf.DateFilterIf validDateFilter);
    
    public Border createSmartLineBorder(String styleKey);
 
    
    /**
     * Older form taking plain lists with wildcard element types; onChange receives a list of the
     * same wildcard kind.
     */
    @Deprecated
    public GuiToolsIf.RiskMeasureConfigPanelIf createReportLayoutConfigPanel(List<? extends GuiToolsIf.RiskMeasureIf> sortedMeasures, 
            Set<? extends GuiToolsIf.RiskMeasureIf> visibleMeasures,  List<? extends GuiToolsIf.RiskMeasureIf> emptyRowMeasures, 
            Comparator<GuiToolsIf.RiskMeasureIf> comparator, Consumer<List<? extends GuiToolsIf.RiskMeasureIf>> onChange);
    
    /**
     * Form that takes the sorted and empty-row measures as VisibilityList values and calls
     * onChange with a VisibilityList; it has the same comparator and visible set as the form
     * above.
     */
    public GuiToolsIf.RiskMeasureConfigPanelIf createReportLayoutConfigPanel(VisibilityList<GuiToolsIf.RiskMeasureIf> sortedMeasures, 
            Set<GuiToolsIf.RiskMeasureIf> visibleMeasures,  VisibilityList<GuiToolsIf.RiskMeasureIf> emptyRowMeasures, 
            Comparator<GuiToolsIf.RiskMeasureIf> comparator, Consumer<VisibilityList<GuiToolsIf.RiskMeasureIf>> onChange);

    /** A calendar panel made by {@link #getCalendarPanel}. */
    @DontObfuscate
    public interface CalendarPanelIf {
    }

    /** Told when the date chosen in a calendar panel changes. */
    @DontObfuscate
    public interface CalendarValueChangedIf {
    }

    /** Decides which dates a calendar panel offers. */
    @DontObfuscate
    public interface DateFilterIf {
        /**
         * Returns true to let the calendar offer the given date; AcceptAllDateFilter returns true
         * for every input.
         */
        boolean accept(int year, int month, int date);
    }

    /** A risk measure that a report layout can show. */
    @DontObfuscate
    public interface RiskMeasureIf {
    }

    /** The panel that configures which risk measures a report shows. */
    @DontObfuscate
    public interface RiskMeasureConfigPanelIf {
    }
}
