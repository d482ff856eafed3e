/*
 * Checks two runtime rules: the DbNull value's type reports the DBNull type code rather than
 * Object's, and a line that TextWriter.writeLineFormat builds from XmlEscape output is well-formed
 * XML text.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Runtime rules the desktop data binding and XML serializer rest on. */
class DesktopSerializerRuntimeTest
{
    @Test
    void dbNullCellHasItsOwnTypeCodeNotObjects()
    {
        // DataSourceSettings counts a cell as missing when its type code is DbNull's.
        int dbNull = com.belnevo.sfxnet.System.Type.getTypeCode(DbNull.VALUE.getSfxType()).mValue;
        assertEquals(TypeCode.DBNull.mUnderlyingValue.mValue, dbNull);
        // A plain runtime Object reports TypeCode.Object, so a missing cell and an ordinary object
        // stay apart.
        int plain = com.belnevo.sfxnet.System.Type.getTypeCode(new com.belnevo.sfxnet.System.Object().getSfxType()).mValue;
        assertEquals(TypeCode.Object.mUnderlyingValue.mValue, plain);
    }

    @Test
    void escapedFormattedLineIsWellFormed()
    {
        StringBuilder out = new StringBuilder();
        // Only write is overridden, so writeLineFormat must send its output through it. The trim
        // below removes the line ending that the call adds.
        TextWriter writer = new TextWriter() { @Override public void write(java.lang.String text) { out.append(text); } };
        // The placeholder {0} appears twice and is filled with NAME both times. Only the value is
        // escaped, which turns the less-than sign, the ampersand and both quotes into entities.
        writer.writeLineFormat(new com.belnevo.sfxnet.System.String("<{0}>{1}</{0}>"), new com.belnevo.sfxnet.System.String("NAME"),
                XmlEscape.escape(new com.belnevo.sfxnet.System.String("a<b & \"c\"")));
        assertEquals("<NAME>a&lt;b &amp; &quot;c&quot;</NAME>", out.toString().trim());
    }
}
