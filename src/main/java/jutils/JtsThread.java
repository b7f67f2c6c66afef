package jutils;

/**
 * A named thread of the client.
 */
public class JtsThread extends Thread {

	public JtsThread(Runnable task, String name) {
		super(task, name);
	}
}
