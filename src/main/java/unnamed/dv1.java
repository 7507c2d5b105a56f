/*
 * Layout measuring contract: f, g, h and i deal with axis sizes and positions, while j builds a
 * d71 for one line's children from startIndex to endIndex.
 */
package unnamed;

public interface dv1 {
   long f(int mainAxisMin, int crossAxisMin, boolean isPrioritizing, int mainAxisMax);

   void g(int mainAxisLayoutSize, int[] childrenMainAxisSize, int[] mainAxisPositions, g71 measureScope);

   int h(bm1 placeable);

   int i(bm1 placeable);

   d71 j(bm1[] placeables, g71 measureScope, int[] mainAxisPositions, int mainAxisLayoutSize, int crossAxisLayoutSize,
         int[] crossAxisOffsets, int currentLineIndex, int startIndex, int endIndex);
}
