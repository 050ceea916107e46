/*
 * Decodes incoming binder transactions for a signal callback and dispatches them to
 * SignalCallbackImpl handlers. Each handled code reads its arguments in a fixed order and checks
 * the parcel, then calls the handler and writes a no-exception reply.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

public abstract class SignalCallbackStub extends BinderStub implements SignalCallback {
   public SignalCallbackStub() {
      super("com.google.android.gms.ads.internal.signals.ISignalCallback");
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      // Code 2 carries one string for onFailure, and code 3 carries two strings and a Bundle for
      // onSuccess. Any code other than 1, 2 or 3 returns false without writing a reply.
      if(code != 1) {
         String first;
         if(code != 2) {
            if(code != 3) {
               return false;
            }

            first = data.readString();
            String second = data.readString();
            Bundle extras = (Bundle)ParcelHelper.createTypedObject(data, Bundle.CREATOR);
            // Reads must follow the sender's write order: two strings, then the Bundle.
            ParcelHelper.enforceNoDataAvail(data);
            ((SignalCallbackImpl)this).onSuccess(first, second, extras);
         } else {
            first = data.readString();
            ParcelHelper.enforceNoDataAvail(data);
            ((SignalCallbackImpl)this).onFailure(first);
         }
      } else {
         // Code 1 carries two strings that are read and discarded.
         data.readString();
         data.readString();
         ParcelHelper.enforceNoDataAvail(data);
      }

      // Reached only by codes 1, 2 and 3, which all report success.
      reply.writeNoException();
      return true;
   }
}
