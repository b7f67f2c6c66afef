package feature.font;

/**
 * Font type data whose size is the parent font size reduced by a fixed decrement
 */
class FontType$13 extends FontTypeData
{
	FontType$13(FontType fonttype, int i)
   {
      super();
      owner = fonttype;
      decrement = i;
   }

   @Override
   public boolean isAdjustDependent()
   {
      return true;
   }

   @Override
   public int getSize()
   {
      // Math.abs makes a negative decrement shrink the size too, e.g. parent 12 with decrement -2
      // gives 10 before limitSize.
      return FontSizeAdjuster.limitSize(owner.getParentFontSize() - Math.abs(decrement));
   }

   final int decrement;
   final FontType owner;
}
