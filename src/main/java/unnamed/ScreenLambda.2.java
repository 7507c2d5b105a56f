/*
 * Builds list and screen content for several screens from one class. Each constructor captures up
 * to eight values in generic fields and sets kind, and invoke casts those fields back to the types
 * its branch expects. Kind 0 adds one item per container to a list scope. Kind 1 installs a
 * terminal key handler on the hosting activity. Kind 2 adds five header entries and then one item
 * per list entry. Any other kind adds one keyed item per entry of a list held in state. A
 * constructor and the kind it pairs with must agree on what each slot holds, or the casts in
 * invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.evtelio.completelinuxinstaller.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScreenLambda implements Converter {
   // Selects which of the lambda bodies invoke() runs.
   public final byte kind;
   /**
    * Generic slots whose real types depend on kind. The third constructor stores its
    * SessionManager in third and its first Converter in fourth, even though its parameters are
    * listed in a different order.
    */
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object third;
   public final Object sixth;
   public final Object seventh;
   public final Object fifth;
   public final Object eighth;

   /**
    * Always sets kind 0. It captures the view state, the item map, the resources, and the
    * callbacks and content function that every container item receives.
    */
   public ScreenLambda(ViewState first, Map second, VmResources third, Converter fourth, TwoArgFunction eighth, Converter fifth, Converter sixth, Converter seventh) {
      this.kind = (byte)0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.eighth = eighth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
   }

   /**
    * Takes kind from the caller and is used for kinds 1 and 2. For kind 1, first through third
    * hold a context, a session manager and input modes; for kind 2 they hold a list and two
    * states. The remaining five slots are state holders.
    */
   public ScreenLambda(Object first, Object second, Object third, MutableState2 fourth, MutableState2 fifth, MutableState2 sixth, MutableState2 seventh, MutableState2 eighth, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
      this.seventh = seventh;
      this.eighth = eighth;
   }

   /**
    * Always sets kind 3, which invoke handles in its default branch.
    */
   public ScreenLambda(MutableState2 first, MutableState2 second, Converter fourth, SessionManager third, MutableState2 sixth, ServiceControl seventh, Converter fifth, MutableState2 eighth) {
      this.kind = (byte)3;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.sixth = sixth;
      this.seventh = seventh;
      this.fifth = fifth;
      this.eighth = eighth;
   }

   @Override
   public final Object invoke(final Object arg) {
      byte kind = this.kind;
      MainActivity activity = null;
      UnitValue unit = UnitValue.INSTANCE;
      Object eighth = this.eighth;
      Object fifth = this.fifth;
      Object seventh = this.seventh;
      Object sixth = this.sixth;
      Object third = this.third;
      Object fourth = this.fourth;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
         case 0: {
            ViewState state = (ViewState)first;
            Map itemMap = (Map)second;
            VmResources resources = (VmResources)third;
            Converter fourthCallback = (Converter)fourth;
            TwoArgFunction content = (TwoArgFunction)eighth;
            Converter fifthCallback = (Converter)fifth;
            Converter sixthCallback = (Converter)sixth;
            Converter seventhCallback = (Converter)seventh;
            ListScope scope = (ListScope)arg;
            // getClass() acts as a null check here: a null scope throws NullPointerException
            // before any item is added. Later getClass() calls in this method serve the same
            // purpose.
            scope.getClass();
            Iterator iterator = ((List)state.containers).iterator();

            while(iterator.hasNext()) {
               ContainerInstance container = (ContainerInstance)iterator.next();
               // A container counts as selected when its containerId matches state.selectedId
               // according to PrefKey.equalsNullSafe.
               boolean selected = PrefKey.equalsNullSafe(container.containerId, state.selectedId);
               // An item is expanded only when showAll is set and the container is either selected
               // or the default. With showAll false nothing is expanded; with showAll true, a
               // container that is neither selected nor default stays collapsed.
               boolean expanded = state.showAll && (selected || container.isDefault);

               ContainerItemLambda itemLambda = new ContainerItemLambda(container, selected, expanded, itemMap, resources, fourthCallback, content, fifthCallback, sixthCallback, seventhCallback);
               // Each container becomes one list entry whose content is the item lambda wrapped in
               // a TextStyle2 with a fixed key. Entries are added in the order of
               // state.containers.
               scope.add(new TextStyle2(-1337619680, true, itemLambda));
            }

            return unit;
         }
         case 1: {
            Context context = (Context)first;
            SessionManager sessionManager = (SessionManager)second;
            InputModes inputModes = (InputModes)third;
            MutableState2 fourthState = (MutableState2)fourth;
            MutableState2 fifthState = (MutableState2)fifth;
            MutableState2 sixthState = (MutableState2)sixth;
            MutableState2 seventhState = (MutableState2)seventh;
            MutableState2 eighthState = (MutableState2)eighth;
            ((ScopeReceiver)arg).getClass();

            // Unwrap the context until the hosting MainActivity is found.
            while(true) {
               // The loop ends either at a MainActivity or at the first context that is not a
               // ContextWrapper; in the second case activity stays null.
               if (context instanceof MainActivity) {
                  activity = (MainActivity)context;
                  break;
               }

               if (!(context instanceof ContextWrapper)) {
                  break;
               }

               context = ((ContextWrapper)context).getBaseContext();
               // A wrapper whose base context is null throws NullPointerException here instead of
               // looping.
               context.getClass();
            }

            // Without a hosting MainActivity no key handler is installed, but an ActivityHolder
            // wrapping null is still returned.
            if (activity != null) {
               activity.keyHandler = new TerminalKeyHandler(sessionManager, inputModes, fourthState, fifthState, sixthState, seventhState, eighthState);
            }

            return new ActivityHolder(activity, (byte)7);
         }
         case 2: {
            List items = (List)first;
            MutableState2 secondState = (MutableState2)second;
            MutableState2 thirdState = (MutableState2)third;
            MutableState2 fourthState = (MutableState2)fourth;
            MutableState2 fifthState = (MutableState2)fifth;
            MutableState2 sixthState = (MutableState2)sixth;
            MutableState2 seventhState = (MutableState2)seventh;
            MutableState2 eighthState = (MutableState2)eighth;
            IntervalListState listState = (IntervalListState)arg;
            listState.getClass();
            // The order of these addHeader calls fixes the order of the entries. It starts with a
            // shared header, then four sections, each built on its own state while sharing
            // thirdState and fourthState, and ends with a shared footer.
            IntervalListState.addHeader(listState, null, ComposeHelpers2.headerContent, 3);
            ThemeSettingsContent firstSection = new ThemeSettingsContent(secondState, thirdState, fourthState, (byte)2);
            IntervalListState.addHeader(listState, null, new TextStyle2(-998457726, true, firstSection), 3);
            ThemeSettingsContent secondSection = new ThemeSettingsContent(fifthState, thirdState, fourthState, (byte)3);
            IntervalListState.addHeader(listState, null, new TextStyle2(-687066655, true, secondSection), 3);
            ThemeSettingsContent thirdSection = new ThemeSettingsContent(sixthState, thirdState, fourthState, (byte)4);
            IntervalListState.addHeader(listState, null, new TextStyle2(-375675584, true, thirdSection), 3);
            ThemeSettingsContent fourthSection = new ThemeSettingsContent(seventhState, thirdState, fourthState, (byte)5);
            IntervalListState.addHeader(listState, null, new TextStyle2(-64284513, true, fourthSection), 3);
            IntervalListState.addHeader(listState, null, ComposeHelpers2.footerContent, 3);
            items.getClass();
            // Builds the indices of items, so for three items the range runs from 0 to 2 with step
            // 1.
            List indices = CollectionUtils.toList(new IndexRange(0, items.size() - 1, 1));
            int size = indices.size();
            IndexList keys = new IndexList(indices, (byte)7);
            // The keys and the item content are both derived from the same indices, so each entry
            // at index i refers to items at i, and size sets how many entries the interval adds.
            ItemLambda itemLambda = new ItemLambda(indices, items, eighthState, thirdState, fourthState);
            listState.addInterval(size, null, keys, new TextStyle2(802480018, true, itemLambda));
            return unit;
         }
         default: {
            MutableState2 listHolder = (MutableState2)first;
            MutableState2 secondState = (MutableState2)second;
            Converter fourthCallback = (Converter)fourth;
            SessionManager sessionManager = (SessionManager)third;
            MutableState2 sixthState = (MutableState2)sixth;
            ServiceControl serviceControl = (ServiceControl)seventh;
            Converter fifthCallback = (Converter)fifth;
            MutableState2 eighthState = (MutableState2)eighth;
            IntervalListState listState = (IntervalListState)arg;
            listState.getClass();
            // Reads the list from listHolder once. The size, index arguments, keys and content all
            // come from this same value, so they agree within this call.
            List value = (List)listHolder.getValue();
            IndexComparator comparator = new IndexComparator((byte)13);
            int size = value.size();
            IndexArgs indexArgs = new IndexArgs(comparator, value, (byte)7);
            IndexList keys = new IndexList(value, (byte)9);
            // The content receives both the list value read above and listHolder itself.
            ContentLambda contentLambda = new ContentLambda(value, secondState, fourthCallback, sessionManager, sixthState, serviceControl, fifthCallback, listHolder, eighthState);
            listState.addInterval(size, indexArgs, keys, new TextStyle2(802480018, true, contentLambda));
            return unit;
         }
      }
   }
}
