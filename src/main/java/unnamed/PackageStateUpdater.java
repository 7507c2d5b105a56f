/*
 * Applies one install event to the distributions state. It edits the list vp.y0 builds from the
 * current value, finds the entry whose packageId equals targetKey, replaces it with an updated
 * PackageConfig and sets the list back as the new value. Progress and failure events append to the
 * entry's install log and set its state; a completion event sets newState, keeps or clears
 * hasUpdate and also calls refreshStatus on the owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class PackageStateUpdater implements StateUpdate {
   public final MainViewModel owner;
   public final InstallState installedState;
   public final String packageName;
   public final InstallState newState;
   public final Converter mapper;
   public final String targetKey;

   public PackageStateUpdater(MainViewModel owner, InstallState installedState, String packageName,
           InstallState newState, Converter mapper, String targetKey) {
      super();
      this.owner = owner;
      this.installedState = installedState;
      this.packageName = packageName;
      this.newState = newState;
      this.mapper = mapper;
      this.targetKey = targetKey;
   }

    @Override
    public final Object update(Object value, my continuation) {
      InstallEvent event = (InstallEvent)value;
      MainViewModel owner = this.owner;
      MutableState distributions = owner.distributions;
      ArrayList list = vp.y0((Collection)distributions.getValue());
      int size = list.size();
      boolean noUpdate = false;
      int index = 0;
      int position = 0;
      // Locate the entry whose package id matches targetKey; -1 if absent.
      while (true) {
         if (position >= size) {
            index = -1;
            break;
         }
         Object item = list.get(position);
         position++;
         // index and position advance together, so a match at the third element leaves index at 2;
         // running past the end sets -1 and nothing is published.
         if (ProfileUtils.equalsNullSafe(((PackageConfig)item).packageId, this.targetKey)) {
            break;
         }
         index++;
      }

      if (index != -1) {
         if (event instanceof InstallProgress) {
            Set desktopProcesses = LinuxProcessUtils.DESKTOP_PROCESSES;
            String log = ((PackageConfig)list.get(index)).installLog;
            String line = ((InstallProgress)event).logLine;
            // The progress line becomes the status and is also appended to the log, with
            // installedState as the entry's state.
            String newLog = LinuxProcessUtils.appendLimited(log, line);
            list.set(index,
                    PackageConfig.copy$default((PackageConfig)list.get(index), null, null, null, false, this.installedState, 0, false, line, newLog, 28671));
         } else if (event instanceof InstallDone) {
            String log = ((PackageConfig)list.get(index)).installLog;
            String trimmed = StringSplitter.trim(log).toString();
            String packageName = this.packageName;
            // The package name is appended only when the trimmed log does not already contain it,
            // so repeated completion events do not add it twice.
            if (!StringUtils.contains(trimmed, packageName, false)) {
               Set desktopProcesses = LinuxProcessUtils.DESKTOP_PROCESSES;
               log = LinuxProcessUtils.appendLimited(log, packageName);
            }

            PackageConfig current = (PackageConfig)list.get(index);
            InstallState notInstalled = InstallState.NOT_INSTALLED;
            InstallState newState = this.newState;
            // hasUpdate is kept from the current entry unless newState is NOT_INSTALLED, in which
            // case it becomes false; the status text is whatever mapper returns for the event.
            list.set(index,
                    PackageConfig.copy$default(current, null, null, null, false, newState, 0,
                            newState != notInstalled ? ((PackageConfig)list.get(index)).hasUpdate : noUpdate,
                            (String)this.mapper.invoke(event), log, 12287));
            owner.refreshStatus();
         } else {
            // Any event other than progress, done or failed calls Checks.fail and returns null
            // without publishing the list.
            if (!(event instanceof InstallFailed)) {
               Checks.fail();
               return null;
            }
            Set desktopProcesses = LinuxProcessUtils.DESKTOP_PROCESSES;
            String log = ((PackageConfig)list.get(index)).installLog;
            String line = ((InstallFailed)event).logLine;
            // Failures are marked in both places: the log line gets an "ERROR: " prefix and the
            // status a "Failed: " prefix.
            String newLog = LinuxProcessUtils.appendLimited(log, "ERROR: ".concat(line));
            PackageConfig current = (PackageConfig)list.get(index);
            String status = "Failed: ".concat(line);
            list.set(index, PackageConfig.copy$default(current, null, null, null, false, InstallState.FAILED, 0, false, status, newLog, 28671));
         }

         distributions.getClass();
         distributions.set(null, list);
      }

      return Unit.INSTANCE;
   }
}
