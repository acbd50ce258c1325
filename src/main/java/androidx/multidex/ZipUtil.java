package androidx.multidex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public abstract class ZipUtil {

    /**
     * Holds the offset and size (in bytes) of a zip file's central directory.
     */
    public static class CentralDirectory {
        public long offset;
        public long size;
    }

    /**
     * Computes the CRC32 of dir.size bytes starting at offset dir.offset, in chunks of at most 16384
     * bytes. With a size of 0, the first read asks for 0 bytes and the loop exits at once. At end
     * of file, the CRC covers only the bytes read.
     */
    public static long computeCrcOfCentralDir(RandomAccessFile raf, CentralDirectory dir) throws IOException {
        CRC32 crc = new CRC32();
        long remaining = dir.size;
        raf.seek(dir.offset);
        int crcReadLength = (int) Math.min(16384L, remaining);
        byte[] buffer = new byte[16384];
        int readBytes = raf.read(buffer, 0, crcReadLength);
        while (readBytes != -1) {
            crc.update(buffer, 0, readBytes);
            remaining -= readBytes;
            if (remaining == 0) {
                break;
            }
            crcReadLength = (int) Math.min(16384L, remaining);
            readBytes = raf.read(buffer, 0, crcReadLength);
        }
        return crc.getValue();
    }

    /**
     * Extracts size and offset of the central directory in a zip file.
     */
    public static CentralDirectory findCentralDirectory(RandomAccessFile raf) throws IOException {
        // The end record is at least 22 bytes long, so the scan starts 22 bytes before the end.
        long scanOffset = raf.length() - 22;
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }
        // A trailing zip comment is at most 65535 bytes, so the search goes back at most 65536
        // bytes further. It is clamped to 0 for short files.
        long stopOffset = scanOffset - 65536;
        if (stopOffset < 0) {
            stopOffset = 0;
        }
        // End Of Central Directory signature, stored little-endian
        int endSig = Integer.reverseBytes(101010256);
        while (true) {
            raf.seek(scanOffset);
            // readInt is big-endian, hence the reversed signature.
            if (raf.readInt() == endSig) {
                break;
            }
            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }

        // Pull out the information we need.
        raf.skipBytes(2); // diskNumber
        raf.skipBytes(2); // diskWithCentralDir
        raf.skipBytes(2); // numEntries
        raf.skipBytes(2); // totalNumEntries
        CentralDirectory dir = new CentralDirectory();
        // Both fields are unsigned little-endian 32-bit values. The mask stops sign extension, so
        // 0xFFFFFFFF becomes 4294967295.
        dir.size = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        dir.offset = Integer.reverseBytes(raf.readInt()) & 0xFFFFFFFFL;
        return dir;
    }

    /**
     * The file is always closed. Any failure, including a checked IOException, reaches the caller
     * unchecked.
     */
    public static long getZipCrc(File file) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            try {
                CentralDirectory dir = ZipUtil.findCentralDirectory(raf);
                return ZipUtil.computeCrcOfCentralDir(raf, dir);
            } finally {
                raf.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, including checked ones, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
