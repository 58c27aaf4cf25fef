/*
 * Sends a crash report on its own thread. The constructor captures the exception object and the
 * report title, body and tag, and run hands them to the report sender obtained from that
 * exception.
 */
package unnamed;

import me.cyvavan.exception.CrashUncaughtException;

public final class CrashReportSender extends Thread {
    private CrashUncaughtException sender;
    private String reportTitle;
    private String reportBody;
    private String reportTag;

    public CrashReportSender(CrashUncaughtException sender, String reportTitle, String reportBody, String reportTag) {
        this.sender = sender;
        this.reportTitle = reportTitle;
        this.reportBody = reportBody;
        this.reportTag = reportTag;
    }

    @Override
    public final void run() {
        CrashUncaughtException.getReportSender(this.sender)
                .send(this.reportTitle, this.reportBody, this.reportTag, "");
    }
}
