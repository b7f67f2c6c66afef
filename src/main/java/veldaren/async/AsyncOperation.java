package veldaren.async;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import jutils.async.AsyncCall;
import jutils.async.AsyncCallback;
import jutils.async.AsyncListener;
import jutils.async.AsyncResultHandler;
import jutils.async.AsyncTask;
import jutils.async.Task;

/**
 * Runs a task away from the event thread while a small progress window over the owner tells
 * that it runs. When it ends, the window closes and the callback hears the result or the error
 * on the event thread. The task may be an asynchronous task or call, or a plain task.
 */
public class AsyncOperation<T>
{
    private final Window m_owner;
    private final String m_title;
    private final Object m_task;
    private final Object m_callback;
    private String m_message;
    private boolean m_messageVisible;
    private JDialog m_dialog;

    public AsyncOperation(Window owner, String title, Object task, Object callback)
    {
        m_owner = owner;
        m_title = title;
        m_task = task;
        m_callback = callback;
    }

    public void setMessage(String message)
    {
        m_message = message;
        m_messageVisible = true;
    }

    public void setMessageVisible(boolean visible)
    {
        m_messageVisible = visible;
    }

    @SuppressWarnings("unchecked")
    public void start()
    {
        showProgress();
        AsyncCallback<T> done = new AsyncCallback<T>()
        {
            @Override
            public void onSuccess(T result)
            {
                finish(result, null);
            }

            @Override
            public void onFailure(Throwable error)
            {
                finish(null, error);
            }
        };
        if (m_task instanceof AsyncTask) {
            ((AsyncTask<T, ?>) m_task).addCallback(done);
            ((AsyncTask<T, ?>) m_task).start();
        }
        else if (m_task instanceof AsyncCall) {
            ((AsyncCall<T>) m_task).addCallback(done);
        }
        else {
            runInBackground(done);
        }
    }

    private void runInBackground(final AsyncCallback<T> done)
    {
        Thread worker = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try {
                    if (m_task instanceof Task)
                        ((Task) m_task).execute();
                    else if (m_task instanceof Runnable)
                        ((Runnable) m_task).run();
                    done.onSuccess(null);
                }
                catch (Throwable t) {
                    done.onFailure(t);
                }
            }
        }, "AsyncOperation: " + m_title);
        worker.setDaemon(true);
        worker.start();
    }

    private void showProgress()
    {
        m_dialog = new JDialog(m_owner, m_title);
        JPanel panel = new JPanel(new BorderLayout(0, 6));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        if (m_messageVisible)
            panel.add(new JLabel(m_message != null ? m_message : m_title), BorderLayout.NORTH);
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        panel.add(bar, BorderLayout.CENTER);
        m_dialog.setContentPane(panel);
        m_dialog.pack();
        m_dialog.setLocationRelativeTo(m_owner);
        m_dialog.setVisible(true);
    }

    @SuppressWarnings("unchecked")
    private void finish(final T result, final Throwable error)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            @Override
            public void run()
            {
                if (m_dialog != null)
                    m_dialog.dispose();
                if (m_callback instanceof AsyncListener) {
                    if (error != null)
                        ((AsyncListener<T>) m_callback).onFailure(error);
                    else
                        ((AsyncListener<T>) m_callback).onSuccess(result);
                }
                else if (m_callback instanceof AsyncResultHandler) {
                    ((AsyncResultHandler<T>) m_callback).handle(result, error);
                }
                else if (m_callback instanceof Runnable && error == null) {
                    ((Runnable) m_callback).run();
                }
            }
        });
    }
}
