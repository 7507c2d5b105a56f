/*
 * Continuation that stores the value it is resumed with, marks its label, and hands itself back to
 * the dispatcher's execute with 0L. The counter field is carried along for that call.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {
    public ByteCounter counter;
    public Object result;
    public int label;
    public final CoroutineDispatcher dispatcher;

    public ResultContinuation(CoroutineDispatcher coroutineDispatcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dispatcher = coroutineDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit keeps the low bits of label unchanged. For example, 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.execute(0L, this);
    }
}
