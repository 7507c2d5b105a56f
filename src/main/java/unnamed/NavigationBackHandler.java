/*
 * Bridges a v1 registration to whichever back dispatcher was supplied, always preferring
 * navigationDispatcher when both exist. register attaches the registration's callback and dispose
 * undoes it, so both must be called on the same instance, in that order. On the fallback path,
 * register adds a new bf1 to the zg's callback list, and dispose drains that list together with
 * the zg's attached resources.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class NavigationBackHandler {

	public final NavigationEventDispatcher navigationDispatcher;

	public final OnBackPressedDispatcher backPressedDispatcher;


	public NavigationBackHandler(NavigationEventDispatcher navigationEventDispatcher, OnBackPressedDispatcher onBackPressedDispatcher) {
		this.navigationDispatcher = navigationEventDispatcher;
		this.backPressedDispatcher = onBackPressedDispatcher;
		// Construction fails when both dispatchers are null: nf.p is called and, if it returns,
		// throw null raises a NullPointerException.
		if ((navigationEventDispatcher == null ? onBackPressedDispatcher : navigationEventDispatcher) == null) {
			nf.p("At least one dispatcher (NavigationEventDispatcher or OnBackPressedDispatcher) must be non-null.");
			throw null;
		}
	}

	/**
	 * Releases the callbacks and resources held by the given registration.
	 *
	 * @param registration The registration to be disposed.
	 */
	public final void dispose(v1 registration) {
		try {
			// The branch order matches register, so the else-if runs only when
			// navigationDispatcher is null. The final else cannot be reached because the
			// constructor rejects two nulls.
			if (this.navigationDispatcher != null) {
				((yg) registration.b).f();
			} else if (backPressedDispatcher != null) {
				zg notification = (zg) registration.a;
				ArrayList callbacks = notification.a;
				CopyOnWriteArrayList closeables = notification.c;
				// Types that implement AutoCloseable take the first branch, so the later checks
				// only see objects that don't; any other type throws IllegalArgumentException.
				Iterator iterator = closeables.iterator();
				iterator.getClass();
				// Release each attached resource according to its kind.
				while (iterator.hasNext()) {
					Object closeable = iterator.next();
					if (closeable instanceof AutoCloseable) {
						((AutoCloseable) closeable).close();
						continue;
					}
					if (closeable instanceof ExecutorService) {
						ExecutorService service = (ExecutorService) closeable;
						// The shared common pool is never shut down here.
						if (service != ForkJoinPool.commonPool()) {
							boolean terminated = service.isTerminated();
							if (!terminated) {
								service.shutdown();
								boolean interrupted = false;
								// Waits in one-day steps until the executor terminates. The first
								// interrupt escalates to shutdownNow, later interrupts are
								// ignored, and the thread's interrupt flag is restored afterwards.
								while (!terminated) {
									try {
										terminated = service.awaitTermination(1L, TimeUnit.DAYS);
									} catch (InterruptedException e) {
										if (!interrupted) {
											service.shutdownNow();
											interrupted = true;
										}
									}
								}
								if (interrupted) {
									Thread.currentThread().interrupt();
								}
							}
						}
						continue;
					}
					if (closeable instanceof TypedArray) {
						((TypedArray) closeable).recycle();
						continue;
					}
					if (closeable instanceof MediaMetadataRetriever) {
						((MediaMetadataRetriever) closeable).release();
						continue;
					}
					if (!(closeable instanceof MediaDrm)) {
						throw new IllegalArgumentException();
					}
					((MediaDrm) closeable).release();
				}
				// Any failure above skips clearing the resources and notifying the callbacks,
				// because the catch wraps the whole method and rethrows.
				closeables.clear();
				int size = callbacks.size();
				// Each bf1 added by register gets f() before the list is emptied, so a second
				// dispose finds nothing to call.
				for (int i = 0; i < size; i++) {
					((bf1) callbacks.get(i)).f();
				}
				callbacks.clear();
			} else {
				nf.h("Unreachable");
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Registers the callback of the given registration with the available dispatcher.
	 *
	 * @param registration The registration holding the callback to be registered.
	 */
	public final void register(v1 registration) {
		if (this.navigationDispatcher != null) {
			// The primary path registers the yg from registration.b; dispose later calls f() on
			// that same object.
			NavigationEventDispatcher.a(this.navigationDispatcher, (yg) registration.b);
		} else if (backPressedDispatcher != null) {
			zg notification = (zg) registration.a;
			notification.getClass();
			// On the fallback path, a fresh bf1 is recorded in the zg's list so that dispose can
			// find it. It is then registered with the NavigationEventDispatcher obtained from
			// backPressedDispatcher.a().
			cf1 binding = new cf1(notification, null);
			bf1 callback = new bf1(notification, binding);
			notification.a.add(callback);
			NavigationEventDispatcher eventDispatcher = backPressedDispatcher.a();
			NavigationEventDispatcher.a(eventDispatcher, callback);
		} else {
			nf.h("Unreachable");
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates unchanged,
		// checked or not. The RuntimeException return type only lets callers write throw
		// rethrow(...).
		throw (T) thrown;
	}
}
