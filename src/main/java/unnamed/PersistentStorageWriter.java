/*
 * Serialises a string map to the file that InstallReceiver.a returns for the receiver, as UTF
 * tokens: key, "=", value for each entry, "&" between entries, then a zero short. For {a=1, b=2}
 * it writes a, =, 1, &, b, =, 2 in the map's iteration order.
 */
package unnamed;

import android.support.v7.internal.view.SupportMenuInflater$MenuState;

import com.flurry.android.InstallReceiver;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.Set;

public final class PersistentStorageWriter implements Runnable {
    private InstallReceiver receiver;
    private Map data;

    public PersistentStorageWriter(InstallReceiver install, Map map) {
        receiver = install;
        data = map;
    }

    @Override
    public final void run() {
        DataOutputStream dataOutputStream = null;
        try {
            File parentFile = InstallReceiver.a(receiver).getParentFile();
            // mkdirs returns false when the directory already exists, so exists() is checked as
            // well.
            if (parentFile.mkdirs() || parentFile.exists()) {
                dataOutputStream = new DataOutputStream(new FileOutputStream(InstallReceiver.a(receiver)));
                boolean first = true;
                for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                    if (first) {
                        first = false;
                    } else {
                        dataOutputStream.writeUTF("&");
                    }
                    dataOutputStream.writeUTF((String) entry.getKey());
                    dataOutputStream.writeUTF("=");
                    dataOutputStream.writeUTF((String) entry.getValue());
                }
                // Two zero bytes, identical to writeUTF of an empty string, so a reader looping on
                // readUTF sees an empty token at the end.
                dataOutputStream.writeShort(0);
                return;
            }
            com.flurry.android.ai.b("InstallReceiver", "Unable to create persistent dir: " + parentFile);
        } catch (Throwable e) {
            // Any failure, including a ClassCastException from a non-String key or value, is
            // logged and leaves the file partly written.
            com.flurry.android.ai.b("InstallReceiver", "", e);
        } finally {
            SupportMenuInflater$MenuState.a(dataOutputStream);
        }
    }
}
