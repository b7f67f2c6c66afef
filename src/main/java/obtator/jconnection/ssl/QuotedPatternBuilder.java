/*
 * Builds a pattern string in which text from appendChar is wrapped in \Q...\E literal quoting,
 * while text from appendString goes in as raw regular expression syntax.
 */
package obtator.jconnection.ssl;

// Builds a regular expression in which appended characters are quoted literally.
class QuotedPatternBuilder {
   private static final String QUOTE_START = "\\Q";
   private static final String QUOTE_END = "\\E";
   private StringBuilder buffer;
   /**
    * True while a \Q block is open, so a run of appendChar calls shares one quoted block.
    */
   private boolean quoting;

   public QuotedPatternBuilder() {
      this.buffer = new StringBuilder();
      this.quoting = false;
   }

   /**
    * Closes any open quote first, so the item is read as regex syntax; for example,
    * appendChar('a') then appendString(".*") gives \Qa\E.*.
    */
   public void appendString(String item) {
      QuotedPatternBuilder builder = this;
      if(CertificateMismatchException.state == 0) {
         if(this.quoting) {
            this.buffer.append("\\E");
            this.quoting = false;
         }

         builder = this;
      }

      builder.buffer.append(item);
   }

   public void appendChar(char item) {
      QuotedPatternBuilder builder = this;
      if(CertificateMismatchException.state == 0) {
         if(!this.quoting) {
            this.buffer.append("\\Q");
            this.quoting = true;
         }

         builder = this;
      }

      builder.buffer.append(item);
   }

   /**
    * Adds the closing \E only to the returned copy, so toString can be called repeatedly and
    * appending can continue afterwards.
    */
   @Override
   public String toString() {
      String pattern = this.buffer.toString();
      if(this.quoting) {
         pattern = pattern + "\\E";
      }

      return pattern;
   }
}
