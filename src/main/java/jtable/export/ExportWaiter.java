/*
 * Checks that the given pages hold an acceptable number of symbols, then requests any market data
 * still needed before an export goes ahead. start builds the data handler and runs the count
 * check. If the check passes, waitForData scans each export-enabled, active page and hands rows
 * and columns needing data to SortHelper.requestData under one shared ExportProgress. On
 * completion, readyTask posts to the Swing event thread and calls the handler's onMarketDataReady,
 * unless stop was called first. The stopped flag is volatile because stop and that check can run
 * on different threads.
 */
package jtable.export;

import feature.messages.NoticeMessages;

import java.awt.Component;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.MainFrame;
import jclient.PageModel;
import jclient.ContractRow;
import jclient.record.TimeWindow;

import jcolumn.Column;
import jcolumn.sort.ExportListener;
import jcolumn.sort.ExportProgress;
import jcolumn.sort.SortableColumn;
import jcolumn.sort.SortHelper;

import pelbetec.HotkeyAction;

import jtable.basic.RowList;
import jtable.basic.RollCapable;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

/**
 * Ensures all the necessary symbols have market data loaded before the export
 * continues.
 */
public class ExportWaiter implements ExportListener {

    /**
     * Default delay used when scheduling the export.
     */
    public static final int DEFAULT_DELAY = 5000;
    /**
     * Only the keys are read here; the whole map is passed on to the data handler.
     */
    private final Map<PageModel, RollCapable> pageModels;
    private volatile boolean stopped;
    /**
     * Null until start runs, and the ready callback reads it, so start must come before any export
     * progress completes.
     */
    private DataHandler dataHandler;
    private Component parent;
    /**
     * Created once per waiter and handed to every ExportProgress as its completion task.
     */
    private final Runnable readyTask = new ReadyPoster(this);

    public ExportWaiter(Component component, Map<PageModel, RollCapable> l) {
        pageModels = l;
        parent = component;
    }

    /**
     * Nothing more happens when the check fails or the user declines the over-limit confirmation.
     */
    public void start(ExportTarget niFile) {
        dataHandler = new ExportDataHandler(parent, pageModels, niFile);
        if (isReadyToExport()) {
            scheduleExport(DEFAULT_DELAY);
        }
    }

    private boolean isReadyToExport() {
        // Errors are shown against the enclosing main frame when one is found, otherwise against
        // the given component.
        Component hotkeyAction = HotkeyAction.findParent(MainFrame.class, parent);
        Component c = hotkeyAction == null ? parent : hotkeyAction;

        if (pageModels != null && !pageModels.isEmpty()) {
            // Count the matching symbols, stopping once the limit of 1000 is passed
            long i = 0L;
            Iterator<PageModel> pageIterator = pageModels.keySet().iterator();
            // Both loops stop as soon as the count passes 1000, so with 1500 accepted symbols
            // counting halts at 1001.
            while (i <= 1000L && pageIterator.hasNext()) {
                PageModel viewModel = pageIterator.next();
                Iterator<ClientContext> contextIterator = viewModel.rows().clientContexts().iterator();
                while (i <= 1000L && contextIterator.hasNext()) {
                    ClientContext symbolData = contextIterator.next();
                    if (symbolData instanceof ClientContext && ExportTarget.contextFilter.accepts(symbolData)) {
                        i++;
                    }
                }
            }
            // Over the limit, the user's answer decides whether the export continues with all
            // symbols.
            if (i > 1000L) {
                String message = NoticeMessages.LIMIT_EXCEEDED.message().format(new String[]{String.valueOf(1000)});
                return NoticeMessages.CONFIRMATION.confirm(message);
            }
            // Pages whose rows all fail contextFilter leave i at 0.
            if (i <= 0L) {
                ErrorLog.showError(c, TimeTagLabels.NO_SYMBOLS.text());
                return false;
            }
            return true;
        } else {
            ErrorLog.showError(c, TimeTagLabels.NO_PAGES.textWith(":" + TimeTagLabels.PAGES));
        }
        return false;
    }

    private void scheduleExport(int delay) {
        waitForData(delay);
    }

    protected Column[] getColumns(PageModel pageModel) {
        return pageModel.columnModel().columns().toArray(new Column[0]);
    }

    private void waitForData(int delay) {
        Set<PageModel> pages = pageModels.keySet();
        long time = System.currentTimeMillis();
        // This window starts now and spans 30 seconds; columns inside it for a row are skipped.
        TimeWindow window = new TimeWindow(time, 30 * 1000);
        // One progress object covers all pages, so readyTask fires once for the whole export
        // rather than once per page.
        ExportProgress progress = new ExportProgress(this, null, readyTask, delay);
        int rowCount = 0;
        for (PageModel page : pages) {
            if (page.isExportEnabled() && page.exportState().isActive()) {
                Column[] columns = getColumns(page);
                RowList rowList = page.rows();
                int n = rowList.size();
                // The sets are fresh for each page, so one request never mixes rows or columns
                // from different pages.
                Set readyColumns = new HashSet<>();
                Set readyFields = new HashSet<>();
                Set readyRows = new HashSet<>();
                AtomicBoolean atomicBoolean = new AtomicBoolean();
                for (int i = 0; i < n; i++) {
                    jtable.jtsrow.Row avkRow = (jtable.jtsrow.Row) rowList.get(i);
                    if (!(avkRow instanceof ContractRow)) {
                        continue;
                    }
                    ContractRow contractRow = (ContractRow) avkRow;
                    if (MarketDataContract.isInvalid(contractRow.contract())) {
                        continue;
                    }

                    for (Column column : columns) {
                        if (column instanceof SortableColumn) {
                            SortableColumn sortableColumn = (SortableColumn) column;
                            List fields = sortableColumn.fields();
                            if (fields == null || fields.isEmpty())
                                continue;
                            boolean complete = SortHelper.isComplete(fields);
                            boolean isReloadable = sortableColumn.isInWindow(contractRow, window);
                            // If the column is also inside the default window, its request time is
                            // refreshed to now before skipping it.
                            if (isReloadable) {
                                if (sortableColumn.isInWindow(contractRow, TimeWindow.DEFAULT_WINDOW)) {
                                    sortableColumn.setRequestTime(contractRow, System.currentTimeMillis());
                                }
                                continue;
                            }
                            // A column whose fields are complete is requested for this row without
                            // checking the row's data.
                            if (complete) {
                                readyRows.add(contractRow);
                                readyColumns.add(sortableColumn);
                                readyFields.addAll(fields);
                                continue;
                            }

                            // Otherwise the column is requested only when SortHelper.hasData
                            // reports true for this row and these fields.
                            boolean matchesFilter = SortHelper.hasData(contractRow, fields);
                            if (matchesFilter) {
                                readyRows.add(contractRow);
                                readyColumns.add(sortableColumn);
                                readyFields.addAll(fields);
                            }
                        }
                    }
                }

                if (!readyRows.isEmpty()) {
                    // rowCount is the number of rows already requested for earlier pages; 3 ready
                    // rows on the first page make the second page's call start at 3.
                    SortHelper.requestData(this, progress, readyRows, readyColumns, atomicBoolean, readyFields, rowCount);
                    rowCount += readyRows.size();
                }
            }
        }
        // When no request made the progress active, readyTask runs at once so the handler is still
        // notified.
        if (!progress.isActive()) {
            readyTask.run();
        }
    }

    /**
     * Only sets the flag; requests already sent keep going, but ReadyRunner then skips
     * onMarketDataReady.
     */
    public void stop() {
        stopped = true;
    }

    @Override
    public void onExportFinished(ExportProgress progress) {
        // A null or inactive progress is ignored, so a repeated notification does not finish it
        // twice.
        if (progress != null && progress.isActive()) {
            progress.finish();
        }
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    /**
     * These static accessors let the package's ready callbacks read the waiter's private state.
     */
    static boolean wasStopped(ExportWaiter waiter) {
        return waiter.stopped;
    }

    static DataHandler getDataHandler(ExportWaiter waiter) {
        return waiter.dataHandler;
    }
}
