/*
 * Binds to a service named by strings from pblk.a, waits for the connection, and then asks it
 * through a Binder transaction for a string tied to this app. The app is identified by its package
 * name and a hex digest of its first signing certificate. j(callback) drives the bind, wait, query
 * and unbind sequence on a worker thread. The ServiceConnection fills the volatile jk proxy, and
 * the private j(proxy, tag) does the transaction. The signature digest is cached in e after it is
 * computed.
 */
package ms.bz.bd.c.Pgl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import java.security.MessageDigest;

public class a1 {
   private final Context n;
   /**
    * Connection callbacks arrive on the main thread, while j(callback) reads jk from a worker
    * thread.
    */
   ServiceConnection j = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
         a1.this.jk = new g1(binder);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
         a1.this.jk = null;
      }
   };
   /**
    * Null until the service connects and again after it disconnects.
    */
   private volatile g1 jk;
   private String e;

   public a1(Context context) {
      String initText = (String) pblk.a(
              16777217, 0, 0L, "", new byte[]{}
      );
      this.n = context;
   }

   /**
    * Returns the service's string, or null when binding fails, the service has not connected in
    * time, or the query fails. The callback receives the result only when a proxy was present.
    */
   public String j(v0.pblb callback) {
      String status = null;
      // Check if current thread is main thread
      if (Looper.myLooper() == Looper.getMainLooper()) {
         // The method blocks for three seconds below, which is not allowed on the main thread.
         throw new IllegalStateException((String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         ));
      }

      // Build intent for service connection
      Intent intent = new Intent();
      // Set target service component
      intent.setComponent(new ComponentName(
              (String) pblk.a(16777217, 0, 0L, "", new byte[]{}),
              (String) pblk.a(16777217, 0, 0L, "", new byte[]{})
      ));
      // Set action for service
      intent.setAction((String) pblk.a(
              16777217, 0, 0L, "", new byte[]{}
      ));

      boolean bound = false;
      try {
         // Attempt to bind service
         bound = this.n.bindService(intent, this.j, Context.BIND_AUTO_CREATE);

         if (bound) {
            // This is a fixed three-second sleep, not a wait on the callback. A slower connection
            // leaves jk null, so the result stays null.
            try {
               // Wait for service to connect
               SystemClock.sleep(3000L);
            } catch (Exception ignored) {
            }

            // Get service proxy
            g1 proxy = this.jk;
            if (proxy != null) {
               // Query ID from service
               status = this.j(proxy,
                       (String) pblk.a(
                               16777217, 0, 0L, "", new byte[]{}));
               if (callback != null) {
                  // Call callback with result
                  callback.j(status);
               }
            }
         }
      } catch (Throwable t) {
         String errorText = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
      } finally {
         // Unbind service
         if (bound) {
            // Unbinds only when bindService returned true; unbinding a connection that was never
            // bound throws IllegalArgumentException.
            this.n.unbindService(this.j);
         }
      }

      return status;
   }

   /**
    * Sends the package name, the cached signature digest and tag to the service and returns its
    * reply string, or null on any failure.
    */
   private String j(g1 proxy, String tag) {
      String result = null;

      // Get current app package name
      String packageName = this.n.getPackageName();

      // Get and cache app signature if not cached
      String signature = this.e;
      // A failed lookup leaves e null, so the next call tries again.
      if (signature == null) {
         Signature[] signatures = null;
         try {
            // Get package info with signatures
            signatures = this.n.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
         } catch (Exception ignored) {
            // Ignore exception
         }

         String hashedSignature = null;
         if (signatures != null && signatures.length > 0) {
            // Only the first signature is hashed.
            byte[] signatureBytes = signatures[0].toByteArray();
            // Hex-encode the digest of the signature
            try {
               MessageDigest digest = MessageDigest.getInstance((String) pblk.a(16777217, 0, 0L, "", new byte[]{}));
               if (digest != null) {
                  byte[] hashedBytes = digest.digest(signatureBytes);
                  StringBuilder hexString = new StringBuilder();
                  for (byte b : hashedBytes) {
                     // OR-ing with 256 forces three hex digits, so substring(1, 3) keeps two
                     // digits with a leading zero. For example, 0x0A becomes 266, which gives
                     // "10a" and then "0a". A byte of -1 becomes 511, which gives "1ff" and then
                     // "ff".
                     hexString.append(Integer.toHexString(b & 255 | 256).substring(1, 3));
                  }
                  hashedSignature = hexString.toString();
               }
            } catch (Exception ignored) {
               // Ignore exception
            }
         }
         signature = hashedSignature;
         this.e = signature;
      }

      // Create parcels for IPC
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         // Write interface token
         String interfaceToken = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
         // The order of writes (token, package name, signature, tag) must match what the service
         // reads for transaction code 1.
         data.writeInterfaceToken(interfaceToken);
         data.writeString(packageName);
         data.writeString(signature);
         data.writeString(tag);
         // The call is synchronous (flags 0). readException rethrows a failure reported by the
         // remote side, and the catch turns it into a null result.
         proxy.j.transact(1, data, reply, 0);
         reply.readException();
         result = reply.readString();
      } catch (Exception ex) {
         String errorText = (String) pblk.a(16777217, 0, 0L, "", new byte[]{});
      } finally {
         // Both parcels go back to the pool on every path.
         data.recycle();
         reply.recycle();
      }

      return result;
   }
}
