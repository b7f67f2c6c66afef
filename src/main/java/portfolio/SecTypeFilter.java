package portfolio;

import jalrotor.portfolio.SecTypeCategory;

/**
 * The security types that the close dialog offers: every one, since any kind of position can be
 * closed.
 */
class SecTypeFilter implements SecTypeCategory.Filter {
    final ClosePositionOrderDialog dialog;

    SecTypeFilter(ClosePositionOrderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean isEnabled(SecTypeCategory category) {
        return true;
    }
}
