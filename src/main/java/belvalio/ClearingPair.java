/*
 * Value object of firm, account and allocation strings with no setters. Equality and hashing cover
 * all three fields, so two pairs with the same strings match as map keys or set elements.
 */
package belvalio;

import jutils.ErrorLog;

import jxmlable.DontObfuscate;

public class ClearingPair
    implements DontObfuscate
{
  private String m_firm;
  private String m_account;
  private String m_allocation;

  public String getFirm()
  {
    return m_firm;
  }

  public String getAccount()
  {
    return m_account;
  }

  public String getAllocation()
  {
    return m_allocation;
  }

  public ClearingPair()
  {
  }

  /**
   * Parameters arrive as account, allocation, firm, not in field declaration order.
   */
  public ClearingPair(String account,
                      String allocation,
                      String firm)
  {
    m_account = account;
    m_firm = firm;
    m_allocation = allocation;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    int result = 1;
    // A null field contributes 0; with all three null the result is 31*(31*(31*1+0)+0)+0 = 29791.
    result = prime * result + (m_account == null ? 0 : m_account.hashCode());
    result = prime * result + (m_allocation == null ? 0 : m_allocation.hashCode());
    result = prime * result + (m_firm == null ? 0 : m_firm.hashCode());
    return result;
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    if(obj == null)
      return false;
    // Exact class comparison means an instance of a subclass never equals a plain ClearingPair.
    if(getClass() != obj.getClass())
      return false;
    ClearingPair other = (ClearingPair) obj;
    if(!ErrorLog.areEqual(m_account, other.m_account))
      return false;
    if(!ErrorLog.areEqual(m_allocation, other.m_allocation))
      return false;
    if(!ErrorLog.areEqual(m_firm, other.m_firm))
      return false;
    return true;
  }
}
