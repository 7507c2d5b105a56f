/*
 * Immutable record of one installed container: its identity, distro, root filesystem path, login
 * defaults, colour, external storage folder, and per-service LAN and password settings. The short
 * constructor fills chosen fields from a bit mask of defaults and always starts with LAN access
 * off and blank service passwords. copyWith builds an updated instance from an existing one, also
 * steered by a bit mask. Getters derive the effective VNC password and the on-disk directories
 * from the stored strings. equals, hashCode and toString cover all nineteen fields, so a new field
 * must be added to each of them, to both constructors and to copyWith.
 */
package com.evtelio.completelinuxinstaller.model;

import android.content.Context;

import java.io.File;
import java.util.Objects;

import kotlin.text.StringsKt;
import unnamed.PackageManager2;

/**
 * A container instance installed from a distro.
 */
public final class ContainerInstance {
    /**
     * Hashed through id.hashCode() directly in hashCode, so it has to be non-null for an
     * instance to be hashed.
     */
    public final String id;
    public final String name;             // display name
    public final String distroId;
    public final String distroName;       // display name of the distro
    public final String rootDirPath;
    public final long installedAt;        // epoch millis
    public final boolean isDefault;
    public final long storageUsedMb;
    public final String defaultUser;
    public final String defaultShell;
    /**
     * Compared with == in equals and hashed with packageManager.hashCode(), so it has to be
     * non-null, and equal values have to be the same object, as enum constants like APT are.
     */
    public final PackageManager2 packageManager;
    public final long colorHex;           // ARGB colour
    /**
     * External storage subfolder under the app's external files directory.
     */
    public final String externalFolderName;
    /**
     * Per-container user password
     */
    public final String userPassword;
    // WebTerminal LAN access - default false
    public final boolean webTerminalLanAccess;
    // Code Server LAN access - default false
    public final boolean codeServerLanAccess;
    // Per-container code Server password
    public final String codeServerPassword;
    // VNC LAN access - default false
    public final boolean vncLanAccess;
    // VNC server password. Falls back to userPassword if blank.
    public final String vncPassword;

    /**
     * Each set bit of {@code defaults} replaces the matching argument with its default value.
     */
    public ContainerInstance(String id, String name, String distroId, String distroName, String rootDirPath,
            long installedAt, boolean isDefault, long storageUsedMb, String defaultUser, String defaultShell,
            PackageManager2 packageManager, long colorHex, String externalFolderName, String userPassword,
            int defaults) {
        // Bits 0x20 installedAt (now), 0x100 defaultUser "root", 0x200 defaultShell "/bin/bash",
        // 0x400 packageManager APT, 0x800 colorHex 0xFFE95420, 0x1000 externalFolderName "",
        // 0x2000 userPassword "user"; other bits are ignored. For example, defaults = 0x300 keeps
        // every passed value except user and shell, which become "root" and "/bin/bash". All LAN
        // flags are always false and both service passwords always "", whatever the mask.
        this(id, name, distroId, distroName, rootDirPath,
                (defaults & 0x20) != 0 ? System.currentTimeMillis() : installedAt, isDefault, storageUsedMb,
                (defaults & 0x100) != 0 ? "root" : defaultUser,
                (defaults & 0x200) != 0 ? "/bin/bash" : defaultShell,
                (defaults & 0x400) != 0 ? PackageManager2.APT : packageManager,
                (defaults & 0x800) != 0 ? 0xFFE95420L : colorHex,
                (defaults & 0x1000) != 0 ? "" : externalFolderName,
                (defaults & 0x2000) != 0 ? "user" : userPassword,
                false, false, "", false, "");
    }

    /**
     * Stores every argument as given, with no null checks or validation.
     */
    public ContainerInstance(String id, String name, String distroId, String distroName, String rootDirPath,
            long installedAt, boolean isDefault, long storageUsedMb, String defaultUser, String defaultShell,
            PackageManager2 packageManager, long colorHex, String externalFolderName, String userPassword,
            boolean webTerminalLanAccess, boolean codeServerLanAccess, String codeServerPassword,
            boolean vncLanAccess, String vncPassword) {
        this.id = id;
        this.name = name;
        this.distroId = distroId;
        this.distroName = distroName;
        this.rootDirPath = rootDirPath;
        this.installedAt = installedAt;
        this.isDefault = isDefault;
        this.storageUsedMb = storageUsedMb;
        this.defaultUser = defaultUser;
        this.defaultShell = defaultShell;
        this.packageManager = packageManager;
        this.colorHex = colorHex;
        this.externalFolderName = externalFolderName;
        this.userPassword = userPassword;
        this.webTerminalLanAccess = webTerminalLanAccess;
        this.codeServerLanAccess = codeServerLanAccess;
        this.codeServerPassword = codeServerPassword;
        this.vncLanAccess = vncLanAccess;
        this.vncPassword = vncPassword;
    }

    /**
     * Copy a [ContainerInstance]; each set bit of {@code keepMask} keeps the original value of the matching field.
     */
    public static ContainerInstance copyWith(ContainerInstance instance, boolean isDefault, long storageUsedMb,
            String defaultUser, String externalFolderName, String userPassword, boolean webTerminalLanAccess,
            boolean codeServerLanAccess, String codeServerPassword, boolean vncLanAccess, String vncPassword,
            int keepMask) {
        // Identity, distro, rootDirPath, installedAt, defaultShell, packageManager and colorHex
        // are always taken from instance. Bits 0x40 isDefault, 0x80 storageUsedMb, 0x100
        // defaultUser, 0x1000 externalFolderName, 0x2000 userPassword, 0x4000
        // webTerminalLanAccess, 0x8000 codeServerLanAccess, 0x10000 codeServerPassword, 0x20000
        // vncLanAccess and 0x40000 vncPassword each keep the old value; a clear bit takes the
        // argument. For example, keepMask 0x7F000 replaces only isDefault, storageUsedMb and
        // defaultUser.
        return new ContainerInstance(
                instance.id,
                instance.name,
                instance.distroId,
                instance.distroName,
                instance.rootDirPath,
                instance.installedAt,
                (keepMask & 0x40) != 0 ? instance.isDefault : isDefault,
                (keepMask & 0x80) != 0 ? instance.storageUsedMb : storageUsedMb,
                (keepMask & 0x100) != 0 ? instance.defaultUser : defaultUser,
                instance.defaultShell,
                instance.packageManager,
                instance.colorHex,
                (keepMask & 0x1000) != 0 ? instance.externalFolderName : externalFolderName,
                (keepMask & 0x2000) != 0 ? instance.userPassword : userPassword,
                (keepMask & 0x4000) != 0 ? instance.webTerminalLanAccess : webTerminalLanAccess,
                (keepMask & 0x8000) != 0 ? instance.codeServerLanAccess : codeServerLanAccess,
                (keepMask & 0x10000) != 0 ? instance.codeServerPassword : codeServerPassword,
                (keepMask & 0x20000) != 0 ? instance.vncLanAccess : vncLanAccess,
                (keepMask & 0x40000) != 0 ? instance.vncPassword : vncPassword);
    }

    // Effective VNC password: blank falls back to userPassword, then to "user"
    public final String getResolvedVncPassword() {
        // Example: vncPassword "" with userPassword "pw" gives "pw"; both blank gives "user"; a
        // non-blank vncPassword is returned as is.
        String vnc = this.vncPassword;
        if (StringsKt.isBlank(vnc)) {
            String user = this.userPassword;
            return StringsKt.isBlank(user) ? "user" : user;
        }
        return vnc;
    }

    // Resolves the container external folder under the public app-data directory
    public final File getContainerDir(Context context) {
        // getExternalFilesDir(null) returns null when shared storage is unavailable; then a path
        // built from the package name is used instead.
        File externalFilesDir = context.getExternalFilesDir(null);
        File base = externalFilesDir == null
                ? new File("/sdcard/Android/data/" + context.getPackageName() + "/files")
                : externalFilesDir;
        // A blank externalFolderName maps to the folder "container", so containers without their
        // own folder name share it.
        String folderName = StringsKt.isBlank(externalFolderName) ? "container" : externalFolderName;
        File dir = new File(base, folderName);
        // Creates the folder and any missing parents when absent; an existing folder is reused
        // unchanged.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public final File getRootDir() {
        return new File(rootDirPath);
    }

    /** True if rootDir is present on disk. */
    public final boolean getRootDirExists() {
        // Checks the disk on every call; nothing is cached.
        return getRootDir().exists();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // With the class final, instanceof accepts exactly ContainerInstance objects, which keeps
        // equals symmetric.
        if (!(o instanceof ContainerInstance)) {
            return false;
        }
        ContainerInstance other = (ContainerInstance) o;
        if (!Objects.equals(id, other.id)) {
            return false;
        }
        if (!Objects.equals(name, other.name)) {
            return false;
        }
        if (!Objects.equals(distroId, other.distroId)) {
            return false;
        }
        if (!Objects.equals(distroName, other.distroName)) {
            return false;
        }
        if (!Objects.equals(rootDirPath, other.rootDirPath)) {
            return false;
        }
        if (installedAt != other.installedAt) {
            return false;
        }
        if (isDefault != other.isDefault) {
            return false;
        }
        if (storageUsedMb != other.storageUsedMb) {
            return false;
        }
        if (!Objects.equals(defaultUser, other.defaultUser)) {
            return false;
        }
        if (!Objects.equals(defaultShell, other.defaultShell)) {
            return false;
        }
        if (packageManager != other.packageManager) {
            return false;
        }
        if (colorHex != other.colorHex) {
            return false;
        }
        if (!Objects.equals(externalFolderName, other.externalFolderName)) {
            return false;
        }
        if (!Objects.equals(userPassword, other.userPassword)) {
            return false;
        }
        if (webTerminalLanAccess != other.webTerminalLanAccess) {
            return false;
        }
        if (codeServerLanAccess != other.codeServerLanAccess) {
            return false;
        }
        if (!Objects.equals(codeServerPassword, other.codeServerPassword)) {
            return false;
        }
        if (vncLanAccess != other.vncLanAccess) {
            return false;
        }
        if (!Objects.equals(vncPassword, other.vncPassword)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the 31-multiplier scheme; head covers
        // id through defaultShell, tail continues from packageManager through
        // vncLanAccess, and vncPassword is added last. The field order has to match equals so that
        // equal instances hash alike.
        int head = id.hashCode();
        head = head * 31 + name.hashCode();
        head = head * 31 + distroId.hashCode();
        head = head * 31 + distroName.hashCode();
        head = head * 31 + rootDirPath.hashCode();
        head = head * 31 + Long.hashCode(installedAt);
        head = head * 31 + Boolean.hashCode(isDefault);
        head = head * 31 + Long.hashCode(storageUsedMb);
        head = head * 31 + defaultUser.hashCode();
        head = (head * 31 + defaultShell.hashCode()) * 31;
        int tail = (packageManager.hashCode() + head) * 31 + Long.hashCode(colorHex);
        tail = tail * 31 + externalFolderName.hashCode();
        tail = tail * 31 + userPassword.hashCode();
        tail = tail * 31 + Boolean.hashCode(webTerminalLanAccess);
        tail = tail * 31 + Boolean.hashCode(codeServerLanAccess);
        tail = tail * 31 + codeServerPassword.hashCode();
        tail = (tail * 31 + Boolean.hashCode(vncLanAccess)) * 31;
        return vncPassword.hashCode() + tail;
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order, password fields included, wrapped in
        // "ContainerInstance(" and ")".
        StringBuilder builder = new StringBuilder("ContainerInstance(id=").append(id).append(", name=").append(name)
                .append(", distroId=");
        builder.append(distroId).append(", distroName=").append(distroName).append(", rootDirPath=");
        builder.append(rootDirPath);
        builder.append(", installedAt=");
        builder.append(installedAt);
        builder.append(", isDefault=");
        builder.append(isDefault);
        builder.append(", storageUsedMb=");
        builder.append(storageUsedMb);
        builder.append(", defaultUser=");
        builder.append(defaultUser);
        builder.append(", defaultShell=");
        builder.append(defaultShell);
        builder.append(", packageManager=");
        builder.append(packageManager);
        builder.append(", colorHex=");
        builder.append(colorHex);
        builder.append(", externalFolderName=");
        builder.append(externalFolderName).append(", userPassword=").append(userPassword)
                .append(", webTerminalLanAccess=");
        return builder.append(webTerminalLanAccess).append(", codeServerLanAccess=")
                .append(codeServerLanAccess).append(", codeServerPassword=").append(codeServerPassword)
                .append(", vncLanAccess=").append(vncLanAccess).append(", vncPassword=").append(vncPassword)
                .append(")").toString();
    }
}
