package obtator.teltelio;

import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Random;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

/**
 * Helpers for byte arrays, big integers, scrambling and base64.
 */
public class CryptoUtils
{
    public static Random random = new SecureRandom();
    
    private static final String key;
    
    static {
        key = xorString( xorChars( ""));
    }
    
    private static char[] xorChars( String q) 
    {
        char[] party = q.toCharArray();
        if ( party.length == 1) {
            party[0] ^= 0x38;
        }
        return party;
    }
    
    /** Decodes an obfuscated string constant. */
    private static String xorString( char[] a) 
    {
        int n = a.length;
        for ( int i = 0; i < n; i++) 
        {
            int mask = 0x38;  
            switch (i % 5) {
            case 0: mask = 0x31; break;
            case 1: mask = 0x0E; break;
            case 2: mask = '5'; break;
            case 3: mask = 0x44; break;
            }
            a[i] ^= mask;
        }
        return new String( a).intern();
    }
    
    private static final String[] strings = {
        xorString( xorChars("")),
        xorString( xorChars("")),
        xorString( xorChars("")),
        xorString( xorChars(""))
    };
    
    /** 
     * Strip leading zero bytes and return the resulting array. If there are no 
     * leading zeros, return the array unchanged. Note that this function does not 
     * process negative numbers.
     *  
     * @param bytes the byte array to be processed
     * @return the processed array
     */
    public static byte[] stripLeadingZeros(byte[] bytes)
    {
        if (bytes.length < 2 || bytes[0] != 0)
        {
            return bytes;
        }
       
        int i;
        for (i = 1; i < bytes.length && bytes[i] == 0; i++);
       
        byte[] arr = new byte[bytes.length - i];
        System.arraycopy(bytes, i, arr, 0, bytes.length - i);
       
        return arr;
    }
    
    /**
     * If the length of the byte array is already at the desired length ( newLen), 
     * return it. Otherwise return a new array of the desired length with the
     * original contents right-aligned. If the length of the original array is
     * longer than the desired length, it will be truncated on the left.
     *  
     * @param bytes The byte array to be processed
     * @param newLen The desired length
     * @return The processed array
     */
    public static byte[] copyToLength(byte[] bytes, int newLen)
    {
        if (bytes.length == newLen)
            return bytes;

        byte[] arr = new byte[newLen];
        
        if (bytes.length > newLen)
        {
            Logging.logWarning( strings[0] + newLen + strings[1] + bytes.length);
            
            System.arraycopy(bytes, bytes.length - newLen, arr, 0, newLen);
        }
        else
            System.arraycopy(bytes, 0, arr, newLen - bytes.length, bytes.length);
       
        return arr;
    }
    
    public static BigInteger parseBigInteger( String sBigInt, int radix, String paramName)
    {
        BigInteger bigInt = null;
        try
        {
            bigInt = new BigInteger(sBigInt, radix);
        }
        catch (Exception e)
        {
            String s = ExceptionCauses.isEmpty( paramName) ? strings[2] + sBigInt : paramName;
            Logging.logMessage( s);
        }
        
        return bigInt;
    }
    
    public static byte[] xor( byte[] array, byte xorVal)
    {
        byte[] xor = new byte[ array.length];
        for( int i = 0; i < array.length; i++)
        {
            xor[ i] = (byte)(array[ i] ^ xorVal);
        }
        return xor;
    }
    
    public static String scramble( String s)
    {
        if ( s.length() > key.length() ) {
            Logging.logMessage( strings[3]);
            return null;
        }
        
        StringBuffer token = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            int ch = (s.charAt( i) ^ key.charAt( i)) % 26;
            token.append( (char) ('a' + ch));
        }
        
        return token.toString();
    }
    
    public static String encodeBase64( byte[] bytes)
    {
        // line breaks are removed from the encoded text
        return new BASE64Encoder().encode( bytes).replaceAll("\r", "").replaceAll("\n", "");
    }
    
    public static byte[] decodeBase64( String src) throws IOException 
    {
        // line breaks are removed before decoding
        String s = src.replaceAll("\r", "").replaceAll("\n", "");
        return new BASE64Decoder().decodeBuffer( s);
    }
}
