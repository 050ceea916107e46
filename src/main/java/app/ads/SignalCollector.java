/*
 * Collects ad signals and keeps a ClickCounter whose value is saved to a settings store when the
 * app leaves the foreground and read back on return. The constructor gives the counter and the
 * settings field the same store. Signals are added under a private lock.
 */
package app.ads;

import java.util.HashSet;

public final class SignalCollector implements AppStateListener {
   public final HashSet signals;
   public final HashSet otherSignals;
   public boolean restored;
   public final util.SettingsStore settings;
   public final SignalStats stats;
   public final ClickCounter counter;
   public final Object lock;

   public final void addSignal(final AdSignal signal) {
      // Every addition to signals takes this lock, because HashSet is not synchronized. Duplicate
      // signals are dropped by equals.
      synchronized(this.lock) {
         this.signals.add(signal);
      }
   }

   public SignalCollector(String identifier, util.SharedSettingsStore store) {
      this.lock = new Object();
      this.signals = new HashSet();
      this.otherSignals = new HashSet();
      this.restored = false;
      this.counter = new ClickCounter(identifier, store);
      this.settings = store;
      this.stats = new SignalStats();
   }

   // On return to the foreground the saved count is restored, or reset to -1 once it is older than the configured limit;
   // on leaving it the current time and count are stored.
   @Override
   public final void setPaused(boolean foreground) {
      // Only checks that the runtime clock exists, throwing if it is null. The time itself comes
      // from System.currentTimeMillis.
      internal.AdRuntime.instance.clock.getClass();
      long now = System.currentTimeMillis();
      if(foreground) {
         long pausedAt = this.settings.getPausedAt();
         FlagKey flag = Flags.COUNTER_EXPIRY;
         int count;
         boolean expired;
         // The limit is the COUNTER_EXPIRY flag, unboxed as a Long. Paused at 1000, now 7000 and a
         // limit of 5000 give 6000 > 5000, so the count becomes -1. A gap exactly equal to the
         // limit keeps the saved count.
         if(now - pausedAt > ((Long)client.FlagRegistry.instance.values.get(flag)).longValue()) {
            expired = true;
         } else {
            expired = false;
         }

         ClickCounter counter = this.counter;
         if(expired) {
            count = -1;
         } else {
            count = this.settings.getSavedCount();
         }

         counter.count = count;
         // Set on every return, whether the count was restored or reset.
         this.restored = true;
      } else {
         this.settings.setPausedAt(now);
         this.settings.setSavedCount(this.counter.count);
      }

   }
}
