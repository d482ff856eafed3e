/*
 * Collects written text in memory as an HtmlWriter. Plain writes append directly, format writes
 * expand the arguments with the culture fixed at construction, and line writes add a \n. Nothing
 * leaves the buffer until getText converts its contents to a Java String, so flush has nothing to
 * push.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TextBuffer;

public final class FormattedTextWriter
extends com.belnevo.sfxnet.System.Object
implements HtmlWriter
{
    private TextBuffer buffer = null;
    private CultureInfo culture = null;

    public FormattedTextWriter(int capacity, CultureInfo value)
    {
        culture = value;
        buffer = new TextBuffer(capacity);
    }
    public void write(String value)
    {
        buffer.append(value);
    }
    public void writeFormat(String format, com.belnevo.sfxnet.System.Object[] argument)
    {
        buffer.appendFormat(culture, format, argument);
    }
    public void writeLine(String value)
    {
        buffer.append(value);
        // Always a bare \n, whatever the platform line separator.
        buffer.append("\n");
    }
    public void writeLineFormat(String format, com.belnevo.sfxnet.System.Object[] argument)
    {
        buffer.appendFormat(culture, format, argument);
        buffer.append("\n");
    }
    public void flush()
    {
    }
    @Override
    public String getText()
    {
        return com.belnevo.sfxnet.System.String.toJava(buffer.getText());
    }

    // copyFrom
    @Override
    public com.belnevo.sfxnet.System.Object copyFromObject(com.belnevo.sfxnet.System.Object object)
    {
        super.copyFromObject((FormattedTextWriter)object);
        // Takes the source's buffer itself, so writes through either writer land in the same text.
        buffer = ((FormattedTextWriter)object).buffer;
        culture = ((FormattedTextWriter)object).culture;
        return this;
    }
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms();
    }
}
