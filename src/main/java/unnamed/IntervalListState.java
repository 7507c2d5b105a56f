/*
 * Collects lazy-list intervals into a MutableIntervals. The constructor runs a builder block
 * against this object, and item and items each append one interval made of a key, a content type
 * and content.
 */
package unnamed;

public final class IntervalListState extends FloatFormatter {
    public final MutableIntervals intervals = new MutableIntervals();

    public IntervalListState(Converter converter) {
        // The intervals field is initialised before this call, so the builder block can add items
        // straight away.
        converter.invoke(this);
    }

    public static void item(IntervalListState intervalList, String containerKey, ComposableLambda background, int i) {
        KeyLambda noKey = null;
        // Bit 1 of i marks containerKey as defaulted, so the given value is replaced by null and
        // no key lambda is built.
        if ((i & 1) != 0) {
            containerKey = null;
        }
        MutableIntervals list = intervalList.intervals;
        KeyLambda key$iv = containerKey != null ? new KeyLambda(containerKey, (byte) 1) : noKey;
        SetupActionHandler contentType$iv = new SetupActionHandler((byte) 23);
        ItemContentLambda keyParameter$iv = new ItemContentLambda(background, (byte) 2);
        ComposableLambda item$iv = new ComposableLambda(-857469575, true, keyParameter$iv);
        // A single item is added as an interval of count 1.
        list.add(1, new IntervalItem(key$iv, contentType$iv, item$iv));
    }

    @Override
    public final MutableIntervals getIntervals() {
        return this.intervals;
    }

    public final void items(int count, Converter key, Converter contentType, ComposableLambda item) {
        IntervalItem interval$iv = new IntervalItem(key, contentType, item);
        // A count of n adds one interval covering n items, all sharing the given key, content type
        // and content lambdas.
        this.intervals.add(count, interval$iv);
    }
}
