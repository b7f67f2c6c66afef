/*
 * Describes how a content may be copied or restored: whether restore is allowed, whether it is a
 * singleton, whether it needs a slot, and which window factory builds it. The static factory
 * methods fix those four values. The duplicate-scan flag and the post-processor are the only
 * values that can be set afterwards.
 */
package belvalio;

import trader.common.factory.WindowFactory;

public class ContentCopySettings
{
  /**
   * Restore allowed, not a singleton, no slot, no factory; being one shared object, a setter
   * called on it changes it for every caller.
   */
  public static ContentCopySettings DO_NOT_COPY = new ContentCopySettings(true, false, false, null);
  
  private final boolean m_allowToRestore;
  private final boolean m_singleton;
  private final boolean m_slotRequired;
  private final WindowFactory m_factory;
  /**
   * False unless a caller sets it after construction.
   */
  private boolean m_scanAllCollectionsForDuplicate;
  /**
   * Null unless set.
   */
  private Runnable m_postProcessor;

  public boolean isAllowToRestore()
  {
    return m_allowToRestore;
  }

  public boolean isSingleton()
  {
    return m_singleton;
  }

  public WindowFactory getFactory()
  {
    return m_factory;
  }


  public boolean isScanAllCollectionsForDuplicate()
  {
    return m_scanAllCollectionsForDuplicate;
  }

  public boolean isSlotRequired()
  {
    return m_slotRequired;
  }

  public Runnable getPostProcessor()
  {
    return m_postProcessor;
  }

  public void setScanAllCollectionsForDuplicate(boolean scanAllCollectionsForDuplicate)
  {
    m_scanAllCollectionsForDuplicate = scanAllCollectionsForDuplicate;
  }

  public void setPostProcessor(Runnable postProcessor)
  {
    m_postProcessor = postProcessor;
  }

  /**
   * Arguments go in restore, singleton, slot, factory order; the field assignments differ only in
   * listing order.
   */
  private ContentCopySettings(boolean allowToRestore,
                              boolean singleton,
                              boolean slotRequired,
                              WindowFactory factory)
  {
    m_allowToRestore = allowToRestore;
    m_singleton = singleton;
    m_factory = factory;
    m_slotRequired = slotRequired;
  }

  /**
   * Restorable, not a singleton, and requires a slot.
   */
  public static ContentCopySettings ofFactory(WindowFactory factory)
  {
    return new ContentCopySettings(true,
                                   false,
                                   true,
                                   factory);
  }

  /**
   * Same as ofFactory except that the caller decides whether restore is allowed.
   */
  public static ContentCopySettings ofFactoryRestorable(WindowFactory factory, boolean allowToRestore)
  {
    return new ContentCopySettings(allowToRestore,
                                   false,
                                   true,
                                   factory);
  }

  /**
   * Singleton whose restore and slot needs are both chosen by the caller.
   */
  public static ContentCopySettings ofSingleton(WindowFactory factory, boolean allowToRestore, boolean slotRequired)
  {
    return new ContentCopySettings(allowToRestore,
                                   true,
                                   slotRequired,
                                   factory);
  }

  /**
   * Singleton that never needs a slot.
   */
  public static ContentCopySettings ofSingletonNoSlot(WindowFactory factory, boolean allowToRestore)
  {
    return new ContentCopySettings(allowToRestore,
                                   true,
                                   false,
                                   factory);
  }

  /**
   * A tab in a window of the given type: restore allowed, not a singleton, no slot of its own.
   */
  public static ContentCopySettings forType(WindowFactory type)
  {
    return new ContentCopySettings(true,
                                   false,
                                   false,
                                   type);
  }
}
