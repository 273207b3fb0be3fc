/*
 * Base type for reading a table from a ByteBuffer. getShortField reads a 16-bit value at pos plus
 * the field offset. Construction creates the shared XmlParserUtil the first time.
 */
package flatbuffers;

import app.util.XmlParserUtil;

import java.nio.ByteBuffer;

public class Table {

    public int rootOffset;
    public ByteBuffer buffer;
    public int pos;
    public int vtableLength;

    public Table() {
        // The shared helper is created once, on first use
        if (XmlParserUtil.INSTANCE == null) {
            XmlParserUtil.INSTANCE = new XmlParserUtil();
        }
    }

    public final int getShortField(int field) {
        // Offsets at or beyond vtableLength give 0; for example, with vtableLength 8, field 6
        // reads the short at pos+6 and field 8 returns 0.
        return field < vtableLength ? (int) buffer.getShort(pos + field) : 0;
    }
}
