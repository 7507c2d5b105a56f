/*
 * Routes three-argument calls to a TerminalEnvironment according to kind. Kinds 0 and 1 take a
 * content resolver, a Uri and a container id. They pick a container and root directory and launch
 * a ContainerArchiveCoroutine in the environment's view-model scope, passing their own kind as the
 * coroutine's mode. Kind 2 launches a MainViewModelJob with three strings, and any other kind
 * calls createContainer directly. The launching branches return the unit value right away, without
 * waiting for the launched work.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.File;

public final class EnvironmentProgressSink implements ThreeArgFunction
{
    public final byte kind;
    public final TerminalEnvironment environment;

    public EnvironmentProgressSink(final TerminalEnvironment environment, final byte kind) {
        this.kind = kind;
        this.environment = environment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (kind) {
            default:
                // The three arguments are cast to String and passed straight to createContainer,
                // without the getClass checks the other branches perform.
                this.environment.createContainer((String)o, (String)o2, (String)o3);
                return UnitValue.INSTANCE;
            case 1: {
                final ContentResolver contentResolver = (ContentResolver)o;
                final Uri uri = (Uri)o2;
                final String containerId = (String)o3;
                // Each argument is checked with getClass, so a null resolver, Uri or id throws
                // NullPointerException before any lookup.
                contentResolver.getClass();
                uri.getClass();
                containerId.getClass();
                final TerminalEnvironment environment = this.environment;
                final PackageRepository distroStore = environment.distroStore;
                ContainerInstance container = distroStore.findById(containerId);
                if (container == null) {
                    // An unknown id falls back to the repository's default container. If that is
                    // also null, the environment's default root directory is used and the name
                    // becomes RootFS.
                    container = distroStore.getDefault();
                }
                File rootDir;
                if (container != null) {
                    rootDir = container.getRootDir();
                }
                else {
                    rootDir = environment.paths.getDefaultRootDir();
                }
                String name;
                if (container == null || (name = container.name) == null) {
                    // A container whose name is null still supplies its own root directory but is
                    // archived under the name RootFS.
                    name = "RootFS";
                }
                // The final mode byte 1 is the only difference from the kind 0 branch, which
                // passes 0.
                CoroutineLauncher.launch(PrefKey.getViewModelCoroutineScope(environment), null, new ContainerArchiveCoroutine(environment, name, contentResolver, uri, rootDir, null, (byte)1), 3);
                return UnitValue.INSTANCE;
            }
            case 0: {
                final ContentResolver contentResolver = (ContentResolver)o;
                final Uri uri = (Uri)o2;
                final String containerId = (String)o3;
                contentResolver.getClass();
                uri.getClass();
                containerId.getClass();
                final TerminalEnvironment environment = this.environment;
                final PackageRepository distroStore = environment.distroStore;
                ContainerInstance container = distroStore.findById(containerId);
                if (container == null) {
                    container = distroStore.getDefault();
                }
                File rootDir;
                if (container != null) {
                    rootDir = container.getRootDir();
                }
                else {
                    rootDir = environment.paths.getDefaultRootDir();
                }
                String name;
                if (container == null || (name = container.name) == null) {
                    name = "RootFS";
                }
                CoroutineLauncher.launch(PrefKey.getViewModelCoroutineScope(environment), null, new ContainerArchiveCoroutine(environment, name, contentResolver, uri, rootDir, null, (byte)0), 3);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final String first = (String)o;
                final String second = (String)o2;
                final String third = (String)o3;
                first.getClass();
                second.getClass();
                third.getClass();
                final TerminalEnvironment environment = this.environment;
                environment.getClass();
                // The job receives the arguments in the order second, environment, first, third.
                CoroutineLauncher.launch(PrefKey.getViewModelCoroutineScope(environment), null, new MainViewModelJob(second, environment, first, third, null), 3);
                return UnitValue.INSTANCE;
            }
        }
    }
}
