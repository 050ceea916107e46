/*
 * Declares a single callback with no arguments and no result, invoked through run().
 */
package app.ads;

public interface ActionCallback {
  void run();
}
