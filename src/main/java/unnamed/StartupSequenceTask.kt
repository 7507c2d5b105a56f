/*
 * Moves the startup screen through three pre-boot stages in the view model's session config, with
 * short delays between them, while a side job built from FlowEventHandler runs alongside. The
 * stages prepare paths and then run ArgumentTask on the IO dispatcher. Errors other than
 * cancellation are only logged, so every run reaches the finally block. There the side job is
 * cancelled. Only when refreshCount still equals startupMode is loading cleared, the elapsed time
 * stored and StartupTask launched.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine that runs the pre-boot stages and logs failures.
 * Afterwards, if this is still the current run, records the startup duration and launches [StartupTask].
 *
 * @property startupMode The run number compared against the view model's current one.
 * @property startTime The time in milliseconds at which startup began.
 */
internal class StartupSequenceTask(val viewModel: MainViewModel, val startupMode: Int, val startTime: Long) {
    suspend fun CoroutineScope.run() {
            val state = viewModel.sessionConfig
            val startupJob = launch(block = FlowEventHandler(viewModel, startTime))

            try {
                // Step 1: Verifying binaries
                state.value = state.value.copy(
                    currentStage = InstallStage.VERIFYING_BINARIES
                )
                viewModel.paths.prepare()
                delay(200)

                // Step 2: Checking file system
                state.value = state.value.copy(
                    currentStage = InstallStage.CHECKING_FILESYSTEM
                )
                withContext(Dispatchers.IO, block = ArgumentTask(viewModel))
                delay(250)

                // Step 3: Preparing environment
                state.value = state.value.copy(
                    currentStage = InstallStage.PREPARING_ENVIRONMENT
                )
                delay(250)

            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine ends as cancelled rather than being
                // logged as a failure, and the finally block still runs.
                throw e
            } catch (e: Exception) {
                Log.e("MainViewModel", "Startup initialization failed", e)
            } finally {
                startupJob.cancel()
                // If refreshCount no longer matches this run, for example startupMode 1 against
                // refreshCount 2, the run leaves the state and follow-up untouched.
                if (startupMode == viewModel.refreshCount) {
                    state.value = state.value.copy(
                        isLoading = false,
                        startupDurationMs = System.currentTimeMillis() - startTime
                    )
                    // StartupTask is launched in viewModelScope, not this scope, so it outlives
                    // this coroutine.
                    viewModel.viewModelScope.launch(block = StartupTask(viewModel))
                }
            }
        }
}
