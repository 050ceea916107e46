/*
 * Wraps a BridgeSource by passing it straight to the BridgeBase constructor.
 */
package app.ads;

public final class SourceBridge extends BridgeBase {
   public SourceBridge(BridgeSource source) {
      super(source);
   }
}
