/*
 * Records SourceEntry items while walking a tree of SourceInfo nodes in search of a key, and
 * declares the abstract node operations that subclasses supply. matchSource goes down through
 * child lists, matching SourceKey children by equality and leaf nodes by an integer range, and
 * adds an entry for each node on the matching path. resolveSource turns a child object back into a
 * SourceInfo, handing SourceKey values to resolveChild.
 */
package unnamed;

import java.util.ArrayList;

public abstract class SourceTracker {
   // A list of SourceEntry records, or a plain marker object when built with kind 1.
   public final Object items;

   public final void addIfMatched(int index, Object key, SourceInfo sourceInfo, Object source) {
      if (PrefKey.equalsNullSafe(key, ComposerEmpty.EMPTY)) {
         this.addEntry(index, sourceInfo, null);
      }
   }

   /**
    * Returns true once the key is found at this node or below it. A leaf without a range matches
    * any key.
    */
   public final boolean matchSource(int index, SourceInfo sourceInfo, Object key) {
      ArrayList childSources = sourceInfo.getChildren();
      boolean matched = false;
      if (childSources == null) {
         if (!sourceInfo.hasRange()) {
            this.addEntry(index, sourceInfo, null);
            return true;
         }
         int start = sourceInfo.getStart();
         int end = sourceInfo.getEnd();
         if (key instanceof Integer) {
            Number number = (Number)key;
            int value = number.intValue();
            // This is a half-open range check. Start 3 and end 7 match keys 3 through 6 but not 7,
            // while an empty range with start 4 and end 4 matches only key 4.
            if (start <= value && value < end || start == end && start == number.intValue()) {
               matched = true;
            }

            if (matched) {
               this.addEntry(sourceInfo.getIndex(), sourceInfo, null);
            }

            return matched;
         }
      } else {
         int size = childSources.size();

         for(int i = 0; i < size; ++i) {
            Object child = childSources.get(i);
            if (child instanceof SourceKey) {
               if (child.equals(key)) {
                  this.addEntry(sourceInfo.getIndex(), sourceInfo, child);
                  return true;
               }
            } else {
               if (!(child instanceof SourceInfo)) {
                  // Children that are neither SourceKey nor SourceInfo are reported through
                  // Checks.fail and end the search as a miss.
                  Checks.fail(child, "Unexpected child source info ");
                  return false;
               }

               // The recursive call adds the nested entries first, so the parent's entry comes
               // after them and the list runs from innermost to outermost.
               if (this.matchSource(index, (SourceInfo)child, key)) {
                  this.addEntry(sourceInfo.getIndex(), sourceInfo, child);
                  return true;
               }
            }
         }
      }

      return false;
   }

   public final void addEntry(int index, SourceInfo sourceInfo, Object source) {
      SourceEntry trackingInfo = new SourceEntry(index, sourceInfo, source);
      ((ArrayList)this.items).add(trackingInfo);
   }

   public abstract void attach(Node info);

   public abstract SourceInfo resolveChild(SourceKey ctx);

   public final SourceInfo resolveSource(Object source) {
      if (source instanceof SourceKey) {
         return this.resolveChild((SourceKey)source);
      } else {
         SourceInfo resolved;
         if (source instanceof SourceInfo) {
            resolved = (SourceInfo)source;
            return resolved;
         } else {
            Checks.fail(source, "Unexpected child source info ");
            return null;
         }
      }
   }

   public abstract void applyMeasure(Node info);

   public abstract ComposeModifierState createNode(Node info);

   public abstract int indexOf(SourceKey ctx);

   public abstract void onStart();

   public abstract void onStop();

   public SourceTracker(byte kind) {
      if (kind != 1) {
         this.items = new ArrayList();
      } else {
         this.items = new Object();
      }

   }
}
