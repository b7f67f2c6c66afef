package ia.portfolio;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

import calvarel.Directory;
import calvarel.RiskNavAdapterIf;
import calvarel.risknav.FrameDefinition;

import calvarel.risknav.PortfolioAnalysisFrameIf;

/**
 * An action of the portfolio menus: it knows the menus it was built by, the handler of the
 * portfolio windows when it needs one, and the analysis frame it is attached to.
 */
abstract class FrameAction extends AbstractAction {
    final PortfolioMenus menus;
    final PortfolioActionHandler handler;
    private PortfolioAnalysisFrameIf analysisFrame;

    FrameAction(PortfolioMenus menus, String label) {
        this(menus, label, null);
    }

    FrameAction(PortfolioMenus menus, String label, PortfolioActionHandler handler) {
        super(label);
        this.menus = menus;
        this.handler = handler;
    }

    void setAnalysisFrame(PortfolioAnalysisFrameIf analysisFrame) {
        this.analysisFrame = analysisFrame;
    }

    /** The analysis frame, or null before the menus are attached. */
    PortfolioAnalysisFrameIf getAnalysisFrame() {
        return analysisFrame;
    }

    @Override
    public abstract void actionPerformed(ActionEvent e);

    /** The risk navigator, or null when it is not installed. */
    static RiskNavAdapterIf riskNav() {
        return Directory.getInstance().getRiskNavAdapter();
    }

    /** Shows the editor that the risk navigator defines in a frame of its own. */
    static void showEditor(FrameDefinition def) {
        JFrame frame = new JFrame(def.getTitle());
        frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        frame.setContentPane(def.getContent());
        frame.pack();
        frame.setVisible(true);
    }
}
