/*
 * The rest of RootfsVersionStore: the list of known migration steps and versionsAbove, which picks
 * those above a given version. MigrationStep, the migrations themselves, is not in the first
 * commit, so these members stay out of the build until it is; RootfsVersionStore.java holds the
 * version markers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class RootfsVersionStore {
    public static final List knownVersions = ListFactory.of(new MigrationStep[]{new MigrationStep((byte) 2), new MigrationStep((byte) 3), new MigrationStep((byte) 4), new MigrationStep((byte) 5), new MigrationStep((byte) 6), new MigrationStep((byte) 7), new MigrationStep((byte) 8), new MigrationStep((byte) 9), new MigrationStep((byte) 10), new MigrationStep((byte) 0), new MigrationStep((byte) 1)});

    public static List versionsAbove(int i) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : knownVersions) {
            MigrationStep step = (MigrationStep) obj;
            // Keeps steps strictly above i and no higher than 22; for i = 5, that is whichever
            // steps in the list report versions 6 through 22.
            if (step.version() > i && step.version() <= 22) {
                arrayList.add(obj);
            }
        }
        return vp.t0(arrayList, new SortComparator((byte) 9));
    }
}
