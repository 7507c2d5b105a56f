/*
 * Enumerates nine screens from SPLASH to WHATS_NEW, with ordinals following declaration order.
 */
package unnamed;

public enum Screen {
	SPLASH,
	WELCOME,
	DASHBOARD,
	WIZARD,
	TERMINAL,
	DESKTOP,
	SETTINGS,
	ABOUT,
	WHATS_NEW;

}
