package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.ResourceException;
import com.belnevo.sfxnet.internal.TextAttribute;
import com.belnevo.sfxnet.internal.Translator;

public final class Localizer extends TextAttribute {
   
    /**
     * Static, so one Translator is shared by every Localizer; setTranslator on any instance
     * replaces it for all of them.
     */
    private static Translator translator = null;
    
    public Localizer()
    {
    }
    
    public Localizer(String text)
    {
        setText(localize(text));
    }
    
    public Translator getTranslator()
    {
        return translator;
    }
    
    public void setTranslator(Translator value)
    {
        translator = value;
    }
    
    private void initialize()
    {
    }
    
    private String localize(String s)
    {
        // The first call creates the shared Translator, and later instances reuse it.
        if (getTranslator() == null)
        {
            setTranslator(new Translator());
            try {
                initialize();
            } catch (ResourceException e) {
            }
        }
        // A null translation falls back to the original text, so unknown strings pass through
        // unchanged.
        String translation = getTranslator().translate(s);
        return (translation != null) ? translation : s;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments();
    }
}
