/*
 * Mutable record of how far extraction of one slice has got: status, current file path, offset in
 * that file, bytes left and previous chunk. It behaves as a value type, with equals and hashCode
 * covering all five fields and a readable toString.
 */
package app.solnevik;

public final class SliceCheckpoint {
    /**
     * Fields are public and mutable: changing one on an instance held in a hash-based collection
     * changes its hash and breaks lookup.
     */
    public int fileExtractionStatus;
    public String filePath;
    public long fileOffset;
    public long remainingBytes;
    public int previousChunk;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) obj;
            if (this.fileExtractionStatus == sliceCheckpoint.fileExtractionStatus) {
                String str1 = this.filePath;
                String str2 = sliceCheckpoint.filePath;
                // Two null paths compare as equal.
                if ((str1 == null ? str2 == null : str1.equals(str2)) && this.fileOffset == sliceCheckpoint.fileOffset && this.remainingBytes == sliceCheckpoint.remainingBytes && this.previousChunk == sliceCheckpoint.previousChunk) {
                    return true;
                }
            }
        }
        return false;
    }

    public SliceCheckpoint(int fileExtractionStatus, String filePath, long fileOffset, long remainingBytes, int previousChunk) {
        this();
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    /**
     * Leaves status, offset, remaining bytes and previous chunk at 0 and the path null.
     */
    public SliceCheckpoint() {}

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field, so field order matters to
        // the result.
        int statusHash = this.fileExtractionStatus ^ 1000003;
        String str = this.filePath;
        int pathHash = (statusHash * 1000003) ^ (str == null ? 0 : str.hashCode());
        long offset = this.fileOffset;
        // Longs fold their high half into the low half: 0x100000002 gives 1 ^ 2 in the low bits,
        // which is 3.
        int offsetHash = (pathHash * 1000003) ^ ((int) ((offset >>> 32) ^ offset));
        long remaining = this.remainingBytes;
        return (((offsetHash * 1000003) ^ ((int) ((remaining >>> 32) ^ remaining))) * 1000003) ^ this.previousChunk;
    }

    @Override
    public final String toString() {
        int status = this.fileExtractionStatus;
        String str = this.filePath;
        long offset = this.fileOffset;
        long remaining = this.remainingBytes;
        int num = this.previousChunk;
        // Capacity is the path text's length plus room for the fixed labels; a null path counts as
        // the four characters of null.
        StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 157);
        sb.append("SliceCheckpoint{fileExtractionStatus=");
        sb.append(status);
        sb.append(", filePath=");
        sb.append(str);
        sb.append(", fileOffset=");
        sb.append(offset);
        sb.append(", remainingBytes=");
        sb.append(remaining);
        sb.append(", previousChunk=");
        sb.append(num);
        sb.append("}");
        return sb.toString();
    }
}
