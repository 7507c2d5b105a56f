/*
 * A view group that always measures to zero size, lays out nothing and ignores layout requests, so
 * it takes no space while holding the one InspectorChildView made in its constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.evtelio.completelinuxinstaller.R;

import java.util.ArrayList;

public final class InspectorPlaceholderView extends ViewGroup {
    public final ArrayList childViews;
    public int count;
    public final byte mode = 5;
    public final ArrayList views;
    public final ViewTracker tracker;

    public InspectorPlaceholderView(Context context) {
        super(context);
        ArrayList arrayList = new ArrayList();
        this.views = arrayList;
        ArrayList arrayList2 = new ArrayList();
        this.childViews = arrayList2;
        this.tracker = new ViewTracker((byte) 19);
        setClipChildren(false);
        InspectorChildView inspectorChildView = new InspectorChildView(context);
        addView(inspectorChildView);
        // The single child is recorded in both lists, and count starts at 1 to match.
        arrayList.add(inspectorChildView);
        arrayList2.add(inspectorChildView);
        this.count = 1;
        setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
