/*
 * Checks two device-identifier paths under Robolectric. In the first, IdProvider is registered
 * under a provider authority so that ActionDispatcher.getOaid queries it, and each answer shows
 * which URI path a type number asked for. In the second, OpenIdServiceConnection is fed a remote
 * binder and then a local one, and the test inspects what lands in OpenIdClient.service after each
 * connect and after the disconnect. It ends by checking the static fields and log of
 * OaidReflector.
 */
package app.identifier;

import static org.junit.Assert.*;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.*;
import android.net.Uri;
import android.os.Binder;

import org.robolectric.RuntimeEnvironment;

import app.openid.OpenIdServiceConnection;
import app.translate.ActionDispatcher;

import idclient.OpenIdClient;
import idservice.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Ids from the vivo provider, the OpenID service connection and OaidReflector. */
@RunWith(RobolectricTestRunner.class)
public class LibDeviceIdTest {

    /** Stands for the vendor's provider: the value names the path asked for. */
    public static class IdProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Answers every query with a one-column cursor holding one row, "id:" plus the last path
         * segment. An assertion on the value therefore shows the exact path the caller built: a
         * URI ending in /OAID yields "id:OAID".
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"value"});
            cursor.addRow(new Object[] {"id:" + uri.getLastPathSegment()});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void getOaidReadsTheRowOfItsType() {
        // Registers IdProvider under the authority that getOaid queries, so every value getOaid
        // reads back echoes the path it requested.
        Robolectric.setupContentProvider(IdProvider.class, "com.vivo.vms.IdProvider");
        ActionDispatcher ids = new ActionDispatcher(RuntimeEnvironment.getApplication(), 0);
        assertEquals("id:OAID", ids.getOaid(0, "flc.ast"));
        // Type 1 appends the package name to the path, so the row reads VAID_ followed by the
        // package.
        assertEquals("id:VAID_flc.ast", ids.getOaid(1, "flc.ast"));
        // Types 7 and 5 come back null even though IdProvider answers any path it is asked.
        assertNull(ids.getOaid(7, "flc.ast"));
        assertNull(ids.getOaid(5, "flc.ast"));
    }

    @Test
    public void openIdConnectionAndReflector() {
        OpenIdClient client = new OpenIdClient();
        OpenIdServiceConnection connection = new OpenIdServiceConnection(client);
        Binder remote = new Binder();
        // A plain Binder has no local interface attached, so the connection wraps it in an
        // OpenIdProxy that keeps the binder as its remote.
        connection.onServiceConnected(null, remote);
        assertSame(remote, ((OpenIdProxy) client.service).remote);
        Binder local = new Binder();
        OpenIdInterface service = () -> local;
        // Attaching the interface under this descriptor lets the connection find a local
        // implementation, which it stores directly instead of a proxy.
        local.attachInterface(service, "com.heytap.openid.IOpenID");
        connection.onServiceConnected(null, local);
        assertSame(service, client.service);
        connection.onServiceDisconnected(null);
        assertNull(client.service);
        // without the provider class the reflector holds nothing and logs why
        assertNull(OaidReflector.getOaidMethod);
        assertNull(OaidReflector.providerInstance);
        assertTrue(ShadowLog.getLogsForTag("IdentifierManager").stream().anyMatch(l -> "reflect exception!".equals(l.msg)));
    }
}
