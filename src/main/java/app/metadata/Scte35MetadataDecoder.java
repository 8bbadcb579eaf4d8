/*
 * Decodes a metadata sample into a Metadata holding at most one SpliceCommand. A TimestampAdjuster
 * kept in sectionReader lives across calls and is rebuilt only when needed. The sample bytes then
 * go to both a bit parser, which yields the values read before the switch, and a byte parser,
 * which the command factories read from. The command type picks the factory.
 */
package app.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;

import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public final class Scte35MetadataDecoder extends SimpleMetadataDecoder {

    /**
     * Both parsers are reused for every call and hold the current sample, so decode calls must not
     * overlap.
     */
    public final ParsableByteArray byteArray;
    public final ParsableBitArray bitArray;
    public TimestampAdjuster sectionReader;

    public Scte35MetadataDecoder() {
        byteArray = new ParsableByteArray();
        bitArray = new ParsableBitArray();
    }

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        TimestampAdjuster sectionReader = this.sectionReader;
        // Rebuilt when absent or when inputBuffer.i no longer equals sectionReader.e(). Otherwise
        // the same instance is passed on to the insert and time-signal commands.
        if (sectionReader == null || inputBuffer.i != sectionReader.e()) {
            // Recreate the section reader when it is missing or out of date.
            this.sectionReader = new TimestampAdjuster(inputBuffer.e);
            this.sectionReader.a(inputBuffer.e - inputBuffer.i);
        }
        // buffer.array() needs an accessible backing array; a direct or read-only ByteBuffer makes
        // it throw.
        byte[] data = buffer.array();
        int size = buffer.limit();
        byteArray.N(data, size);
        bitArray.o(data, size);
        bitArray.r(39);
        long timeUs = ((long) bitArray.h(1) << 32) | bitArray.h(32);
        bitArray.r(20);
        int commandLength = bitArray.h(12);
        int commandType = bitArray.h(8);

        byteArray.Q(14); // Move past the 14 bytes already read through the bit array.

        SpliceCommand command = null;
        switch (commandType) {
            case 0:
                command = new SpliceNullCommand();
                break;
            case 4:
                command = SpliceScheduleCommand.a(byteArray);
                break;
            case 5:
                command = SpliceInsertCommand.a(byteArray, timeUs, this.sectionReader);
                break;
            case 6:
                command = TimeSignalCommand.a(byteArray, timeUs, this.sectionReader);
                break;
            case 255:
                command = PrivateCommand.a(byteArray, commandLength, timeUs);
                break;
            default:
                break;
        }
        // Type values other than 0, 4, 5, 6 and 255 leave command null and yield an empty Metadata
        // rather than an error.
        return command == null ? new Metadata() : new Metadata(command);
    }


}
