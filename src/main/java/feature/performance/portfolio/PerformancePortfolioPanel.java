/*
 * Swing panel with one ContractEditor for choosing the reference contract of the performance
 * scenario, stored in PerformanceScenarioTraderConfig. The editor lists the config's reference
 * quote array through PortfolioQuoteAccess. A choice from the list reaches applySelection, which
 * shows the contract and saves it, and text confirmed with Enter opens a contract lookup. At
 * construction, a saved reference is resolved by loading its details. Otherwise the list is filled
 * from the tab host's contracts, and a PortfolioLoadListener waits if the host has none yet;
 * destroy removes that listener.
 */
package feature.performance.portfolio;

import feature.company.fundamentals.logic.QuoteElementSource;
import feature.font.FontType;
import feature.performance.scenario.model.PerformanceScenarioTraderConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jclient.AppContext;
import jclient.Contract;

import jfix.ArConidExchangePair;

import elrelin.MessageReporter;

import veldaren.contract.ContractEditor;
import veldaren.wintab.WintabContext;

import jutils.ErrorLog;
import jutils.ValueHolder;

import trader.common.ContractDetailsLoader;
import trader.configuration.data.ArQuoteElements;
import trader.configuration.data.QuoteElement;

import obtator.jutils.ExceptionCauses;
import obtator.trader.common.DerivativeManagerHolder;

public class PerformancePortfolioPanel extends JPanel implements DerivativeManagerHolder {
    /**
     * Conid that reloadContracts selects on its own whenever a host contract has it.
     */
    private final int DEFAULT_CONID = 416904;
    private final ActionListener selectionListener;
    private final ActionListener enterListener;
    private final ContractEditor contractEditor;
    /**
     * These helpers receive this panel and use the static accessors at the bottom to reach its
     * private state.
     */
    private final WintabContext tabModel = new PanelWintabContext(this);
    private final QuoteElementSource quoteSource = new PortfolioQuoteAccess(this);
    private final MessageReporter errorReporter = new PanelMessageReporter(this);
    private final PortfolioTabHost tabHost;
    /**
     * Holds the PortfolioLoadListener while it is registered with the tab host; destroy
     * unregisters it and empties the holder.
     */
    private final ValueHolder<PerformanceListener> tabHolder = new ValueHolder<>();

    /**
     * Read through AppContext.current() on every call, so it follows whichever configuration is
     * current at that moment.
     */
    PerformanceScenarioTraderConfig getScenarioConfig() {
        return getSession().getConfiguration().getTraderConfig().getPerformanceScenarioConfig();
    }

    private static final AppContext getSession() {
        return AppContext.current();
    }

    public PerformancePortfolioPanel(PortfolioTabHost newTabHost, Window targetWindow, FontType fontType) {
        super();
        boolean startFlag = PortfolioCalculator.flag;
        this.tabHost = newTabHost;
        // The key must be defined, since a null color would throw on the next line.
        Color backgroundColor = UIManager.getColor("Sidecar.titleBackground");
        // Rebuilds the color as a plain java.awt.Color with the same RGBA. The result is no longer
        // whatever subclass UIManager returned, such as a UIResource, which look-and-feel updates
        // may replace.
        backgroundColor = new Color(backgroundColor.getRed(), backgroundColor.getGreen(), backgroundColor.getBlue(), backgroundColor.getAlpha());
        this.contractEditor = new PerformanceContractEditor(this, this.quoteSource, backgroundColor);
        this.contractEditor.setEditorId(ContractEditor.ID.PERFORMANCE_SCENARIO);
        this.contractEditor.setHistoryLimit(-1);
        this.contractEditor.setThemeKey("Classic");
        this.selectionListener = new PerformanceSelectionHandler(this, this.contractEditor);
        this.enterListener = new PerformanceEditorListener(this, this.contractEditor, targetWindow);
        // Choices from the list go to PerformanceSelectionHandler; Enter in the text goes to
        // PerformanceEditorListener.
        this.contractEditor.addActionListener(this.selectionListener);
        this.contractEditor.addEnterListener(this.enterListener);
        Component editor = this.contractEditor.getEditor().getEditorComponent();
        editor.setBackground(backgroundColor);
        boolean resolveNow;
        if (!startFlag) {
            if (editor instanceof JTextField) {
                JTextField field = (JTextField) editor;
                field.addFocusListener(new EditorFocusListener(this, field));
            }
            // A saved reference is resolved directly only if the combo was initialized before and
            // the saved list is not empty. On a first open, for example, the flag is false, so the
            // list-loading branch runs.
            resolveNow = getScenarioConfig().isReferenceComboInitialized() && !getScenarioConfig().getReferenceQuoteArray().isEmpty();
        } else {
            resolveNow = !(editor instanceof JTextField);
        }
        if (resolveNow) {
            resolveReference(getScenarioConfig().getReferenceContract());
        } else {
            List<Contract> portfolioContracts = newTabHost.getContracts();
            // If the host has no contracts yet, a listener waits for them to load. Otherwise the
            // list is filled later on the event thread, after this constructor returns.
            if (!startFlag && portfolioContracts.isEmpty()) {
                this.tabHolder.set(new PortfolioLoadListener(this));
                newTabHost.addListener(this.tabHolder.get());
            } else {
                SwingUtilities.invokeLater(new ContractListTask(this));
            }
            // Marking the combo initialized lets a later panel with a non-empty list resolve the
            // saved reference directly.
            getScenarioConfig().setReferenceComboInitialized(true);
            if (startFlag) {
                resolveReference(getScenarioConfig().getReferenceContract());
            }
        }
        setBackground(backgroundColor);
        this.contractEditor.setFont(fontType.font());
        setLayout(new BorderLayout());
        add(this.contractEditor);
        if (ExceptionCauses.state != 0) {
            PortfolioCalculator.flag = !startFlag;
        }
    }

    /**
     * A null or invalid element only reports an error. A valid but unresolved one starts an
     * asynchronous details load, whose reply ReferenceContractListener handles.
     */
    private void resolveReference(QuoteElement reference) {
        boolean skipLookup;
        if (!PortfolioCalculator.flag) {
            if (reference == null || !reference.isValid()) {
                this.errorReporter.report("Saved reference contract was not resolved");
                return;
            }
            skipLookup = false;
        } else {
            skipLookup = reference.isValid();
        }
        // The reference is sent as a one-element ArConidExchangePair built from its conid and
        // exchange.
        if (!skipLookup) {
            ArConidExchangePair arConidExchangePair = new ArConidExchangePair();
            arConidExchangePair.add(reference.getConidExchange());
            ContractDetailsLoader.load(arConidExchangePair, true, new ReferenceContractListener(this));
            if (!PortfolioCalculator.flag) {
                return;
            }
        }
        this.errorReporter.report("Saved reference contract was not resolved");
    }

    /**
     * Builds a new ArQuoteElements from the elements whose toString passes ErrorLog.hasText, in
     * their original order, and leaves the input untouched. PortfolioQuoteAccess gives the editor
     * only this filtered list.
     */
    private ArQuoteElements filterValidElements(ArQuoteElements collection) {
        ArQuoteElements validElements = new ArQuoteElements();
        Object[] originalElements = collection.toArray();
        int i = 0;
        while (i < originalElements.length) {
            boolean valid = ErrorLog.hasText(originalElements[i].toString());
            if (!PortfolioCalculator.flag && valid) {
                validElements.add((QuoteElement) originalElements[i]);
            }
            i++;
            if (PortfolioCalculator.flag) {
                break;
            }
        }
        return validElements;
    }

    /**
     * Uses only the first contract. A null or empty array, or an invalid first contract, changes
     * nothing. A valid contract is shown in the editor and saved to the config as a QuoteElement,
     * and ReferenceContractTask is then handed to ErrorLog.runOnUiThread.
     */
    private void applySelection(Contract[] contracts) {
        if (!PortfolioCalculator.flag) {
            if (contracts == null || contracts.length <= 0) {
                return;
            }
        }
        Contract contract = contracts[0];
        if (!PortfolioCalculator.flag) {
            if (Contract.isInvalid(contract)) {
                return;
            }
            this.contractEditor.setContract(contract);
            getScenarioConfig().setReferenceContract(QuoteElement.fromContract(contract));
        }
        ErrorLog.runOnUiThread(new ReferenceContractTask(this, contract));
    }

    /**
     * Clears the editor's items, then appends one QuoteElement per host contract to the saved list
     * without clearing it, so earlier entries stay. The editor then shows that whole list.
     */
    private void reloadContracts(PortfolioTabHost host) {
        this.contractEditor.removeAllItems();
        List<Contract> contracts = host.getContracts();
        if (!PortfolioCalculator.flag) {
            if (!ErrorLog.isEmpty(contracts)) {
                for (Contract c : contracts) {
                    getScenarioConfig().getReferenceQuoteArray().add(QuoteElement.fromContract(c));
                }
            }
            this.contractEditor.setQuoteElements(getScenarioConfig().getReferenceQuoteArray());
        }
        // Each contract with DEFAULT_CONID is applied in turn, so if there are several, the last
        // valid one stays selected.
        for (Contract c : contracts) {
            if (c.getConid() == DEFAULT_CONID) {
                applySelection(new Contract[]{c});
            }
            if (PortfolioCalculator.flag) {
                break;
            }
        }
    }

    @Override
    public void destroy() {
        // Only a panel that registered a PortfolioLoadListener has anything to detach; otherwise
        // destroy returns without changes.
        PerformanceListener listener = this.tabHolder.get();
        if (!PortfolioCalculator.flag) {
            if (listener == null) {
                return;
            }
            this.tabHost.removeListener(listener);
        }
        this.tabHolder.set(null);
    }

    /**
     * Static accessors that let the helper classes in this package reach the panel's private state
     * and methods.
     */
    static ContractEditor getContractEditor(PerformancePortfolioPanel panel) {
        return panel.contractEditor;
    }

    static ArQuoteElements filterElementsOf(PerformancePortfolioPanel panel, ArQuoteElements collection) {
        return panel.filterValidElements(collection);
    }

    static void applySelectionOf(PerformancePortfolioPanel panel, Contract[] contracts) {
        panel.applySelection(contracts);
    }

    static WintabContext getTabContext(PerformancePortfolioPanel panel) {
        return panel.tabModel;
    }

    static MessageReporter getErrorReporter(PerformancePortfolioPanel panel) {
        return panel.errorReporter;
    }

    static PortfolioTabHost getTabHost(PerformancePortfolioPanel panel) {
        return panel.tabHost;
    }

    static void reloadContractsOf(PerformancePortfolioPanel panel, PortfolioTabHost host) {
        panel.reloadContracts(host);
    }

    static ValueHolder<PerformanceListener> getTabHolder(PerformancePortfolioPanel panel) {
        return panel.tabHolder;
    }
}
