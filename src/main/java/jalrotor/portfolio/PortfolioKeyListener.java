/*
 * Key listener that asks PortfolioTableRefresher to refresh the owner's target every time a key is
 * released.
 */
package jalrotor.portfolio;

class PortfolioKeyListener extends java.awt.event.KeyAdapter {

        final PortfolioTableRefresher column;
        final PortfolioKeyTarget owner;

        PortfolioKeyListener(PortfolioKeyTarget owner, PortfolioTableRefresher column) {
            this.owner = owner;
            this.column = column;
        }

        @java.lang.Override
        public void keyReleased(java.awt.event.KeyEvent keyEvent) {
            // The event is not examined, so every key triggers the same refresh.
            PortfolioTableRefresher.refresh(owner.target);
        }
    }
