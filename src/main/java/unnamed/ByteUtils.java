/*
 * Static helpers for slicing, cloning and joining byte arrays, used to cut plaintext into chunks
 * and join encrypted blocks; null inputs come back as null rather than throwing.
 */
package unnamed;

public class ByteUtils {

  public static final byte[] EMPTY = new byte[0];

  /**
   * Clamps from at 0 and to at the array length; e.g. with length 250, from 200 and to 300 copies
   * 50 bytes, and an empty or inverted range returns the shared EMPTY array.
   */
  public static byte[] copyRange(final byte[] original, int from, int to) {

    if (original == null) {
      return null;
    }
    if (from < 0) {
      from = 0;
    }
    final int toX = to > original.length ? original.length : to;
    final int newLength = toX - from;
    if (newLength <= 0) {
      return EMPTY;
    }
    final byte[] copy = new byte[newLength];
    System.arraycopy(original, from, copy, 0, newLength);
    return copy;
  }

  public static byte[] copyBytes(byte[] bytes) {
    return (bytes == null) ? null : (byte[]) bytes.clone();
  }

  /**
   * A null side yields a copy of the other, so blocks can be folded into a null accumulator; two
   * nulls give null.
   */
  public static byte[] concatBytes(final byte[] head, final byte[] tail) {
    byte[] ans;
    if (head == null) {
      ans = copyBytes(tail);
    } else if (tail == null) {
      ans = copyBytes(head);
    } else {
      ans = new byte[head.length + tail.length];
      System.arraycopy(head, 0, ans, 0, head.length);
      System.arraycopy(tail, 0, ans, head.length, tail.length);
    }
    return ans;
  }
}
