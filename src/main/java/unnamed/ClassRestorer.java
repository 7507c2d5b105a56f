/*
 * Registers itself with a saved-state registry under androidx.savedstate.Restarter. When state is
 * saved, it writes the collected class names as a string list under classes_to_restore.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class ClassRestorer implements StateProvider2 {
    public final LinkedHashSet classesToRestore;

    public ClassRestorer(vr0 savedStateRegistry) {
        this.classesToRestore = new LinkedHashSet<>();
        savedStateRegistry.P("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        Bundle copy = ListFactory.v(Arrays.copyOf(new PackageSet[0], 0));
        List al = vp.x0(this.classesToRestore);
        // putStringArrayList needs an ArrayList, so the list from vp.x0 is reused if it already is
        // one and copied otherwise.
        copy.putStringArrayList("classes_to_restore", al instanceof ArrayList ? (ArrayList) al : new ArrayList<>(al));
        return copy;
    }
}
