package feature.diagnostics;

/** Identifies a method of a class in the line caches of a sampler. */
final class CacheKey {

    private final String className;
    private final String methodName;

    CacheKey(final String className, final String methodName) {
        this.className = className;
        this.methodName = methodName;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof CacheKey && ((CacheKey) o).className.equals(className) && ((CacheKey) o).methodName.equals(methodName);
    }

    @Override
    public int hashCode() {
        return className.hashCode() * 31 + methodName.hashCode();
    }

    @Override
    public String toString() {
        return className + "." + methodName;
    }
}
