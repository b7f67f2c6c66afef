package jalrotor.portfolio;

class PortfolioKeyListener extends java.awt.event.KeyAdapter {

        final SnapshotManager column;
        final AlarmOperation owner;

        PortfolioKeyListener(AlarmOperation owner, SnapshotManager column) {
            this.owner = owner;
            this.column = column;
        }

        @java.lang.Override
        public void keyReleased(java.awt.event.KeyEvent keyEvent) {
            SnapshotManager.refresh(owner.target);
        }
    }
