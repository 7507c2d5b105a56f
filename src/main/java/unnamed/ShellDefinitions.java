/*
 * Declares one static catalog entry for a shell app: its id, display name, description, utilities
 * category, terminal label, a single binary path, the same package name for each of five package
 * managers, and a launch hint. The nulls and the trailing int go straight to AppDefinition.
 */
package unnamed;

public abstract class ShellDefinitions {

    public static final AppDefinition DEFINITION = new AppDefinition("zsh_shell", "Zsh Shell", "Extended Bourne shell with powerful completion and theming", AppCategory.UTILITIES, "Terminal", ListFactory.listOfOne("usr/bin/zsh"), MapFactory.mapOf(new ManagerCommand[]{new ManagerCommand(PackageManager2.APT, ListFactory.listOfOne("zsh")), new ManagerCommand(PackageManager2.DNF, ListFactory.listOfOne("zsh")), new ManagerCommand(PackageManager2.APK, ListFactory.listOfOne("zsh")), new ManagerCommand(PackageManager2.PACMAN, ListFactory.listOfOne("zsh")), new ManagerCommand(PackageManager2.XBPS, ListFactory.listOfOne("zsh"))}), null, null, null, null, "Launch anytime by running 'zsh'.", 8064);
}
