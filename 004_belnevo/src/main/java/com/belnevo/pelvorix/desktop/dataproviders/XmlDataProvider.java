/*
 * Exposes XML input as a data source. It loads data through load(String), load(InputStream) or
 * loadXML into an internal XML provider, and its properties read and write that provider's fields
 * directly. The nested Resolver maps between wrapper and internal provider through wrap.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.io.InputStream;
import java.util.Locale;

public final class XmlDataProvider implements IDataSource
{
    public void load(String source)
    {
        m_internal.load(source);
    }

    public void load(InputStream stream)
    {
        m_internal.load(stream);
    }

    public void loadXML(String XMLString)
    {
        m_internal.loadXMLString(XMLString);
    }

    public Locale getCulture()
    {
        // Converts the stored culture back to a Locale on each call.
        return m_internal.culture.getLocale();
    }

    public void setCulture(Locale dataSet)
    {
        // Builds a new culture object from the Locale each time.
        m_internal.culture = new CultureInfo(dataSet);
    }

    public String getDateFormat()
    {
        return m_internal.dateFormat;
    }

    public void setDateFormat(String dataSet)
    {
        m_internal.dateFormat = dataSet;
    }

    public XmlColumnCollection getColumns()
    {
        return m_internal.getColumns();
    }

    public boolean isRowsAsElements()
    {
        return m_internal.rowsAsElements;
    }

    public void setRowsAsElements(boolean newValue)
    {
        // The same value is written both to rowsAsElements and to rowsAsElementsOverride.
        m_internal.rowsAsElements = newValue;
        m_internal.rowsAsElementsOverride = newValue;
    }

    // Methods
    private XmlDataProvider(_XMLDataProvider internal)
    {
        m_internal = internal;
    }

    public XmlDataProvider()
    {
        // Creates a new internal provider; data comes from a later load call.
        m_internal = new _XMLDataProvider();
    }

    public static class Resolver
    {
        public static Object getAPIObject(Object net)
        {
            if (net instanceof _XMLDataProvider)
            {
                return wrap((_XMLDataProvider) net);
            }
            throw new IllegalArgumentException();
        }

        public static Object getNETObject(Object user)
        {
            if (user instanceof  XmlDataProvider)
            {
                // Null, or any type other than XmlDataProvider, throws IllegalArgumentException.
                return ((XmlDataProvider) user).m_internal;
            }
            throw new IllegalArgumentException();
        }
    }

    protected static XmlDataProvider wrap(_XMLDataProvider internal)
    {
        XmlDataProvider dataProv = new XmlDataProvider(internal);
        return dataProv;
    }

    private _XMLDataProvider        m_internal;
}
