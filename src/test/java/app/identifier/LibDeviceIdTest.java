package app.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;

import androidx.test.core.app.ApplicationProvider;

import app.openid.OpenIdServiceConnection;
import app.translate.ActionDispatcher;

import idclient.OpenIdClient;
import idservice.OpenIdInterface;
import idservice.OpenIdProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** L6: device ids from the vivo id provider, the OpenID service connection and OaidReflector. */
@RunWith(RobolectricTestRunner.class)
public class LibDeviceIdTest {

    /** Stands for the vendor's id provider: the value names the path it was asked for. */
    public static class IdProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
            cursor.addRow(new Object[] {"id:" + uri.getLastPathSegment()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void getOaidReadsTheProviderRowOfItsType() {
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        Context context = ApplicationProvider.getApplicationContext();
        ActionDispatcher ids = new ActionDispatcher(context, 0);
        assertEquals("id:OAID", ids.getOaid(0, "flc.ast"));
        assertEquals("id:VAID_flc.ast", ids.getOaid(1, "flc.ast"));
        assertEquals("id:OAIDSTATUS_flc.ast", ids.getOaid(4, "flc.ast"));
        assertNull(ids.getOaid(7, "flc.ast"));
        // no provider behind the guid authority
        assertNull(ids.getOaid(5, "flc.ast"));
    }

    @Test
    public void serviceConnectionKeepsTheLocalServiceOrAProxy() throws Exception {
        OpenIdClient client = new OpenIdClient();
        OpenIdServiceConnection connection = new OpenIdServiceConnection(client);
        Binder remote = new Binder();
        connection.onServiceConnected(null, remote);
        assertSame(remote, ((OpenIdProxy) client.service).remote);

        Binder local = new Binder();
        OpenIdInterface service = () -> local;
        local.attachInterface(service, "com.heytap.openid.IOpenID");
        connection.onServiceConnected(null, local);
        assertSame(service, client.service);

        // a waiter on the lock wakes when the connection comes, even without a service
        Thread waiter = new Thread(() -> {
            synchronized (client.lock) {
                try {
                    client.lock.wait(10_000);
                } catch (InterruptedException ignored) {
                }
            }
        });
        synchronized (client.lock) {
            waiter.start();
            while (waiter.getState() != Thread.State.TIMED_WAITING) {
                client.lock.wait(10);
            }
        }
        long start = System.nanoTime();
        connection.onServiceConnected(null, null);
        waiter.join();
        assertTrue(System.nanoTime() - start < 5_000_000_000L);
        assertNull(client.service);
        connection.onServiceConnected(null, remote);
        connection.onServiceDisconnected(null);
        assertNull(client.service);
    }

    @Test
    public void oaidReflectorWithoutTheProviderClassIsEmptyAndLogged() {
        assertNull(OaidReflector.providerClass);
        assertNull(OaidReflector.providerInstance);
        assertNull(OaidReflector.getOaidMethod);
        assertTrue(ShadowLog.getLogsForTag("IdentifierManager").stream().anyMatch(l -> "reflect exception!".equals(l.msg)));
    }
}
