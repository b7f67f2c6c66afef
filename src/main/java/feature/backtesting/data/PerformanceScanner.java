package feature.backtesting.data;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import belvalio.ScannerContent;

import feature.desktop.tiles.model.TileModel;

import jclient.MarketDataContract;
import jclient.currency.CurrencyAmount;

import jutils.ErrorLog;

import scanner.Contracts;
import scanner.ScanCompletion;
import scanner.ScanRow;
import scanner.ScanSubscription;

/**
 * The backtest of a strategy: the portfolio scan of its template gives one row, the contract of
 * the strategy with the details of its performance over the tested period, which become the
 * records of the tile model. The scan is answered once.
 */
class PerformanceScanner extends ScanSubscription {
    static final String DETAILS = "details";
    static final String START_DATE = "startDate";

    final BacktestingTileModel model;
    final BacktestingToolTemplate template;
    final CurrencyAmount amount;

    PerformanceScanner(BacktestingTileModel model, BacktestingToolTemplate template, CurrencyAmount amount) {
        super(createContent(template, BacktestingToolDataManager.getInstance().getState()));
        this.model = model;
        this.template = template;
        this.amount = new CurrencyAmount(amount.getCurrencyCode(), BacktestPortfolioConfig.amountOrDefault(amount.getAmount()));
        setCountLimit(null);
    }

    /**
     * The scan of the template's investments, made with the portfolio's instrument, scan type and
     * locations; NULL when the configuration lacks one of them.
     */
    static ScannerContent createContent(BacktestingToolTemplate template, BacktestingScanConfig config) {
        ScannerContent content = BacktestingSubscriptions.createScannerContent(template);
        String locations = config.getPortfolioLocations();
        if (content == ScannerContent.NULL || ErrorLog.isEmpty(locations)) {
            ErrorLog.logMessage("BTT: unable to get Locations to create Portfolio Subscription with");
            return ScannerContent.NULL;
        }
        content.setInstrument(config.getPortfolioInstrument());
        content.setScanType(config.getPortfolioScanType());
        content.setLocations(locations);
        return content;
    }

    void start() {
        if (getContent() != ScannerContent.NULL) {
            subscribe();
        }
    }

    @Override
    public void onComplete(ScanCompletion completion) {
        super.onComplete(completion);
        destroy();
        // A strategy that holds nothing has records without values.
        Contracts contracts = completion.getContracts();
        model.schedule(new RecordsTask(this, contracts == null || contracts.isEmpty() ? null : new ScanRow(contracts.get(0))));
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        destroy();
    }

    /**
     * Makes the records of the backtest from its row and hands them to the tile model.
     */
    static class RecordsTask extends TileModel {
        final PerformanceScanner owner;
        final ScanRow row;

        RecordsTask(PerformanceScanner owner, ScanRow row) {
            super(owner.model);
            this.owner = owner;
            this.row = row;
        }

        @Override
        public void execute() {
            if (row == null) {
                BacktestingTileModel.setRecords(owner.model, new BacktestPortfolioConfig(MarketDataContract.EMPTY, owner.template, owner.amount));
                return;
            }
            BacktestPortfolioConfig records = new BacktestPortfolioConfig(row.getContract(), owner.template, owner.amount);
            PortfolioDetails details = PortfolioDetails.parse(row.getValue(DETAILS));
            details.setCurrency(owner.amount);
            records.setDetails(details);
            if (details.hasBenchmark()) {
                records.setBenchmark(MarketDataContract.forConid(details.getBenchmarkConid()));
            }
            Map<Date, String> dates = BacktestingSubscriptions.getRankingDates(owner.template,
                    BacktestingToolDataManager.getInstance().getState());
            if (dates != null) {
                records.setDateLabels(dates);
            }
            String start = row.getValue(START_DATE);
            if (ErrorLog.isNotEmpty(start)) {
                try {
                    synchronized (BacktestingToolDataManager.getDateFormat()) {
                        records.setDate(BacktestingToolDataManager.getDateFormat().parse(start));
                    }
                } catch (ParseException e) {
                    ErrorLog.logError("BTT: invalid start date " + start, e);
                }
            }
            BacktestingTileModel.setRecords(owner.model, records);
        }
    }
}
