/*
 * A selectable chart gallery entry with a key, text, image index and 3D flag, plus optional
 * reflective delegates. applyToChart and applyToSeries reset 3D, plot-area and series settings to
 * their defaults and then run the chart action, or else the series action. fromXml looks up an
 * entry by its FUNC attribute and overrides its fields from the node's other attributes.
 * TypeResolver lets GalleryValidator obtain an IGalleryType for a chart.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Galleries.GalleryItems;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.XmlNode;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.XmlAttributeWrapper;

import java.lang.reflect.Method;

public class GalleryItem extends ImageListItem {

	/**
	 * At most one action runs per apply, and this one wins when both it and seriesAction are set.
	 */
	private GalleryItem.ChartAction chartAction = null;
	private GalleryItem.ChartSeriesAction seriesAction = null;
	/**
	 * GalleryValidator passes this count to the gallery type when it computes the required item
	 * count.
	 */
	private int seriesCount = 0;
	private IGalleryType galleryType = null;
	private boolean threeD = false;
	private int requiredSeries = 0;
	private String tip = null;
	private GalleryItem.TypeResolver typeResolver = null;
	private long validationHint = 0L;
	public static final String GALLERY_AREA = "AREA";
	public static final String GALLERY_BARS = "BARS";
	public static final String GALLERY_BUBBLE = "BUBBLE";
	public static final String GALLERY_COMBINATION = "COMBINATION";
	public static final String GALLERY_CONES = "CONES";
	public static final String GALLERY_FINANCIAL = "FINANCIAL";
	public static final String GALLERY_FIN3SERIES = "FIN3SERIES";
	public static final String GALLERY_FIN4SERIES = "FIN4SERIES";
	public static final String GALLERY_HBARS = "HBARS";
	public static final String GALLERY_LINES = "LINES";
	public static final String GALLERY_NOAXES = "NOAXES";
	public static final String GALLERY_PIEDOUGHNUT = "PIEDOUGHNUT";
	public static final String GALLERY_PYRAMID = "PYRAMID";
	public static final String GALLERY_RADARPOLAR = "RADARPOLAR";
	public static final String GALLERY_SCATTER = "SCATTER";
	public static final String GALLERY_SURFACECONTOUR = "SURFACECONTOUR";
	public static final String GALLERY_USEAXES = "USEAXES";

	/**
	 * No key, image index -1, and no actions or resolver.
	 */
	public GalleryItem() {
		super(null,true,-1);
	}

	public GalleryItem(String key, boolean threeD, int imageIndex, int seriesCount, GalleryItem.ChartAction chartAction) {
		// The text stays null and no series action is set.
		this(key,null,threeD,imageIndex,seriesCount,chartAction,null);
	}

	public GalleryItem(String key, String text, boolean threeD, int imageIndex, int seriesCount, GalleryItem.ChartSeriesAction seriesAction) {
		this(key,text,threeD,imageIndex,seriesCount,null,seriesAction);
	}

	/**
	 * The image index goes to the base constructor, and the key is passed both there and to
	 * setKey.
	 */
	public GalleryItem(String key, String text, boolean threeD, int imageIndex, int seriesCount, GalleryItem.ChartAction chartAction, GalleryItem.ChartSeriesAction seriesAction) {
		super(key,true,imageIndex);
		super.setKey(key);
		super.setText(text);
		this.setThreeD(threeD);
		this.setSeriesAction(seriesAction);
		this.setChartAction(chartAction);
		this.setSeriesCount(seriesCount);
	}

	protected GalleryItem.ChartAction getChartAction() {
		return this.chartAction;
	}

	protected void setChartAction(GalleryItem.ChartAction value) {
		this.chartAction = value;
	}

	protected GalleryItem.ChartSeriesAction getSeriesAction() {
		return this.seriesAction;
	}

	protected void setSeriesAction(GalleryItem.ChartSeriesAction value) {
		this.seriesAction = value;
	}

	public int getSeriesCount() {
		return this.seriesCount;
	}

	protected void setSeriesCount(int value) {
		this.seriesCount = value;
	}

	public IGalleryType getGalleryType() {
		return this.galleryType;
	}

	protected void setGalleryType(IGalleryType value) {
		this.galleryType = value;
	}

	public boolean isThreeD() {
		return this.threeD;
	}

	protected void setThreeD(boolean value) {
		this.threeD = value;
	}

	public int getRequiredSeries() {
		return this.requiredSeries;
	}

	public void setRequiredSeries(int value) {
		this.requiredSeries = value;
	}

	public String getTip() {
		return this.tip;
	}

	public void setTip(String value) {
		this.tip = value;
	}

	protected GalleryItem.TypeResolver getTypeResolver() {
		return this.typeResolver;
	}

	protected void setTypeResolver(GalleryItem.TypeResolver value) {
		this.typeResolver = value;
	}

	/**
	 * Public aliases of the protected type-resolver accessors; both pairs read and write the same
	 * field.
	 */
	public GalleryItem.TypeResolver getResolver() {
		return this.getTypeResolver();
	}

	public void setResolver(GalleryItem.TypeResolver value) {
		this.setTypeResolver(value);
	}

	public long getValidationHint() {
		return this.validationHint;
	}

	public void setValidationHint(long value) {
		this.validationHint = value;
	}

	public void applyToChart(Chart chart) {
		// Passing the global attributes makes applyToSeries reset the chart and every series as
		// well.
		this.applyToSeries(chart,chart.getGlobalAttributes());
	}

	public void applyToSeries(Chart chart, SeriesAttributes series) {
		// Chart-level defaults are reset only when the global attributes are the target, so
		// applying to a single series keeps the chart's 3D and plot-area settings.
		if(series == chart.getGlobalAttributes())
			this.configureChart(chart);

		this.configureSeries(series);
		// applying to the global attributes also resets every individual series
		if(series == chart.getGlobalAttributes() && chart.getSeriesAttributes() != null)
			for(IEnumerator enumerator = IEnumerator.fromEnumerator(chart.getSeriesAttributes().getEnumerator()); enumerator.MoveNext(); this.configureSeries((SeriesAttributes)enumerator.getCurrent()))
				;

		// The action runs after every reset, so whatever it sets is not undone by them.
		// ChartAction receives only the chart, while ChartSeriesAction also receives the series
		// that was passed in.
		if(this.getChartAction() != null) {
			this.getChartAction().Invoke(new Object[]{chart});
		} else if(this.getSeriesAction() != null) {
			this.getSeriesAction().Invoke(new Object[]{chart,series});
		}

	}

	public static GalleryItem fromXml(XmlNode node, int iconOffset) {
		// A node with no FUNC attribute, or whose FUNC names no known entry, yields null, so
		// callers must check the result.
		XmlAttributeWrapper func = node.getAttributes().getNamedItem("FUNC");
		GalleryItem item = null;
		if(func == null) {
			item = null;
			return item;
		} else {
			item = GalleryItems.getGalleryItem(func.getValue().mValue);
			if(item == null)
				return item;
			else {
				XmlAttributeWrapper threeD = node.getAttributes().getNamedItem("ThreeD");
				// ThreeD becomes true only for the exact string "1"; any other value, such as
				// "true", turns 3D off.
				if(threeD != null)
					item.setThreeD(com.belnevo.sfxnet.System.String.Equals(threeD.getValue().mValue,"1"));

				XmlAttributeWrapper txt = node.getAttributes().getNamedItem("Text");
				if(txt != null)
					item.setText(txt.getValue().mValue);

				XmlAttributeWrapper iconIndex = node.getAttributes().getNamedItem("Icon");
				// The icon number is shifted by iconOffset, so Icon="4" with an offset of 10 gives
				// image index 14.
				if(iconIndex != null)
					item.setImageIndex(Int32.Parse(iconIndex.getValue().mValue) + iconOffset);

				XmlAttributeWrapper tip = node.getAttributes().getNamedItem("Tip");
				if(tip != null)
					item.setTip(tip.getValue().mValue);

				XmlAttributeWrapper requiredSeries = node.getAttributes().getNamedItem("RequiredSeries");
				if(requiredSeries != null)
					item.setRequiredSeries(Int32.Parse(requiredSeries.getValue().mValue));

				XmlAttributeWrapper validationHint = node.getAttributes().getNamedItem("ValidationHint");
				if(validationHint != null)
					item.setValidationHint(Int64.Parse(validationHint.getValue().mValue));

				return item;
			}
		}
	}

	public void configureChart(Chart chart) {
		// Each 3D setting and the plot-area color are reset before the chart's flags are updated.
		chart.getAttributes3D().resetAngleX();
		chart.getAttributes3D().resetAngleY();
		chart.getAttributes3D().resetDepth();
		chart.getAttributes3D().resetPerspective();
		chart.getAttributes3D().resetShadow();
		chart.resetPlotAreaColor();
		chart.updateFlags(0x201060);
	}

	public void configureSeries(SeriesAttributes series) {
		// These removals run for every series, global or not. Only GlobalAttributes additionally
		// get multiple colors off, stacking set to 0, and their current gallery reapplied.
		series.removeValue(6);
		series.removeValue(0);
		series.removeValue(1);
		series.removeValue(18);
		if(series instanceof GlobalAttributes) {
			((GlobalAttributes)series).setMultipleColors(false);
			((GlobalAttributes)series).setStacked(0);
			((GlobalAttributes)series).setGalleryType(series.getGallery(), null, false);
		}

	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		super._shallowCopyFrom((GalleryItem)obj);
		this.chartAction = ((GalleryItem)obj).chartAction;
		this.seriesAction = ((GalleryItem)obj).seriesAction;
		this.seriesCount = ((GalleryItem)obj).seriesCount;
		this.galleryType = ((GalleryItem)obj).galleryType;
		this.threeD = ((GalleryItem)obj).threeD;
		this.requiredSeries = ((GalleryItem)obj).requiredSeries;
		this.tip = ((GalleryItem)obj).tip;
		this.typeResolver = ((GalleryItem)obj).typeResolver;
		this.validationHint = ((GalleryItem)obj).validationHint;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

	/**
	 * Delegate bound by reflection to a method that takes (Chart, SeriesAttributes); the context
	 * object or type name, together with the method name, selects the target.
	 */
	public static class ChartSeriesAction extends MethodDelegate {
		protected ChartSeriesAction(GalleryItem.ChartSeriesAction other) {
			super(other);
		}

		public ChartSeriesAction(Object context, String methodName) {
			super(context,methodName,new Class[]{Chart.class, SeriesAttributes.class});
		}

		public ChartSeriesAction(String typeName, String methodName) {
			super(typeName,methodName,new Class[]{Chart.class, SeriesAttributes.class});
		}

		/**
		 * checkArguments runs before the target is called, and any return value of the target is
		 * discarded.
		 */
		public void Invoke(Object... parms) throws InvocationException {
			this.checkArguments(parms);
			this.invokeTarget(parms);
		}

		public com.belnevo.sfxnet.System.Object Clone() {
			return new GalleryItem.ChartSeriesAction(this);
		}
	}

	/**
	 * Same pattern as ChartSeriesAction, except that the target method takes only a Chart.
	 */
	public static class ChartAction extends MethodDelegate {
		protected ChartAction(GalleryItem.ChartAction other) {
			super(other);
		}

		public ChartAction(Object context, String methodName) {
			super(context,methodName,new Class[]{Chart.class});
		}

		public ChartAction(String typeName, String methodName) {
			super(typeName,methodName,new Class[]{Chart.class});
		}

		public void Invoke(Object... parms) throws InvocationException {
			this.checkArguments(parms);
			this.invokeTarget(parms);
		}

		public com.belnevo.sfxnet.System.Object Clone() {
			return new GalleryItem.ChartAction(this);
		}
	}

	/**
	 * Delegate to a method that takes a Chart. Unlike the two action delegates, it returns the
	 * target's result as an IGalleryType.
	 */
	public static class TypeResolver extends MethodDelegate {
		protected TypeResolver(GalleryItem.TypeResolver other) {
			super(other);
		}

		public TypeResolver(Object context, String methodName) {
			super(context,methodName,new Class[]{Chart.class});
		}

		public TypeResolver(String typeName, String methodName) {
			super(typeName,methodName,new Class[]{Chart.class});
		}

		public IGalleryType resolve(Object... parms) throws InvocationException {
			this.checkArguments(parms);
			return this.resolveTarget(parms);
		}

		private IGalleryType resolveTarget(Object[] parms) throws InvocationException {
			// target and method are inherited from MethodDelegate.
			return this.invokeReflective(this.target,this.method,parms);
		}

		private IGalleryType invokeReflective(Object obj, Method mtd, Object[] parms) throws InvocationException {
			// A missing method is reported as an InvocationException that names the target object.
			if(mtd == null)
				throw new InvocationException("Trying to call non-existant method on " + obj);
			else
				try {
					// The cast sits inside the try, so a result that is not an IGalleryType is
					// wrapped in an InvocationException like any failure of Method.invoke; a null
					// result is returned as null.
					return (IGalleryType)mtd.invoke(obj,parms);
				} catch (Exception e) {
					throw new InvocationException(e);
				}
		}

		/**
		 * Clone builds a new delegate through the protected copy constructor.
		 */
		public com.belnevo.sfxnet.System.Object Clone() {
			return new GalleryItem.TypeResolver(this);
		}
	}
}
