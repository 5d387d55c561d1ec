/*
 * Locates a two-dimensional code in a bit image and samples it into a grid. It takes four corner
 * points from a CornerFinder, orders and rotates them by counting colour transitions along the
 * sides, and re-estimates the last corner. It then moves all four a short step inward and samples
 * the enclosed area. Almost every geometric step rests on two helpers: countTransitions, a
 * Bresenham walk that counts colour changes, and extrapolatePoint, which moves a fraction of the
 * way from one point toward another. detect() is the only public entry and runs the private steps
 * in a fixed order: orderCorners, reorientCorners, findFourthCorner, findAlignmentCorners, then
 * grid sizing and sampling. The image and finder are set once in the constructor and only read
 * afterwards.
 */
package barcode.detector;

import core.CodeNotFoundException;
import core.ImagePoint;

import common.BitImage;
import common.DetectionResult;
import common.PerspectiveSampler;

import locator.CornerFinder;

/**
 * <p>Finds a two-dimensional code in a bit image from the corners of its bounding
 * rectangle and samples it into a grid.</p>
 *
 */
public final class QrDetector {

  /**
   * Source of every pixel read in countTransitions, and of the bounds used by isInImage and the
   * clamp on the end row.
   */
  private final BitImage image;
  private final CornerFinder finder;

  /**
   * <p>Creates a detector for the given {@link BitImage}.</p>
   * 
   * @param image image to detect codes in
   * @throws CodeNotFoundException if the corner finder cannot be set up for the image
   */
  public QrDetector(BitImage image) throws CodeNotFoundException {
    this.image = image;
    finder = new CornerFinder(image);
  }

  /**
   * Builds two candidates for corner D by adding to D a fraction of side B→C or of side B→A. Each
   * divisor is one more than the transition count from a probe point near B to D. When both
   * candidates lie in the image, the one crossed by more transitions from the two probes wins, and
   * a tie picks computed2. When only one lies inside, it is returned. Null means neither did,
   * which detect turns into CodeNotFoundException.
   */
  private ImagePoint findFourthCorner(ImagePoint[] corners) {

    ImagePoint pointA;
    ImagePoint pointB;
    ImagePoint pointC;
    ImagePoint pointD;

    pointA = corners[0];
    pointB = corners[1];
    pointC = corners[2];
    pointD = corners[3];

    int transAD = countTransitions(pointA, pointD);
    int transBD = countTransitions(pointB, pointD);

    // The probe sits a small step from A toward B, and the step shrinks as B–D crosses more
    // transitions: 5 transitions give dist 24, so the probe lands 1/25 of the way along A→B.
    ImagePoint newPoint = extrapolatePoint(pointA, pointB, (transBD + 1) * 4);
    ImagePoint npa = extrapolatePoint(pointC, pointB, (transAD + 1) * 4);

    int extTarAD = countTransitions(newPoint, pointD);
    int extTarBD = countTransitions(npa, pointD);

    // Candidate 1 moves D parallel to B→C; with C−B = (40, 0) and 3 transitions from the first
    // probe to D, it lands 10 pixels right of D.
    ImagePoint computed1 = new ImagePoint(
            pointD.getX() + (pointC.getX() - pointB.getX()) / (extTarAD + 1),
            pointD.getY() + (pointC.getY() - pointB.getY()) / (extTarAD + 1)
    );

    ImagePoint computed2 = new ImagePoint(
            pointD.getX() + (pointA.getX() - pointB.getX()) / (extTarBD + 1),
            pointD.getY() + (pointA.getY() - pointB.getY()) / (extTarBD + 1)
    );

    boolean validFirst = isInImage(computed1);
    boolean validSecond = isInImage(computed2);

    if (validFirst && validSecond) {
      int bHits = countTransitions(newPoint, computed1) + countTransitions(npa, computed1);
      int cHits = countTransitions(newPoint, computed2) + countTransitions(npa, computed2);

      if (bHits > cHits) {
        return computed1;
      } else {
        return computed2;
      }
    }
    else if (validFirst) return computed1;
    else if (validSecond) return computed2;

    return null;
  }

  /**
   * Treats the corners as the cycle A→B→D→C→A (indices 0, 1, 3, 2) and counts transitions on each
   * of its four edges. It then rotates the cycle so the edge with the fewest transitions lies
   * between results[1] and results[2], the other corners keeping cycle order. Strict comparisons
   * mean a tie keeps the edge met earlier in the cycle.
   */
  private ImagePoint[] orderCorners(ImagePoint[] corners) {
    ImagePoint pA;
    ImagePoint pB;
    ImagePoint pC;
    ImagePoint pD;

    pA = corners[0];
    pB = corners[1];
    pD = corners[3];
    pC = corners[2];



    // Edge counts in cycle order: A–B, B–D, D–C, C–A.
    int transAD = countTransitions(pA, pB);
    int transBD = countTransitions(pB, pD);
    int transCD = countTransitions(pD, pC);
    int transDD = countTransitions(pC, pA);

    // Layout for the case where A–B is lowest: C, A, B, D puts A–B at positions 1 and 2.
    ImagePoint[] results = new ImagePoint[4];
    results[0] = pC;
    results[1] = pA;
    results[2] = pB;
    results[3] = pD;

    int lowest = transAD;

    if (transAD > transBD) {
      results[0] = pA;
      results[1] = pB;
      results[2] = pD;
      results[3] = pC;
      lowest = transBD;
    }

    // Each later edge is compared with the running minimum, so it must beat every earlier edge,
    // not just the first.
    if (lowest > transCD) {
      results[0] = pB;
      results[1] = pD;
      results[2] = pC;
      results[3] = pA;
      lowest = transCD;
    }

    // Last check, so lowest needs no update here.
    if (lowest > transDD) {
      results[0] = pD;
      results[1] = pC;
      results[2] = pA;
      results[3] = pB;
    }



    return results;
  }

  /**
   * Chooses between the given order and a rotation by one. With n the A–D transition count, it
   * probes 1/(4(n+1)+1) of the way from B toward C and from C toward B. The order is kept only
   * when the B-side probe sees fewer transitions to A than the C-side probe sees to D; otherwise
   * it becomes B, C, D, A. The input array is overwritten and returned, so the caller's array
   * changes too.
   */
  private ImagePoint[] reorientCorners(ImagePoint[] corners) {
    ImagePoint pA, pB, pC, pD;

    pA = corners[0];
    pB = corners[1];
    pC = corners[2];
    pD = corners[3];

    int beginDist = (countTransitions(pA, pD) + 1) * 4;
    ImagePoint pointA = extrapolatePoint(pB, pC, beginDist);
    ImagePoint pointB = extrapolatePoint(pC, pB, beginDist);

    if (countTransitions(pointA, pA) < countTransitions(pointB, pD)) {
      corners[0] = pA;
      corners[1] = pB;
      corners[2] = pC;
      corners[3] = pD;
    } else {
      corners[0] = pB;
      corners[1] = pC;
      corners[2] = pD;
      corners[3] = pA;
    }
    return corners;
  }

  /**
   * Accepts x from 0 to width−1 and y above 0 up to height−1; findFourthCorner uses it to accept
   * or reject its candidates.
   */
  private boolean isInImage(ImagePoint point) {
    if (point.getX() < 0 || point.getX() > image.getWidth() - 1) return false;
    if (point.getY() <= 0 || point.getY() > image.getHeight() - 1) return false;
    return true;
  }

  /**
   * Moves a point one pixel further from the given centre on each axis. A coordinate equal to the
   * centre counts as the far side and gets +1: with centre (50, 50), (10, 80) becomes (9, 81).
   */
  private static ImagePoint pushOutward(ImagePoint point, float centerX, float centerY) {
    float x = point.getX();
    float y = point.getY();

    if (x < centerX) {
      x = x - 1;
    }
    else {
      x = x + 1;
    }

    if (y < centerY) {
      y = y - 1;
    }
    else {
      y = y + 1;
    }
    return new ImagePoint(x, y);
  }

  /**
   * Asks the PerspectiveSampler for a dimX×dimY grid and pairs the cell-centre corners (0.5, 0.5),
   * (dimX−0.5, 0.5), (dimX−0.5, dimY−0.5) and (0.5, dimY−0.5) with topLeft, bottomLeft,
   * bottomRight and topRight, in that order. The grid's first axis therefore runs from topLeft
   * toward bottomLeft.
   */
  private static BitImage sampleGrid(BitImage image,
                                       ImagePoint topLeft,
                                       ImagePoint topRight,
                                       ImagePoint bottomRight,
                                       ImagePoint bottomLeft,
                                       int dimX,
                                       int dimY) {
    PerspectiveSampler sampler = PerspectiveSampler.getInstance();
    return sampler.sampleGrid(image, dimX, dimY,
                                 0.5f, 0.5f,
                                 dimX - 0.5f, 0.5f,
                                 dimX - 0.5f, dimY - 0.5f,
                                 0.5f, dimY - 0.5f,
                                 topLeft.getX(), topLeft.getY(),
                                 bottomLeft.getX(), bottomLeft.getY(),
                                 bottomRight.getX(), bottomRight.getY(),
                                 topRight.getX(), topRight.getY());
  }

  /**
   * Returns a plus (b−a)/(dist+1), a point between a and b for any dist of 0 or more. For a = (10,
   * 10), b = (60, 10) and dist = 4, the step is 10 and the result is (20, 10). Every caller passes
   * at least 4, so the divisor is at least 5.
   */
  private static ImagePoint extrapolatePoint(ImagePoint a, ImagePoint b, int dist) {
    float stepX = (b.getX() - a.getX()) / (dist + 1);
    float stepY = (b.getY() - a.getY()) / (dist + 1);
    return new ImagePoint(a.getX() + stepX, a.getY() + stepY);
  }

  /**
   * Shrinks the quadrilateral c1→c2→c3→c4. It first estimates one count per direction from
   * transitions between probe points and c4, rounding each up to even. It then pushes every corner
   * one pixel out from the centroid and moves each corner toward both of its neighbours. With a
   * rounded count n, each step is 1/(4n+1) of the side, about a quarter of one run: a 200-pixel
   * side with n = 24 gives 200/97, about 2 pixels.
   */
  private ImagePoint[] findAlignmentCorners(ImagePoint[] corners) {
    ImagePoint corner1;
    ImagePoint corner2;
    ImagePoint corner3;
    ImagePoint corner4;

    corner1 = corners[0];
    corner2 = corners[1];
    corner3 = corners[2];
    corner4 = corners[3];

    int transitionsNH = countTransitions(corner1, corner4);
    int transitionsLH = countTransitions(corner3, corner4);

    int dimension0 = transitionsNH + 1;
    int dimension1 = transitionsLH + 1;

    ImagePoint alignmentCorner0 = extrapolatePoint(corner1, corner2, dimension1 * 4);
    ImagePoint alignmentCorner1 = extrapolatePoint(corner3, corner2, dimension0 * 4);

    transitionsNH = countTransitions(alignmentCorner0, corner4);
    transitionsLH = countTransitions(alignmentCorner1, corner4);

    int alignmentDim0 = transitionsNH + 1;
    int alignmentDim1 = transitionsLH + 1;

    int alignmentTopX;
    int alignmentTopY;
    // Odd counts go up by one, so 21 becomes 22 and 22 stays 22.
    if ((alignmentDim0 & 0x01) == 1) {
      alignmentTopX = alignmentDim0 + 1;
    } else {
      alignmentTopX = alignmentDim0;
    }
    if ((alignmentDim1 & 0x01) == 1) {
      alignmentTopY = alignmentDim1 + 1;
    } else {
      alignmentTopY = alignmentDim1;
    }
    ImagePoint[] finalCorners = new ImagePoint[4];

    // Centroid of the four unpushed corners, the reference that pushOutward moves away from.
    float centerX = (corner1.getX() + corner2.getX() + corner3.getX() + corner4.getX()) / 4;
    float centerY = (corner1.getY() + corner2.getY() + corner3.getY() + corner4.getY()) / 4;

    // The probes above used the unpushed corners; only the final inward steps start from the
    // pushed ones.
    corner1 = pushOutward(corner1, centerX, centerY);
    corner2 = pushOutward(corner2, centerX, centerY);
    corner3 = pushOutward(corner3, centerX, centerY);
    corner4 = pushOutward(corner4, centerX, centerY);

    // Each final corner first moves toward its partner across c1–c2 or c3–c4 by the TopY fraction,
    // then from there toward its other neighbour by the TopX fraction.
    ImagePoint linA = extrapolatePoint(corner1, corner2, alignmentTopY * 4);
    finalCorners[0] = extrapolatePoint(linA, corner4, alignmentTopX * 4);

    ImagePoint linB = extrapolatePoint(corner2, corner1, alignmentTopY * 4);
    linA = extrapolatePoint(linB, corner3, alignmentTopX * 4);
    finalCorners[1] = linA;

    linA = extrapolatePoint(corner3, corner4, alignmentTopY * 4);
    linB = extrapolatePoint(linA, corner2, alignmentTopX * 4);
    finalCorners[2] = linB;

    linA = extrapolatePoint(corner4, corner3, alignmentTopY * 4);
    linB = extrapolatePoint(linA, corner1, alignmentTopX * 4);
    finalCorners[3] = linB;

    return finalCorners;
  }

  /**
   * Walks a Bresenham line from start to end over truncated integer coordinates and counts how
   * often the pixel colour changes. When the line is steeper than 45 degrees it swaps axes, so the
   * loop always advances along the longer axis. The end y is clamped to height−1. The start pixel
   * seeds the state and never counts as a change. The loop stops on reaching endX without reading
   * that column, or earlier if y would step past endY. A run of set, set, unset, unset, set gives
   * 2.
   */
  private int countTransitions(ImagePoint start, ImagePoint end) {

    int startX = (int) start.getX();
    int startY = (int) start.getY();
    int endX = (int) end.getX();
    int endY = (int) (Math.min(image.getHeight() - 1, (int) end.getY()));

    boolean steep = Math.abs(endY - startY) > Math.abs(endX - startX);
    if (steep) {
      int temp = startX;
      startX = startY;
      startY = temp;
      temp = endX;
      endX = endY;
      endY = temp;
    }

    int dx = Math.abs(endX - startX);
    int dy = Math.abs(endY - startY);
    // Starting the error at −dx/2 centres the minor-axis steps, as in the standard integer form of
    // the algorithm.
    int error = -dx / 2;
    int ystep = startY < endY ? 1 : -1;
    int xstep = startX < endX ? 1 : -1;
    int state = image.get(steep ? startY : startX, steep ? startX : startY) ? 0 : 1; // set pixel = 0, unset pixel = 1
    int totalTransitions = 0;
    int x = startX;
    int y = startY;
    for (; x != endX; x += xstep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      int newState = isBlack ? 0 : 1;
      if (newState != state) {
        totalTransitions++;
      }
      state = newState;

      error += dy;
      if (error > 0) {
        // Stops instead of stepping y beyond its end value.
        if (y == endY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }

    return totalTransitions;
  }


  /**
   * <p>Detects a code in the image.</p>
   *
   * @return {@link DetectionResult} holding the sampled bits and the four corner points
   * @throws CodeNotFoundException if no code can be found
   */
  public DetectionResult detect() throws CodeNotFoundException {
    ImagePoint[] finderPatternCorners = finder.detect();
    // orderCorners returns a new array; reorientCorners then rewrites that same array in place and
    // returns it.
    finderPatternCorners = orderCorners(finderPatternCorners);
    ImagePoint[] corners = reorientCorners(finderPatternCorners);
    // Replaces the found corner 3 with the estimate built from all four; null means neither
    // candidate fell inside the image.
    corners[3] = findFourthCorner(corners);

    if (corners[3] == null) {
      throw CodeNotFoundException.getInstance();
    }
    // The returned inset corners are read below as topLeft, topRight, bottomRight, bottomLeft.
    corners = findAlignmentCorners(corners);

    ImagePoint topLeft = corners[0];
    ImagePoint topRight = corners[1];
    ImagePoint bottomRight = corners[2];
    ImagePoint bottomLeft = corners[3];

    // Both sizes count transitions ending at bottomLeft, plus one, then round up to even: 19
    // transitions give 20, and 20 transitions give 21, then 22.
    int dimensionTop = countTransitions(topLeft, bottomLeft) + 1;
    int dimensionRight = countTransitions(bottomRight, bottomLeft) + 1;

    if ((dimensionTop & 0x01) == 1) {
      dimensionTop += 1;    
    }
    if ((dimensionRight & 0x01) == 1) {
      dimensionRight += 1;
    }

    BitImage bits;
    // When each size is below 1.5 times the other, the grid is square at the larger size: 22 and
    // 26 give 88 < 156 and 104 < 132, so 26×26. Otherwise, for example 12 and 26 where 104 is not
    // below 72, the grid is 12×26.
    if (4 * dimensionTop < 6 * dimensionRight && 4 * dimensionRight < 6 * dimensionTop) bits =
      sampleGrid(image, topLeft, topRight, bottomRight, bottomLeft, Math.max(dimensionTop, dimensionRight), Math.max(dimensionTop, dimensionRight));
    else bits = sampleGrid(image, topLeft, topRight, bottomRight, bottomLeft, dimensionTop, dimensionRight);
    return new DetectionResult(bits, new ImagePoint[]{topLeft, topRight, bottomRight, bottomLeft});
  }

}
