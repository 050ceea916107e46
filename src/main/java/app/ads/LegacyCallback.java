/*
 * Declares a deprecated callback with one no-argument, no-result onResult method.
 */
package app.ads;

@Deprecated
public interface LegacyCallback {
   void onResult();
}
