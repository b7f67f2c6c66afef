/*
 * Runnable that, when run, asks the page's page switcher to switch to the stored page type, and
 * does nothing if the page has no switcher.
 */
package feature.partitions.ui;

import portfolio.PortfolioPageType;

class PageTypeOpener implements Runnable
{
    final PartitionPage page;
    final PortfolioPageType pt;
    PageTypeOpener(PartitionPage page,PortfolioPageType pt)
    {
        this.page = page;
        this.pt = pt;
    }
    @Override
    public void run()
    {
        if (page.getPageSwitcher() != null) {
            page.getPageSwitcher().switchTo(pt);
        }
    }
}
