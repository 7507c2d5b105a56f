/*
 * Immutable description of a container service with id, titles, endpoint, icon and installed flag,
 * compared and hashed over all six fields.
 */
package unnamed;

public final class ContainerServiceEntry {
    public final String id;
    public final String title;
    public final String promptTitle;
    public final String endpoint;
    public final IconPainter icon;
    public final boolean installed;

    public ContainerServiceEntry(String str, String str2, String str3, String str4, IconPainter imageVector, boolean z) {
        // getClass throws NullPointerException for a null icon, so the icon must be non-null; the
        // strings are not checked here.
        imageVector.getClass();
        this.id = str;
        this.title = str2;
        this.promptTitle = str3;
        this.endpoint = str4;
        this.icon = imageVector;
        this.installed = z;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ContainerServiceEntry) {
                ContainerServiceEntry containerServiceEntry = (ContainerServiceEntry) obj;
                // The strings are compared with equals called on this entry's fields, so they must
                // be non-null; the icon goes through ProfileUtils.equalsNullSafe.
                return this.id.equals(containerServiceEntry.id) && this.title.equals(containerServiceEntry.title) && this.promptTitle.equals(containerServiceEntry.promptTitle) && this.endpoint.equals(containerServiceEntry.endpoint) && ProfileUtils.equalsNullSafe(this.icon, containerServiceEntry.icon) && this.installed == containerServiceEntry.installed;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, title, promptTitle and endpoint with multiplier 31 through HashUtils.addHash,
        // adds the icon hash, multiplies by 31 and adds the installed hash, so equal entries give
        // equal hashes.
        return Boolean.hashCode(this.installed) + ((this.icon.hashCode() + HashUtils.addHash(HashUtils.addHash(HashUtils.addHash(this.id.hashCode() * 31, 31, this.title), 31, this.promptTitle), 31, this.endpoint)) * 31);
    }

    public final String toString() {
        StringBuilder p = HashStrings.builderOf("ContainerServiceEntry(id=", this.id, ", title=", this.title, ", promptTitle=");
        HashStrings.appendAll(p, this.promptTitle, ", endpoint=", this.endpoint, ", icon=");
        p.append(this.icon);
        p.append(", isInstalled=");
        p.append(this.installed);
        p.append(")");
        return p.toString();
    }
}
