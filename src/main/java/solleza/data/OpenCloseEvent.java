package solleza.data;

/**
 * The kinds of session event of a trading day.
 */
public final class OpenCloseEvent
{
  public enum EventType
  {
    OPEN,
    CLOSE
  }

  private OpenCloseEvent()
  {
  }
}
