/*
 * Exposes CSV text as a data source by wrapping the internal CSV provider held in textData. Data
 * can come at construction from a string or a Reader, or later through open. Separators, date
 * format and culture are converted from Java types and forwarded to the internal provider. The
 * nested Resolver maps between wrapper and internal provider, the static initializer registers
 * that pair with TypeRegistry, and serialization writes only the internal provider.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.CsvDataProvider;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.TextReader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.Serializable;
import java.util.Locale;

public class TextProvider implements IDataSource, Serializable
{

    /**
     * Create the CSV text data provider
     *
     * To load the CSV, call <c>Open</c>
     * 
     */
    public TextProvider() {
        this(new CsvDataProvider());
    }

    public TextProvider(String text) {
        // The text is converted to the internal string type and handed to the internal provider at
        // construction.
        this(new CsvDataProvider(com.belnevo.sfxnet.System.String.fromJavaString(text)));
    }

    public TextProvider(Reader reader) {
        // The Reader is adapted through TextReader before the internal provider receives it.
        this(new CsvDataProvider(new TextReader(reader)));
    }

    /**
     * Separators between data within CSV file.
     * 
     */
    public String getSeparators()
    {
        return (String)com.belnevo.sfxnet.System.String.toJavaString(textData.getSeparators());
    }

    public void setSeparators(String newValue)
    {
        textData.setSeparators((com.belnevo.sfxnet.System.String)com.belnevo.sfxnet.System.String.fromJavaString(newValue));
    }

    /**
     * Get or set a format string that is applied to the column names that are dates.
     * 
     */
    public String getDateFormat()
    {
        return (String)com.belnevo.sfxnet.System.String.toJavaString(textData.getDateFormat());
    }

    public void setDateFormat(String newValue)
    {
        textData.setDateFormat((com.belnevo.sfxnet.System.String)com.belnevo.sfxnet.System.String.fromJavaString(newValue));
    }

    /**
     * Gets the culture used for columns title formatting.
     * 
     */
    public Locale getCulture()
    {
        return (Locale)CultureInfo.toLocale(textData.getCulture());
    }

    public void setCulture(Locale newValue)
    {
        textData.setCulture((com.belnevo.sfxnet.System.Globalization.CultureInfo)CultureInfo.fromLocale(newValue));
    }

    /**
     * Opens comma separated values (CSV) data from a string.
     * @param value <c>String</c> containing the CSV data.
     * 
     */
    public void open(String value)
    {
        // Loads from text through openText, whereas the Reader overload uses openSource.
        textData.openText((com.belnevo.sfxnet.System.String)com.belnevo.sfxnet.System.String.fromJavaString(value));
    }

    /**
     * Opens CSV data from a reader.
     * 
     */
    public void open(Reader value)
    {
        textData.openSource(new TextReader(value));
    }

    public void close()
    {
        // Forwards to the internal provider, since this wrapper holds no resource of its own.
        textData.close();
    }

    protected CsvDataProvider textData = (CsvDataProvider)null;

    /**
     * Shares the given internal provider by reference; Resolver.getAPIObject and the other
     * constructors pass through here.
     */
    public TextProvider(CsvDataProvider textData)
    {
        this.textData = textData;
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(textData.toSfxString());
    }

    @Override
    public boolean equals(Object obj)
    {
        // Only another TextProvider can be equal, and the internal providers' netEquals makes the
        // decision.
        TextProvider tmp = obj instanceof TextProvider ? (TextProvider)obj : (TextProvider)null;
        if (tmp == null)
        {
            return (boolean)com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return (boolean)com.belnevo.sfxnet.System.Boolean.toBoolean(textData.netEquals(tmp.textData));
    }

    @Override
    public int hashCode()
    {
        // Hashes by the internal provider and returns 0 when it is null.
        return textData == null ? 0 : textData.hashCode();
    }

    static
    {
        // Runs at class load, so the wrapper and internal type pair is registered before any
        // conversion.
        Resolver.init();
    }

    public static class Resolver
    {

        /**
         * Null stays null, and any type other than TextProvider throws IllegalArgumentException.
         */
        public static Object getNETObject(Object user)
        {
            if (user == null)
            {
                return null;
            }
            if (user instanceof TextProvider)
            {
                return ((TextProvider)user).textData;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object net)
        {
            if (net == null)
            {
                return null;
            }
            if (net instanceof CsvDataProvider)
            {
                // Each call makes a new wrapper that shares the internal provider.
                return new TextProvider((CsvDataProvider)net);
            }
            throw new IllegalArgumentException();
        }

        public static void init() {
            TypeRegistry.register(TextProvider.class, CsvDataProvider.class);
        }
    }

	private static final long serialVersionUID = -903799546L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        // The wrapper's whole state is this one object, and readObject reads it back in the same
        // position.
        out.writeObject(textData);
    }

    /**
     * Deserialize this class.
     * @param in Stream to read from.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        textData = (CsvDataProvider)in.readObject();
    }
}
