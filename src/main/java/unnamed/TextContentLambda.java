/*
 * Composable body with two row variants selected by classId. Each variant emits a layout node with
 * symmetric padding, sets the node's measure policy, locals, key hash and modifier in a fixed
 * order, then draws an icon and the text. Variant 0 pads 8 by 4, draws the icon only when one is
 * given and uses TextDefaults.BODY. The other variant pads 12 by 4, always draws the icon and
 * reads its style from LocalSizes.
 */
package unnamed;

// Row content: an optional 16dp icon followed by a single line of text.
public final class TextContentLambda implements ql0 {
   public final byte classId;
   public final xp0 leadingIcon;
   public final String text;

   public TextContentLambda(xp0 leadingIcon, String text, byte classId) {
      this.classId = classId;
      this.leadingIcon = leadingIcon;
      this.text = text;
   }

   @Override
   public final Object f(Object var1, Object var2) {
      byte classId = this.classId;
      jm2 unit = jm2.a;
      t90 factory = NodeFactories.LAYOUT_NODE;
      i81 modifierBase = i81.a;
      switch(classId) {
      case 0: {
         lm0 composer = (lm0)var1;
         int changed = (Integer)var2;
         // Whether the body runs is decided from bit 1 of changed and from whether its low two
         // bits differ from 2. Otherwise V() is called and nothing is emitted.
         if (composer.S(changed & 1, (changed & 3) != 2)) {
            l81 padding = ComposeHelpers2.paddingSymmetric(modifierBase, 8.0F, 4.0F);
            aj alignment = ComposeLambdas.DEFAULT_ALIGNMENT;
            // Children are spaced 4 apart and aligned with DEFAULT_ALIGNMENT.
            gv1 measurePolicy = RowLayouts.rowPolicy(new rf(4.0F, true, new Checks((byte)1)), alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 modifier = ListFactory.withModifier(composer, padding);
            composer.d0();
            // When T is set the node is created through the layout factory; otherwise m0 is
            // called. Either way the same parameter updates follow.
            if (composer.T) {
               composer.k(factory);
            } else {
               composer.m0();
            }

            // Parameters are set in this order, with updateKeyHash placed between the key hash and
            // the modifier. The closing p(true) ends the node opened by d0.
            Settings.setNodeParameter(ComposeLambdas.SET_MEASURE_POLICY, composer, measurePolicy);
            Settings.setNodeParameter(ComposeLambdas.SET_CONTEXT, composer, locals);
            Integer keyHash = compositeKeyHash;
            Settings.setNodeParameter(ComposeLambdas.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            Settings.updateKeyHash(composer);
            Settings.setNodeParameter(ComposeLambdas.SET_MODIFIER, composer, modifier);
            xp0 icon = this.leadingIcon;
            if (icon != null) {
               // Each branch opens a group with its own key and closes it with p(false), so the
               // group structure stays balanced whether or not the icon is shown.
               composer.a0(1093495356);
               CaptionDefaults.TaggedText(icon, (String)null, SizeModifiers.size(modifierBase, 16.0F), 0L, composer, 432, 8);
               composer.p(false);
            } else {
               composer.a0(1093688517);
               composer.p(false);
            }

            ai2 style = TextDefaults.BODY;
            // The two Text calls differ only in style and in the changed mask passed along.
            ComposeUtils.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 12607872, 110590);
            composer.p(true);
         } else {
            composer.V();
         }

         return unit;
      }
      default: {
         lm0 composer = (lm0)var1;
         int changed = (Integer)var2;
         if (composer.S(changed & 1, (changed & 3) != 2)) {
            l81 padding = ComposeHelpers2.paddingSymmetric(modifierBase, 12.0F, 4.0F);
            aj alignment = ComposeLambdas.DEFAULT_ALIGNMENT;
            gv1 measurePolicy = RowLayouts.rowPolicy(new rf(4.0F, true, new Checks((byte)1)), alignment, composer, 54);
            int compositeKeyHash = Long.hashCode(composer.U);
            il1 locals = composer.l();
            l81 modifier = ListFactory.withModifier(composer, padding);
            composer.d0();
            if (composer.T) {
               composer.k(factory);
            } else {
               composer.m0();
            }

            Settings.setNodeParameter(ComposeLambdas.SET_MEASURE_POLICY, composer, measurePolicy);
            Settings.setNodeParameter(ComposeLambdas.SET_CONTEXT, composer, locals);
            Integer keyHash = compositeKeyHash;
            Settings.setNodeParameter(ComposeLambdas.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            Settings.updateKeyHash(composer);
            Settings.setNodeParameter(ComposeLambdas.SET_MODIFIER, composer, modifier);
            l81 iconSize = SizeModifiers.size(modifierBase, 16.0F);
            // Unlike variant 0, leadingIcon is passed here without a null check.
            CaptionDefaults.TaggedText(this.leadingIcon, (String)null, iconSize, 0L, composer, 432, 8);
            // The style is the b.n of the value read for LocalSizes, so it follows that local at
            // composition time.
            ai2 style = ((q61)composer.j(LocalSizes.LOCAL)).b.n;
            ComposeUtils.Text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, style, composer, 0, 24960, 110590);
            composer.p(true);
         } else {
            composer.V();
         }

         return unit;
      }
      }
   }
}
