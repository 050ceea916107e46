/*
 * Adapts the AdEventDispatcher lifecycle to a RewardDelegate, and every overridden hook forwards
 * straight to the delegate. Stopping goes to stop(), releasing and cancelling go to release(), and
 * both event paths go to record().
 */
package app.ads;

public class RewardedAdController extends AdEventDispatcher {
  public final RewardDelegate delegate;

  public RewardedAdController(AdConfigHandler config, AdRequestHandler request, AdActionHandler adAction, PreloadSupportStore preloadSupportStore, PollerFactory pollerFactory, ActionFactory actionFactory, AnimationHandler animation, AdOverlayStore adOverlayStore, AnalyticsHandler analytics, RewardDelegate delegate, ClickListenerFactory clickListenerFactory) {
    // The superclass takes its arguments in a different order from this constructor, so analytics,
    // the overlay store, the click listener factory and the action factory are rearranged here.
    super(config, request, adAction, preloadSupportStore, pollerFactory, animation, analytics, adOverlayStore, clickListenerFactory,actionFactory);
    this.delegate = delegate;
  }

  @Override
  public final void releaseResources() {
    this.delegate.release();
  }

  @Override
  public final void onAdEvent(EventInfo event) {
    // Builds an EventRecord from the event's name and value, so incoming events take the same
    // record path as sendEvent.
    EventRecord record = new EventRecord(event.getName(), event.getValue());
    this.delegate.record(record);
  }

  @Override
  public final void stopAd() {
    this.delegate.stop();
  }

  @Override
  public final void sendEvent(EventRecord event) {
    this.delegate.record(event);
  }

  @Override
  public final void cancel() {
    // Cancelling releases the delegate exactly as releaseResources does.
    this.delegate.release();
  }

}
