package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.naming.NameNotFoundException;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import cybezo.OrderLookup;
import elradex.Decimals;
import feature.combo.ComboConfigMgr;
import feature.combo.ConfigCallback;
import feature.derivatives.DerivativeDispatcher;
import feature.derivatives.DerivativeFilter;
import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.performance.portfolio.PortfolioCalculator;
import jalrotor.def.AccountSpec;
import jclient.AppContext;
import jclient.ClientFrame;
import jclient.MarketDataContract;
import jclient.Quote;
import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;
import jfix.ContractRef;
import jfix.TextCodec;
import jutils.ErrorLog;
import jutils.thread.BoundedQueue;
import optionmodel.order.OrderHolder;
import pelbetec.selection.SelectedItem;
import pelbetec.selection.Selection;
import portfolio.model.ValuationService;
import talrenex.Execution;
import trader.common.OrderList;

/**
 * The private hotkeys that simulate and inspect the client: the combo rules of an exchange, the
 * contracts and positions of the session, the partition tree, the windows, and scripts that run
 * several of them by name.
 */
public class SimulationMgr extends HotkeyPanelHelper
{
    public SimulationMgr() {
        super(new ArrayList<PrivateHotkeyAction>());
        allActions(this).addAll(Arrays.asList(
            new ComparePortfolios(this),
            new EditComboRules(this),
            new ClearComboRules(this),
            new LogComboRules(this),
            new TransferPositionToPartition(this),
            new LogPartitionTree(this),
            new SimulateServerMessage(this),
            new LogContracts(this),
            new SimulateBondRatings(this),
            new LogPositions(this),
            new SimulatePortfolioPerformance(this),
            new TimeDerivativesRequest(this),
            new ShowTestDialog(this),
            new UpdatePermissions(this),
            new ResubmitOrders(this),
            new TrackPositions(this),
            new EditEsTradeSizes(this),
            new SimulateThreadMessages(this),
            new RunScript(this),
            new ShowLabelledFrame(this),
            new CloseLabelledFrame(this),
            new FindLabelledFrame(this),
            new RemoveContractRepeatedly(this)));
    }

    /**
     * Loads two portfolios that the user names and logs them side by side: the positions and groups
     * with their values and shares of each portfolio's net liquidation value.
     */
    static class ComparePortfolios extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        ComparePortfolios(HotkeyPanelHelper outer) {
            super("Compare portfolios");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String first = JOptionPane.showInputDialog(component, "First portfolio", app.getCurrentAccount());
            if (first == null || first.trim().isEmpty()) {
                return;
            }
            String second = JOptionPane.showInputDialog(component, "Second portfolio", first.trim());
            if (second == null || second.trim().isEmpty()) {
                return;
            }
            ValuationService service = ValuationService.current();
            service.load(first.trim(), new PortfolioCompareListener(this, service, second.trim()));
        }
    }

    /**
     * Sets the allow-orders and market rule of an exchange's combo rules to the values that the user
     * types, and logs the rules before and after.
     */
    static class EditComboRules extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        EditComboRules(HotkeyPanelHelper outer) {
            super("Edit combo rules");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String exchange = JOptionPane.showInputDialog(component, "Exchange");
            if (exchange == null) {
                return;
            }
            String allowOrders = JOptionPane.showInputDialog(component, "Allow orders");
            String marketRule = allowOrders == null ? null : JOptionPane.showInputDialog(component, "Market rule");
            if (marketRule == null) {
                return;
            }
            ClearComboRules.requestRules(this, exchange.trim(), new TextEditCallback(this, allowOrders, marketRule));
        }
    }

    /**
     * Clears the allow-orders and market rule of the combo rules of the exchange that the user types.
     */
    static class ClearComboRules extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        ClearComboRules(HotkeyPanelHelper outer) {
            super("Clear combo rules");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String exchange = JOptionPane.showInputDialog(component, "Exchange");
            if (exchange != null) {
                requestRules(this, exchange.trim(), new ClearComboCallback(this));
            }
        }

        /** Hands the combo rules of the exchange to the callback, once they are loaded. */
        static void requestRules(PrivateHotkeyAction action, String exchange, ConfigCallback callback) {
            ComboConfigMgr mgr = ComboConfigMgr.instance();
            if (mgr == null) {
                action.log().write("No combo configuration in this session");
            } else {
                mgr.requestConfig(exchange, callback);
            }
        }
    }

    /**
     * Writes the combo rules of the exchange that the user types to the session's log.
     */
    static class LogComboRules extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        LogComboRules(HotkeyPanelHelper outer) {
            super("Log combo rules");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String exchange = JOptionPane.showInputDialog(component, "Exchange");
            if (exchange != null) {
                ClearComboRules.requestRules(this, exchange.trim(), new ComboLogListener(this));
            }
        }
    }

    /**
     * Transfers a position of a contract that the session knows into a partition: the contract id,
     * quantity, price, account and model come from a form.
     */
    static class TransferPositionToPartition extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        TransferPositionToPartition(HotkeyPanelHelper outer) {
            super("Transfer position to partition");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            JTextField conid = new JTextField();
            JTextField quantity = new JTextField("1");
            JTextField price = new JTextField("0");
            JTextField account = new JTextField(app.getCurrentAccount());
            JTextField model = new JTextField();
            JPanel form = new JPanel(new GridLayout(0, 2));
            String[] labels = {"Contract id", "Quantity", "Price", "Account", "Model"};
            JTextField[] fields = {conid, quantity, price, account, model};
            for (int i = 0; i < fields.length; i++) {
                form.add(new JLabel(labels[i]));
                form.add(fields[i]);
            }
            if (JOptionPane.showConfirmDialog(component, form, getDisplayName(), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                return;
            }
            TransferCallback callback = new TransferCallback(this, quantity.getText().trim(), price.getText().trim(),
                    account.getText().trim(), model.getText().trim());
            MarketDataContract contract;
            try {
                contract = app.getContracts().find(Integer.parseInt(conid.getText().trim()));
            } catch (NumberFormatException e) {
                callback.onFailure("not a contract id: " + conid.getText());
                return;
            }
            if (contract == null) {
                callback.onFailure("no contract " + conid.getText().trim());
            } else {
                callback.onContract(contract);
            }
        }
    }

    /**
     * Loads the partition tree of the session's account and logs how it looks.
     */
    static class LogPartitionTree extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        LogPartitionTree(HotkeyPanelHelper outer) {
            super("Log partition tree");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            appendLog(this, "Loading the partition tree of " + app.getCurrentAccount());
            PartitionContext.instance().loadTree(new Partition(new AccountSpec(app.getCurrentAccount(), null)), new TreeCallback(this));
        }

        static void appendLog(LogPartitionTree action, String text) {
            action.log().write(text);
        }

        static void complete(LogPartitionTree action) {
            action.log().write(action.getDisplayName() + " done");
        }
    }

    /**
     * Hands a message that the user types to the session as if the server had sent it; the fields are
     * tag=value, separated by '|' or SOH.
     */
    static class SimulateServerMessage extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        SimulateServerMessage(HotkeyPanelHelper outer) {
            super("Simulate server message");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String text = JOptionPane.showInputDialog(component, "Message (tag=value|tag=value...)");
            if (text != null && !text.trim().isEmpty()) {
                new ExecutionLogger(this, app).execute(TextCodec.parse(text.trim().replace('|', '\u0001')));
            }
        }
    }

    /**
     * Logs the contracts that the session knows, one a line.
     */
    static class LogContracts extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        LogContracts(HotkeyPanelHelper outer) {
            super("Log contracts");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            new PositionsListener(this, app).execute(app.getContracts().getContracts());
        }
    }

    /**
     * Gives the bonds among the session's contracts ratings of two agencies, walking down their
     * scales, so the rating columns and sorts can be tried.
     */
    static class SimulateBondRatings extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        SimulateBondRatings(HotkeyPanelHelper outer) {
            super("Simulate bond ratings");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            new RatingsListener(this).execute(app.getContracts().getContracts());
            log().write("Bond ratings set");
        }
    }

    /**
     * Writes the contracts of the session that hold a position, with their quotes, position and average
     * cost, to the session's log.
     */
    static class LogPositions extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        LogPositions(HotkeyPanelHelper outer) {
            super("Log positions");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            List<MarketDataContract> held = new ArrayList<MarketDataContract>();
            for (MarketDataContract contract : app.getContracts().getContracts()) {
                if (contract.getPosition() != 0) {
                    held.add(contract);
                }
            }
            new PositionLogConsumer(this).execute(held);
        }
    }

    /**
     * Builds a portfolio from the positions that the user types, one "contract-id quantity price" a
     * line, and logs the risk figures that its calculation reports.
     */
    static class SimulatePortfolioPerformance extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;
        private PortfolioCalculator m_calculator;

        SimulatePortfolioPerformance(HotkeyPanelHelper outer) {
            super("Simulate portfolio performance");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String text = JOptionPane.showInputDialog(component, "Positions (contract-id quantity price, one a line)");
            if (text == null) {
                return;
            }
            Map<Integer, Integer> quantities = new HashMap<Integer, Integer>();
            Map<Integer, Double> prices = new HashMap<Integer, Double>();
            ArConidExchangePair pairs = new ArConidExchangePair();
            for (String line : text.split("[\\n;]")) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 3) {
                    continue;
                }
                try {
                    Integer conid = Integer.valueOf(parts[0]);
                    quantities.put(conid, Integer.valueOf(parts[1]));
                    prices.put(conid, Double.valueOf(parts[2]));
                    pairs.add(new ConidExchangePair(conid.intValue(), ConidExchangePair.ANY_EXCHANGE));
                } catch (NumberFormatException e) {
                    log().write("Skipped: " + line.trim());
                }
            }
            if (m_calculator != null) {
                m_calculator.destroy();
            }
            m_calculator = new PortfolioCalculator();
            m_calculator.addListener(new PerformanceEventLogger(this));
            m_calculator.init();
            m_calculator.setActive(true);
            app.getServices().requestContracts(pairs, new PositionBatchHandler(this, quantities, prices, m_calculator));
        }
    }

    /**
     * Times a request of the options of an underlying that the user names: how long the derivatives
     * cache took to be ready, then how long the options took.
     */
    static class TimeDerivativesRequest extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        TimeDerivativesRequest(HotkeyPanelHelper outer) {
            super("Time derivatives request");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String underlying = JOptionPane.showInputDialog(component, "Underlying symbol");
            if (underlying == null || underlying.trim().isEmpty()) {
                return;
            }
            try {
                DerivativeDispatcher dispatcher = (DerivativeDispatcher) app.services().lookup("LightWeightDerivativeRequestManager");
                dispatcher.createManager(0, underlying.trim(),
                    new DerivativeRequestCallback(this, System.currentTimeMillis(), new DerivativeFilter[0]));
            } catch (NameNotFoundException e) {
                log().write(getDisplayName() + ": " + e.getMessage());
            }
        }
    }

    /**
     * Opens a modeless test dialog over the window of the component; its Close button disposes it.
     */
    static class ShowTestDialog extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        ShowTestDialog(HotkeyPanelHelper outer) {
            super("Show test dialog");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            JDialog dialog = new JDialog(component == null ? null : SwingUtilities.getWindowAncestor(component), getDisplayName());
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            buttons.add(new DisposeDialogAction(this, "Close", dialog).createButton());
            dialog.getContentPane().add(new JLabel("Test dialog", JLabel.CENTER), BorderLayout.CENTER);
            dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
            dialog.setSize(300, 150);
            dialog.setLocationRelativeTo(component);
            dialog.setVisible(true);
        }
    }

    /**
     * Applies a permissions message that the user types, fields separated by '|', to the market data
     * and the study permissions of the simulated session.
     */
    static class UpdatePermissions extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        UpdatePermissions(HotkeyPanelHelper outer) {
            super("Update permissions");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            String text = JOptionPane.showInputDialog(component, "Permissions message");
            if (text == null || text.trim().isEmpty()) {
                return;
            }
            ContractRef ref = new ContractRef(text.trim().replace('|', '\u0001'));
            schedule(component, new MdPermissionUpdateTask(this, ref));
            schedule(component, new StudyPermissionUpdateTask(this, ref));
        }

        static SimulationSession.PermissionStore marketDataPermissions() {
            return SimulationSession.main().services().marketDataPermissions();
        }

        static SimulationSession.PermissionStore studyPermissions() {
            return SimulationSession.main().services().studyPermissions();
        }
    }

    /**
     * Places the selected orders again, as coming from the T source.
     */
    static class ResubmitOrders extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        ResubmitOrders(HotkeyPanelHelper outer) {
            super("Resubmit orders");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            Selection selection = getSelection(component);
            OrderCompletionHandler handler = new OrderCompletionHandler(this);
            int count = 0;
            for (SelectedItem item : selection == null ? new SelectedItem[0] : selection.getSelectedItems()) {
                Quote order = item.getOrder();
                if (order != null) {
                    handler.onEvent(null, order);
                    count++;
                }
            }
            log().write(count + " orders resubmitted");
        }

        static SimulationSession.Services orderManager() {
            return SimulationSession.main().services();
        }
    }

    /**
     * Marks the positions of the selected contracts as tracked, or no longer tracked, in the simulated
     * session.
     */
    static class TrackPositions extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        TrackPositions(HotkeyPanelHelper outer) {
            super("Track positions");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            MarketDataContract contract = getSelectedContract(component);
            if (contract == null) {
                log().write("No contract selected");
                return;
            }
            int answer = JOptionPane.showConfirmDialog(component, "Track " + contract.getDescription() + "?", getDisplayName(),
                    JOptionPane.YES_NO_CANCEL_OPTION);
            if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
                return;
            }
            OrderList contracts = new OrderList();
            contracts.add(contract);
            contracts.forEachItem(new SimulationTradeListener(this, answer == JOptionPane.YES_OPTION));
            log().write(session().services().positions().size() + " positions tracked");
        }

        static SimulationSession session() {
            return SimulationSession.main();
        }
    }

    /**
     * Gives the ES future trades of the session an edit of their size to one contract, so the size
     * edit of the trades window can be tried on them.
     */
    static class EditEsTradeSizes extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        EditEsTradeSizes(HotkeyPanelHelper outer) {
            super("Edit ES trade sizes");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            TradeSizeModifier modifier = new TradeSizeModifier(this);
            for (Execution execution : app.getTrades().getAll()) {
                modifier.onTrade(execution, false);
            }
        }

        static SimulationSession session() {
            return SimulationSession.main();
        }
    }

    /**
     * Writes simulated messages to the consoles from a worker thread and from the event thread, in
     * turn, to check that the consoles take messages from both.
     */
    static class SimulateThreadMessages extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        SimulateThreadMessages(HotkeyPanelHelper outer) {
            super("Simulate thread messages");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            session().setConsole(log());
            new Thread(new ThreadMessageRunnable(this), "Simulated messages").start();
        }

        static SimulationSession session() {
            return SimulationSession.main();
        }

        static SimulationSession secondaryApp() {
            return SimulationSession.secondary();
        }
    }

    /**
     * Runs a script: the private hotkeys that the lines of the text that the user types name, in order.
     */
    static class RunScript extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        RunScript(HotkeyPanelHelper outer) {
            super("Run script");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            JTextArea area = new JTextArea(10, 40);
            if (JOptionPane.showConfirmDialog(component, new JScrollPane(area), getDisplayName(),
                    JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
                SwingUtilities.invokeLater(new SetupTask(this, log(), area.getText()));
            }
        }
    }

    /**
     * Brings the frame of the desktop that has the frame label to the front.
     */
    static class ShowLabelledFrame extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        ShowLabelledFrame(HotkeyPanelHelper outer) {
            super("Show labelled frame");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            ClientFrame frame = app.getDesktop().find(new ZebNameFilter(this));
            if (frame == null) {
                log().write("No labelled frame");
            } else {
                frame.toFront();
            }
        }
    }

    /**
     * Closes the frame of the desktop that has the frame label.
     */
    static class CloseLabelledFrame extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        CloseLabelledFrame(HotkeyPanelHelper outer) {
            super("Close labelled frame");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            ClientFrame frame = app.getDesktop().find(new ZebNameFilterSecond(this));
            if (frame == null) {
                log().write("No labelled frame");
            } else {
                frame.dispose();
            }
        }
    }

    /**
     * Logs whether the desktop holds a frame that has the frame label.
     */
    static class FindLabelledFrame extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        FindLabelledFrame(HotkeyPanelHelper outer) {
            super("Find labelled frame");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            ClientFrame frame = app.getDesktop().find(new ZebNameFilterThird(this));
            log().write(frame == null ? "No labelled frame" : "Labelled frame: " + frame.getTitle());
        }
    }

    /**
     * Makes the session forget a contract again and again, from a thread of its own: the message that
     * names the contract (tag=value, separated by '|'), the count and the pause between removals come
     * from a form.
     */
    static class RemoveContractRepeatedly extends PrivateHotkeyAction
    {
        final HotkeyPanelHelper helper;

        RemoveContractRepeatedly(HotkeyPanelHelper outer) {
            super("Remove contract repeatedly");
            helper = outer;
        }

        @Override
        public void perform(AppContext app, Component component) {
            JTextField message = new JTextField("6008=");
            JTextField count = new JTextField("10");
            JTextField delay = new JTextField("100");
            JPanel form = new JPanel(new GridLayout(0, 2));
            String[] labels = {"Message", "Count", "Pause (ms)"};
            JTextField[] fields = {message, count, delay};
            for (int i = 0; i < fields.length; i++) {
                form.add(new JLabel(labels[i]));
                form.add(fields[i]);
            }
            if (JOptionPane.showConfirmDialog(component, form, getDisplayName(), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
                return;
            }
            try {
                ContractRef ref = new ContractRef(message.getText().trim().replace('|', '\u0001'));
                Thread thread = new Thread(new RepeatedRemoveRunnable(this, Integer.parseInt(count.getText().trim()), ref,
                        Integer.parseInt(delay.getText().trim())), getDisplayName());
                thread.setDaemon(true);
                thread.start();
            } catch (NumberFormatException e) {
                log().write(getDisplayName() + ": " + e.getMessage());
            }
        }

        static AppContext session() {
            return app();
        }
    }

    /**
     * Base for hotkey actions that compare a generated tick midpoint with a value taken from the
     * contract's decimals, then log the result.
     */
    abstract static class DLVChecker extends PrivateHotkeyAction {
        /**
         * Keeps up to 200 recent check lines, passed on through LoggingStringListener.
         */
        BoundedQueue<String> m_logQueue =
            new BoundedQueue<String>(200, new LoggingStringListener(this));

        /**
         * MIS_VALUE if either mid is missing, OFF_SIGN if the signs differ, OFF_PCT if they differ by
         * 1% or more (exactly 1% counts), else OK. Example: 101.5 against 100 gives 0.015, so OFF_PCT.
         */
        private String deviationStatus(double genTickMid, double credManMid) {
            boolean bypass = PrivateHotkeyAction.bypassChecks;
            int cmp = ErrorLog.isMissing(genTickMid) ? 1 : 0;
            if (!bypass) {
                if (cmp != 0) {
                    return "MIS_VALUE";
                }
                cmp = ErrorLog.isMissing(credManMid) ? 1 : 0;
            }
            if (!bypass) {
                if (cmp != 0) {
                    return "MIS_VALUE";
                }
                double product = genTickMid * credManMid;
                cmp = product < 0.0D ? -1 : product == 0.0D ? 0 : 1;
            }
            if (!bypass) {
                if (cmp < 0) {
                    return "OFF_SIGN";
                }
                double deviation = Math.abs(genTickMid / credManMid - 1.0D);
                cmp = deviation > 0.01D ? 1 : deviation == 0.01D ? 0 : -1;
            }
            if (cmp >= 0) {
                return "OFF_PCT";
            }
            return "OK";
        }

        private void logDlvCheck(MarketDataContract contract, double genTickMid) {
            boolean bypass = PrivateHotkeyAction.bypassChecks;
            MarketDataContract cc = contract;
            OrderLookup lookup = app().services().orderLookup();
            // The routing contract stays the input contract unless the lookup holds a non-empty order
            // for it.
            if (bypass || lookup.contains(contract)) {
                OrderHolder order = lookup.get(contract);
                if (bypass || !OrderHolder.isEmpty(order)) {
                    cc = order.getContract();
                }
            }
            Decimals decimals = contract.getDetails().getDecimals();
            // UNLIMITED decimals give Double.MAX_VALUE, so the ratio is near zero and a positive
            // genTickMid reports OFF_PCT.
            double credManMid =
                bypass || decimals != Decimals.UNLIMITED ? decimals.getLimit() :
                Double.MAX_VALUE;
            String status = deviationStatus(genTickMid, credManMid);
            String m =
                ErrorLog.join(",", Arrays.asList("DLV_CHECK", status, contract.getSymbol(), contract.getConId(),
                                                 contract.getExchange(), contract.getCurrency(),
                                                 contract.getSecType(), "Routing", cc.getConId(), "GenTick", genTickMid,
                                                 "CreditMan", credManMid));
            // Each line goes both to the error log and to the bounded queue.
            ErrorLog.log(m);
            m_logQueue.push(m);
        }

        public DLVChecker(String label) {
            super(label);
        }

        /**
         * At most one check per contract per checkSet; excluded contracts and ones already in the set
         * are skipped.
         */
        protected final void scheduleCheck(MarketDataContract contract, Set<MarketDataContract> checkSet) {
            boolean bypass = PrivateHotkeyAction.bypassChecks;
            boolean excluded = MarketDataContract.isExcluded(contract);
            if (bypass) {
                return;
            }
            if (excluded || !checkSet.add(contract)) {
                return;
            }
            int latency = 1;
            // UNLIMITED decimals first need a request, so the price task waits 6 s instead of 1 ms.
            if (contract.getDetails().getDecimals() == Decimals.UNLIMITED) {
                app().executor().submit(new DlvRequestTask(this, contract));
                latency = 6000;
            }
            app().executor().scheduler().
                schedule(new DlvPriceTask(this, contract), latency, TimeUnit.MILLISECONDS);
        }

        static AppContext session() {
            return app();
        }

        /**
         * Static bridge that lets helper tasks reach the private instance method.
         */
        static void logDlvCheck(DLVChecker checker, MarketDataContract contract, double genTickMid) {
            checker.logDlvCheck(contract, genTickMid);
        }
    }
}
