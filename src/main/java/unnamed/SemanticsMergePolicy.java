/*
 * The classId chosen at construction fixes which branch every call to f takes. Some branches are
 * merge rules: keep the child, reject the merge, concatenate lists, or fall back to the parent.
 * Others are unrelated two-argument functions: a comparator, counting and collecting accumulators,
 * and builders of lists from the second argument.
 */
package unnamed;

import android.os.Trace;

import java.util.ArrayList;
import java.util.List;

// Merge policies for semantics properties, selected by classId.
public final class SemanticsMergePolicy implements ql0 {
   public final byte classId;

   public SemanticsMergePolicy(byte classId) {
      this.classId = classId;
   }

   @Override
   public final Object f(Object childValue, Object parentValue) {
      byte classId = this.classId;
      jm2 unit = jm2.a;
      switch(classId) {
      case 0:
         // Ids 0, 1 and 8 always throw, so properties using them must never reach a merge.
         throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
      case 1:
         throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
      case 2:
         return childValue;
      case 3:
         return childValue;
      case 4:
         return childValue;
      case 5: {
         List children = (List)childValue;
         List other = (List)parentValue;
         // Child entries come first, then the parent's. For example, [a] and [b] give [a, b]. A
         // null child list returns the parent list unchanged.
         if (children != null) {
            ArrayList merged = new ArrayList<>(children);
            merged.addAll(other);
            other = merged;
         }
         return other;
      }
      case 6:
         return childValue;
      case 7:
         return childValue;
      case 8:
         throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
      case 9:
         return childValue;
      case 10:
         return childValue;
      case 11:
         return childValue;
      case 12:
         // A non-null value on either side triggers Checks.rejectMerge. The result is null only
         // when both sides are null.
         if (childValue != null || parentValue != null) {
            Checks.rejectMerge();
         }
         return null;
      case 13:
         return childValue == null ? parentValue : childValue;
      case 14: {
         // Compares two nodes by the float stored under SORT_INDEX, with a missing entry counting
         // as 0. For example, a child at 2.0 against a parent with no entry gives
         // Float.compare(2.0, 0.0) = 1.
         g12 child = (g12)childValue;
         g12 parent = (g12)parentValue;
         Object zero = 0.0F;
         m12 key = SemanticsKeys.SORT_INDEX;
         Object childIndex = child.d.e.g(key);
         float childFloat = ((Number)(childIndex == null ? zero : childIndex)).floatValue();
         Object parentIndex = parent.d.e.g(key);
         return Float.compare(childFloat, ((Number)(parentIndex != null ? parentIndex : zero)).floatValue());
      }
      case 15:
         return ((m32)parentValue).c();
      case 16: {
         kg2 state = (kg2)parentValue;
         // Returns a two-element list: the value of state.a.h() and whether the orientation is
         // Vertical.
         return ListFactory.listOf(state.a.h(), (eh1)state.f.getValue() == eh1.Vertical);
      }
      case 17: {
         iz element = (iz)parentValue;
         if (element instanceof rj2) {
            // Counts matching elements; a count of zero keeps the element itself.
            int count = childValue instanceof Integer ? (Integer)childValue : 1;
            if (count == 0) {
               childValue = element;
            } else {
               childValue = count + 1;
            }
         }
         return childValue;
      }
      case 18: {
         iz element = (iz)parentValue;
         // Keeps the element only when it is an rj2; any other element gives null.
         return element instanceof rj2 ? (rj2)element : null;
      }
      case 19: {
         ji2 collector = (ji2)childValue;
         iz element = (iz)parentValue;
         // For an rj2, stores the node in collector.c at index d, puts unit into the same slot of
         // collector.b, then advances d. Both arrays must have room at d. Other elements leave the
         // collector untouched.
         if (element instanceof rj2) {
            rj2 node = (rj2)element;
            kz owner = collector.a;
            Trace.beginSection(null);
            Object[] values = collector.b;
            int index = collector.d;
            values[index] = unit;
            rj2[] nodes = collector.c;
            collector.d = index + 1;
            nodes[index] = node;
         }
         return collector;
      }
      case 20: {
         // Fills the list in the fixed order range.a, range.c.h(), range.b.h().
         Float[] values = new Float[3];
         nj2 range = (nj2)parentValue;
         values[0] = range.a;
         values[1] = range.c.h();
         values[2] = range.b.h();
         return ListFactory.listOf(values);
      }
      default: {
         // Any unlisted id passes the first argument to VALUE_CALLBACK, ignores the second and
         // returns unit.
         SetupScript callback = ComposeLambdas.VALUE_CALLBACK;
         callback.h(childValue);
         return unit;
      }
      }
   }
}
