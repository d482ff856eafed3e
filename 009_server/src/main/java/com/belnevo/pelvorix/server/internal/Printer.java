/*
 * Holds a chart's print settings: four on/off flags, a page orientation and margins that start at
 * 50 on every side, plus the chart they belong to. The flag and orientation setters write into the
 * existing field objects through assign, while setMargins swaps in a new MyMargins. handleChange
 * passes every setting through a ChartPropertyBag under a fixed name and stores what comes back.
 * copyFrom takes over another Printer's settings, sharing its chart, owner and margins references.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.InsetsConverter;

public class Printer extends com.belnevo.sfxnet.System.Object implements ChangeListener, Attachable, AdornmentBase
{
	/**
	 * Both chart constructors, setOwner and copyFrom set this and owner to the same reference, and
	 * both start as null.
	 */
	private Chart chart = (Chart) null;
	private Chart owner = (Chart) null;
	private Boolean forceColors;
	private Boolean usePrinterResolution;
	private Boolean compress;
	private Boolean drawBackground;
	private PageOrientation.Underlying orientation;
	private MyMargins margins;

	public Printer()
	{
		this.forceColors = new Boolean(false);
		usePrinterResolution = new Boolean(false);
		compress = new Boolean(false);
		drawBackground = new Boolean(false);
		orientation = new PageOrientation.Underlying();
		margins = (MyMargins) null;

		// Margins start at 50 on each of the four sides.
		margins = new MyMargins(new Int32(50), new Int32(50), new Int32(50), new Int32(50));
	}

	public Printer(Chart chart)
	{
		// Calling this() first creates the flag, orientation and margin objects before the chart
		// is linked.
		this();
		this.chart = chart;
		this.owner = chart;
	}

	public Boolean getForceColors()
	{
		return this.forceColors;
	}

	public void setForceColors(Boolean value)
	{
		// Writes into the Boolean that getForceColors hands out instead of replacing the field, so
		// that object stays the same one.
		this.forceColors.assign(value);
	}

	public Boolean getCompress()
	{
		return this.compress;
	}

	public void setCompress(Boolean value)
	{
		this.compress.assign(value);
	}

	public Boolean getUsePrinterResolution()
	{
		return this.usePrinterResolution;
	}

	public void setUsePrinterResolution(Boolean value)
	{
		this.usePrinterResolution.assign(value);
	}

	public PageOrientation.Underlying getOrientation()
	{
		return orientation;
	}

	public void setOrientation(PageOrientation.Underlying value)
	{
		orientation.assign(value);
	}

	public InsetsConverter getMargins()
	{
		return margins;
	}

	public void setMargins(InsetsConverter value)
	{
		// Unlike the other setters, this replaces the field with a new MyMargins built from value.
		margins = new MyMargins(value);
	}

	public Boolean getDrawBackground()
	{
		return drawBackground;
	}

	public void setDrawBackground(Boolean value)
	{
		drawBackground.assign(value);
	}

	public void refresh()
	{
	}

	public void setOwner(Chart model)
	{
		// Keeps owner and chart pointing at the same model.
		owner = model;
		chart = (Chart) model;
	}

	/**
	 * Each flag defaults to false, and once serialized the flag's value is copied back into its
	 * field. Orientation defaults to PageOrientation.Default, and margins are resolved with
	 * ObjFlags.Reuse.
	 */
	public void handleChange(boolean value, ChartPropertyBag context)
	{
		// Each BooleanProperty carries the setting's name, its current value and the default
		// false, and one local is reused for every flag.
		ChartPropertyBag.BooleanProperty flag = new ChartPropertyBag.BooleanProperty("ForceColors", forceColors.mValue, false);
		context.serializeBoolean(flag);
		forceColors.assign(new Boolean(flag.value));

		flag = new ChartPropertyBag.BooleanProperty("UsePrinterResolution", usePrinterResolution.mValue, false);
		context.serializeBoolean(flag);
		usePrinterResolution.assign(new Boolean(flag.value));

		flag = new ChartPropertyBag.BooleanProperty("Compress", compress.mValue, false);
		context.serializeBoolean(flag);
		compress.assign(new Boolean(flag.value));

		// The enum goes through the bag with copies of the current and default values, and the
		// returned value is cast back and assigned into orientation.
		orientation.assign((PageOrientation.Underlying) context.serializeEnum("Orientation", orientation.copy(), PageOrientation.Default.mUnderlyingValue.copy()));

		// The margins field is replaced by whatever object serializeObject returns, with the Reuse
		// flag's underlying value passed along.
		margins = (MyMargins) context.serializeObject("Margins", margins, "MyMargins", ObjFlags.Reuse.mUnderlyingValue.mValue);

		flag = new ChartPropertyBag.BooleanProperty("DrawBackground", drawBackground.mValue, false);
		context.serializeBoolean(flag);
		drawBackground.assign(new Boolean(flag.value));
	}

	@Override
	public Object copyFrom(Object value)
	{
		// The base class state is copied first, then this class's own fields.
		super.copyFrom((Printer) value);

		// chart, owner and margins end up as the same objects the source holds, while the flags
		// and orientation are assigned into this instance's own objects.
		chart = ((Printer) value).chart;
		owner = ((Printer) value).owner;
		forceColors.assign(((Printer) value).forceColors);
		usePrinterResolution.assign(((Printer) value).usePrinterResolution);
		compress.assign(((Printer) value).compress);
		drawBackground.assign(((Printer) value).drawBackground);
		orientation.assign(((Printer) value).orientation);
		margins = ((Printer) value).margins;

		return this;
	}

	@Override
	public void initFields()
	{
		// Flags and orientation get fresh default objects here, while margins, chart and owner are
		// left as they are.
		super.initFields();
		forceColors = new Boolean();
		usePrinterResolution = new Boolean();
		compress = new Boolean();
		drawBackground = new Boolean();
		orientation = new PageOrientation.Underlying();
	}

	/**
	 * Each call builds a new PelvoRix_WebForms.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
