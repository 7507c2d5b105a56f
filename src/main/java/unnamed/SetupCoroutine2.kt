/*
 * Runs one of ten coroutine bodies chosen by the variant byte: an input session, edit collection,
 * cursor rectangle request, container removal, lifecycle-bound repetition, process output
 * reporting, loading a value, and three pointer gesture handlers. invoke asks create for a fresh
 * instance carrying the same captured objects, then starts that instance's invokeSuspend with
 * Unit. Each body records in the resumed flag that it has reached its first suspension point. It
 * parks anything it needs after resuming in first and second. invokeSuspend is called once to
 * start a body and again with the resumed value, and bodies holding resources release them on both
 * completion and failure.
 */
package unnamed

import android.util.Log
import android.view.View
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern

/**
 * Several coroutine bodies sharing one class; [variant] selects which body runs.
 */
class SetupCoroutine2 : CoroutineLambda, TwoArgFunction {
    /**
     * Set just before a body's first suspension point; when invokeSuspend sees it true, it treats
     * result as the value the suspended call resumed with instead of starting the body again.
     */
    var resumed = false
    /**
     * Selects the body in invoke, create and invokeSuspend; 0 to 8 each have their own branch, and
     * any other value runs the branch that create rebuilds as 9.
     */
    val variant: Byte
    /**
     * Mutable because variants 0, 8 and 9 receive their scope here from create, and variants 4, 5
     * and 7 park a holder, reader or target here across a suspension.
     */
    var first: Any? = null
    /**
     * Mutable for the same reason as first: variants 4 and 5 keep a holder here while suspended.
     */
    var second: Any? = null
    /**
     * Captured inputs fixed at construction; their meaning depends on variant, as the casts in
     * create and invokeSuspend show.
     */
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: CompletionContinuation?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used where the body gets its first value later; first stays null until create or the body
     * sets it.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: CompletionContinuation?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Used by variants with only three captured values; first and second both start null, and
     * fifth must be a CoroutineLambda or null.
     */
    constructor(
        third: Any?,
        fourth: Any?,
        fifth: CoroutineLambda?,
        completion: CompletionContinuation?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    /**
     * Casts the two arguments to a scope and a continuation, builds a fresh instance through
     * create and starts it with Unit as the first result.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitResult.INSTANCE
        val scopeHandle = scope as ScopeHandle?
        val completion = continuation as CompletionContinuation?
        when (variant.toInt()) {
            0 -> {
                (create(completion, scopeHandle) as SetupCoroutine2).invokeSuspend(unit)
                // For variant 0 the caller always sees COROUTINE_SUSPENDED, whatever the body's
                // start returned; that body's resumed path ends only by throwing.
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            else -> return (create(completion, scopeHandle) as SetupCoroutine2).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured values into a new instance with the given completion, casting each to
     * the type its body expects, so a wrong type fails here rather than inside the body.
     */
    override fun create(completion: CompletionContinuation?, value: Any?): CompletionContinuation {
        val variant = this.variant
        val fifth = this.fifth
        val fourth = this.fourth
        val third = this.third
        when (variant.toInt()) {
            0 -> {
                val lambda = SetupCoroutine2(
                    second as ViewSessionHost?,
                    third as SessionObserver?,
                    fourth as SessionState?,
                    fifth as SessionRequest?,
                    completion,
                    0,
                )
                // Variants 0, 8 and 9 receive their scope through value, which is stored in first
                // for invokeSuspend to read.
                lambda.first = value
                return lambda
            }
            1 -> return SetupCoroutine2(
                first as LayoutSession?,
                second as MutableValue?,
                third as EditState?,
                fourth as EditController?,
                fifth as EditCallback?,
                completion,
                1,
            )
            2 -> return SetupCoroutine2(
                first as ViewRequester?,
                second as TextValue?,
                third as LayoutSession?,
                fourth as LayoutResultHolder?,
                fifth as OffsetMapping?,
                completion,
                2,
            )
            3 -> return SetupCoroutine2(
                first as ContainerViewModel?,
                second as String?,
                third as String?,
                fourth as DoneListener?,
                fifth as Distro?,
                completion,
                3,
            )
            // Variants 4 and 5 leave first and second empty so they are free for state parked
            // while suspended.
            4 -> return SetupCoroutine2(
                third as LifecycleOwnerState?,
                fourth as ScopeHandle?,
                fifth as ScopedLambda?,
                completion,
                4,
            )
            5 -> return SetupCoroutine2(
                third as Process?,
                fourth as Distro?,
                fifth as ProgressReporter?,
                completion,
                5,
            )
            6 -> return SetupCoroutine2(
                first as PointerScope?,
                second as TapTarget?,
                third as TapHandler?,
                fourth as MutableValue?,
                fifth as MutableValue?,
                completion,
                6,
            )
            7 -> return SetupCoroutine2(
                second as OneArgFunction?,
                third as MutableValue?,
                fourth as MutableValue?,
                fifth as MutableValue?,
                completion,
                7,
            )
            8 -> {
                val lambda = SetupCoroutine2(
                    second as PointerScope?,
                    third as GestureTarget?,
                    fourth as GestureCallback?,
                    fifth as PressScope?,
                    completion,
                    8,
                )
                lambda.first = value
                return lambda
            }
            else -> {
                // Any variant not matched above is rebuilt as variant 9, so unknown values behave
                // like 9 from then on.
                val lambda = SetupCoroutine2(
                    second as PointerScope?,
                    third as OneArgFunction?,
                    fourth as ThreeArgFunction?,
                    fifth as OneArgFunction?,
                    completion,
                    9,
                )
                lambda.first = value
                return lambda
            }
        }
    }

    /**
     * Starts a body when resumed is false or continues it when true, with result as the resumed
     * value. Returns COROUTINE_SUSPENDED while waiting; otherwise it returns the body's final
     * value. That is Unit for most variants and the process exit code for variant 5.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var unit: Any? = UnitResult.INSTANCE
        val fifth = this.fifth
        val fourth = this.fourth
        val third = this.third
        var suspended: Any? = SuspendMarker.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            // Starts an input session for the host view and waits on it; activeSession holds the
            // session from its creation until the body ends.
            0 -> {
                val state = fourth as SessionState
                val host = second as ViewSessionHost
                val scope = first as ScopeHandle?
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                        // Reaching this point means awaitSession resumed without a failure; the
                        // body still ends by throwing, and the catch clears activeSession in
                        // either case.
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        state.activeSession = null
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val view: View = host.view
                    val inputManager = ViewInputManager(view)
                    val session = InputSession(host.view, SessionRequestAdapter(fifth as SessionRequest), inputManager)
                    // When the flag is on, a ScopedLambda holding the state and the input manager
                    // is launched in the receiver scope alongside the session.
                    if (InputFlags.enabled) {
                        CoroutineHelpers.launch(scope, null, ScopedLambda(state, inputManager, null, 1), 3)
                    }
                    val observer = third as SessionObserver?
                    observer?.onSessionStarted(session)
                    // Set before suspending so the state exposes the running session while
                    // awaitSession waits.
                    state.activeSession = session
                    try {
                        // The scope has already been used for the launch, so it is not kept alive
                        // across the suspension.
                        this.first = null
                        this.resumed = true
                        host.awaitSession(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        state.activeSession = null
                        throw e
                    }
                }
            }
            1 -> {
                // Collects from a flow over the mutable value into an EditCollector, releasing the
                // layout session however collection ends.
                val session = first as LayoutSession
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        SessionCleanup.release(session)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    try {
                        val value = second as MutableValue
                        // The provider over the value becomes a flow through ProviderFlowLambda
                        // and LambdaFlow; collect passes its emissions to the collector built with
                        // the edit state, controller and callback.
                        val provider = ValueProvider(value, 14)
                        val flowLambda = ProviderFlowLambda(provider, null)
                        val flow = LambdaFlow(flowLambda, 1)
                        val collector = EditCollector(
                            session,
                            third as EditState,
                            fourth as EditController,
                            fifth as EditCallback,
                            1,
                        )
                        this.resumed = true
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        SessionCleanup.release(session)
                        throw e
                    }
                }
                // Reached when collection finished without suspending, or after resuming without
                // failure; the failure paths release and rethrow, so release runs once per run.
                SessionCleanup.release(session)
                return unit
            }
            // Measures the cursor rectangle at the selection end on the current layout and passes
            // it to the requester.
            2 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val requester = first as ViewRequester
                    val value = second as TextValue
                    val params = (third as LayoutSession).params
                    val layout = (fourth as LayoutResultHolder).value
                    val mapping = fifth as OffsetMapping
                    this.resumed = true
                    // The selection end is mapped from original to transformed offsets, since the
                    // layout holds the transformed text.
                    val offset = mapping.originalToTransformed(TextRanges.end(value.selection))
                    val bounds: Bounds
                    // Example with text length 5: offset 3 uses the rectangle at 3; offset 5 lies
                    // past the last character and uses the rectangle at 4; offset 0 on empty text
                    // takes the default-height branch.
                    if (offset < layout.input.text.content.length) {
                        bounds = layout.cursorRect(offset)
                    } else if (offset != 0) {
                        bounds = layout.cursorRect(offset - 1)
                    } else {
                        // No text to measure: use the height of a default line.
                        val size = TextSizing.defaultTextSize(
                            params.style as TextStyleSpec,
                            params.density as DensitySpec,
                            params.fontResolver as FontResolver,
                            params.options as MeasureOptions,
                        )
                        // Width 1 at the origin; the height is the low 32 bits of the packed size,
                        // read as an int and converted to float.
                        bounds = Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    // The body's value is Unit unless the request suspends, in which case
                    // COROUTINE_SUSPENDED is returned.
                    val outcome = requester.request(bounds, this)
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            3 -> {
                // Stops every session belonging to the container, then removes the container on
                // the IO dispatcher, then refreshes and publishes the outcome.
                val containerName = third as String
                val containerId = second as String
                val viewModel = first as ContainerViewModel
                val resumed = this.resumed
                val removed: Any?
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                    removed = result
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Matching entries are copied into a list first, so stopSession runs over that
                    // snapshot rather than over the live registry value.
                    val entries = viewModel.sessionManager.registry.sessions.value as Iterable<*>
                    val matching = ArrayList<Any?>()
                    for (entry in entries) {
                        if ((entry as SessionEntry).containerId == containerId) {
                            matching.add(entry)
                        }
                    }
                    var index = 0
                    val size = matching.size
                    while (index < size) {
                        val entry = matching[index]
                        index++
                        val sessionEntry = entry as SessionEntry
                        viewModel.sessionManager.stopSession(sessionEntry.id)
                    }
                    val repository = viewModel.repository
                    val distro = fifth as Distro
                    val callback = ContainerCallback(viewModel, containerId, containerName, distro, 9)
                    this.resumed = true
                    // Removal runs on DispatcherHolder.io; its Boolean outcome arrives either
                    // directly here or as result on the resumed path.
                    removed = CoroutineHelpers.withContext(
                        DispatcherHolder.io,
                        RepositoryLambda(repository, containerId, callback, null, 0),
                        this,
                    )
                    if (removed === suspended) {
                        return suspended
                    }
                }
                val success = removed as Boolean
                viewModel.refresh()
                val state = viewModel.uiState
                // On failure the UI state gets a RemovalFailed naming the container; only success
                // notifies the done listener.
                if (!success) {
                    val failure = RemovalFailed(containerName, "Failed to completely remove container files.")
                    state.update(null, failure)
                } else {
                    state.update(null, RemovalSucceeded.INSTANCE)
                    (fourth as DoneListener).onDone()
                }
                return unit
            }
            4 -> {
                // Registers a RepeatingObserver built from ON_START, ON_STOP, the scope, the block
                // and a waiter, then suspends on the waiter; cancelling any launched job and
                // removing the observer happen on every exit.
                val lifecycle = third as LifecycleOwnerState
                val resumed = this.resumed
                val launched: Holder
                val observerRef: Holder
                if (!resumed) {
                    ResultChecks.throwOnFailure(result)
                    // A destroyed lifecycle ends the body with Unit at once, without registering
                    // anything.
                    if (lifecycle.currentState == LifecycleState.DESTROYED) {
                        return unit
                    }
                    launched = Holder()
                    observerRef = Holder()
                    val outcome = try {
                        val scope = fourth as ScopeHandle
                        val block = fifth as ScopedLambda
                        // The holders are parked in first and second so the resumed path can find
                        // them for cleanup.
                        this.first = launched
                        this.second = observerRef
                        this.resumed = true
                        // The waiter wraps this coroutine's intercepted continuation and is handed
                        // to the observer; getResult yields its outcome or COROUTINE_SUSPENDED.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val startEvent = LifecycleEvent.ON_START
                        val stopEvent = LifecycleEvent.ON_STOP
                        val lock = LaunchLock()
                        val observer = RepeatingObserver(startEvent, launched, scope, stopEvent, waiter, lock, block)
                        // The observer is stored before addObserver, so a failure during
                        // registration still lets cleanup remove it.
                        observerRef.value = observer
                        lifecycle.addObserver(observer)
                        waiter.getResult()
                    } catch (e: Throwable) {
                        stopRepeating(lifecycle, launched, observerRef)
                        throw e
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                } else {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    observerRef = second as Holder
                    launched = first as Holder
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        stopRepeating(lifecycle, launched, observerRef)
                        throw e
                    }
                }
                // Normal completion also cleans up, so the job and observer do not outlive this
                // body.
                stopRepeating(lifecycle, launched, observerRef)
                return unit
            }
            5 -> {
                // Reads the process output line by line, logs and reports each line, and returns
                // the process exit code once the output ends.
                val distro = fourth as Distro
                val process = third as Process
                val resumed = this.resumed
                val lineRef: Holder
                val reader: BufferedReader
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    lineRef = second as Holder
                    reader = first as BufferedReader
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        reader.close()
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val inputStream = process.inputStream
                    val charset = TextCharsets.DEFAULT
                    val streamReader = InputStreamReader(inputStream, charset)
                    // The reader uses TextCharsets.DEFAULT and an 8192-character buffer; it is
                    // created once and kept in first across suspensions.
                    reader = BufferedReader(streamReader, 8192)
                    lineRef = Holder()
                }
                // Forward each output line as progress until the process closes its output.
                try {
                    do {
                        val line = reader.readLine()
                        lineRef.value = line
                        // End of output: waitFor blocks until the process exits, and its exit code
                        // becomes the body's return value.
                        if (line == null) {
                            reader.close()
                            val exitCode = process.waitFor()
                            suspended = exitCode
                            break
                        }
                        Log.d("RootfsManager", "[DistroSetup-" + distro.id + "] " + line)
                        // Example: the line "  Unpacking   base   files " becomes "Unpacking base
                        // files"; a collapsed line of 80 characters becomes its first 50 plus "...",
                        // 53 in all.
                        val trimmed = StringUtils.trim(line).toString()
                        val pattern = Pattern.compile("\\s+")
                        var collapsed = pattern.matcher(trimmed).replaceAll(" ")
                        if (collapsed.length > 50) {
                            collapsed = StringUtils.take(collapsed, 50) + "..."
                        }
                        val reporter = fifth as ProgressReporter
                        val message = "Configuring " + distro.name + ": " + collapsed
                        // The reader and line holder are parked before reporting, because report may
                        // suspend and the loop then continues from the resumed path with them; while
                        // report returns without suspending, the loop reads the next line directly.
                        this.first = reader
                        this.second = lineRef
                        this.resumed = true
                    } while (reporter.report(message, line, this) !== suspended)
                } catch (e: Throwable) {
                    reader.close()
                    throw e
                }
                // Reached after report suspends, or after the break, where suspended holds the
                // exit code instead of the marker.
                return suspended
            }
            6 -> {
                // Detects taps in the pointer scope with a press lambda over the target and
                // handler, and a tap lambda that also updates the two mutable values.
                val handler = third as TapHandler
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = first as PointerScope
                    val press = PressLambda(second as TapTarget, handler, null)
                    val pressedValue = fourth as MutableValue
                    val tappedValue = fifth as MutableValue
                    val tap = TapLambda(handler, pressedValue, tappedValue, 0)
                    this.resumed = true
                    if (GestureDetectors.detectTaps(pointerScope, null, press, tap, this, 3) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            7 -> {
                // Sets loading while the action runs, stores its String result in the target and
                // sets fifth to true; loading returns to false on success and on failure.
                val loading = third as MutableValue
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val target = first as MutableValue
                    try {
                        ResultChecks.throwOnFailure(result)
                        target.setValue(result as String?)
                        (fifth as MutableValue).setValue(true)
                    } catch (e: Throwable) {
                        loading.setValue(false)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    loading.setValue(true)
                    try {
                        val target = fourth as MutableValue
                        val action = second as OneArgFunction
                        // The target is parked in first so the resumed path can store the result
                        // in it.
                        this.first = target
                        this.resumed = true
                        val loaded = action.invoke(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        // Reached when the action returned without suspending; the resumed path
                        // does the same with result.
                        target.setValue(loaded as String?)
                        (fifth as MutableValue).setValue(true)
                    } catch (e: Throwable) {
                        loading.setValue(false)
                        throw e
                    }
                }
                loading.setValue(false)
                return unit
            }
            8 -> {
                // Runs a GestureLambda built from the receiver scope and the captured target,
                // callback and press scope through awaitGestures on the pointer scope.
                val scope = first as ScopeHandle?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pointerScope = second as PointerScope
                    val gesture = GestureLambda(
                        scope,
                        third as GestureTarget,
                        fourth as GestureCallback,
                        fifth as PressScope,
                        null,
                    )
                    // The scope now lives in the gesture lambda, so first is cleared before
                    // suspending.
                    this.first = null
                    this.resumed = true
                    if (CoroutineHelpers.awaitGestures(pointerScope, gesture, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
            else -> {
                // Wraps the pointer scope in a PressScope and runs a TapGestureLambda with the
                // three captured callbacks, any of which may be null, through awaitGestures.
                val pointerScope = second as PointerScope
                val scope = first as ScopeHandle?
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        unit = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val pressScope = PressScope(pointerScope)
                    val tapGesture = TapGestureLambda(
                        scope,
                        pressScope,
                        third as OneArgFunction?,
                        fourth as ThreeArgFunction?,
                        fifth as OneArgFunction?,
                        null,
                        1,
                    )
                    this.first = null
                    this.resumed = true
                    if (CoroutineHelpers.awaitGestures(pointerScope, tapGesture, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }
        }
    }

    /** Cancels the launched job, if any, and detaches the lifecycle observer, if registered. */
    private fun stopRepeating(lifecycle: LifecycleOwnerState, launched: Holder, observerRef: Holder) {
        // Either holder may still be empty when cleanup runs before a launch or before the
        // observer was stored; both null checks cover that.
        val job = launched.value as JobHandle?
        job?.cancel(null)
        val observer = observerRef.value as LifecycleObserverHandle?
        if (observer != null) {
            lifecycle.removeObserver(observer)
        }
    }
}
