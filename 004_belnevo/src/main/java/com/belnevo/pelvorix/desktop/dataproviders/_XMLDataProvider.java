/*
 * Reads a table from an XML document and serves it as a row-by-row DataProvider. load parses the
 * document and collects every ROW and COLUMN element under the root; getPropertyDescriptors turns
 * COLUMN attributes, or a configured XmlColumnCollection, into typed descriptors. isEmpty steps a
 * 0-based row index, and each descriptor's normalize reads the current row node, takes its text
 * from an attribute or an XPath, and parses it by the column's type code with the provider's
 * culture and date format. load must run before values are read, and before descriptors are built
 * unless columns are configured.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.BoundMethod;
import com.belnevo.pelvorix.desktop.internal.DataProviders.Utils;
import com.belnevo.pelvorix.desktop.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.desktop.internal.TypedValue;
import com.belnevo.pelvorix.desktop.internal.DataProvider;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.NumberStyles;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class _XMLDataProvider extends com.belnevo.sfxnet.System.Object implements DataProvider {

    /**
     * One factory shared by every instance and configured once in the static block; each load asks
     * it for a new DocumentBuilder.
     */
    private static DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
    /**
     * Maps the short TYPE names a COLUMN may use to full sfxnet type names; other TYPE values are
     * used as type names as given.
     */
    private static Hashtable<java.lang.String, java.lang.String> typeMap = new Hashtable<java.lang.String, java.lang.String>();
    /**
     * All ROW elements under the root in document order; table row i is item i.
     */
    private NodeList rowNodes;
    private NodeList columnNodes;
    /**
     * Number of ROW elements found by the last load.
     */
    private int rowCount;
    /**
     * -1 means before the first row. load resets it.
     */
    private int rowIndex = -1;
    /**
     * Culture passed to every parse call in normalize.
     */
    CultureInfo culture;
    /**
     * When non-null, DateTime values are parsed with parseExact against this pattern; otherwise
     * with parse.
     */
    String dateFormat;
    private final java.lang.String COLUMN_TAG = "COLUMN";
    private final java.lang.String ROW_TAG = "ROW";
    private final java.lang.String NAME_ATTR = "NAME";
    private final java.lang.String TYPE_ATTR = "TYPE";
    private final java.lang.String DESCRIPTION_ATTR = "DESCRIPTION";
    /**
     * Read only when rowsAsElementsOverride is true: then true reads values by XPath from the
     * row's children and false reads them from row attributes, whatever the row contains.
     */
    boolean rowsAsElements = false;
    boolean rowsAsElementsOverride = false;
    /**
     * Columns set up in code; when non-empty they replace the COLUMN elements as the source of
     * descriptors.
     */
    private XmlColumnCollection columns;
    /**
     * Handlers registered through addDataChanged, held as one combined BoundMethod.
     */
    private BoundMethod
            dataChangedHandler = (BoundMethod) null;

    public _XMLDataProvider() {

    }

    static {
        // For example TYPE="Integer" resolves to com.belnevo.sfxnet.System.Int32, while
        // TYPE="com.belnevo.sfxnet.System.Int64" is not a key here and reaches Type.forName
        // unchanged.
        typeMap.put("String", "com.belnevo.sfxnet.System.String");
        typeMap.put("Integer", "com.belnevo.sfxnet.System.Int32");
        typeMap.put("Double", "com.belnevo.sfxnet.System.Double");
        typeMap.put("Float", "com.belnevo.sfxnet.System.Single");
        typeMap.put("Short", "com.belnevo.sfxnet.System.Int16");
        typeMap.put("Date", "com.belnevo.sfxnet.System.DateTime");

        // keep the parser from resolving external entities
        try {
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        } catch (ParserConfigurationException e) {
            // A parser that lacks one of these features throws here; the error is printed and the
            // remaining settings in this try are skipped.
            e.printStackTrace();
        }
        documentBuilderFactory.setXIncludeAware(false);
    }

    /**
     * Opens the file and parses it; any failure, a missing file included, is rethrown wrapped in a
     * RuntimeException.
     */
    public void load(java.lang.String filePath) {

        try {
            InputStream is = new FileInputStream(filePath);
            load(is);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses the stream and replaces rows, row count and column nodes, so the next isEmpty moves
     * to row 0 of the new document. Parse and I/O errors are wrapped in RuntimeException.
     */
    public void load(InputStream is) {
        try {

            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            Document document = documentBuilder.parse(is);
            Element element = document.getDocumentElement();
            // getElementsByTagName searches all descendants, so ROW and COLUMN elements are found
            // at any depth, and a COLUMN nested inside a ROW also counts as a column.
            this.rowNodes = ((Element) element).getElementsByTagName(this.ROW_TAG);
            this.rowCount = this.rowNodes.getLength();
            this.rowIndex = -1;
            this.columnNodes = ((Element) element).getElementsByTagName(this.COLUMN_TAG);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The string is turned into bytes with the platform default charset before parsing.
     */
    public void loadXMLString(java.lang.String xmlStr) {
        byte[] byteArray = xmlStr.getBytes();
        InputStream is = new ByteArrayInputStream(byteArray);
        this.load(is);

    }

    /**
     * Builds descriptors from the configured columns if there are any, else from the COLUMN
     * elements of the last load; an empty result throws a RuntimeException carrying the localized
     * InvalidXmlFile text.
     */
    @Override
    public PropertyDescriptorCollection getPropertyDescriptors() throws RuntimeException {

        PropertyDescriptor[] descriptors = null;

        if (this.columns == null || this.columns.size() <= 0) {
            int i;
            // One slot per COLUMN element; a column lacking NAME or TYPE is skipped and its slot
            // stays null, so the result can contain null entries.
            descriptors = new PropertyDescriptor[this.columnNodes.getLength()];
            for (i = 0; i < descriptors.length; i++) {

                Node column = this.columnNodes.item(i);
                NamedNodeMap attributes = column.getAttributes();

                if (attributes == null) {
                    continue;
                }

                Node nodeName = attributes.getNamedItem(this.NAME_ATTR);
                if (nodeName == null) {
                    continue;
                }
                java.lang.String strName = nodeName.getNodeValue();

                Node nodeType = attributes.getNamedItem(this.TYPE_ATTR);
                if (nodeType == null) {
                    continue;
                }
                java.lang.String type = nodeType.getNodeValue();
                java.lang.String typeStr = typeMap.get(type);
                if (typeStr == null) {
                    typeStr = type;
                }
                Type columnType = Type.forName(new com.belnevo.sfxnet.System.String(typeStr));

                // A missing DESCRIPTION is passed as null, and the descriptor then falls back to
                // the column name, so in element mode a column named City reads the text of the
                // row's City child.
                java.lang.String strDescription = null;
                Node nodeDescription = attributes.getNamedItem(this.DESCRIPTION_ATTR);
                if (nodeDescription != null) {
                    strDescription = nodeDescription.getNodeValue();
                }

                descriptors[i] = new XMLPropertyDescriptor(strName, columnType, strDescription);

            }

        } else {
            descriptors = new PropertyDescriptor[this.columns.size()];
            int i = 0;
            for (XmlColumn column : this.columns) {

                // Configured columns are converted with Type.valueOf rather than through typeMap.
                descriptors[i++] = new XMLPropertyDescriptor(column.getName(), Type.valueOf(column.getType()), column.getDescription());
            }
        }

        // Only a zero-length result throws; an array whose slots are all null from skipped COLUMN
        // elements is still returned.
        if (descriptors == null || descriptors.length == 0) {
            throw new RuntimeException(Utils.getString(new com.belnevo.sfxnet.System.String("InvalidXmlFile")).mValue);
        }

        return new PropertyDescriptorCollection(descriptors);
    }

    /**
     * Advances the row index and reports whether a row was there: with 2 rows, calls starting from
     * -1 return true (index 0), true (index 1), then false with the index left at 1. With no rows
     * the first call returns false.
     */
    @Override
    public com.belnevo.sfxnet.System.Boolean isEmpty() {

        if (this.rowIndex < this.rowCount - 1) {
            this.rowIndex++;
            return new com.belnevo.sfxnet.System.Boolean(true);
        } else {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
    }

    /**
     * Returns the number of ROW elements, not the number of columns.
     */
    @Override
    public Int32 getColumnCount() {
        return new Int32(this.rowCount);
    }

    /**
     * Returns the provider itself; XMLPropertyDescriptor.normalize casts its argument back to this
     * class to get the row index, culture and row-mode flags.
     */
    @Override
    public com.belnevo.sfxnet.System.Object getSource() {
        return this;
    }

    @Override
    public DataProviderFlags.Underlying getFlags() {
        return DataProviderFlags.ColumnNames.mUnderlyingValue;
    }

    /**
     * Returns the 0-based current row, -1 before the first isEmpty.
     */
    @Override
    public Int32 getRowCount() {
        return new Int32(this.rowIndex);
    }

    /**
     * Moves straight to a 0-based row; values outside 0 to rowCount - 1 are ignored.
     */
    @Override
    public void setRowCount(Int32 rowCount) {
        if (rowCount.mValue >= 0 && rowCount.mValue < this.rowCount) {
            this.rowIndex = rowCount.mValue;
        }
    }

    /**
     * Column descriptor whose normalize reads the current row's raw text and converts it by the
     * column's type code.
     */
    class XMLPropertyDescriptor extends TypedValue {

        private java.lang.String description;

        protected XMLPropertyDescriptor(java.lang.String name, Type type, java.lang.String description) {
            super(new com.belnevo.sfxnet.System.String(name), type);

            // With this fallback getDescription returns the column name when no description was
            // given.
            this.description = (description != null) ? description : name;
        }

        @Override
        public com.belnevo.sfxnet.System.String getDescription() {
            return (this.description == null) ? null : new com.belnevo.sfxnet.System.String(this.description);
        }

        @Override
        public com.belnevo.sfxnet.System.Object normalize(com.belnevo.sfxnet.System.Object obj) {
            _XMLDataProvider source = (_XMLDataProvider) obj;
            // isEmpty must have been called first so the index is at least 0 and names an existing
            // ROW.
            int row = source.getRowCount().mValue;
            java.lang.String stringValue = null;
            Node node = _XMLDataProvider.this.rowNodes.item(row);
            // Any child node selects element mode, whitespace text included, so a ROW with a line
            // break between its start and end tags is read by XPath even if its values sit in
            // attributes.
            boolean hasChildNodes = node.hasChildNodes();

            // When the override flag is set, rowsAsElements decides instead of the row's content.
            if (source.isRowsAsElementsOverride()) {
                hasChildNodes = source.isRowsAsElements();
            }

            if (hasChildNodes) {
                // the description holds the XPath of the value inside the row element
                XPath xpath = XPathFactory.newInstance().newXPath();
                java.lang.String expression = this.description;
                try {
                    // With the STRING result type a path matching nothing yields an empty string,
                    // which the check below turns into null for all but String columns.
                    stringValue = (java.lang.String) xpath.evaluate(expression, node, XPathConstants.STRING);
                } catch (XPathExpressionException e) {
                    return null;
                }
                if (stringValue == null) {
                    return null;
                }

            } else {
                NamedNodeMap attributes = node.getAttributes();
                // Attribute mode: the attribute named like the column holds the value, and a
                // missing attribute gives null.
                Node nodeValue = attributes.getNamedItem(this.getName().mValue);

                if (nodeValue == null) {
                    return null;
                }
                stringValue = nodeValue.getNodeValue();

            }
            // Type codes: 3 Boolean, 4 Char, 6 Byte, 7 Int16, 9 Int32, 11 Int64, 13 Single, 14 Double,
            // 16 DateTime, 18 String. The same codes are used in _ListProvider.
            int nType = Type.getTypeCode(this.dataType).mValue;
            // empty text is a missing value except for strings
            if (stringValue.length() == 0 && nType != 18) {
                return null;
            }

            // Only the DateTime case catches FormatException; the other parse calls are not
            // wrapped here.
            switch (nType) {

                case 3: // Boolean
                    return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture).mValue);

                case 4: // Char
                    return new Char(Char.parse(new com.belnevo.sfxnet.System.String(stringValue)).mValue);

                case 6: // Byte
                    return new com.belnevo.sfxnet.System.Byte(com.belnevo.sfxnet.System.Byte.parse(new com.belnevo.sfxnet.System.String(stringValue), NumberStyles.Integer.mUnderlyingValue, source.culture).mValue);

                case 7: // Int16
                    return new Int16(Int16.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture).mValue);

                case 9: // Int32
                    return new Int32(Int32.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture).mValue);

                case 11: // Int64
                    return new Int64(Int64.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture).mValue);

                case 13: // Single
                    return new com.belnevo.sfxnet.System.Single(com.belnevo.sfxnet.System.Single.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture).mValue);

                case 14: // Double
                    return new com.belnevo.sfxnet.System.Double(com.belnevo.sfxnet.System.Double.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture).mValue);

                case 16: // DateTime
                    try {
                        if (_XMLDataProvider.this.dateFormat == null) {
                            return DateTime.parse(new com.belnevo.sfxnet.System.String(stringValue), source.culture);
                        } else {
                            return DateTime.parseExact(new com.belnevo.sfxnet.System.String(stringValue), new com.belnevo.sfxnet.System.String(_XMLDataProvider.this.dateFormat), source.culture);
                        }
                    } catch (FormatException ex) {
                        // A malformed date is printed to standard error and read as null.
                        ex.printStackTrace();
                        return null;
                    }

                case 18: // String
                    return new com.belnevo.sfxnet.System.String(stringValue);

                // Type codes without a case, such as Decimal, return the raw text as a String.
                default:
                    return new com.belnevo.sfxnet.System.String(stringValue);
            }
        }
    }

    private final boolean isRowsAsElements() {
        return this.rowsAsElements;
    }

    private final boolean isRowsAsElementsOverride() {
        return this.rowsAsElementsOverride;
    }

    /**
     * Creates the collection on first use; once it holds columns, getPropertyDescriptors uses them
     * instead of the COLUMN elements.
     */
    XmlColumnCollection getColumns() {
        if (this.columns == null) {
            this.columns = new XmlColumnCollection();
        }
        return this.columns;
    }

    /**
     * Adds dc to the combined handler; removeDataChanged takes it out again.
     */
    @Override
    public void addDataChanged(BoundMethod dc) {
        this.dataChangedHandler = (BoundMethod) BoundMethod.combine(this.dataChangedHandler, dc);
    }

    @Override
    public void removeDataChanged(BoundMethod dc) {
        this.dataChangedHandler = (BoundMethod) BoundMethod.remove(this.dataChangedHandler, dc);
    }
}
