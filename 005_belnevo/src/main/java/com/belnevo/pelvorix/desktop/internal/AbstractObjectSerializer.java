/*
 * Reads stored property values back into objects, with subclasses deciding how names map to stored
 * text and how child items are found. Each scalar reader asks resolveName for the text; a null
 * counts as absent, and then the target either resets to a default or keeps its value, depending
 * on the KeepOldValues flag. Nested sections follow a push/pop protocol: tryPushObject puts an
 * item key on objectStack, and emitCurrentObject pops it and hands it to emitObject. readValue
 * builds or reuses an object, fills collections and arrays, then lets an IPersistable read its own
 * properties back through this same context. Every value it reads is appended to referenceList, so
 * later Reference properties can point back to it by index.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.OverflowException;
import com.belnevo.sfxnet.internal.PropertyInfo;
import com.belnevo.sfxnet.internal.Renderable;
import com.belnevo.sfxnet.internal.TypeConverter;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.TypeDescriptorContext;
import com.belnevo.sfxnet.internal.CreateObjectEventHandler;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The exchange overloads at the end route every PersistenceContext call to a read method, so this
 * context only loads values. Subclasses supply name resolution, child enumeration and the handling
 * of pushed and popped item keys.
 */
public abstract class AbstractObjectSerializer extends Object implements PersistenceContext, Renderable, Serializable
{
    /**
     * Assembly that stored type names are resolved against; a stored "assembly" attribute replaces
     * it for one readValue call, and the old one is restored from assemblyStack.
     */
    private Assembly currentAssembly = (Assembly)null;
    /**
     * Assembly of the root object's type; it is passed to every deserializeObject call as the
     * fallback for creating instances.
     */
    private Assembly rootAssembly = (Assembly)null;
    
    /**
     * Root type's namespace followed by ".", which readValue prepends to a given name; with
     * namespace "A.B" and name "Legend" the type name becomes "A.B.Legend". It is null when no
     * root was given.
     */
    private String namespacePrefix = (String)null;
    /**
     * Saves currentAssembly while a nested readValue uses an assembly named in the store; each
     * push is paired with a pop at the end of the same call.
     */
    private Stack assemblyStack = (Stack)null;
    /**
     * The constructor sets User and KeepOldValues; KeepOldValues decides whether a missing value
     * resets its target or leaves it as it is.
     */
    private PersFlags.Underlying flags = new PersFlags.Underlying();
    /**
     * Also exposed as Contents through getContents and setContents.
     */
    private Int32 depth = new Int32(0);
    /**
     * Also exposed as Version through getVersion and setVersion.
     */
    private Int32 count = new Int32(0);
    /**
     * Handler passed to deserializeObject when a stored type has to be instantiated.
     */
    private CreateObjectEventHandler resolver = (CreateObjectEventHandler)null;    
    
    /**
     * Created lazily in readValue for IPersistable values whose section is missing, and flushed by
     * flush when it exists.
     */
    private PersistenceState refTable = (PersistenceState)null;

    /**
     * Culture used for every numeric parse and for the case-insensitive "ITEM" name comparison.
     */
    private CultureInfo culture = (CultureInfo)null;   
    
    /**
     * Name prefix built up while nested PrefixName values persist, and restored after each one.
     */
    private String currentPrefix = (String)null;    
    
    /**
     * Keys of the items entered by tryPushObject; the top entry is the section currently being
     * read.
     */
    private Stack objectStack = (Stack)null;    
    /**
     * Values in the order readValue produced them; a Reference property stores an index into this
     * list.
     */
    private ArrayList referenceList = (ArrayList)null;
    
    private static final long serialVersionUID = 19659708L;

    /**
     * Child items of the current section; readCollection and readArray walk them one by one.
     */
    protected abstract Enumerable getChildren();
    
    protected String getPrefix()
    {
      return this.currentPrefix;
    }
   
    /**
     * Returns the live holder rather than a copy, so a caller that changes it changes this
     * serializer's flags.
     */
    public PersFlags.Underlying getFlags()
    {
      return this.flags;
    }

    /**
     * Copies into the existing holder, so holders already handed out by getFlags keep tracking the
     * current flags.
     */
    public void setFlags(PersFlags.Underlying newFlags)
    {
      this.flags.set(newFlags);
    }

    public Int32 getDepth()
    {
      return this.depth;
    }

    /**
     * Copies into the existing holder, which setContents shares as well.
     */
    public void setDepth(Int32 newDepth)
    {
      this.depth.set(newDepth);
    }

    public Int32 getCount()
    {
      return this.count;
    }

    /**
     * Copies into the existing holder, which setVersion shares as well.
     */
    public void setCount(Int32 newCount)
    {
      this.count.set(newCount);
    }
    /** The store's contents bits and file version, as PersistenceContext names them. */
    public Int32 getContents() { return getDepth(); }
    /**
     * Contents and depth are one stored value, as are version and count below, so setting either
     * name changes both.
     */
    public void setContents(Int32 value) { setDepth(value); }
    public Int32 getVersion() { return getCount(); }
    public void setVersion(Int32 value) { setCount(value); }    

    public CultureInfo getCulture()
    {
      return this.culture;
    }

    public void setCulture(CultureInfo culture)
    {
      this.culture = culture;
    }

 
    public CreateObjectEventHandler getResolver()
    {
      return this.resolver;
    }

    public void setResolver(CreateObjectEventHandler value)
    {
      this.resolver = value;
    }

    
    /**
     * Starts with no root, so namespacePrefix, the assemblies and assemblyStack stay null, and the
     * culture falls back to the current one.
     */
    protected AbstractObjectSerializer()
    {
      this((Object)null, (CultureInfo)null);
    }    

    protected AbstractObjectSerializer(Object root, CultureInfo culture)
    {
        super();

        // A null culture is replaced by the current culture, so this.culture is never null after
        // construction.
        this.culture = CultureInfo.notEqual(culture, (CultureInfo)null).mValue ? culture : CultureInfo.getCurrentCulture();
        // Only a root object supplies the namespace prefix and the starting assembly for type
        // resolution.
        if (Object.notEqual(root, (Object)null).mValue)
        {
            Type rootType = root.getNetType();
            this.namespacePrefix = rootType.getNamespaceValue();
            this.namespacePrefix = String.concat(this.namespacePrefix, new String("."));
            this.currentAssembly = rootType.getAssembly();
            this.rootAssembly = currentAssembly;
            this.assemblyStack = new Stack();
        }
        // Because KeepOldValues is set by default, a missing value leaves its target unchanged
        // unless the flags are replaced.
        this.flags.set(PersFlags.Underlying.or(PersFlags.User.mUnderlyingValue,
            PersFlags.KeepOldValues.mUnderlyingValue));
        // Both containers are created whether or not a root was given, so the push/pop and
        // reference bookkeeping always has somewhere to go.
        this.objectStack = new Stack();
        this.referenceList = new ArrayList();
    }
    
    /**
     * All three arguments are ignored; emptying referenceList makes later Reference indexes count
     * from zero again, and the result is always true.
     */
    public Boolean clearReferences(Object userData, String name,
                                   PersFlags.Underlying flags)
    {
      this.referenceList.Clear();
      return new Boolean(true);
    }    
    
    /**
     * Walks objectStack without popping it and passes each non-null key to processItem, so the
     * stack is left as it was.
     */
    public void processObjectStack()
    {
      Enumerator enumerator = ((Enumerable)this.objectStack).getEnumerator();
      while(Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
      {
          Object o = enumerator.getCurrent();
          if (Object.notEqual(o, (Object)null).mValue)
          {
              this.processItem(o);
          }
      }
    }
    
    /**
     * Called by processObjectStack for each pending key on objectStack.
     */
    protected abstract void processItem(Object item);
    
    /**
     * Finds the stored item for a section name; tryPushObject treats a null result as a missing
     * section.
     */
    protected abstract Object lookupObject(String key);
    /**
     * Gives the key that objectStack holds and emitObject later receives; a null key makes
     * tryPushObject fail.
     */
    protected abstract Object getItemKey(Object item);
    /**
     * Receives each key popped by emitCurrentObject, as well as the key of every child visited in
     * readCollection and readArray.
     */
    protected abstract void emitObject(Object item);
    /**
     * Gives a child's name, which the collection readers compare with "ITEM".
     */
    protected abstract String getItemName(Object item);
    
    /**
     * Pending stack entries are processed before refTable is flushed; refTable exists only if some
     * missing IPersistable section created it.
     */
    public void flush()
    {
      this.processObjectStack();
      
      if (PersistenceState.notEqual(refTable, (PersistenceState)null).mValue) {
          refTable.flush();
      }
    }
    
    /** Disposing the reader ends its load (flush). */
    public void dispose() { flush(); }

    /**
     * Every reader here treats a null result as "not stored". Passing null asks for the current
     * item's own text, as the collection and array readers do.
     */
    protected abstract String resolveName(String name);
    
    /**
     * Used for the attributes "type", "assembly" and "index", and for an indexer's column names.
     */
    protected abstract String resolvePropertyName(String name);
    
    public Boolean readBool(PersistenceContext.BoolProperty pData)
    {
      String nameRes = this.resolveName(pData.name);
      if (String.equal(nameRes, (String)null).mValue)
      {
        // old values are not kept: fall back to the default
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue
            ) {
                pData.value.set(pData.defaultValue);
        }
        
        return new Boolean(false);
      }
      
      // The resolved text goes in with the current value; pData.value then takes whatever flag the
      // helper leaves in boolParams.
      ChartDrawingHelper.BooleanParams boolParams = new ChartDrawingHelper.BooleanParams(nameRes, pData.value);
      
      Boolean isRead = ChartDrawingHelper.parseBooleanValue(boolParams);
      isRead.copy();
      pData.value.set(boolParams.flag);
      
      return new Boolean(true);
    }
    
    public Boolean readInt32(PersistenceContext.IntProperty pData)
    {
      String name = this.resolveName(pData.name);
      
      if (String.equal(name, (String)null).mValue)
      {
        // With KeepOldValues clear, a missing value resets the target to defaultValue; with it
        // set, which is the constructor's default, the target keeps its value. Either way the
        // result false reports the value as absent.
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {
                pData.value.set(pData.defaultValue);
        }
        
        return new Boolean(false);
      }
      
      // Parsed with this.culture; text that does not parse is not caught here, unlike the index
      // parse in readArray.
      Int32 nVal = Int32.parse(name, this.culture);
      
      pData.value.set(nVal);
      
      return new Boolean(true);
    }
  
    public Boolean readInt16(PersistenceContext.Int16Args pData)
    {
      String name = this.resolveName(pData.name);
      
      if (String.equal(name, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {
                pData.value.set(pData.defaultValue);
        }
        
        return new Boolean(false);
      }
      
      // Same missing-value handling as readInt32, but the text is parsed as a 16-bit integer with
      // this.culture.
      Int16 nVal = Int16.parse(name, this.culture);
      
      pData.value.set(nVal);
      
      return new Boolean(true);
    }
    
    public Boolean readDouble(PersistenceContext.DoubleProperty pData)
    {
      String name = this.resolveName(pData.name);

      if (String.equal(name, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {
        
          pData.value.set(pData.defaultValue);
        }
        
        return new Boolean(false);
      }
      
      // Parsed with this.culture, so the decimal separator follows that culture rather than a
      // fixed format.
      Double nVal = Double.parse(name, this.culture);
      
      pData.value.set(nVal);
      
      return new Boolean(true);
    }

    public Boolean readSingle(PersistenceContext.FloatArgs pData)
    {
      String name = this.resolveName(pData.name);
      
      if (String.equal(name, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {
                pData.value.set(pData.defaultValue);
        }
        
        return new Boolean(false);
      }
      
      // Same culture-dependent parse as readDouble, narrowed to a single-precision value.
      Single nVal = Single.parse(name, this.culture);
      
      pData.value.set(nVal);
      
      return new Boolean(true);
    }
    
    public Boolean readString(PersistenceContext.StringProperty pData)
    {
      String nameRes = this.resolveName(pData.name);
      
      // This reader has no default field, so a missing value with KeepOldValues clear resets the
      // target to null.
      if (String.equal(nameRes, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {
                pData.value = (String)null;
        }
        
        return new Boolean(false);
      }
      
      // The resolved text is stored as is, with no parsing or trimming.
      pData.value = nameRes;
      
      return new Boolean(true);
    }
    
    public Boolean readColor(PersistenceContext.ColorProperty pData)
    {
      String colorStr = this.resolveName(pData.name);
      
      if (String.equal(colorStr, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {          
            // Color.Empty is the reset value when old values are not kept.
            pData.value.set(Color.Empty);
        }
        
        return new Boolean(false);
      }
      
      Color nVal = ChartDrawingHelper.parseColor(colorStr);
      
      pData.value.set(nVal);
      
      return new Boolean(true);
    }    

    public Boolean readBrush(PersistenceContext.BrushProperty pData)
    {		
    	String brushStr = this.resolveName(pData.name);
      
      if (String.equal(brushStr, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {         
            // The brush value is a PointD, so a missing brush resets to PointD.Empty.
            pData.value.set(PointD.Empty);
        }
        
        return new Boolean(false);
      }
      
      // The resolved text is turned into a PointD by the drawing helper.
      PointD brush = ChartDrawingHelper.parseBrush(brushStr);

      pData.value.set(brush);
      
      return new Boolean(true);
    }
    
    public Boolean readImage(PersistenceContext.ImageProperty pData)
    {
      String fileName = (String)null;   
      // The file name is read as a plain string under the image's own name, so it follows
      // readString's missing-value rules.
      PersistenceContext.StringProperty fileNameData = new PersistenceContext.StringProperty(pData.name, 
          fileName);
      Boolean isRead = this.readString(fileNameData).copy();
      
      fileName = fileNameData.value;
      
      if (isRead.mValue)
      {
        // Any previous image is disposed before it is replaced, so a reload does not leave the old
        // one undisposed.
        if (Image.notEqual(pData.image, (Image)null).mValue) {
        	pData.image.dispose();
        }
      
        // A load only happens when readString found a name; a missing entry never touches
        // pData.image.
        pData.image = Image.fromFile(fileName);
      }

    
      return new Boolean(false);
    }
    
    public Boolean readFont(PersistenceContext.FontArgs pData)
    {
      // The font is a nested section named pData.name; if it cannot be entered, the font is left
      // as it is and nothing is pushed.
      if (Boolean.not(this.tryPushObject(pData.name)).mValue) {
          return new Boolean(false);
      }

      Single fSize = new Single(0.0F);
      
      Boolean isBold = new Boolean(false);
      Boolean isItalic = new Boolean(false);
      Boolean isUnderline = new Boolean(false);
      Boolean isStrikeout = new Boolean(false);
      isUnderline.set(isStrikeout);
      isItalic.set(isUnderline);
      isBold.set(isItalic);
      
      // Starting values: the default size and all styles off, replaced by the existing font's
      // values when there is one.
      fSize.set(Single.valueOf(ChartDrawingHelper.DefaultFontSizeBoxed));
      
      if (Font.notEqual(pData.font, (Font)null).mValue)
      {
        // From here on pData.name holds the family name, which serves as the default for the
        // "Name" attribute below.
        pData.name = pData.font.getName();
        isBold.set(pData.font.getBold());
        isUnderline.set(pData.font.getUnderline());
        isStrikeout.set(pData.font.getStrikeout());
        fSize.set(pData.font.getSize());
      }
      else {
          pData.name = ChartDrawingHelper.DefaultFontFamily;
      }
      

      // When "Name" is missing and KeepOldValues is clear, readString sets the value to null,
      // which is why the fallback to the default family follows.
      PersistenceContext.StringProperty fontNameData = new PersistenceContext.StringProperty(
          new String("Name"), pData.name);
      this.readString(fontNameData).copy();
      
      pData.name = fontNameData.value;

      if (String.equal(pData.name, (String)null).mValue) {
        pData.name = ChartDrawingHelper.DefaultFontFamily;
      }
      
      // The 12-point default only applies when Size is missing and old values are not kept;
      // otherwise the starting size stays.
      PersistenceContext.FloatArgs fontSizeData = new PersistenceContext.FloatArgs(
          new String("Size"),  fSize, new Single(12.0F));
      this.readSingle(fontSizeData).copy();
      
      fSize.set(fontSizeData.value);
      
      PersistenceContext.BoolProperty fontBoldData = new PersistenceContext.BoolProperty(
          new String("Bold"), isBold, new Boolean(false));
      this.readBool(fontBoldData).copy();
      
      isBold.set(fontBoldData.value);
      
      PersistenceContext.BoolProperty fontItalicData =new PersistenceContext.BoolProperty(
          new String("Italic"), isItalic, new Boolean(false));
      this.readBool(fontItalicData).copy();
      
      isItalic.set(fontItalicData.value);
      
      PersistenceContext.BoolProperty fontUnderlineData = new PersistenceContext.BoolProperty(
          new String("Underline"), isUnderline, new Boolean(false));
      this.readBool(fontUnderlineData).copy();
      
      isUnderline.set(fontUnderlineData.value);
      
      PersistenceContext.BoolProperty fontStrikeoutData = new PersistenceContext.BoolProperty(
          new String("Strikeout"), isStrikeout, new Boolean(false));
      this.readBool(fontStrikeoutData).copy();
      
      isStrikeout.set(fontStrikeoutData.value);
    
      // Each style flag that is true is ORed onto Regular; Bold and Underline, for example, give
      // Regular|Bold|Underline.
      FontStyle.Underlying fontStyle = FontStyle.Regular.mUnderlyingValue.copy();
      
      if (isBold.mValue) {
          fontStyle = FontStyle.Underlying.or(fontStyle, FontStyle.Bold.mUnderlyingValue);
      }
      if (isItalic.mValue) {
          fontStyle = FontStyle.Underlying.or(fontStyle, FontStyle.Italic.mUnderlyingValue);
      }
      if (isUnderline.mValue) {
          fontStyle = FontStyle.Underlying.or(fontStyle, FontStyle.Underline.mUnderlyingValue);
      }
      if (isStrikeout.mValue) {
          fontStyle = FontStyle.Underlying.or(fontStyle, FontStyle.Strikeout.mUnderlyingValue);
      }
      
      // The size is always taken as points, whatever unit the original font used.
      pData.font = new Font(pData.name, fSize.copy(), fontStyle.copy(), GraphicsUnit.Point.mUnderlyingValue.copy());
      
      // Pops the section pushed at the start; this runs only on the path where the push succeeded.
      this.emitCurrentObject();
      
      return new Boolean(true);
    }
    
    /**
     * A missing value returns oldVal when KeepOldValues is clear and currentVal otherwise; a
     * stored value is parsed case-insensitively into currentVal's type, so "bold" matches a member
     * named Bold. currentVal must therefore not be null when the value exists.
     */
    public Enum readEnum(String name, Enum currentVal, Enum oldVal)
    {
      String valStr = this.resolveName(name);
      if (String.equal(valStr, (String)null).mValue)
      {
        if (PersFlags.Underlying.equal(PersFlags.Underlying.and(this.flags, 
            PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue) {    
            return oldVal;
        }
        return currentVal;
      }
      return (Enum)Enum.parse(currentVal.getType(), valStr, new Boolean(true));
    }
    
    /**
     * Passes its arguments straight to readValue; the flags are copied so that readValue cannot
     * change the caller's holder.
     */
    public Object readValueOfFlags(String prefixOfName, Object value, String name, ObjFlags.Underlying propFlags)
    {
      return this.readValue(prefixOfName, value, name, propFlags.copy());
    }
    
    /**
     * True when the name resolves to stored text, which is what containsKey reports.
     */
    public Boolean isEmptyValue(String name)
    {
      return String.notEqual(this.resolveName(name), (String)null);
    }
    public Boolean containsKey(String key) { return isEmptyValue(key); }
    public Boolean beginSection(String name) { return tryPushObject(name); }
    public void endSection() { emitCurrentObject(); }
    
    /**
     * Pushes only on success; a missing item or a null key returns false and pushes nothing, so
     * callers pop with emitCurrentObject only after a true result.
     */
    public Boolean tryPushObject(String name)
    {
      Object obj = this.lookupObject(name);
    
      if (Object.equal(obj, (Object)null).mValue) {
        return new Boolean(false);
      }
    
      Object key = this.getItemKey(obj);
      if (Object.notEqual(key, (Object)null).mValue)
      {
        this.objectStack.push(key);
        return new Boolean(true);
      }
    
      return new Boolean(false);
    }
    
    public void emitCurrentObject()
    {
      // Pops the innermost pushed key, so pushes and pops must nest like the sections they open
      // and close.
      this.emitObject(this.objectStack.pop());
    }
    
    /**
     * Indexer values are filled cell by cell from multi-part indexes; other collections are
     * cleared and refilled item by item. The value object itself is returned, since it is filled
     * in place.
     */
    private Object readCollection(Object value, Type type, ObjFlags.Underlying propFlags)
    {
      Object valueInstance = value;
      Type valueType = (Type)null;

      ChartIndexer wrapper = (value instanceof ChartIndexer) ? (ChartIndexer)value : (ChartIndexer)null;
      
      // Of all the property flags, only External is passed on to the items.
      ObjFlags.Underlying fillFlags = ObjFlags.Underlying.notEqual(
          ObjFlags.Underlying.and(propFlags, ObjFlags.External.mUnderlyingValue), new ObjFlags.Underlying(0)).mValue ? 
          ObjFlags.External.mUnderlyingValue : 
          ObjFlags.None.mUnderlyingValue;          
      
      fillFlags = fillFlags.copy();
      
      if (Object.notEqual(wrapper, (ChartIndexer)null).mValue)
      {
        String[] columnNames = (String[])null;
        
        // The list is filled by lookupIndex with the indexer's column names, and the returned
        // count is the number of index parts one cell needs.
        ChartIndexer.NameList col = new ChartIndexer.NameList(columnNames);
        
        Int32 colCount = wrapper.lookupIndex(col).copy();
        columnNames = col.names;
        
        
        Int32[] indidces = Int32.createArray(colCount.copy());
        
        Enumerator enumerator = this.getChildren().getEnumerator();
        while(Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          Object item = enumerator.getCurrent();
          String name = this.getItemName(item);
          // Children whose names are not "ITEM", compared without regard to case under
          // this.culture, are skipped without being emitted.
          if (Int32.notEqual(String.compare(name, new String("ITEM"), new Boolean(true), this.culture), new Int32(0)).mValue)
          {
            continue;
          }

          Object itemKey = this.getItemKey(item);
          Int32 col2 = new Int32(0);
          // Each column name is read as an attribute of the item and parsed as one index part; the
          // first missing part stops the loop. With columns {row, col}, row="2" and col="5" give
          // indexes [2, 5].
          for (String propertyName : columnNames)
          {
            String propertyNameRes = this.resolvePropertyName(propertyName);
            if (String.equal(propertyNameRes, (String)null).mValue) {
              break;
            }
            indidces[Int32.postIncrement(col2).mValue].set(Int32.parse(propertyNameRes, this.culture));
          }
          
          // only complete index sets address an item
          if (Int32.equal(col2, colCount).mValue)
          {
            Object collVal = wrapper.getValues(indidces);
            
            readValue((String)null, collVal, (String)null, fillFlags.copy());
          }
          // Each ITEM child's key is emitted whether or not its indexes were complete.
          this.emitObject(itemKey);
        }
      }   
      else
      {
        // Without a declared type, the runtime type of the collection is used.
        if (Type.equal(type, (Type)null).mValue) {
          type = value.getNetType();
        }
        // When ItemType is clear, the element type comes from the collection's "Item" property; a
        // type without it is returned untouched and is not cleared. When ItemType is set,
        // valueType stays null and each item is read through readValue with its own stored type.
        if (ObjFlags.Underlying.equal(
            ObjFlags.Underlying.and(propFlags, ObjFlags.ItemType.mUnderlyingValue), 
            new ObjFlags.Underlying(0)).mValue)
        {
          PropertyInfo pi = type.getPropertyInfo(new String("Item"));
          if (PropertyInfo.equal(pi, (PropertyInfo)null).mValue) {
            return valueInstance;
          }
          valueType = pi.getPropertyType();
        }
        
        // Clearing first means that after the read the collection holds only the stored items.
        TypeResolver.clearCollection(value);
        
        
        Enumerator enumerator = this.getChildren().getEnumerator();
        while(Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
        {
          Object item = enumerator.getCurrent();
          String name = this.getItemName(item);
          if (Int32.notEqual(String.compare(name, new String("ITEM"), new Boolean(true), this.culture), new Int32(0)).mValue)
          {
            continue;
          }

          Object itemKey = this.getItemKey(item);
          

          Object itemValue = null;
          // Plain element types are converted from the item's own text with the type converter and
          // this.culture; all other elements are read as objects.
          if (Type.notEqual(valueType, (Type)null).mValue && TypeResolver.isPlainType(valueType).mValue)
          {
            TypeConverter converter = TypeDescriptor.getConverter(valueType);
            String itemVal = this.resolveName((String)null);
            
            itemValue = converter.convertFrom((TypeDescriptorContext)null, this.culture, (Object)itemVal);
          }
          else
          {
            if (Type.notEqual(valueType, (Type)null).mValue) {
              // A new instance of the element type is made first, so that readValue has an object
              // to fill even without a stored type name.
              itemValue = TypeResolver.deserializeObject(valueType, this.resolver, this.rootAssembly);
            }
            itemValue = readValue((String)null, itemValue, (String)null, fillFlags.copy());
          }
          

          // Items that come back null are not added, but their keys are still emitted.
          if (Object.notEqual(itemValue, (Object)null).mValue)
          {
            TypeResolver.addToCollection(value, itemValue);
          }
          this.emitObject(itemKey);
        }
      }
    
      return valueInstance;
    }
    
    /**
     * Items and their indexes are collected first, the array is grown if needed, and the values
     * are written last. The result may be a new array, so callers must use the returned value.
     */
    private Object readArray(Object value)
    {
      Object valueHolder = value;
      Int32 index = new Int32(0);
      // Starting at -1 means that with no children the grow step never runs, because any length is
      // at least 0.
      Int32 maxIndex = Int32.negate(new Int32(1)).copy();      
      
      Array array = (value instanceof Array) ? (Array)value : (Array)null;
    
      if (Array.equal(array, (Array)null).mValue) {
        return valueHolder;
      }
    
      Type elemType = array.getType().getElementType();
      ArrayList itemsHolder = new ArrayList();
      ArrayList indicesHolder = new ArrayList();
    
      Enumerator enumerator = this.getChildren().getEnumerator();
      while(Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
      {
        Object item = enumerator.getCurrent();        
        Object itemKey = this.getItemKey(item);
        

        try
        {
          // The "index" attribute gives the slot; missing, malformed or overflowing text falls
          // back to slot 0.
          index.set(Int32.parse(this.resolvePropertyName(new String("index")), this.culture));
        }
        catch (FormatException formatError)
        {
          index = new Int32(0);
        }
        catch (OverflowException overflowError)
        {
          index = new Int32(0);
        }
        
        if (Int32.greaterThan(index, maxIndex).mValue) {
          maxIndex.set(index);
        }
        // A copy is stored because index is a mutable holder that the next child overwrites.
        indicesHolder.add(index.copy());
        
    
        Object elem = null;
        Object newElem;
        if (TypeResolver.isPlainType(elemType).mValue)
        {
          TypeConverter converter = TypeDescriptor.getConverter(elemType);
          String itemVal = this.resolveName((String)null);
          
          newElem = converter.convertFrom((TypeDescriptorContext)null, this.culture, (Object)itemVal);
        }
        else
        {
          // An existing element is reused only when its slot lies inside the current array;
          // otherwise a new instance is made.
          if (Int32.lessThan(index, array.getLength()).mValue) {
            elem = array.getValue(index.copy());
          }
    
          if (Object.equal(elem, (Object)null).mValue) {
            elem = TypeResolver.deserializeObject(elemType, this.resolver, this.rootAssembly);
          }
          // NoName keeps readValue from trying to enter a named section for the element.
          newElem = readValue((String)null, elem, (String)null, ObjFlags.NoName.mUnderlyingValue.copy());
        }
    
        itemsHolder.add(newElem);
        this.emitObject(itemKey);
      }
    
      // grow the array when a stored index lies beyond its end
      if (Int32.greaterOrEqual(maxIndex, array.getLength()).mValue)
      {
        // The new length is maxIndex + 1; for a length-3 array with stored indexes 0 and 4 that
        // gives length 5, with the old elements copied to the front.
        Array newArray = Array.createInstance(elemType, Int32.add(maxIndex, new Int32(1)).copy());
        array.copyTo(newArray, new Int32(0));
        array = newArray;
        valueHolder = newArray;
      }
    
      Int32 counter = new Int32(0);
      
      Enumerator enumerator2 = ((Enumerable)itemsHolder).getEnumerator();
      while(Boolean.equal(enumerator2.moveNext(), new Boolean(true)).mValue)
      {
        Object item = enumerator2.getCurrent();
    
        // Items and indexes were added in the same order, so the counter pairs each item with its
        // own slot.
        array.setValue(item, ((Int32)(indicesHolder.getItemObject(counter.copy()))).copy());
    
        Int32.postIncrement(counter);
      }
    
      return valueHolder;
    }
    
    /**
     * Handles references, section entry, type and assembly lookup, collection and array filling,
     * and IPersistable loading, in that order. Every path except the Reference one appends its
     * result, even a null, to referenceList, so that reference indexes match the read order.
     */
    private Object readValue(String prefixOfName, Object value, String name, ObjFlags.Underlying propFlags)
    {
      Boolean shouldSave = new Boolean(false);
      Type type = (Type)null;
      IPersistable iPersist = (IPersistable)null;
    
      Boolean isPushAssembly = new Boolean(false);
      
      // references are stored as indexes into the objects read so far
      if (ObjFlags.Underlying.notEqual(
          ObjFlags.Underlying.and(propFlags, ObjFlags.Reference.mUnderlyingValue), 
          new ObjFlags.Underlying(0)).mValue)
      {
        
        // The stored text is an index into referenceList; "2" with five entries gives the third
        // value read. Unparsable or too-large indexes leave value unchanged, and nothing is
        // appended.
        String refIndexName = this.resolveName(prefixOfName);
        Int32 refIndex = new Int32(0);
        
        Int32.TryParseArgs parseArgs = new Int32.TryParseArgs(refIndexName, refIndex);        
        Boolean isOK = Int32.tryParse(parseArgs).copy();
        
        refIndex.set(parseArgs.result);
        
        if ((isOK.mValue) && 
            (Int32.lessThan(refIndex, this.referenceList.getCount()).mValue))
        {
          value = this.referenceList.getItemObject(refIndex.copy());
        }
        

        return value;
      }
    
      // A named section is entered only when neither NoName nor PrefixName is set and a name was
      // given.
      if (ObjFlags.Underlying.equal(
          ObjFlags.Underlying.and(propFlags, 
          ObjFlags.Underlying.or(ObjFlags.NoName.mUnderlyingValue, 
          ObjFlags.PrefixName.mUnderlyingValue)), new ObjFlags.Underlying(0)).mValue)
      {
        if (String.notEqual(prefixOfName, (String)null).mValue)
        {
          if (Boolean.not(this.tryPushObject(prefixOfName)).mValue)
          {
            if (Object.notEqual(value, (Object)null).mValue)
            {
              // For a missing section with KeepOldValues clear, an IPersistable value is persisted
              // against refTable instead of this context, creating refTable on first use.
              if (PersFlags.Underlying.equal(
                  PersFlags.Underlying.and(this.flags, 
                  PersFlags.KeepOldValues.mUnderlyingValue), 
                  new PersFlags.Underlying(0)).mValue)
              {
                iPersist = value instanceof IPersistable ? (IPersistable)value : (IPersistable)null;
    
                if (Object.notEqual(iPersist, (IPersistable)null).mValue)
                {
                  if (PersistenceState.equal(this.refTable, (PersistenceState)null).mValue) {
                    this.refTable = new PersistenceState(new PersFlags.Underlying(0));
                  }
    
                  iPersist.persist(new Boolean(false), this.refTable);
                }
              }
            }
            // The value still takes a slot in referenceList so that later reference indexes stay
            // aligned.
            this.referenceList.add(value);
            return value;
          }
          // Records that a section was pushed, so the matching pop runs after the body.
          shouldSave.set(String.notEqual(prefixOfName, (String)null));
        }
      }
      String typeName = (String)null;
      if (String.equal(name, (String)null).mValue)
      {
        // With no name given, the type comes from the "type" attribute, normalized, and the
        // assembly from the "assembly" attribute.
        String tmpType = this.resolvePropertyName(new String("type"));
    
        typeName = String.notEqual(tmpType, (String)null).mValue ? TypeResolver.normalizeTypeName(tmpType) : (String)null;
        
        String assemBlyName = this.resolvePropertyName(new String("assembly"));
    
        if ((String.notEqual(typeName, (String)null).mValue) && 
            (String.notEqual(assemBlyName, (String)null).mValue))
        {
          // The current assembly is saved before the stored one is loaded; the FullName flag is
          // passed to the loader.
          assemblyStack.push(currentAssembly);
          currentAssembly = 
              TypeResolver.loadAssembly(assemBlyName, 
              PersFlags.Underlying.notEqual(
                  PersFlags.Underlying.and(this.flags, PersFlags.FullName.mUnderlyingValue),
                  new PersFlags.Underlying(0)).copy());
          
          isPushAssembly = new Boolean(true);
          // An existing value of a different full type name is dropped, so that an instance of the
          // stored type is created instead.
          if ((Object.notEqual(value, (Object)null).mValue) && 
              (String.notEqual(value.getNetType().getFullName(), typeName).mValue)) {
            value = (Object)null;
          }
        }
      }
      else {
        typeName = String.add(this.namespacePrefix, name);
      }
      // Breaking out of this block skips the filling but still runs the pop, the assembly restore
      // and the referenceList append below.
      readBody:
      {
        // an existing value is reused only when old values are kept
        if ((Object.equal(value, (Object)null).mValue) || 
            (PersFlags.Underlying.equal(
            PersFlags.Underlying.and(this.flags, PersFlags.KeepOldValues.mUnderlyingValue), 
            new PersFlags.Underlying(0)).mValue))
        {
          // With neither a type name nor a value there is nothing to build, and null is recorded.
          if ((String.equal(typeName, (String)null).mValue) && 
              (Object.equal(value, (Object)null).mValue))
          {
            break readBody;
          }
          type = TypeResolver.resolveType(this.currentAssembly, typeName);
          if (Type.equal(type, (Type)null).mValue) {
            break readBody;
          }
          value = TypeResolver.deserializeObject(type, this.resolver, this.rootAssembly);
          if (Object.equal(value, (Object)null).mValue) {
            break readBody;
          }
        }
        // Collection takes precedence over Array when both flags are set; type is null here when
        // an existing value was reused.
        if (ObjFlags.Underlying.notEqual(
            ObjFlags.Underlying.and(propFlags, ObjFlags.Collection.mUnderlyingValue), 
            new ObjFlags.Underlying(0)).mValue)
        {
          value = readCollection(value, type, propFlags.copy());
        }
        else if (ObjFlags.Underlying.notEqual(
            ObjFlags.Underlying.and(propFlags, ObjFlags.Array.mUnderlyingValue), 
            new ObjFlags.Underlying(0)).mValue) {
          value = readArray(value);
        }
           
        iPersist = value instanceof IPersistable ? (IPersistable)value : (IPersistable)null;
        String oldPrefix = (String)null;
        if (Object.notEqual(iPersist, (IPersistable)null).mValue)
        {
          // With PrefixName, the name is appended to currentPrefix while the object persists and
          // then restored; "Axis" followed by "X" gives "AxisX".
          if (ObjFlags.Underlying.notEqual(
              ObjFlags.Underlying.and(propFlags, ObjFlags.PrefixName.mUnderlyingValue), 
              new ObjFlags.Underlying(0)).mValue)
          {
            oldPrefix = this.currentPrefix;
            if (String.notEqual(oldPrefix, (String)null).mValue) {
              this.currentPrefix = String.concat(this.currentPrefix, prefixOfName);
            }
            else {
              this.currentPrefix = prefixOfName;
            }
          }
          // The object reads its own properties back through this context, which may recurse into
          // readValue.
          iPersist.persist(new Boolean(false), this);
      
          if (ObjFlags.Underlying.notEqual(
              ObjFlags.Underlying.and(propFlags, ObjFlags.PrefixName.mUnderlyingValue), 
              new ObjFlags.Underlying(0)).mValue) {
            this.currentPrefix = oldPrefix;
          }
        }
      }
      
      if (shouldSave.mValue)
      {
        // Pops the section pushed above, keeping objectStack balanced.
        this.emitCurrentObject();
      }
      if (isPushAssembly.mValue) {
        // Restores the assembly saved before the stored one was loaded.
        this.currentAssembly = ((Assembly)assemblyStack.pop());
      }
      this.referenceList.add(value);
      return value;
    }
    
  /**
   * The assemblies, stacks, lists, refTable, resolver and culture are shared with src, not
   * duplicated, so both serializers then use the same objectStack and referenceList. flags, depth
   * and count are copied into this object's own holders.
   */
  @Override
  public Object copyFrom(Object src)
  {
    super.copyFrom((AbstractObjectSerializer)src);
    this.currentAssembly = ((AbstractObjectSerializer)src).currentAssembly;
    this.rootAssembly = ((AbstractObjectSerializer)src).rootAssembly;
    this.namespacePrefix = ((AbstractObjectSerializer)src).namespacePrefix;

    this.assemblyStack = ((AbstractObjectSerializer)src).assemblyStack;
    this.flags.set(((AbstractObjectSerializer)src).flags);
    this.depth.set(((AbstractObjectSerializer)src).depth);
    this.count.set(((AbstractObjectSerializer)src).count);
    this.resolver = ((AbstractObjectSerializer)src).resolver;
    this.refTable = ((AbstractObjectSerializer)src).refTable;
    this.culture = ((AbstractObjectSerializer)src).culture;
    this.currentPrefix = ((AbstractObjectSerializer)src).currentPrefix;
    this.objectStack = ((AbstractObjectSerializer)src).objectStack;
    this.referenceList = ((AbstractObjectSerializer)src).referenceList;

    return this;
  }
  
  public void initialize()
  {
    // Reset runs after the clone setup, so a cloned serializer starts with fresh flag, depth and
    // count holders.
    super.initializeClone();
    this.reset();
  }
  
  public void reset()
  {
    // Replaces the holders instead of setting them, so holders handed out earlier by getFlags,
    // getDepth or getCount stop tracking this serializer. Unlike the constructor, this does not
    // set User or KeepOldValues.
    this.flags = new PersFlags.Underlying();
    this.depth = new Int32();
    this.count = new Int32();
  }

  public static Assembly GetAssembly()
  {
    // Builds a new assembly object on every call.
    return new PelvoRix_WinForms();
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // A leading marker byte, then the fields in a fixed order that readObject reads back one for
    // one.
    out.write(0);
    out.writeObject(this.currentAssembly);
    out.writeObject(this.rootAssembly);
    out.writeObject(this.namespacePrefix);
    out.writeObject(this.assemblyStack);
    out.writeObject(this.flags);
    out.writeObject(this.depth);
    out.writeObject(this.count);
    out.writeObject(this.resolver);
    out.writeObject(this.refTable);
    out.writeObject(this.culture);
    out.writeObject(this.currentPrefix);
    out.writeObject(this.objectStack);
    out.writeObject(this.referenceList);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Skips the marker byte written by writeObject.
    in.readByte();
    
    // Reset gives fresh holders, which the reads below then overwrite.
    reset();
    
    this.currentAssembly = ((Assembly)in.readObject());
    this.rootAssembly = ((Assembly)in.readObject());
    this.namespacePrefix = ((String)in.readObject());
    this.assemblyStack = ((Stack)in.readObject());
    this.flags = ((PersFlags.Underlying)in.readObject());
    this.depth = ((Int32)in.readObject());
    this.count = ((Int32)in.readObject());
    this.resolver = ((CreateObjectEventHandler)in.readObject());
    this.refTable = ((PersistenceState)in.readObject());
    this.culture = ((CultureInfo)in.readObject());
    this.currentPrefix = ((String)in.readObject());
    this.objectStack = ((Stack)in.readObject());
    this.referenceList = (ArrayList)in.readObject();
  }

    // The store's exchange steps (PersistenceContext), one per kind of property.
    public Boolean exchange(PersistenceContext.BoolProperty p) { return readBool(p); }
    public Boolean exchange(PersistenceContext.IntProperty p) { return readInt32(p); }
    public Boolean exchange(PersistenceContext.Int16Args p) { return readInt16(p); }
    public Boolean exchange(PersistenceContext.DoubleProperty p) { return readDouble(p); }
    public Boolean exchange(PersistenceContext.FloatArgs p) { return readSingle(p); }
    public Boolean exchange(PersistenceContext.StringProperty p) { return readString(p); }
    public Boolean exchange(PersistenceContext.ColorProperty p) { return readColor(p); }
    public Boolean exchange(PersistenceContext.BrushProperty p) { return readBrush(p); }
    public Boolean exchange(PersistenceContext.ImageProperty p) { return readImage(p); }
    public Boolean exchange(PersistenceContext.FontArgs p) { return readFont(p); }
    /**
     * The third argument is the value returned when the name is missing and KeepOldValues is
     * clear.
     */
    public Enum exchange(String name, Enum value, Enum defaultValue) { return readEnum(name, value, defaultValue); }
    /**
     * The first argument becomes readValue's section or reference name, and typeName is passed as
     * the name that namespacePrefix is prepended to.
     */
    public Object exchange(String name, Object value, String typeName, ObjFlags.Underlying flags) { return readValueOfFlags(name, value, typeName, flags); }
}
