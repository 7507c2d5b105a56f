/*
 * Interface for a node that exposes text cursor positions, selection state and how a selection
 * resolves, a depth and an index range, and that accepts a FlagUpdater listener.
 */
package unnamed;

public interface LayoutNode4 {
   boolean isValid();

   TextCursor getStart();

   TextCursor measure(long id);

   Selection getSelection();

   TextCursor getEnd();

   void setListener(FlagUpdater listener);

   TextCursor getCenter();

   int getDepth();

   boolean isSameAs(LayoutNode4 other);

   ResolvedSelection resolve(Selection selection);

   int getFirstIndex();

   TextCursor getCurrent();

   ResizeMode getModifiers();

   int getLastIndex();
}
