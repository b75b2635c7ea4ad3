/*
 * Locates a Data Matrix symbol in a binary image, samples its modules into a grid and passes that
 * grid to the Decoder held in detector. The decoded text, raw bytes, points and any metadata are
 * then wrapped in a DecodeResult. With the PURE_BARCODE hint, extractPureBits and moduleSize read
 * the symbol on the assumption that it is axis-aligned with a border around it. Otherwise a
 * Detector finds four corners, and the two edges with the fewest transitions are taken as the
 * solid L. The fourth corner is then refined, and a perspective transform maps the module grid
 * onto the image.
 */
package barcode.datamatrix;

import androidx.appcompat.widget.b0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.ChecksumException;
import barcode.DecodeHint;
import barcode.DecodeResult;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.ResultMetadataType;
import barcode.ResultPoint;

import imaging.Navigator;

import barcode.common.BitMatrix;
import barcode.common.DecoderResult;
import barcode.common.PerspectiveTransform;

import barcode.detector.Detector;

import app.grid.Decoder;

import helpers.PriceFormatter;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

  /**
   * Shared empty array returned as the result points on the pure-image path, where no corners are
   * located.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  /**
   * Decodes the sampled bit matrix on both paths; reset leaves it untouched.
   */
  public final Decoder detector = new Decoder(0);

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the decoded result of the Data Matrix code
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public DecodeResult decode(Navigator image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public DecodeResult decode(Navigator image, Map<DecodeHint,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the PURE_BARCODE key matters; its value is never read.
    if (hints != null && hints.containsKey(DecodeHint.PURE_BARCODE)) {
      BitMatrix bits = extractPureBits(image.getBitMatrix());
      decoderResult = detector.decode(bits);
      points = NO_POINTS;
    } else {
      BitMatrix matrix = image.getBitMatrix();
      Detector cornerDetector = new Detector(matrix);
      // The four detected points are paired as the sides A-B, A-C, B-D and C-D, so A and D are
      // treated as opposite corners, and so are B and C.
      ResultPoint[] cornerPoints = cornerDetector.rectangleDetector.detect();
      ResultPoint pointA = cornerPoints[0];
      ResultPoint pointB = cornerPoints[1];
      ResultPoint pointC = cornerPoints[2];
      ResultPoint pointD = cornerPoints[3];

      // The two sides with the fewest transitions form the solid "L" of the code
      List<Detector.PointsAndTransitions> transitions = new ArrayList<>(4);
      transitions.add(cornerDetector.transitionsBetween(pointA, pointB));
      transitions.add(cornerDetector.transitionsBetween(pointA, pointC));
      transitions.add(cornerDetector.transitionsBetween(pointB, pointD));
      transitions.add(cornerDetector.transitionsBetween(pointC, pointD));
      Collections.sort(transitions, new Detector.TransitionsComparator());
      Detector.PointsAndTransitions lSideOne = transitions.get(0);
      Detector.PointsAndTransitions lSideTwo = transitions.get(1);

      // The corner shared by both sides of the "L" is counted twice
      Map<ResultPoint, Integer> pointCount = new HashMap<>();
      Detector.increment(pointCount, lSideOne.from);
      Detector.increment(pointCount, lSideOne.to);
      Detector.increment(pointCount, lSideTwo.from);
      Detector.increment(pointCount, lSideTwo.to);

      ResultPoint firstCorner = null;
      ResultPoint sharedCorner = null;
      ResultPoint secondCorner = null;
      for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
        ResultPoint point = entry.getKey();
        if (entry.getValue().intValue() == 2) {
          sharedCorner = point;
          continue;
        }
        if (firstCorner == null) {
          firstCorner = point;
          continue;
        }
        secondCorner = point;
      }
      // If the two chosen edges are opposite sides, for example A-B and C-D, no point reaches a
      // count of 2. sharedCorner then stays null and NotFoundException is thrown.
      if (firstCorner == null || sharedCorner == null || secondCorner == null) {
        throw NotFoundException.INSTANCE;
      }

      ResultPoint[] corners = {firstCorner, sharedCorner, secondCorner};
      // orderBestPatterns reorders the three points in place; indices 0, 1 and 2 are then read as
      // bottomRight, bottomLeft and topLeft.
      ResultPoint.orderBestPatterns(corners);
      ResultPoint bottomRight = corners[0];
      ResultPoint bottomLeft = corners[1];
      ResultPoint topLeft = corners[2];

      // The top right corner is the one not touched by the "L"
      ResultPoint topRight = pointA;
      // Only corners that end an L edge are keys in pointCount, so the first of A to D that is not
      // a key becomes topRight. For example, if B is missing, A is found, B is checked next and
      // chosen.
      if (pointCount.containsKey(pointA)) {
        if (!pointCount.containsKey(pointB)) {
          topRight = pointB;
        } else if (!pointCount.containsKey(pointC)) {
          topRight = pointC;
        } else {
          topRight = pointD;
        }
      }

      Detector.PointsAndTransitions topSide = cornerDetector.transitionsBetween(topLeft, topRight);
      Detector.PointsAndTransitions rightSide = cornerDetector.transitionsBetween(bottomRight, topRight);
      int transitionsTop = topSide.transitions;
      // The transition count along an edge is rounded up to even and 2 is added to estimate that
      // edge's module count. For example, 11 transitions give 12 and then 14, and 12 transitions
      // also give 14.
      int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
      int transitionsRight = rightSide.transitions;
      int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

      float topLeftY = topLeft.y;
      float topLeftX = topLeft.x;
      float topRightY = topRight.y;
      float topRightX = topRight.x;
      float bottomRightY = bottomRight.y;
      float bottomRightX = bottomRight.x;

      int dimensionX;
      int dimensionY;
      // The symbol is treated as square when each estimate is under 7/4 of the other. Estimates of
      // 14 and 14 pass, since 56 < 98, while 26 and 14 fail, since 104 is not under 98.
      if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
        // Square symbol
        int dimension = Math.min(dimensionRight, dimensionTop);
        // candidate1 extends the top edge past topRight by one module width, along the unit
        // direction from topLeft to topRight. candidate2 extends the right edge past topRight by
        // one module height, along the direction from bottomRight.
        float moduleWidth = (float) PriceFormatter.round(ResultPoint.distance(bottomLeft, bottomRight)) / dimension;
        float topLength = PriceFormatter.round(ResultPoint.distance(topLeft, topRight));
        ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * moduleWidth + topRightX,
            moduleWidth * ((topRightY - topLeftY) / topLength) + topRightY);
        float moduleHeight = (float) PriceFormatter.round(ResultPoint.distance(bottomLeft, topLeft)) / dimension;
        float rightLength = PriceFormatter.round(ResultPoint.distance(bottomRight, topRight));
        ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * moduleHeight + topRightX,
            moduleHeight * ((topRightY - bottomRightY) / rightLength) + topRightY);
        // If only one candidate lies inside the image, that one is used. If both do, the one whose
        // transition counts from topLeft and from bottomRight differ less wins, with ties going to
        // candidate1. If neither does, topRight keeps its value.
        if (!cornerDetector.isValid(candidate1)) {
          if (!cornerDetector.isValid(candidate2)) {
            candidate2 = null;
          }
        } else if (cornerDetector.isValid(candidate2)) {
          int difference1 = Math.abs(cornerDetector.transitionsBetween(topLeft, candidate1).transitions
              - cornerDetector.transitionsBetween(bottomRight, candidate1).transitions);
          int difference2 = Math.abs(cornerDetector.transitionsBetween(topLeft, candidate2).transitions
              - cornerDetector.transitionsBetween(bottomRight, candidate2).transitions);
          if (difference1 <= difference2) {
            candidate2 = candidate1;
          }
        } else {
          candidate2 = candidate1;
        }
        if (candidate2 != null) {
          topRight = candidate2;
        }
        // Both dimensions come from the larger edge count plus one, rounded up to even. A maximum
        // of 12 gives 13 and then 14, and a maximum of 13 gives 14 directly.
        int dimensionCorrected = Math.max(cornerDetector.transitionsBetween(topLeft, topRight).transitions,
            cornerDetector.transitionsBetween(bottomRight, topRight).transitions) + 1;
        if ((dimensionCorrected & 1) == 1) {
          dimensionCorrected++;
        }
        dimensionX = dimensionCorrected;
        dimensionY = dimensionCorrected;
      } else {
        // Rectangular symbol
        float moduleWidth = (float) PriceFormatter.round(ResultPoint.distance(bottomLeft, bottomRight)) / dimensionTop;
        float topLength = PriceFormatter.round(ResultPoint.distance(topLeft, topRight));
        ResultPoint candidate1 = new ResultPoint((topRightX - topLeftX) / topLength * moduleWidth + topRightX,
            moduleWidth * ((topRightY - topLeftY) / topLength) + topRightY);
        float moduleHeight = (float) PriceFormatter.round(ResultPoint.distance(bottomLeft, topLeft)) / dimensionRight;
        float rightLength = PriceFormatter.round(ResultPoint.distance(bottomRight, topRight));
        ResultPoint candidate2 = new ResultPoint((topRightX - bottomRightX) / rightLength * moduleHeight + topRightX,
            moduleHeight * ((topRightY - bottomRightY) / rightLength) + topRightY);
        // Each candidate is scored by how far its transition counts from topLeft and from
        // bottomRight stray from dimensionTop and dimensionRight. The lower error wins and ties
        // keep candidate1, while a lone valid candidate is used directly.
        if (!cornerDetector.isValid(candidate1)) {
          if (!cornerDetector.isValid(candidate2)) {
            candidate1 = null;
          } else {
            candidate1 = candidate2;
          }
        } else if (cornerDetector.isValid(candidate2)) {
          int error1 = Math.abs(dimensionTop - cornerDetector.transitionsBetween(topLeft, candidate1).transitions)
              + Math.abs(dimensionRight - cornerDetector.transitionsBetween(bottomRight, candidate1).transitions);
          int error2 = Math.abs(dimensionTop - cornerDetector.transitionsBetween(topLeft, candidate2).transitions)
              + Math.abs(dimensionRight - cornerDetector.transitionsBetween(bottomRight, candidate2).transitions);
          if (error1 > error2) {
            candidate1 = candidate2;
          }
        }
        if (candidate1 != null) {
          topRight = candidate1;
        }
        int transitionsX = cornerDetector.transitionsBetween(topLeft, topRight).transitions;
        int transitionsY = cornerDetector.transitionsBetween(bottomRight, topRight).transitions;
        // Each dimension is its own transition count rounded up to even, with nothing added; for
        // example, 17 becomes 18.
        dimensionX = transitionsX;
        if ((dimensionX & 1) == 1) {
          dimensionX++;
        }
        dimensionY = transitionsY;
        if ((dimensionY & 1) == 1) {
          dimensionY++;
        }
      }

      float sampleWidth = dimensionX - 0.5F;
      float sampleHeight = dimensionY - 0.5F;
      // The transform maps the grid rectangle from (0.5, 0.5) to (dimensionX - 0.5, dimensionY -
      // 0.5) onto topLeft, topRight, bottomRight and bottomLeft. This places the centres of the
      // grid cells on the centres of the modules in the image.
      BitMatrix bits = PriceFormatter.sampleGrid(matrix, dimensionX, dimensionY,
          PerspectiveTransform.quadrilateralToQuadrilateral(0.5F, 0.5F, sampleWidth, 0.5F, sampleWidth, sampleHeight,
              0.5F, sampleHeight, topLeft.x, topLeft.y, topRight.x, topRight.y, bottomRight.x, bottomRight.y,
              bottomLeft.x, bottomLeft.y));
      b0_2 detectorResult = new b0_2(18, bits, new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight});
      decoderResult = detector.decode((BitMatrix) detectorResult.o);
      points = (ResultPoint[]) detectorResult.p;
    }
    DecodeResult result = new DecodeResult((String) decoderResult.text,
        (byte[]) decoderResult.rawBytes,
        points,
        BarcodeFormat.DATA_MATRIX);
    List<byte[]> byteSegments = (List<byte[]>) decoderResult.byteSegments;
    // Each metadata entry is added only when the decoder supplied a value, so callers may find
    // either key absent.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = (String) decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. This is a specialized method that works exceptionally fast in this special
   * case.
   */
  private static BitMatrix extractPureBits(BitMatrix image) throws NotFoundException {

    int[] leftTopBlack = image.getTopLeft();
    int[] rightBottomBlack = image.getBottomRight();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.INSTANCE;
    }

    int moduleSize = moduleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Module counts are the black extent divided by the module size, truncated. Black from x = 10
    // to x = 49 with 4-pixel modules gives 40 / 4 = 10 columns, and an extent narrower than one
    // module gives 0.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.INSTANCE;
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module. Just in case the image is a
    // little off, this will help recover.
    int nudge = moduleSize / 2;
    top += nudge;
    left += nudge;

    // Now just read off the bits
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      // Samples sit at the nudged origin plus whole modules. With left 10, a module of 4 and a
      // nudge of 2, the columns are read at x = 12, 16, 20 and so on.
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Measures the module size as the length of the run of set pixels that starts at the top-left
   * black pixel and goes right along its row.
   */
  private static int moduleSize(int[] leftTopBlack, BitMatrix image) throws NotFoundException {
    int width = image.width;
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    while (x < width && image.get(x, y)) {
      x++;
    }
    // A run that reaches the right image edge has no end to measure.
    if (x == width) {
      throw NotFoundException.INSTANCE;
    }

    int moduleSize = x - leftTopBlack[0];
    // Zero means the starting pixel itself is not set.
    if (moduleSize == 0) {
      throw NotFoundException.INSTANCE;
    }
    return moduleSize;
  }

}
