/*
 * Reads an XML document into a row cursor that supplies column descriptors and typed cell values.
 * load parses with one shared DocumentBuilderFactory, collects every ROW and COLUMN element, and
 * puts the cursor before the first row, so moveNext must succeed before any value is read.
 * GetItemProperties builds one descriptor per declared XmlColumn, or else one per COLUMN element
 * from its NAME, TYPE and DESCRIPTION attributes. Each descriptor's getValue takes the provider
 * itself, which is what getCurrent returns. It reads the current row's text through XPath or a row
 * attribute, then parses it by the column's type code with the provider's culture and dateFormat.
 */
package com.belnevo.pelvorix.server.dataproviders;

import com.belnevo.pelvorix.server.internal.DataColumnSource;
import com.belnevo.pelvorix.server.internal.DataProviders.Utils;
import com.belnevo.pelvorix.server.internal.Internal.DataProviderFlags;
import com.belnevo.pelvorix.server.internal.ReflectiveInvoker3;
import com.belnevo.pelvorix.server.internal.TypedElement;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.NumberStyles;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class _XMLDataProvider extends com.belnevo.sfxnet.System.Object implements DataColumnSource {
	/**
	 * Shared by every instance and configured once in the static block below; each load asks it
	 * for a fresh DocumentBuilder.
	 */
	private static DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
			.newInstance();

	/**
	 * Maps the short type names allowed in a COLUMN's TYPE attribute to full class names for
	 * Type.forName; a name not listed here is passed to Type.forName unchanged.
	 */
	private static Hashtable<String, String> typeMappings = new Hashtable<String, String>();
	
	static {
		// Keep external entities and DTDs out of parsed documents
		try {
			// If any setFeature call throws, the stack trace is printed and the features after it
			// in this block are not set; setXIncludeAware below runs either way.
			documentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature(
					"http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		documentBuilderFactory.setXIncludeAware(false);

		typeMappings.put("String", "com.belnevo.sfxnet.System.String");
		typeMappings.put("Integer", "com.belnevo.sfxnet.System.Int32");
		typeMappings.put("Double", "com.belnevo.sfxnet.System.Double");
		typeMappings.put("Float", "com.belnevo.sfxnet.System.Single");
		typeMappings.put("Short", "com.belnevo.sfxnet.System.Int16");
		typeMappings.put("Date", "com.belnevo.sfxnet.System.DateTime");
	}

	public _XMLDataProvider() {
	}

	/**
	 * A missing or unreadable file is thrown as a RuntimeException.
	 */
	public void load(String fileName) {
		try {
			// Exceptions from opening the file and the RuntimeException from load(InputStream) are
			// both caught here, so a parse error arrives wrapped twice.
			load(new FileInputStream(fileName));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * A parse failure is thrown as a RuntimeException. A successful load resets the position.
	 */
	public void load(InputStream input) {
		try {
			Element docElement = documentBuilderFactory.newDocumentBuilder()
					.parse(input).getDocumentElement();
			// getElementsByTagName matches ROW elements at any depth under the root, in document
			// order, not only direct children; rowCount fixes the cursor range at 0 to rowCount -
			// 1.
			rowNodes = docElement.getElementsByTagName(rowTag);
			rowCount = rowNodes.getLength();
			// -1 means before the first row; the first moveNext moves to 0.
			position = -1;

			columnNodes = docElement.getElementsByTagName(columnTag);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void loadXMLString(String xmlString) {
		// The string is encoded with the platform default charset before being handed to the
		// parser as bytes.
		byte[] buf = xmlString.getBytes();
		load(new ByteArrayInputStream(buf));
	}

	public PropertyDescriptorCollection GetItemProperties()
			throws RuntimeException {
		PropertyDescriptor[] pd = null;

		// If XmlColumns are defined, then get column information from
		// them
		if (columns != null && columns.size() > 0) {
			pd = new PropertyDescriptor[columns.size()];
			
			int i=0;
			for(XmlColumn column: columns) {
				pd[i++] = new XMLPropertyDescriptor(column.getName(),
						Type.fromJavaType(column.getType()), column.getDescription());
			}
		} else {// Otherwise read column information from the XML document
			// Slots stay null for a COLUMN element without a NAME or TYPE attribute, so the
			// returned collection can hold null entries in those positions.
			pd = new PropertyDescriptor[columnNodes.getLength()];
			for (int i = 0; i < pd.length; i++) {
				NamedNodeMap atts = columnNodes.item(i).getAttributes();
				if (atts != null) {
					Node node = atts.getNamedItem(nameAttribute);
					if (node != null) {
						String name = node.getNodeValue();
						node = atts.getNamedItem(typeAttribute);
						if (node != null) {
							String type = node.getNodeValue();
							String sysType = typeMappings.get(type);
							if(sysType == null)
								sysType = type;
							// TYPE="Short" becomes the Int16 class name; any other text, such as a
							// full class name, is looked up as written.
							Type mappedType = Type.forName(new com.belnevo.sfxnet.System.String(
									sysType));
							
							String description = null;
	
							node = atts.getNamedItem(descriptionAttribute);
							if (node != null) {
								description = node.getNodeValue();
							}
	
							pd[i] = new XMLPropertyDescriptor(name, mappedType,
									description);
						}
					}
				}
			}
		}

		// This throws when no columns are declared and the document has no COLUMN element, which
		// gives a zero-length array.
		if (pd == null || pd.length == 0)
			throw new RuntimeException(Utils.getResourceString(
					new com.belnevo.sfxnet.System.String("InvalidXmlFile")).mValue);
		return new PropertyDescriptorCollection(pd);
	}

	public com.belnevo.sfxnet.System.Boolean moveNext() {
		// With rowCount 3 the cursor goes -1, 0, 1, 2; at 2 the test 2 < 2 fails and false is
		// returned without moving. With no rows the first call already returns false.
		if (position < rowCount - 1) {
			position++;
			return new com.belnevo.sfxnet.System.Boolean(true);
		} else
			return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public Int32 getCount() {
		return new Int32(rowCount);
	}

	public com.belnevo.sfxnet.System.Object getCurrent() {
		// The provider itself is the current item: each XMLPropertyDescriptor.getValue casts it
		// back and reads the row at its position.
		return this;
	}

	public DataProviderFlags.Underlying getFlags() {
		return DataProviderFlags.ColumnNames.mUnderlyingValue;
	}

	public Int32 getPosition() {
		return new Int32(position);
	}

	public void setPosition(Int32 value) {
		// Values outside 0 to rowCount - 1 are ignored without error, so the cursor cannot be set
		// back to -1 this way.
		if (value.mValue >= 0 && value.mValue < rowCount)
			position = value.mValue;
	}

	private final String columnTag = "COLUMN";
	private final String rowTag = "ROW";
	private final String nameAttribute = "NAME";
	private final String typeAttribute = "TYPE";
	private final String descriptionAttribute = "DESCRIPTION";
	// This field is set to true when the data is laid out in the following
	// manner:
	// <ROWS>
	// <ROW>
	// <PROPERTY>value</PROPERTY>
	// <PROPERTY>value</PROPERTY>
	// <PROPERTY>value</PROPERTY>
	// <PROPERTY>value</PROPERTY>
	// </ROW>
	// </ROWS>
	// As opposed to having the values in attributes of the row node.
	boolean rowsAsElements = false;

	// When set, rowsAsElements decides how rows are read instead of
	// whether the row node has child nodes
	boolean nodeMode = false;

	/**
	 * Row index shared by moveNext, setPosition and the descriptors; it ranges from -1 (before the
	 * first row) to rowCount - 1.
	 */
	private int position = -1;
	private int rowCount;

	private NodeList columnNodes;
	private NodeList rowNodes;
	/**
	 * Passed to every parse in getValue; when dateFormat is non-null, dates are read with
	 * parseExact in that format instead.
	 */
	CultureInfo culture;
	String dateFormat;

	private final boolean isRowsAsElements() {
		return rowsAsElements;
	}

	private final boolean isNodeMode() {
		return nodeMode;
	}

	// Columns declaration
	XmlColumnCollection getColumns() {
		// Created on first call, so a caller that calls getColumns but adds nothing still gets the
		// COLUMN-element path in GetItemProperties.
		if (columns == null)
			columns = new XmlColumnCollection();
		return columns;
	}

	private XmlColumnCollection columns;

	private ReflectiveInvoker3 dataChanged = null;

	public void addDataChanged(ReflectiveInvoker3 value) {
		dataChanged = (ReflectiveInvoker3) ReflectiveInvoker3.combine(dataChanged, value);
	}

	public void removeDataChanged(ReflectiveInvoker3 value) {
		dataChanged = (ReflectiveInvoker3) ReflectiveInvoker3.remove(dataChanged, value);
	}

	/**
	 * An inner class, so rowNodes and dateFormat come from the provider that built it, while
	 * position and culture come from the component passed to getValue.
	 */
	class XMLPropertyDescriptor extends TypedElement {
		private String description;

		protected XMLPropertyDescriptor(String name, Type type,
				String description) {
			super(new com.belnevo.sfxnet.System.String(name), type);
			// In element mode description is evaluated as an XPath relative to the row, so a
			// column named PRICE without a DESCRIPTION reads the child element PRICE.
			this.description = description != null ? description : name;
		}

		public com.belnevo.sfxnet.System.String getDescription() {
			return description == null ? null : new com.belnevo.sfxnet.System.String(description); 
		}

		@Override
		public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component) {
			_XMLDataProvider provider = (_XMLDataProvider)component;
			// The cursor must be on a row: at position -1, rowNodes.item returns null and the next
			// lines cannot read it.
			int position = provider.getPosition().mValue;

			com.belnevo.sfxnet.System.Object o = null;

			Node rowNode = rowNodes.item(position);

			// By default a row with any child node, including whitespace text between its tags, is
			// read through XPath, and an empty row element is read through its attributes.
			boolean rowsAsElementsMode = rowNode.hasChildNodes();

			// Unless in node mode, a row with child nodes is read through
			// XPath and any other row from its attributes

			if (provider.isNodeMode())
				rowsAsElementsMode = provider.isRowsAsElements();

			int code = Type.getTypeCode(type).mValue;
			String value;
			if (rowsAsElementsMode) {
				XPath xpath = XPathFactory.newInstance().newXPath();
				try {
					// A STRING result is the text of the first matching node, or an empty string
					// when nothing matches, so a missing element usually reaches the empty-value
					// check below.
					value = (String) xpath.evaluate(description, rowNode,
							XPathConstants.STRING);
				} catch (XPathExpressionException e) {
					// Invalid XPath expression
					return null;
				}
				if (value == null)
					// No value at the given XPath
					return null;
			} else {
				NamedNodeMap atts = rowNode.getAttributes();
				// The attribute name must equal the column name exactly; for example, column PRICE
				// reads <ROW PRICE="9.5"/>.
				Node node = atts.getNamedItem(getName().mValue);
				if (node == null)
					// Attribute was not found on the row node
					return null;
				value = node.getNodeValue();
			}

			// Empty values are null except for strings (type code 18)
			if (value.length() == 0 && code != 18)
				return null;

			// Each case wraps the parsed value in the matching sfxnet type; for an Int32 column,
			// "42" yields Int32 42. Codes without a case fall to default and return the raw text
			// as a String.
			switch (code) {
			case 3:
				o = new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Boolean.parse(
						new com.belnevo.sfxnet.System.String(value), provider.culture)
						.mValue);
				break;
			case 4:
				o = new Char(Char.parse(
						new com.belnevo.sfxnet.System.String(value))
						.mValue);
				break;
			case 6:
				o = new com.belnevo.sfxnet.System.Byte(com.belnevo.sfxnet.System.Byte.parse(
						new com.belnevo.sfxnet.System.String(value),
						NumberStyles.Integer.mUnderlyingValue, provider.culture).mValue);
				break;
			case 7:
				o = new Int16(Int16.parse(
						new com.belnevo.sfxnet.System.String(value), provider.culture)
						.mValue);
				break;
			case 9:
				o = new Int32(Int32.parse(
						new com.belnevo.sfxnet.System.String(value), provider.culture)
						.mValue);
				break;
			case 11:
				o = new Int64(Int64.parse(
						new com.belnevo.sfxnet.System.String(value), provider.culture)
						.mValue);
				break;
			case 13:
				o = new com.belnevo.sfxnet.System.Single(com.belnevo.sfxnet.System.Single.parse(
						new com.belnevo.sfxnet.System.String(value), provider.culture)
						.mValue);
				break;
			case 14:
				o = new com.belnevo.sfxnet.System.Double(com.belnevo.sfxnet.System.Double.parse(
						new com.belnevo.sfxnet.System.String(value), provider.culture)
						.mValue);
				break;
			case 16:
				try {
					// A FlashException is only printed, leaving o null, so an unparseable date
					// comes back as null rather than as an error.
					if (dateFormat == null)
						o = DateTime.parse(new com.belnevo.sfxnet.System.String(value),
								provider.culture);
					else
						o = DateTime.parseExact(new com.belnevo.sfxnet.System.String(value),
								new com.belnevo.sfxnet.System.String(dateFormat),
								provider.culture);
				} catch (FlashException e) {
					e.printStackTrace();
				}
				break;
			case 18:
				o = new com.belnevo.sfxnet.System.String(value);
				break;
			default:
				o = new com.belnevo.sfxnet.System.String(value);
				break;
			}
			return o;
		}
	}
}
