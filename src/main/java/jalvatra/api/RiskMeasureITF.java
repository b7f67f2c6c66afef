package jalvatra.api;

import com.ib.jolt.util.DontObfuscate;

/**
 * A risk measure of a position, held as extended attributes.
 */
@DontObfuscate
public interface RiskMeasureITF {

   /** The attribute's value, or null when it is not set. */
   <T> T getExtendedAttribute(ExtendedAttributeDescriptor<T> descriptor);

   /** Sets the attribute; null clears it. */
   <T> void setExtAttrByEAD(ExtendedAttributeDescriptor<T> descriptor, T value);
}
