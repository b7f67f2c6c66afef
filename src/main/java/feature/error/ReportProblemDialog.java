/*
 * Problem-report dialog. The constructor builds the close and cancel actions and a
 * FileReportFunctor callback, then a ReportPanel that owns the visible content, and finally
 * derives the report model from that panel. Busy state, reset and upload calls are forwarded to
 * the panel. The cancel action only disposes the window, while the close action hides it, resets
 * the panel and then disposes it.
 */
package feature.error;

import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import veldaren.BaseDialog;

import jutils.ErrorLog;
import jutils.ReportModel;
import jutils.pattern.functor.BiCallback;

import trader.action.TaggedActionHandler;
import trader.common.FontUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

import obtator.trader.common.BaseUICommon.WindowType;

/**
* Dialog for reporting a problem
*/
public class ReportProblemDialog extends BaseDialog{
		
	private static final Border smallIndentBorder = new EmptyBorder(0, 5, 0, 0);
	private static final Border largeIndentBorder = new EmptyBorder(0, 15, 0, 0);
    private final ReportPanel content;
    protected final ReportModel reporter;
    private final TaggedActionHandler[] actions;
    /**
     * Package-wide static switch; when true, several classes here skip or cut short their normal
     * work.
     */
    public static boolean debugMode = false;

    private final TaggedActionHandler closeAction;
    
    
    /**
	 * Default constructor
	 */
    public ReportProblemDialog(final JFrame parent){
        // The one-argument form uses the report-problem title and the default flavour.
        this(parent,TimeTagLabels.REPORT_PROBLEM,Flavour.DEFAULT);
    }
    
    protected TaggedActionHandler[] getActions(){ return actions; }
       
    public JCheckBox getSendCheckBox(){ return content.sendCheckBox(); }
    public JCheckBox getSaveCheckBox(){ return content.saveCheckBox(); }
    
    /**
     * Hook that supplies the inner panel handed to the ReportPanel; it is called from the
     * constructor before content is assigned.
     */
    protected JPanel createContentPanel(){
        return ReportPanel.buildContent();
    }

    public ReportProblemDialog(final JFrame parent,ActionTag titleTag,Flavour flavour){
        
        // The third argument is true for every flavour except CHART.
        super(parent,titleTag.getText(),flavour!=Flavour.CHART,WindowType.FIND_BETTER_PARENT);

        // getActions is read below when the panel is built, so this field has to be set first or
        // the panel would receive null.
        this.actions = new TaggedActionHandler[]{
            new CloseDialogAction(this,TimeTagLabels.CLOSE)
        };
        this.closeAction = new CancelAction(this,TimeTagLabels.CANCEL);
        
        // Sends report files created by the panel back into uploadReport, which passes them on to
        // the panel's upload.
        final BiCallback<File,String,Void> reportCallback = new FileReportFunctor(this);
        
        this.content = new ReportPanel(parent,getContentPane(),flavour,
            createContentPanel(),reportCallback,this.closeAction,getActions()
        );

        // The model is derived from the finished panel, so it can only be built after content is
        // assigned.
        this.reporter = ReportPanel.createModel(content);
        
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        ErrorLog.registerDialog(this);
    
        // Wires closeAction to the root pane through FontUtil.bindCancel, so this path disposes
        // the window without resetting the panel.
        FontUtil.bindCancel((RootPaneContainer) this,(ActionListener) this.closeAction); 
        getRootPane().setDefaultButton(content.defaultButton());
        
        // Runs last so the toolbar button receives the fully built panel.
        bindControls();
    }
    
    protected void bindControls(){
        getToolbar().addButton(new ReportToggleButton(content));
    }

    protected void setBusy(final boolean isBusy){
        content.setBusy(isBusy);
    }
    
    /**
     * Hides the dialog, resets the panel and then disposes it, in that order. CloseDialogAction
     * uses this path; CancelAction disposes directly.
     */
    public void closeReport(){
        setVisible(false);
        content.reset();
        dispose();
    }
    
    /**
     * Reached through FileReportFunctor when the panel's report callback fires.
     */
    protected void uploadReport(final File f,final String s){
        content.upload(f,s);
    }
	
	/**
	 * @return the small indent border of type {@link Border}
	 */
	static Border getSmallIndent() {
		return smallIndentBorder;
	}

	/**
	 * @return the large indent border of type {@link Border}
	 */
	static Border getLargeIndent() {
		return largeIndentBorder;
	}
}
