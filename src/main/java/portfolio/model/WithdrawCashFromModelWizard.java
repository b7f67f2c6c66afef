/*
 * Drives a three-page wizard that withdraws cash from a named model. When the user's accounts have
 * the model, submit asks a ValuationService for its valuation; otherwise it requests account data
 * for every key of accountAmounts. Each result passes through handleAccountData into
 * progressTracker, which keeps investedTotal and the progress bar current and advances past the
 * first page once every account has loaded. transfer then submits one order per account and
 * currency, scaled by transferPercentage, and, when an ideal model is set, one more per currency
 * for the primary account.
 */
package portfolio.model;

import jalrotor.def.AccountSpec;

import java.awt.Dimension;
import java.awt.Window;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JProgressBar;

import jclient.AccountAmountMap;
import jclient.AccountDataProcessor;
import jclient.AccountModel;
import jclient.AppContext;

import ji18n.Language;

import jmarketrules.PriceRule;

import jutils.ErrorLog;

import portfolio.DialogFlags;

import feature.wizard.AbstractWizardController;
import feature.wizard.WizardNavigation;
import feature.wizard.WizardState;
import feature.wizard.Refreshable;
import feature.wizard.NavigableWizard;

public class WithdrawCashFromModelWizard extends AbstractWizardController implements NavigableWizard {
    private final String modelName;
    private final FirstPage firstPage;
    private final SecondPage secondPage;
    private final ThirdPage thirdPage;
    /**
     * Accounts to load. It stays null until setAccountAmounts is called, which keeps
     * allAccountsLoaded false, and requestAccounts needs it set unless the wizard is already
     * shown.
     */
    private AccountAmountMap accountAmounts;
    /**
     * Balances per loaded account; its size is both the progress bar value and the loaded count.
     */
    private jfix.CurrencyBalanceStore progressTracker = new jfix.CurrencyBalanceStore();
    private IdealModel idealModel;
    private final JProgressBar progressBar;
    private double totalAmount;
    /**
     * Sum of the valid BASE balances of the accounts currently in progressTracker.
     */
    private double investedTotal;
    /**
     * Set by onShow; from then on requestAccounts and handleAccountData return at once.
     */
    private boolean wizardShown;
    /**
     * Fraction of each balance to transfer: 1.0 withdraws the whole balance, 0.5 half.
     */
    private double transferPercentage = 1.0;
    private WizardNavigation wizardCallback;
    private List<jfix.ModelOrder> transferList;

    @Override
    public String getTitle() {
        return Language.translate("Withdraw_Cash_from_Model", new Object[] { AccountSpec.displayName(modelName) });
    }

    @Override
    protected WizardState createState() {
        return firstPage;
    }

    @Override
    public boolean allowsBack() {
        return true;
    }

    @Override
    public boolean canFinish() {
        // Finishing is refused while the first page is current, whatever the superclass allows.
        return this.getController() != firstPage && super.canFinish();
    }

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    private static AccountModel getAccountModel() {
        return getSession().getAccountModel();
    }

    private static Dimension getDefaultSize() {
        return new Dimension(420, 136);
    }

    public WithdrawCashFromModelWizard(String modelName) {
        super();
        this.modelName = modelName;
        // Starts with range 0 to 1; handleAccountData sets its value to the number of loaded
        // accounts.
        progressBar = new JProgressBar(0, 1);
        firstPage = new FirstPage(this);
        secondPage = new SecondPage(this);
        thirdPage = new ThirdPage(this);
    }

    @Override
    public void setWizardCallback(WizardNavigation wizardCallback) {
        this.wizardCallback = wizardCallback;
        // The callback is stored before ShowCallback is dispatched, because handleAccountData
        // calls its advance once loading completes.
        this.getSession().getDispatcher().dispatch(new ShowCallback(this));
    }

    @Override
    public boolean onShow(Window parentWindow, Refreshable caller) {
        wizardShown = true;
        return super.onShow(parentWindow, caller);
    }

    @Override
    public void transfer(Refreshable caller) {
        // One id from the shared counter tags every order of this transfer.
        int transferId = DialogFlags.transferCounter.incrementAndGet();
        // each currency is withdrawn from the ideal model only once
        Set<String> moveModelDone = new HashSet<String>();
        // The user's primary account, passed to the ideal model orders in place of each model
        // account.
        String account =  this.getSession().getUser().getAccounts().getPrimaryAccount();
        double ratio = this.transferPercentage;
        for (AccountSpec model : progressTracker.getAccounts()) {
            jfix.CurrencyBalances currencies = progressTracker.get(model);
            if (currencies == null){
                continue;
            }
            for (String currency : currencies.getCurrencies()) {
                if ("BASE".equals(currency)) {
                    continue;
                }
                Double res = currencies.getBalance(currency);
                if (res == null){
                    continue;
                }
                // A balance of 250.456 with ratio 0.5 gives 125.228, rounded to 125.23; results
                // under 0.01, including zero or negative balances, send nothing.
                double transferAmount = ErrorLog.round(res * ratio,2);
                if (transferAmount < .01){
                    continue;
                }
                jfix.ModelOrder order = new jfix.ModelOrder(model.getAccount(), "Core", model.getModelName(), currency,
                    transferAmount, transferId);
                ErrorLog.log("WithdrawCashFromModelWizard: RegularModel: " + order);
                getSession().submitTransfer(order);
                if (idealModel != null ){
                    // The set limits the ideal model order to one per currency, even when several
                    // model accounts hold that currency.
                    if (!moveModelDone.contains(currency)){
                        moveModelDone.add(currency);
                        portfolio.CurrencyPosition amountLimit = idealModel.getCurrencyPosition(currency);
                        // The ideal amount is 0 when the model has no position in the currency or
                        // its amount fails ErrorLog.isValid; otherwise it is that amount.
                        double midAmount = amountLimit == null ? 0 : amountLimit.getAmount();
                        if (amountLimit != null){
                            if (ErrorLog.isValid(midAmount)){
                                midAmount = amountLimit.getAmount();
                            }else{
                                midAmount = 0;
                            }
                        }
                        transferAmount = ErrorLog.round(midAmount * ratio,2);
                        // Unlike the 0.01 check above, the ideal order needs at least the TRANSFER
                        // price rule's minimum; smaller amounts are only logged.
                        if (transferAmount >= PriceRule.TRANSFER.getMinimum()){
                            order = new jfix.ModelOrder(account, "Core", modelName, currency,
                                transferAmount, transferId,true);
                            ErrorLog.log("WithdrawCashFromModelWizard: IdealModel: " + order);
                            getSession().submitTransfer(order);
                        }else{
                            ErrorLog.logFormat("WithdrawCashFromModelWizard: amount not sufficient to withdraw from ideal model: model %s currency %s amount %s precentage %s transferAmount %s"
                                ,modelName,currency,midAmount,ratio,transferAmount);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a new map holding only entries whose value is non-null and passes
     * ErrorLog.isNonZero; the input map is left unchanged.
     */
    private AccountAmountMap filterNonNull(AccountAmountMap map) {
        AccountAmountMap result = new AccountAmountMap();
        for (Map.Entry<AccountSpec, Double> entry : map.entrySet()) {
            Double value = entry.getValue();
            if (value == null)
                continue;
            if (ErrorLog.isNonZero(value)){
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    /**
     * Null and invalid values are skipped, so an empty or all-invalid collection sums to 0.
     */
    private double sumValues(Collection<Double> values) {
        double sum = 0;
        for (Double value : values) {
            if (value == null)
                continue;
            if (ErrorLog.isValid(value))
                sum += value;
        }
        return sum;
    }

    private void submit() {
        // A user who has the model gets a valuation request handled by ModelRequestCallback;
        // otherwise account data is requested directly.
        if (getSession().getUser().getAccounts().hasModel(modelName)) {
            ValuationService modelRequester = new ValuationService(this.getSession().getUser().getUserId(),
                getSession().getUser().getSessionId());
            modelRequester.requestValuation(modelName, new ModelRequestCallback(this, modelRequester));
            return;
        }
        requestAccounts();
    }

    private void requestAccounts() {
        if (wizardShown)
            return;
        // A single DlvRequestCallback receives the data for every account requested.
        DlvRequestCallback lbListener = new DlvRequestCallback(this);
        AccountDataProcessor processor = getSession().getServices().getAccountDataProcessor();
        for (AccountSpec accSpec : this.accountAmounts.keySet()) {
            processor.requestAccountData(accSpec, lbListener);
        }
    }

    private void handleAccountData(AccountSpec account, jfix.PortfolioData pfs) {
        if (wizardShown)
            return;
        jfix.CurrencyBalances currencies = pfs.getBalances();
        // Replacing an account's balances first subtracts its earlier BASE value: BASE 100
        // followed by a new 120 leaves investedTotal at 120, not 220.
        jfix.CurrencyBalances previous = progressTracker.get(account);
        Double oldValue = previous == null ? null : previous.getBalance("BASE");
        if (oldValue != null && ErrorLog.isValid(oldValue)){
            investedTotal -= oldValue;
        }
        progressTracker.put(account, currencies);
        Double value = currencies.getBalance("BASE");
        if (value != null && ErrorLog.isValid(value)){
            investedTotal += value;
        }
        progressBar.setValue(progressTracker.size());
        // Advances only once every account has loaded and the first page is still current, so
        // later deliveries do not advance again.
        if (!allAccountsLoaded())
            return;
        if (this.getController() != firstPage)
            return;
        wizardCallback.advance();
    }

    private boolean allAccountsLoaded() {
        // Compares counts only, not which accounts have loaded.
        if (accountAmounts == null)
            return false;
        int loadedAccounts = progressTracker.size();
        if (loadedAccounts == accountAmounts.size())
            return true;
        return false;
    }

    /**
     * Static accessors for other classes of the package; each setter returns the value it stores.
     */
    static String getModelName(WithdrawCashFromModelWizard wizard) {
        return wizard.modelName;
    }

    static boolean isWizardShown(WithdrawCashFromModelWizard wizard) {
        return wizard.wizardShown;
    }

    static AccountAmountMap setAccountAmounts(WithdrawCashFromModelWizard wizard, AccountAmountMap accountAmounts) {
        wizard.accountAmounts = accountAmounts;
        return accountAmounts;
    }

    /**
     * Returns a filtered copy without changing the wizard's state.
     */
    static AccountAmountMap filterAmounts(WithdrawCashFromModelWizard wizard, AccountAmountMap map) {
        return wizard.filterNonNull(map);
    }

    static double setTotalAmount(WithdrawCashFromModelWizard wizard, double totalAmount) {
        wizard.totalAmount = totalAmount;
        return totalAmount;
    }

    static AccountAmountMap getAccountAmounts(WithdrawCashFromModelWizard wizard) {
        return wizard.accountAmounts;
    }

    static double sumOf(WithdrawCashFromModelWizard wizard, Collection values) {
        return wizard.sumValues(values);
    }

    static JProgressBar getProgressBar(WithdrawCashFromModelWizard wizard) {
        return wizard.progressBar;
    }

    static void startSubmit(WithdrawCashFromModelWizard wizard) {
        wizard.submit();
    }

    static AccountModel accountModel() {
        return getAccountModel();
    }

    static IdealModel setIdealModel(WithdrawCashFromModelWizard wizard, IdealModel idealModel) {
        wizard.idealModel = idealModel;
        return idealModel;
    }

    static void startAccountRequests(WithdrawCashFromModelWizard wizard) {
        wizard.requestAccounts();
    }

    static void onAccountData(WithdrawCashFromModelWizard wizard, AccountSpec account, jfix.PortfolioData data) {
        wizard.handleAccountData(account, data);
    }

    static boolean isLoadComplete(WithdrawCashFromModelWizard wizard) {
        return wizard.allAccountsLoaded();
    }

    static SecondPage getSecondPage(WithdrawCashFromModelWizard wizard) {
        return wizard.secondPage;
    }

    static double setTransferPercentage(WithdrawCashFromModelWizard wizard, double transferPercentage) {
        wizard.transferPercentage = transferPercentage;
        return transferPercentage;
    }

    static double getInvestedTotal(WithdrawCashFromModelWizard wizard) {
        return wizard.investedTotal;
    }

    static double getTransferPercentage(WithdrawCashFromModelWizard wizard) {
        return wizard.transferPercentage;
    }

    static AppContext session() {
        return getSession();
    }

    static jfix.CurrencyBalanceStore getProgressTracker(WithdrawCashFromModelWizard wizard) {
        return wizard.progressTracker;
    }

    static ThirdPage getThirdPage(WithdrawCashFromModelWizard wizard) {
        return wizard.thirdPage;
    }

    static double getTotalAmount(WithdrawCashFromModelWizard wizard) {
        return wizard.totalAmount;
    }

    static Dimension defaultSize() {
        return getDefaultSize();
    }
}
