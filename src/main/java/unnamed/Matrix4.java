/*
 * Works with 4x4 float matrices stored row by row in 16-element arrays, mostly through static
 * helpers that read or rewrite a caller's array in place. Points are treated as row vectors (x, y,
 * 0, 1) multiplied on the left, so m[12] and m[13] carry translation and m[3], m[7] and m[15] feed
 * the perspective divisor. 2D points travel packed in a long, x in the high 32 bits and y in the
 * low. Every static helper ignores an array shorter than 16 instead of failing.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4 {
   public final float[] values;

   public Matrix4(float[] values) {
      super();
      this.values = values;
   }

   /**
    * Returns a new array on each call, so callers may mutate it.
    */
   public static float[] identity() {
      return new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F};
   }

   public static final long transformPackedPoint(long point, float[] m) {
      if (m.length < 16) {
         return point;
      }

      float m00 = m[0];
      float m01 = m[1];
      float m03 = m[3];
      float m10 = m[4];
      float m11 = m[5];
      float m13 = m[7];
      float m30 = m[12];
      float m31 = m[13];
      float m33 = m[15];
      // Unpacks the two float bit patterns, and the returned long repacks the result in the same
      // layout. With the identity matrix, point (2, 3) gets w = 1 and comes back as (2, 3).
      float x = Float.intBitsToFloat((int)(point >> 32));
      float y = Float.intBitsToFloat((int)(point & 0xffffffffL));
      // Perspective divide; a non-finite reciprocal collapses to 0.
      float w = 1.0F / (m13 * y + m03 * x + m33);
      // The sign bit is cleared before comparing, so negative non-finite values are caught along
      // with positive ones.
      if ((Float.floatToRawIntBits(w) & 0x7fffffff) >= 2139095040) {
         w = 0.0F;
      }

      float resultY = (m11 * y + m01 * x + m31) * w;
      return (long)Float.floatToRawIntBits((m10 * y + m00 * x + m30) * w) << 32
              | Float.floatToRawIntBits(resultY) & 0xffffffffL;
   }

   /**
    * Replaces the rectangle with the axis-aligned bounds of its four transformed corners, so under
    * rotation or perspective it can grow. The corners are (left, top), (left, bottom), (right,
    * top) and (right, bottom), and partial products such as leftW and topX are shared between
    * them.
    */
   public static final void transformRect(float[] m, BoundsRect rect) {
      if (m.length < 16) {
         return;
      }

      float m00 = m[0];
      float m01 = m[1];
      float m03 = m[3];
      float m10 = m[4];
      float m11 = m[5];
      float m13 = m[7];
      float m30 = m[12];
      float m31 = m[13];
      float m33 = m[15];
      float left = rect.left;
      float top = rect.top;
      float right = rect.right;
      float bottom = rect.bottom;
      // Transform all four corners and take their bounding box.
      float leftW = m03 * left;
      float topW = m13 * top;
      float w0 = 1.0F / (leftW + topW + m33);
      int w0Bits = Float.floatToRawIntBits(w0);
      // w3 starts at 0 and is replaced only when the last reciprocal passes the finiteness check,
      // the same guard written the other way round.
      float w3 = 0.0F;
      if ((w0Bits & 0x7fffffff) >= 2139095040) {
         w0 = 0.0F;
      }

      float leftX = m00 * left;
      float topX = m10 * top;
      float x0 = (leftX + topX + m30) * w0;
      float leftY = left * m01;
      float topY = top * m11;
      float y0 = (leftY + topY + m31) * w0;
      float bottomW = m13 * bottom;
      float w1 = 1.0F / (leftW + bottomW + m33);
      // A corner whose divisor is non-finite gets a w of 0, so with finite sums it lands on the
      // origin and still takes part in the min and max.
      if ((Float.floatToRawIntBits(w1) & 0x7fffffff) >= 2139095040) {
         w1 = 0.0F;
      }

      float bottomX = m10 * bottom;
      float x1 = (leftX + bottomX + m30) * w1;
      float bottomY = m11 * bottom;
      float y1 = (leftY + bottomY + m31) * w1;
      float rightW = m03 * right;
      float w2 = 1.0F / (topW + rightW + m33);
      if ((Float.floatToRawIntBits(w2) & 0x7fffffff) >= 2139095040) {
         w2 = 0.0F;
      }

      float rightX = m00 * right;
      float x2 = (rightX + topX + m30) * w2;
      float rightY = right * m01;
      float y2 = (topY + rightY + m31) * w2;
      float w3Raw = 1.0F / (rightW + bottomW + m33);
      if ((Float.floatToRawIntBits(w3Raw) & 0x7fffffff) < 2139095040) {
         w3 = w3Raw;
      }

      float x3 = (rightX + bottomX + m30) * w3;
      float y3 = (rightY + bottomY + m31) * w3;
      // For the identity matrix every w is 1 and the rectangle is left unchanged.
      rect.left = Math.min(x0, Math.min(x1, Math.min(x2, x3)));
      rect.top = Math.min(y0, Math.min(y1, Math.min(y2, y3)));
      rect.right = Math.max(x0, Math.max(x1, Math.max(x2, x3)));
      rect.bottom = Math.max(y0, Math.max(y1, Math.max(y2, y3)));
   }

   public static final void setIdentity(float[] m) {
      if (m.length < 16) {
         return;
      }

      // All 16 entries are overwritten, so earlier contents never carry into the result.
      m[0] = 1.0F;
      m[1] = 0.0F;
      m[2] = 0.0F;
      m[3] = 0.0F;
      m[4] = 0.0F;
      m[5] = 1.0F;
      m[6] = 0.0F;
      m[7] = 0.0F;
      m[8] = 0.0F;
      m[9] = 0.0F;
      m[10] = 1.0F;
      m[11] = 0.0F;
      m[12] = 0.0F;
      m[13] = 0.0F;
      m[14] = 0.0F;
      m[15] = 1.0F;
   }

   // Multiplies a by b in place, storing the product in a.
   public static final void multiply(float[] a, float[] b) {
      if (a.length < 16) {
         return;
      }

      if (b.length < 16) {
         return;
      }

      // Each result entry r[i][j] is row i of a times column j of b. Every read happens before the
      // first store, so passing the same array twice squares it; with a as identity, a ends up
      // equal to b.
      float a00 = a[0];
      float b00 = b[0];
      float a01 = a[1];
      float b10 = b[4];
      float a02 = a[2];
      float b20 = b[8];
      float a03 = a[3];
      float b30 = b[12];
      float r00 = a03 * b30 + (a02 * b20 + (a01 * b10 + a00 * b00));
      float b01 = b[1];
      float b11 = b[5];
      float b21 = b[9];
      float b31 = b[13];
      float r01 = a03 * b31 + (a02 * b21 + (a01 * b11 + a00 * b01));
      float b02 = b[2];
      float b12 = b[6];
      float b22 = b[10];
      float b32 = b[14];
      float r02 = a03 * b32 + (a02 * b22 + (a01 * b12 + a00 * b02));
      float b03 = b[3];
      float b13 = b[7];
      float b23 = b[11];
      float b33 = b[15];
      float r03 = a03 * b33 + (a02 * b23 + (a01 * b13 + a00 * b03));
      float a10 = a[4];
      float a11 = a[5];
      float a12 = a[6];
      float a13 = a[7];
      float r10 = a13 * b30 + (a12 * b20 + (a11 * b10 + a10 * b00));
      float r11 = a13 * b31 + (a12 * b21 + (a11 * b11 + a10 * b01));
      float r12 = a13 * b32 + (a12 * b22 + (a11 * b12 + a10 * b02));
      float r13 = a13 * b33 + (a12 * b23 + (a11 * b13 + a10 * b03));
      float a20 = a[8];
      float a21 = a[9];
      float a22 = a[10];
      float a23 = a[11];
      float r20 = a23 * b30 + (a22 * b20 + (a21 * b10 + a20 * b00));
      float r21 = a23 * b31 + (a22 * b21 + (a21 * b11 + a20 * b01));
      float r22 = a23 * b32 + (a22 * b22 + (a21 * b12 + a20 * b02));
      float r23 = a23 * b33 + (a22 * b23 + (a21 * b13 + a20 * b03));
      float a30 = a[12];
      float a31 = a[13];
      float a32 = a[14];
      float a33 = a[15];
      float r30 = b30 * a33 + (b20 * a32 + (b10 * a31 + b00 * a30));
      float r31 = b31 * a33 + (b21 * a32 + (b11 * a31 + b01 * a30));
      float r32 = b32 * a33 + (b22 * a32 + (b12 * a31 + b02 * a30));
      float r33 = a33 * b33 + (a32 * b23 + (a31 * b13 + a30 * b03));
      a[0] = r00;
      a[1] = r01;
      a[2] = r02;
      a[3] = r03;
      a[4] = r10;
      a[5] = r11;
      a[6] = r12;
      a[7] = r13;
      a[8] = r20;
      a[9] = r21;
      a[10] = r22;
      a[11] = r23;
      a[12] = r30;
      a[13] = r31;
      a[14] = r32;
      a[15] = r33;
   }

   public static final void translate(float[] m, float x, float y) {
      if (m.length < 16) {
         return;
      }

      // Replaces m with T times m, where T translates by (x, y, 0): only the last row changes,
      // becoming x times row 0 plus y times row 1 plus the old last row. From identity,
      // translate(m, 5, 7) sets m[12] to 5 and m[13] to 7 and leaves m[15] at 1.
      float x0 = m[0] * x;
      float sum0 = m[4] * y + x0;
      float t0 = m[8] * 0.0F + sum0 + m[12];
      float x1 = m[1] * x;
      float sum1 = m[5] * y + x1;
      float t1 = m[9] * 0.0F + sum1 + m[13];
      float x2 = m[2] * x;
      float sum2 = m[6] * y + x2;
      float t2 = m[10] * 0.0F + sum2 + m[14];
      float x3 = m[3] * x;
      float sum3 = m[7] * y + x3;
      float t3 = m[11] * 0.0F + sum3 + m[15];
      m[12] = t0;
      m[13] = t1;
      m[14] = t2;
      m[15] = t3;
   }

    @Override
    public final boolean equals(Object other) {
      if (other instanceof Matrix4) {
         float[] otherValues = ((Matrix4)other).values;
         if (ProfileUtils.equalsNullSafe(this.values, otherValues)) {
            return true;
         }
      }

      return false;
   }

    @Override
    public final int hashCode() {
      // Hashes by contents, so matrices with equal entries hash the same.
      return Arrays.hashCode(this.values);
   }

    @Override
    public final String toString() {
      // Unlike the static helpers, this reads values[0] through values[15] with no length check,
      // so a shorter array throws ArrayIndexOutOfBoundsException. Each row is printed between |
      // marks, and the whole text goes through TextMargins.stripMargin.
      return TextMargins.stripMargin(HashStrings.startBuilder("\n            |", this.values[0], " ", this.values[1], " ")
              .append(this.values[2]).append(" ").append(this.values[3]).append("|\n            |").append(this.values[4]).append(" ").append(this.values[5]).append(" ").append(this.values[6]).append(" ").append(this.values[7]).append("|\n            |").append(this.values[8]).append(" ").append(this.values[9]).append(" ").append(this.values[10]).append(" ").append(this.values[11]).append("|\n            |").append(this.values[12]).append(" ").append(this.values[13]).append(" ").append(this.values[14]).append(" ").append(this.values[15]).append("|\n        ").toString());
   }
}
