/*
 * Runs one user action against a TerminalEnvironment each time invoke() is called, picked by the
 * actionId fixed at construction. Most branches change a MutableState or call a view-model method,
 * then return Unit.INSTANCE. Ids 16 to 18 instead return a value read from the view model. Any id
 * outside 0 to 18 stops the session like id 7. The dispatcher keeps no state beyond its two
 * fields.
 */
package unnamed;

import android.app.Application;

import com.evtelio.completelinuxinstaller.service.PRootForegroundService;

import java.util.Iterator;
import java.util.List;

public final class ActionDispatcher implements Task {
    public final TerminalEnvironment viewModel;
    public final byte actionId;

    public ActionDispatcher(TerminalEnvironment $chats, byte actionId) {
        this.actionId = actionId;
        this.viewModel = $chats;
    }

    @Override
    public final Object invoke() {
        // Both locals serve only the distro-cycling branches: index is the fallback position 0 in
        // id 14 and the loop counter in id 15, and found stays -1 when the current distro is not
        // in the list.
        int index = 0;
        int found = -1;
        switch (this.actionId) {
            case 0:
                this.viewModel.launcher.start(null);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.reload(true, null);
                return Unit.INSTANCE;
            case 2: {
                MutableState logs = this.viewModel.logs;
                logs.update(null, DefaultEnvironment.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState panelLayout = this.viewModel.panelLayout;
                panelLayout.update(null, DefaultNavigation.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState sessionConfig = this.viewModel.sessionConfig;
                // The flag is read first, then written back inverted inside a ViewState copy of
                // the current value.
                boolean expanded = ((ViewState) sessionConfig.getValue()).menuExpanded;
                sessionConfig.update(null,
                        ViewState.copy((ViewState) sessionConfig.getValue(), false, null, 0L, false, false, 0L, null, !expanded, false, false,
                        false, false, false, false, 0, null, false, null, null, null, null, 2097023));
                return Unit.INSTANCE;
            }
            case 5: {
                TerminalEnvironment viewModel = this.viewModel;
                LifecycleScope viewModelScope = PrefKey.getViewModelCoroutineScope(viewModel);
                DefaultDispatcher defaultDispatcher = DefaultSpecs.DEFAULT;
                // Starts a StartupTask with mode 2 in the view model's coroutine scope on the IO
                // dispatcher and returns without waiting for it.
                BuildersKt.launch(viewModelScope, IoDispatcher.IO, new StartupTask(viewModel, null, (byte) 2), 2);
                return Unit.INSTANCE;
            }
            case 6:
                this.viewModel.startSession();
                return Unit.INSTANCE;
            case 7:
                this.viewModel.stopSession();
                return Unit.INSTANCE;
            case 8: {
                TerminalEnvironment viewModel = this.viewModel;
                MutableState sessionConfig = viewModel.sessionConfig;
                // The ViewState copy with true as its first argument is written before refresh()
                // runs, so the refresh sees the new state.
                sessionConfig.update(null,
                        ViewState.copy((ViewState) sessionConfig.getValue(), true, null, 0L, false, false, 0L, null, false, false, false,
                        false, false, false, false, 0, null, false, null, null, null, null, 2097138));
                viewModel.refresh();
                return Unit.INSTANCE;
            }
            case 9: {
                TerminalEnvironment viewModel = this.viewModel;
                Application application = viewModel.application;
                MutableState keepAlive = viewModel.keepAliveEnabled;
                boolean wasEnabled = (Boolean) keepAlive.getValue();
                boolean enabled = !wasEnabled;
                // The new setting is saved to preferences under keep_alive_enabled before the
                // in-memory state changes.
                viewModel.terminalPrefs.edit().putBoolean("keep_alive_enabled", enabled).apply();
                keepAlive.update(null, enabled);
                // Turning it off always stops the service. Turning it on starts the service only
                // while serviceRunning reports true, so nothing starts while it is false.
                if (wasEnabled) {
                    MutableState serviceState = PRootForegroundService.runningState;
                    ResultKt.stopService(application);
                } else if ((Boolean) viewModel.sessionManager.serviceRunning.flow.getValue()) {
                    MutableState serviceState = PRootForegroundService.runningState;
                    ResultKt.startService(application);
                }
                return Unit.INSTANCE;
            }
            case 10:
                // Ids 10 and 11 both call checkForUpdate(true).
                this.viewModel.checkForUpdate(true);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.checkForUpdate(true);
                return Unit.INSTANCE;
            case 12: {
                TerminalEnvironment viewModel = this.viewModel;
                // refreshCount goes up before the ViewState copy with true in its fifth argument
                // is written.
                viewModel.refreshCount++;
                MutableState sessionConfig = viewModel.sessionConfig;
                sessionConfig.update(null,
                        ViewState.copy((ViewState) sessionConfig.getValue(), false, null, 0L, true, false, 0L, null, false, false, false,
                        false, false, false, false, 0, null, false, null, null, null, null, 2097142));
                return Unit.INSTANCE;
            }
            case 13: {
                MutableState contentState = this.viewModel.contentState;
                contentState.update(null, DefaultContents.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                TerminalEnvironment viewModel = this.viewModel;
                List distros = (List) viewModel.distrosState.flow.getValue();
                // With zero or one distro there is nothing to switch to, so the branch returns
                // without selecting anything.
                if (distros.size() > 1) {
                    Iterator iterator = distros.iterator();
                    int position = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        // Matching uses equals on the entry name against the value of
                        // sessionsState, so a null value never matches.
                        if (((DistroEntry) iterator.next()).name.equals(viewModel.sessionsState.flow.getValue())) {
                            break;
                        }
                        position++;
                    }
                    // Select the entry after the current one, wrapping around; the first one if none is current.
                    String next = ((DistroEntry) distros.get(position != -1 ? (position + 1) % distros.size() : index)).name;
                    viewModel.sessionManager.selectDistro(next);
                    // Both cycling branches refresh the status only after the selection has
                    // changed.
                    viewModel.refreshStatus();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 15: {
                TerminalEnvironment viewModel = this.viewModel;
                List distros = (List) viewModel.distrosState.flow.getValue();
                if (distros.size() > 1) {
                    for (DistroEntry entry : (List<DistroEntry>) distros) {
                        if (entry.name.equals(viewModel.sessionsState.flow.getValue())) {
                            found = index;
                            break;
                        }
                        index++;
                    }
                    // Select the entry before the current one, wrapping around to the last.
                    String previous = ((DistroEntry) distros.get((found <= 0 ? distros.size() : found) - 1)).name;
                    viewModel.sessionManager.selectDistro(previous);
                    viewModel.refreshStatus();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 16:
                // Returns the current serviceRunning value as a Boolean instead of Unit.
                return Boolean.valueOf(((Boolean) this.viewModel.sessionManager.serviceRunning.flow.getValue()).booleanValue());
            case 17:
                return this.viewModel.paths.snapshot();
            case 18:
                // Returns the SSH port as a boxed int.
                return ((Number) this.viewModel.sshPort.getValue()).intValue();
            default:
                this.viewModel.stopSession();
                return Unit.INSTANCE;
        }
    }
}
