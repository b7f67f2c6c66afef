/*
 * Placeholder behind AuthInfo.NULL_INFO: it returns null strings and zero expiry and reports
 * itself valid. Both decrypt and toString return the same fixed text without throwing.
 */
package ixnorel.nauth;

import jutils.crypt.CryptException;

final class NullAuthInfo
  implements AuthInfo
{
  public String getUserId()
  {
    return null;
  }
  
  public boolean isValid()
  {
    return true;
  }
  
  public String decrypt()
    throws CryptException
  {
    return "EncryptionError";
  }
  
  public String getSessionKey()
  {
    return null;
  }
  
  public long getExpiryTime()
  {
    return 0L;
  }
  
  public String getSignature()
  {
    return null;
  }
  
  public String toString()
  {
    return "EncryptionError";
  }
}
