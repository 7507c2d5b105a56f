/*
 * Renders one of two status blocks. Each branch takes the composer from the second argument of c
 * and the changed flags from the third, and ignores the first. The constructor's argument order
 * sets kind: (state, item) gives kind 0, which shows a downloading icon, a progress bar fed from
 * DownloadProgress and a size line. (item, state) gives kind 1, which shows a configuring icon, a
 * bar with no progress value and the SetupProgress message. Both branches emit one layout node
 * with four children and return jm2.a.
 */
package unnamed;

public final class DownloadStatusContent implements rl0 {
   /**
    * 0 draws the download block; every other value falls to the default branch and draws the setup
    * block. Only the constructors set it.
    */
   public final byte kind;
   public final DistroDefinition item;
   /**
    * Must be a DownloadProgress when kind is 0 and a SetupProgress otherwise, because each branch
    * casts it without a check.
    */
   public final DownloadState state;

   public DownloadStatusContent(DistroDefinition item, DownloadState state) {
      this.kind = 1;
      this.item = item;
      this.state = state;
   }

   @Override
   public final Object c(Object o, Object o1, Object o2) {
      jm2 unit = jm2.a;
      t90 nodeFactory = zw0.W;
      switch (this.kind) {
         case 0: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            // The body runs when S returns true; otherwise V is called instead. (changed & 0x11)
            // != 16 is false only when bit 4 is set and bit 0 is clear, so changed 16 gives false
            // and 17 gives true.
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               of0 modifier = e42.a;
               zi alignment = l4.s;
               rq measurePolicy = pq.a(new rf(12.0F, true, new nf((byte) 1)), alignment, composer, 54);
               int compositeKeyHash = Long.hashCode(composer.U);
               il1 localMap = composer.l();
               l81 materialized = f3.P(composer, modifier);
               // d0 opens the node. Exactly one of k or m0 must follow, chosen by T, before the
               // d62.q calls store the measure policy, locals, key hash and modifier; p(true) then
               // closes the node.
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               d62.q(l4.E, composer, measurePolicy);
               d62.q(l4.D, composer, localMap);
               Integer keyHash = compositeKeyHash;
               d62.q(l4.F, composer, keyHash);
               d62.o(composer);
               d62.q(l4.C, composer, materialized);
               StatusView.StatusIcon("Downloading", StatusKind.Downloading, null, null, composer, 54, 12);
               DownloadProgress progress = (DownloadProgress) this.state;
               // percent is scaled to a fraction and clamped to 0..1: 42 gives 0.42, 150 gives 1.0
               // and a negative value gives 0.0.
               AppComponents.ProgressBar(cn0.g(progress.percent / 100.0F, 0.0F, 1.0F), null, 96.0F, 10.0F, 0L, 0L,
                     p3.H(1191768570, new ct2(this.state, (byte) 13), composer), composer, 1576320, 50);
               String title = "Downloading ".concat(this.item.name);
               lb0 themeLocal = t61.a;
               ai2 titleStyle = ((q61) composer.j(themeLocal)).b.f;
               jh2.b(title, null, 0L, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
               // downloaded and total size in MiB
               String sizeText = progress.downloadedBytes / 1048576L + " MB / ~" + progress.totalBytes / 1048576L + " MB";
               ai2 sizeStyle = fl2.a;
               jh2.b(sizeText, null, ((q61) composer.j(themeLocal)).a.s, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0,
                     sizeStyle, composer, 0, 12582912, 130042);
               composer.p(true);
            } else {
               composer.V();
            }
            return unit;
         }
         default: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               of0 modifier = e42.a;
               zi alignment = l4.s;
               rq measurePolicy = pq.a(new rf(12.0F, true, new nf((byte) 1)), alignment, composer, 54);
               int compositeKeyHash = Long.hashCode(composer.U);
               il1 localMap = composer.l();
               l81 materialized = f3.P(composer, modifier);
               composer.d0();
               if (composer.T) {
                  composer.k(nodeFactory);
               } else {
                  composer.m0();
               }
               d62.q(l4.E, composer, measurePolicy);
               d62.q(l4.D, composer, localMap);
               Integer keyHash = compositeKeyHash;
               d62.q(l4.F, composer, keyHash);
               d62.o(composer);
               d62.q(l4.C, composer, materialized);
               StatusView.StatusIcon("Configuring", StatusKind.Downloading, null, null, composer, 54, 12);
               // Passes null where the download branch passes the clamped fraction, and null again
               // for the slot that branch fills with the ct2 lambda.
               AppComponents.ProgressBar(null, null, 96.0F, 10.0F, 0L, 0L, null, composer, 3462, 114);
               String title = "Setting Up ".concat(this.item.name);
               lb0 themeLocal = t61.a;
               ai2 titleStyle = ((q61) composer.j(themeLocal)).b.f;
               jh2.b(title, null, 0L, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 130046);
               String message = ((SetupProgress) this.state).message;
               ai2 messageStyle = fl2.a;
               jh2.b(message, null, ((q61) composer.j(themeLocal)).a.s, 0L, null, null, 0L, new ge2(3), 0L, 0, false, 0, 0,
                     messageStyle, composer, 0, 12582912, 130042);
               composer.p(true);
            } else {
               composer.V();
            }
            return unit;
         }
      }
   }

   public DownloadStatusContent(DownloadState state, DistroDefinition item) {
      this.kind = 0;
      this.state = state;
      this.item = item;
   }
}
