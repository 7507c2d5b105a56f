/*
 * Dispatches one UI callback per instance: the kind byte fixed at construction picks which
 * MainViewModel operation receives the single invoke argument. Container kinds change distroStore
 * and then call refreshStatus so derived status follows the store. Settings kinds write a
 * preference first and then put the same value into the matching MutableState, so the stored
 * setting and the live UI agree. A few kinds return data, a file list or a desktop-installed
 * answer, and the rest return Unit.INSTANCE.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class TerminalActionHandler implements Converter {
   /**
    * Values 0 through 17 select a case; any other value falls to the default branch, which writes
    * the same setting as 17.
    */
   public final byte kind;
   public final MainViewModel viewModel;

    public TerminalActionHandler(MainViewModel viewModel, byte kind) {
      super();
      this.kind = kind;
      this.viewModel = viewModel;
   }

    @Override
    public final Object invoke(Object value) {
      // The argument is cast per kind, so a value of the wrong type for the chosen kind throws
      // ClassCastException, and unboxing a null Integer or Boolean throws NullPointerException.
      switch (this.kind) {
         case 0 -> {
            String id = (String)value;
            // getClass() on a null id throws NullPointerException before the store is touched; the
            // same idiom guards the other string and state arguments below.
            id.getClass();

            this.viewModel.distroStore.delete(id);
            this.viewModel.refreshStatus();
            return Unit.INSTANCE;
         }
         case 1 -> {
            int fontSize = (Integer)value;
            MainViewModel model = this.viewModel;

            LifecycleScope scope = ProfileUtils.getViewModelCoroutineScope(model);
            DefaultDispatcher defaultDispatcher = DefaultSpecs.defaultConfig;
            // Hands t4.H the view model's scope, IoDispatcher.dispatcher and a SetFontSizeTask
            // carrying the model and requested size; this case neither clamps the size nor writes
            // a preference.
            t4.H(scope, IoDispatcher.dispatcher, new SetFontSizeTask(model, fontSize, null, (byte) 1), 2);
            return Unit.INSTANCE;
         }
         case 2 -> {
            String id = (String)value;
            id.getClass();

            ContainerRepository store = this.viewModel.distroStore;
            ContainerInstance container = store.findContainer(id);
            // An unknown id falls back to the store's default container, and only when that is
            // also null is the home directory from paths used.
            if (container == null) {
               container = store.getDefaultContainer();
            }

            File dir;
            if (container != null) {
               dir = container.getRootDir();
            } else {
               dir = this.viewModel.paths.getHomeDir();
            }

            t4.H(ProfileUtils.getViewModelCoroutineScope(this.viewModel), null, new ServiceProbeEffect(this.viewModel, dir, null, (byte) 21), 3);
            return Unit.INSTANCE;
         }
         case 3 -> {
            String id = (String)value;
            id.getClass();

            ContainerInstance container = this.viewModel.distroStore.findContainer(id);
            if (container != null) {
               // listFiles returns null when the path is not a readable directory, so that case
               // and an unknown id both end in EmptyLists.EMPTY.
               File[] entries = container.getContainerDir(this.viewModel.application).listFiles();
               if (entries != null) {
                  ArrayList<File> files = new ArrayList<>();
                  for (File entry : entries) {
                     // Subdirectories and other non-regular entries are dropped, so only plain
                     // files reach the sort.
                     if (entry.isFile()) {
                        files.add(entry);
                     }
                  }

                  // Returns whatever vp.t0 yields for the filtered list and a SortComparator built
                  // with 8.
                  return vp.t0(files, new SortComparator((byte) 8));
               }
            }

            return EmptyLists.EMPTY;
         }
         case 4 -> {
            String id = (String)value;
            id.getClass();

            ContainerRepository store = this.viewModel.distroStore;

            store.getClass();

            ContainerInstance container = store.findContainer(id);
            // An unknown id leaves the store untouched, but refreshStatus still runs below.
            // Otherwise the container is copied through copyWith$default with a fresh randomId as
            // one argument and written back with update.
            if (container != null) {

               String newId = PlatformUtils.randomId();
               ContainerInstance updated = ContainerInstance.copyWith$default(container, false, 0L, null, null, null, false, false, newId, false, null, 458751);

               store.update(updated);
            }

            this.viewModel.refreshStatus();
            return Unit.INSTANCE;
         }
         case 5 -> {
            String id = (String)value;
            id.getClass();

            ContainerRepository store = this.viewModel.distroStore;

            store.getClass();

            ContainerInstance container = store.findContainer(id);
            if (container != null) {
               // Same flow as kind 4, but the random id goes through StringSplitter.truncate with
               // 8 and is passed as a different argument of the copy.
               String shortId = StringSplitter.truncate(PlatformUtils.randomId(), 8);
               ContainerInstance updated = ContainerInstance.copyWith$default(container, false, 0L, null, null, null, false, false, null, false, shortId, 262143);

               store.update(updated);
            }

            this.viewModel.refreshStatus();
            return Unit.INSTANCE;
         }
         case 6 -> {
            String name = (String)value;
            name.getClass();

            DesktopSessionManager controller = this.viewModel.terminalController;
             // Reads the current desktopEnvironment from the controller's uiState at call time and
             // returns the controller's answer for it and the given name.
             return controller.isDesktopInstalled(((SettingsState) controller.uiState.getValue()).desktopEnvironment, name);
         }
         case 7 -> {
            String id = (String)value;
            id.getClass();

            this.viewModel.distroStore.delete(id);
            this.viewModel.refreshStatus();
            return Unit.INSTANCE;
         }
         case 8 -> {
            String id = (String)value;
            id.getClass();

             this.viewModel.sessionManager.findContainer(id);
             this.viewModel.refreshStatus();
            return Unit.INSTANCE;
         }
         case 9 -> {
            String id = (String)value;
            this.viewModel.selectDistro(id);
            return Unit.INSTANCE;
         }
         case 10 -> {
            AppThemeMode mode = (AppThemeMode)value;
            mode.getClass();

            // The preference stores mode.value, while the state receives the enum itself.
            this.viewModel.terminalPrefs.edit().putString("app_theme_mode", mode.value).apply();
            MutableState state = this.viewModel.appThemeMode;
            state.getClass();

            state.set(null, mode);
            return Unit.INSTANCE;
         }
         case 11 -> {
            boolean enabled = (Boolean)value;
            this.viewModel.terminalPrefs.edit().putBoolean("use_dynamic_color", enabled).apply();
            MutableState state = this.viewModel.useDynamicColor;
            state.getClass();

            state.set(null, value);
            return Unit.INSTANCE;
         }
         case 12 -> {
            String themeId = (String)value;
            themeId.getClass();

            this.viewModel.terminalPrefs.edit().putString("theme_id", themeId).apply();
            TerminalProfile profile;
            // "custom" loads the stored custom theme and saves nothing to the profile store; every
            // other id is built by FloatPacker.themeProfile and saved before the state changes.
            if (themeId.equals("custom")) {
               profile = this.viewModel.loadCustomTheme();
            } else {
               TerminalProfile defaultProfile = TerminalProfile.defaultProfile;
               profile = FloatPacker.themeProfile(themeId);
               this.viewModel.sessionManager.getProfileStore().saveProfile(profile);
            }

            MutableState state = this.viewModel.terminalTheme;
             state.getClass();

            state.set(null, profile);
            return Unit.INSTANCE;
         }
         case 13 -> {
            int requestedSize = (Integer)value;
            MainViewModel model = this.viewModel;

            // The request passes through MathUtil.clamp with bounds 10 and 24, and both the
            // preference and the state receive that result, never the raw request.
            int size = MathUtil.clamp(requestedSize, 10, 24);
            model.terminalPrefs.edit().putInt("terminal_font_size", size).apply();
            MutableState state = model.terminalFontSize;
            Integer boxedSize = size;
            state.getClass();

            state.set(null, boxedSize);
            return Unit.INSTANCE;
         }
         case 14 -> {
            String family = (String)value;
            family.getClass();

            MainViewModel model = this.viewModel;

            // Normalizing first means the preference and the state hold the same string, whatever
            // form the caller passed.
            String normalized = FontFamilies.normalize(family);
            model.terminalPrefs.edit().putString("terminal_font_family", normalized).apply();
            MutableState state = model.terminalFontFamily;
            state.getClass();

            state.set(null, normalized);
            return Unit.INSTANCE;
         }
         case 15 -> {
            boolean keepOn = (Boolean)value;
            this.viewModel.terminalPrefs.edit().putBoolean("terminal_keep_screen_on", keepOn).apply();
            MutableState state = this.viewModel.keepScreenOn;
            state.getClass();

            state.set(null, value);
            return Unit.INSTANCE;
         }
         case 16 -> {
            // Delegates entirely to setUpdateCheck; no preference is written here.
            this.viewModel.setUpdateCheck((Boolean)value);
            return Unit.INSTANCE;
         }
         case 17 -> {
            boolean show = (Boolean)value;
            this.viewModel.whatsNewPrefs.edit().putBoolean("show_whats_new_on_update", show).apply();
            MutableState state = this.viewModel.showWhatsNew;
            state.getClass();

            state.set(null, value);
            return Unit.INSTANCE;
         }
         default -> {
            boolean show = (Boolean)value;
            this.viewModel.whatsNewPrefs.edit().putBoolean("show_whats_new_on_update", show).apply();
            MutableState state = this.viewModel.showWhatsNew;
            state.getClass();

            state.set(null, value);
            return Unit.INSTANCE;
         }
      }
   }
}
