/*
 * A one-argument suspend block. Starting it with a continuation makes a fresh copy bound to that
 * continuation and runs its body at once. The body asks the model for a result built from the
 * stored value and publishes that result.
 */
package unnamed;

public final class ModelInputSuspend extends v92 implements Converter {
    public final ac $model;
    public final Object value;

    public ModelInputSuspend(ac model, Object value, my continuation) {
        super(1, continuation);
        this.$model = model;
        this.value = value;
    }

    @Override
    public final Object h(Object obj) {
        my continuation = (my) obj;
        ModelInputSuspend next = new ModelInputSuspend(this.$model, this.value, continuation);
        jm2 unit = jm2.a;
        next.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        rn0.M(obj);
        ac model = this.$model;
        model.c();
        Object result = model.b(this.value);
        // c() runs before b(value). The same result object then goes to both d.f and f, so the two
        // holders always agree.
        model.d.f.setValue(result);
        model.f.setValue(result);
        return jm2.a;
    }
}
