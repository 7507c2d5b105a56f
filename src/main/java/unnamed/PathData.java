/*
 * Turns an SVG-style path string into a list of path node objects, using a PathData as a reusable
 * float buffer. It can also hold a fixed float array, as BRADFORD does. parseNodes trims the
 * string, then works one command at a time. It finds the next command letter and reads the numbers
 * after it into pathData.values through m10.I. It then cuts those numbers into fixed-size groups,
 * one node per group, by the letter: upper case gives absolute nodes and lower case gives relative
 * ones. Every command overwrites the buffer from index 0, so one PathData must not feed two parses
 * at once.
 */
package unnamed;

import java.util.ArrayList;

public final class PathData {
    /**
     * Shared kind-0 instance holding nine fixed coefficients; toString prints it as "Bradford".
     */
    public static final PathData BRADFORD = new PathData(new float[]{0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f});
    /**
     * Set to 0 by the array constructor and 1 by the no-arg constructor; in the shown code only
     * toString reads it.
     */
    public final byte kind;
    /**
     * parseNodes may swap in a larger array when this one fills, so callers must re-read the field
     * rather than keep an old reference.
     */
    public float[] values;

    /**
     * Leaves values null, so an array of at least one slot must be assigned before this instance
     * is passed to parseNodes.
     */
    public PathData() {
        this.kind = (byte) 1;
    }

    /**
     * Keeps the caller's array by reference.
     */
    public PathData(float[] values) {
        this.kind = (byte) 0;
        this.values = values;
    }

    /**
     * Returns the nodes in source order. An empty or whitespace-only string returns an empty list.
     * An unsupported command letter throws IllegalArgumentException. Numbers before the first
     * command letter are skipped.
     */
    public static ArrayList parseNodes(PathData pathData, String pathString) {
        boolean isLowerCase;
        long result;
        ArrayList nodes = new ArrayList();
        int start = 0;
        int end = pathString.length();
        // Characters up to and including ' ' are trimmed from both ends. For example, "  M1 2 "
        // becomes the range covering "M1 2", so later loops can stop at end with no trailing-space
        // handling.
        while (start < end && pathString.charAt(start) <= ' ') {
            start++;
        }
        while (end > start && pathString.charAt(end - 1) <= ' ') {
            end--;
        }
        // Counts the numbers stored for the current command and is reset for each command that
        // reads numbers.
        int pointIndex = 0;
        while (start < end) {
            int nextChar;
            char charAt;
            // Skip ahead to the next command letter; 'e' is not a command
            while (true) {
                nextChar = start + 1;
                charAt = pathString.charAt(start);
                // ORing with ' ' maps an upper-case ASCII letter onto its lower-case code, for
                // example 'M' (77) to 109, so a single range test covers both cases.
                int lowercase = charAt | ' ';
                // The product is zero or negative only when the folded code lies between 97 and
                // 122 inclusive, which means an ASCII letter.
                if ((lowercase - 122) * (lowercase - 97) <= 0 && lowercase != 101) {
                    break;
                }
                if (nextChar >= end) {
                    // Zero is a sentinel for "no letter before end". The else branch then sets
                    // start past end, which ends the outer loop.
                    charAt = 0;
                    break;
                }
                start = nextChar;
            }
            if (charAt != 0) {
                int drawNextImage = charAt | ' ';
                // After folding, 'Z' and 'z' both skip number reading, so nextChar stays just past
                // the letter.
                if (drawNextImage != 122) {
                    while (nextChar < end && pathString.charAt(nextChar) <= ' ') {
                        nextChar++;
                    }
                    // Because drawNextImage is folded, this flag is true for both 'A' and 'a'; it
                    // marks an arc command, not case.
                    if (drawNextImage == 97) {
                        isLowerCase = true;
                    } else {
                        isLowerCase = false;
                    }
                    pointIndex = 0;
                    readNumbers:
                    while (true) {
                        // The two arc flags are read one character each
                        if (isLowerCase && 3 <= pointIndex % 7 && pointIndex % 7 < 5) {
                            result = m10.I(nextChar, Math.min(nextChar + 1, end), pathString);
                        } else {
                            result = m10.I(nextChar, end, pathString);
                        }
                        // High 32 bits: next index, low 32 bits: float bits
                        nextChar = (int) (result >>> 32);
                        // The mask keeps only the low 32 bits before they are reinterpreted as a
                        // float.
                        float value = Float.intBitsToFloat((int) (4294967295L & result));
                        // NaN means no number came back. It is neither stored nor counted, and the
                        // separator loop below then ends the read.
                        if (!Float.isNaN(value)) {
                            float[] floatData = pathData.values;
                            int size = pointIndex + 1;
                            // The value is written before the growth check, so the array must
                            // already have a slot at pointIndex. Growing once size reaches length
                            // always keeps one free slot. For example, length 4 after a fourth
                            // value at index 3 gives size 4 and a new array of 8.
                            floatData[pointIndex] = value;
                            if (size >= floatData.length) {
                                float[] src = pathData.values;
                                float[] copy = new float[size << 1];
                                System.arraycopy(src, 0, copy, 0, src.length);
                                pathData.values = copy;
                            }
                            pointIndex = size;
                        }
                        // Whitespace and commas are skipped. Reading continues only while
                        // characters remain and the last read produced a number; reaching end or a
                        // NaN read ends the argument list.
                        while (true) {
                            if (nextChar < end) {
                                if (pathString.charAt(nextChar) <= ' ' || pathString.charAt(nextChar) == ',') {
                                    nextChar++;
                                    continue;
                                }
                                if (!Float.isNaN(value)) {
                                    break;
                                }
                            }
                            break readNumbers;
                        }
                    }
                }
                // Read after parsing because growth may have replaced the array.
                float[] pointArray = pathData.values;
                // Matches on the original, case-sensitive letter. Numbers left over that do not
                // fill a whole group are dropped. For example, 'L' with 5 numbers gives count 3,
                // so i runs 0 and 2, producing two LineTo nodes and discarding the fifth number.
                switch (charAt) {
                    case 'A': {
                        // The last start index that still has seven values; with 14 numbers, i
                        // takes 0 and 7.
                        int numPoints = pointIndex - 7;
                        int i = 0;
                        while (i <= numPoints) {
                            // A flag is true for any value other than +0.0f. Float.compare treats
                            // -0.0f as different from 0.0f, so -0 also counts as true.
                            nodes.add(new ArcTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], Float.compare(pointArray[i + 3], 0.0f) != 0, Float.compare(pointArray[i + 4], 0.0f) != 0, pointArray[i + 5], pointArray[i + 6]));
                            i += 7;
                        }
                        break;
                    }
                    case 'C': {
                        int points = pointIndex - 6;
                        int i = 0;
                        while (i <= points) {
                            nodes.add(new CurveTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], pointArray[i + 3], pointArray[i + 4], pointArray[i + 5]));
                            i += 6;
                        }
                        break;
                    }
                    case 'H': {
                        int i = 0;
                        int count = pointIndex - 1;
                        while (i <= count) {
                            HorizontalTo node = new HorizontalTo(pointArray[i]);
                            nodes.add(node);
                            i++;
                        }
                        break;
                    }
                    case 'L': {
                        int i = 0;
                        int count = pointIndex - 2;
                        while (i <= count) {
                            LineTo line = new LineTo(pointArray[i], pointArray[i + 1]);
                            nodes.add(line);
                            i += 2;
                        }
                        break;
                    }
                    // The first pair becomes a MoveTo and each later pair a LineTo. For example,
                    // "M1 2 3 4" yields MoveTo(1,2) then LineTo(3,4). Fewer than two numbers adds
                    // nothing.
                    case 'M': {
                        int i = 2;
                        int count = pointIndex - 2;
                        if (count >= 0) {
                            nodes.add(new MoveTo(pointArray[0], pointArray[1]));
                            while (i <= count) {
                                nodes.add(new LineTo(pointArray[i], pointArray[i + 1]));
                                i += 2;
                            }
                        }
                        break;
                    }
                    case 'Q': {
                        int i = 0;
                        int last = pointIndex - 4;
                        while (i <= last) {
                            QuadTo quad = new QuadTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], pointArray[i + 3]);
                            nodes.add(quad);
                            i += 4;
                        }
                        break;
                    }
                    case 'S': {
                        int i = 0;
                        int last = pointIndex - 4;
                        while (i <= last) {
                            ReflectiveCurveTo smoothCurve = new ReflectiveCurveTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], pointArray[i + 3]);
                            nodes.add(smoothCurve);
                            i += 4;
                        }
                        break;
                    }
                    case 'T': {
                        int i = 0;
                        int last = pointIndex - 2;
                        while (i <= last) {
                            ReflectiveQuadTo smoothQuad = new ReflectiveQuadTo(pointArray[i], pointArray[i + 1]);
                            nodes.add(smoothQuad);
                            i += 2;
                        }
                        break;
                    }
                    case 'V': {
                        int i = 0;
                        int last = pointIndex - 1;
                        while (i <= last) {
                            VerticalTo verticalTo = new VerticalTo(pointArray[i]);
                            nodes.add(verticalTo);
                            i++;
                        }
                        break;
                    }
                    case 'Z':
                    case 'z':
                        // Both cases add the same shared Close.c instance rather than a new node.
                        nodes.add(Close.c);
                        break;
                    case 'a': {
                        int i = 0;
                        int last = pointIndex - 7;
                        while (i <= last) {
                            RelativeArcTo arcTo = new RelativeArcTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], Float.compare(pointArray[i + 3], 0.0f) != 0, Float.compare(pointArray[i + 4], 0.0f) != 0, pointArray[i + 5], pointArray[i + 6]);
                            nodes.add(arcTo);
                            i += 7;
                        }
                        break;
                    }
                    case 'c': {
                        int i = 0;
                        int last = pointIndex - 6;
                        while (i <= last) {
                            RelativeCurveTo curve = new RelativeCurveTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], pointArray[i + 3], pointArray[i + 4], pointArray[i + 5]);
                            nodes.add(curve);
                            i += 6;
                        }
                        break;
                    }
                    case 'h': {
                        int i = 0;
                        int last = pointIndex - 1;
                        while (i <= last) {
                            RelativeHorizontalTo relative = new RelativeHorizontalTo(pointArray[i]);
                            nodes.add(relative);
                            i++;
                        }
                        break;
                    }
                    case 'l': {
                        int index = 0;
                        int last = pointIndex - 2;
                        while (index <= last) {
                            RelativeLineTo relative = new RelativeLineTo(pointArray[index], pointArray[index + 1]);
                            nodes.add(relative);
                            index += 2;
                        }
                        break;
                    }
                    // Same shape as 'M': the first pair is a RelativeMoveTo and each later pair a
                    // RelativeLineTo.
                    case 'm': {
                        int i = 2;
                        int last = pointIndex - 2;
                        if (last >= 0) {
                            nodes.add(new RelativeMoveTo(pointArray[0], pointArray[1]));
                            while (i <= last) {
                                nodes.add(new RelativeLineTo(pointArray[i], pointArray[i + 1]));
                                i += 2;
                            }
                        }
                        break;
                    }
                    case 'q': {
                        int i = 0;
                        int last = pointIndex - 4;
                        while (i <= last) {
                            RelativeQuadTo relative = new RelativeQuadTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], pointArray[i + 3]);
                            nodes.add(relative);
                            i += 4;
                        }
                        break;
                    }
                    case 's': {
                        int i = 0;
                        int last = pointIndex - 4;
                        while (i <= last) {
                            RelativeReflectiveCurveTo relative = new RelativeReflectiveCurveTo(pointArray[i], pointArray[i + 1], pointArray[i + 2], pointArray[i + 3]);
                            nodes.add(relative);
                            i += 4;
                        }
                        break;
                    }
                    case 't': {
                        int i = 0;
                        int last = pointIndex - 2;
                        while (i <= last) {
                            RelativeReflectiveQuadTo relative = new RelativeReflectiveQuadTo(pointArray[i], pointArray[i + 1]);
                            nodes.add(relative);
                            i += 2;
                        }
                        break;
                    }
                    case 'v': {
                        int i = 0;
                        int last = pointIndex - 1;
                        while (i <= last) {
                            RelativeVerticalTo relative = new RelativeVerticalTo(pointArray[i]);
                            nodes.add(relative);
                            i++;
                        }
                        break;
                    }
                    // The letter scan accepts every ASCII letter except e/E, so letters such as
                    // 'b' or 'X' arrive here and throw.
                    default:
                        throw new IllegalArgumentException("Unknown command for: " + charAt);
                }
                // Scanning resumes right after the last character this command consumed.
                start = nextChar;
            } else {
                start = nextChar;
            }
        }
        return nodes;
    }

    @Override
    public final String toString() {
        // Any kind-0 instance, not only BRADFORD, prints "Bradford"; kind 1 falls back to Object's
        // default text.
        switch (this.kind) {
            case 0:
                return "Bradford";
            default:
                return super.toString();
        }
    }
}
