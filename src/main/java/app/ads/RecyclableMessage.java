package app.ads;

import android.os.Message;

import java.util.ArrayList;

public final class RecyclableMessage {
   public Message message;

   public RecyclableMessage() {
   }

   public RecyclableMessage(int ignored) {
   }

   // Sends the wrapped message, then hands this wrapper back to the shared pool (kept to at most 50 entries).
   public final void recycle() {
      this.message.sendToTarget();
      this.message = null;
      ArrayList pool = SystemHandler.messagePool;
      synchronized(pool) {
         if(pool.size() < 50) {
            pool.add(this);
         }

      }
   }
}
