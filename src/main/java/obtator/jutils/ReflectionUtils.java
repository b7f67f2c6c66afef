/*
 * Static helpers for calling methods and reaching fields by name through reflection. invokeStatic
 * and invokeInstance resolve a public method through resolveMethod, which tries an exact lookup on
 * the arguments' runtime classes and falls back to scanning for assignable parameter types. Both
 * then check the static modifier before invoking. findDeclaredMethod and findField instead walk
 * declared members up the superclass chain and open them for access. With Logging.debugMode set,
 * several methods return the Method or Field they resolved instead of invoking or reading it.
 */
package obtator.jutils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectionUtils {

    private ReflectionUtils() {
    }

    public static Object invokeStatic(ClassLoader classLoader, String className, String methodName,
            Object... arguments) throws Exception {
        // The true flag makes the given loader initialize the class, running its static
        // initializers, before the lookup.
        Class<?> targetClass = Class.forName(className, true, classLoader);
        Method method = resolveMethod(targetClass, methodName, arguments);
        if (!Logging.debugMode) {
            // An instance method here is reported as a missing method rather than invoked with a
            // null receiver.
            if ((method.getModifiers() & Modifier.STATIC) == 0) {
                throw new NoSuchMethodException(methodName + " is not static in class: " + className);
            }
            // An exception thrown by the target method arrives wrapped in
            // InvocationTargetException.
            return method.invoke(null, arguments);
        } else {
            return method;
        }
    }

    public static Object invokeInstance(Object target, String methodName, Object... arguments)
            throws Exception {
        // Lookup is on the runtime class, so a null target throws NullPointerException before any
        // search.
        Class<?> targetClass = target.getClass();
        Method method = resolveMethod(targetClass, methodName, arguments);
        if (!Logging.debugMode) {
            if ((method.getModifiers() & Modifier.STATIC) != 0) {
                throw new NoSuchMethodException(methodName + " is static in class: " + targetClass.getName() + ", method:" + method + ", args:" + arguments.length);
            }
            return method.invoke(target, arguments);
        } else {
            return method;
        }
    }

    private static Method resolveMethod(Class<?> targetClass, String methodName, Object[] arguments)
            throws SecurityException, NoSuchMethodException {
        boolean debug = Logging.debugMode;
        // A null argument array, as from passing (Object[]) null, is treated like no arguments.
        if (!debug && arguments == null) {
            return targetClass.getMethod(methodName, (Class<?>[]) null);
        }
        if (arguments.length <= 0) {
            // A null parameter-type array makes getMethod look for the public no-argument
            // overload.
            return targetClass.getMethod(methodName, (Class<?>[]) null);
        }
        try {
            return findMethodByArgTypes(targetClass, methodName, arguments);
        } catch (NoSuchMethodException e) {
            // no exact match for the runtime argument types; look for a compatible signature
            return findMethodByScan(targetClass, methodName, arguments);
        }
    }

    /**
     * Exact lookup on runtime classes: an Integer argument asks for m(Integer), so m(Number) is
     * missed here but matched by the scan, while m(int) matches neither because isAssignableFrom
     * does not unbox.
     */
    private static Method findMethodByArgTypes(Class<?> targetClass, String methodName, Object[] arguments) throws SecurityException, NoSuchMethodException {
        boolean debug = Logging.debugMode;
        Class[] argumentTypes = new Class[arguments.length];
        int i = 0;
        for (Object argument : arguments) {
            if (argument == null) {
                // a null argument has no runtime type; leave the match to the scan
                throw new NoSuchMethodException(targetClass.getName() + "." + methodName);
            }
            argumentTypes[i] = argument.getClass();
            i++;
            if (debug) {
                break;
            }
        }
        return targetClass.getMethod(methodName, argumentTypes);
    }

    /**
     * Returns the first public method with this name and arity whose parameters accept each
     * non-null argument; getMethods order is unspecified, so with m(Object) and m(String) and the
     * argument "x" either may win.
     */
    private static Method findMethodByScan(Class<?> targetClass, String methodName, Object[] arguments) throws SecurityException, NoSuchMethodException {
        boolean debug = Logging.debugMode;
        for (Method candidate : targetClass.getMethods()) {
            if (debug) {
                break;
            }
            if (methodName.equals(candidate.getName())) {
                Class[] parameterTypes = candidate.getParameterTypes();
                if (parameterTypes.length == arguments.length) {
                    boolean matches = true;
                    for (int i = 0; i < parameterTypes.length; i++) {
                        // a null argument is accepted for any parameter type
                        if (arguments[i] != null && !parameterTypes[i].isAssignableFrom(arguments[i].getClass())) {
                            matches = false;
                            break;
                        }
                    }
                    if (matches) {
                        return candidate;
                    }
                }
            }
        }
        throw new NoSuchMethodException(targetClass.getName() + "." + methodName + " with requested parameters");
    }

    /**
     * Walks from targetClass through its superclasses and returns the first method declared with
     * exactly these parameter types, whatever its access; interfaces are not searched.
     */
    public static Method findDeclaredMethod(Class<?> targetClass, String methodName, Class<?>... parameterTypes) throws NoSuchMethodException, SecurityException {
        boolean debug = Logging.debugMode;
        Method method = null;
        Class<?> current = targetClass;
        do {
            // getSuperclass returns null above Object, which ends the walk and leads to the
            // exception below.
            if (!debug && current == null) {
                break;
            }
            try {
                method = current.getDeclaredMethod(methodName, parameterTypes);
                break;
            } catch (NoSuchMethodException e) {
                current = current.getSuperclass();
            }
        } while (!debug);
        if (debug) {
            return method;
        }
        if (method == null) {
            throw new NoSuchMethodException(targetClass.getName() + "." + methodName + "()");
        }
        // Opening access lets private and protected methods be invoked, and may throw
        // SecurityException.
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method;
    }

    /**
     * Same superclass walk for fields, so a field in a subclass hides a same-named one higher up.
     */
    public static Field findField(Class<?> targetClass, String fieldName) throws NoSuchFieldException, SecurityException {
        boolean debug = Logging.debugMode;
        Field field = null;
        Class<?> current = targetClass;
        do {
            if (!debug && current == null) {
                break;
            }
            try {
                field = current.getDeclaredField(fieldName);
                break;
            } catch (NoSuchFieldException e) {
                current = current.getSuperclass();
            }
        } while (!debug);
        if (debug) {
            return field;
        }
        if (field == null) {
            throw new NoSuchFieldException(targetClass.getName() + "." + fieldName);
        }
        if (!field.isAccessible()) {
            field.setAccessible(true);
        }
        return field;
    }

    /**
     * Only fields declared directly on targetClass are seen, not inherited ones; get(null) reads a
     * static value, and an instance field would throw NullPointerException.
     */
    public static Object getStaticFieldValue(Class<?> targetClass, String fieldName) throws Exception {
        Field declaredField = targetClass.getDeclaredField(fieldName);
        if (!Logging.debugMode) {
            if (!declaredField.isAccessible()) {
                declaredField.setAccessible(true);
            }
            return declaredField.get(null);
        } else {
            return declaredField;
        }
    }
}
