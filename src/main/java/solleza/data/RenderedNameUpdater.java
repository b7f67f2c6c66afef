package solleza.data;

import belvalio.chart.TwsGraphSettings;

import jalrotor.models.Callback;

/**
 * Stores the name that the order lookup rendered for the settings' contract as the context's
 * display name.
 */
class RenderedNameUpdater implements Callback<String>
{
  final AbstractSeries owner;
  final TwsGraphSettings settings;

  RenderedNameUpdater( AbstractSeries owner, TwsGraphSettings settings )
  {
    this.owner = owner;
    this.settings = settings;
  }

  @Override
  public void execute( String name )
  {
    AbstractSeries.setRenderedName( owner, name );
  }
}
