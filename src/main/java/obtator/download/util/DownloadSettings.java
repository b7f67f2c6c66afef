package obtator.download.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The download queue: items wait here until the download thread fetches them one after the other.
 * Finished items and failures (as events) are collected through the queue's sink.
 */
public class DownloadSettings {
    private final DownloadConfig m_config;
    private final LinkedList<DownloadItem> m_pending = new LinkedList<DownloadItem>();
    private final DownloadSink m_sink = new TaskQueueSink(this);
    private final Object m_itemLock = new Object();
    private final List<DownloadItem> m_items = new ArrayList<DownloadItem>();
    private ArrayList<DownloadResult> m_events;
    private ProgressTask m_currentTask;
    private DownloadLoopThread m_thread;

    public DownloadSettings(DownloadConfig config) {
        m_config = config;
    }

    /** Queues the item and starts the download thread when it is not running yet. */
    public synchronized void add(DownloadItem item) {
        m_pending.add(item);
        notifyAll();
        if (m_thread == null) {
            m_thread = new DownloadLoopThread(this, "DownloadLoop");
            m_thread.setDaemon(true);
            m_thread.start();
        }
    }

    /** Forgets the item's failures and queues it again. */
    public void retry(DownloadItem item) {
        synchronized (this) {
            if (m_events != null) {
                for (Iterator<DownloadResult> it = m_events.iterator(); it.hasNext();) {
                    if (it.next().getItem() == item)
                        it.remove();
                }
            }
        }
        add(item);
    }

    public synchronized List<DownloadResult> getFailures() {
        return m_events == null ? new ArrayList<DownloadResult>() : new ArrayList<DownloadResult>(m_events);
    }

    static ArrayList<DownloadResult> getEvents(DownloadSettings queue) {
        return queue.m_events;
    }

    static void setEvents(DownloadSettings queue, ArrayList<DownloadResult> events) {
        queue.m_events = events;
    }

    static Object getItemLock(DownloadSettings queue) {
        return queue.m_itemLock;
    }

    static List<DownloadItem> getItems(DownloadSettings queue) {
        return queue.m_items;
    }

    static void setCurrentTask(DownloadSettings queue, ProgressTask task) {
        queue.m_currentTask = task;
    }

    /** Fetches the queued items one after the other until the thread is interrupted. */
    static void runDownloadLoop(DownloadSettings queue) throws InterruptedException {
        while (!Thread.currentThread().isInterrupted()) {
            DownloadItem item;
            synchronized (queue) {
                while (queue.m_pending.isEmpty())
                    queue.wait();
                item = queue.m_pending.removeFirst();
            }
            DownloadTask task = new DownloadTask(item, queue.m_sink, queue.m_config);
            synchronized (queue.m_itemLock) {
                queue.m_currentTask = task;
            }
            task.run();
        }
    }
}
