package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Attribute;
import com.belnevo.sfxnet.internal.Document;
import com.belnevo.sfxnet.internal.DocumentException;
import com.belnevo.sfxnet.internal.DocumentReader;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Node;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Label text source backed by a Document loaded from a DocumentReader. Lookups search the items
 * enumerated from currentItem, not the whole document.
 */
public final class ChartLabelSource extends ChartTextBase implements PersistenceHost, Serializable
{
    private Document labelTable = (Document)null;
    private Node currentItem = (Node)null;
    private static final long serialVersionUID = 120201132;

    /**
     * If loading throws DocumentException, labelTable ends up null and currentItem is never set,
     * so findItem returns null for every key.
     */
    public ChartLabelSource(DocumentReader labels, Object value, CultureInfo culture) {
        super(value, culture);
        Document table = new Document();
        try {
            table.load(labels);
            this.currentItem = table.getRootNode();
        }
        catch(DocumentException e) {
            // A failed load is not rethrown; the source is left without a label table.
            table = (Document)null;
        }
        this.labelTable = table;
    }

    @Override
    protected Enumerable createIterator() { return new ItemEnumerator(this.currentItem); }
    @Override
    protected Object findItem(String key) {
        if(Document.isEqual(this.labelTable, null).mValue) { return (Object)null; }
        String prefix = getKeyPrefix();
        // A non-null prefix is prepended directly. For example, prefix "Axis" and key "Title"
        // search for "AxisTitle".
        String name = ((String.notEqual(prefix, null)).mValue) ? String.concat(prefix, key) : key;
        Enumerator enumerator = ((Enumerable) this.currentItem).getEnumerator();
        while((Boolean.areEqual(enumerator.moveNext(), new Boolean(true))).mValue) {
            Node item = (Node)enumerator.getCurrent();
            // The true argument is String.compare's ignore-case flag, applied under the source's
            // culture. The first matching item wins.
            if((Int32.areEqual(String.compare(name, item.getName(), new Boolean(true), getCulture()), new Int32(0))).mValue) { return item; }
        }
        return (Object)null;
    }
    @Override
    protected String getTextValue(String key) {
        // A null key returns the current item's own text. Otherwise it returns the matching item's
        // text, or null when nothing matches.
        Node item = this.currentItem;
        if((String.notEqual(key, null)).mValue) {
            item = (Node)findItem(key);
            if((Node.isEqual(item, null)).mValue) { return (String) null; }
        }
        return item.getContent().toText();
    }
    @Override
    protected Object replaceItem(Object value) {
        // Returns the previous current item, which setItem can later put back.
        final Node item = this.currentItem;
        this.currentItem = (Node)value;
        return item; }
    @Override
    protected void setItem(Object value) {this.currentItem = (Node)value; }
    @Override
    protected String getItemKey(Object value) { return ((Node)value).getName(); }
    @Override
    protected String getProperty(String key) {
        // Looks only at the current item's attributes, and a missing attribute yields null.
        final Attribute result = this.currentItem.getAttributes().find(key);
        return (Attribute.isEqual(result, null)).mValue ? (String)null : result.getValue(); }
    @Override
    protected void onItemChanged(Object value) { }
    @Override
    public Object assignFrom(Object object) {
        super.assignFrom((ChartLabelSource)object);
        // The document and current node are shared by reference with the source object.
        this.labelTable = ((ChartLabelSource)object).labelTable;
        this.currentItem = ((ChartLabelSource)object).currentItem;
        return this; }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms();}

    /**
     * Stream layout is a leading byte, then labelTable and currentItem. readObject must read them
     * in the same order.
     */
    private void writeObject(ObjectOutputStream out) throws IOException  {
        out.write(0);
        out.writeObject(this.labelTable);
        out.writeObject(this.currentItem);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException  {
        int i = 0;
        // Discards the single leading byte written by writeObject.
        in.readByte(); //skip
         this.labelTable = (Document) in.readObject();
        this.currentItem = (Node) in.readObject();
    }
}
