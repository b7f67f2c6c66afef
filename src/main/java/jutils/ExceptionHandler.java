/*
 * Routes uncaught exceptions to the application log. Exceptions on the AWT event thread arrive
 * through the old handler property, and those on other threads through the default uncaught
 * handler.
 */
package jutils;

import jxmlable.DontObfuscate;
import obtator.iserver.ServerContext;
import obtator.iserver.ServerContextHolder;
import obtator.jutils.Logging;

public class ExceptionHandler implements DontObfuscate {
    private static final String handlerProperty = "sun.awt.exception.handler";

    public static void install() {
        System.setProperty(handlerProperty, ExceptionHandler.class.getName());
        Thread.setDefaultUncaughtExceptionHandler(new DefaultExceptionHandler());
    }

    public void handle(Throwable e) {
        ServerContext server = ServerContextHolder.current();

        // while logged in, an IllegalMonitorStateException raised only from JDK classes is not logged
        if (server.isLoggedIn() && e instanceof IllegalMonitorStateException) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            boolean allJdk = true;
            if (stackTrace != null) {
                for (StackTraceElement st : stackTrace) {
                    if (!isJdkClass(st.getClassName())) {
                        allJdk = false;
                        break;
                    }
                }
            }

            if (allJdk) {
                return;
            }
        }
        Logging.logError(e);
    }

    private static boolean isJdkClass(String className) {
        // Also matches javax classes and any other name beginning with "java".
        return className.startsWith("java");
    }
}
