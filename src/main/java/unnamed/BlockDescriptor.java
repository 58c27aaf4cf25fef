/*
 * Record read from a stream as a UTF name followed by two single bytes, block id then theme id;
 * header is not set by either constructor.
 */
package unnamed;

import java.io.DataInput;
import java.io.IOException;

public final class BlockDescriptor extends RecordBase {

    public String name;
    byte blockId;
    byte themeId;
    DataRecord header;

    BlockDescriptor() {}

    public BlockDescriptor(DataInput dataInput) throws IOException {
        name = dataInput.readUTF();
        blockId = dataInput.readByte();
        themeId = dataInput.readByte();
    }

    @Override
    public final String toString() {
        return "{name: "+ name + ", blockId: " + blockId + ", themeId: " + themeId + "}";
    }
}
