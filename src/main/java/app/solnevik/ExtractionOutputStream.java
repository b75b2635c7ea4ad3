/*
 * Takes an extraction stream as raw writes and splits it into entries. An EntryBuffer collects
 * each entry's descriptor, and the bytes that follow are either written straight to a file under
 * outputDir or forwarded to the listener. currentEntry, remaining and written carry state across
 * write calls, so one entry may span many writes and one write may cover several entries.
 */
package app.solnevik;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractionOutputStream extends OutputStream {
    public final EntryBuffer buffer = new EntryBuffer();
    public final EntryListener listener;
    public final File outputDir;
    public FileEntry currentEntry;
    public FileOutputStream currentFile;
    public long written = 0; // bytes of the current header entry passed on so far
    public long remaining = 0; // bytes left in the current entry

    public ExtractionOutputStream(File outputDir, EntryListener listener) {
        this.outputDir = outputDir;
        this.listener = listener;
    }

    /**
     * Rejects any entry whose canonical path leaves outputDir: with outputDir /out, the path ../x
     * resolves to /x and throws IOException. The trailing separator on the prefix stops /out2/x
     * from passing as inside /out.
     */
    private File resolveEntry(String path) throws IOException {
        String basePath = new File(outputDir, "").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File file = new File(outputDir, path);
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Entry path outside output directory: " + path);
        }
        return file;
    }

    @Override
    public final void write(int b) throws IOException {
        // All three write overloads funnel into the ranged write.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public final void write(byte[] b, int off, int len) throws IOException {
        while (len > 0) {
            // advance to next entry if needed
            if (remaining == 0 && written == 0) {
                int filled = buffer.fill(b, off, len);
                if (filled == -1) {
                    return; // not enough header data yet
                }
                off += filled;
                len -= filled;
                currentEntry = buffer.takeEntry();
                if (currentEntry.isHeader) {
                    remaining = 0;
                    listener.onEntryData(currentEntry.data.length,
                            currentEntry.data);
                    written = currentEntry.data.length;
                } else if (currentEntry.compression == 0 && !(currentEntry.path != null && currentEntry.path.endsWith("/"))) {
                    // it's plain data, we start writing to a file
                    listener.onFileStart(currentEntry.data);
                    // Throws before any file is created if the path escapes outputDir.
                    File file = resolveEntry(currentEntry.path);
                    file.getParentFile().mkdirs();
                    remaining = currentEntry.size;
                    currentFile = new FileOutputStream(file);
                } else {
                    // directories and compressed entries go to the listener;
                    // only the entry size is tracked here
                    listener.onEntryData(currentEntry.data.length,
                            currentEntry.data);
                    remaining = currentEntry.size;
                }
            }
            // directories carry no data of their own
            if (currentEntry.path != null && currentEntry.path.endsWith("/")) {
                continue;
            }
            if (currentEntry.isHeader) {
                int length = len;
                listener.onWrite(written, b, off, length);
                written += length;
                off += length;
                len -= length;
            } else {
                boolean isStored = currentEntry.compression == 0;
                // Capping at remaining keeps the next entry's bytes out of this one; any surplus
                // is parsed as a new entry on the next pass.
                int length = (int) Math.min(len, remaining);
                if (isStored) {
                    currentFile.write(b, off, length);
                    remaining -= length;
                    if (remaining == 0) {
                        // Closed as soon as the stored entry is complete, rather than waiting for
                        // close().
                        currentFile.close();
                    }
                } else {
                    // This is the offset within the entry, counting its descriptor bytes: with 30
                    // data bytes, size 100 and remaining 100 it is 30, and after a 40-byte write,
                    // remaining 60 gives 70.
                    long writtenBytes = currentEntry.data.length + currentEntry.size - remaining;
                    listener.onWrite(writtenBytes, b, off, length);
                    remaining -= length;
                }
                off += length;
                len -= length;
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (currentFile != null) {
            currentFile.close();
        }
    }
}
