package feature.dividends;

/**
 * Told when a dividend request is answered, plainly or with details.
 */
public interface DividendListener {
    void onReply();

    void onReplyDetail(DividendDetails details);
}
