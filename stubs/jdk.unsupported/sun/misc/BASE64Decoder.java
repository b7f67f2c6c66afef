/*
 * Stand-in for the base64 decoder that older JDKs shipped in sun.misc. It is compiled and run as a
 * patch of the module jdk.unsupported (see README), and decodes through java.util.Base64,
 * skipping line breaks.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

  public byte[] decodeBuffer(String text) throws IOException {
    try {
      return Base64.getMimeDecoder().decode(text);
    } catch (IllegalArgumentException e) {
      throw new IOException(e.getMessage(), e);
    }
  }
}
