/*
 * Element type that exposes its NodeInfo through getNode.
 */
package unnamed;

public interface ScrollCaptureProvider extends BaseElement {
    NodeInfo getNode();
}
