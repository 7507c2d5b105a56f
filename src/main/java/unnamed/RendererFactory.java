/*
 * Single-method factory producing a kg0 renderer from a RenderRequest.
 */
package unnamed;

public interface RendererFactory {
    kg0 createRenderer(RenderRequest renderRequest);
}
