package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Finds the resource table of a base name for a culture: the class baseName_lang_COUNTRY, then
 * baseName_lang, then baseName itself, each falling back to the next for keys it lacks.
 */
public class ResourceManager extends com.belnevo.sfxnet.System.Object
{
    private final java.lang.String baseName;
    private final Assembly assembly;
    private Type loaderType;

    public ResourceManager(String baseName, Assembly assembly)
    {
        if (baseName == null)
        {
            throw new ArgumentNullException("baseName");
        }
        this.baseName = baseName.mValue;
        this.assembly = assembly;
    }

    /**
     * The type names the class whose loader finds the tables.
     */
    public ResourceManager(String baseName, Assembly assembly, Type type)
    {
        this(baseName, assembly);
        this.loaderType = type;
    }

    public String getBaseName()
    {
        return new String(baseName);
    }

    private ClassLoader loader()
    {
        if (loaderType != null && loaderType.getRuntimeClass() != null && loaderType.getRuntimeClass().getClassLoader() != null)
        {
            return loaderType.getRuntimeClass().getClassLoader();
        }
        if (assembly != null && assembly.getClass().getClassLoader() != null)
        {
            return assembly.getClass().getClassLoader();
        }
        return ResourceManager.class.getClassLoader();
    }

    /**
     * The resources for the culture (the current culture when null). With tryParents false only a
     * table of exactly that culture counts. Tables are loaded when first asked for and kept, so
     * createIfNotExists changes nothing. Null when there is none.
     */
    public ResourceSet getResourceSet(CultureInfo culture, Boolean createIfNotExists, Boolean tryParents)
    {
        Locale locale = culture == null ? CultureInfo.getCurrentCulture().getLocale() : culture.getLocale();
        ResourceBundle bundle;
        try
        {
            bundle = ResourceBundle.getBundle(baseName, locale, loader(), ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT));
        }
        catch (MissingResourceException e)
        {
            return null;
        }
        if (!tryParents.mValue && !bundle.getLocale().equals(locale))
        {
            return null;
        }
        return new ResourceSet(bundle);
    }

    public ResourceSet getResourceSet(CultureInfo culture, boolean createIfNotExists, boolean tryParents)
    {
        return getResourceSet(culture, new Boolean(createIfNotExists), new Boolean(tryParents));
    }

    /**
     * The text of the key for the current culture, or null when no table has it.
     */
    public String getString(String name)
    {
        return getString(name, null);
    }

    public String getString(String name, CultureInfo culture)
    {
        ResourceSet set = getResourceSet(culture, new Boolean(true), new Boolean(true));
        return set == null ? null : set.getString(name);
    }

    public java.lang.Object getObject(String name)
    {
        ResourceSet set = getResourceSet(null, new Boolean(true), new Boolean(true));
        return set == null ? null : set.getObject(name);
    }

    public static Boolean areEqual(ResourceManager a, ResourceManager b)
    {
        return new Boolean(a == b);
    }

    public static Boolean isEqual(ResourceManager a, ResourceManager b)
    {
        return areEqual(a, b);
    }
}
