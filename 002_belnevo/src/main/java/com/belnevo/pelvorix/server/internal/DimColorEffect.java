/*
 * Dims the colors of a chart element and keeps two settings, an alpha and a translucency switch,
 * in fields mirrored by a PropertyManager at slots 0 and 1. apply passes both settings to
 * applyDim, which runs each color of the ElementAttributes through blendColor. With translucency
 * on, blendColor rebuilds the color with Color.fromArgb from the alpha; otherwise it mixes each
 * channel toward white. readState and writeState persist the settings under "Alpha" and
 * "UseTranslucency" after the base class's state. The apply-state methods place this store one
 * level above the base class's.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.internal.ChartItem;

public class DimColorEffect extends AttributeEffect implements IPropertyManagerContainer
{
	/**
	 * Default alpha, used by the constructor, resetAlpha and dimmedColor.
	 */
	private final static int DefaultAlpha = 32;

	private int alpha = 0;
	private boolean useTranslucency = false;
	private PropertyManager propertyStore= new PropertyManager();
	private static String[] propertyNames = null;
	static {
		// The order of the names fixes the slot indices 0 and 1 used throughout this class and
		// listed in PropertyIds.
		propertyNames = new String[] { "Alpha", "UseTranslucency" };
	}
	public DimColorEffect()
	{
		propertyStore.initialize(propertyNames, new int[0]);
		// The defaults are assigned straight to the fields, not through propertyStore.setValue as
		// the setters do.
		this.alpha = DefaultAlpha;
		this.useTranslucency = true;
	}
	public int getAlpha()
	{
		return this.alpha;
	}
	public void setAlpha(int value)
	{
		// The field keeps whatever propertyStore.setValue returns for slot 0.
		this.alpha = ((Integer) this.propertyStore.setValue(value, 0));
	}
	public boolean getUseTranslucency()
	{
		return this.useTranslucency;
	}
	public void setUseTranslucency(boolean value)
	{
		this.useTranslucency = ((Boolean) this.propertyStore.setValue(value, 1));
	}
	@Override
	public void apply(ElementAttributes attributes)
	{
		applyDim(attributes, getAlpha(), getUseTranslucency());
	}
	private static Color dimColor(Color color, int alpha)
	{
		// Mixes each channel toward white with integer division: R 200 at alpha 32 gives
		// 200*32/255 = 25, plus 255-32 = 223, so 248. Alpha 255 keeps the channel as it is, and
		// alpha 0 gives 255.
		return Color.fromRgb(
			color.getR().intValue() * alpha / 255 + 255 - alpha,
			color.getG().intValue() * alpha / 255 + 255 - alpha,
			color.getB().intValue() * alpha / 255 + 255 - alpha);
	}
	static public void applyDim(ElementAttributes attributes, int alpha, boolean useTranslucency)
	{
		// Each color is read as a copy, blended, and written back into the same attribute with
		// assign.
		attributes.fillColor.assign(blendColor(attributes.fillColor.copy(), alpha, useTranslucency));
		// The outline style's color is dimmed only when borderEffect is 0.
		if (0 == attributes.borderEffect)
		{
			attributes.outlineStyle.color.assign(blendColor(attributes.outlineStyle.color.copy(), alpha, useTranslucency));
		}
		attributes.outlineColor.assign(blendColor(attributes.outlineColor.copy(), alpha, useTranslucency));
		attributes.labelStyle.foreColor.assign(blendColor(attributes.labelStyle.foreColor.copy(), alpha, useTranslucency));
		attributes.labelStyle.backColor.assign(blendColor(attributes.labelStyle.backColor.copy(), alpha, useTranslucency));
		attributes.labelStyle.borderColor.assign(blendColor(attributes.labelStyle.borderColor.copy(), alpha, useTranslucency));
		// mark the changed style parts as modified
		attributes.lastModified |= 0xe002100L;
	}
	public static Color dimmedColor(Color color)
	{
		// Uses DefaultAlpha with translucency on, applied to a copy of color.
		return blendColor(color.copy(), DefaultAlpha, true);
	}
	public static Color blendColor(Color color, int alpha, boolean useTranslucency)
	{
		Color result = new Color();
		// An empty color, or one whose alpha channel is 0, passes through unchanged.
		if (color.isEmpty().mValue || 0 == color.getA().intValue())
		{
			result.assign(color);
		}
		else
		{
			result.assign(useTranslucency ?
				Color.fromArgb(new com.belnevo.sfxnet.System.Int32(alpha), color.copy()) :
				dimColor(color.copy(), alpha));
		}
		return result;
	}
	private PropertyManager.PropertyState createPropertyBagState()
	{
		return null;
	}

	@Override
	protected void readState(IPersistReader reader)
	{
		super.readState(reader);

		if (true)
		{
			propertyStore.beginRead(reader);

			boolean resetForNullValues = 0 != (reader.getStyle() & 2);
			// When style bit 1 is clear, a property that is not found in the reader goes back to
			// its default.
			boolean resetNonPersistedValues = 0 == (reader.getStyle() & 1);

			boolean found = false;

			if (propertyStore.shouldRead(reader, 0))
			{
				// When "Alpha" is missing, found stays false and the field is not changed here.
				IPersistReader.IntegerProperty property = new IPersistReader.IntegerProperty("Alpha", 0);
				found = reader.readInteger(property);
				int alpha = property.value;

				if (found)
				{
					this.alpha = ((Integer) (this.propertyStore.setValue(alpha, 0)));
				}
			}

			if (resetNonPersistedValues)
			{
				// found is also false when shouldRead declined the slot, so that slot is reset too
				// whenever resetNonPersistedValues holds.
				if (!found) { this.resetAlpha(); }
			}

			// Cleared so that the second property's reset depends only on its own read.
			found = false;

			if (propertyStore.shouldRead(reader, 1))
			{
				IPersistReader.BooleanProperty property = new IPersistReader.BooleanProperty("UseTranslucency", false);
				found = reader.readBoolean(property);
				boolean useTranslucency = property.value;

				if (found)
				{
					this.useTranslucency = ((Boolean) (this.propertyStore.setValue(useTranslucency, 1)));
				}
			}

			if (resetNonPersistedValues)
			{
				if (!found) { this.resetUseTranslucency(); }
			}
		}
	}
	@Override
	protected void loadProperties()
	{
		super.loadProperties();

		propertyStore.onLoad();
	}
	public void resetAlpha()
	{
		this.alpha = ((Integer) this.propertyStore.resetValue(0, DefaultAlpha));
	}
	@Override
	protected void saveProperties()
	{
		super.saveProperties();

		propertyStore.onSave();
	}
	public void resetUseTranslucency()
	{
		this.useTranslucency = ((Boolean) this.propertyStore.resetValue(1, true));
	}
	@Override
	protected void applyPropertyState(AttributeEffectState state)
	{
		this.propertyStore.visit(state.target, state.level, state.index);
		// The base class is visited one level deeper, at index 0, through a separate state object.
		// Its flags are copied back first, and only then are this store's changed and removed
		// flags ORed in; doing it the other way round would lose this store's flags.
		AttributeEffectState visualElementState = new AttributeEffectState(state.target, 1 + state.level, 0, state.selected, state.changed, state.modified);
		super.applyPropertyState(visualElementState);
		state.changed = visualElementState.changed;
		state.modified = visualElementState.modified;
		state.changed = this.propertyStore.isChanged() || state.changed;
		state.modified = this.propertyStore.isRemoved() || state.modified;
	}
	@Override
	protected void applyState(ChartItem target, int level, int index, boolean selected)
	{
		// Mirrors applyPropertyState: this store takes the given level and index, and the base
		// class takes level+1 and index 0.
		this.propertyStore.insert(target, level, index);
		super.applyState(target, 1 + level, 0, selected);
	}
	@Override
	protected void writeState(IPersistWriter writer)
	{
		// The base state is written first; the names written here are the ones readState looks up.
		super.writeState(writer);

		if (0 == 0)
		{
			propertyStore.beginWrite(writer);

			int reset = writer.getStyle() & 2;
			boolean resetForNullValues = 0 != reset;

			if (propertyStore.shouldWrite(writer, 0))
			{
				writer.writeInt("Alpha", this.alpha);
			}

			if (propertyStore.shouldWrite(writer, 1))
			{
				writer.writeBoolean("UseTranslucency", this.useTranslucency);
			}
		}
	}

	private boolean isAlphaSet() {
		return propertyStore.isSet(0);
	}

	private boolean isUseTranslucencySet() {
		return propertyStore.isSet(1);
	}

	/**
	 * Named forms of the slot indices that the rest of the class passes as the literals 0 and 1.
	 */
	static final class PropertyIds extends com.belnevo.sfxnet.System.Object
	{
		public static final int Alpha = 0;

		public static final int UseTranslucency = 1;

		private PropertyIds()
		{
		}
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}
	}
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	{
		// value must be a DimColorEffect, or the cast throws. Both fields and the store's state
		// are taken from it.
		super._shallowCopyFrom((DimColorEffect) value);

		this.alpha = ((DimColorEffect) value).alpha;
		this.useTranslucency = ((DimColorEffect) value).useTranslucency;
		propertyStore.copyFrom(((DimColorEffect) value).propertyStore);

		return this;
	}
	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		this.initializeFields();
	}
	@Override
	public void initializeFields()
	{
		this.propertyStore = new PropertyManager();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
