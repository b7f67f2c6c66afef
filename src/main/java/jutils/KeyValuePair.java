/*
 * Immutable key and value strings with value-based equality: equals compares both fields through
 * ErrorLog.equal, and hashCode hashes the same two fields. A pair is complete only when
 * ErrorLog.isNotEmpty accepts both key and value.
 */
package jutils;

import java.io.Serializable;
import java.util.Objects;

public class KeyValuePair implements Serializable {
   private final String key;

   private final String value;

   public String getKey() { 
      return this.key; 
   } 
   
   public String getValue() { 
      return this.value; 
   }
   
   public KeyValuePair(String key, String value) {
      this.key = key;
      this.value = value;
   }

   public boolean isComplete() {
      return ErrorLog.isNotEmpty(key) && ErrorLog.isNotEmpty(value);
   }
   
	@Override public String toString() {
		return "Pair: m_key [" + key + "], m_value [" + value + "]";
	}

   @Override public boolean equals(Object other) {
      if (other == this) return true;
      if ( !(other instanceof KeyValuePair)) return false;
      final KeyValuePair that = (KeyValuePair)other;
      return ErrorLog.equal(this.key, that.key) && ErrorLog.equal(this.value, that.value);
   }

   @Override public int hashCode() {
      return Objects.hash(key, value);
   }
}
