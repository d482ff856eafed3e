/*
 * Holds one cell's five style settings: back, text and border colors, border width and font style.
 * Each is kept in a field next to a PropertyManager slot numbered by PropertyIndex. Every setter
 * and reset passes its value through the manager, stores what the manager returns, then notifies
 * the ambient if one is attached. load and save move the same five properties by name through a
 * persist reader or writer, each guarded by the manager. mergeFrom overlays only the settings
 * another instance has actually set, which lets a collection layer row, column and cell attributes
 * into one result.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;

public class CellAttributes extends com.belnevo.sfxnet.internal.BaseAdornment
	implements IRequiresAmbient,
	IPersistable, IPropertyManagerContainer {

	/**
	 * Slot numbers for the manager. Each equals the position of the same name in propertyNames, so
	 * adding a property means adding a constant and a name at matching positions.
	 */
	static final class PropertyIndex extends com.belnevo.sfxnet.System.Object {

		private PropertyIndex() {
			super();
		}
		public static final int BackColor = 0;

		public static final int TextColor = 1;

		public static final int BorderColor = 2;

		public static final int BorderWidth = 3;

		public static final int FontStyle = 4;

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
		}
	}

	private IAmbient ambient;
	private Color backColor;
	private Color borderColor;
	private int borderWidth;
	private int fontStyle;
	private Color textColor;
	private PropertyManager propertyManager;
	/**
	 * Marks fontStyle or borderWidth as not set. mergeFrom skips a fontStyle equal to this value,
	 * and resetFontStyle restores it.
	 */
	private static final int unsetValue = -1;
	private static String[] propertyNames;

	static {
		propertyNames = null;

		propertyNames = new String[] {
			"BackColor",
			"TextColor",
			"BorderColor",
			"BorderWidth",
			"FontStyle"
		};
	}
	public CellAttributes() {
		super();
		this.ambient = null;
		this.backColor = new Color();
		this.borderColor = new Color();
		this.borderWidth = 0;
		this.fontStyle = 0;
		this.textColor = new Color();
		this.propertyManager = new PropertyManager();
		// The -1 markers are written straight to the fields rather than through a setter, so
		// neither the manager nor any ambient is told. mergeFrom then treats both fields as unset.
		propertyManager.register(propertyNames, new int[] {});
		this.fontStyle = unsetValue;
		this.borderWidth = unsetValue;
	}

	public CellAttributes(IAmbient ambient) {
		super();
		this.ambient = null;
		this.backColor = new Color();
		this.borderColor = new Color();
		this.borderWidth = 0;
		this.fontStyle = 0;
		this.textColor = new Color();
		this.propertyManager = new PropertyManager();
		propertyManager.register(propertyNames, new int[] {});
		// fontStyle starts unset, as in the default constructor, so mergeFrom skips it. borderWidth
		// stays 0, which mergeFrom skips too.
		this.fontStyle = unsetValue;
		this.ambient = ambient;
	}

	/**
	 * Returns the live field, not a copy. Setters copy into this same object, so a reference held
	 * by a caller sees later changes.
	 */
	public Color getBackColor() {
		return this.backColor;
	}
	public void setBackColor(Color value) {
		// The field takes whatever setValue returns, which need not be value. copyFrom keeps the
		// field's object identity. The manager receives a copy, not the caller's Color object.
		this.backColor.copyFrom(
			(Color)propertyManager.setValue(
				value.copy(), PropertyIndex.BackColor));
		notifyChanged();
	}

	public Color getBorderColor() {
		return this.borderColor;
	}
	public void setBorderColor(Color value) {
		this.borderColor.copyFrom(
			(Color)propertyManager.setValue(
				value.copy(), PropertyIndex.BorderColor));
		notifyChanged();
	}

	public int getBorderWidth() {
		return this.borderWidth;
	}
	public void setBorderWidth(int value) {
		// The stored width is the Integer that setValue returns, unboxed. The manager can
		// therefore substitute a value before it reaches the field.
		this.borderWidth = ((Integer)propertyManager.setValue(
				Integer.valueOf(value), PropertyIndex.BorderWidth )).intValue();
		notifyChanged();
	}

	public int getFontStyle() {
		return this.fontStyle;
	}
	public void setFontStyle(int value) {
		this.fontStyle = ((Integer)propertyManager.setValue(
				Integer.valueOf(value), PropertyIndex.FontStyle )).intValue();
		notifyChanged();
	}

	public Color getTextColor() {
		return this.textColor;
	}
	public void setTextColor(Color value) {
		this.textColor.copyFrom(
			(Color)propertyManager.setValue(
				value.copy(), PropertyIndex.TextColor));
		notifyChanged();
	}

	/**
	 * Merges the set attributes of the passed in CellAttributes into our own; returns true
	 * if other is not null, otherwise false
	 */
	public boolean mergeFrom(CellAttributes other){
		// Colors are copied only when not empty, fontStyle only when not -1, and borderWidth only
		// when above 0, so a width of 0 never overrides. Example: with this width 2, another width
		// of 0 leaves 2, while 3 makes it 3. Fields are written directly, so neither the manager
		// nor the ambient hears of merged values.
		boolean changed = false;
		if (other != null) {
			if (!other.getBackColor().isEmpty().mValue)
				this.backColor.copyFrom(other.getBackColor());

			if (!other.getTextColor().isEmpty().mValue)
				this.textColor.copyFrom(other.getTextColor());

			if (!other.getBorderColor().isEmpty().mValue)
				this.borderColor.copyFrom(other.getBorderColor());

			if (other.getFontStyle() != CellAttributes.unsetValue)
				this.fontStyle = other.getFontStyle();

			if (other.getBorderWidth() > 0)
				this.borderWidth = other.getBorderWidth();

			changed = true;
		}
		return changed;
	}

	public void setAmbient(IAmbient value) {
		this.ambient = value;
	}

	private Object emptyState() {
		return null;
	}

	protected void load(IPersistReader reader) {
		// emptyState returns null, so the body always runs.
		if (emptyState() == null) {
			propertyManager.beginRead(reader);

			// When the style's 1 bit is clear, any property that is not read below is reset to its
			// default.
			final int loadFlags = reader.getStyle();
			boolean loadState = (loadFlags & 2) != 0;
			boolean removeUnloadedState = (loadFlags & 1) == 0;

			{
				boolean ensuredStorage = false;
				// ensuredStorage ends true only when shouldRead and the read itself both succeed.
				// The reset test after each block depends on that.
				ensuredStorage = propertyManager.shouldRead(reader, PropertyIndex.BackColor);
				if (ensuredStorage) {
					final Color value = new Color().copy();
					ensuredStorage = reader.readColor("BackColor", value);
					if (ensuredStorage) {
						backColor.copyFrom(
							(Color)propertyManager.setValue(
								value.copy(), PropertyIndex.BackColor));
					}
				}
				// Example: with style 0 and no BackColor in the stream, ensuredStorage stays
				// false, so resetBackColor restores Color.Empty and notifies the ambient.
				if (removeUnloadedState && !ensuredStorage) {
					resetBackColor();	/*all effects of a property must go away*/
				}
			}

			{
				boolean ensuredStorage = false;
				ensuredStorage = propertyManager.shouldRead(reader, PropertyIndex.TextColor);
				if (ensuredStorage) {
					final Color value = new Color().copy();
					ensuredStorage = reader.readColor("TextColor", value);
					if (ensuredStorage) {
						textColor.copyFrom(
							(Color)propertyManager.setValue(
								value.copy(), PropertyIndex.TextColor));
					}
				}
				if (removeUnloadedState && !ensuredStorage) {
					resetTextColor();	/*all effects of a property must go away*/
				}
			}

			{
				boolean ensuredStorage = false;
				ensuredStorage = propertyManager.shouldRead(reader, PropertyIndex.BorderColor);
				if (ensuredStorage) {
					final Color value = new Color().copy();
					ensuredStorage = reader.readColor("BorderColor", value);
					if (ensuredStorage) {
						borderColor.copyFrom(
							(Color)propertyManager.setValue(
								value.copy(), PropertyIndex.BorderColor));
					}
				}
				if (removeUnloadedState && !ensuredStorage) {
					resetBorderColor();	/*all effects of a property must go away*/
				}
			}

			{
				boolean ensuredStorage = false;
				ensuredStorage = propertyManager.shouldRead(reader, PropertyIndex.BorderWidth);
				if (ensuredStorage) {
					final int value;
					// IntArgs carries the name and a default of 0 in, and brings the read value
					// back in arg_value.value. readInt returns only success.
					final IPersistReader.IntArgs arg_value = new IPersistReader.IntArgs("BorderWidth", 0);
					ensuredStorage = reader.readInt(arg_value);
					value = arg_value.value;
					if (ensuredStorage) {
						borderWidth = ((Integer)propertyManager.setValue(
								Integer.valueOf(value), PropertyIndex.BorderWidth )).intValue();
					}
				}
				if (removeUnloadedState && !ensuredStorage) {
					resetBorderWidth();	/*all effects of a property must go away*/
				}
			}

			{
				boolean ensuredStorage = false;
				ensuredStorage = propertyManager.shouldRead(reader, PropertyIndex.FontStyle);
				if (ensuredStorage) {
					final long value;
					// Success comes from arg_value.found, not from the return value. The return is
					// the long value read, which is narrowed to int before being stored.
					final IPersistReader.EnumArgs arg_value = new IPersistReader.EnumArgs("FontStyle", Type.fromClass(FontStyle.Underlying.class), false);
					value = reader.readEnum(arg_value);
					ensuredStorage = arg_value.found;
					if (ensuredStorage) {
						fontStyle = ((Integer)propertyManager.setValue(
								Integer.valueOf((int)value), PropertyIndex.FontStyle )).intValue();
					}
				}
				if (removeUnloadedState && !ensuredStorage) {
					resetFontStyle();	/*all effects of a property must go away*/
				}
			}

		}
	}

	/**
	 * Empties the manager's values. It is reached through onSave.
	 */
	protected void clearPropertyValues() {
		propertyManager.clearValues();
	}

	/**
	 * Does nothing while no ambient is attached. Changes on a detached instance only update the
	 * fields and the manager.
	 */
	private void notifyChanged() {
		if (ambient != null) {
			ambient.setActiveIndex(256);
		}
	}

	public void resetBackColor() {
		// Restores Color.Empty through the manager, a value that mergeFrom treats as unset.
		backColor.copyFrom(
			(Color)propertyManager.resetValue(PropertyIndex.BackColor, Color.Empty.copy()));
		notifyChanged();
	}

	public void resetBorderColor() {
		borderColor.copyFrom(
			(Color)propertyManager.resetValue(PropertyIndex.BorderColor, Color.Empty.copy()));
		notifyChanged();
	}

	public void resetBorderWidth() {
		// The default is 0, which mergeFrom also skips because it needs a width above 0.
		borderWidth = ((Integer)propertyManager.resetValue(PropertyIndex.BorderWidth, Integer.valueOf(0) )).intValue();
		notifyChanged();
	}

	protected void resetPropertyValues() {
		propertyManager.resetValues();
	}

	public void resetFontStyle() {
		// The default is -1, the unset marker, not 0, so after a reset mergeFrom again leaves font
		// style alone.
		fontStyle = ((Integer)propertyManager.resetValue(PropertyIndex.FontStyle, Integer.valueOf(unsetValue) )).intValue();
		notifyChanged();
	}

	public void resetTextColor() {
		textColor.copyFrom(
			(Color)propertyManager.resetValue(PropertyIndex.TextColor, Color.Empty.copy()));
		notifyChanged();
	}

	protected void restoreState( PropertyState value ) {
	    // Positions the manager on target, level and index, then reads its two flags back into the
	    // state object. applyProperties hands those flags to its own caller.
	    propertyManager.visit( value.target, value.level, value.index );
	    value.valueSet = propertyManager.isValueSet();
	    value.defaultSet = propertyManager.isFlagSet();
	}

	protected void applyPropertyValue(ChartItem dataItem, int level, int index, boolean applyDefaults) {
		propertyManager.insert( dataItem,level, index );
	}

	protected void save(IPersistWriter writer) {
		if (emptyState() == null) {
			// Called before the per-property checks, just as beginRead is in load.
			propertyManager.beginWrite(writer);

			final int saveFlags = writer.getStyle();
			boolean saveState = (saveFlags & 2) != 0;

			if ( propertyManager.shouldWrite( writer, PropertyIndex.BackColor ) ) {
				// Colors go out as copies of the fields. Font style is written as an int tagged
				// with the same FontStyle holder type that load passes to readEnum.
				writer.writeColor("BackColor", backColor.copy() );
			}
			if ( propertyManager.shouldWrite( writer, PropertyIndex.TextColor ) ) {
				writer.writeColor("TextColor", textColor.copy() );
			}
			if ( propertyManager.shouldWrite( writer, PropertyIndex.BorderColor ) ) {
				writer.writeColor("BorderColor", borderColor.copy() );
			}
			if ( propertyManager.shouldWrite( writer, PropertyIndex.BorderWidth ) ) {
				writer.writeInt("BorderWidth", borderWidth );
			}
			if ( propertyManager.shouldWrite( writer, PropertyIndex.FontStyle ) ) {
				writer.writeEnum("FontStyle", fontStyle, Type.fromClass(FontStyle.Underlying.class) );
			}
		}
	}

	private boolean ShouldSerializeBackColor() {
		return propertyManager.shouldSerialize(PropertyIndex.BackColor);
	}
	private boolean shouldSerializeBorderColor() {
		return propertyManager.shouldSerialize(PropertyIndex.BorderColor);
	}
	private boolean shouldSerializeBorderWidth() {
		return propertyManager.shouldSerialize(PropertyIndex.BorderWidth);
	}
	private boolean shouldSerializeFontStyle() {
		return propertyManager.shouldSerialize(PropertyIndex.FontStyle);
	}
	private boolean shouldSerializeTextColor() {
		return propertyManager.shouldSerialize(PropertyIndex.TextColor);
	}

	@Override
	public void read(IPersistReader reader) {
		load(reader);
	}

	@Override
	public void write(IPersistWriter writer) {
		save(writer);
	}

	@Override
	public void onSave() {
		// onSave clears the manager's values while onLoad resets them. These are two separate
		// manager operations.
		clearPropertyValues();
	}

	@Override
	public void onLoad() {
		resetPropertyValues();
	}

	@Override
	public void applyProperties(PropertyManagerArgs value) {
	    // Copies the args into a PropertyState and lets restoreState fill its flags. valueSet is
	    // then written back as modified and defaultSet as complete. The recursive flag travels as
	    // applyRequested, which restoreState does not read.
	    PropertyState state = new PropertyState(value.node, value.level, value.index, value.recursive, value.modified, value.complete);
	    restoreState(state);
	    value.modified = state.valueSet;
	    value.complete = state.defaultSet;
	}

	@Override
	public void loadData(ChartItem target, int level, int index, boolean valueSet) {
	    applyPropertyValue(target, level, index, valueSet);
	}

	/**
	 * Mutable carrier passed from applyProperties to restoreState. It goes in with the node and
	 * position and comes back with the manager's two flags.
	 */
	public static class PropertyState {

		public DataItem target;
		public int level;
		public int index;
		public boolean applyRequested;
		public boolean valueSet;
		public boolean defaultSet;

	    public PropertyState(DataItem target, int level, int index, boolean applyRequested, boolean valueSet, boolean defaultSet)
	    {
	        this.target = target;
	        this.level = level;
	        this.index = index;
	        this.applyRequested = applyRequested;
	        this.valueSet = valueSet;
	        this.defaultSet = defaultSet;
	    }

	    public boolean getValueSet() {
	        return this.valueSet;
	    }

	    public boolean getDefaultSet()
	    {
	        return this.defaultSet;
	    }
	}


	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object value ) {
    		// Copies the three colors into this instance's own Color objects and copies the
    		// manager's contents in. The other's ambient reference itself is taken, so both
    		// instances then notify the same ambient.
    		super._shallowCopyFrom( (CellAttributes)value );
    		this.ambient = ((CellAttributes)value).ambient;
        	this.backColor.copyFrom(((CellAttributes)value).backColor);
        	this.borderColor.copyFrom(((CellAttributes)value).borderColor);
        	this.borderWidth = ((CellAttributes)value).borderWidth;
        	this.fontStyle = ((CellAttributes)value).fontStyle;
        	this.textColor.copyFrom(((CellAttributes)value).textColor);
        	this.propertyManager.copyFrom(((CellAttributes)value).propertyManager);
	    return this;
	}

	@Override
	public void _initializeValueTypeFields() {
                super._initializeValueTypeFields();
                initializeFields();
        }

        public void initializeFields() {
	        // Replaces the three Color holders and the manager with new objects. Unlike the
	        // constructors, it registers no property names and leaves fontStyle and borderWidth
	        // untouched.
	        this.backColor = new Color();
	        this.borderColor = new Color();
	        this.textColor = new Color();
	        this.propertyManager = new PropertyManager();
    	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
	    return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
