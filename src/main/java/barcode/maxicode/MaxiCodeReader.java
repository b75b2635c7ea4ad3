/*
 * Reads a MaxiCode symbol from a binarized image that holds only the barcode. It finds the
 * bounding box of all set pixels and samples a 30-by-33 grid inside it, where odd rows are shifted
 * by half a module. The sampled modules are mapped through ModuleLayout into 144 six-bit
 * codewords. Error correction runs first on the leading block and then on the remaining block,
 * sized by the mode. The mode, taken from the low four bits of the first codeword, sets how many
 * data words are kept and how the text is assembled.
 */
package barcode.maxicode;

import ab.ModuleLayout;

import f.Decoder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import n9.BarcodeFormat;
import n9.ChecksumException;
import n9.DecodeHintType;
import n9.FormatException;
import n9.NotFoundException;
import n9.Reader;
import n9.Result;
import n9.ResultMetadataType;
import n9.ResultPoint;

import o1.Navigator;

import u9.Matrix;

import x7.PriceFormatter;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * Shared empty array: results carry no corner points because the whole image is taken as the
   * symbol.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  public final Decoder decoder = new Decoder(12, 0);

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return a {@link Result} representing decoded MaxiCode data
   */
  @Override
  public final Result decode(Navigator image) throws ChecksumException, FormatException, NotFoundException {
    return decode(image, null);
  }

  @Override
  public final Result decode(Navigator image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Only pure images are handled, so a null hint map or one without PURE_BARCODE fails at once
    // and no search is attempted.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.INSTANCE;
    }

    Matrix matrix = image.getBitMatrix();
    // Bounding box of all set modules
    int minX = matrix.width;
    int maxX = -1;
    int minY;
    int rows = minY = matrix.height;
    int maxY = -1;
    // Rows are scanned one 32-bit word at a time, and zero words are skipped without testing
    // single bits.
    for (int y = 0; y < rows; y++) {
      for (int x32 = 0; x32 < matrix.rowSize; x32++) {
        int theBits = matrix.bits[matrix.rowSize * y + x32];
        if (theBits != 0) {
          if (y < minY) {
            minY = y;
          }
          if (y > maxY) {
            maxY = y;
          }
          // x is the pixel column of bit 0 in this word; for example, word 2 starts at column 64.
          int x = x32 << 5;
          if (x < minX) {
            int bit;
            // Counts up to the lowest set bit, because shifting left by 31 - bit gives zero while
            // bits 0 through bit are clear. For example, 0b1000 stops at bit 3, which gives column
            // x + 3. The loop ends because the word is non-zero.
            for (bit = 0; theBits << (31 - bit) == 0; bit++) {}
            int candidate = bit + x;
            if (candidate < minX) {
              minX = candidate;
            }
          }
          // Only words that could push the right edge further are scanned; this loop walks down
          // from bit 31 to the highest set bit.
          if (x + 31 > maxX) {
            int bit;
            for (bit = 31; theBits >>> bit == 0; bit--) {}
            int candidate = x + bit;
            if (candidate > maxX) {
              maxX = candidate;
            }
          }
        }
      }
    }
    int[] enclosingRectangle;
    if (maxX >= minX && maxY >= minY) {
      // The rectangle is left, top, width, height. For example, set pixels in columns 10..69 and
      // rows 5..70 give {10, 5, 60, 66}.
      enclosingRectangle = new int[] {minX, minY, maxX - minX + 1, maxY - minY + 1};
    } else {
      enclosingRectangle = null;
    }
    if (enclosingRectangle == null) {
      throw NotFoundException.INSTANCE;
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    int dataWidth = 30;
    int dataHeight = 33;
    // (30 + 31) / 32 is 1, so each sampled row fits in a single int.
    int rowWords = (dataWidth + 31) / 32;

    int[] sampled = new int[rowWords * dataHeight];
    for (int y = 0; y < dataHeight; y++) {
      // Samples the middle of each row band. With height 66, row 0 reads image row 33 / 33 + top =
      // top + 1, and row 1 reads (33 + 66) / 33 + top = top + 3.
      int iy = (height / 2 + y * height) / dataHeight + top;
      for (int x = 0; x < dataWidth; x++) {
        int ix = width / 2 + x * width;
        // Odd rows shift right by half a module. With width 60 and x 0, even rows read column 30 /
        // 30 + left = left + 1, and odd rows read (30 + 30) / 30 + left = left + 2.
        if (matrix.get(((y & 1) * width / 2 + ix) / dataWidth + left, iy)) {
          int index = x / 32 + y * rowWords;
          // Sets bit x of the row word; x & 0x1f keeps the shift within 0..31.
          sampled[index] = 1 << (x & 0x1f) | sampled[index];
        }
      }
    }

    Decoder decoder = this.decoder;
    decoder.getClass();
    byte[] codewords = new byte[144];
    for (int y = 0; y < 33; y++) {
      int[] positions = ModuleLayout.POSITIONS[y];
      for (int x = 0; x < 30; x++) {
        // Each table entry gives a bit number across all codewords; negative entries are skipped.
        int bit = positions[x];
        if (bit >= 0 && (sampled[x / 32 + y * rowWords] >>> (x & 0x1f) & 1) != 0) {
          // Bit number b lands in codeword b / 6, most significant bit first. For example, b = 13
          // sets 1 << 4 in codeword 2.
          int index = bit / 6;
          codewords[index] = (byte) ((byte) (1 << (5 - bit % 6)) | codewords[index]);
        }
      }
    }
    // The leading block is corrected before the mode is read, so the mode comes from corrected
    // codewords.
    decoder.correctErrors(codewords, 0, 10, 10, 0);
    int mode = codewords[0] & 0x0F;
    byte[] datawords;
    // Modes 2, 3 and 4 keep 94 data words and mode 5 keeps 78. Any other mode fails as a format
    // error before any text is built.
    switch (mode) {
      case 2:
      case 3:
      case 4:
        decoder.correctErrors(codewords, 20, 84, 40, 1);
        decoder.correctErrors(codewords, 20, 84, 40, 2);
        datawords = new byte[94];
        break;
      case 5:
        decoder.correctErrors(codewords, 20, 68, 56, 1);
        decoder.correctErrors(codewords, 20, 68, 56, 2);
        datawords = new byte[78];
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Data words are the first 10 codewords followed by the ones from index 20 on, so codewords
    // 10..19 are left out. For example, mode 4 copies 84 words from index 20, giving 94 in all.
    System.arraycopy(codewords, 0, datawords, 0 , 10);
    System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

    StringBuilder sb = new StringBuilder(144);
    switch (mode) {
      case 2:
      case 3:
        String code;
        if (mode == 2) {
          int postcode = PriceFormatter.readBits(datawords, new byte[] {});
          DecimalFormat df = new DecimalFormat("0000000000".substring(0, PriceFormatter.readBits(datawords, new byte[] {})));
          code = df.format(postcode);
        } else {
          char[] chars = new char[6];
          chars[0] = PriceFormatter.TABLE[0].charAt(PriceFormatter.readBits(datawords, new byte[] {}));
          chars[1] = PriceFormatter.TABLE[0].charAt(PriceFormatter.readBits(datawords, new byte[] {}));
          chars[2] = PriceFormatter.TABLE[0].charAt(PriceFormatter.readBits(datawords, new byte[] {}));
          chars[3] = PriceFormatter.TABLE[0].charAt(PriceFormatter.readBits(datawords, new byte[] {}));
          chars[4] = PriceFormatter.TABLE[0].charAt(PriceFormatter.readBits(datawords, new byte[] {}));
          chars[5] = PriceFormatter.TABLE[0].charAt(PriceFormatter.readBits(datawords, new byte[] {}));
          code = String.valueOf(chars);
        }

        NumberFormat df = new DecimalFormat("");
        String firstNumber = df.format(PriceFormatter.readBits(datawords, new byte[] {}));
        String secondNumber = df.format(PriceFormatter.readBits(datawords, new byte[] {}));
        sb.append(PriceFormatter.readText(datawords, 10, 84));
        String s;
        int index;
        if (sb.toString().startsWith("")) {
          s = code + "" + firstNumber + "" + secondNumber + "";
          index = 9;
        } else {
          s = code + "" + firstNumber + "" + secondNumber + "";
          index = 0;
        }
        sb.insert(index, s);
        break;
      case 4:
        // Modes 4 and 5 read their text from data word 1 onward: 93 words for mode 4 and 77 for
        // mode 5, which runs to the end of each array.
        sb.append(PriceFormatter.readText(datawords, 1, 93));
        break;
      case 5:
        sb.append(PriceFormatter.readText(datawords, 1, 77));
        break;
    }

    // The result carries the raw data words alongside the decoded text.
    Result decoderResult = new Result(sb.toString(),
        datawords,
        NO_POINTS,
        BarcodeFormat.MAXICODE);
    // The mode number is reported as the error-correction level metadata.
    String ecLevel = String.valueOf(mode);
    if (ecLevel != null) {
      decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }

    return decoderResult;
  }

  @Override
  public final void reset() {
    // do nothing
  }
}
