/*
 * Wraps an IBinder and, in j(), sends transaction code 3 carrying only an interface token from
 * pblk.a, then reads one string from the reply.
 */
package ms.bz.bd.c.Pgl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class d1 implements IInterface {
   private final IBinder j;

   public d1(IBinder binder) {
      this.j = binder;
   }

   @Override
   public IBinder asBinder() {
      return this.j;
   }

   public String j() {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      String result;
      try {
         String descriptor = (String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         );
         data.writeInterfaceToken(descriptor);
         // The call is synchronous. readException rethrows an error reported by the remote side,
         // and any throwable returns null after both parcels are recycled.
         this.j.transact(3, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } catch (Throwable t) {
         data.recycle();
         reply.recycle();
         return null;
      }

      data.recycle();
      reply.recycle();
      return result;
   }
}
