package obtator.trader.common.url;

// SKELETON
public class MiscUrlsChecker {
}
