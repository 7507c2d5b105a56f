/*
 * An immutable value holding the directories and paths for a PRoot session. The shell is always
 * /bin/bash; bindSdCard is true unless a caller turns it off.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

/**
 * Configuration for a PRoot environment.
 *
 * @property rootfsDir The root filesystem directory.
 * @property tmpDir The temporary directory.
 * @property bindSdCard Whether shared storage is bound at /sdcard, true by default.
 * @property externalDirectory The external directory, or null.
 * @property workingDir The working directory, "/root" by default.
 */
public final class PRootConfig {

	public final File rootfsDir;

	public final File tmpDir;

	public final boolean bindSdCard;

	public final File externalDirectory;

	public final String workingDir;

	public final String defaultShell;

	public PRootConfig(File fileRootfs, File fileTmp) {
		this(fileRootfs, fileTmp, true, null, null, 24);
	}

	/**
	 * Bits of overrides replace arguments: 8 forces externalDirectory to null and 16 forces
	 * workingDir to "/root", ignoring what was passed. Example: (r, t, ext, null, 24) stores a null external
	 * directory and "/root". The getClass calls then reject a null rootfs or working directory, so
	 * a null workingDir is accepted only with bit 16 set.
	 */
	public PRootConfig(File fileRootfs, File fileTmp, File fileExternalDirectory, String workingDir, int overrides) {
		this(fileRootfs, fileTmp, true, fileExternalDirectory, workingDir, overrides);
	}

	public PRootConfig(File fileRootfs, File fileTmp, boolean bindSdCard, File fileExternalDirectory, String workingDir, int overrides) {
		if ((overrides & 8) != 0) {
			fileExternalDirectory = null;
		}
		if ((overrides & 16) != 0) {
			workingDir = "/root";
		}
		fileRootfs.getClass();
		workingDir.getClass();
		this.rootfsDir = fileRootfs;
		this.tmpDir = fileTmp;
		this.bindSdCard = bindSdCard;
		this.externalDirectory = fileExternalDirectory;
		this.workingDir = workingDir;
		this.defaultShell = "/bin/bash";
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof PRootConfig) {
				PRootConfig other = (PRootConfig) obj;
				// rootfsDir and externalDirectory are compared through Objects.equals, while tmpDir,
				// workingDir and defaultShell call equals directly. defaultShell is always
				// "/bin/bash", so it never tells two instances apart.
				if (Objects.equals(this.rootfsDir, other.rootfsDir) && this.tmpDir.equals(other.tmpDir) && this.bindSdCard == other.bindSdCard && Objects.equals(this.externalDirectory, other.externalDirectory) && this.workingDir.equals(other.workingDir) && this.defaultShell.equals(other.defaultShell)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		File file = this.externalDirectory;
		// A null externalDirectory contributes 0.
		return ((((((((this.tmpDir.hashCode() + (this.rootfsDir.hashCode() * 31)) * 31) + Boolean.hashCode(this.bindSdCard)) * 31) + (file == null ? 0 : file.hashCode())) * 31) + this.workingDir.hashCode()) * 31) + this.defaultShell.hashCode();
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("PRootConfig(rootfsDir=");
		sb.append(this.rootfsDir);
		sb.append(", tmpDir=");
		sb.append(this.tmpDir);
		sb.append(", bindSdCard=");
		sb.append(this.bindSdCard);
		sb.append(", externalDirectory=");
		sb.append(this.externalDirectory);
		sb.append(", workingDir=");
		sb.append(this.workingDir);
		sb.append(", defaultShell=");
		sb.append(this.defaultShell);
		sb.append(")");
		return sb.toString();
	}
}
