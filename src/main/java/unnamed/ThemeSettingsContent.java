/*
 * Renders one of six composable pieces, chosen by kind, from the three captured db1 states. Each
 * branch takes the composer from the second argument and the changed flags from the third. kind 0
 * draws a t92.a container whose content lambda gets all three states. kind 1 draws four navigation
 * items in the row scope passed as the first argument, each selected when theme's value matches
 * its Screen. The remaining kinds each draw one ColorSettingRow with a bq colour read from theme,
 * so theme holds a Screen in one case and a bq in the others.
 */
package unnamed;

public final class ThemeSettingsContent implements rl0 {
   /**
    * 0 is the container, 1 the navigation row, 2 foreground, 3 background, 4 cursor, and any other
    * value selection highlight.
    */
   public final byte kind;
   public final db1 theme;
   public final db1 palette;
   public final db1 colors;

   public ThemeSettingsContent(db1 theme, db1 palette, db1 colors, byte kind) {
      this.kind = kind;
      this.theme = theme;
      this.palette = palette;
      this.colors = colors;
   }

   @Override
   public final Object c(Object o, Object o1, Object o2) {
      // Sentinel that P returns for a slot that holds nothing yet; whenever a branch sees it, that
      // branch builds its click lambda.
      tr1 empty = ot.a;
      jm2 unit = jm2.a;
      switch (this.kind) {
         case 0: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               of0 modifier = e42.a;
               bv1 shape = r22.b;
               lb0 themeLocal = t61.a;
               t92.a(modifier, shape, ((q61) composer.j(themeLocal)).a.I, ((q61) composer.j(themeLocal)).a.q, 0.0F, 0.0F, null,
                     p3.H(732164743, new i((byte) 2, this.theme, this.palette, this.colors), composer), composer, 12804150, 64);
            } else {
               composer.V();
            }
            return unit;
         }
         case 1: {
            hv1 rowScope = (hv1) o;
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            // When bits 1 and 2 of changed are both clear, the row scope's state is added here: 4
            // if f reports rowScope, else 2. So changed 0 becomes 2 or 4.
            if ((changed & 6) == 0) {
               changed |= !composer.f(rowScope) ? 2 : 4;
            }
            // changed & 0x13 equals 18 only when bits 1 and 4 are set and bit 0 is clear. changed
            // 4 masks to 0x04, so S gets true.
            if (composer.S(changed & 1, (changed & 0x13) != 18)) {
               boolean dashboardSelected = (Screen) this.theme.getValue() == Screen.DASHBOARD;
               boolean dashboardChanged = composer.f(this.theme);
               Object dashboardClick = composer.P();
               // Reuses the cached click lambda unless f reports theme or the slot is empty; j0
               // stores the new lambda. The four P/j0 pairs run in a fixed order, so adding or
               // removing an item shifts the slots of every item after it.
               if (dashboardChanged || dashboardClick == empty) {
                  dashboardClick = new zw(this.palette, this.theme, (byte) 9);
                  composer.j0(dashboardClick);
               }
               bl0 onDashboardClick = (bl0) dashboardClick;
               ds dashboardIcon = zt0.F;
               ds dashboardLabel = zt0.G;
               // Keeps only bits 2, 4 and 8 of changed, which carry the row scope state, and adds
               // fixed flags: changed 4 gives 0x180c04. All four items share this value.
               int itemChanged = changed & 0xe | 0x180c00;
               fm0.b(rowScope, dashboardSelected, onDashboardClick, dashboardIcon, null, false, dashboardLabel, false, null, composer, itemChanged);
               boolean terminalSelected = (Screen) this.theme.getValue() == Screen.TERMINAL;
               boolean terminalChanged = composer.f(this.theme);
               Object terminalClick = composer.P();
               if (terminalChanged || terminalClick == empty) {
                  terminalClick = new u60(this.theme, (byte) 20);
                  composer.j0(terminalClick);
               }
               fm0.b(rowScope, terminalSelected, (bl0) terminalClick, zt0.H, null, false, zt0.I, false, null, composer, itemChanged);
               boolean desktopSelected = (Screen) this.theme.getValue() == Screen.DESKTOP;
               boolean desktopChanged = composer.f(this.theme);
               Object desktopClick = composer.P();
               if (desktopChanged || desktopClick == empty) {
                  desktopClick = new u60(this.theme, (byte) 21);
                  composer.j0(desktopClick);
               }
               // The desktop icon is a p3.H lambda built from colors, while the other items take
               // zt0 fields.
               fm0.b(rowScope, desktopSelected, (bl0) desktopClick, p3.H(759982200, new kd2(this.colors, (byte) 26), composer), null, false,
                     zt0.K, false, null, composer, itemChanged);
               // the settings item stays selected on the about screen as well
               boolean settingsSelected = (Screen) this.theme.getValue() == Screen.SETTINGS || (Screen) this.theme.getValue() == Screen.ABOUT;
               boolean settingsChanged = composer.f(this.theme);
               Object settingsClick = composer.P();
               if (settingsChanged || settingsClick == empty) {
                  settingsClick = new u60(this.theme, (byte) 7);
                  composer.j0(settingsClick);
               }
               fm0.b(rowScope, settingsSelected, (bl0) settingsClick, zt0.L, null, false, zt0.M, false, null, composer, itemChanged);
            } else {
               composer.V();
            }
            return unit;
         }
         case 2: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               // In the colour rows theme must hold a bq; its a field is the colour shown.
               long color = ((bq) this.theme.getValue()).a;
               boolean themeChanged = composer.f(this.theme);
               Object onClick = composer.P();
               if (themeChanged || onClick == empty) {
                  // The byte given to ew differs per row: 1 here, 4 for background, 3 for cursor
                  // and 2 for selection highlight.
                  onClick = new ew(this.palette, this.theme, this.colors, (byte) 1);
                  composer.j0(onClick);
               }
               AppComponents.ColorSettingRow("Default Foreground", color, (bl0) onClick, composer, 6);
            } else {
               composer.V();
            }
            return unit;
         }
         case 3: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               long color = ((bq) this.theme.getValue()).a;
               boolean themeChanged = composer.f(this.theme);
               Object onClick = composer.P();
               if (themeChanged || onClick == empty) {
                  onClick = new ew(this.palette, this.theme, this.colors, (byte) 4);
                  composer.j0(onClick);
               }
               AppComponents.ColorSettingRow("Default Background", color, (bl0) onClick, composer, 6);
            } else {
               composer.V();
            }
            return unit;
         }
         case 4: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               long color = ((bq) this.theme.getValue()).a;
               boolean themeChanged = composer.f(this.theme);
               Object onClick = composer.P();
               if (themeChanged || onClick == empty) {
                  onClick = new ew(this.palette, this.theme, this.colors, (byte) 3);
                  composer.j0(onClick);
               }
               AppComponents.ColorSettingRow("Cursor Color", color, (bl0) onClick, composer, 6);
            } else {
               composer.V();
            }
            return unit;
         }
         default: {
            lm0 composer = (lm0) o1;
            int changed = (Integer) o2;
            if (composer.S(changed & 1, (changed & 0x11) != 16)) {
               long color = ((bq) this.theme.getValue()).a;
               boolean themeChanged = composer.f(this.theme);
               Object onClick = composer.P();
               if (themeChanged || onClick == empty) {
                  onClick = new ew(this.palette, this.theme, this.colors, (byte) 2);
                  composer.j0(onClick);
               }
               AppComponents.ColorSettingRow("Selection Highlight", color, (bl0) onClick, composer, 6);
            } else {
               composer.V();
            }
            return unit;
         }
      }
   }
}
