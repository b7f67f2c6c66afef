/*
 * Wraps a reflected Field so callers read and write its value, type, name, modifiers and
 * annotations through one object, with instances built in bulk from a Field array.
 */
package jutils.opt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;

import jutils.ErrorLog;

public class FieldAccessor
{
    private final Field field;
    public static boolean active;
    
    public Class getType() {
        return this.field.getType();
    }
    
    public String getFieldName() {
        return this.field.getName();
    }
    
    public int getModifiers() {
        return this.field.getModifiers();
    }
    
    /**
     * The target is ignored for static fields; reading a private field needs makeAccessible first
     * or throws IllegalAccessException.
     */
    public Object get(final Object target) throws IllegalAccessException {
        return this.field.get(target);
    }
    
    public void set(final Object target, final Object value) throws IllegalAccessException {
        this.field.set(target, value);
    }
    
    private FieldAccessor(final Field field) {
        this.field = field;
    }
    
    public void makeAccessible() {
        // setAccessible is skipped when the field is already accessible; it can throw a runtime
        // exception such as SecurityException, which tryMakeAccessible logs instead of
        // propagating.
        if (!this.field.isAccessible()) {
            this.field.setAccessible(true);
        }
    }
    
    public void tryMakeAccessible() {
        try {
            this.makeAccessible();
        }
        catch (Exception ex) {
            ErrorLog.logException(ex);
        }
    }
    
    public static FieldAccessor[] wrapAll(final Field[] fields) {
        final FieldAccessor[] accessors = new FieldAccessor[fields.length];
        // One accessor per field at the same index; an empty array yields an empty array.
        for (int i = 0; i < accessors.length; ++i) {
            accessors[i] = new FieldAccessor(fields[i]);
        }
        return accessors;
    }
    
    public boolean isAnnotationPresent(final Class<? extends Annotation> clazz) {
        return this.field.isAnnotationPresent(clazz);
    }
}
