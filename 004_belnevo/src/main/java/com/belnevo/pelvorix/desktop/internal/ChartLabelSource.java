/*
 * Text source that reads labels from an XML stream: the constructor loads the document and makes
 * its root element the current item, findItem searches the children of the current item by name,
 * and getTextValue and getProperty read inner text and attributes. setItem and replaceItem move
 * the current item, so later lookups search a different level of the tree. A stream that fails to
 * parse leaves the document and current item null; findItem then always returns null, and text and
 * attribute reads return null until an item is set.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.XmlAttributeNode;
import com.belnevo.sfxnet.internal.XmlDocument;
import com.belnevo.sfxnet.internal.XmlException;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.XmlNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ChartLabelSource extends ChartTextBase implements Serializable
{
    private XmlDocument labelTable = (XmlDocument)null;
    private XmlNode currentItem = (XmlNode)null;
    private static final long serialVersionUID = 120201132;

    public ChartLabelSource(DataStream labels, Object value, CultureInfo culture) {
        super(value, culture);
        XmlDocument table = new XmlDocument();
        // Only an XmlException is caught; currentItem is assigned inside the try, so a failed load
        // leaves it null.
        try {
            table.load(labels);
            this.currentItem = table.getDocumentElement();
        }
        catch(XmlException e) {
            table = (XmlDocument)null;
        }
        this.labelTable = table;
    }

    @Override
    protected Enumerable createIterator() { return new ItemEnumerator(this.currentItem); }
    @Override
    protected Object findItem(String key) {
        if(XmlDocument.isEqual(this.labelTable, null).mValue) { return (Object)null; }
        String prefix = getKeyPrefix();
        // Example: prefix "lbl_" and key "Title" give the name "lbl_Title"; a null prefix uses the
        // key alone.
        String name = ((String.notEqual(prefix, null)).mValue) ? String.concat(prefix, key) : key;
        Enumerator enumerator = this.currentItem.getChildNodes().getEnumerator();
        while((Boolean.areEqual(enumerator.moveNext(), new Boolean(true))).mValue) {
            XmlNode item = (XmlNode)enumerator.getCurrent();
            // Names are compared with String.compare using the flag true and getCulture(); a
            // result of 0 is a match, and the first matching child is returned, so later children
            // with the same name are never reached.
            if((Int32.areEqual(String.compare(name, item.getName(), new Boolean(true), getCulture()), new Int32(0))).mValue) { return item; }
        }
        return (Object)null;
    }
    @Override
    protected String getTextValue(String key) {
        XmlNode item = this.currentItem;
        // A null key reads the current item's own text; a non-null key reads the text of the
        // matching child and gives null when none matches.
        if((String.notEqual(key, null)).mValue) {
            item = (XmlNode)findItem(key);
            if((XmlNode.isEqual(item, null)).mValue) { return (String) null; }
        }
        return (XmlNode.isEqual(item, null)).mValue ? (String)null : item.getInnerText();
    }
    @Override
    protected Object replaceItem(Object value) {
        final XmlNode item = this.currentItem;
        this.currentItem = (XmlNode)value;
        return item; }
    @Override
    protected void setItem(Object value) {this.currentItem = (XmlNode)value; }
    @Override
    protected String keyToString(Object value) { return ((XmlNode)value).getName(); }
    @Override
    protected String getProperty(String key) {
        if((XmlNode.isEqual(this.currentItem, null)).mValue) { return (String)null; }
        // Looks up the attribute on the current item only; a missing attribute gives null rather
        // than an exception.
        final XmlAttributeNode result = this.currentItem.getAttributes().getNamedItem(key);
        return (XmlAttributeNode.isEqual(result, null)).mValue ? (String)null : result.getValue(); }
    @Override
    protected void onItemChanged(Object value) { }
    @Override
    public Object assignFrom(Object object) {
        // Both instances share the same document and node objects after this call.
        super.assignFrom((ChartLabelSource)object);
        this.labelTable = ((ChartLabelSource)object).labelTable;
        this.currentItem = ((ChartLabelSource)object).currentItem;
        return this; }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms();}

    /**
     * One leading byte is written before the two objects; readObject skips that byte and reads the
     * document and current item in the same order, so the two methods must change together.
     */
    private void writeObject(ObjectOutputStream out) throws IOException  {
        out.write(0);
        out.writeObject(this.labelTable);
        out.writeObject(this.currentItem);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException  {
        int i = 0;
        in.readByte(); //skip
         this.labelTable = (XmlDocument) in.readObject();
        this.currentItem = (XmlNode) in.readObject();
    }
}
