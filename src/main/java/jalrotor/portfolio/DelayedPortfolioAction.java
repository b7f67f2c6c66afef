/*
 * Runnable that keeps a string and a flag and, when run, passes both to
 * PortfolioTable._access$600.
 */
package jalrotor.portfolio;

final class DelayedPortfolioAction implements Runnable {
    final String text;
    final boolean flag;
    DelayedPortfolioAction(String t, boolean b) {
        this.text = t;
        this.flag = b;
    }
    @Override
    public void run() {
        jalrotor.portfolio.PortfolioTable._access$600(text, flag);
    }

}
