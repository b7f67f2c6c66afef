package veldaren.question;

/**
 * Names of the question panels.
 */
public final class Question
{
    /**
     * The answers to a question.
     */
    public enum Answer
    {
        YES,
        NO,
        CANCELED
    }

    private Question()
    {
    }
}
