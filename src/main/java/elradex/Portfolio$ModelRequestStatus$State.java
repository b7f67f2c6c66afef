package elradex;

import jxmlable.DontObfuscate;

/**
 * Model request states; name() returns these spellings exactly, including RESPONSED.
 */
enum Portfolio$ModelRequestStatus$State implements DontObfuscate {
        NEW,
        QUERYING,
        NO_REQUIRED,
        RESPONSED,
    }
