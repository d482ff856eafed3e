/*
 * Wraps a Java string in a runtime string value and gives it the string operations of the emulated
 * class library: culture-aware comparison through a Collator, concatenation, search, padding,
 * trimming, splitting, composite formatting of {index,width:format} items, and conversion to
 * number types. Instance methods read the held Java text in mValue and return a new wrapper
 * instead of changing it, though trimStart, trimEnd and substring can return this instance or the
 * shared Empty. Operator methods either compare by text or throw NotSupportedException. A long
 * tail of static helpers repeats these operations under other names and on plain Java strings,
 * mostly by delegating to the members above.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CharEnumerator;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ArgumentException;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.ICopyable;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException2;

import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class String extends Object implements IComparable, IConvertible, Enumerable, ICloneable, Serializable
{
    /**
     * The held Java text. equals, hashCode, toString and the instance operations read it, and the
     * serialization hooks write and restore only this field.
     */
    public java.lang.String mValue;
    /**
     * Fixed so that streams written by writeObject can still be read. Changing it makes stored
     * instances fail to deserialize.
     */
    private final static long serialVersionUID = -4812617150491051549L;

    /**
     * Shared instance that substring returns as-is at the end of the text, and that yO, EMPTY and
     * empty alias. isNullOrEmpty tests it by identity first. Because mValue is public, writing to
     * it would change what every holder sees.
     */
    public static final String Empty = new String("");

    /**
     * Repeats c count times, so ('-', 3) gives "---". A zero count gives empty text, and a
     * negative one makes the array allocation throw NegativeArraySizeException.
     */
    public String(Char c, Int32 count)
    {
        char[] chs = new char[count.mValue];
        java.util.Arrays.fill(chs, c.mValue);
        this.mValue = new java.lang.String(chs);
    }

    /**
     * Copies value[startIndex] up to value[startIndex + length - 1] one char at a time, so
     * (['a','b','c','d'], 1, 2) gives "bc". The range is checked before copying, so an end past
     * the array throws ArgumentOutOfRangeException rather than an index error.
     */
    public String(Char[] value, Int32 startIndex, Int32 length)
    {
        if (value == null) throw new ArgumentNullException();
        if ((startIndex.mValue < 0) || (length.mValue < 0) || ((startIndex.mValue + length.mValue) > value.length))
            throw new ArgumentOutOfRangeException(new String("startIndex or length"));

        char[] chs = new char[length.mValue];
        int j = 0;
        for (int i = startIndex.mValue; i < startIndex.mValue + length.mValue; ++i)
            chs[j++] = value[i].mValue;

        this.mValue = new java.lang.String(chs);
    }

    /**
     * Stores the reference as given. A null is accepted, and isNullOrEmpty and equalsOp treat such
     * an instance as holding no text.
     */
    public String(java.lang.String value)
    {
        mValue = value;
    }

    /**
     * A position below 0, or at or past the length, makes Java throw IndexOutOfBoundsException.
     * That exception is passed on inside ArgumentOutOfRangeException2.
     */
    public Char charAt(Int32 pos)
    {
        try
        {
            return new Char(mValue.charAt(pos.mValue));
        }
        catch (IndexOutOfBoundsException ex)
        {
            throw new ArgumentOutOfRangeException2(ex);
        }
    }

    public Int32 length()
    {
        return new Int32(this.mValue.length());
    }

    public Object asObject()
    {
        return this;
    }

    /**
     * Uses the current culture's collation. compareCulture defines the null ordering and what
     * ignoreCase changes.
     */
    public static Int32 compare(String strA, String strB, Boolean ignoreCase)
    {
        return String.compareCulture(strA, strB, ignoreCase, CultureInfo.getCurrentCulture());
    }

    public static Int32 compare(String strA, String strB, Boolean ignoreCase, CultureInfo culture) { return compareCulture(strA, strB, ignoreCase, culture); }
    /**
     * Bridge for plain Java strings and a primitive flag. It boxes both texts, with null staying
     * null, and unboxes the result, so the null rules of compareCulture carry over.
     */
    public static int compare(java.lang.String strA, java.lang.String strB, boolean ignoreCase, CultureInfo culture) { return compare(box(strA), box(strB), new Boolean(ignoreCase), culture).mValue; }

    /**
     * A null culture is rejected before any string check. Otherwise null sorts before any text and
     * two nulls are equal. Only the sign of the result matters, because the Collator may return
     * any negative or positive number.
     */
    public static Int32 compareCulture(String strA, String strB, Boolean ignoreCase, CultureInfo culture)
    {
        if (culture == null)
            throw new ArgumentNullException();

        if (strA == null && strB == null)
            return new Int32(0);

        if (strB == null)
            return new Int32(1);

        if (strA == null)
            return new Int32(-1);

        // A Collator is built for each call from the culture's Locale.
        java.text.Collator collator = java.text.Collator.getInstance(culture.getLocale());
        // SECONDARY strength ignores case-only differences but still counts accents. For example,
        // "abc" against "ABC" with ignoreCase gives 0.
        if (ignoreCase.mValue)
            collator.setStrength(java.text.Collator.SECONDARY);
        int result = collator.compare(strA.mValue, strB.mValue);
        return new Int32(result);
    }

    /**
     * Turns each element into text and joins the results. A null array throws
     * ArgumentNullException.
     */
    public static String concatObjects(Object[] values)
    {
        if (values == null)
            throw new ArgumentNullException();

        String[] strings = new String[values.length];
        for (int i = 0; i < values.length; ++i)
        {
            // A null element contributes Empty. Any other element contributes its getName2()
            // result, which for this class is the instance itself.
            if (values[i] == null)
                strings[i] = Empty;
            else
                strings[i] = values[i].getName2();
        }
        return String.concatStrings(strings);
    }

    /**
     * Null elements are skipped rather than rejected, and an empty array gives "".
     */
    public static String concatStrings(String[] values)
    {
        if (values == null)
            throw new ArgumentNullException();

        java.lang.String s = new java.lang.String();
        for (int i = 0; i < values.length; ++i)
        {
            if (values[i] != null)
                s = s.concat(values[i].mValue);
        }
        return new String(s);
    }

    /**
     * Builds a two-element array so that nulls follow concatObjects' rules.
     */
    public static String concat2(Object arg0, Object arg1)
    {
        return String.concatObjects(new Object[]{ arg0, arg1 });
    }

    /** concat2 under the name the version-7 server's licence code calls it by. */
    public static String concatObjects(Object arg0, Object arg1) { return concat2(arg0, arg1); }

    public static String concat3(Object arg0, Object arg1, Object arg2)
    {
        return String.concatObjects(new Object[]{ arg0, arg1, arg2 });
    }

    /**
     * Goes through concatObjects rather than concatStrings, so a null piece becomes Empty there
     * before being joined.
     */
    public static String concat3(String str0, String str1, String str2)
    {
        return String.concatObjects(new Object[]{ str0, str1, str2 });
    }

    public static String concat4(String str0, String str1, String str2, String str3)
    {
        return String.concatObjects(new Object[]{ str0, str1, str2, str3 });
    }

    /**
     * A null element adds nothing of its own. The separator goes before every non-null element
     * that is not at index 0, even when earlier elements were null, so [null, "a"] with "," gives
     * ",a". A null separator joins with nothing.
     */
    public static String joinWith(String separator, String[] value)
    {
        if (value == null)
            throw new ArgumentNullException();

        java.lang.String s = new java.lang.String();
        for (int i = 0; i < value.length; ++i)
        {
            if (value[i] != null)
            {
                if (i > 0 && separator != null)
                    s = s.concat(separator.mValue);
                s = s.concat(value[i].mValue);
            }
        }
        return new String(s);
    }

    public Boolean endsWith(String value)
    {
        // Java's endsWith counts an empty suffix as matching any text.
        if (value == null)
            throw new ArgumentNullException();

        return new Boolean(mValue.endsWith(value.mValue));
    }

    /**
     * Enumerator over this instance's chars. getEnumerator returns the same kind, which is how the
     * class serves as an Enumerable.
     */
    public Enumerator charsEnumerator()
    {
        return new CharEnumerator(this);
    }

    public Enumerator getEnumerator()
    {
        return charsEnumerator();
    }

    public Boolean contains(String value)
    {
        if (value == null)
            throw new ArgumentNullException();

        // An empty value counts as contained in any text, including empty text, because the search
        // is skipped when value has no chars.
        if ((value.mValue.length() != 0) && (this.mValue.indexOf(value.mValue) == -1))
            return Boolean.FalseValue;

        return Boolean.TrueValue;
    }

    /**
     * Returns -1 when the char is absent.
     */
    public Int32 indexOf(Char value)
    {
        return new Int32(mValue.indexOf(value.mValue));
    }

    public Int32 indexOf(String value)
    {
        return new Int32(mValue.indexOf(value.mValue));
    }

    /**
     * Java's indexOf allows any start: a negative start searches from 0, and a start past the end
     * gives -1.
     */
    public Int32 indexOf(String value, Int32 startIndex)
    {
        return new Int32(mValue.indexOf(value.mValue, startIndex.mValue));
    }

    public Int32 indexOf(Char value, Int32 startIndex)
    {
        return new Int32(mValue.indexOf(value.mValue, startIndex.mValue));
    }

    public Int32 indexOfAny(Char[] anyOf)
    {
        if (anyOf == null)
            throw new ArgumentNullException();

        // An empty set matches nothing. Returning early also avoids compiling the character class
        // "[]".
        if (anyOf.length == 0)
            return new Int32(-1);

        // Builds a regex character class of the listed chars.
        StringBuffer sb = new StringBuffer();
        sb.append('[');
        for (int i = 0; i < anyOf.length; ++i)
        {
            // escape regex metacharacters inside the character class
            if (!Character.isLetterOrDigit(anyOf[i].mValue))
                sb.append('\\');
            sb.append(anyOf[i].mValue);
        }
        sb.append(']');
        // The first match is the earliest position holding any listed char. For example, ['c',
        // '.'] on "ab.c" builds the class of c and an escaped dot, and returns 2.
        Pattern p = Pattern.compile(sb.toString());
        Matcher m = p.matcher(this.mValue);
        int index = -1;
        if (m.find())
        {
            index = m.start();
        }

        return new Int32(index);
    }

    // The function inserts a substring into a string from the specified position.
    public String insert(Int32 startIndex, String value)
    {
        // A null value is rejected before the range is checked.
        if (value == null)
            throw new ArgumentNullException();

        // startIndex equal to the length is allowed and appends. For "abc", (3, "X") gives "abcX"
        // and (1, "X") gives "aXbc".
        if ((startIndex.mValue < 0) || (startIndex.mValue > mValue.length()))
            throw new ArgumentOutOfRangeException(new String("startIndex"));

        java.lang.String s = mValue.substring(0, startIndex.mValue) + value.mValue + mValue.substring(startIndex.mValue);
        return new String(s);
    }

    // Function defines whether the string is null or empty
    public static Boolean isNullOrEmpty(String value)
    {
        // The identity test against Empty short-cuts the common case. A null mValue, which the
        // Java-text constructor permits, also counts as empty.
        return new Boolean((value == null)
            || (value == Empty)
            || (value.mValue == null)
            || value.mValue.equals(""));
    }

    public Int32 lastIndexOf(String value)
    {
        if (value == null)
            throw new ArgumentNullException();

        // Searches backward for the last start of value. Java returns the length for an empty
        // value.
        return new Int32(this.mValue.lastIndexOf(value.mValue));
    }

    public Int32 lastIndexOf(Char value)
    {
        if (value == null)
            throw new ArgumentNullException();

        return new Int32(this.mValue.lastIndexOf(value.mValue));
    }

    public Int32 lastIndexOf(Char value, Int32 startIndex)
    {
        if (value == null || startIndex == null)
            throw new ArgumentNullException();

        // startIndex may equal the length. Java's lastIndexOf then searches the whole text
        // backward; otherwise it starts at startIndex inclusive, so 'a' in "abca" from 2 gives 0.
        if ((startIndex.mValue < 0) || (startIndex.mValue > mValue.length()))
            throw new ArgumentOutOfRangeException();

        return new Int32(this.mValue.lastIndexOf(value.mValue, startIndex.mValue));
    }

    // Pads the string on the left with the given character up to the total width
    public String padLeft(Int32 totalWidth, Char paddingChar)
    {
        // count is the number of missing pad chars. For "42" padded to width 5 with '0', count is
        // 3 and the result is "00042". A width at or below the length returns an unpadded copy.
        int count = totalWidth.mValue - this.mValue.length();
        if (count <= 0)
            return new String(mValue);

        //create new string 
        char[] chs = new char[count];
        java.util.Arrays.fill(chs, paddingChar.mValue);
        java.lang.String p = new java.lang.String(chs);
        java.lang.String s = p + mValue;
        //return result

        return new String(s);
    }

    public String remove(Int32 startIndex, Int32 count)
    {
        // Removes count chars starting at startIndex, so "abcdef" with (1, 2) gives "adef".
        // Removing up to the exact end is allowed.
        if ((startIndex.mValue < 0) || (count.mValue < 0) || ((startIndex.mValue + count.mValue) > mValue.length()))
            throw new ArgumentOutOfRangeException(new String("startIndex or count"));

        java.lang.String s = mValue.substring(0, startIndex.mValue) + mValue.substring(startIndex.mValue + count.mValue);
        return new String(s);
    }

    public String replace2(String oldValue, String newValue)
    {
        if (oldValue == null)
            throw new ArgumentNullException();

        // Any empty text is rejected, not only the Empty instance, because equals compares the
        // held text.
        if (oldValue.equals(String.Empty))
            throw new ArgumentException();

        // Replaces every occurrence, scanning left to right without overlap, so replacing "aa"
        // with "b" in "aaa" gives "ba".
        java.lang.String s = mValue.replace(oldValue.mValue, newValue.mValue);
        return new String(s);
    }

    public String replace3(Char oldChar, Char newChar)
    {
        // Replaces every occurrence of the char, and returns a new wrapper even when nothing
        // changed.
        java.lang.String s = mValue.replace(oldChar.mValue, newChar.mValue);
        return new String(s);
    }

    // Functions string formatting
    public static String format(String format, Object... args)
    {
        // Passes a null provider, which formatWith forwards unchanged to toFormattedString.
        return format((IFormatProvider)null, format, args);
    }

    public static String format(IFormatProvider provider, String format, Object... args)
    {
        // The cast hands the array over as the varargs array itself, so it is not wrapped as a
        // single element.
        return String.formatWith(provider, format, (java.lang.Object[])args);
    }

    /**
     * Copies literal text, turns "{{" into "{" and "}}" into "}", and replaces each {n}, {n,width}
     * or {n:fmt} item with argument n. A null held format text or a null args array gives null.
     */
    private static String formatWith(IFormatProvider provider, String format, java.lang.Object... args)
    {
        java.lang.String stringFormat = format.mValue;
        if (stringFormat == null || args == null)
        {
            return null;
        }

        //initialization
        StringBuilder sb = new StringBuilder();
        java.lang.String s = stringFormat;
        int i = 0;
        int nParam = 0;

        //main format part
        i = s.indexOf('{');
        // Each pass handles the text up to the next '{' and then cuts s down to what follows it. i
        // always holds the position of the first '{' in s.
        do
        {
            if (i == -1)
            {
                // No item remains. The rest is appended with "}}" collapsed, so "a}}b" gives
                // "a}b".
                if (s.length() != 0)
                {
                    sb.append(s.replace("}}", "}"));
                }
                return new String(sb.toString());
            }

            // Literal text before the brace also has "}}" collapsed to "}".
            sb.append(s.substring(0, i).replace("}}", "}"));

            // Counts as an escape only when the first '{' starts a "{{" pair, so "a{{b" gives
            // "a{b".
            if (i == s.indexOf("{{"))
            {
                sb.append('{');
                s = s.substring(i + 2);
                i = s.indexOf('{');
                continue;
            }
            else
            {
                // From here on, every index is relative to s, which now starts at the opening
                // brace.
                s = s.substring(i);
                i = 0;
                java.lang.String indexString;
                java.lang.String formatString = null;
                int indexClosing = s.indexOf('}');
                int indexComma = s.indexOf(',');
                int indexColon = s.indexOf(':');
                // A comma before the closing brace ends the index. The text between the comma and
                // any colon is not read, so "{0,5:N2}" gives index "0" and format "N2".
                if ((indexComma != -1) && (indexComma < indexClosing))
                {
                    indexString = s.substring(i + 1, indexComma);
                }
                else
                {
                    if ((indexColon != -1) && (indexColon < indexClosing))
                    {
                        indexString = s.substring(i + 1, indexColon);
                    }
                    else
                    {
                        indexString = s.substring(i + 1, indexClosing);
                    }
                }
                // The colon and closing brace are the first in s, so the format runs to the first
                // '}'. An empty format such as "{0:}" becomes null.
                if ((indexColon != -1) && (indexColon < indexClosing))
                {
                    formatString = s.substring(indexColon+1, indexClosing);
                    if (0 == formatString.length())
                    {
                        formatString = null;
                    }

                }

                // Get the parameter
                nParam = Integer.parseInt(indexString);
                // ICopyable values get the format string and provider. Runtime Objects give
                // getName2() text, other Java objects give toString(), and a null argument gives
                // "".
                if (args[nParam] instanceof ICopyable)
                    sb.append(args[nParam] == null ? "" : ((ICopyable)args[nParam]).toFormattedString(new String(formatString), provider).mValue);
                else if (args[nParam] instanceof Object)
                    sb.append(args[nParam] == null ? "" : ((Object)args[nParam]).getName2().mValue);
                else
                    sb.append(args[nParam] == null ? "" : args[nParam].toString());
                // Continues after the closing brace. For example, "a{0}b" with 7 gives "a7b".
                s = s.substring(indexClosing + 1);
                i = s.indexOf('{');
            }
        }
        while (true);
    }

    public String[] split(Char[] delimiters)
    {
        String[] result = null;
        java.lang.String[] strings = null;
        StringBuilder sb = null;
        if ((delimiters == null) || (delimiters.length == 0))
        {
            // With no delimiters, each single whitespace char splits, so two spaces in a row give
            // an empty piece between them.
            sb = new StringBuilder("\\s");
        }
        else
        {
            sb = new StringBuilder("[");
            for (int i = 0; i < delimiters.length; ++i)
            {
                // escape regex metacharacters inside the character class
                if (!Character.isLetterOrDigit(delimiters[i].mValue))
                    sb.append('\\');
                sb.append(delimiters[i].mValue);
            }
            sb.append(']');
        }
        // A limit of -1 keeps trailing empty pieces, so "a,,b," with [','] gives "a", "", "b", "".
        strings = this.mValue.split(sb.toString(), -1);
        result = new String[strings.length];
        for (int i = 0; i < result.length; ++i)
        {
            result[i] = new String(strings[i]);
        }
        return result;
    }

    public Boolean startsWith(String value)
    {
        if (value == null)
            throw new ArgumentNullException();

        return new Boolean(this.mValue.startsWith(value.mValue));
    }

    public String substring(Int32 startIndex)
    {
        // startIndex may equal the length; anything outside 0 to the length throws
        // ArgumentOutOfRangeException.
        if (startIndex == null || (startIndex.mValue < 0) || (startIndex.mValue > mValue.length()))
            throw new ArgumentOutOfRangeException(new String("startIndex"));
        // The end of the text returns the shared Empty instead of a new wrapper.
        if (startIndex.mValue == mValue.length())
            return Empty;

        return new String(this.mValue.substring(startIndex.mValue));
    }

    public String substring(Int32 startIndex, Int32 length)
    {
        // Takes a length, not an end index, so "abcdef" with (2, 3) gives "cde". Going past the
        // end throws ArgumentOutOfRangeException.
        if (startIndex == null || (startIndex.mValue < 0) || (startIndex.mValue + length.mValue > mValue.length()))
            throw new ArgumentOutOfRangeException(new String("startIndex"));

        return new String(mValue.substring(startIndex.mValue, startIndex.mValue + length.mValue));
    }

    public Char[] toCharArray()
    {
        // Copies into a new array of wrapped chars, one per UTF-16 unit, so changing the result
        // never touches this text.
        char[] value = mValue.toCharArray();
        Char[] result = new Char[value.length];
        for (int i = 0; i < result.length; ++i)
            result[i] = new Char(value[i]);
        return result;
    }

    public String toLower(CultureInfo culture)
    {
        // Uses the culture's Locale, which decides language-specific case mapping.
        return new String(this.mValue.toLowerCase(culture.getLocale()));
    }

    public String toLowerCase()
    {
        // Uses the JVM's default locale, unlike toLowerInvariant.
        return new String(this.mValue.toLowerCase());
    }

    public String toLowerInvariant()
    {
        // Lower-cases with the invariant culture's rules through toLower.
        return toLower(CultureInfo.getInvariantCulture());
    }

    public String toUpperCase()
    {
        return new String(this.mValue.toUpperCase());
    }

    public String toUpper(CultureInfo culture)
    {
        return new String(this.mValue.toUpperCase(culture.getLocale()));
    }

    public String trim()
    {
        // Java's trim removes chars at or below the space from both ends.
        return new String(this.mValue.trim());
    }

    public String trim(Char[] trimChars)
    {
        // Trims the start and then the end. A null or empty set trims whitespace as trimStart
        // does.
        return trimStart(trimChars).trimEnd(trimChars);
    }

    public String trimStart()
    {
        return trimStart((Char[]) null);
    }

    public String trimStart(Char[] trimChars)
    {
        int nStartPos = 0;
        int n = nStartPos;
        int j = 0;
        int nCount = this.mValue.length();
        char[] temp = this.mValue.toCharArray();
        // With no set given, whitespace means any char at or below the space: the control chars
        // and the space, but not other Unicode spaces.
        if ((trimChars == null) || (trimChars.length == 0))
        {
            for (n = 0; n < nCount; ++n)
            {
                if (temp[n] <= ' ')
                    ++nStartPos;
                else
                    break;
            }
            // When nothing was trimmed, this same instance comes back, not a copy.
            if (nStartPos > 0)
            {
                return new String(this.mValue.substring(nStartPos, nCount));
            }
            else
                return (String) this.asObject();
        }
        else
        {
            // n stops at the first char that is not in the set, so "xxab" with ['x'] gives "ab".
            for (n = 0; n < nCount; ++n)
            {
                for (j = 0; j < trimChars.length; ++j)
                    if (trimChars[j].mValue == temp[n])
                        break;
                if (j == trimChars.length)
                    break;
            }
            // When every char is in the set, n equals the length and the result is empty text.
            return new String(this.mValue.substring(n));
        }
    }

    public String trimEnd()
    {
        return trimEnd((Char[]) null);
    }

    public String trimEnd(Char[] trimChars)
    {
        int nEndPos = 0;
        int n = 0;
        int j = 0;
        int nCount = this.mValue.length();
        char[] temp = this.mValue.toCharArray();
        if ((trimChars == null) || (trimChars.length == 0))
        {
            // nEndPos starts at the length and drops by one for each trailing char at or below the
            // space. When nothing drops, this same instance is returned.
            nEndPos = nCount;
            for (n = nCount; n > 0; --n)
            {
                if (temp[n - 1] <= ' ')
                    --nEndPos;
                else
                    break;
            }
            if (nEndPos < nCount)
            {
                return new String(this.mValue.substring(0, nEndPos));
            }
            else
                return (String) this.asObject();
        }
        else
        {
            // Scans backward. n stops at the last char outside the set, so "abyy" with ['y'] stops
            // at 1 and gives "ab".
            for (n = nCount - 1, j = trimChars.length - 1; n >= 0; --n)
            {
                for (j = 0; j < trimChars.length; ++j)
                    if (trimChars[j].mValue == temp[n])
                        break;
                if (j >= trimChars.length)
                    break;
            }
            // When every char is in the set, n ends at -1 and the result is empty text.
            return new String(this.mValue.substring(0, n + 1));
        }
    }

    // Gets the assembly this type belongs to
    public static Assembly GetAssembly()
    {
        // Returns a new mscorlib assembly object on each call.
        return new mscorlib();
    }

    @Override
    public Boolean equalsBoxed(Object obj)
    {
        // Boxes the result of equals: true only for another wrapper of this exact class with the
        // same text.
        return new Boolean(this.equals(obj));
    }

    public Type getType()
    {
        // Maps the Java class of this instance to its Type.
        return Type.of(this.getClass());
    }

    /**
     * Throws NotSupportedException for any argument. The other operator methods below do the same,
     * except add, add2, notEquals and equalsOp.
     */
    public static String unaryOpI(String x)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String unaryOpJ(String x)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String unaryOpK(String x)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String unaryOpL(String x)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String unaryOpM(String x)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String unaryOpN(String n)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String unaryOpO(String n)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean unaryOpP(String n)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String add(String a, String b)
    {
        // A null wrapper, or one with null text, counts as empty, so add(null, "x") gives "x".
        if ((a == null) || (a.mValue == null)) a = new String("");
        if ((b == null) || (b.mValue == null)) b = new String("");
        return new String(a.mValue + b.mValue);
    }

    //concat without null check
    public static String add2(String a, String b)
    {
        // Has no substitution for null, so a null wrapper throws NullPointerException.
        return new String(a.mValue + b.mValue);
    }

    public static String subtract(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String multiply(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String divide(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String modulo(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String and(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String or(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String xor(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Int32 compareOp(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean notEquals(String a, String b)
    {
        // Negation of equalsOp, so it keeps the same null rules.
        return new Boolean(!equalsOp(a, b).mValue);
    }

    public static Boolean lessThan(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean greaterThan(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String lessOrEqual(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String greaterOrEqual(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Int32 shiftLeft(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String shiftRight(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String bitAnd(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String bitOr(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean equalsOp(String a, String b)
    {
        // Two null wrappers are equal, and a null wrapper never equals a non-null one. The same
        // rules then apply to the held texts.
        if ((a == null) && (b == null)) return new Boolean(true);
        if ((a == null) || (b == null)) return new Boolean(false);

        if ((a.mValue == null) && (b.mValue == null))
            return new Boolean(true);
        if ((a.mValue == null) || (b.mValue == null))
            return new Boolean(false);
        return new Boolean(a.mValue.equals(b.mValue));
    }

    public static Boolean booleanAnd(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean booleanOr(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean isLess(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static Boolean isGreater(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String addAssign(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String subtractAssign(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String multiplyAssign(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String replace(String a, String b)
    {
        throw new NotSupportedException(new String("this operator is not supported on this type."));
    }

    public static String fromByte(Byte b)
    {
        // Returns the argument's getName2() text. A null argument throws NullPointerException; the
        // other from methods below behave the same way.
        return b.getName2();
    }

    public static String fromSByte(SByte sb)
    {
        return sb.getName2();
    }

    public static String fromInt16(Int16 i)
    {
        return i.getName2();
    }

    public static String fromUInt16(UInt16 i)
    {
        return i.getName2();
    }

    public static String fromInt32(Int32 i)
    {
        return i.getName2();
    }

    public static String fromUInt32(UInt32 i)
    {
        return i.getName2();
    }

    public static String fromInt64(Int64 i)
    {
        return i.getName2();
    }

    public static String fromUInt64(UInt64 i)
    {
        return i.getName2();
    }

    public static String fromDecimal(Decimal i)
    {
        return i.getName2();
    }

    public static String fromSingle(Single i)
    {
        return i.getName2();
    }

    public static String fromDouble(Double i)
    {
        return i.getName2();
    }

    public static String fromChar(Char i)
    {
        return i.getName2();
    }

    public Int32 compareTo2(Object value)
    {
        // Null sorts before any text, so the result is 1.
        if (value == null) return new Int32(1);
        // Compares by UTF-16 code units, unlike the culture-aware compareCulture. A value that is
        // not a String throws ClassCastException.
        return new Int32(this.mValue.compareTo(((String) value).mValue));
    }

    /**
     * Convert.ChangeType(text, type, provider): the text read as a number of the type through the
     * provider, or as a Boolean; any other type (String, Object) gets the text itself.
     */
    public Object convertTo(Type type, IFormatProvider provider)
    {
        // Matches the exact Java class of the target type. Only the seven listed types are
        // converted; any other type, including the unlisted number types, gets this instance back.
        Class<?> c = type.getJavaClass();
        if (c == Int16.class) return toInt16(provider);
        if (c == Int32.class) return toInt32(provider);
        if (c == Int64.class) return toInt64(provider);
        if (c == UInt32.class) return toUInt32(provider);
        if (c == Double.class) return toDouble(provider);
        if (c == Single.class) return new Single(toSingle(provider));
        if (c == Boolean.class) return Boolean.parse(this, null);
        return this;
    }

    public Int16 toInt16(IFormatProvider provider)
    {
        // Parsing rules and failures come from Int16.parse with the given provider; the other to
        // methods work the same way.
        return Int16.parse(this, provider);
    }

    public Int32 toInt32(IFormatProvider provider)
    {
        return  Int32.parse(this, provider);
    }

    public UInt32 toUInt32(IFormatProvider provider)
    {
        return UInt32.parse(this, provider);
    }

    public Int64 toInt64(IFormatProvider provider)
    {
        return Int64.parse(this, provider);
    }

    public Double toDouble(IFormatProvider provider)
    {
        return  Double.parse(this, provider);
    }

    @Override
    public String getName2()
    {
        // Returns the instance itself. This is how concatObjects and formatWith read text from
        // string arguments without copying.
        return this;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        if (obj == null) return false;
        // Requires this exact class, so a plain Java string never counts as equal, even when it
        // holds the same text.
        if (!obj.getClass().equals(this.getClass())) return false;
        return this.mValue.equals(((String) obj).mValue);
    }

    @Override
    public java.lang.String toString()
    {
        // The held Java text, which concat and toJavaString rely on when they see a wrapper.
        return this.mValue.toString();
    }

    @Override
    public Int32 getHashCodeValue()
    {
        // Boxes hashCode, so it agrees with equals.
        return new Int32(this.hashCode());
    }

    @Override
    public int hashCode()
    {
        // Hashes the held text, so two wrappers of equal text share a hash as equals requires.
        return this.mValue.hashCode();
    }

    //java string to net string
    public static String fromJava(java.lang.String value)
    {
        // Null stays null instead of becoming an empty wrapper.
        if (value == null) return null;
        return new String(value);
    }

    //net string to java string
    public static java.lang.String toJava(String value)
    {
        // Null stays null. Otherwise the held reference itself is returned.
        if (value == null) return null;
        return value.mValue;
    }

    public static String[] fromJavaArray(java.lang.String[] value)
    {
        if (value == null) return null;
        String[] retValue = new String[value.length];
        // Null elements stay null.
        for (int i = 0; i < value.length; ++i)
            retValue[i] = String.fromJava(value[i]);
        return retValue;
    }

    /**
     * Uses no instance state. Null elements stay null.
     */
    public java.lang.String[] toJavaArray(String[] value)
    {
        if (value == null) return null;
        java.lang.String[] retValue = new java.lang.String[value.length];
        for (int i = 0; i < value.length; ++i)
            retValue[i] = String.toJava(value[i]);
        return retValue;
    }

    public String asStringWith(CultureInfo culture)
    {
        // Ignores the culture and returns this instance.
        return this.getName2();
    }

    // Java serialization support
    private void writeObject(java.io.ObjectOutputStream out)
        throws java.io.IOException
    {
        // Writes a leading byte before the text, and readObject must read the two in the same
        // order. Changing this layout breaks previously stored streams.
        out.writeByte(1);
        out.writeObject(this.mValue);
    }

    private void readObject(ObjectInputStream in)
        throws java.io.IOException, ClassNotFoundException
    {
        // Skips the leading byte without checking its value.
        in.readByte();
        this.mValue = (java.lang.String)in.readObject();
    }

    /**
     * Null-safe comparison of this text with value through equalsOp.
     */
    public Boolean equalsString(String value) { return equalsOp(this, value); }

	// ---------------------------------------------------------------- the names the parts call these operations by

	// to Java and back
	public static java.lang.String toJavaString(String v) { return toJava(v); }
	/** The text of a value that holds a string (a key handed round as an Object), null for null. */
	public static java.lang.String toJavaString(Object v) { return v == null ? null : v.toString(); }
	/**
	 * Another name for toJava, with null staying null.
	 */
	public static java.lang.String GetString(String v) { return toJava(v); }
	/** A boxed value as Java text: a runtime String's text, another object's toString(), null for null. */
	public static java.lang.String unbox(java.lang.Object v) { return v == null ? null : v instanceof String ? ((String) v).mValue : v.toString(); }
	/**
	 * This and the following conversions wrap Java text, with null staying null.
	 */
	public static String box(java.lang.String v) { return v == null ? null : new String(v); }
	public static String wrap(java.lang.String v) { return v == null ? null : new String(v); }
	public static String fromJavaString(java.lang.String v) { return v == null ? null : new String(v); }
	public static String fromString(java.lang.String v) { return v == null ? null : new String(v); }
	public static String FromString(java.lang.String v) { return v == null ? null : new String(v); }
	public static String fromNativeString(java.lang.String v) { return v == null ? null : new String(v); }
	public static String toObject(java.lang.String v) { return v == null ? null : new String(v); }
	public static java.lang.String toNativeString(String v) { return toJava(v); }

	// comparisons (null-safe, by value)
	public static Boolean areEqual(String a, String b) { return equalsOp(a, b); }
	/**
	 * Java-text overload: two nulls are equal.
	 */
	public static Boolean areEqual(java.lang.String a, java.lang.String b) { return new Boolean(java.util.Objects.equals(a, b)); }
	public static Boolean equal(String a, String b) { return equalsOp(a, b); }
	public static Boolean isEqual(String a, String b) { return equalsOp(a, b); }
	public static Boolean opEquality(String a, String b) { return equalsOp(a, b); }
	public static Boolean op_Equality(String a, String b) { return equalsOp(a, b); }
	public static Boolean equalTo(String a, String b) { return equalsOp(a, b); }
	public static Boolean valueEquals(String a, String b) { return equalsOp(a, b); }
	public static Boolean opEquals(String a, String b) { return equalsOp(a, b); }
	/**
	 * Same null-safe text comparison as equalsOp.
	 */
	public static Boolean J(String a, String b) { return equalsOp(a, b); }
	public static Boolean x(String a, String b) { return equalsOp(a, b); }
	public static Boolean stringEquals(String a, String b) { return equalsOp(a, b); }
	public static Boolean textEquals(String a, String b) { return equalsOp(a, b); }
	public static Boolean stringsEqual(String a, String b) { return equalsOp(a, b); }
	/**
	 * This and the following inequality methods negate equalsOp.
	 */
	public static Boolean notEqual(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean areNotEqual(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean isNotEqual(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean opInequality(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean op_Inequality(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean A(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean stringsNotEqual(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	public static Boolean valueNotEquals(String a, String b) { return new Boolean(!equalsOp(a, b).mValue); }
	/**
	 * Compares identity, so two wrappers with the same text but created separately give false.
	 */
	public static Boolean referenceEquals(String a, String b) { return new Boolean(a == b); }
	/**
	 * Delegates to isNullOrEmpty on the runtime wrapper.
	 */
	public static Boolean bF(String v) { return isNullOrEmpty(v); }
	public static Boolean IsNullOrEmpty(String v) { return isNullOrEmpty(v); }
	/**
	 * The argument type selects the Java-text isNullOrEmpty further down, not the wrapper version.
	 */
	public static boolean IsNullOrEmpty(java.lang.String v) { return isNullOrEmpty(v); }

	// operations on Java text
	public static int getLength(java.lang.String s) { return s.length(); }
	/**
	 * A null s throws NullPointerException, as in the other plain Java-text helpers here.
	 */
	public static int GetLength(java.lang.String s) { return s.length(); }
	/**
	 * Overloads x by parameter type: Java text here returns a position, while the runtime-wrapper
	 * form returns equality.
	 */
	public static int x(java.lang.String s, java.lang.String value) { return s.indexOf(value); }
	public static int indexOfString(java.lang.String s, java.lang.String value) { return s.indexOf(value); }
	/**
	 * Java's indexOf from start; a start past the end gives -1.
	 */
	public static int indexOfChar(java.lang.String s, char c, int start) { return s.indexOf(c, start); }
	public static int indexOfFrom(java.lang.String s, char c, int start) { return s.indexOf(c, start); }
	public static int IndexOf(java.lang.String s, char c, int start) { return s.indexOf(c, start); }
	/**
	 * Java's charAt, which throws StringIndexOutOfBoundsException outside the text.
	 */
	public static char getChar(java.lang.String s, int index) { return s.charAt(index); }
	public static char GetChar(java.lang.String s, int index) { return s.charAt(index); }
	/**
	 * Two nulls are equal.
	 */
	public static boolean Equals(java.lang.String a, java.lang.String b) { return java.util.Objects.equals(a, b); }
	public static boolean equals(java.lang.String a, java.lang.String b) { return java.util.Objects.equals(a, b); }
	/**
	 * Converts the length into an end index, so "abcdef" with (1, 2) gives "bc".
	 */
	public static java.lang.String substringRange(java.lang.String s, int start, int length) { return s.substring(start, start + length); }
	public static java.lang.String substringFrom(java.lang.String s, int start) { return s.substring(start); }
	public static java.lang.String Substring(java.lang.String s, int start) { return s.substring(start); }
	/** Joins two values as text, null giving "". */
	public static java.lang.String concatJava(java.lang.Object a, java.lang.Object b) { return java.lang.String.valueOf(a == null ? "" : a) + (b == null ? "" : b); }
	/**
	 * Joins with no separator.
	 */
	public static java.lang.String concatAll(java.lang.String[] parts) { return java.lang.String.join("", parts); }
	/**
	 * Wraps the format text and delegates to format with a null provider.
	 */
	public static java.lang.String Format(java.lang.String format, Object[] args) { return format(new String(format), args).mValue; }
	/**
	 * Java's String.join with the given separator.
	 */
	public static java.lang.String join(java.lang.String separator, java.lang.String[] parts) { return java.lang.String.join(separator, parts); }
	/** C#'s Join with a runtime separator; no parts (null, as an empty List gives from toArray) join to "". */
	public static java.lang.String join(String separator, java.lang.String[] parts) { return parts == null ? "" : java.lang.String.join(separator.mValue, parts); }

	// operations on runtime strings
	public static String h(String a, String b) { return concat2(a, b); }
	/**
	 * Same two-value concatenation as concat2, with nulls becoming empty.
	 */
	public static String q(String a, String b) { return concat2(a, b); }
	public static String concatValues(String a, String b) { return concat2(a, b); }
	/**
	 * A single argument is passed as a one-element varargs array.
	 */
	public static String Format(String format, Object arg) { return format(format, arg); }
	/**
	 * Alias of the shared Empty instance.
	 */
	public static final String yO = Empty;
	public static final String EMPTY = Empty;
	public static final String empty = Empty;

	// the version-8 server's helpers on Java text
	public static char charAt(java.lang.String s, int index) { return s.charAt(index); }
	/**
	 * The Java string's length in UTF-16 units.
	 */
	public static int length(java.lang.String s) { return s.length(); }
	/**
	 * Searches backward from start inclusive.
	 */
	public static int lastIndexOf(java.lang.String s, char c, int start) { return s.lastIndexOf(c, start); }
	/** The server core's (008) static forms on Java strings: Trim and LastIndexOf(char). */
	public static java.lang.String trim(java.lang.String s) { return new String(s).trim().mValue; }
	/**
	 * Last position of c in the whole text, or -1.
	 */
	public static int lastIndexOf(java.lang.String s, char c) { return s.lastIndexOf(c); }
	public static boolean startsWith(java.lang.String s, java.lang.String prefix) { return s.startsWith(prefix); }
	public static boolean endsWith(java.lang.String s, java.lang.String suffix) { return s.endsWith(suffix); }
	/**
	 * Locale comes from CultureInfo.toLocale.
	 */
	public static java.lang.String toLower(java.lang.String s, CultureInfo culture) { return s.toLowerCase(CultureInfo.toLocale(culture)); }
	/**
	 * Locale.ROOT applies locale-neutral case mapping, whatever the JVM's default locale is.
	 */
	public static java.lang.String toLower(java.lang.String s) { return s.toLowerCase(java.util.Locale.ROOT); }
	/**
	 * Has no range check; an index outside 0 to the length throws StringIndexOutOfBoundsException
	 * from substring.
	 */
	public static java.lang.String insert(java.lang.String s, int index, java.lang.String value) { return s.substring(0, index) + value + s.substring(index); }
	/**
	 * Delegates to Format, which wraps the text and uses a null provider.
	 */
	public static java.lang.String format(java.lang.String format, Object[] args) { return Format(format, args); }
	/**
	 * Delegates to the Java-text format with a provider.
	 */
	public static java.lang.String Format(IFormatProvider provider, java.lang.String format, Object[] args) { return format(provider, format, args); }
	/** The version-8 dialogs' String.i(s): C#'s Concat of one string, "" for null. */
	public static java.lang.String toJavaOrEmpty(String s) { return s == null ? "" : s.mValue; }
	/**
	 * Java's contains; an empty value always matches.
	 */
	public static boolean contains(java.lang.String s, java.lang.String value) { return s.contains(value); }
	/** The version-8 web controls' String.a: C#'s Concat of three or four strings, null giving "". */
	public static java.lang.String concatJava(java.lang.String a, java.lang.String b, java.lang.String c) { return concat(a, b, c); }
	/**
	 * Resolves to the java.lang.Object varargs concat, which skips nulls.
	 */
	public static java.lang.String concatJava(java.lang.String a, java.lang.String b, java.lang.String c, java.lang.String d) { return concat(a, b, c, d); }
	/** The version-8 web controls' String.a(s, separators, options): C#'s Split(string[], options). */
	public static java.lang.String[] a(java.lang.String s, java.lang.String[] separators, int options) { return split(s, separators, options); }
	/**
	 * A new Java string object holding the same chars as s.
	 */
	public static java.lang.String copy(java.lang.String s) { return new java.lang.String(s); }
	/**
	 * Formats the runtime format text with the provider.
	 */
	public static String b(IFormatProvider provider, String format, Object[] args) { return format(provider, format, args); }
	/**
	 * Two nulls are equal, so the result is false.
	 */
	public static boolean op_Inequality(java.lang.String a, java.lang.String b) { return !java.util.Objects.equals(a, b); }
	public static boolean op_Equality(java.lang.String a, java.lang.String b) { return java.util.Objects.equals(a, b); }
	/** Joins the values as text, null giving "". */
	public static java.lang.String concat(java.lang.Object... parts) { StringBuilder sb = new StringBuilder(); for (java.lang.Object p : parts) { if (p != null) { sb.append(p); } } return sb.toString(); }
	/**
	 * Plain Java empty text, unlike the wrapper constants above.
	 */
	public static final java.lang.String Cm = "";
	/**
	 * Wrapper varargs; concatStrings skips nulls.
	 */
	public static String concat(String... parts) { return concatStrings(parts); }
	/**
	 * Varargs over runtime Objects; concatObjects turns nulls into Empty.
	 */
	public static String concat(Object... parts) { return concatObjects(parts); }
	/**
	 * Wraps the format, formats with the provider and unwraps the result.
	 */
	public static java.lang.String format(IFormatProvider provider, java.lang.String format, Object[] args) { return format(provider, new String(format), args).mValue; }
	/**
	 * Takes a length, not an end index.
	 */
	public static java.lang.String substring(java.lang.String s, int start, int length) { return s.substring(start, start + length); }
	public static int indexOf(java.lang.String s, char c, int start) { return s.indexOf(c, start); }
	public static int indexOf(java.lang.String s, char c) { return s.indexOf(c); }
	public static int indexOf(java.lang.String s, java.lang.String value) { return s.indexOf(value); }
	/**
	 * Both null and zero length count as empty.
	 */
	public static boolean isNullOrEmpty(java.lang.String s) { return s == null || s.length() == 0; }
	public static java.lang.String substring(java.lang.String s, int start) { return s.substring(start); }
	/**
	 * Replaces every occurrence from left to right.
	 */
	public static java.lang.String replace(java.lang.String s, java.lang.String oldValue, java.lang.String newValue) { return s.replace(oldValue, newValue); }
	/** C#'s Split(params char[]): the pieces between any of the separators, empty ones kept. */
	public static java.lang.String[] c(java.lang.String s, char[] separators) { return split(s, separators); }
	/** C#'s Split(string[] separators, options): option 1 (RemoveEmptyEntries) drops empty pieces. */
	public static java.lang.String[] split(java.lang.String s, java.lang.String[] separators, int options) { return splitWithLimit(s, separators, java.lang.Integer.MAX_VALUE, options); }
	/**
	 * Each char in separators ends a piece, and empty pieces are kept. "a,,b" with ',' gives "a",
	 * "", "b", and "" gives one empty piece.
	 */
	public static java.lang.String[] split(java.lang.String s, char[] separators) { java.util.List<java.lang.String> parts = new java.util.ArrayList<>(); int start = 0; for (int n = 0; n < s.length(); n++) { if (new java.lang.String(separators).indexOf(s.charAt(n)) >= 0) { parts.add(s.substring(start, n)); start = n + 1; } } parts.add(s.substring(start)); return parts.toArray(new java.lang.String[0]); }
	/**
	 * Appends one pad char for each position from the current length up to totalWidth, so "7" to
	 * width 3 with '0' gives "007".
	 */
	public static java.lang.String padLeft(java.lang.String s, int totalWidth, char paddingChar) { StringBuilder sb = new StringBuilder(); for (int n = s.length(); n < totalWidth; n++) { sb.append(paddingChar); } return sb.append(s).toString(); }
	/**
	 * Boxes both texts so the null ordering of compareCulture applies, then unboxes the result.
	 */
	public static int compareCultureValue(java.lang.String strA, java.lang.String strB, boolean ignoreCase, CultureInfo culture) { return compareCulture(box(strA), box(strB), new Boolean(ignoreCase), culture).mValue; }
	/**
	 * A new wrapper sharing the same held text.
	 */
	public String copyValue() { return new String(mValue); }

	// the version-7 server's casts between boxed values and Java text
	/** C#'s (string) cast: the held text, null for null; a value that is no string throws ClassCastException. */
	public static java.lang.String valueOf(Object v) { return v == null ? null : ((String) v).mValue; }
	/**
	 * Same cast as valueOf(Object). A value that is not a String throws ClassCastException.
	 */
	public static java.lang.String fromObject(Object v) { return v == null ? null : ((String) v).mValue; }
	/** C#'s "as string": the text of a runtime or Java string, null for anything else. */
	public static java.lang.String asString(java.lang.Object v) { return v instanceof String ? ((String) v).mValue : v instanceof java.lang.String ? (java.lang.String) v : null; }
	/**
	 * Boxes Java text, with null staying null.
	 */
	public static String valueOf(java.lang.String v) { return box(v); }

	// the desktop's names (the version-7 server's copy of its licence code names them charAt, length, indexOf, substring, padLeft)
	public Char C(Int32 index) { return charAt(index); }
	/**
	 * Wrapper charAt, with its out-of-range exception.
	 */
	public Char getChar(Int32 index) { return charAt(index); }
	/**
	 * Boxed length of the held text.
	 */
	public Int32 bn() { return length(); }
	public Int32 getLength() { return length(); }
	/**
	 * indexOf for a wrapper value, giving -1 when absent.
	 */
	public Int32 bE(String value) { return indexOf(value); }
	/**
	 * indexOf for a char from startIndex.
	 */
	public Int32 b(Char value, Int32 startIndex) { return indexOf(value, startIndex); }
	public Int32 indexOfChar(Char value, Int32 startIndex) { return indexOf(value, startIndex); }
	public Int32 indexOfString(String value) { return indexOf(value); }
	/**
	 * substring by start and length, with its range check.
	 */
	public String M(Int32 startIndex, Int32 length) { return substring(startIndex, length); }
	/**
	 * padLeft, which returns a copy when the width is not larger than the text.
	 */
	public String c(Int32 totalWidth, Char paddingChar) { return padLeft(totalWidth, paddingChar); }

	// more names of the parts for boxing and padding Java text
	/** A string literal as Java text. */
	public static java.lang.String literal(java.lang.String s) { return s; }
	/**
	 * Same as unbox: wrapper text, toString() for others, null for null.
	 */
	public static java.lang.String unwrap(java.lang.Object v) { return unbox(v); }
	/** C#'s PadLeft on the text of a runtime or Java string. */
	public static java.lang.String pad(java.lang.Object s, int totalWidth, char paddingChar) { return padLeft(unbox(s), totalWidth, paddingChar); }
	/** C#'s == on two strings (the same text, or both null), for Java text. */
	public static boolean isEqual(java.lang.String a, java.lang.String b) { return java.util.Objects.equals(a, b); }

	// the maps' names (007 SvgElementConverter, MapGalleryLoader)

	// other parts' names of the same operations
	public Char[] toChars() { return toCharArray(); }
	/**
	 * Upper-cases with the invariant culture's rules.
	 */
	public String toUpperInvariant() { return toUpper(CultureInfo.getInvariantCulture()); }
	/**
	 * Both this and the next method delegate to the range-checked lastIndexOf.
	 */
	public Int32 lastIndexOfBefore(Char value, Int32 startIndex) { return lastIndexOf(value, startIndex); }
	public Int32 lastIndexOfFrom(Char value, Int32 startIndex) { return lastIndexOf(value, startIndex); }
	/**
	 * Plain int hash of the held text.
	 */
	public int getHash() { return hashCode(); }
	/**
	 * Two nulls are equal, and a null never equals non-null text.
	 */
	public static boolean equalsIgnoreCase(java.lang.String a, java.lang.String b) { return a == null ? b == null : a.equalsIgnoreCase(b); }
	/**
	 * Java's hash of the text; a null s throws NullPointerException.
	 */
	public static int getHashCode(java.lang.String s) { return s.hashCode(); }
	/** .NET's Split(string[] separator, int count, StringSplitOptions options): at most count parts, the last one
	 * holding the rest; options 1 (RemoveEmptyEntries) drops the empty ones. */
	public static java.lang.String[] splitWithLimit(java.lang.String s, java.lang.String[] separators, int count, int options)
	{
		// Only bit 1 of options is read. Other bits are ignored.
		boolean removeEmpty = (options & 1) != 0;
		java.util.List<java.lang.String> parts = new java.util.ArrayList<java.lang.String>();
		int start = 0;
		int pos = 0;
		// Stops one part short of count, so the last part takes the rest. With "a,b,c", [","] and
		// count 2, the result is "a" and "b,c". Pieces dropped as empty do not count toward count.
		while (pos < s.length() && parts.size() < count - 1)
		{
			java.lang.String found = null;
			// Separators are tried in array order at each position and the first match wins, so
			// with "a" listed before "ab", "ab" is never matched.
			for (java.lang.String separator : separators)
			{
				// Null and empty separators are skipped. If every separator is, the whole text is
				// one part.
				if (separator != null && separator.length() > 0 && s.startsWith(separator, pos)) { found = separator; break; }
			}
			// No separator starts here, so the scan moves on one char.
			if (found == null) { pos++; continue; }
			java.lang.String part = s.substring(start, pos);
			// With removeEmpty, "a,b,,c" on "," drops the empty piece between the two commas and
			// gives "a", "b", "c".
			if (!removeEmpty || part.length() > 0) { parts.add(part); }
			pos += found.length();
			// The next piece starts right after the separator.
			start = pos;
		}
		// The rest after the last separator, or all of s, is added under the same empty rule. An
		// empty s with removeEmpty gives no parts.
		java.lang.String rest = s.substring(start);
		if (!removeEmpty || rest.length() > 0) { parts.add(rest); }
		return parts.toArray(new java.lang.String[0]);
	}
	/**
	 * Formats with a null provider.
	 */
	public static java.lang.String formatDefault(java.lang.String format, Object[] args) { return format(new String(format), args).mValue; }
	/**
	 * Formats with the given provider and returns Java text.
	 */
	public static java.lang.String formatWithCulture(IFormatProvider provider, java.lang.String format, Object[] args) { return format(provider, new String(format), args).mValue; }

	/**
	 * Java's replace of every occurrence of oldChar.
	 */
	public static java.lang.String replace(java.lang.String s, char oldChar, char newChar) { return s.replace(oldChar, newChar); }
}
