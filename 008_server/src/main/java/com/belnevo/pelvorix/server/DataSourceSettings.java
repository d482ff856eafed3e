package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.dataproviders.IDataSource;
import com.belnevo.pelvorix.server.internal.IMarker;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EnumSet;

/** Specifies the source of data, such as a database or a delimited string. */
public final class DataSourceSettings {

    static {
        // Registers the mapping between this class and the internal settings when the class is
        // first initialized.
        Resolver.init();
    }

    /** Initializes a new instance of the DataSourceSettings class using the default settings. */
    public DataSourceSettings()
    {
        this(new com.belnevo.pelvorix.server.internal.DataSourceSettings());
    }

    /** A collection that maps data source fields to chart.
     */
    public FieldMapCollection getFields()
    {
        // Wraps the internal field maps through the Resolver of FieldMapCollection.
        return ((FieldMapCollection)FieldMapCollection.Resolver.getAPIObject(internalSettings.getFieldMaps()));
    }

    /** Reading style: transpose, keep scales, keep labels, use blob text. */
    public EnumSet<DataSourceStyles> getStyle()
    {
        // Decodes the stored integer into a set of flags; see DataSourceStyles.getEnumSetValue.
        return DataSourceStyles.getEnumSetValue(internalSettings.getStyle());
    }

    /** Reading style: transpose, keep scales, keep labels, use blob text. */
    public void setStyle(EnumSet<DataSourceStyles> value)
    {
        // Null is rejected; an empty set is accepted and stores 0.
        if (value == null)
            throw new IllegalArgumentException();
        internalSettings.setStyle(DataSourceStyles.getUnderlyingValue(value));
    }

    /** Points to current source of data.
     */
    public IDataSource getDataSource()
    {
        // Read from the internal data source holder and wrapped through IDataSource.Resolver.
        return ((IDataSource)IDataSource.Resolver.getAPIObject(internalSettings.getDataSourceHolder()));
    }

    /** Points to current source of data.
     */
    public void setDataSource(IDataSource value)
    {
        // Converted to its internal form and cast to IMarker before being stored.
        internalSettings.setDataSource((IMarker) IDataSource.Resolver.getNETObject(value));
    }

    /** If there is an embedded label, it will be split using this character. */
    public String getLabelSeparator()
    {
        return internalSettings.getLabelSeparator();
    }

    /** If there is an embedded label, it will be split using this character. */
    public void setLabelSeparator(String value)
    {
        internalSettings.setLabelSeparator(value);
    }

    /** Forces the reload of data. */
    public void reloadData()
    {
        internalSettings.reload();
    }

    /**
     * Assigned only by the constructor, since the class is final; every method here dereferences
     * it.
     */
    protected com.belnevo.pelvorix.server.internal.DataSourceSettings internalSettings =null;

    /**
     * Wraps the given internal settings without checking for null; used by Resolver.getAPIObject.
     */
    public DataSourceSettings(com.belnevo.pelvorix.server.internal.DataSourceSettings internalDataSourceSettings) {
        this.internalSettings = internalDataSourceSettings;
    }

    @Override
    public String toString()
    {
        return internalSettings.toString();
    }

    /** Checks for equality of two objects. */
    @Override
    public boolean equals(Object obj)
    {
        DataSourceSettings instance = obj instanceof DataSourceSettings ? (DataSourceSettings)obj : null;
        if (instance == null)
            return false;
        // Equality is decided by the internal settings' isEqualTo, not by wrapper identity.
        return internalSettings.equals(instance.internalSettings);
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(DataSourceSettings.class, com.belnevo.pelvorix.server.internal.DataSourceSettings.class);
        }

        public static Object getNETObject(Object objAPI) {
            if (objAPI == null)
                return null;
            if (objAPI instanceof DataSourceSettings)
                return ((DataSourceSettings)objAPI).internalSettings;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Creates a new wrapper on every call; null maps to null and any other type throws
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object objNET) {
            if (objNET == null)
                return null;
            if (objNET instanceof com.belnevo.pelvorix.server.internal.DataSourceSettings)
                return new DataSourceSettings((com.belnevo.pelvorix.server.internal.DataSourceSettings)objNET);
            else
                throw new IllegalArgumentException();
        }
    }
}
