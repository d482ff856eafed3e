/*
 * Interface for text formatting: three overloads format text with a pattern, a Boolean or a
 * HitTestable, alongside trimming, comparison and a case-sensitivity setting.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

/**
 * Text formatting contract. Its nested AsObject resolves to PelvoRix_WinForms_Base.
 */
public interface ChartTextFormatter
{
    class AsObject {public static Assembly GetAssembly() { return new PelvoRix_WinForms_Base();}}

    /**
     * isCaseSensitive and setCaseSensitive form a get and set pair for one setting.
     */
    Boolean isCaseSensitive();
    void setCaseSensitive(Boolean value);
    String formatPattern(String text, String pattern);
    String formatWithFlag(String text, Boolean _culture);
    String formatWithCulture(String text, HitTestable culture);
    String trimText(String text);
    Int32 compareTo(Object value);
}
