/*
 * Reads delimited text (comma and tab by default) line by line as a data source whose columns are
 * inferred from the text itself. GetItemProperties reads the first line, and when it is taken as
 * names also the next one, builds one ColumnDescriptor per cell with a type chosen by inferType
 * (Double, DateTime or String), and caches the collection. moveNext then hands lines out one
 * behind the reader: currentLine is the lookahead and previousLine the row, which getCurrent
 * splits with readToken into the shared rowValues array. Each ColumnDescriptor later converts its
 * own slot of rowValues when given this reader. openText or openReader must run before any setter,
 * because both reset delimiters, culture and separator.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.DataProviders.TokenType;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DelimitedTextReader extends com.belnevo.sfxnet.System.Object implements DataColumnSource {
    /**
     * Text being read; release always closes it, while moveNext closes it at end of data only when
     * ownsSource is set.
     */
    private com.belnevo.sfxnet.internal.TextReader source = (com.belnevo.sfxnet.internal.TextReader) null;
    private Char[] delimiters = (Char[]) null;
    /**
     * Lookahead line: GetItemProperties leaves the first data line here, and each moveNext moves
     * it to previousLine before reading the next one.
     */
    private com.belnevo.sfxnet.System.String currentLine = (com.belnevo.sfxnet.System.String) null;
    /**
     * Row that getCurrent splits; it lags currentLine by one line.
     */
    private com.belnevo.sfxnet.System.String previousLine = (com.belnevo.sfxnet.System.String) null;
    private com.belnevo.sfxnet.internal.dx tokenBuilder = (com.belnevo.sfxnet.internal.dx) null;
    /**
     * Output of the latest readToken call, read back right after the call by getCurrent, inferType
     * and GetItemProperties.
     */
    private com.belnevo.sfxnet.System.String currentToken = (com.belnevo.sfxnet.System.String) null;
    /**
     * Number of descriptors, Legend column included; getCurrent fills exactly this many slots of
     * rowValues.
     */
    private Int32 columnCount = new Int32(0);
    /**
     * Set when the first line begins with a delimiter or is taken as names; getFlags reports it.
     */
    private com.belnevo.sfxnet.System.Boolean hasHeader = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Character readToken treats as part of a number, so it can never act as a delimiter;
     * setCulture takes it from the culture.
     */
    private Char decimalSeparator = new Char(' ');
    private com.belnevo.sfxnet.System.Boolean ownsSource = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * Once the columns have been inferred this holds them, and moveNext checks it to decide
     * whether inference still has to run.
     */
    private PropertyDescriptorCollection cachedDescriptors = (PropertyDescriptorCollection) null;
    private com.belnevo.sfxnet.System.String dateFormat = (com.belnevo.sfxnet.System.String) null;
    /**
     * One slot per column, allocated when the columns are built, overwritten by each getCurrent
     * and read by ColumnDescriptor.rejectValue.
     */
    private com.belnevo.sfxnet.System.String[] rowValues = (com.belnevo.sfxnet.System.String[]) null;
    private CultureInfo culture = (CultureInfo) null;

    /**
     * Leaves every field at its initial value; openText or openReader must be called before
     * reading or setting options.
     */
    public DelimitedTextReader() {}

    public DelimitedTextReader(com.belnevo.sfxnet.System.String text) {
        openText(text);
    }

    public DelimitedTextReader(com.belnevo.sfxnet.internal.TextReader reader) {
        openReader(reader);
    }

    /**
     * Splits previousLine, the row chosen by the last moveNext, into rowValues and returns the
     * reader itself, which ColumnDescriptor.rejectValue expects as its argument. Tokens past
     * columnCount are never read, so extra cells on a long line are ignored.
     */
    public com.belnevo.sfxnet.System.Object getCurrent() {
        Int32 offset = new Int32(0);
        Int32 lineLength = previousLine.getLength().copy();
        Int32 col = new Int32(0);
        while (Int32.less(col, columnCount).mValue) {
            // Untyped cursor, because only the text is needed here; it shares offset, so each pass
            // resumes after the previous delimiter.
            LineCursor cursor = new LineCursor(previousLine, lineLength, offset, new com.belnevo.sfxnet.System.Boolean(false));
            TokenType.Underlying tokenType = readToken(cursor).copy();
            offset.assign(cursor.position);
            TokenType.Underlying lineType = tokenType.copy();
            // Example: with columns Legend, A, B and the row "x,1,2" the slots become "x", "1",
            // "2"; with the row "x,1" the EndOfLine branch below leaves the B slot null.
            rowValues[col.mValue] = currentToken;
            if (TokenType.Underlying.notEquals(TokenType.Underlying.and(lineType, TokenType.EndOfLine.mUnderlyingValue),
                    new TokenType.Underlying(0)).mValue) {
                // Columns missing from a short line are left empty
                Int32.increment(col);
                while (Int32.less(col, columnCount).mValue) {
                    rowValues[col.mValue] = (com.belnevo.sfxnet.System.String) null;
                    Int32.at(col);
                }
            }
            Int32.at(col);
        }
        return this;
    }

    /**
     * No row index is kept: this and getCount return -1 and setPosition ignores its argument, so
     * rows are reached only through moveNext.
     */
    public Int32 getPosition() {
        return Int32.opUnaryNegation(new Int32(1));
    }

    public void setPosition(Int32 index) {}

    public Int32 getCount() {
        return Int32.opUnaryNegation(new Int32(1));
    }

    /**
     * hasHeader is normally set during GetItemProperties, so ColumnNames is reported correctly
     * only after the columns are built.
     */
    public DataProviderFlags.Underlying getFlags() {
        DataProviderFlags.Underlying flags = new DataProviderFlags.Underlying(0);
        if (hasHeader.mValue) {
            flags = DataProviderFlags.Underlying.or(flags, DataProviderFlags.ColumnNames.mUnderlyingValue);
        }
        return flags;
    }

    /**
     * Builds a string of the delimiter characters, a comma and a tab after opening.
     */
    public com.belnevo.sfxnet.System.String getDelimiters() {
        return new com.belnevo.sfxnet.System.String(delimiters, new Int32(0), new Int32(delimiters.length));
    }

    /**
     * Each character of value becomes a delimiter, but digits, '-' and the decimal separator never
     * end a token in readToken; opening restores comma and tab, so call this afterwards.
     */
    public void setDelimiters(com.belnevo.sfxnet.System.String value) {
        delimiters = value.toChars();
    }

    public com.belnevo.sfxnet.System.String getDateFormat() {
        return dateFormat;
    }

    /**
     * Pattern used by inferType to recognise date columns and by rejectValue to parse them;
     * GetItemProperties can fill it from the culture.
     */
    public void setDateFormat(com.belnevo.sfxnet.System.String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public CultureInfo getCulture() {
        return culture;
    }

    /**
     * Takes the first character of the culture's decimal separator, which readToken then counts as
     * numeric; with a culture whose separator is ',' a comma can no longer split cells, so tab or
     * another delimiter is needed. Call after opening, since opening restores en-US and '.'.
     */
    public void setCulture(CultureInfo culture) {
        this.culture = culture;
        decimalSeparator.copy(this.culture.getNumberFormat().getDecimalSeparator().getChar(new Int32(0)));
    }

    /**
     * Shared by both open methods: comma and tab delimiters, '.' separator, en-US culture,
     * hasHeader cleared and no cached columns, so inference runs again on next use; columnCount,
     * rowValues and dateFormat keep earlier values.
     */
    private void initDefaults() {
        delimiters = new Char[]{new Char(','), new Char('\t')};
        tokenBuilder = new com.belnevo.sfxnet.internal.dx();
        hasHeader = new com.belnevo.sfxnet.System.Boolean(false);
        decimalSeparator = new Char('.');
        culture = new CultureInfo(new com.belnevo.sfxnet.System.String("en-US"));
        cachedDescriptors = (PropertyDescriptorCollection) null;
    }

    public void openText(com.belnevo.sfxnet.System.String text) {
        // The string is wrapped in a reader created here, so it is marked owned and moveNext
        // closes it at end of data.
        source = new com.belnevo.sfxnet.internal.TextReader(new java.io.StringReader(text.mValue));
        ownsSource = new com.belnevo.sfxnet.System.Boolean(true);
        initDefaults();
    }

    /**
     * The caller's reader is not owned: moveNext leaves it open at end of data and only release
     * closes it.
     */
    public void openReader(com.belnevo.sfxnet.internal.TextReader reader) {
        source = reader;
        ownsSource = new com.belnevo.sfxnet.System.Boolean(false);
        initDefaults();
    }

    /**
     * Closes the source whether owned or not and drops the cached columns; openText or openReader
     * must be called again before further reading.
     */
    public void release() {
        if (com.belnevo.sfxnet.internal.TextReader.notEqual(source, (com.belnevo.sfxnet.internal.TextReader) null).mValue) {
            source.close();
            source = (com.belnevo.sfxnet.internal.TextReader) null;
        }
        cachedDescriptors = (PropertyDescriptorCollection) null;
    }

    /**
     * Infers the columns once; later calls return the cached collection until an open method or
     * release clears it. Example: for "Year,Sales" then "2001,5" the first line gives two String
     * columns, so it is taken as names, the second line retypes both as Double, and that second
     * line stays in currentLine as the first row.
     */
    public PropertyDescriptorCollection GetItemProperties() {
        if (PropertyDescriptorCollection.notEqual(cachedDescriptors, (PropertyDescriptorCollection) null).mValue) {
            return cachedDescriptors;
        }
        TokenType.Underlying lineType = new TokenType.Underlying();
        // True only when the first line starts with a delimiter; it makes both the naming pass and
        // the retyping pass treat the first cell as the Legend column.
        com.belnevo.sfxnet.System.Boolean prescan = new com.belnevo.sfxnet.System.Boolean(false);
        if (com.belnevo.sfxnet.System.String.x(dateFormat, (com.belnevo.sfxnet.System.String) null).mValue) {
            // The culture's pattern is then used both for guessing date columns below and later by
            // rejectValue.
            dateFormat = culture.getDateTimeFormat().getPattern();
        }
        currentLine = source.readLine();
        if (com.belnevo.sfxnet.System.String.x(currentLine, (com.belnevo.sfxnet.System.String) null).mValue) {
            // An empty collection is cached and returned, so later calls do not read the source
            // again.
            cachedDescriptors = new PropertyDescriptorCollection(new PropertyDescriptor[0]);
            return cachedDescriptors;
        }
        // An empty first line yields '\0', which matches no delimiter unless '\0' was configured
        // as one.
        Char firstChar = Int32.equal(currentLine.getLength(), new Int32(0)).mValue ? new Char('\0') : currentLine.getChar(new Int32(0)).Copy();
        // A line starting with a delimiter has a leading legend column
        for (Char delimiter : delimiters) {
            if (Char.areEqual(firstChar, delimiter).mValue) {
                hasHeader = new com.belnevo.sfxnet.System.Boolean(true);
                prescan.setBool(hasHeader);
                break;
            }
        }
        ArrayList propList = new ArrayList();
        // Stays true only if every cell of the first line is inferred as String; that is what
        // marks the first line as a row of names.
        com.belnevo.sfxnet.System.Boolean allText = new com.belnevo.sfxnet.System.Boolean(true);
        Int32 lineLength = currentLine.getLength().copy();
        Int32 offset = new Int32(0);
        Int32 colIndex = new Int32(0);
        if (prescan.mValue) {
            Int32.at(offset);
            // The leading cell of the first line is empty, so the Legend column gets a fixed name
            // and the String type instead of being inferred, and it comes first in the list.
            propList.add(new ColumnDescriptor(new Int32(0), new com.belnevo.sfxnet.System.String("Legend"),
                    Type.fromClass(com.belnevo.sfxnet.System.String.class)));
            Int32.at(colIndex);
        }
        while (true) {
            // Typed cursor, so readToken marks each cell as Number or String for inferType.
            LineCursor cursor = new LineCursor(currentLine, lineLength, offset, new com.belnevo.sfxnet.System.Boolean(true));
            TokenType.Underlying tokenType = readToken(cursor).copy();
            offset.assign(cursor.position);
            lineType.assign(tokenType);
            // A cell made only of digits, '-' and the separator is Double; otherwise it is
            // DateTime if it parses with dateFormat, else String.
            Type colType = inferType(lineType.copy());
            com.belnevo.sfxnet.System.String colName = currentToken.trim();
            propList.add(new ColumnDescriptor(colIndex.copy(),
                    Int32.equal(colName.getLength(), new Int32(0)).mValue ? colIndex.toStringProvider((com.belnevo.sfxnet.internal.IFormatProvider) culture) : colName,
                    colType));
            if (Type.notEqual(colType, Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue) {
                allText = new com.belnevo.sfxnet.System.Boolean(false);
            }
            // The last cell ends the pass; a trailing delimiter also sets EndOfLine, so "a,b,"
            // yields two columns, not three.
            if (TokenType.Underlying.notEquals(TokenType.Underlying.and(lineType, TokenType.EndOfLine.mUnderlyingValue),
                    new TokenType.Underlying(0)).mValue) {
                columnCount.assign(propList.getCount());
                rowValues = new com.belnevo.sfxnet.System.String[columnCount.mValue];
                // A first line that is all text, or one starting with a delimiter, is taken as
                // names and the next line decides the types; otherwise the first line is data, its
                // cell texts stay as column names and it remains in currentLine as the first row,
                // so "1,2,3" gives Double columns named "1", "2", "3".
                if (allText.mValue || hasHeader.mValue) {
                    // The first line holds the column names; take the column types from the next line
                    currentLine = source.readLine();
                    lineLength.assign(com.belnevo.sfxnet.System.String.x(currentLine, (com.belnevo.sfxnet.System.String) null).mValue ? new Int32(0) : currentLine.getLength());
                    Int32 rowOffset = new Int32(0);
                    // Starting the column at columnCount skips the retyping loop entirely, leaving
                    // the types from the first line.
                    Int32 rowColumn = com.belnevo.sfxnet.System.String.x(currentLine, (com.belnevo.sfxnet.System.String) null).mValue ? new Int32(columnCount.mValue) : new Int32(0);
                    if (prescan.mValue) {
                        // Discards the second line's legend cell so the remaining cells line up
                        // with the columns after Legend, which stays String.
                        LineCursor discard = new LineCursor(currentLine, lineLength, rowOffset, new com.belnevo.sfxnet.System.Boolean(true));
                        readToken(discard).copy();
                        rowOffset.assign(discard.position);
                        Int32.at(rowColumn);
                    }
                    // Cells past the end of the second line come back as empty tokens, and an
                    // empty token counts as Number, so such a column becomes Double.
                    while (Int32.less(rowColumn, columnCount).mValue) {
                        LineCursor rowCursor = new LineCursor(currentLine, lineLength, rowOffset, new com.belnevo.sfxnet.System.Boolean(true));
                        TokenType.Underlying valueType = readToken(rowCursor).copy();
                        rowOffset.assign(rowCursor.position);
                        lineType.assign(valueType);
                        Type valueColType = inferType(lineType.copy());
                        ColumnDescriptor columnDescriptor = (ColumnDescriptor) propList.getItemObject(rowColumn.copy());
                        // A new descriptor replaces the old one at the same position, keeping its
                        // name and taking the type from this line.
                        ColumnDescriptor descriptor = new ColumnDescriptor(rowColumn.copy(), columnDescriptor.getName(), valueColType);
                        propList.setItemObject(rowColumn.copy(), descriptor);
                        Int32.at(rowColumn);
                    }
                    // Set even when the names came from an all-text line, so getFlags then reports
                    // ColumnNames.
                    hasHeader = new com.belnevo.sfxnet.System.Boolean(true);
                }
                // The array order is the column order, matching the columnIndex each descriptor
                // uses in rowValues.
                PropertyDescriptor[] propDescriptors = (PropertyDescriptor[]) Array.toNative(propList.toArray(Type.fromClass(PropertyDescriptor.class)));
                cachedDescriptors = new PropertyDescriptorCollection(propDescriptors);
                return cachedDescriptors;
            }
            Int32.at(colIndex);
        }
    }

    /**
     * Runs column inference first if needed, then promotes the lookahead line to previousLine and
     * reads a new lookahead; the result tells getCurrent's caller whether a row is available.
     */
    public com.belnevo.sfxnet.System.Boolean moveNext() {
        if (PropertyDescriptorCollection.equal(cachedDescriptors, (PropertyDescriptorCollection) null).mValue) {
            GetItemProperties();
        }
        previousLine = currentLine;
        if (com.belnevo.sfxnet.System.String.x(previousLine, (com.belnevo.sfxnet.System.String) null).mValue) {
            // On this branch an owned source is closed and set to null, while a reader supplied by
            // the caller stays open.
            if (ownsSource.mValue) {
                source.close();
                source = (com.belnevo.sfxnet.internal.TextReader) null;
            }
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        currentLine = source.readLine();
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    // Reads the next token of the cursor's line into currentToken and reports its kind
    private TokenType.Underlying readToken(LineCursor cursor) {
        Char textChar = new Char(' ');
        Int32 charCount = new Int32(0);
        // Toggled by each unescaped quote; while set, a delimiter is kept as text instead of
        // ending the token, so a quoted "a,b" stays one cell.
        com.belnevo.sfxnet.System.Boolean inQuotes = new com.belnevo.sfxnet.System.Boolean(false);
        // Cleared by any character other than a digit, '-', the decimal separator or the ending
        // delimiter; an empty token keeps it, so an empty cell counts as a number.
        com.belnevo.sfxnet.System.Boolean numeric = new com.belnevo.sfxnet.System.Boolean(true);
        // Set by a backslash outside quotes and reset after the next character, so an escape
        // applies to exactly one following character.
        com.belnevo.sfxnet.System.Boolean escaped = new com.belnevo.sfxnet.System.Boolean(false);
        TokenType.Underlying tokenType = new TokenType.Underlying(0);
        com.belnevo.sfxnet.System.Boolean finished = new com.belnevo.sfxnet.System.Boolean(false);
        tokenBuilder.ae(new Int32(0));
        // Stops at the first unquoted delimiter or at the cursor's length; the position then lies
        // past the delimiter, which is where the next call starts.
        while (com.belnevo.sfxnet.System.Boolean.negate(finished).mValue && Int32.less(cursor.position, cursor.length).mValue) {
            textChar.copy(cursor.line.getChar(cursor.position.copy()));
            keepEscape: {
                switch (textChar.mValue) {
                    // A NUL character ends the token, even inside quotes, and is not added to it.
                    case '\0':
                        finished = new com.belnevo.sfxnet.System.Boolean(true);
                        break;
                    case '\n':
                        // A line break before any token character is skipped
                        if (Int32.equal(charCount, new Int32(0)).mValue) {
                            break;
                        }
                        {
                            com.belnevo.sfxnet.System.Boolean mustAppend = new com.belnevo.sfxnet.System.Boolean(true);
                            if (new com.belnevo.sfxnet.System.Boolean(Char.opLessThan(textChar, new Char('0')).mValue
                                    || Char.opGreaterThan(textChar, new Char('9')).mValue).mValue && Char.opInequality(textChar, decimalSeparator).mValue
                                    && Char.opInequality(textChar, new Char('-')).mValue) {
                                for (Char delimiter : delimiters) {
                                    if (Char.areEqual(textChar, delimiter).mValue) {
                                        mustAppend.setBool(inQuotes);
                                        finished.setBool(com.belnevo.sfxnet.System.Boolean.negate(inQuotes));
                                        break;
                                    }
                                }
                                if (com.belnevo.sfxnet.System.Boolean.negate(finished).mValue) {
                                    numeric = new com.belnevo.sfxnet.System.Boolean(false);
                                }
                            }
                            if (mustAppend.mValue) {
                                tokenBuilder.q(textChar.Copy());
                                Int32.at(charCount);
                            }
                            break;
                        }
                    case '"':
                        // An escaped quote outside quotes does not toggle quoting, so it can put a
                        // literal quote into an unquoted cell; any other quote only toggles
                        // inQuotes and clears numeric.
                        if (escaped.mValue && com.belnevo.sfxnet.System.Boolean.negate(inQuotes).mValue) {
                            tokenBuilder.a(Int32.opSubtraction(charCount, new Int32(1)).copy(), new Char('"'));
                        } else {
                            inQuotes.setBool(com.belnevo.sfxnet.System.Boolean.negate(inQuotes));
                        }
                        numeric = new com.belnevo.sfxnet.System.Boolean(false);
                        break;
                    case '\\':
                        {
                            // Inside quotes a backslash is not an escape; the labelled break skips
                            // the reset below, so escaped keeps its state.
                            if (inQuotes.mValue) {
                                tokenBuilder.G(new com.belnevo.sfxnet.System.String("\\"));
                                break keepEscape;
                            }
                            // Outside quotes a backslash toggles escape mode, so a doubled
                            // backslash ends it again without a second backslash; the labelled
                            // break keeps the mode for the next character.
                            escaped.setBool(com.belnevo.sfxnet.System.Boolean.negate(escaped));
                            if (escaped.mValue) {
                                tokenBuilder.q(new Char('\\'));
                                Int32.at(charCount);
                                numeric = new com.belnevo.sfxnet.System.Boolean(false);
                            }
                            break keepEscape;
                        }
                    case 'n':
                        {
                            // Escaped n passes '\r' with index charCount - 1 and then '\n', and
                            // escaped t passes a tab with that index; unescaped letters are kept
                            // as they are.
                            if (escaped.mValue) {
                                tokenBuilder.a(Int32.opSubtraction(charCount, new Int32(1)).copy(), new Char('\r'));
                                tokenBuilder.q(new Char('\n'));
                            } else {
                                tokenBuilder.q(new Char('n'));
                            }
                            Int32.at(charCount);
                            numeric = new com.belnevo.sfxnet.System.Boolean(false);
                            break;
                        }
                    case 't':
                        if (escaped.mValue) {
                            tokenBuilder.a(Int32.opSubtraction(charCount, new Int32(1)).copy(), new Char('\t'));
                        } else {
                            tokenBuilder.q(new Char('t'));
                            Int32.at(charCount);
                        }
                        numeric = new com.belnevo.sfxnet.System.Boolean(false);
                        break;
                    default:
                        {
                            com.belnevo.sfxnet.System.Boolean mustAppend = new com.belnevo.sfxnet.System.Boolean(true);
                            // Only characters that cannot belong to a number may be delimiters
                            if (new com.belnevo.sfxnet.System.Boolean(Char.opLessThan(textChar, new Char('0')).mValue
                                    || Char.opGreaterThan(textChar, new Char('9')).mValue).mValue && Char.opInequality(textChar, decimalSeparator).mValue
                                    && Char.opInequality(textChar, new Char('-')).mValue) {
                                for (Char delimiter : delimiters) {
                                    if (Char.areEqual(textChar, delimiter).mValue) {
                                        mustAppend.setBool(inQuotes);
                                        finished.setBool(com.belnevo.sfxnet.System.Boolean.negate(inQuotes));
                                        break;
                                    }
                                }
                                if (com.belnevo.sfxnet.System.Boolean.negate(finished).mValue) {
                                    numeric = new com.belnevo.sfxnet.System.Boolean(false);
                                }
                            }
                            if (mustAppend.mValue) {
                                tokenBuilder.q(textChar.Copy());
                                Int32.at(charCount);
                            }
                            break;
                        }
                }
                // Every character except a backslash outside quotes ends escape mode here.
                escaped = new com.belnevo.sfxnet.System.Boolean(false);
            }
            Int32.at(cursor.position);
        }
        // The token text is published through currentToken rather than returned, so callers must
        // read it before the next readToken call.
        currentToken = tokenBuilder.toNetText();
        // Only typed cursors get a Number or String bit; getCurrent passes untyped ones and gets
        // at most EndOfLine.
        if (cursor.typed.mValue) {
            if (numeric.mValue) {
                tokenType = TokenType.Underlying.or(tokenType, TokenType.Number.mUnderlyingValue);
            } else {
                tokenType = TokenType.Underlying.or(tokenType, TokenType.String.mUnderlyingValue);
            }
        }
        // EndOfLine is set whenever the position reaches the length, including just after a final
        // delimiter, so a trailing empty cell is never produced.
        if (Int32.equal(cursor.position, cursor.length).mValue) {
            tokenType = TokenType.Underlying.or(tokenType, TokenType.EndOfLine.mUnderlyingValue);
        }
        return tokenType;
    }

    // Column type of the current token: number, date in the configured format, or text
    private Type inferType(TokenType.Underlying tokenType) {
        // Number is tested first and rests only on the characters seen, so a cell such as "1-2" is
        // typed Double.
        if (TokenType.Underlying.notEquals(TokenType.Underlying.and(tokenType, TokenType.Number.mUnderlyingValue),
                new TokenType.Underlying(0)).mValue) {
            return Type.fromClass(com.belnevo.sfxnet.System.Double.class);
        }
        if (com.belnevo.sfxnet.System.String.x(currentToken, (com.belnevo.sfxnet.System.String) null).mValue) {
            return Type.fromClass(com.belnevo.sfxnet.System.String.class);
        }
        DateTime parsedDate = new DateTime();
        // Parsing uses the current dateFormat and culture; args.result carries the parsed value
        // back, but only the success flag decides the type.
        ChartRenderHelper.DateParseArgs args = new ChartRenderHelper.DateParseArgs(com.belnevo.sfxnet.System.String.toJava(currentToken), com.belnevo.sfxnet.System.String.toJava(dateFormat), culture, parsedDate);
        com.belnevo.sfxnet.System.Boolean isDate = new com.belnevo.sfxnet.System.Boolean(ChartRenderHelper.tryParseDate(args));
        parsedDate.assign(args.result);
        if (isDate.mValue) {
            return Type.fromClass(DateTime.class);
        }
        return Type.fromClass(com.belnevo.sfxnet.System.String.class);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
        // Reference fields are taken over directly, so both readers then share the source, the row
        // array and the cached columns, and reading through one moves the shared source for the
        // other.
        super.copyFrom((DelimitedTextReader) object);
        source = ((DelimitedTextReader) object).source;
        delimiters = ((DelimitedTextReader) object).delimiters;
        currentLine = ((DelimitedTextReader) object).currentLine;
        previousLine = ((DelimitedTextReader) object).previousLine;
        tokenBuilder = ((DelimitedTextReader) object).tokenBuilder;
        currentToken = ((DelimitedTextReader) object).currentToken;
        columnCount.assign(((DelimitedTextReader) object).columnCount);
        hasHeader.setBool(((DelimitedTextReader) object).hasHeader);
        decimalSeparator.copy(((DelimitedTextReader) object).decimalSeparator);
        ownsSource.setBool(((DelimitedTextReader) object).ownsSource);
        cachedDescriptors = ((DelimitedTextReader) object).cachedDescriptors;
        dateFormat = ((DelimitedTextReader) object).dateFormat;
        rowValues = ((DelimitedTextReader) object).rowValues;
        culture = ((DelimitedTextReader) object).culture;
        return this;
    }

    @Override
    public void reinitializeFields() {
        // Gives the four value-wrapper fields fresh default instances; reference fields are left
        // untouched.
        super.reinitializeFields();
        columnCount = new Int32();
        hasHeader = new com.belnevo.sfxnet.System.Boolean();
        decimalSeparator = new Char();
        ownsSource = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    /**
     * Handlers are not stored, so these methods never register or remove data-change
     * notifications.
     */
    public void addDataChanged(ReflectiveInvoker3 handler) {}

    public void removeDataChanged(ReflectiveInvoker3 handler) {}

    /**
     * Column bound to one slot of rowValues; it reads that slot from the reader it is given and
     * converts the text by the column type.
     */
    private static class ColumnDescriptor extends TypedElement {
        /**
         * Slot in rowValues, equal to the column's place in the descriptor list.
         */
        private Int32 columnIndex = new Int32(0);

        public ColumnDescriptor(Int32 index, com.belnevo.sfxnet.System.String name, Type type) {
            super(name, type);
            columnIndex.assign(index);
        }

        @Override
        public com.belnevo.sfxnet.System.Object rejectValue(com.belnevo.sfxnet.System.Object object) {
            // The object must be the DelimitedTextReader returned by getCurrent(); the slot index was
            // fixed when the column was built.
            DelimitedTextReader reader = (DelimitedTextReader) object;
            com.belnevo.sfxnet.System.String text = reader.rowValues[columnIndex.mValue];
            // An empty cell yields null rather than a typed value.
            if (!com.belnevo.sfxnet.System.String.x(text, (com.belnevo.sfxnet.System.String) null).mValue
                    && !Int32.equal(text.getLength(), new Int32(0)).mValue) {
                try {
                    DateTime time;
                    // Type codes: 9 Int32, 14 Double, 16 DateTime, 18 String
                    switch (Type.getTypeCode(type).mValue) {
                        case 9:
                            return Int32.g(text, reader.culture);
                        case 14:
                            return com.belnevo.sfxnet.System.Double.parse(text, reader.culture);
                        case 16:
                            // Dates must match dateFormat exactly, using the reader's culture at
                            // the time of the call.
                            time = DateTime.parseExact(text, reader.dateFormat, reader.culture);
                            break;
                        case 18:
                            return text;
                        default:
                            return text;
                    }
                    return time;
                } catch (com.belnevo.sfxnet.internal.FormatException e) {
                    return text;
                }
            }
            return (com.belnevo.sfxnet.System.Object) null;
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((ColumnDescriptor) object);
            columnIndex.assign(((ColumnDescriptor) object).columnIndex);
            return this;
        }

        @Override
        public void reinitializeFields() {
            super.reinitializeFields();
            columnIndex = new Int32();
        }
    }

    /**
     * Argument bundle for one readToken call: the line, the length the caller measured, the shared
     * position and whether tokens are classified.
     */
    private static class LineCursor {
        public com.belnevo.sfxnet.System.String line = (com.belnevo.sfxnet.System.String) null;
        public Int32 length = new Int32(0);
        // Shared with the caller's offset, so advancing it moves the caller too
        public Int32 position = new Int32(0);
        public com.belnevo.sfxnet.System.Boolean typed = new com.belnevo.sfxnet.System.Boolean(false);

        private LineCursor(com.belnevo.sfxnet.System.String line, Int32 length, Int32 position, com.belnevo.sfxnet.System.Boolean typed) {
            this.line = line;
            this.length.assign(length);
            this.position = position;
            this.typed.setBool(typed);
        }
    }
}
