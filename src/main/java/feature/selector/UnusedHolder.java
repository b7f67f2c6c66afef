/*
 * Empty package-private class with only a no-argument constructor.
 */
package feature.selector;

class UnusedHolder {
    
    UnusedHolder() {
    }

}
