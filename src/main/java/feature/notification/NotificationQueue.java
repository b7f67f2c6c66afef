package feature.notification;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.Timer;

import veldaren.NotificationWindow;

import jutils.thread.BoundedQueue;

/**
 * Shows the notifications one at a time in a small window at the bottom right of the screen. The
 * window goes away when a notification has been shown for a while, or when it is dismissed.
 */
public class NotificationQueue {
	private static final int QUEUE_SIZE = 20;
	private static final int SHOW_MILLIS = 5000;

	private final NotificationWindow panel = new NotificationWindow();
	private final JPanel holder = new JPanel();
	private final JWindow window = new JWindow();
	private final Timer timer;
	private final BoundedQueue<CallbackRunnablePair> queue;

	public NotificationQueue() {
		panel.getComponent().add(holder, BorderLayout.CENTER);
		window.getContentPane().add(panel.getComponent());
		window.setAlwaysOnTop(true);
		timer = new Timer(SHOW_MILLIS, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dismiss();
			}
		});
		timer.setRepeats(false);
		queue = new BoundedQueue<CallbackRunnablePair>(QUEUE_SIZE, new NotificationDisplayTask(this));
	}

	/**
	 * Queues a notification; its text is asked for when it is shown, and the completion runs once
	 * it is on the screen.
	 */
	void enqueue(MessageSource _source, Runnable _completion) {
		queue.add(new CallbackRunnablePair(_source, _completion));
	}

	NotificationWindow getPanel() {
		return panel;
	}

	void dismiss() {
		timer.stop();
		window.setVisible(false);
		holder.removeAll();
	}

	/**
	 * Shows the next notification in place of the one shown; a click then goes to the listener
	 * that the new notification attaches.
	 */
	static void start(NotificationQueue _manager, NotificationAnimation _animation) {
		_manager.timer.stop();
		_manager.panel.removeClickListeners();
		_animation.start();
	}

	static Timer getTimer(NotificationQueue _manager) {
		return _manager.timer;
	}

	static JComponent getHolder(NotificationQueue _manager) {
		return _manager.holder;
	}

	static Window getWindow(NotificationQueue _manager) {
		return _manager.window;
	}
}
