/*
 * A result of authentication: identity, session key, signature, expiry, validity and decryption,
 * with a placeholder instance.
 */
package ixnorel.nauth;

import jutils.crypt.CryptException;

public interface AuthInfo
{
  public static final AuthInfo NULL_INFO = new NullAuthInfo();
  
  String getUserId();
  
  String getSessionKey();
  
  String getSignature();
  
  long getExpiryTime();
  
  boolean isValid();
  
  String decrypt()
    throws CryptException;
}
