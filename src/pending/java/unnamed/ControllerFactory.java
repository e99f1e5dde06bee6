/*
 * Single-method interface that builds a Controller from a Context2, a RenderContext and a
 * Callback.
 */
package unnamed;

public interface ControllerFactory {
  Controller create(Context2 context, RenderContext renderContext, Callback callback);
}
