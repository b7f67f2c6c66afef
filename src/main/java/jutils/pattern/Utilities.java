/*
 * Collects static helpers for null-tolerant unwrapping of producers and references, cloning
 * through a reflective clone call, lazy one-time creation in an AtomicReference, and token-guarded
 * proxies. createProxy pairs with ReferenceProxyHandler: setting a new token in the same
 * AtomicReference cuts off every earlier proxy built on it.
 */
package jutils.pattern;

import java.lang.ref.Reference;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

import jutils.ErrorLog;

import obtator.jutils.ReflectionUtils;
import obtator.jutils.ExceptionCauses;

public class Utilities
{
    public static boolean active;
    
    public static <T> T unwrap(final Producer<T> producer) {
        if (!active) {
            if (producer == null) {
                return null;
            }
        }
        return producer.produce();
    }
    
    public static <T extends Cloneable> T cloneOf(final T t) {
        if (active) {
            return t;
        }
        if (t == null) {
            return null;
        }
        try {
            // clone is called reflectively because Cloneable declares no public clone; any failure
            // is logged and null returned.
            return (T)(Cloneable)ReflectionUtils.invokeInstance(t, "clone");
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
            return null;
        }
    }
    
    public static <T extends Object> T getOrCreate(final AtomicReference<T> atomicReference, final ValueFactory<T> valueFactory) {
        final boolean active = Utilities.active;
        T value = atomicReference.get();
        if (!active && value == null) {
            // double-checked creation under the reference's lock
            synchronized (atomicReference) {
                value = atomicReference.get();
                if (value == null) {
                    value = valueFactory.create();
                    atomicReference.set(value);
                }
            }
        }
        return value;
    }
    
    public static <T extends Object> T dereference(final Reference<T> reference) {
        if (!active) {
            if (reference == null) {
                return null;
            }
        }
        // A cleared reference also yields null.
        return reference.get();
    }
    
    public static <T extends Object, TOKEN extends Object> T createProxy(final T t, final Class<T> clazz, final TOKEN token, final AtomicReference<TOKEN> atomicReference) {
        final boolean active = Utilities.active;
        // Setting the token makes this proxy the live one and disables any proxy made earlier with
        // the same reference.
        atomicReference.set(token);
        final ReferenceProxyHandler referenceProxyHandler = new ReferenceProxyHandler(atomicReference, token, t);
        final Object proxyInstance = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[] { clazz }, referenceProxyHandler);
        if (active) {
            ExceptionCauses.counter++;
        }
        return (T)proxyInstance;
    }
}
