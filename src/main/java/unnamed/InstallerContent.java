/*
 * Composable body that fills a container with a screen scaffold whose content is a PageBody built
 * from the many values captured here. invoke first works out whether the receiving box changed and
 * lets the composer skip the call when nothing relevant did. Otherwise it remembers one
 * SetupScript across recompositions and renders the scaffold. Every field is set once by the
 * constructor and forwarded to PageBody in the same order, so adding or moving a field means
 * changing the constructor, the field list and the PageBody call together.
 */
package unnamed;

import java.util.List;

public final class InstallerContent implements ProgressSink {
   /**
    * Change flags captured from the enclosing composition. They are passed unchanged to PageBody
    * and are not used for this call's own skip check.
    */
   public final int dirty;
   public final NavigationState colors;
   public final DistroConfig navigator;
   public final ValueSource lifecycle;
   public final ScreenContent scope;
   public final ActionCallback onClose;
   public final ActionCallback onIconClick;
   public final ActionCallback onConfirm;
   public final ActionCallback onCancel;
   public final ComposeModifierState titleSlot;
   public final ComposeModifierState actionSlot;
   public final ComposeModifierState footerSlot;
   public final ComposeModifierState iconSlot;
   public final ComposeModifierState placeholder;
   public final ComposeModifierState emptyState;
   public final ComposeModifierState loadingState;
   public final ComposeModifierState overlay;
   public final ActionHandler onPrimary;
   public final ActionHandler onSecondary;
   public final ActionHandler onTertiary;
   public final ActionHandler onOpen;
   public final ActionHandler onScroll;
   public final ActionHandler onFling;
   public final ActionHandler onRefresh;
   public final ActionHandler onKey;
   public final ActionHandler onLongPress;
   public final ActionHandler onError;
   public final ActionHandler onRetry;
   public final ActionHandler onDrop;
   public final ActionHandler onHover;
   public final ProgressSink headerContent;
   public final ProgressSink contentPane;
   public final ProgressSink dialogContent;
   public final SelectionCallback onSelect;
   public final SelectionCallback onSwipe;
   public final SelectionCallback onDismissRequest;
   public final SelectedItem state;
   public final VmResources store;
   public final InstallerState theme;
   public final List items;
   public final List menus;
   public final List tabs;
   public final boolean showTitle;
   public final boolean showBack;
   public final boolean showMenu;
   public final boolean showSearch;
   public final boolean showActions;
   public final boolean showFooter;

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      ContainerScope box = (ContainerScope)receiver;
      UiComposer composer = (UiComposer)composerArg;
      // Bits 2 and 4 of changed describe the box: 2 means unchanged, 4 means changed, and neither
      // means unknown.
      int changed = (Integer)changedArg;
      // When the caller left the box state unknown, the composer compares it now. For example,
      // changed 0 with an unchanged box becomes 2.
      if ((changed & 6) == 0) {
         changed |= composer.changed(box) ? 4 : 2;
      }

      // The second argument is false only when changed & 19 equals 18, for instance when changed
      // is 18 itself. A changed box gives 20, and 20 & 19 is 16, so the body runs.
      if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
         // The FILL modifier is combined with the box through applyInsets before it reaches the
         // scaffold.
         UiModifier modifier = InputHandlersKt.applyInsets(SizeModifiers.FILL, box);
         Object remembered = composer.rememberedValue();
         // The EMPTY marker means this slot holds nothing yet, so the SetupScript is made once and
         // stored, and later recompositions get the same instance back.
         if (remembered == ComposerEmpty.EMPTY) {
            remembered = new SetupScript((byte)13);
            composer.updateRememberedValue(remembered);
         }

         ComposeModifierState rememberedAction = (ComposeModifierState)remembered;
         // The content is wrapped by LambdaFactory.create under a fixed integer key together with
         // the composer, and the trailing integers are passed to render as given.
         ScreenScaffold.render(this.scope, modifier, null, null, null, null, false, rememberedAction, null, null, null, null,
               LambdaFactory.create(610380681,
               new PageBody(this.dirty, this.colors, this.navigator, this.lifecycle, this.scope, this.onClose, this.onIconClick,
               this.onConfirm, this.onCancel, this.titleSlot, this.actionSlot, this.footerSlot, this.iconSlot, this.placeholder,
               this.emptyState, this.loadingState, this.overlay, this.onPrimary, this.onSecondary, this.onTertiary, this.onOpen,
               this.onScroll, this.onFling, this.onRefresh, this.onKey, this.onLongPress, this.onError, this.onRetry, this.onDrop,
               this.onHover, this.headerContent, this.contentPane, this.dialogContent, this.onSelect, this.onSwipe,
               this.onDismissRequest, this.state, this.store, this.theme, this.items, this.menus, this.tabs, this.showTitle,
               this.showBack, this.showMenu, this.showSearch, this.showActions, this.showFooter),
               composer), composer, 0, 196614, 31740);
      } else {
         // Skipping keeps this group's previous output and returns without rendering.
         composer.skipToGroupEnd();
      }

      // Both paths return VoidResult.INSTANCE, so callers get no value from the body.
      return VoidResult.INSTANCE;
   }

   /**
    * Each argument is stored in the field of the same name, and none is checked here.
    */
   public InstallerContent(int dirty, NavigationState colors, DistroConfig navigator, ValueSource lifecycle, ScreenContent scope, ActionCallback onClose, ActionCallback onIconClick, ActionCallback onConfirm, ActionCallback onCancel, ComposeModifierState titleSlot, ComposeModifierState actionSlot, ComposeModifierState footerSlot, ComposeModifierState iconSlot, ComposeModifierState placeholder, ComposeModifierState emptyState, ComposeModifierState loadingState, ComposeModifierState overlay, ActionHandler onPrimary, ActionHandler onSecondary, ActionHandler onTertiary, ActionHandler onOpen, ActionHandler onScroll, ActionHandler onFling, ActionHandler onRefresh, ActionHandler onKey, ActionHandler onLongPress, ActionHandler onError, ActionHandler onRetry, ActionHandler onDrop, ActionHandler onHover, ProgressSink headerContent, ProgressSink contentPane, ProgressSink dialogContent, SelectionCallback onSelect, SelectionCallback onSwipe, SelectionCallback onDismissRequest, SelectedItem state, VmResources store, InstallerState theme, List items, List menus, List tabs, boolean showTitle, boolean showBack, boolean showMenu, boolean showSearch, boolean showActions, boolean showFooter) {
      this.dirty = dirty;
      this.colors = colors;
      this.navigator = navigator;
      this.lifecycle = lifecycle;
      this.scope = scope;
      this.onClose = onClose;
      this.onIconClick = onIconClick;
      this.onConfirm = onConfirm;
      this.onCancel = onCancel;
      this.titleSlot = titleSlot;
      this.actionSlot = actionSlot;
      this.footerSlot = footerSlot;
      this.iconSlot = iconSlot;
      this.placeholder = placeholder;
      this.emptyState = emptyState;
      this.loadingState = loadingState;
      this.overlay = overlay;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
      this.onTertiary = onTertiary;
      this.onOpen = onOpen;
      this.onScroll = onScroll;
      this.onFling = onFling;
      this.onRefresh = onRefresh;
      this.onKey = onKey;
      this.onLongPress = onLongPress;
      this.onError = onError;
      this.onRetry = onRetry;
      this.onDrop = onDrop;
      this.onHover = onHover;
      this.headerContent = headerContent;
      this.contentPane = contentPane;
      this.dialogContent = dialogContent;
      this.onSelect = onSelect;
      this.onSwipe = onSwipe;
      this.onDismissRequest = onDismissRequest;
      this.state = state;
      this.store = store;
      this.theme = theme;
      this.items = items;
      this.menus = menus;
      this.tabs = tabs;
      this.showTitle = showTitle;
      this.showBack = showBack;
      this.showMenu = showMenu;
      this.showSearch = showSearch;
      this.showActions = showActions;
      this.showFooter = showFooter;
   }
}
