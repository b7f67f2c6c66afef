package obtator.trader.common.url;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextPane;

/**
 * Opens its target page when a link of a text pane is clicked. Work that must wait until the
 * launch has finished is kept here and run by finish.
 */
public class UrlHandler implements UrlAction {
    /** The Web Start download page; its text is the lowest Web Start version that works. */
    public static final UrlHandler webstart = new UrlHandler(new UrlRef("webstart_download", "10.0",
            "https://www.portal.example/webstart"));

    private static final List<Runnable> s_deferred = new ArrayList<Runnable>();

    private final UrlRef m_target;

    public UrlHandler(UrlRef target) {
        m_target = target;
    }

    public UrlRef getTarget() {
        return m_target;
    }

    @Override
    public void perform(JTextPane pane) {
        m_target.open(pane);
    }

    /** Keeps the runnable until finish is called. */
    public static void runDeferred(Runnable runnable) {
        synchronized (s_deferred) {
            s_deferred.add(runnable);
        }
    }

    /** Runs the deferred work in the order it was handed in, once. */
    public static void finish() {
        List<Runnable> tasks;
        synchronized (s_deferred) {
            tasks = new ArrayList<Runnable>(s_deferred);
            s_deferred.clear();
        }
        for (Runnable task : tasks)
            task.run();
    }
}
