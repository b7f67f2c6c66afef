/*
 * Declares the callbacks that portfolio menus and windows use. They create, open, save, save-as
 * and reload what-if portfolios, and show, register, unregister, open or close the windows tied to
 * an analysis frame.
 */
package ia.portfolio;

import java.awt.Window;

import jclient.ClientFrame;

import calvarel.risknav.PortfolioAnalysisFrameIf;

public interface PortfolioActionHandler {
    void newWhatif(Window owner);

    void openWhatif(Window owner);

    void openFrameFor(PortfolioAnalysisFrameIf portfolio);

    void closeFrameFor(PortfolioAnalysisFrameIf portfolio);

    void showPortfolio(Window portfolioFrame);

    void addPortfolioWindow(PortfolioAnalysisFrameIf portfolio, Window portfolioFrame);

    void removePortfolioWindow(PortfolioAnalysisFrameIf portfolio, Window portfolioFrame);

    void showWindowFor(PortfolioAnalysisFrameIf portfolio, Window portoflioFrame);

    void saveFrameFor(PortfolioAnalysisFrameIf portfolio, Window owner);

    void onIconChanged(ClientFrame portfolioFrame);

    void saveAs(Window owner);

    void reload(Window owner);
}
