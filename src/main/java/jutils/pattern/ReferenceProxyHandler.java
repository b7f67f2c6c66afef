/*
 * Backs a dynamic proxy that forwards each call to a delegate only while a shared AtomicReference
 * still holds the token the handler was created with; once the reference points elsewhere, calls
 * return null.
 */
package jutils.pattern;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import obtator.jutils.ExceptionCauses;

final class ReferenceProxyHandler implements InvocationHandler
{
    final AtomicReference current;
    final Object expected;
    final Object delegate;
    
    ReferenceProxyHandler(final AtomicReference current, final Object expected, final Object delegate) {
        final boolean active = Utilities.active;
        this.current = current;
        this.expected = expected;
        this.delegate = delegate;
        if (ExceptionCauses.counter != 0) {
            Utilities.active = !active;
        }
    }
    
    @Override
    public Object invoke(final Object proxy, final Method method, final Object[] args) throws Throwable {
        final Object value = this.current.get();
        if (Utilities.active) {
            return value;
        }
        // forward calls only while the token is still the current one
        if (value == this.expected) {
            try {
                return method.invoke(this.delegate, args);
            } catch (final InvocationTargetException e) {
                // Rethrows the delegate's own exception instead of the reflective wrapper, so
                // proxy callers see what the delegate threw.
                throw e.getCause();
            }
        }
        // For proxied methods with a primitive return type, this null makes the proxy throw
        // NullPointerException.
        return null;
    }
}
