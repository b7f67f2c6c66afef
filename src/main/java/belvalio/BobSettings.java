/*
 * Holds six lists of remembered input strings and, once initialize has run, an InputMemory view
 * over each list that returns the list plus a display label. The lists are ordinary fields, while
 * the six memory objects are transient and null until initialize builds them. Initialize must
 * therefore run before any memory getter is used, and again on any copy whose transient fields
 * were dropped. Each view reads its list field when called rather than holding the list, so it
 * follows later reassignment of that field.
 */
package belvalio;

import feature.oats.dialog.InputMemory;

import jutils.ArString;

import trader.common.tag.TagLabel;
import trader.common.tag.TimeTagLabels;

public class BobSettings
{
  /**
   * Persisted state behind the memories; initialize replaces any list that is still null with an
   * empty ArString and keeps existing ones.
   */
  private ArString m_accountList;
  private ArString m_crossAccountList;
  private ArString m_userNameList;
  private ArString m_crossClearingAccountList;
  private ArString m_crossUserNameList;
  private ArString m_crossClearingIntentList;

  /**
   * Transient views, rebuilt on every call to initialize.
   */
  private transient InputMemory m_accountMemory;
  private transient InputMemory m_crossAccountMemory;

  private transient InputMemory m_userNameMemory;
  private transient InputMemory m_crossClearingAccountMemory;
  private transient InputMemory m_crossUserNameMemory;
  private transient InputMemory m_crossClearingIntentMemory;

  /**
   * Returns null until initialize has been called.
   */
  public InputMemory getAccountMemory()
  {
    return m_accountMemory;
  }

  public InputMemory getCrossAccountMemory()
  {
    return m_crossAccountMemory;
  }

  public InputMemory getUserNameMemory()
  {
    return m_userNameMemory;
  }

  public InputMemory getCrossClearingAccountMemory()
  {
    return m_crossClearingAccountMemory;
  }

  public InputMemory getCrossUserNameMemory()
  {
    return m_crossUserNameMemory;
  }

  public InputMemory getCrossClearingIntentMemory()
  {
    return m_crossClearingIntentMemory;
  }

  /**
   * Calling this again keeps every non-null list and replaces every memory object with a new one.
   */
  public void initialize()
  {
    if(m_accountList == null)
      m_accountList = new ArString();
    
    if(m_crossAccountList == null)
      m_crossAccountList = new ArString();

    if(m_userNameList == null)
      m_userNameList = new ArString();
  
    // The anonymous class reads m_accountList at each getValues call, so the view sees whatever
    // list the field holds at that moment.
    m_accountMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_accountList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.DEFAULT_LABEL;
      }
    };

    m_crossAccountMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_crossAccountList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.DEFAULT_LABEL;
      }
    };
    
    m_userNameMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_userNameList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.DEFAULT_LABEL;
      }
    };

    // Each remaining list is null-checked just before its memory is built; the order is not
    // load-bearing because getValues only reads the field when it is called.
    if(m_crossClearingAccountList == null)
      m_crossClearingAccountList = new ArString();

    m_crossClearingAccountMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_crossClearingAccountList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.CROSS_CLEARING_ACCOUNT;
      }
    };

    if(m_crossAccountList == null)
      m_crossAccountList = new ArString();

    // replaces the cross account memory created above with one carrying the cross account label
    m_crossAccountMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_crossAccountList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.CROSS_ACCOUNT;
      }
    };

    if(m_crossUserNameList == null)
      m_crossUserNameList = new ArString();

    m_crossUserNameMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_crossUserNameList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.CROSS_USER_NAME;
      }
    };

    if(m_crossClearingIntentList == null)
      m_crossClearingIntentList = new ArString();

    m_crossClearingIntentMemory = new InputMemory() {
      @Override
      public ArString getValues()
      {
        return m_crossClearingIntentList;
      }

      @Override
      public TagLabel getLabel()
      {
        return TimeTagLabels.CROSS_CLEARING_INTENT;
      }
    };
  }
}
