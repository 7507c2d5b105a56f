/*
 * A release-notes record whose only varying part is the features list. The version, headline and
 * subtitle are fixed text inside toString.
 */
package unnamed;

import java.util.List;

public final class WhatsNewRelease {
    public final List features;

    public WhatsNewRelease(List list) {
        this.features = list;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WhatsNewRelease)) {
            return false;
        }
        WhatsNewRelease whatsNewRelease = (WhatsNewRelease) object;
        // Equality depends only on features, because every instance shares the same fixed text.
        return this.features.equals(whatsNewRelease.features);
    }

    public final int hashCode() {
        // The constant offset is the same for every instance, so adding it to the list hash keeps
        // hashCode consistent with equals.
        return this.features.hashCode() + 1154819779;
    }

    public final String toString() {
        String features = String.valueOf(this.features);
        return "WhatsNewRelease(versionKey=1.10.0, displayVersion=v1.10.0, headline=Native X11 Desktop, Audio Forwarding & Speed Boosts, subtitle=Welcome to LinuxOnAndroid 1.10.0. Here is what is new, changed, and fixed in this release., features=" + features + ")";
    }
}
