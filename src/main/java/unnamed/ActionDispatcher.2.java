/*
 * Routes two-argument callbacks from the main screen to a MainViewModel. The kind byte picks which
 * action runs and decides what obj and obj2 must be. Most actions take a container id, look it up
 * in distroStore, and fall back to the default container when it is missing; they then work on
 * that container's rootfs directory or the default root from paths. Depending on the kind, an
 * action saves an edited container copy and calls refreshStatus, updates MutableState holders and
 * SharedPreferences, starts a coroutine job or install task, or hands off to Compose or the
 * session manager.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ActionDispatcher implements Function2 {
    /**
     * Selects the branch of invoke: kinds 0 to 13 have their own cases, and any other value falls
     * through to renaming a session.
     */
    public final byte kind;
    public final MainViewModel target;

    /**
     * Always produces kind 13, the Compose content callback; the int argument is not read.
     */
    public ActionDispatcher(MainViewModel mainViewModel, int i) {
        this.kind = (byte) 13;
        this.target = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        MainViewModel target = this.target;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kind 0: obj is the tag to install and obj2 the container id, and both go straight to
            // installDistro.
            case 0: {
                String newTag = (String) obj;
                target.installDistro(newTag, (String) obj2);
                return unit;
            }
            // Kind 1 uninstalls: obj is the tag and obj2 the container id. When no container is
            // found, the root falls back to the default root from paths.
            case 1: {
                String nextTag = (String) obj;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById((String) obj2);
                if (container == null) {
                    container = containerRepository.getDefault();
                }
                File rootDir = container != null ? container.getRootfsDir() : mainViewModel.paths.getDefaultRoot();
                // The key for the package-command definition is distroType, then distroName, then
                // the empty string when no container was found.
                String distroKey;
                if (container != null) {
                    distroKey = container.distroType;
                    if (distroKey == null) {
                        distroKey = container.distroName;
                    }
                } else {
                    distroKey = "";
                }
                DistroDefinition distroDefinition = LinuxPackageCommands.forDistro(distroKey);
                // The uninstall step, callback and follow-up switch task are built here and handed
                // to runContainerTask, along with the UNINSTALLING and NOT_INSTALLED states and
                // their progress and success messages.
                Lambda uninstallStep = new Lambda(distroDefinition, container, (byte) 23);
                TaskCallback callback = new TaskCallback((byte) 3);
                SwitchTask switchTask = new SwitchTask(mainViewModel, rootDir, distroDefinition, (byte) 25);
                mainViewModel.runContainerTask(nextTag, container, InstallState.UNINSTALLING, "Initializing uninstallation...", uninstallStep, InstallState.NOT_INSTALLED, "Uninstallation completed successfully!", callback, switchTask);
                return unit;
            }
            // Kind 2 adds a custom package: obj is the name typed by the user and obj2 the
            // container id. A name that is empty after trimming does nothing.
            case 2: {
                String rawName = (String) obj;
                String containerId = (String) obj2;
                MutableState mutableState = target.distributions;
                ContainerRepository containerRepository = target.distroStore;
                String packageName = StringUtils.trim(rawName).toString();
                if (packageName.length() == 0) {
                    return unit;
                }
                ContainerInstance container = containerRepository.findById(containerId);
                if (container == null) {
                    container = containerRepository.getDefault();
                }
                // The package manager comes from the resolved container; it is APT when no
                // container resolves or the container has no manager set.
                PackageManager2 packageManager = container != null ? container.packageManager : null;
                if (packageManager == null) {
                    packageManager = PackageManager2.APT;
                }
                Locale locale = Locale.ROOT;
                String lowerCase = packageName.toLowerCase(locale);
                // The id is "custom_" plus the lower-cased name passed through replace with " "
                // and "_", so adding the same name again yields the same id. Locale.ROOT keeps the
                // lower-casing independent of the device language.
                String configId = "custom_".concat(TextReplaceUtils.replace(lowerCase, " ", "_"));
                // Edits a mutable copy of the distributions list, which is then published as a
                // whole through update.
                ArrayList configs = CollectionsKt.toMutableList((Collection) mutableState.getValue());
                Iterator it = configs.iterator();
                // The linear search leaves i at the index of the first config with the same id, or
                // at -1 when none matches.
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (ProfileUtils.areEqual(((PackageConfig) it.next()).id, configId)) {
                        break;
                    }
                    i++;
                }
                String command;
                // Each word of the name is single-quoted by shellArgs, so spaces separate package
                // names and shell metacharacters stay literal inside the command.
                String packageArgs = shellArgs(packageName);
                // One command line per package manager, each installing non-interactively. APT
                // also sets a noninteractive frontend, finishes pending dpkg configuration and
                // forces overwrites; pacman syncs and allows overwriting any file.
                switch (packageManager) {
                    case APK:
                        command = "apk update && apk add ".concat(packageArgs);
                        break;
                    case PACMAN:
                        command = "pacman -Sy --noconfirm --overwrite \"*\" ".concat(packageArgs);
                        break;
                    case DNF:
                        command = "dnf install -y ".concat(packageArgs);
                        break;
                    case XBPS:
                        command = "xbps-install -S && xbps-install -y ".concat(packageArgs);
                        break;
                    case APT:
                        command = "export DEBIAN_FRONTEND=noninteractive && dpkg --configure -a && apt-get update && apt-get install -y -o Dpkg::Options::=\"--force-overwrite\" ".concat(packageArgs);
                        break;
                    default:
                        Checks.unreachable();
                        return null;
                }
                // The title and description use the enum constant name. For example, APT with
                // "htop" gives "APT Package: htop" and "...installed via apt.". The distro name
                // falls back to "Linux".
                String title = packageManager.name() + " Package: " + packageName;
                String distroName = container != null ? container.distroName : null;
                if (distroName == null) {
                    distroName = "Linux";
                }
                Locale locale2 = Locale.ROOT;
                String managerName = packageManager.name().toLowerCase(locale2);
                String description = "Custom " + distroName + " package '" + packageName + "' installed via " + managerName + ".";
                Category category = Category.UTILITIES;
                // The entry carries the generated command and the UTILITIES category; the other
                // optional fields are passed as null, false or 0.
                PackageConfig packageConfig = new PackageConfig(configId, title, category, description, "Terminal", command, null, null, null, null, null, false, null, 0, 131008);
                // An existing entry with the same id is replaced in place; a new one is inserted
                // at the front of the list.
                if (i != -1) {
                    configs.set(i, packageConfig);
                } else {
                    configs.add(0, packageConfig);
                }
                // The list is published first, so the entry with configId is already in
                // distributions when installDistro runs with that id.
                mutableState.update(null, configs);
                target.installDistro(configId, containerId);
                return unit;
            }
            // Kinds 3 and 4 differ only in the variant byte given to ContainerJob. Both launch the
            // job in the view model's coroutine scope with the tag and the resolved root
            // directory.
            case 3: {
                String newTag = (String) obj;
                String containerId = (String) obj2;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                if (container == null) {
                    container = containerRepository.getDefault();
                }
                File rootDir = container != null ? container.getRootfsDir() : mainViewModel.paths.getDefaultRoot();
                BuildersKt.launch(ProfileUtils.getViewModelCoroutineScope(mainViewModel), null, new ContainerJob(mainViewModel, newTag, rootDir, null, (byte) 0), 3);
                return unit;
            }
            case 4: {
                String newTag = (String) obj;
                String containerId = (String) obj2;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                if (container == null) {
                    container = containerRepository.getDefault();
                }
                File rootDir = container != null ? container.getRootfsDir() : mainViewModel.paths.getDefaultRoot();
                BuildersKt.launch(ProfileUtils.getViewModelCoroutineScope(mainViewModel), null, new ContainerJob(mainViewModel, newTag, rootDir, null, (byte) 1), 3);
                return unit;
            }
            // Kind 5 sets the terminal user: obj is the user name and obj2 the container id.
            case 5: {
                String userName = (String) obj;
                String containerId = (String) obj2;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                if (container == null) {
                    container = containerRepository.getDefault();
                }
                // When a container resolves, its own containerId replaces the passed id. After a
                // fallback to the default container, the save and the selection check below
                // therefore use that container's id, not the missing one.
                String ownerId = container != null ? container.containerId : null;
                if (ownerId != null) {
                    containerId = ownerId;
                }
                // The save looks the container up again by the settled id and is skipped when
                // nothing matches.
                ContainerInstance owner = containerRepository.findById(containerId);
                if (owner != null) {
                    containerRepository.save(ContainerInstance.copyWith$default(owner, false, 0L, userName, null, null, false, false, null, false, null, 524031));
                }
                // The shared defaultUser state and the default_terminal_user preference change
                // only for the default container or the one selected in the session; any other
                // container just stores the name.
                if ((container != null && container.isDefault) || containerId.equals(((ViewState) mainViewModel.sessionConfig.getValue()).selectedContainerId)) {
                    MutableState defaultUser = mainViewModel.defaultUser;
                    defaultUser.update(null, userName);
                    mainViewModel.terminalPrefs.edit().putString("default_terminal_user", userName).apply();
                }
                mainViewModel.refreshStatus();
                return unit;
            }
            // Kind 6 sets DNS servers: obj is a list of server strings and obj2 the container id.
            case 6: {
                List servers = (List) obj;
                String containerId = (String) obj2;
                MutableState mutableState = target.containerList;
                AppContextHolder appContextHolder = target.containers;
                ContainerRepository containerRepository = target.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                if (container == null) {
                    container = containerRepository.getDefault();
                }
                File rootDir = container != null ? container.getRootfsDir() : target.paths.getDefaultRoot();
                ArrayList trimmed = new ArrayList(CollectionSizes.collectionSizeOrDefault(servers));
                for (Object server : servers) {
                    trimmed.add(StringUtils.trim((String) server).toString());
                }
                ArrayList arrayList = new ArrayList();
                int size = trimmed.size();
                for (int i = 0; i < size; i++) {
                    Object server = trimmed.get(i);
                    if (!StringUtils.isBlank((String) server)) {
                        arrayList.add(server);
                    }
                }
                // With no usable entries nothing is stored or written, but the list is still
                // reloaded below from the root directory.
                if (!arrayList.isEmpty()) {
                    String csv = CollectionsKt.joinToString(arrayList, ",", null, null, null, 62);
                    SharedPreferences.Editor edit = ((Application) appContextHolder.application).getSharedPreferences("dns_prefs", 0).edit();
                    edit.putString("dns_servers_csv", csv);
                    edit.apply();
                    // etc is created when missing so that the write into it can succeed.
                    // resolv.conf then gets one LineFormatter line per server plus a trailing
                    // newline.
                    File etcDir = new File(rootDir, "etc");
                    if (!etcDir.exists()) {
                        etcDir.mkdirs();
                    }
                    String resolvContent = CollectionsKt.joinToString(arrayList, "\n", null, null, new LineFormatter((byte) 7), 30);
                    FileUtils.writeText(new File(etcDir, "resolv.conf"), resolvContent + "\n");
                }
                // The state comes from loadDnsServers on the root, not from the input. The same
                // value is copied into sessionConfig so the two holders agree.
                List loaded = appContextHolder.loadDnsServers(rootDir);
                mutableState.update(null, loaded);
                MutableState sessionConfig = target.sessionConfig;
                sessionConfig.update(null, ViewState.copyWith$default((ViewState) sessionConfig.getValue(), false, null, 0L, false, false, 0L, null, false, false, false, false, false, false, false, 0, null, false, (List) mutableState.getValue(), null, null, null, 1966079));
                return unit;
            }
            // Kind 7 opens a container folder: obj is a Context and obj2 the container id. An
            // unknown id does nothing, with no fallback to the default container.
            case 7: {
                Context context = (Context) obj;
                MainViewModel mainViewModel = this.target;
                ContainerInstance container = mainViewModel.distroStore.findById((String) obj2);
                if (container == null) {
                    return unit;
                }
                File folder = container.getFolder(context);
                String absolutePath = container.getFolder(context).getAbsolutePath();
                // Only the clipboard text and the toast show /storage/emulated/0 as /sdcard; both
                // intents use the real folder.
                String displayPath = TextReplaceUtils.replace(absolutePath, "/storage/emulated/0", "/sdcard");
                try {
                    // The first attempt asks for a directory viewer through the app's
                    // ".fileprovider" authority. Any exception from getUriForFile or startActivity
                    // moves on to the next attempt.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", folder);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(uri, "vnd.android.document/directory");
                    intent.addFlags(268435459);
                    context.startActivity(intent);
                    return unit;
                } catch (Exception unused) {
                    // Fall back to a generic viewer, then to copying the path
                    try {
                        // The second attempt uses the same URI with a wildcard MIME type and a
                        // different flag value.
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", folder);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(uri, "*/*");
                        intent.addFlags(268435457);
                        context.startActivity(intent);
                        return unit;
                    } catch (Exception unused2) {
                        // As a last resort the path is copied. If the clipboard service is
                        // missing, the toast is still shown.
                        Object systemService = context.getSystemService("clipboard");
                        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                        ClipData clipData = ClipData.newPlainText("Folder Path", displayPath);
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                        }
                        String message = "Copied folder path to clipboard:\n" + displayPath;
                        Toast.makeText(context, message, 1).show();
                        return unit;
                    }
                }
            }
            // Kinds 8, 9 and 11 take the container id and a Boolean; kinds 10 and 12 take the
            // value and then the container id. Each saves an edited copy only when the id is
            // found, with no default fallback, and always calls refreshStatus.
            case 8: {
                String containerId = (String) obj;
                boolean enabled = (Boolean) obj2;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                if (container != null) {
                    containerRepository.save(ContainerInstance.copyWith$default(container, false, 0L, null, null, null, enabled, false, null, false, null, 507903));
                }
                mainViewModel.refreshStatus();
                return unit;
            }
            case 9: {
                String containerId = (String) obj;
                boolean enabled = (Boolean) obj2;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                // The stored password is kept unless it is blank; a blank one is filled by
                // generatePassword, whether the flag is being turned on or off.
                if (container != null) {
                    String password = container.password;
                    containerRepository.save(ContainerInstance.copyWith$default(container, false, 0L, null, null, null, false, enabled, StringUtils.isBlank(password) ? PlatformUtils.generatePassword() : password, false, null, 425983));
                }
                mainViewModel.refreshStatus();
                return unit;
            }
            case 10: {
                String password = (String) obj;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById((String) obj2);
                if (container != null) {
                    containerRepository.save(ContainerInstance.copyWith$default(container, false, 0L, null, null, null, false, false, password, false, null, 458751));
                }
                mainViewModel.refreshStatus();
                return unit;
            }
            case 11: {
                String containerId = (String) obj;
                boolean enabled = (Boolean) obj2;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById(containerId);
                if (container != null) {
                    containerRepository.save(ContainerInstance.copyWith$default(container, false, 0L, null, null, null, false, false, null, enabled, null, 393215));
                }
                mainViewModel.refreshStatus();
                return unit;
            }
            case 12: {
                String timezone = (String) obj;
                MainViewModel mainViewModel = this.target;
                ContainerRepository containerRepository = mainViewModel.distroStore;
                ContainerInstance container = containerRepository.findById((String) obj2);
                if (container != null) {
                    containerRepository.save(ContainerInstance.copyWith$default(container, false, 0L, null, null, null, false, false, null, false, timezone, 262143));
                }
                mainViewModel.refreshStatus();
                return unit;
            }
            // Kind 13 renders MainContent for the target with the composer passed in obj; obj2 is
            // not read.
            case 13: {
                Composer composer = (Composer) obj;
                ProfileUtils.MainContent(this.target, composer, ResultKt.updateChangedFlags(1));
                return unit;
            }
            // Any other kind renames a session, passing obj and obj2 in that order to
            // renameSession.
            default: {
                String name = (String) obj;
                this.target.sessionManager.renameSession(name, (String) obj2);
                return unit;
            }
        }
    }

    public ActionDispatcher(MainViewModel mainViewModel, byte b) {
        this.kind = b;
        this.target = mainViewModel;
    }

    /**
     * Turns free text into shell words. It splits on runs of whitespace, skips the empty piece a
     * leading space leaves, and wraps each piece in single quotes. An embedded ' becomes '\'' to
     * close the quote, add a literal quote and reopen it, so "vim it's" becomes 'vim' 'it'\''s'.
     * Blank input gives an empty string.
     */
    private static String shellArgs(String value) {
        StringBuilder sb = new StringBuilder();
        for (String part : value.split("\\s+")) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append('\'').append(part.replace("'", "'\\''")).append('\'');
        }
        return sb.toString();
    }
}
