/*
 * Lifecycle states of a session, declared in the order INIT, RUNNING, STOPPING.
 */
package elradex;

enum IASession$State {
        INIT,
        RUNNING,
        STOPPING,
    }
