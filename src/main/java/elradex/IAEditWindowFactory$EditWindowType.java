/*
 * Names the three kinds of edit window: Beta, Industry and CustomBeta.
 */
package elradex;

public enum IAEditWindowFactory$EditWindowType {
        Beta,
        Industry,
        CustomBeta
    }
