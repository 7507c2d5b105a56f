/*
 * Computes page-sized text ranges from an offset: a works forward from i by one visible height of
 * node, and i works backward to end at i. Both read the page height from node.g() and line
 * positions from layoutResult, so both fields must be set before use. Both return null for empty
 * text, for offsets outside their range, or when node.g() throws IllegalStateException. getLineEnd
 * gives a line boundary offset that depends on the requested direction.
 */
package unnamed;

public final class TextNavigator extends v1 {
    public static TextNavigator instance;
    public g12 node;
    public mh2 layoutResult;
    public static final us1 rtlDirection = us1.Rtl;
    public static final us1 ltrDirection = us1.Ltr;

    @Override
    public final int[] a(int i) {
        if (c().length() > 0 && i < c().length()) {
            // one page is the visible height of the node
            int pageHeight;
            try {
                g12 node = this.node;
                // A null field is reported to zt0.b0 with its name, and then throw null raises
                // NullPointerException. The same guard protects every read of layoutResult.
                if (node == null) {
                    zt0.b0("node");
                    throw null;
                }
                lr1 bounds = node.g();
                // pageHeight is bounds.d minus bounds.b, rounded: d 520.9 and b 120.4 give 400.5,
                // which rounds to 401.
                pageHeight = Math.round(bounds.d - bounds.b);
            } catch (IllegalStateException e) {
                return null;
            }
            if (i <= 0) {
                i = 0;
            }
            mh2 layout = this.layoutResult;
            if (layout == null) {
                zt0.b0("layoutResult");
                throw null;
            }
            int startLine = layout.b.d(i);
            mh2 topLayout = this.layoutResult;
            if (topLayout == null) {
                zt0.b0("layoutResult");
                throw null;
            }
            float endTop = topLayout.b.f(startLine) + pageHeight;
            mh2 lastLayout = this.layoutResult;
            if (lastLayout == null) {
                zt0.b0("layoutResult");
                throw null;
            }
            o91 paragraphs = lastLayout.b;
            float lastLineTop = paragraphs.f(paragraphs.f - 1);
            mh2 endLayout = this.layoutResult;
            int endLine;
            // If endTop is still above lastLineTop, endLine is the line b.e finds at endTop.
            // Otherwise endLine becomes b.f, the value whose f - 1 gave lastLineTop, so after the
            // decrement it is that last line; for example, 10 becomes 9.
            if (endTop < lastLineTop) {
                if (endLayout == null) {
                    zt0.b0("layoutResult");
                    throw null;
                }
                endLine = endLayout.b.e(endTop);
            } else {
                if (endLayout == null) {
                    zt0.b0("layoutResult");
                    throw null;
                }
                endLine = endLayout.b.f;
            }
            endLine--;
            return b(i, getLineEnd(endLine, ltrDirection) + 1);
        }
        return null;
    }

    @Override
    public final int[] i(int i) {
        if (c().length() > 0 && i > 0) {
            int pageHeight;
            try {
                g12 node = this.node;
                if (node == null) {
                    zt0.b0("node");
                    throw null;
                }
                lr1 bounds = node.g();
                pageHeight = Math.round(bounds.d - bounds.b);
            } catch (IllegalStateException e) {
                return null;
            }
            int length = c().length();
            // An offset past the end is clamped to the text length; for example, i of 80 on 50
            // characters becomes 50.
            if (length <= i) {
                i = length;
            }
            mh2 layout = this.layoutResult;
            if (layout == null) {
                zt0.b0("layoutResult");
                throw null;
            }
            int endLine = layout.b.d(i);
            mh2 topLayout = this.layoutResult;
            if (topLayout == null) {
                zt0.b0("layoutResult");
                throw null;
            }
            float startTop = topLayout.b.f(endLine) - pageHeight;
            int startLine;
            // When startTop is zero or negative the page reaches the top, so startLine is 0.
            if (startTop > 0.0f) {
                mh2 startLayout = this.layoutResult;
                if (startLayout == null) {
                    zt0.b0("layoutResult");
                    throw null;
                }
                startLine = startLayout.b.e(startTop);
            } else {
                startLine = 0;
            }
            return b(getLineEnd(i == c().length() && startLine < endLine ? startLine + 1 : startLine, rtlDirection), i);
        }
        return null;
    }

    public final int getLineEnd(int i, us1 direction) {
        mh2 startLayout = this.layoutResult;
        if (startLayout == null) {
            zt0.b0("layoutResult");
            throw null;
        }
        int lineStart = startLayout.g(i);
        mh2 directionLayout = this.layoutResult;
        if (directionLayout == null) {
            zt0.b0("layoutResult");
            throw null;
        }
        // When the requested direction differs from lineDirection, the result equals lineStart;
        // otherwise it is one less than b.c(i, false).
        us1 lineDirection = directionLayout.h(lineStart);
        mh2 edgeLayout = this.layoutResult;
        if (direction != lineDirection) {
            if (edgeLayout == null) {
                zt0.b0("layoutResult");
                throw null;
            }
            return edgeLayout.g(i);
        }
        if (edgeLayout == null) {
            zt0.b0("layoutResult");
            throw null;
        }
        return edgeLayout.b.c(i, false) - 1;
    }
}
