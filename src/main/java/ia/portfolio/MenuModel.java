package ia.portfolio;

import java.util.List;

import javax.swing.JMenu;

import calvarel.risknav.PortfolioAnalysisFrameIf;

/**
 * The menus of a portfolio frame, whose actions work on the analysis frame they are attached to.
 */
public interface MenuModel {

    List<JMenu> getMenus();

    void attachToFrame(PortfolioAnalysisFrameIf frame);
}
