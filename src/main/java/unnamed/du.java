/*
 * Holds shared key objects built once in the static initializer, and a method that binds values
 * taken from an owner to those keys before running content. a binds the owner itself under a. It
 * then reads the retained values store, density, layout direction, focus owner, window info, view
 * configuration, font family resolver, graphics context, clipboard and locale list from the owner,
 * pairs each with its key in an eleven-entry array, and hands that array with content to p3.d.
 */
package unnamed;

public abstract class du {
   public static final lb0 a;
   public static final fu b;
   public static final fu c;
   public static final fu d;
   public static final fu e;
   public static final fu f;
   public static final fu g;
   public static final fu h;
   public static final fu i;
   public static final fu j;
   public static final fu k;
   public static final fu l;
   public static final fu m;
   public static final fu n;
   public static final fu o;
   public static final fu p;
   public static final fu q;
   public static final fu r;
   public static final lb0 s;
   public static final fu t;
   public static final lb0 u;

   static {
      a = new lb0(new m((byte) 21), (byte) 1);
      new fu(new x9((byte) 28), (byte) 1);
      new fu(new x9((byte) 29), (byte) 1);
      new fu(new x9((byte) 19), (byte) 1);
      new fu(new cu((byte) 0), (byte) 1);
      b = new fu(new x9((byte) 20), (byte) 1);
      c = new fu(new x9((byte) 21), (byte) 1);
      d = new fu(new x9((byte) 22), (byte) 1);
      e = new fu(new x9((byte) 23), (byte) 1);
      f = new fu(new x9((byte) 24), (byte) 1);
      new fu(new x9((byte) 25), (byte) 1);
      g = new fu(new x9((byte) 26), (byte) 1);
      h = new fu(new x9((byte) 27), (byte) 1);
      i = new fu(new x9((byte) 12), (byte) 1);
      j = new fu(new x9((byte) 13), (byte) 1);
      k = new fu(new x9((byte) 14), (byte) 1);
      cm0.F(d01.SYNCHRONIZED, new m((byte) 22));
      new fu(new cu((byte) 1), (byte) 1);
      l = new fu(new cu((byte) 2), (byte) 1);
      m = new fu(new x9((byte) 15), (byte) 1);
      n = new fu(new rs((byte) 5), (byte) 1);
      o = new fu(new x9((byte) 16), (byte) 1);
      p = new fu(new x9((byte) 17), (byte) 1);
      new fu(new x9((byte) 18), (byte) 1);
      q = new fu(new rs((byte) 6), (byte) 1);
      r = new fu(new cu((byte) 3), (byte) 1);
      s = new lb0(new t90((byte) 18), (byte) 0);
      t = new fu(new cu((byte) 4), (byte) 1);
      u = new lb0(new t90((byte) 2), (byte) 1);
   }

   public static final void a(xh1 owner, ds content, lm0 composer, int changed) {
      composer.b0(915119540);
      // Bit 4 or 2 records whether h reports owner, and bit 32 or 16 whether it reports content.
      // With both true and changed 0, dirty is 36 and dirty & 0x13 is 0, so the body runs. With
      // both false, dirty is 18 and S gets false as its second argument.
      int dirty = (composer.h(owner) ? 4 : 2) | changed | (composer.h(content) ? 32 : 16);
      if (composer.S(dirty & 1, (dirty & 0x13) != 18)) {
         composer.a0(-2126002848);
         eq1[] provided = new eq1[11];
         provided[0] = du.a.a(owner);
         lb0 retainedLocal = z21.a;
         // owner must be an x6; every bound value except the owner itself comes from this cast
         // view.
         x6 view = (x6) owner;
         eq1 retained = retainedLocal.a(view.getRetainedValuesStore());
         eq1 density = e.a(view.getDensity());
         eq1 layoutDirection = j.a(view.getLayoutDirection_2());
         eq1 focusOwner = f.a(view.getFocusOwner());
         eq1 windowInfo = p.a(view.getWindowInfo());
         eq1 viewConfiguration = o.a(view.getViewConfiguration());
         eq1 fontFamilyResolver = g.a(view.getFontFamilyResolver());
         // Only the font family resolver entry has its g flag cleared; the other ten keep whatever
         // a returns.
         fontFamilyResolver.g = false;
         eq1 graphicsContext = d.a(view.getGraphicsContext());
         eq1 clipboard = c.a(view.getClipboard());
         eq1 localeList = k.a(view.getLocaleList());
         provided[1] = retained;
         provided[2] = density;
         provided[3] = layoutDirection;
         provided[4] = focusOwner;
         provided[5] = windowInfo;
         provided[6] = viewConfiguration;
         provided[7] = fontFamilyResolver;
         provided[8] = graphicsContext;
         provided[9] = clipboard;
         provided[10] = localeList;
         // dirty & 0x70 forwards only the content bits, 16 or 32.
         p3.d(provided, content, composer, dirty & 0x70);
         composer.p(false);
      } else {
         composer.V();
      }
      wq1 scope = composer.t();
      if (scope != null) {
         // The o30 keeps the caller's original changed rather than dirty, together with owner and
         // content.
         scope.d = new o30((byte) 18, changed, owner, content);
      }
   }
}
