/*
 * Resumption frame for MainViewModel.loadHostStats. The items, entries, iterator and current
 * fields keep that method's loop state across suspensions. invokeSuspend saves the result, sets
 * the top bit of label and calls loadHostStats again with this frame.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnchorLookaheadContinuation extends CoroutineFrame {
    public List items;
    public Map entries;
    public Iterator iterator;
    public ContainerInstance current;
    public Object result;
    public int label;
    public final MainViewModel owner;

    public AnchorLookaheadContinuation(MainViewModel mainViewModel, CoroutineFrame continuation) {
        super(continuation);
        this.owner = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadHostStats(this);
    }
}
