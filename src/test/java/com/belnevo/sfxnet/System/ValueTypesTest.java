package com.belnevo.sfxnet.System;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.Internal.ClippingZones;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.NumberStyles;
import com.belnevo.sfxnet.internal.OverflowException;
import com.belnevo.sfxnet.internal.TypeCode;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The value types' rules that the charts' layout, scaling and persistence code rests on. */
class ValueTypesTest
{
    private static final CultureInfo GERMAN = new CultureInfo(Locale.GERMANY);

    @Test
    void arithmeticWrapsAndComparesAcrossTheirNames()
    {
        // unchecked C#: Int32 wraps, Int16 and UInt32 are cut back to their width
        assertEquals(Int32.MinValue.mValue, Int32.opAddition(Int32.MaxValue, new Int32(1)).mValue);
        assertEquals(-32768, Int16.add(new Int16(32767), new Int16(1)).mValue);
        assertEquals(4294967295L, UInt32.subtract(new UInt32(0), new UInt32(1)).mValue);
        // the desktop letters: k subtract, m divide (toward zero), B ==, E <, C >
        assertEquals(-3, Int32.opDivision(Int32.opSubtraction(new Int32(1), new Int32(8)), new Int32(2)).mValue);
        assertTrue(Int32.equal(new Int32(3), new Int32(3)).mValue);
        assertTrue(Int32.less(new Int32(-1), new Int32(0)).mValue);
        assertFalse(Int32.greater(new Int32(-1), new Int32(0)).mValue);
        // Double's desktop letters: g add, k divide, B >=, D <=, K negate
        Double v = Double.opDivision(Double.opAddition(new Double(1.0), new Double(2.0)), new Double(4.0));
        assertEquals(0.75, v.mValue);
        assertTrue(Double.greaterOrEqual(v, new Double(0.75)).mValue && Double.lessOrEqual(v, new Double(0.75)).mValue);
        assertEquals(-0.75, Double.K(v).mValue);
        // i++ in place: the old value comes back, the variable moves on
        Int32 i = new Int32(7);
        assertEquals(7, Int32.increment(i).mValue);
        assertEquals(8, i.mValue);
    }

    @Test
    void parsingRefusesOverflowAndFractions()
    {
        assertEquals(2147483647, Int32.parse(new String(" 2147483647 ")).mValue);
        assertThrows(OverflowException.class, () -> Int32.parse(new String("2147483648")));
        assertThrows(FormatException.class, () -> Int32.parse(new String("12.5")));
        assertThrows(FormatException.class, () -> Int32.parse(new String("twelve")));
        // hexadecimal text gives the bits of the type
        NumberStyles.NumberStyleFlags hex = new NumberStyles.NumberStyleFlags(NumberStyles.HexNumber);
        assertEquals(-1, Int32.parse(new String("FFFFFFFF"), hex, null).mValue);
        assertEquals(-1, Int16.parse(new String("FFFF"), hex, null).mValue);
        assertEquals("18446744073709551615", UInt64.parse(new String("18446744073709551615")).toString());
        assertThrows(OverflowException.class, () -> UInt64.parse(new String("18446744073709551616")));
        // conversions truncate toward zero and keep the low bits
        assertEquals(-3, Int32.fromDouble(new Double(-3.9)).mValue);
        assertEquals(-1, Int32.fromUInt32(new UInt32(4294967295L)).mValue);
        assertEquals(4294967295L, new Int32(-1).toUInt32(null).mValue);
    }

    @Test
    void numbersFollowTheCulture()
    {
        assertEquals(1234567, Int32.parse(new String("1.234.567"), GERMAN).mValue);
        assertEquals("1.234.567", new Int32(1234567).toStringFormat(new String("N0"), GERMAN).mValue);
        assertEquals("00042", new Int32(42).toStringFormat(new String("D5"), null).mValue);
        assertEquals("-0042", new Int32(-42).toStringFormat(new String("D4"), null).mValue);
        assertEquals("FFFFFFFE", new Int32(-2).toStringFormat(new String("X"), null).mValue);
        assertEquals("ff", new UInt16(255).toStringFormat(new String("x"), null).mValue);
        // String.format hands the text after the colon to the value
        assertEquals("[1.234,50]", String.format(GERMAN, new String("[{0:N2}]"), new Double(1234.5)).mValue);
        assertEquals("n=7, t=00:01:00", String.concat(new String("n="), new Int32(7), new String(", t="), new TimeSpan(0, 1, 0)).mValue);
    }

    @Test
    void doublesPrintFifteenDigitsAndSwitchToExponents()
    {
        // the default text and "G": 15 significant digits, exponent form from E+15 and below E-04
        assertEquals("1.79769313486232E+308", Double.MaxValue.toString());
        assertEquals("-1.79769313486232E+308", new Double(-java.lang.Double.MAX_VALUE).toStringFormat(new String("G"), null).mValue);
        assertEquals("1E+15", new Double(1e15).toString());
        assertEquals("1.5E-05", new Double(0.000015).toString());
        assertEquals("0.0001", new Double(0.0001).toString());
        assertEquals("0.333333333333333", new Double(1.0 / 3).toString());
        assertEquals("123456789012345", new Double(123456789012345d).toString());
        assertEquals("-1234,5", new Double(-1234.5).toStringProvider(GERMAN).mValue);
        assertEquals("1,2346e+20", new Double(1.23456e20).toStringFormat(new String("g5"), GERMAN).mValue);
    }

    @Test
    void timeSpansAndOleDates()
    {
        TimeSpan span = TimeSpan.parse(new String("1.02:03:04.5"));
        assertEquals(TimeSpan.TicksPerDay + 2 * TimeSpan.TicksPerHour + 3 * TimeSpan.TicksPerMinute
            + 4 * TimeSpan.TicksPerSecond + 5000000L, span.getTicks().mValue);
        assertEquals("1.02:03:04.5000000", span.toString());
        assertEquals("-00:00:01", TimeSpan.negate(TimeSpan.fromSeconds(new Double(1))).toString());
        assertEquals(26.0, TimeSpan.parse(new String("1.02:00")).getTotalHours().mValue);
        assertThrows(FormatException.class, () -> TimeSpan.parse(new String("25:00")));
        // OLE dates count days from 30 December 1899; before it the fraction still runs forward
        DateTime noon = DateTime.fromOADate(new Double(1.5));
        assertEquals(31, noon.getDay().mValue);
        assertEquals(1.5, noon.toOADate().mValue);
        assertEquals(-1.25, DateTime.fromOADate(new Double(-1.25)).toOADate().mValue);
        // subtracting a span moves the date back by that span
        DateTime earlier = DateTime.subtractSpan(noon, TimeSpan.fromHours(new Double(36)));
        assertEquals(0.0, earlier.toOADate().mValue);
        assertEquals(36.0, DateTime.subtract(noon, earlier).getTotalHours().mValue);
    }

    /** Time axis labels in a 12-hour pattern ("h:mm tt" in the axis format list) show noon as 12, as .NET does. */
    @Test
    void twelveHourPatternsShowNoonAsTwelve()
    {
        DateTime noon = DateTime.fromOADate(new Double(1.5));
        assertEquals("12:00", noon.format2(new String("h:mm"), CultureInfo.getInvariantCulture()).mValue);
        assertEquals("12:00", noon.format2(new String("hh:mm"), CultureInfo.getInvariantCulture()).mValue);
    }

    @Test
    void boxedValuesCompareAndHashByValue()
    {
        Map<Object, java.lang.String> map = new HashMap<>();
        map.put(new Int32(5), "five");
        assertEquals("five", map.get(new Int32(5)));
        assertNotEquals(new Int32(5), new Int64(5));
        assertEquals(new UInt64(-1), UInt64.MaxValue);
        assertEquals(new TimeSpan(10), new TimeSpan(10));
        assertEquals(new Boolean(true).hashCode(), new Boolean(true).hashCode());
        // the API's Java values and the runtime's convert both ways by value
        assertEquals(new Int32(5), Object.Resolver.getNETObject(5));
        assertEquals("x", Object.Resolver.getAPIObject(new String("x")));
        assertEquals(new com.belnevo.TimeSpan(42), TimeSpan.Resolver.getAPIObject(new TimeSpan(42)));
        // a copy is its own value: changing it leaves the original alone
        Int32 original = new Int32(3);
        Int32 copy = original.duplicate();
        copy.mValue = 4;
        assertEquals(3, original.mValue);
    }

    /** A value type written the way the charts write theirs: a value field remade on reset, filled on assignment. */
    static final class Span extends CloneableValue
    {
        public Int32 low = new Int32();
        public Int32 high = new Int32();

        @Override
        public void _initializeValueTypeFields()
        {
            low = new Int32();
            high = new Int32();
        }

        /** As some parts write it: clear() calls reset(), which comes before it in the family. */
        @Override
        public void clear()
        {
            super.clear();
            reset();
        }

        @Override
        public Object _shallowCopyFrom(Object source)
        {
            low.assign(((Span) source).low);
            high.assign(((Span) source).high);
            return this;
        }
    }

    @Test
    void copiesOfValueTypesShareNoValueField()
    {
        Span a = new Span();
        a.low.mValue = 1;
        a.high.mValue = 9;
        Span b = (Span) a.clone();
        assertNotSame(a.low, b.low);
        assertEquals(9, b.high.mValue);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        b.high.mValue = 10;
        assertEquals(9, a.high.mValue);
        assertNotEquals(a, b);
        // assignment copies the values in, and reset clears them
        a.assign(b);
        assertEquals(10, a.high.mValue);
        a.reset();
        assertEquals(0, a.high.mValue);
    }

    /** An enum written the way the charts write theirs, whose holder declares none of the lookups. */
    enum Sides
    {
        None(0), Left(1), Right(2), Both(3);

        Sides(int value)
        {
            mUnderlyingValue = new Holder(value);
        }

        public final Holder mUnderlyingValue;

        public static class Holder extends Enum
        {
            public int mValue;

            public Holder(int value)
            {
                mValue = value;
            }
        }
    }

    @Test
    void flagSetsReadBackTheirMembers()
    {
        assertEquals(Sides.Both, new Sides.Holder(3).getJavaEnum());
        assertEquals(EnumSet.of(Sides.Left, Sides.Right, Sides.Both), new Sides.Holder(3).getEnumSet());
        assertEquals(EnumSet.of(Sides.None), new Sides.Holder(0).getEnumSet());
        NumberStyles.Underlying style = NumberStyles.Underlying.bitwiseOr(NumberStyles.AllowLeadingWhite.mUnderlyingValue,
            NumberStyles.AllowDecimalPoint.mUnderlyingValue);
        assertEquals(EnumSet.of(NumberStyles.AllowLeadingWhite, NumberStyles.AllowDecimalPoint), style.getEnumSet());
        assertEquals(NumberStyles.None, new NumberStyles.NumberStyleFlags(0).getJavaEnum());
        assertTrue(new NumberStyles.NumberStyleFlags(NumberStyles.Float).getEnumSet().contains(NumberStyles.AllowExponent));
        assertFalse(new NumberStyles.NumberStyleFlags(NumberStyles.Float).getEnumSet().contains(NumberStyles.AllowThousands));
        assertEquals(TypeCode.Int32, Type.getTypeCode(Type.of(Int32.class)).getJavaEnum());
        assertTrue(TypeCode.Underlying.equal(TypeCode.StringType.mUnderlyingValue, TypeCode.String.mUnderlyingValue).mValue);
    }

    /** A saved number of a short-backed enum reads back as its member, as the serializers' Enum.parse needs. */
    @Test
    void parseFindsTheMemberOfAShortBackedEnumByNumber()
    {
        Object zone = Enum.parse(Type.of(ClippingZones.Underlying.class), new String("4"));
        assertEquals(ClippingZones.Before.mUnderlyingValue, zone);
    }

    @Test
    void mathRoundsHalvesToEvenAndKeepsTheValueTypes()
    {
        // .NET's Math.Round: 2.5 goes down to 2, 3.5 up to 4, and so do the negatives
        assertEquals(2.0, MathHelper.round(2.5));
        assertEquals(4.0, MathHelper.round(3.5));
        assertEquals(-2.0, MathHelper.round(new Double(-2.5)).mValue);
        assertEquals(7, MathHelper.max(new Int32(-9), new Int32(7)).mValue);
        assertEquals(9, MathHelper.abs(new Int32(-9)).mValue);
        assertEquals(-1.0, MathHelper.floor(new Double(-0.5)).mValue);
    }

    @Test
    void doubleMinValueIsTheMostNegativeSoRangesAndMaxSearchesHoldNegatives()
    {
        // Condition ranges run from MinValue to MaxValue; a max search starts from MinValue
        assertTrue(Double.lessThan(Double.MinValue, new Double(-1e300)).mValue);
        assertEquals(-5.0, MathHelper.max(Double.MinValue, new Double(-5.0)).mValue);
        assertTrue(Double.isInfinity(Double.PositiveInfinity).mValue);
        assertFalse(Double.isInfinity(Double.MaxValue).mValue);
    }

    @Test
    void tryParseReportsFailureWithZeroAndReadsHexWithItsStyle()
    {
        Int32.ParseResult ok = new Int32.ParseResult(" 42 ", 7);
        assertTrue(Int32.tryParse(ok));
        assertEquals(42, ok.result);
        Int32.ParseResult bad = new Int32.ParseResult("4.5", 7);
        assertFalse(Int32.tryParse(bad));
        assertEquals(0, bad.result);
        assertFalse(Int32.tryParse(new Int32.ParseResult("99999999999", 0)));
        assertFalse(Int32.tryParse(new Int32.ParseResult(null, 0)));
        Int32.ParseState hex = new Int32.ParseState("ff", NumberStyles.HexNumber.mUnderlyingValue.mValue, CultureInfo.getInvariantCulture(), 0);
        assertTrue(Int32.tryParse(hex));
        assertEquals(255, hex.result);
        Int32.TryParseArgs boxed = new Int32.TryParseArgs(new String("-3"), new Int32(9));
        assertTrue(Int32.tryParse(boxed).mValue);
        assertEquals(-3, boxed.result.mValue);
    }

    /** Byte reads decimal text with the integer style or no style, as the XML data providers ask it to, and hex with HexNumber. */
    @Test
    void byteParsesDecimalTextWithTheIntegerStyle()
    {
        NumberStyles.NumberStyleFlags integer = new NumberStyles.NumberStyleFlags(NumberStyles.Integer);
        assertEquals(42, Byte.parse(new String("42"), integer, CultureInfo.getInvariantCulture()).mValue);
        assertEquals(7, Byte.parse(new String("7"), null, null).mValue);
        NumberStyles.NumberStyleFlags hex = new NumberStyles.NumberStyleFlags(NumberStyles.HexNumber);
        assertEquals(255, Byte.parse(new String("FF"), hex, CultureInfo.getInvariantCulture()).mValue);
    }

    @Test
    void fromBinaryReadsDotNetTicksAsTheDateWritten()
    {
        // .NET's DateTime(2024, 3, 1).ToBinary() of an unspecified kind is its ticks
        DateTime d = DateTime.fromBinary(638448480000000000L);
        assertEquals(2024, d.getYear().mValue);
        assertEquals(3, d.getMonth().mValue);
        assertEquals(1, d.getDay().mValue);
        assertEquals(0, d.getHour().mValue);
        DateTime parsed = new DateTime();
        assertFalse(DateTime.tryParse("no date", parsed));
        assertTrue(DateTime.op_LessThan(DateTime.MinValue, d));
    }

    /** Ticks count from 1 January of year 1 on the proleptic Gregorian calendar, as .NET counts them. */
    @Test
    void ticksCountAsDotNetDoes()
    {
        assertEquals(630822816000000000L, new DateTime(new Int32(2000), new Int32(1), new Int32(1)).getTicks().mValue);
        assertEquals(864000000000L, new DateTime(new Int32(1), new Int32(1), new Int32(2)).getTicks().mValue);
    }

    /** Axis labels in scientific format show the decimals asked for, as .NET's "E2" does. */
    @Test
    void scientificFormatKeepsTheRequestedDecimals()
    {
        assertEquals("1.23E004", new Double(12345.678).toFormattedString(new String("E2"), null).mValue);
        assertEquals("1.234568E004", new Double(12345.678).toFormattedString(new String("E"), null).mValue);
    }

    /** Decimal division rounds a quotient that does not terminate, as .NET decimal does. */
    @Test
    void decimalDivisionRoundsAQuotientThatDoesNotTerminate()
    {
        assertEquals("0.3333333333333333333333333333", Decimal.divide(new Decimal(1), new Decimal(3)).mValue.toPlainString());
        assertEquals("0.125", Decimal.divide(new Decimal(1), new Decimal(8)).mValue.toPlainString());
    }
}
