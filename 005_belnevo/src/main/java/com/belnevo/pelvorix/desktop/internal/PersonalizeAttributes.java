/*
 * Holds a chart's personalization settings: a name, a backup name and a set of bit flags. It saves
 * and restores the chart's layout either through an in-memory stream or through a file in a
 * FileStore. The flags are read by masking and changed through setFlag, and serializeSettings
 * exchanges the name and flags with a PersistenceContext. saveToStream and loadFromStream form a
 * pair: the first exports the chart in BinaryTemplate format into stream, and the second reads it
 * back once and then drops the stream. saveFile and loadFile do the same with a file named by
 * getFileName, and return false on a caught StorageException or, when loading, a FormatException.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.FileMode;
import com.belnevo.sfxnet.internal.FileStore;
import com.belnevo.sfxnet.internal.FileStoreStream;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.StorageException;
import com.belnevo.sfxnet.internal.DataStream;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PersonalizeAttributes extends com.belnevo.sfxnet.System.Object implements Appearance, IPersistable, Renderable, Serializable {
    private Chart chart = (Chart) null;
    private String name = (String) null;
    /**
     * Each named setting is one bit in this value; the constructors replace the starting value
     * with Default.
     */
    private PersonalizeFlags.Underlying flags = new PersonalizeFlags.Underlying();
    /**
     * Holds the snapshot written by saveToStream until loadFromStream consumes it; null means
     * there is nothing to restore.
     */
    private DataStream stream = (DataStream) null;
    /**
     * Exchanged only in the non-User branch of serializeSettings, and cleared when loadFromStream
     * consumes the stream.
     */
    private String backupName = (String) null;
    private static final char storeCodeChar = (char) 83;
    private static final Char storeCode = new Char(storeCodeChar);
    private static final char loadCodeChar = (char) 76;
    private static final Char loadCode = new Char(loadCodeChar);
    private static final long serialVersionUID = -738974544;

    public PersonalizeAttributes() {
        // Copies Default into the existing flags object instead of replacing the reference.
        this.flags.copyFrom(PersonalizeFlags.Default.mUnderlyingValue);
    }

    public PersonalizeAttributes(Chart chart) {
        this();
        this.chart = chart;
    }

    /**
     * Returns the live flags object, so changes made through it alter this instance directly.
     */
    public PersonalizeFlags.Underlying getFlags() {
        return this.flags;
    }

    public void setFlags(PersonalizeFlags.Underlying value) {
        this.flags.copyFrom(value);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public Boolean getAutoLoad() {
        // True when flags AND the AutoLoad mask is nonzero; the AutoSave, EnableRestore and
        // EnableLoadSave getters use the same test with their own masks.
        return PersonalizeFlags.Underlying.isNotEqual(PersonalizeFlags.Underlying.bitAnd(this.flags, PersonalizeFlags.AutoLoad.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
    }

    public void setAutoLoad(Boolean value) {
        setFlag(PersonalizeFlags.AutoLoad.mUnderlyingValue.copy(), value.copy());
    }

    public Boolean getAutoSave() {
        return PersonalizeFlags.Underlying.isNotEqual(PersonalizeFlags.Underlying.bitAnd(this.flags, PersonalizeFlags.AutoSave.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
    }

    public void setAutoSave(Boolean value) {
        setFlag(PersonalizeFlags.AutoSave.mUnderlyingValue.copy(), value.copy());
    }

    public Boolean getEnableRestore() {
        return PersonalizeFlags.Underlying.isNotEqual(PersonalizeFlags.Underlying.bitAnd(this.flags, PersonalizeFlags.EnableRestore.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
    }

    public void setEnableRestore(Boolean value) {
        setFlag(PersonalizeFlags.EnableRestore.mUnderlyingValue.copy(), value.copy());
    }

    public Boolean hasStream() {
        return DataStream.notEquals(this.stream, (DataStream) null);
    }

    public Boolean getEnableLoadSave() {
        return PersonalizeFlags.Underlying.isNotEqual(PersonalizeFlags.Underlying.bitAnd(this.flags, PersonalizeFlags.EnableLoadSave.mUnderlyingValue), new PersonalizeFlags.Underlying(0));
    }

    public void setEnableLoadSave(Boolean value) {
        setFlag(PersonalizeFlags.EnableLoadSave.mUnderlyingValue.copy(), value.copy());
    }

    public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { serializeSettings(storing, context); }
    public void serializeSettings(Boolean flag, PersistenceContext context) {
        // The name is exchanged in both branches, and prop.value is copied back so a value
        // supplied by the context replaces the field.
        PersistenceContext.StringProperty prop = new PersistenceContext.StringProperty(new String("Name"), this.name);
        context.handleString(prop).copy();
        this.name = prop.value;
        // With the User flag each setting is exchanged as its own boolean property, with defaults
        // false, false, true and true; the EnableLoadSave bit travels under the name "Enabled".
        if (PersFlags.Underlying.isNotEqual(PersFlags.Underlying.bitAnd(context.getFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue) {
            saveFlag(context, new String("AutoLoad"), PersonalizeFlags.AutoLoad.mUnderlyingValue.copy(), new Boolean(false));
            saveFlag(context, new String("AutoSave"), PersonalizeFlags.AutoSave.mUnderlyingValue.copy(), new Boolean(false));
            saveFlag(context, new String("EnableRestore"), PersonalizeFlags.EnableRestore.mUnderlyingValue.copy(), new Boolean(true));
            saveFlag(context, new String("Enabled"), PersonalizeFlags.EnableLoadSave.mUnderlyingValue.copy(), new Boolean(true));
        }
        else {
            // Without the User flag the whole flag set is exchanged as one value under a null key
            // with Default as fallback, followed by backupName.
            this.flags.copyFrom((PersonalizeFlags.Underlying) context.exchange((String) null, this.flags.copy(), PersonalizeFlags.Default.mUnderlyingValue.copy()));
            PersistenceContext.StringProperty secondProp = new PersistenceContext.StringProperty((String) null, this.backupName);
            context.handleString(secondProp).copy();
            this.backupName = secondProp.value;
        }
    }

    public void dispose() { closeStream(); }

    public void closeStream() {
        if (DataStream.notEquals(this.stream, (DataStream) null).mValue) {
            this.stream.dispose();
        }
    }

    /**
     * Reads the current bit, passes it through the context as a BoolProperty, and writes
     * prop.value back with setFlag, so the same call serves whichever value the context leaves in
     * the property.
     */
    private void saveFlag(PersistenceContext context, String name, PersonalizeFlags.Underlying flags, Boolean defaultValue) {
        Boolean flag = PersonalizeFlags.Underlying.isNotEqual(PersonalizeFlags.Underlying.bitAnd(this.flags, flags), new PersonalizeFlags.Underlying(0)).copy();
        PersistenceContext.BoolProperty prop = new PersistenceContext.BoolProperty(name, flag, defaultValue);
        context.exchange(prop).copy();
        flag.set(prop.value);
        setFlag(flags.copy(), flag.copy());
    }

    /**
     * Setting ORs the mask in; clearing ANDs with its complement, for example flags 0101 with mask
     * 0100 and false gives 0001. Both branches assign a new value to the field.
     */
    private void setFlag(PersonalizeFlags.Underlying flags, Boolean value) {
        if (value.mValue) {
            this.flags = PersonalizeFlags.Underlying.bitOr(this.flags, flags);
            return;
        }
        this.flags = PersonalizeFlags.Underlying.bitAnd(this.flags, PersonalizeFlags.Underlying.complementOf(flags));
    }

    // Builds the file name from the chart name: a leading '/' is dropped, '/' becomes '.', ".chf" is appended
    private String getFileName() {
        // An empty or null name falls back to the chart's full name, so a chart must be attached;
        // for example "/sales/q1" yields "sales.q1.chf".
        String filename = this.name;
        if (String.isNullOrEmpty(filename).mValue) {
            filename = this.chart.getFullName();
        }
        if (Char.isEqual(filename.charAt(new Int32(0)), new Char((char) 47)).mValue) {
            filename = filename.substring(new Int32(1));
        }
        return String.concat(filename.replace(new String("/"), new String(".")), new String(".chf"));
    }

    public void setChart(Chart chart) {
        this.chart = chart;
    }

    public Boolean hasChart() {
        return Chart.notEquals(this.chart, (Chart) null);
    }

    public Object getChart() {
        return this.chart;
    }

    public void setChartObject(Object value) {
        setChart((Chart) value);
    }

    public String getTitle() {
        return new String("Personalization Attributes");
    }

    public void loadFromStream() {
        // Without a stored snapshot this does nothing.
        if (Boolean.not(hasStream()).mValue) {
            return;
        }
        // Rewinds first, because saveToStream leaves the position at the end of the written data.
        this.stream.setPosition(0L);
        this.chart.readFormat(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), this.stream);
        // The restored layout counts as unmodified.
        this.chart.clearDirty();
        // The snapshot is used once: the stream is disposed, the field set to null and backupName
        // cleared with it.
        this.stream.dispose();
        this.stream = (DataStream) null;
        this.backupName = (String) null;
    }

    public void saveToStream() {
        // An existing stream is reused from position 0; otherwise a new MemoryStream is created.
        if (DataStream.notEquals(this.stream, (DataStream) null).mValue) {
            this.stream.setPosition(0L);
        }
        else {
            this.stream = new MemoryStream();
        }
        this.chart.exportTo(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), this.stream);
        this.chart.clearDirty();
        // After export the chart is marked clean and handed the CommandsOther repaint code.
        this.chart.applyAttributeCode(RepaintFlags.CommandsOther.mUnderlyingValue.copy());
    }

    public Boolean saveFile() {
        Boolean ok = new Boolean(true);
        FileStore store = (FileStore) null;
        try {
            // Without a store the method returns false before touching any file.
            store = FileStore.getStore();
        }
        catch (StorageException e) {
            return new Boolean(false);
        }
        String fileName = getFileName();
        try {
            // A failed delete is ignored, and the file is then written with FileMode.Create.
            store.deleteFile(fileName);
        }
        catch (StorageException e2) {
        }
        try {
            FileStoreStream stream = new FileStoreStream(fileName, FileMode.Create.mUnderlyingValue.copy(), store);
            this.chart.exportTo(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), stream);
            stream.dispose();
        }
        catch (StorageException e3) {
            ok = new Boolean(false);
        }
        // The store is disposed whether the write succeeded or a StorageException was caught.
        store.dispose();
        return ok;
    }

    public Boolean loadFile() {
        FileStore ifs = (FileStore) null;
        try {
            ifs = FileStore.getStore();
        }
        catch (StorageException ex) {
            return new Boolean(false);
        }
        Boolean ok = new Boolean(true);
        try {
            FileStoreStream s = new FileStoreStream(getFileName(), FileMode.Open.mUnderlyingValue.copy(), ifs);
            // the current flags are kept across loading
            PersonalizeFlags.Underlying f = this.flags.copy();
            this.chart.readFormat(FileFormat.BinaryTemplate.mUnderlyingValue.copy(), s);
            this.flags.copyFrom(f);
            s.dispose();
        }
        catch (StorageException e) {
            // Missing files and unreadable content both end in false rather than an exception.
            ok = new Boolean(false);
        }
        catch (FormatException ex2) {
            ok = new Boolean(false);
        }
        ifs.dispose();
        return ok;
    }

    @Override
    public Object copyFrom(Object value) {
        // chart, name, stream and backupName are assigned by reference, so both instances then
        // share one chart and one stream; only flags is copied into this object's own value.
        super.copyFrom((PersonalizeAttributes) value);
        this.chart = ((PersonalizeAttributes) value).chart;
        this.name = ((PersonalizeAttributes) value).name;
        this.flags.copyFrom(((PersonalizeAttributes) value).flags);
        this.stream = ((PersonalizeAttributes) value).stream;
        this.backupName = ((PersonalizeAttributes) value).backupName;
        return this;
    }

    @Override
    public void reinitialize() {
        super.reinitialize();
        resetFlags();
    }

    public void resetFlags() {
        // Assigns a fresh Underlying value, unlike the constructor, which copies Default.
        this.flags = new PersonalizeFlags.Underlying();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Writes a marker byte and then name, flags, stream and backupName; readObject must read
        // them in this order. The chart is not written.
        stream.write(0);
        stream.writeObject(this.name);
        stream.writeObject(this.flags);
        stream.writeObject(this.stream);
        stream.writeObject(this.backupName);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        // Reads in writeObject's order; chart stays unset until setChart or setChartObject
        // attaches one.
        int i = 0;
        stream.readByte();
        resetFlags();
        this.name = (String) stream.readObject();
        this.flags = (PersonalizeFlags.Underlying) stream.readObject();
        this.stream = (DataStream) stream.readObject();
        this.backupName = (String) stream.readObject();
    }
}
