/*
 * Record parsed from a DataInput in two stages: the stream constructor reads a fixed-order header,
 * and readBody, called afterwards at the next stream position, reads the layout, style and timing
 * fields that follow and then sets loaded. The stream carries no field tags, so each read must
 * match the writer's order exactly; one shifted field misreads everything after it.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;

public final class DataRecord extends RecordBase {

    public byte version;
    String name;
    long startTime;
    long endTime;
    String label;
    int labelLength;
    int labelCount;
    String tag;
    int tagLength;
    int tagCount;
    String kind;
    int kindLength;
    int kindCount;

    String title;
    int titleLength;
    int titleCount;
    String subtitle;
    int subtitleLength;
    int subtitleCount;
    String footer;
    int footerLength;
    int footerCount;
    int widthPx;
    int heightPx;
    int leftPx;
    int topPx;
    int rightPx;
    int bottomPx;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    int marginLeft;
    int marginTop;
    int marginRight;
    int marginBottom;
    int colorFore;
    int colorBack;
    int colorText;
    int colorBorder;
    int fontSize;
    int fontWeight;
    int fontStyle;
    int fontFlags;
    int alignment;
    int orientation;
    int visibility;
    int animationIn;
    int animationOut;
    int durationMs;
    int delayMs;
    int repeatCount;
    int frameRate;
    int quality;
    int priority;
    int retryCount;
    int timeoutMs;
    int cacheSize;

    /**
     * True only once readBody has completed.
     */
    boolean loaded;

    /**
     * Leaves every field at its default, with loaded false, for callers that fill it through
     * readHeader and readBody.
     */
    DataRecord() {}

    public DataRecord(DataInput dataInput) throws IOException {
        readHeader(dataInput);
    }
    
    /**
     * Reads one version byte, the name, two longs for start and end time, then three groups of a
     * UTF string, an unsigned short and an int.
     */
    final void readHeader(DataInput dataInput) throws IOException {
        version = dataInput.readByte();
        name = dataInput.readUTF();
        startTime = dataInput.readLong();
        endTime = dataInput.readLong();
        label = dataInput.readUTF();
        // readUnsignedShort yields 0 to 65535, so a stored 0xFFFF reads as 65535 rather than -1.
        labelLength = dataInput.readUnsignedShort();
        labelCount = dataInput.readInt();
        tag = dataInput.readUTF();
        tagLength = dataInput.readUnsignedShort();
        tagCount = dataInput.readInt();
        kind = dataInput.readUTF();
        kindLength = dataInput.readUnsignedShort();
        kindCount = dataInput.readInt();
    }

    /**
     * Must follow readHeader on the same stream. After the title, subtitle and footer groups come
     * 36 four-byte ints, 144 bytes in all.
     */
    public final void readBody(DataInput dataInput) throws IOException {
        title = dataInput.readUTF();
        titleLength = dataInput.readUnsignedShort();
        titleCount = dataInput.readInt();
        subtitle = dataInput.readUTF();
        subtitleLength = dataInput.readUnsignedShort();
        subtitleCount = dataInput.readInt();
        footer = dataInput.readUTF();
        footerLength = dataInput.readUnsignedShort();
        footerCount = dataInput.readInt();
        widthPx = dataInput.readInt();
        heightPx = dataInput.readInt();
        leftPx = dataInput.readInt();
        topPx = dataInput.readInt();
        rightPx = dataInput.readInt();
        bottomPx = dataInput.readInt();
        paddingLeft = dataInput.readInt();
        paddingTop = dataInput.readInt();
        paddingRight = dataInput.readInt();
        paddingBottom = dataInput.readInt();
        marginLeft = dataInput.readInt();
        marginTop = dataInput.readInt();
        marginRight = dataInput.readInt();
        marginBottom = dataInput.readInt();
        colorFore = dataInput.readInt();
        colorBack = dataInput.readInt();
        colorText = dataInput.readInt();
        colorBorder = dataInput.readInt();
        fontSize = dataInput.readInt();
        fontWeight = dataInput.readInt();
        fontStyle = dataInput.readInt();
        fontFlags = dataInput.readInt();
        alignment = dataInput.readInt();
        orientation = dataInput.readInt();
        visibility = dataInput.readInt();
        animationIn = dataInput.readInt();
        animationOut = dataInput.readInt();
        durationMs = dataInput.readInt();
        delayMs = dataInput.readInt();
        repeatCount = dataInput.readInt();
        frameRate = dataInput.readInt();
        quality = dataInput.readInt();
        priority = dataInput.readInt();
        retryCount = dataInput.readInt();
        timeoutMs = dataInput.readInt();
        cacheSize = dataInput.readInt();
        // Set only after every read succeeds; an EOFException or other IOException partway leaves
        // loaded false with the earlier fields already overwritten.
        loaded = true;
    }

}
