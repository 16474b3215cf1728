/*
 * True for any non-null string with at least one character, including whitespace.
 */
package unnamed;

/**
 * 字符串工具.
 */
public class StringUtils {

  public static boolean isNotEmpty(String value) {
    return value != null && value.length() > 0;
  }
}
