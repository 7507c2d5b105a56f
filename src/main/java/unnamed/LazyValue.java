/*
 * Builds a child ScopeContext of parentContext the first time getModel is called, and lets
 * onComplete or onDispose cancel it through releaseJob. The volatile cached field and the lock on
 * self give double-checked creation. The EMPTY sentinel records a release that happened before any
 * context existed.
 */
package unnamed;

public final class LazyValue implements ValueSource, LazyListener {
   // Marks a value released before its context was ever created.
   public static final Sentinel EMPTY;
   public final ScopeContext parentContext;
   public volatile ScopeContext cached;
   public final LazyValue self = this;

   @Override
   public ScopeContext getModel() {
      ScopeContext cached = this.cached;
      if (cached == null || cached == EMPTY) {
         ExceptionHandler handler = (ExceptionHandler)this.parentContext.get(ExceptionHandler.KEY);
         // This is built before the lock is taken, so a thread that loses the race just discards
         // its handler context.
         ScopeContext handlerCtx = handler != null
              ? new ChainedExceptionHandler(handler, this)
              : EmptyContexts.EMPTY;

         synchronized (this.self) {
            cached = this.cached;
            if (cached == null) {
               ScopeContext parentContext = this.parentContext;
               CancellableJob parentJob = (CancellableJob)parentContext.get(JobKey.KEY);
               cached = parentContext
                    .plus(new SentinelNode(parentJob))
                    .plus(EmptyContexts.EMPTY)
                    .plus(handlerCtx);
            } else if (cached == EMPTY) {
               // The value was released before creation. The new context is still built, but its
               // SentinelNode gets an AbandonedException through attachParent, and storing it
               // replaces EMPTY, so later calls return this context.
               ScopeContext parentContext = this.parentContext;
               CancellableJob parentJob = (CancellableJob)parentContext.get(JobKey.KEY);
               SentinelNode cancelFlag = new SentinelNode(parentJob);
               cancelFlag.attachParent(new AbandonedException());
               cached = parentContext
                    .plus(cancelFlag)
                    .plus(EmptyContexts.EMPTY)
                    .plus(handlerCtx);
            }

            this.cached = cached;
         }
      }

      return cached;
   }

   @Override
   public void onComplete() {
      this.releaseJob();
   }

   @Override
   public void onAbandon() {
   }

   @Override
   public void onDispose() {
      this.releaseJob();
   }

   // Cancels the job of an already created context, or marks the value as released.
   public final void releaseJob() {
      synchronized (this.self) {
         ScopeContext prev = this.cached;
         // If nothing has been created yet, only the EMPTY mark is left for getModel. Otherwise
         // the context's job, if it has one, is cancelled with an AbandonedException.
         if (prev == null) {
            this.cached = EMPTY;
         } else {
            AbandonedException exc = new AbandonedException();
            CancellableJob job = (CancellableJob)prev.get(JobKey.KEY);
            if (job != null) {
               job.cancel(exc);
            }
         }
      }
   }

   public LazyValue(ScopeContext parentContext) {
      this.parentContext = parentContext;
   }

   static {
      EMPTY = new Sentinel((byte)0);
   }
}
