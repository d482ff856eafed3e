/*
 * A drop-down menu form for choosing a chart background: palette defaults, one solid color, or a
 * two-color gradient in one of four directions. bindData fills the gradient type list, copies the
 * chart's current background into the radio buttons and color pickers, then sets the pickers'
 * defaults and palettes and binds the child controls. On submit, BackgroundColorLogic reads the
 * control states and calls the static applyBackground, which changes the chart's adornment and
 * colors. publishGradientMarkers packs the gradient's colors, type and radio state into a dynamic
 * resource URL, and MarkerListResourceProvider turns that parameter back into a PNG swatch drawn
 * by paintGradientSwatch.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Adornments.GradientBackground;
import com.belnevo.pelvorix.server.internal.Adornments.GradientType;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornment;
import com.belnevo.pelvorix.server.internal.Adornments.SolidBackground;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ColorPickerControl;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.AdornmentSettings;
import com.belnevo.pelvorix.server.internal.AdornmentState;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IFrameAmbient;
import com.belnevo.pelvorix.server.internal.Utils;
import com.belnevo.pelvorix.server.internal.MultiButtonControl2;
import com.belnevo.server.internal.Internal.IDynamicResourceProvider;
import com.belnevo.server.internal.Internal.WebResourceManager;
import com.belnevo.server.internal.GraphicsFactory;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.SystemPens;

public class BackgroundColorForm extends DropDownMenuForm
{
	/**
	 * These three pickers are enabled or disabled together with their radio button by
	 * setSolidEnabled and setGradientEnabled.
	 */
	protected ColorPickerButton gradientStartPicker = null;
	protected ColorPickerButton solidColorPicker = null;
	protected ColorPickerButton gradientEndPicker = null;

	@Override
	protected PanelControl getCssStyle()
	{
		// The menuModel panel serves as the form's style panel.
		return menuModel;
	}

	protected PanelControl menuModel = null;

	/**
	 * Holds the chart's gradient adornment once initializeFromChart finds one, and is otherwise
	 * left as it was.
	 */
	private GradientBackground gradientBackground = null;

	/**
	 * Pairs a gradient type value with the text shown for it; ToString returns the description, so
	 * the list displays the text.
	 */
	public static class GradientTypeItem extends com.belnevo.sfxnet.System.Object
	{
		public GradientTypeItem(int typeValue, String description)
		{
			setTypeValue(typeValue);
			setDescription(description);
		}

		private String description = null;

		public String getDescription()
		{
			return description;
		}

		private void setDescription(String value)
		{
			description = value;
		}

		private int typeValue = 0;

		public int getTypeValue()
		{
			return typeValue;
		}

		private void setTypeValue(int value)
		{
			typeValue = value;
		}

		@Override
		public String ToString()
		{
			return getDescription();
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			// obj must be a GradientTypeItem, or the cast throws ClassCastException.
			super._shallowCopyFrom((GradientTypeItem) obj);
			description = ((GradientTypeItem) obj).description;
			typeValue = ((GradientTypeItem) obj).typeValue;
			return this;
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

	}

	/**
	 * Shared by all forms and by BackgroundColorLogic; it is created on the first call to
	 * getGradientTypeItems.
	 */
	private static GradientTypeItem gradientTypeItems[] = null;

	/**
	 * The array order defines the list positions: 0 Vertical (type 1), 1 Forward Diagonal (type
	 * 3), 2 Horizontal (type 0), 3 Backward Diagonal (type 2). The switch in initializeFromChart
	 * and the index lookup in BackgroundColorLogic both depend on this order, so reordering here
	 * means updating them.
	 */
	public static GradientTypeItem[] getGradientTypeItems()
	{
		if (gradientTypeItems == null)
		{
			gradientTypeItems = new GradientTypeItem[] { new GradientTypeItem(1, "Vertical"), new GradientTypeItem(3, "Forward Diagonal"),
					new GradientTypeItem(0, "Horizontal"), new GradientTypeItem(2, "Backward Diagonal") };
		}
		return gradientTypeItems;
	}

	protected HtmlDivControl chartElement = null;
	protected LabelControl chooseBackgroundLabel = null;
	protected LabelControl fromLabel = null;
	protected LabelControl toLabel = null;
	/**
	 * The selected index of this list is a position in gradientTypeItems, not a gradient type
	 * value.
	 */
	protected MultiButtonControl2 gradientTypeList = null;
	protected RadioButton paletteDefaultsRadio = null;
	protected RadioButton gradientRadio = null;
	protected RadioButton solidRadio = null;

	@Override
	protected Type getLogicType()
	{
		// Names the class that handles this form's submitted state.
		return Type.typeOf(BackgroundColorLogic.class);
	}

	/**
	 * The default flag takes precedence over solid, and solid over gradient; the gradient branch
	 * runs whenever neither of the first two is set.
	 */
	public static void applyBackground(Chart chart, boolean m_radioDefault, boolean m_radioSolid, boolean m_radioGradient, Color m_colorPickerSolid, Color m_colorPickerFrom, Color m_colorPickerTo, int typeValue)
	{
		if (m_radioDefault)
		{
			chart.resetPrimaryAdornment();
			chart.resetBackColor();
			chart.updateFlags(1056800);

		}
		else if (m_radioSolid)
		{
			// The adornment and the back color are each written only when they differ from the
			// chart's current values, so an unchanged choice leaves those properties untouched.
			SolidBackground bkg = new SolidBackground(m_colorPickerSolid.copy());
			if (!bkg.Equals((com.belnevo.sfxnet.System.Object) chart.getBackgroundAdornment()))
				chart.setBackgroundAdornment(bkg);
			if (!m_colorPickerSolid.Equals(chart.getBackColor().copy()))
				chart.setBackColor(m_colorPickerSolid);
			applyChartTint(chart);
		}
		else
		// gradient
		{
			com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) chart.getBackgroundAdornment();
			GradientBackground grad = obj instanceof GradientBackground ? (GradientBackground) obj : null;
			// Reusing an existing gradient keeps its current colors until they are compared below;
			// a new gradient takes its state from the chart first.
			if (grad == null)
			{
				grad = new GradientBackground(typeValue);
				grad.setState(chart);
			}
			else
			// apply new type on the next line
			{
				grad.setType(typeValue);
			}
			// in case grad is not the previous gradient
			chart.setBackgroundAdornment(grad);
			applyChartTint(chart);

			// An empty picker color falls back to a chart display color, index 1 for the start and
			// index 0 for the end. These are the same defaults bindData gives the pickers. Each
			// color is written only when it differs from the gradient's resolved value.
			Color c = new Color();
			if (!m_colorPickerFrom.isEmpty().mValue)
			{
				c.assign(m_colorPickerFrom);
			}
			else
			{
				c.assign(((IDisplayAmbient) chart).getDisplayColor(1));
			}

			if (!c.Equals(grad.getColorFromResolved().copy()))
				grad.setColorFromValue(c);
			c = new Color();
			if (!m_colorPickerTo.isEmpty().mValue)
			{
				c.assign(m_colorPickerTo);
			}
			else
			{
				c.assign(((IDisplayAmbient) chart).getDisplayColor(0));
			}
			if (!c.Equals(grad.getColorToResolved().copy()))
				grad.setColorTo((c));
		}
	}

	/**
	 * Items are appended without clearing the list, so each call adds all four items again. The
	 * list is then laid out in two rows.
	 */
	private void fillGradientTypeList(IEnumerable<GradientTypeItem> gradientTypes)
	{
		IEnumerator<GradientTypeItem> en = gradientTypes.getEnumerator();
		while (en.moveNext())
		{
			GradientTypeItem gti = en.getCurrent();
			gradientTypeList.getItems().add(gti);
		}
		gradientTypeList.setRows(2);
	}

	/**
	 * If the chart would not serialize its background, palette defaults is checked and both other
	 * choices are disabled. A gradient adornment selects the gradient choice; anything else
	 * selects solid. The solid picker always receives the chart's back color.
	 */
	private void initializeFromChart()
	{
		IFrameAmbient amb = getChart();
		setSolidColor(getChart().getBackColor().copy());

		if (!getChart().ShouldSerializeBackground())
		{
			setPaletteDefaultsChecked(true);
			setGradientEnabled(false);
			setSolidEnabled(false);
		}
		else if (getChart().getBackgroundAdornment() instanceof GradientBackground)
		{
			setPaletteDefaultsChecked(false);
			setSolidEnabled(false);
			setGradientEnabled(true);
		}
		else
		{
			setPaletteDefaultsChecked(false);
			setSolidEnabled(true);
			setGradientEnabled(false);
		}
		if (getChart().getBackgroundAdornment() instanceof GradientBackground)
		{
			gradientBackground = (GradientBackground) getChart().getBackgroundAdornment();
			int type = gradientBackground.getType();
			// map the gradient type to its position in the gradient type list
			int index = -1;
			// For example, type 3 (Forward Diagonal) gives index 1, which matches
			// gradientTypeItems[1]. A type that is not listed leaves index at -1.
			switch (type)
			{
			case 1: // Vertical
				index = 0;
				break;
			case 0: // Horizontal
				index = 2;
				break;
			case 2: // Backward Diagonal
				index = 3;
				break;
			case 3: // Forward Diagonal
				index = 1;
				break;
			}

			gradientStartPicker.setColor(gradientBackground.getColorFromResolved());
			// An empty resolved end color shows display color 0 instead.
			gradientEndPicker.setColor(gradientBackground.getColorToResolved().isEmpty().mValue ? ((IDisplayAmbient) getChart()).getDisplayColor(0) : gradientBackground.getColorToResolved());

			// The type must be selected before publishGradientMarkers runs, because it reads the
			// list's selected index to look up the type value.
			selectGradientType(index);
			publishGradientMarkers();
		}
		else
		{
			// With no gradient, the pickers suggest display colors 1 and 0 as the start and end.
			setGradientColors(amb.getDisplayColor(1).copy(), amb.getDisplayColor(0).copy());
		}
	}

	private void setSolidColor(Color color)
	{
		solidColorPicker.setColor(color);
	}

	private void setGradientColors(Color from, Color to)
	{
		gradientEndPicker.setColor(to);
		gradientStartPicker.setColor(from);
	}

	@Override
	public void bindData(com.belnevo.sfxnet.System.Object arg)
	{
		super.bindData(arg);

		// The list is filled before initializeFromChart because selecting a type and publishing
		// markers both read from it.
		fillGradientTypeList(() -> IEnumerator.fromEnumerator(Array.wrap(getGradientTypeItems()).getEnumerator()));

		initializeFromChart();

		// These defaults mirror the fallbacks in applyBackground: the solid and end pickers use
		// display color 0, and the start picker uses display color 1.
		solidColorPicker.setDefaultColor(((IDisplayAmbient) getChart()).getDisplayColor(0));
		gradientEndPicker.setDefaultColor(((IDisplayAmbient) getChart()).getDisplayColor(0));
		gradientStartPicker.setDefaultColor(((IDisplayAmbient) getChart()).getDisplayColor(1));

		solidColorPicker.setPalette(getChart().getPalette());
		gradientStartPicker.setPalette(getChart().getPalette());
		gradientEndPicker.setPalette(getChart().getPalette());

		gradientStartPicker.setRenderId(1);
		gradientEndPicker.setRenderId(1);
		solidColorPicker.setRenderId(1);

		gradientTypeList.setRenderId(1);

		getItemIndexes().add(paletteDefaultsRadio, 1);
		getItemIndexes().add(solidRadio, 1);
		getItemIndexes().add(gradientRadio, 1);

		// The child controls are bound last, so they pick up the colors, palettes and defaults set
		// above.
		gradientStartPicker.dataBind();
		solidColorPicker.dataBind();
		gradientEndPicker.dataBind();
		gradientTypeList.dataBind();
	}

	@Override
	protected void localizeLabels(IAmbient a)
	{
		// Each text is looked up from the ambient by a fixed key.
		fromLabel.setText(a.getString("From"));
		toLabel.setText(a.getString("To"));
		gradientRadio.setText(a.getString("Gradient"));
		solidRadio.setText(a.getString("SolidColor"));
		paletteDefaultsRadio.setText(a.getString("PaletteDefaults"));
		chooseBackgroundLabel.setText(a.getString("ChooseChartBackground"));
	}

	/**
	 * When a gradient is given, it is painted into an offscreen bitmap the size of r, with an
	 * empty fill color and flag 0x200 added. The bitmap is then drawn either in color or in
	 * grayscale. The border is drawn in every case, using the active or inactive pen. Width - 1
	 * and height - 1 keep the outline inside r; for a 50x50 rectangle it runs from 0 to 49.
	 */
	public static void paintGradientSwatch(Graphics g, Rectangle r, GradientBackground gradient, boolean color)
	{
		if (gradient != null)
		{
			Bitmap bmp = new Bitmap(r.getWidth(), r.getHeight());
			com.belnevo.pelvorix.server.internal.CanvasWrapper gsg = com.belnevo.pelvorix.server.internal.CanvasWrapper.create(bmp);
			AdornmentState borderStyle = new AdornmentState(); borderStyle.initialize();
			borderStyle.fillColor.assign(Color.empty());
			borderStyle.host = ((IAdornment) gradient).getHost();

			AdornmentSettings settings = new AdornmentSettings().duplicate();
			settings.flags |= 0x200;
			settings.startAdornment = gradient;
			settings.style.copyFrom(borderStyle);
			settings.graphics = gsg;

			((IAdornment) gradient).paintWithFlags(3, gsg, r, borderStyle, settings);
			// The wrapper's graphics is cleared before the bitmap is drawn and disposed.
			gsg.setGraphics((com.belnevo.sfxnet.internal.ChartGraphics) null);

			if (color)
				g.drawImage(bmp, r.copy());
			else
				Utils.drawGrayscaleImage(g, bmp, r.copy());
			bmp.dispose();
		}
		g.drawRectangle(color ? SystemPens.getActiveBorder() : SystemPens.getInactiveBorder(), r.getX(), r.getY(), r.getWidth() - 1, r.getHeight() - 1);
	}

	/**
	 * With no gradient, the start color falls back to white and the end color to transparent. The
	 * parameter has the form "from,to,type,checked", where the last field becomes the provider's
	 * color/grayscale switch. This reads the static gradientTypeItems field directly, so
	 * getGradientTypeItems must already have run, as bindData ensures. The resulting URL is stored
	 * in the chart element's style under key 1.
	 */
	private void publishGradientMarkers()
	{
		com.belnevo.sfxnet.System.Object obj = (com.belnevo.sfxnet.System.Object) getChart().getBackgroundAdornment();
		GradientBackground grad = obj instanceof GradientBackground ? (GradientBackground) obj : null;
		Color fromColor = (grad != null ? (Color) grad.getColorFromResolved() : Color.white()).copy();
		Color toColor = (grad != null ? (Color) grad.getColorToResolved() : Color.transparent()).copy();

		WebResourceManager man = new WebResourceManager();
		WebResourceManager.DynamicResource rc = new WebResourceManager.DynamicResource(Type.typeOf(MarkerListResourceProvider.class), "MarkerList");
		man.getDynamicResources().add(rc);
		rc.setParameter(com.belnevo.sfxnet.System.String.format("{0},{1},{2},{3}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.valueOf(ColorPickerControl.toHexString(fromColor.copy())), com.belnevo.sfxnet.System.String.valueOf(ColorPickerControl.toHexString(toColor.copy())), GradientType.Underlying.of(gradientTypeItems[gradientTypeList.getSelectedIndex()].getTypeValue()), com.belnevo.sfxnet.System.Boolean.valueOf(gradientRadio.getChecked()) }));

		chartElement.getStyle().put(1, rc.getUrl(getPage()));
	}

	public static class MarkerListResourceProvider extends com.belnevo.sfxnet.System.Object implements IDynamicResourceProvider
	{

		/**
		 * A parameter that does not split into exactly four comma-separated fields is ignored and
		 * nothing is written. Otherwise the fields are parsed back into colors, a gradient type
		 * and the color flag, a 50x50 swatch is painted, and it is streamed to the response as
		 * PNG.
		 */
		public void writeResource(ResourceRequest rqst, String key, String parameter)
		{
			String fields[] = com.belnevo.sfxnet.System.String.split(parameter, new char[] { ',' });
			if (fields == null || fields.length != 4)
				return;

			Color fromColor = (Color) ColorPickerControl.parseHexColor(fields[0]).copy();
			Color toColor = (Color) ColorPickerControl.parseHexColor(fields[1]).copy();
			int type = (int) GradientType.Underlying.objectToInt((com.belnevo.sfxnet.System.Object) com.belnevo.sfxnet.System.Enum.parse(Type.typeOf(GradientType.Underlying.class), fields[2]));
			boolean color = (boolean) com.belnevo.sfxnet.System.Boolean.parse(fields[3]);
			GradientBackground backg = new GradientBackground();
			backg.setColorFromValue(fromColor);
			backg.setColorTo(toColor);
			backg.setType(type);
			Bitmap bmp = new Bitmap(50, 50);
			paintGradientSwatch((Graphics) Graphics.fromImage(bmp), new Rectangle(0, 0, 50, 50), backg, color);
			MemoryStream stm = new MemoryStream();
			bmp.save(stm, ImageFormat.getPng());
			// The stream is rewound to the start before it is copied to the response.
			stm.seek(0L, 0);
			stm.writeTo(rqst.getResponse().getOutputStream());
			stm.close();
			rqst.getResponse().flush();
			bmp.dispose();
		}

		public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_8();
		}

	}

	/**
	 * With 3D enabled, the chart area keeps its RGB and gets alpha 80 of 255; for example, an
	 * opaque blue becomes a translucent blue. Otherwise the area is made fully transparent.
	 */
	private static void applyChartTint(Chart chart)
	{
		if (chart.getAttributes3D().isEnabled())
		{
			chart.setChartAreaColor(Color.fromArgb(80, chart.getChartAreaColor().copy()));
		}
		else
		{
			chart.setChartAreaColor(Color.transparent());
		}
	}

	private void setPaletteDefaultsChecked(boolean b)
	{
		paletteDefaultsRadio.setChecked(b);
	}

	/**
	 * Checking the gradient radio and enabling its pickers and list always happen together.
	 */
	private void setGradientEnabled(boolean b)
	{
		gradientRadio.setChecked(b);
		gradientStartPicker.setEnabled(b);
		gradientEndPicker.setEnabled(b);

		gradientTypeList.setEnabled(b);
	}

	private void selectGradientType(int typeIndex)
	{
		gradientTypeList.setSelectedIndex(typeIndex);
	}

	/**
	 * Checking the solid radio and enabling its picker always happen together.
	 */
	private void setSolidEnabled(boolean b)
	{
		solidColorPicker.setEnabled(b);
		solidRadio.setChecked(b);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Each control reference is copied from obj, so any new field must also be added here.
		super._shallowCopyFrom((BackgroundColorForm) obj);
		gradientStartPicker = ((BackgroundColorForm) obj).gradientStartPicker;
		solidColorPicker = ((BackgroundColorForm) obj).solidColorPicker;
		gradientEndPicker = ((BackgroundColorForm) obj).gradientEndPicker;
		menuModel = ((BackgroundColorForm) obj).menuModel;
		gradientBackground = ((BackgroundColorForm) obj).gradientBackground;
		chartElement = ((BackgroundColorForm) obj).chartElement;
		chooseBackgroundLabel = ((BackgroundColorForm) obj).chooseBackgroundLabel;
		fromLabel = ((BackgroundColorForm) obj).fromLabel;
		toLabel = ((BackgroundColorForm) obj).toLabel;
		gradientTypeList = ((BackgroundColorForm) obj).gradientTypeList;
		paletteDefaultsRadio = ((BackgroundColorForm) obj).paletteDefaultsRadio;
		gradientRadio = ((BackgroundColorForm) obj).gradientRadio;
		solidRadio = ((BackgroundColorForm) obj).solidRadio;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}
}
