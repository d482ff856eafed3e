/*
 * Collects log output in an in-memory TextBuffer and returns all of it from ToString. The format
 * calls render their values with the culture given at construction, while the plain message calls
 * append text as it is. Warnings end with a newline and plain messages do not, so two logMessage
 * calls in a row run together on one line.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class LocalizedWriter extends com.belnevo.sfxnet.System.Object implements MessageSink {
    private com.belnevo.sfxnet.internal.TextBuffer buffer = (com.belnevo.sfxnet.internal.TextBuffer)null;
    private CultureInfo culture = (CultureInfo)null;

    public LocalizedWriter(Int32 Wrk_Initial, CultureInfo Wrk_CultureInfo) {
        culture = Wrk_CultureInfo;
        buffer = new com.belnevo.sfxnet.internal.TextBuffer(Wrk_Initial.copy());
    }

    public void logMessage( com.belnevo.sfxnet.System.String Wrk_Message) {
        buffer.append(Wrk_Message);
    }

    public void logFormat( com.belnevo.sfxnet.System.String Wrk_Format, com.belnevo.sfxnet.System.Object[] Wrk_Values) {
        buffer.appendFormat(culture, Wrk_Format, Wrk_Values);
    }

    public void logWarning( com.belnevo.sfxnet.System.String Wrk_Message) {
        buffer.append(Wrk_Message);
        buffer.append(new com.belnevo.sfxnet.System.String("\n"));
    }

    public void logWarningFormat( com.belnevo.sfxnet.System.String Wrk_Format, com.belnevo.sfxnet.System.Object[] Wrk_Values) {
        buffer.appendFormat(culture, Wrk_Format, Wrk_Values);
        buffer.append(new com.belnevo.sfxnet.System.String("\n"));
    }

    /**
     * Writes nothing out; the text stays in the buffer until it is read through ToString.
     */
    public void flush() {
    }

    @Override
    public java.lang.String ToString( ) {
        return buffer.ToString();
    }
    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object Wrk_Source) {
        // Shares the source's buffer reference rather than its text, so both writers then append
        // to the same buffer.
        super.assign((LocalizedWriter)Wrk_Source);
        buffer = ((LocalizedWriter)Wrk_Source).buffer;
        culture = ((LocalizedWriter)Wrk_Source).culture;
        return this;
    }
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

}
