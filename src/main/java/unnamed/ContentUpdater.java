/*
 * Adapts a three-argument call to one of the store's n methods, appends settings.a, and always
 * returns jm2.a. kind 0 expects two strings and a Boolean; any other kind expects a
 * ContentResolver, a List and an ml0.
 */
package unnamed;

import android.content.ContentResolver;

import java.util.List;

public final class ContentUpdater implements rl0 {
   public final byte kind;
   public final sl0 store;
   public final ow settings;

   public ContentUpdater(sl0 store, ow settings, byte kind) {
      this.kind = kind;
      this.store = store;
      this.settings = settings;
   }

   @Override
   public final Object c(Object o, Object o1, Object o2) {
      jm2 unit = jm2.a;
      switch (this.kind) {
         case 0: {
            String first = (String) o;
            String second = (String) o1;
            Boolean flag = (Boolean) o2;
            this.store.n(first, second, flag, this.settings.a);
            return unit;
         }
         default: {
            ContentResolver resolver = (ContentResolver) o;
            List list = (List) o1;
            ml0 callback = (ml0) o2;
            // Here settings.a goes third, before the callback, whereas kind 0 passes it last.
            this.store.n(resolver, list, this.settings.a, callback);
            return unit;
         }
      }
   }
}
