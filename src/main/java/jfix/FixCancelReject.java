/*
 * Holds the order id read from field 11 and the text from field 58 of a cancel-reject message,
 * both taken when the object is built.
 */
package jfix;

public class FixCancelReject extends BaseSpec {
   private final FixId fixId;
     private final String text;

    public FixId getFixId() {
        return fixId;
    }

    public String getText() {
        return text;
    }

    public FixCancelReject(TextCodec codec) {
         this.fixId = new FixId(codec.getField(11));
         this.text = codec.getField(58);
    }

    @Override
    public String toString() {
       return "FixCancelReject: id=m_fixID [" + this.fixId + "],  text=[" + this.text + "]";
     }
}
