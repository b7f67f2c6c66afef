/*
 * Identifies a method by its name and parameter types so it can serve as a hash map key, with
 * equality and hashing over both parts but not the declaring class or return type.
 */
package jutils.opt;

import java.lang.reflect.Method;
import java.util.Arrays;

import jutils.ErrorLog;

import obtator.jutils.ExceptionCauses;

final class MethodKey
{
    private final String name;
    private final Class<?>[] parameterTypes;
    
    public MethodKey(final Method method) {
        this(method.getName(), method.getParameterTypes());
    }
    
    public MethodKey(final String name, final Class<?>[] parameterTypes) {
        this.name = name;
        // The parameter type array is held as given, so changing it after the key goes into a map
        // changes its hash.
        this.parameterTypes = parameterTypes;
    }
    
    @Override
    public int hashCode() {
        final boolean active = FieldAccessor.active;
        final int nameHash;
        if (!active) {
            nameHash = (this.name == null) ? 0 : this.name.hashCode();
        }
        else {
            nameHash = this.name.hashCode();
        }
        // Combines in the usual 31-based way: with name hash h and parameter-array hash a, the
        // result is 31*(31+h)+a.
        final int result = 31 * (31 * 1 + nameHash) + Arrays.hashCode(this.parameterTypes);
        if (active) {
            ExceptionCauses.counter++;
        }
        return result;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        final MethodKey other = (MethodKey)obj;
        // Names are compared with ErrorLog.equal, and parameter types element by element in order.
        return ErrorLog.equal(this.name, other.name) && Arrays.equals(this.parameterTypes, other.parameterTypes);
    }
}
