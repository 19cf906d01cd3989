/*
 * Turns a Matrix into text and back, using six configurable delimiters and a NumberFormat. format
 * writes the prefix, then rows wrapped in the row prefix and suffix and joined by the row
 * separator, with entries joined by the column separator, then the suffix. parse walks the same
 * grammar, skipping whitespace around each trimmed delimiter. Static getInstance factories build a
 * format with default delimiters from a locale's number format, and all fields are final after
 * construction.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 矩阵格式化类，提供实例的字符串表示和解析。
 */
public class MatrixFormat {
    private static final String DEFAULT_PREFIX = "{";
    private static final String DEFAULT_SUFFIX = "}";
    private static final String DEFAULT_ROW_PREFIX = "{";
    private static final String DEFAULT_ROW_SEPARATOR = ",";
    private static final String DEFAULT_ROW_SUFFIX = "}";
    private static final String DEFAULT_COLUMN_SEPARATOR = ",";
    /**
     * Delimiters are written verbatim when formatting but trimmed when parsing, so spacing inside
     * them is cosmetic on output and optional on input.
     */
    private final String prefix;
    private final String suffix;
    private final String rowPrefix;
    private final String rowSeparator;
    private final String rowSuffix;
    private final String columnSeparator;
    private final NumberFormat numberFormat;

    /**
     * 使用默认语言环境中可用的默认数字格式创建实例。
     */
    public MatrixFormat() {
        this(DEFAULT_PREFIX, DEFAULT_SUFFIX, DEFAULT_ROW_PREFIX, DEFAULT_ROW_SUFFIX, DEFAULT_ROW_SEPARATOR, DEFAULT_COLUMN_SEPARATOR, FormatUtils.defaultNumberFormat());
    }

    /**
     * 使用指定格式创建实例。
     *
     * @param prefix          开头出现的前缀。
     * @param suffix          结尾出现的后缀。
     * @param rowPrefix       每行开头出现的前缀。
     * @param rowSuffix       每行结尾出现的后缀。
     * @param rowSeparator    行之间出现的分隔符。
     * @param columnSeparator 列之间出现的分隔符。
     * @param numberFormat    数字格式。
     */
    public MatrixFormat(String prefix, String suffix, String rowPrefix, String rowSuffix, String rowSeparator, String columnSeparator, NumberFormat numberFormat) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.rowPrefix = rowPrefix;
        this.rowSuffix = rowSuffix;
        this.rowSeparator = rowSeparator;
        this.columnSeparator = columnSeparator;
        this.numberFormat = numberFormat;
        // This changes the passed NumberFormat object itself, so a caller still holding it also
        // loses grouping. With grouping off, a value like 12345 gets no thousands separator that
        // could be mistaken for a comma column separator.
        this.numberFormat.setGroupingUsed(false);
    }

    /**
     * 获取当前默认区域设置的矩阵格式实例。
     *
     * @return 当前默认区域设置的矩阵格式实例。
     */
    public static MatrixFormat getInstance() {
        return getInstance(Locale.getDefault());
    }

    /**
     * 格式化 {@link Matrix} 对象。
     *
     * @param matrix 要格式化的矩阵。
     * @param buf    一个附加了格式化矩阵的 StringBuffer。
     * @param pos    字段位置，其起止索引被置为 0。
     * @return 格式化后的 StringBuffer。
     */
    public StringBuffer format(Matrix matrix, StringBuffer buf, FieldPosition pos) {
        // The position is zeroed rather than tracked, so it never marks a field inside the output.
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        buf.append(prefix);
        int rows = matrix.getRowCount();
        for (int i = 0; i < rows; i++) {
            buf.append(rowPrefix);
            // The column count is read from the matrix for every row. With the defaults, a 2x2
            // matrix becomes {{a,b},{c,d}}, with a, b, c and d each written by the number format.
            for (int j = 0; j < matrix.getColumnCount(); j++) {
                if (j > 0) {
                    buf.append(columnSeparator);
                }
                FormatUtils.formatDouble(matrix.get(i, j), numberFormat, buf, pos);
            }
            buf.append(rowSuffix);
            // The row separator goes only between rows, so a single row yields {{...}} with no
            // trailing comma.
            if (i < rows - 1) {
                buf.append(rowSeparator);
            }
        }
        buf.append(suffix);
        return buf;
    }

    /**
     * 获取所有可用的区域设置数组。
     *
     * @return 所有可用区域设置的数组。
     */
    public static Locale[] getAvailableLocales() {
        return NumberFormat.getAvailableLocales();
    }

    /**
     * 访问行分隔符。
     *
     * @return 行分隔符。
     */
    public String getRowSeparator() {
        return rowSeparator;
    }

    /**
     * 访问列分隔符。
     *
     * @return 列分隔符。
     */
    public String getColumnSeparator() {
        return columnSeparator;
    }

    /**
     * 访问后缀。
     *
     * @return 后缀。
     */
    public String getSuffix() {
        return suffix;
    }

    /**
     * 访问前缀。
     *
     * @return 前缀。
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * 使用指定的数字格式和默认的前缀、后缀与分隔符创建实例。
     *
     * @param numberFormat 数字格式。
     */
    public MatrixFormat(NumberFormat numberFormat) {
        this(DEFAULT_PREFIX, DEFAULT_SUFFIX, DEFAULT_ROW_PREFIX, DEFAULT_ROW_SUFFIX, DEFAULT_ROW_SEPARATOR, DEFAULT_COLUMN_SEPARATOR, numberFormat);
    }

    /**
     * 解析字符串以生成矩阵。
     *
     * @param source 要解析的输入字符串。
     * @param pos    输入参数，输入字符串中的位置，在该位置开始解析。
     * @return 如果解析成功，则为 Matrix，否则为空。
     */
    public Matrix parse(final String source, final ParsePosition pos) {
        // Kept so that row-level failures can rewind the caller's position to where parsing
        // started.
        final int initialIndex = pos.getIndex();
        final String trimmedPrefix = prefix.trim();
        final String trimmedSuffix = suffix.trim();
        final String trimmedRowPrefix = rowPrefix.trim();
        final String trimmedRowSuffix = rowSuffix.trim();
        final String trimmedColumnSeparator = columnSeparator.trim();
        final String trimmedRowSeparator = rowSeparator.trim();

        // 分析前缀。
        FormatUtils.skipWhitespace(source, pos);
        // A missing prefix returns null without restoring the index, unlike the later failures
        // that reset it.
        if (!FormatUtils.parseFixedString(source, trimmedPrefix, pos)) {
            return null;
        }

        // 将元素解析为实数。
        final List<List<Number>> rows = new ArrayList<List<Number>>();
        List<Number> row = new ArrayList<Number>();
        boolean loop = true;
        while (loop) {
            // An empty row means a new row is starting, so the row prefix is expected; when the
            // row prefix trims to empty, this check is skipped.
            if (row.isEmpty()) {
                // 为每一行重新分析带空格的前缀。
                FormatUtils.skipWhitespace(source, pos);
                if (trimmedRowPrefix.length() != 0) {
                    if (FormatUtils.parseFixedString(source, trimmedRowPrefix, pos) == false) {
                        return null;
                    }
                }
            } else {
                // 在条目之间重新分析带空格的分隔符。
                FormatUtils.skipWhitespace(source, pos);
                // The column separator is tried before the row suffix, which lets the defaults
                // share ',' for both separators: after a row's last entry the next text is '}',
                // not ','.
                if (FormatUtils.parseFixedString(source, trimmedColumnSeparator, pos) == false) {
                    // 检查是否在没有分隔符的情况下到达行尾。
                    if (trimmedRowSuffix.length() == 0 || FormatUtils.parseFixedString(source, trimmedRowSuffix, pos)) {
                        // 检查另一行是否存在。
                        FormatUtils.skipWhitespace(source, pos);
                        // A row separator after the row suffix commits the finished row and
                        // restarts the loop to read the next row prefix; if no row separator
                        // follows, the matrix body ends.
                        if (FormatUtils.parseFixedString(source, trimmedRowSeparator, pos)) {
                            rows.add(row);
                            row = new ArrayList<Number>();
                            continue;
                        } else {
                            loop = false;
                        }
                    } else {
                        return null;
                    }
                }
            }
            if (loop) {
                FormatUtils.skipWhitespace(source, pos);
                // Example: for {{1,2},{3,4}} the loop reads 1, ',', 2, '}', ',', then '{', 3, ',',
                // 4, '}', and stops because no ',' follows.
                final Number component = FormatUtils.parseNumber(source, numberFormat, pos);
                if (component != null) {
                    row.add(component);
                } else {
                    // A missing number at the start of a row ends the body. A missing number after
                    // a column separator is an error and rewinds the index.
                    if (row.isEmpty()) {
                        loop = false;
                    } else {
                        pos.setIndex(initialIndex);
                        return null;
                    }
                }
            }
        }

        // The last row is added only here, because the loop exits without adding it when no row
        // separator follows.
        if (!row.isEmpty()) {
            // 添加收集的最后一行。
            rows.add(row);
        }
        // 解析后缀。
        FormatUtils.skipWhitespace(source, pos);
        if (!FormatUtils.parseFixedString(source, trimmedSuffix, pos)) {
            return null;
        }
        // Reached when the body ended before any entry, as with {{}} under the defaults. The index
        // is rewound, so parse(String) reports this case as an exception.
        if (rows.isEmpty()) {
            // 空矩阵无法形成，尽管各种分隔符组合是允许的。
            pos.setIndex(initialIndex);
            return null;
        }
        // Each row takes its own length from the entries collected, so rows of unequal length
        // reach ArgumentChecks.create unchanged.
        double[][] matrix = new double[rows.size()][];
        int rowCounter = 0;
        for (List<Number> collectedRow : rows) {
            matrix[rowCounter] = new double[collectedRow.size()];
            for (int colCounter = 0; colCounter < collectedRow.size(); colCounter++) {
                matrix[rowCounter][colCounter] = collectedRow.get(colCounter).doubleValue();
            }
            rowCounter++;
        }
        return ArgumentChecks.create(matrix);
    }

    /**
     * 获取指定区域设置的矩阵格式实例。
     *
     * @param locale 区域设置。
     * @return 矩阵格式实例。
     */
    public static MatrixFormat getInstance(final Locale locale) {
        // Each call builds a new instance, and the constructor turns grouping off on the locale's
        // number format.
        return new MatrixFormat(FormatUtils.numberFormatFor(locale));
    }

    /**
     * 使用指定格式和默认数字格式创建实例。
     *
     * @param prefix          开头出现的前缀。
     * @param suffix          结尾出现的后缀。
     * @param rowPrefix       每行开头出现的前缀。
     * @param rowSuffix       每行结尾出现的后缀。
     * @param rowSeparator    行之间出现的分隔符。
     * @param columnSeparator 列之间出现的分隔符。
     */
    public MatrixFormat(final String prefix, final String suffix, final String rowPrefix, final String rowSuffix, final String rowSeparator, final String columnSeparator) {
        this(prefix, suffix, rowPrefix, rowSuffix, rowSeparator, columnSeparator, FormatUtils.defaultNumberFormat());
    }

    /**
     * 获取矩阵的字符串表示。
     *
     * @param m 要格式化为字符串的矩阵。
     * @return 一个字符串。
     */
    public String format(final Matrix m) {
        // A throwaway FieldPosition is supplied because the three-argument format only zeroes it.
        return format(m, new StringBuffer(), new FieldPosition(0)).toString();
    }

    /**
     * 字符串解码。
     *
     * @param str 编码的字符串。
     * @return 解码后的字符串。
     */
    public static String unscramble(Object str) {
        // Walks the string from its last character backwards, XOR-ing the last character with
        // MASK2, the one before with MASK1, and alternating onwards. A non-String argument fails
        // the cast with ClassCastException.
        String unscrambled;
        int passNum = 2 ^ 5;
        String scrambled = (String) str;
        int MASK1 = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int MASK2 = (3 ^ 5) << 4 ^ (2 ^ 5);
        int N = scrambled.length();
        char[] chars = new char[N];
        int index = N - 1;
        while (index >= 0) {
            int pos = index--;
            char c = scrambled.charAt(pos);
            c = (char) (c ^ MASK2);
            chars[pos] = c;
            if (index < 0) {
                break;
            }
            pos = index--;
            c = scrambled.charAt(pos);
            c = (char) (c ^ MASK1);
            chars[pos] = c;
        }
        unscrambled = new String(chars);
        return unscrambled;

    }

    /**
     * 获取此实例使用的数字格式。
     *
     * @return 数字格式。
     */
    public NumberFormat getNumberFormat() {
        // Returns the same instance used for formatting and parsing, so changes made through it
        // affect this format.
        return numberFormat;
    }

    /**
     * 解析输入字符串以生成矩阵。
     *
     * @param source 要解析的输入字符串。
     * @return 解析得到的 Matrix，解析未成功时可能为空。
     * @throws FormatParseException 如果从开头起无法解析。
     */
    public Matrix parse(final String source) {
        final ParsePosition parsePosition = new ParsePosition(0);
        final Matrix result = parse(source, parsePosition);
        // Only an index still at 0 raises FormatParseException. Failures that leave the index
        // further along, such as a missing suffix in {{1}, return null instead.
        if (parsePosition.getIndex() == 0) {
            throw new FormatParseException(source, parsePosition.getErrorIndex(), Matrix.class);
        }
        return result;
    }

    /**
     * 访问行前缀。
     *
     * @return 行前缀。
     */
    public String getRowPrefix() {
        return rowPrefix;
    }

    /**
     * 访问行后缀。
     *
     * @return 行后缀。
     */
    public String getRowSuffix() {
        return rowSuffix;
    }
}
