/*
 * Builds two slider modifiers from the same base. They differ in handler, in callback, and in
 * which side gets the 10-unit padding.
 */
package unnamed;

public abstract class EdgeSliderSpecs {
   public static final l81 LEADING_SLIDER;
   public static final l81 TRAILING_SLIDER;

   static {
      SetupScreens leadingHandler = new SetupScreens((byte)4);
      i81 base = i81.a;
      LEADING_SLIDER = ComposeHelpers2.paddingSymmetricDefault(ScrollFactory.create(ComposeHelpers.wrap(base, leadingHandler), true, new ValueCallback((byte)2)), 10.0F, 0.0F, 2);
      // The trailing slider puts the 10 in the second padding value, while the leading one puts it
      // in the first.
      TRAILING_SLIDER = ComposeHelpers2.paddingSymmetricDefault(ScrollFactory.create(ComposeHelpers.wrap(base, new SetupScreens((byte)5)), true, new ValueCallback((byte)3)), 0.0F, 10.0F, 1);
   }
}
