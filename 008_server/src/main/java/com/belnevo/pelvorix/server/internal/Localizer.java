/*
 * Description attribute whose text is looked up in a resource table before it is stored. The
 * ResourceManager is held in a static field, so the first lookup creates it and all instances then
 * share it, including one set through setTranslator.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.ResourceException;
import com.belnevo.sfxnet.internal.DescriptionAttribute;
import com.belnevo.sfxnet.internal.ResourceManager;

public final class Localizer extends DescriptionAttribute {
   
    private static ResourceManager translator = null;
    
    public Localizer()
    {
    }
    
    public Localizer(String text)
    {
        setDescription(localize(text));
    }
    
    public ResourceManager getTranslator()
    {
        return translator;
    }
    
    public void setTranslator(ResourceManager value)
    {
        translator = value;
    }
    
    private void initialize()
    {
    }
    
    private String localize(String s)
    {
        if (getTranslator() == null)
        {
            // The table is named after the CfxStrings class and read from the Adornments assembly
            // that GetAssembly returns.
            setTranslator(new ResourceManager(new com.belnevo.sfxnet.System.String(CfxStrings.class.getName()), GetAssembly()));
            try {
                initialize();
            } catch (ResourceException e) {
            }
        }
        String translation = com.belnevo.sfxnet.System.String.toJava(getTranslator().getString(new com.belnevo.sfxnet.System.String(s)));
        // A null lookup result falls back to the input text, so the description is never replaced
        // by null.
        return (translation != null) ? translation : s;
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments();
    }
}
