package jutils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.swing.SwingUtilities;

/**
 * Listeners that get their calls on the Swing thread, whatever thread the source calls from.
 */
public final class ListenerProxies {

	private ListenerProxies() {
	}

	/** A listener of the interface type that hands every call to the target on the Swing thread. */
	public static <T> T wrap(Object source, Class<T> type, final T target) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (method.getDeclaringClass() == Object.class) {
				return method.invoke(target, args);
			}
			Runnable call = () -> {
				try {
					method.invoke(target, args);
				} catch (IllegalAccessException | InvocationTargetException e) {
					ErrorLog.error("Listener call failed: " + method.getName(), e.getCause() != null ? e.getCause() : e);
				}
			};
			if (SwingUtilities.isEventDispatchThread()) {
				call.run();
			} else {
				SwingUtilities.invokeLater(call);
			}
			return null;
		}));
	}
}
