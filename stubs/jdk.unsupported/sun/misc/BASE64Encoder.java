/*
 * Stand-in for the base64 encoder that older JDKs shipped in sun.misc. It is compiled and run as a
 * patch of the module jdk.unsupported (see README), and encodes through java.util.Base64 in the
 * old class's layout: lines of 76 characters.
 */
package sun.misc;

import java.util.Base64;

public class BASE64Encoder {

  public String encode(byte[] bytes) {
    return Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(bytes);
  }
}
