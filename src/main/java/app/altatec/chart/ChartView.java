package app.altatec.chart;

import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.Destroyables;

import ia.altatec.ImportedFit;
import ia.altatec.model.AltaTecModel;
import ia.altatec.model.UnderlyingModelView;

import java.io.PrintWriter;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import obtator.jutils.thread.Scheduler;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.NullModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * The volatility chart of one underlying: it keeps a chart model for each selected expiry,
 * follows the events of its host, redraws a short while after each change and exports what it
 * holds.
 */
public class ChartView implements Destroyable, Exporter, WintabCallback {
    /**
     * Guard flag of the chart loops and checks; stays false.
     */
    public static boolean stop;

    /** Posted once the imported fits of the content are loaded. */
    public static final ModelEvent FITS_IMPORTED = new NullModelEvent();
    /** Posted when the labels of imported fits changed. */
    public static final ModelEvent LABELS_CHANGED = new NullModelEvent();

    /** Changes within this many milliseconds share one redraw. */
    private static final int UPDATE_DELAY = 200;

    private final AltaTecModel host;
    private volatile VolatilityChartModel model;
    private final Scheduler updateScheduler;

    public ChartView(AltaTecModel host, UnderlyingModelView source, Destroyables.CollectorView collector) {
        this.host = host;
        updateScheduler = Scheduler.create(UPDATE_DELAY, new Runnable() {
            @Override
            public void run() {
                host.postEvent(AltaTecModel.ON_SURFACE_CHANGED);
            }
        });
        syncExpiries();
        host.addListener(this);
    }

    /** The scheduler that redraws the view after its model changed. */
    static Scheduler getUpdateScheduler(ChartView view) {
        return view.updateScheduler;
    }

    @Override
    public void onEvent(ModelEvent event) {
        if (event == AltaTecModel.ON_CONTENT_CHANGED || event == AltaTecModel.ON_OPTION_SELECTION_DONE) {
            syncExpiries();
        } else if (event == FITS_IMPORTED) {
            model.importFits(host.getContent().getImportedFits().values());
            updateScheduler.schedule();
        } else if (event instanceof SelectFitEvent) {
            ImportedFit fit = host.getContent().getImportedFits().get(((SelectFitEvent) event).getPath());
            if (fit != null && model.importFit(fit))
                updateScheduler.schedule();
        } else if (event == LABELS_CHANGED || event == AltaTecModel.ON_FIT_CHANGED) {
            updateScheduler.schedule();
        }
    }

    /** Writes the content of every expiry, with the days to expiry counted from today. */
    @Override
    public void export(Map<OutputType, PrintWriter> writers, Set<ExportOption> options) {
        model.export(writers, options, new Expiry(new Date(), true));
    }

    @Override
    public void destroy() {
        host.removeListener(this);
        updateScheduler.cancel();
    }

    /**
     * Keeps one model per expiry that the content selects; the data of expiries that stay is
     * carried over.
     */
    private void syncExpiries() {
        model = new VolatilityChartModel(model, host.getContent().getSelection().getExpiries());
        model.importFits(host.getContent().getImportedFits().values());
        updateScheduler.schedule();
    }
}
