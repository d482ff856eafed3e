package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.io.InputStream;
import java.util.Locale;

/**
 * Public facade over _XMLDataProvider. Every member forwards to the wrapped instance, which holds
 * all state.
 */
public final class XmlDataProvider implements IDataSource {

    private _XMLDataProvider provider;

    protected static XmlDataProvider wrap(_XMLDataProvider dataProvider) {
        return new XmlDataProvider(dataProvider);
    }

    private XmlDataProvider(_XMLDataProvider provider) {
        this.provider = provider;
    }
    
    public XmlDataProvider() {
        provider = new _XMLDataProvider();
    }

    /**
     * Loads data from the XML file with specified name.
     */
    public void load(String fileName) {
        provider.load(fileName);
    }

    /**
     * Loads data from the XML stream.
     */
    public void load(InputStream xmlStream) {
        provider.load(xmlStream);
    }

    /**
     * Loads data from the specified XML string.
     * @param xmlDocument - XML document as a string.
     */
    public void loadXML(String xmlDocument) {
        provider.loadXMLString(xmlDocument);
    }

    /**
     * Gets or sets the current culture information.
     */
    public Locale getCulture() {
        return provider.culture.getLocale();
    }

    /**
     * Wraps the locale in a new CultureInfo, which getCulture unwraps again.
     */
    public void setCulture(Locale value) {
        provider.culture = new CultureInfo(value);
    }

    /**
     * Gets or sets the date format string.
     */
    public String getDateFormat() {
        return provider.dateFormat;
    }

    public void setDateFormat(String value) {
        provider.dateFormat = value;
    }

    /**
     * Gets the collection of the data columns.
     */
    public XmlColumnCollection getColumns() {
        return provider.getColumns();
    }

    /**
     * Gets or sets the flag which defines whether rows are read as elements.
     */
    public boolean isRowsAsElements() {
        return provider.rowsAsElements;
    }

    /**
     * Writes both rowsAsElements and nodeMode, so this setter leaves the two fields equal.
     */
    public void setRowsAsElements(boolean value) {
        provider.rowsAsElements = value;
        provider.nodeMode = value;
    }

    /**
     * Converts between this facade and the wrapped _XMLDataProvider. Any other argument type
     * throws IllegalArgumentException.
     */
    public static class Resolver {
        public static Object getNETObject(Object o) {
            if (o instanceof XmlDataProvider) {
                return ((XmlDataProvider) o).provider;
            }
            else
                throw new IllegalArgumentException();
        }

        /**
         * Returns a new wrapper on each call, so two results for the same provider are distinct
         * objects that share one state.
         */
        public static Object getAPIObject(Object o) {
            if (o instanceof _XMLDataProvider) {
                return new XmlDataProvider((_XMLDataProvider) o);
            }
            else
                throw new IllegalArgumentException();
        }
    }
}
