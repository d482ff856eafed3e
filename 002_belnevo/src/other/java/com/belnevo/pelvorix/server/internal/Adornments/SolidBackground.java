/*
 * Paints an area in one solid colour and keeps that colour in a local field and in slot 0 of a
 * property manager. Setting the colour stores the value the manager returns, then pushes the
 * colour to an attached host and asks the host to update its state. Painting fills either the
 * outline in the settings or the bounds rectangle. Persistence reads and writes one "Color" entry
 * through the manager, and the public load, save, reset, clear and property-query calls each
 * delegate to a protected helper.
 */
package com.belnevo.pelvorix.server.internal.Adornments;

import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IBackgroundAdornmentPainter;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPersistable;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.server.internal.PropertyManager;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Disposable;

public class SolidBackground extends BaseAdornment implements IBackgroundAdornment, IAdornment, IBackgroundAdornmentPainter, IPersistable, IPropertyManagerContainer, Disposable
{
	/**
	 * Slot indexes for the property manager; Color is slot 0, the same position "Color" holds in
	 * propertyNames.
	 */
	static final class PropertyKeys extends com.belnevo.sfxnet.System.Object
	{
		public static final int Color = 0;

		private PropertyKeys()
		{
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Adornments_8();
		}
	}

	/**
	 * Carries a lookup request (value, level, index) into savePropertyState and brings back the
	 * inherited and local flags it fills in.
	 */
	public static class PropertyState
	{
		public DataItem value;
		public int level;
		public int index;
		public boolean overridden;
		public boolean inherited;
		public boolean local;

		public PropertyState(DataItem value, int level, int index, boolean overridden, boolean inherited, boolean local)
		{
			this.value = null;
			this.level = 0;
			this.index = 0;
			this.overridden = false;
			this.inherited = false;
			this.local = false;
			this.value = value;
			this.level = level;
			this.index = index;
			this.overridden = overridden;
			this.inherited = inherited;
			this.local = local;
		}

		public boolean isInherited()
		{
			return this.inherited;
		}

		public boolean isLocal()
		{
			return this.local;
		}
	}

	/**
	 * Mirrors manager slot 0; while it is empty, paintWithFlags draws nothing.
	 */
	private Color color = new Color();
	private IAdornmentHost host = null;
	private PropertyManager propertyManager = new PropertyManager();
	/**
	 * Filled by the static initializer at the end of the class and registered by each constructor.
	 */
	private static String[] propertyNames;

	public SolidBackground()
	{
		propertyManager.registerProperties(propertyNames, new int[] {});
	}

	public SolidBackground(Color color)
	{
		propertyManager.registerProperties(propertyNames, new int[] {});

		// Runs after registration because it writes manager slot 0.
		this.setColor2(color);
	}

	public int getFlags()
	{
		return 0;
	}

	public Color getColor()
	{
		return Color.Empty;
	}

	public void setColor(Color color)
	{
	}

	public IAdornmentHost getHost()
	{
		return this.host;
	}

	/**
	 * An empty colour is not pushed, so the host keeps whatever back colour it already had.
	 */
	public void setHost(IAdornmentHost host)
	{
		this.host = host;
		if(this.host != null && !this.color.isEmpty())
		{
			this.host.setBackColor(this.color.Clone());
		}

	}

	/**
	 * With a host attached this reports the host's colorAt(0), not the local field, so it can
	 * differ from the last value set; either way the result is copied into a fresh Color.
	 */
	public Color getColor2()
	{
		Color result = new Color();
		if(this.host == null)
		{
			result.copyFrom(this.color);
		}
		else
		{
			result.copyFrom(this.host.colorAt(0));
		}

		return result;
	}

	public void setColor2(Color color)
	{
		// The field takes the manager's return value, while the host receives a clone of the
		// argument itself.
		this.color.copyFrom((Color)this.propertyManager.setValue(color.Clone(), (int)0));
		if(this.host != null)
		{
			this.host.setBackColor(color.Clone());
			this.host.updateState(false, false);
		}

	}

	/**
	 * Returns 1 when a fill was drawn and 0 when the colour is empty; drawing goes through
	 * settings.graphics rather than the graphics parameter.
	 */
	public int paintWithFlags(int flags, IGraphicsEx graphics, Rectangle bounds, AdornmentState state, AdornmentSettings settings)
	{
		int result;
		if(this.color.isEmpty())
		{
			result = 0;
		}
		else
		{
			Brush brush = new SolidBrush(this.color.Clone());
			if(settings.outline != null)
			{
				// Saves the smoothing mode, sets it to 4 for the outline fill, then restores it so
				// later painting on the shared graphics is unaffected.
				int previousMode = settings.graphics.getGraphics().getSmoothingMode();
				settings.graphics.getGraphics().setSmoothingMode((int)4);
				settings.graphics.fill(brush, null, settings.outline);
				settings.graphics.getGraphics().setSmoothingMode(previousMode);
			}
			else
			{
				settings.graphics.fill(brush, null, bounds.toRectangleF());
			}

			// Disposed after either fill path, since each call creates its own brush.
			brush.dispose();
			result = 1;
		}

		return result;
	}

	/**
	 * Collapses the placement to zero by setting end to 0 and then copying it into start.
	 */
	public void attachPlacement(AdornmentPlacement placement)
	{
		placement.end = 0;
		placement.start = placement.end;
	}

	public void layout(int flags, Rectangle bounds, Rectangle clientBounds, int mode)
	{
	}

	/**
	 * Clears args.brush and returns a new brush this object does not keep, so disposing it is left
	 * to the caller.
	 */
	public Brush brush(BackgroundPaintArgs args)
	{
		args.brush = null;
		return (Brush)(new SolidBrush(this.color.Clone()));
	}

	public void paint(IGraphicsEx graphics, Rectangle bounds, Color backColor)
	{
	}

	private PropertyManager.PropertyInfo getEmptyState()
	{
		return null;
	}

	protected void readProperties(IPersistReader reader)
	{
		if(0 == 0)
		{
			PropertyManager manager = this.propertyManager;
			manager.beginRead(reader);
			boolean styleFlag = (reader.getStyle() & 2) != 0;
			// Style bit 1 clear means a missing entry resets the colour: with style 0 and no
			// "Color" entry, resetColor runs; with style 1, the current colour stays.
			boolean resetUnread = (reader.getStyle() & 1) == 0;
			boolean read = false;
			if(manager.canRead(reader, (int)0))
			{
				Color value = (new Color()).Clone();
				read = reader.read("Color", value);
				if(read)
				{
					// Like setColor2, the field takes the manager's returned value, but the host
					// is not notified here.
					this.color.copyFrom((Color)manager.setValue(value.Clone(), (int)0));
				}
			}

			if(resetUnread && !read)
			{
				this.resetColor();
			}
		}

	}

	protected void resetLocalValues()
	{
		PropertyManager manager = this.propertyManager;
		manager.resetAll();
	}

	public void resetColor()
	{
		PropertyManager manager = this.propertyManager;
		// Color.Empty is passed as the default, and the field takes whatever the manager returns.
		this.color.copyFrom((Color)manager.resetValue((int)0, Color.Empty.Clone()));
	}

	protected void clearInternalValues()
	{
		PropertyManager manager = this.propertyManager;
		manager.clearAll();
	}

	protected void savePropertyState(PropertyState state)
	{
		PropertyManager manager = this.propertyManager;
		// The lookup has to run first; the isInherited and isLocal flags read next come from the
		// manager's state after it.
		manager.lookup(state.value, state.level, state.index);
		state.inherited = manager.isInherited();
		state.local = manager.isLocal();
	}

	protected void setPropertyValue(ChartItem item, int level, int index, boolean refresh)
	{
		this.propertyManager.applyValue(item, level, index);
	}

	protected void writeProperties(IPersistWriter writer)
	{
		if(0 == 0)
		{
			PropertyManager manager = this.propertyManager;
			manager.beginWrite(writer);
			boolean styleFlag = (writer.getStyle() & 2) != 0;
			// The entry is written only when the manager allows writing slot 0, so an unwritten
			// colour falls under the reader's reset rule on load.
			if(manager.canWrite(writer, (int)0))
			{
				writer.write("Color", this.color.Clone());
			}
		}

	}

	private boolean ShouldSerializeColor()
	{
		return this.propertyManager.shouldSerialize(0);
	}

	public void load(IPersistReader reader)
	{
		this.readProperties(reader);
	}

	public void save(IPersistWriter writer)
	{
		this.writeProperties(writer);
	}

	public void resetValues()
	{
		this.resetLocalValues();
	}

	public void clearValues()
	{
		this.clearInternalValues();
	}

	public void queryPropertyState(PropertyManagerArgs args)
	{
		// Only the inherited and local flags are copied back to args; the other fields are inputs
		// only.
		PropertyState state = new PropertyState(args.item, args.level, args.index, args.overridden, args.inherited, args.local);
		this.savePropertyState(state);
		args.inherited = state.inherited;
		args.local = state.local;
	}

	public void applyPropertyValue(ChartItem item, int level, int index, boolean refresh)
	{
		this.setPropertyValue(item, level, index, refresh);
	}

	public void dispose()
	{
	}

	@Override
	public String ToString()
	{
		return "Solid Color";
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// Copies the colour and manager state into this instance's own objects, but the host
		// reference is shared with the source.
		super._shallowCopyFrom((SolidBackground) source);
		this.color.copyFrom(((SolidBackground) source).color);
		this.host = ((SolidBackground) source).host;
		this.propertyManager.copyFrom(((SolidBackground) source).propertyManager);
		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();

		initializeFields();
	}

	public void initializeFields()
	{
		// Replaces both the colour and the manager with new empty instances.
		this.color = new Color();
		this.propertyManager = new PropertyManager();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments_8();
	}


	static
	{
		propertyNames = null;
		// Slot order must match PropertyKeys, so "Color" sits at index 0.
		propertyNames = new String[] {
			"Color"
		};
	}
}
