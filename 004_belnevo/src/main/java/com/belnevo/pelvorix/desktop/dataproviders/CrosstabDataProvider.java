/*
 * Exposes a crosstab data source as a public wrapper around the internal crosstab provider held in
 * internalProvider. Each property getter and setter converts between Java values (String, Locale,
 * enum) and the internal types, then forwards to that object, so the wrapper keeps no state of its
 * own. The nested Resolver maps a wrapper to its internal object and back. The static initializer
 * registers that type pair with TypeRegistry when the class loads. Serialization writes and reads
 * only the internal object.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.Marker;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

public class CrosstabDataProvider implements IDataSource, Serializable
{

    /**
     * Builds a fresh internal crosstab provider with no base source.
     */
    public CrosstabDataProvider() {
        this(new com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider());
    }

    /**
     *  Wraps CrosstabDataProvider around a base data provider
     *  
     *  @param source base data provider
     */
    public CrosstabDataProvider(IDataSource source)
    {
        // The base source is unwrapped to its internal object through IDataSource.Resolver. A null
        // source passes null on, and a source of an unlisted type throws IllegalArgumentException
        // before any internal provider is created.
        this(new com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider((Marker)IDataSource.Resolver.getNETObject(source)));
    }

    /**
     * Get or set a format string that is applied to the date values in column heading.
     * 
     */
    public String getDateFormat()
    {
        return (String)com.belnevo.sfxnet.System.String.toJavaString(internalProvider.getDateFormat());
    }

    public void setDateFormat(String newValue)
    {
        internalProvider.setDateFormat((com.belnevo.sfxnet.System.String)com.belnevo.sfxnet.System.String.fromJavaString(newValue));
    }

    /**
     * Gets the culture used for columns title formatting.
     * 
     */
    public Locale getCulture()
    {
        return (Locale)CultureInfo.toLocale(internalProvider.getCulture());
    }

    public void setCulture(Locale newValue)
    {
        internalProvider.setCulture((com.belnevo.sfxnet.System.Globalization.CultureInfo)CultureInfo.fromLocale(newValue));
    }

    /**
     * Specifies how CrosstabDataProvider will define row labels.
     * 
     */
    public RowHeadingSettings getRowHeadingSettings()
    {
        // The internal value is mapped back by its number; a number that matches no
        // RowHeadingSettings constant makes getEnumValue throw IllegalArgumentException.
        return (RowHeadingSettings)RowHeadingSettings.getEnumValue(internalProvider.getRowHeadingSettings().mValue);
    }

    public void setRowHeadingSettings(RowHeadingSettings newValue)
    {
        // A null argument throws NullPointerException inside getUnderlyingValue, which reads the
        // constant's number.
        internalProvider.setRowHeadingSettings(new com.belnevo.pelvorix.desktop.internal.DataProviders.RowHeadingSettings.Underlying(RowHeadingSettings.getUnderlyingValue(newValue)));
    }

    /**
     * Gets or sets the heading used for null column values.
     * 
     */
    public String getNullColumnHeading()
    {
        // This property is stored as the internal provider's other label, so both names refer to
        // one value.
        return (String)com.belnevo.sfxnet.System.String.toJavaString(internalProvider.getOtherLabel());
    }

    public void setNullColumnHeading(String newValue)
    {
        internalProvider.setOtherLabel((com.belnevo.sfxnet.System.String)com.belnevo.sfxnet.System.String.fromJavaString(newValue));
    }

    /**
     * Gets or sets the base data source.
     * 
     */
    public IDataSource getDataSource()
    {
        // Each call builds a new wrapper through IDataSource.Resolver, so two calls return
        // distinct objects; a null internal source gives null.
        return (IDataSource)IDataSource.Resolver.getAPIObject(internalProvider.getDataSource());
    }

    public void setDataSource(IDataSource newValue)
    {
        internalProvider.setDataSource((Marker)IDataSource.Resolver.getNETObject(newValue));
    }

    /**
     * Separator between column set items.
     * 
     */
    public String getSeparator()
    {
        // The separator is stored as the internal provider's row heading label.
        return (String)com.belnevo.sfxnet.System.String.toJavaString(internalProvider.getRowHeadingLabel());
    }

    public void setSeparator(String newValue)
    {
        internalProvider.setRowHeadingLabel((com.belnevo.sfxnet.System.String)com.belnevo.sfxnet.System.String.fromJavaString(newValue));
    }

    /**
     * Used by Resolver.getAPIObject and by the other constructors; the given internal object is
     * shared by reference, not copied.
     */
    public CrosstabDataProvider(com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider internal)
    {
        internalProvider = internal;
    }

    /**
     * The only instance state; every member dereferences it, so a wrapper built with null throws
     * NullPointerException on first use.
     */
    protected com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider internalProvider = (com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider)null;

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(internalProvider.toSfxString());
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only another CrosstabDataProvider can be equal, and anything else, null included, yields
        // false. Otherwise the two internal providers decide equality.
        CrosstabDataProvider tmp = obj instanceof CrosstabDataProvider ? (CrosstabDataProvider)obj : (CrosstabDataProvider)null;
        if (tmp == null)
        {
            return (boolean)com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return (boolean)com.belnevo.sfxnet.System.Boolean.toBoolean(internalProvider.equalsBoxed(tmp.internalProvider));
    }

    static
    {
        // Registering at class load ties this wrapper type to its internal type before any
        // conversion runs.
        Resolver.init();
    }

    public static class Resolver
    {

        /**
         * Null stays null, a wrapper yields its internal provider, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object user)
        {
            if (user == null)
            {
                return null;
            }
            if (user instanceof CrosstabDataProvider)
            {
                return ((CrosstabDataProvider)user).internalProvider;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object net)
        {
            if (net == null)
            {
                return null;
            }
            if (net instanceof com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider)
            {
                // Each call makes a new wrapper that shares the same internal object.
                return new CrosstabDataProvider((com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider)net);
            }
            throw new IllegalArgumentException();
        }

        public static void init() {
            TypeRegistry.register(CrosstabDataProvider.class, com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider.class);
        }
    }

	private static final long serialVersionUID = -1680298890L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Only the internal provider is written, and readObject must read back exactly this one
        // object.
        out.writeObject(internalProvider);
    }

    /**
     * Deserialize this class.
     * @param in Stream to read from.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        internalProvider = (com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider)in.readObject();
    }
}
