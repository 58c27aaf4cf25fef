/*
 * Event report that toBytes encodes as: a short SDK version taken from FlurryAgent.f() at
 * construction, the UTF event name, a short parameter count, each key and value passed through
 * SupportMenuInflater$MenuState.a with 255, then the start time and duration as longs. duration is
 * not set by the constructor, so it stays 0 unless assigned.
 */
package unnamed;

import android.support.v7.internal.view.SupportMenuInflater$MenuState;

import com.flurry.android.FlurryAgent;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ReportPayload {
    public String eventName;
    public long startTime;
    public long duration;
    public boolean timed;
    private int sdkVersion = FlurryAgent.f();
    private Map params;

    public ReportPayload(String eventName, Map params, long startTime, boolean timed) {
        this.eventName = eventName;
        this.params = params;
        this.startTime = startTime;
        this.timed = timed;
    }

    public final byte[] toBytes() {
        DataOutputStream dataOutputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            dataOutputStream = new DataOutputStream(byteArrayOutputStream);
            // writeShort keeps only the low 16 bits, so a version of 70000 is stored as 4464.
            dataOutputStream.writeShort(this.sdkVersion);
            dataOutputStream.writeUTF(this.eventName);
            if (this.params == null) {
                // Null params encode the same as an empty map; for the name "go" with no params
                // the output is 2+4+2+8+8 = 24 bytes.
                dataOutputStream.writeShort(0);
            } else {
                dataOutputStream.writeShort(this.params.size());
                for (Map.Entry entry : (Set<Map.Entry>) this.params.entrySet()) {
                    dataOutputStream.writeUTF(SupportMenuInflater$MenuState.a((String) entry.getKey(), 255));
                    dataOutputStream.writeUTF(SupportMenuInflater$MenuState.a((String) entry.getValue(), 255));
                }
            }
            dataOutputStream.writeLong(this.startTime);
            dataOutputStream.writeLong(this.duration);
            dataOutputStream.flush();
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            return byteArray;
        } catch (IOException e) {
            // Only IOException maps to an empty array; a null eventName makes writeUTF throw
            // NullPointerException, which propagates to the caller.
            byte[] empty = new byte[0];
            return empty;
        } finally {
            SupportMenuInflater$MenuState.a(dataOutputStream);
        }
    }

}
