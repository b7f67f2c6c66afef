package portfolio;

import portfolio.view.ViewPresenter;

/**
 * The page that shows a portfolio window: the panels of the window present their state through
 * it.
 */
public interface ViewContext extends ViewPresenter {
}
