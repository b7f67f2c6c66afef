package ia.portfolio;

import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JMenu;
import javax.swing.JOptionPane;

import calvarel.Directory;
import calvarel.IaAdapterIf;
import calvarel.risknav.PortfolioAnalysisFrameIf;

import jclient.ClientFrame;

import trader.common.SecondaryWindowSlot;
import trader.common.tag.TimeTagLabels;

/**
 * The portfolio windows of the session: each shows one portfolio under the File and Edit menus of
 * {@link PortfolioMenus}, and follows the analysis frame that the risk navigator attaches to it.
 */
public class PortfolioWindows implements PortfolioActionHandler {

    private static final PortfolioWindows INSTANCE = new PortfolioWindows();
    private static final Dimension SIZE = new Dimension(700, 450);

    private final PortfolioMenus menus = new PortfolioMenus();
    private final Map<PortfolioAnalysisFrameIf, Window> windows = new ConcurrentHashMap<PortfolioAnalysisFrameIf, Window>();
    private int newCount;

    public static PortfolioWindows getInstance() {
        return INSTANCE;
    }

    /** Opens a window for the portfolio of the name. */
    public PortfolioFrame open(String name) {
        PortfolioFrame frame = new PortfolioFrame(SecondaryWindowSlot.DEFAULT,
                TimeTagLabels.PORTFOLIO_TITLE.getText() + " - " + name);
        frame.setName(PortfolioContext.NAME);
        JMenuBar bar = new JMenuBar();
        for (JMenu menu : menus.createMenuModel(this).getMenus()) {
            bar.add(menu);
        }
        frame.setJMenuBar(bar);
        frame.setSize(SIZE);
        frame.bringToFront();
        return frame;
    }

    @Override
    public void newWhatif(Window owner) {
        open(TimeTagLabels.NEW.getText() + " " + (++newCount)).setLocationRelativeTo(owner);
    }

    /** Opens the portfolio file that the user chooses. */
    @Override
    public void openWhatif(Window owner) {
        IaAdapterIf adapter = Directory.getInstance().getIaAdapter();
        JFileChooser chooser = adapter.getPortfolioFileChooser(null);
        if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION) {
            File file = chooser.getSelectedFile();
            open(adapter.getBaseNameOnFileFilter(file.getName())).setLocationRelativeTo(owner);
        }
    }

    @Override
    public void openFrameFor(PortfolioAnalysisFrameIf portfolio) {
        Window window = windows.get(portfolio);
        if (window == null) {
            addPortfolioWindow(portfolio, open(TimeTagLabels.PORTFOLIO_TITLE.getText()));
        } else {
            showPortfolio(window);
        }
    }

    @Override
    public void closeFrameFor(PortfolioAnalysisFrameIf portfolio) {
        Window window = windows.remove(portfolio);
        if (window != null) {
            window.dispose();
        }
    }

    @Override
    public void showPortfolio(Window portfolioFrame) {
        portfolioFrame.setVisible(true);
        portfolioFrame.toFront();
    }

    @Override
    public void addPortfolioWindow(PortfolioAnalysisFrameIf portfolio, Window portfolioFrame) {
        windows.put(portfolio, portfolioFrame);
    }

    @Override
    public void removePortfolioWindow(PortfolioAnalysisFrameIf portfolio, Window portfolioFrame) {
        windows.remove(portfolio, portfolioFrame);
    }

    @Override
    public void showWindowFor(PortfolioAnalysisFrameIf portfolio, Window portoflioFrame) {
        Window window = windows.get(portfolio);
        showPortfolio(window != null ? window : portoflioFrame);
    }

    /** The portfolio is written from its window; without a window its analysis frame loses the edited mark. */
    @Override
    public void saveFrameFor(PortfolioAnalysisFrameIf portfolio, Window owner) {
        Window window = windows.get(portfolio);
        if (window instanceof AbstractPortfolioFrame) {
            ((AbstractPortfolioFrame) window).saveAsPortfolio();
        } else {
            portfolio.clearPositionEdited();
        }
    }

    /** The window shows its portfolio's edited state in its title. */
    @Override
    public void onIconChanged(ClientFrame portfolioFrame) {
        if (portfolioFrame instanceof AbstractPortfolioFrame) {
            AbstractPortfolioFrame frame = (AbstractPortfolioFrame) portfolioFrame;
            String title = frame.getTitle().replaceFirst("^\\* ", "");
            frame.setTitle(frame.isPortfolioEdited() ? "* " + title : title);
        }
    }

    @Override
    public void saveAs(Window owner) {
        if (owner instanceof AbstractPortfolioFrame) {
            ((AbstractPortfolioFrame) owner).saveAsPortfolio();
        }
    }

    /** The portfolio is read again: the edits of an edited one are dropped once the user agrees. */
    @Override
    public void reload(Window owner) {
        if (owner instanceof AbstractPortfolioFrame) {
            AbstractPortfolioFrame frame = (AbstractPortfolioFrame) owner;
            if (!frame.isPortfolioEdited() || JOptionPane.showConfirmDialog(frame, TimeTagLabels.RELOAD.getText() + "?",
                    frame.getTitle(), JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                frame.resetSaveState();
                if (frame.getAnalysis() != null) {
                    frame.attach(frame.getAnalysis(), frame.getAnalysisFrame());
                }
            }
        }
    }
}
