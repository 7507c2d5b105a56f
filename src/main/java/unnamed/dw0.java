/*
 * Runs f as at most one job at a time inside context g, and also acts as an exception handler
 * keyed by l4.L. c cancels any running job and starts a new one; d and e cancel it with le0 and
 * drop the reference. m reports an exception to any vt element of the failing context, then
 * forwards it to the parent handler in e, or rethrows it when there is none.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class dw0 implements cs1, nz {
   public u72 h;
   public final kz e;
   public final ql0 f;
   public final ly g;

   public dw0(kz e, ql0 f) {
      this.e = e;
      this.f = f;
      this.g = f3.j(e.i(this));
   }

   @Override
   public final void c() {
      wu0 job = this.h;
      if (job != null) {
         CancellationException cause = new CancellationException("Old job was still running!");
         // Calling initCause once fixes the cause at null, so any later initCause call on this
         // exception throws IllegalStateException.
         cause.initCause(null);
         job.a(cause);
      }
      this.h = t4.H(this.g, null, this.f, 3);
   }

   @Override
   public final void d() {
      wu0 job = this.h;
      if (job != null) {
         job.B(new le0());
      }
      this.h = null;
   }

   @Override
   public final void e() {
      wu0 job = this.h;
      if (job != null) {
         job.B(new le0());
      }
      this.h = null;
   }

   @Override
   public final jz getKey() {
      return l4.L;
   }

   @Override
   public final kz i(kz context) {
      return t3.B(this, context);
   }

   @Override
   public final iz l(jz key) {
      return t3.q(this, key);
   }

   @Override
   public final void m(kz context, Throwable exception) throws Throwable {
      vt element = (vt) context.l(vt.f);
      if (element != null) {
         t4.S(exception, new j(element, this, (byte) 14));
      }
      // delegate to the handler of the parent context, rethrow when there is none
      nz parentHandler = (nz) this.e.l(l4.L);
      if (parentHandler == null) {
         throw exception;
      }
      parentHandler.m(context, exception);
   }

   @Override
   public final Object o(ql0 operation, Object initial) {
      return operation.f(initial, this);
   }

   @Override
   public final kz s(jz key) {
      return t3.z(this, key);
   }
}
