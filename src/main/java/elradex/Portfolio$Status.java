package elradex;

/**
 * Three statuses; ordinal() follows the order EMPTY, STARTED, FINISHED.
 */
enum Portfolio$Status {
    EMPTY,    
    STARTED,
    FINISHED,    
    }
