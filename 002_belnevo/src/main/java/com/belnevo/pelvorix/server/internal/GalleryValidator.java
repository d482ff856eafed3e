/*
 * Decides whether a gallery entry can display a chart's current data. isValidFor reads flags from
 * the chart's random-data style and, when the entry has a TypeResolver, resolves an IGalleryType
 * through it. It rejects style bit 0x1 combined with active data transforms, then checks that the
 * number of numeric fields fits the layout. Counting goes through a ValidationState that carries
 * the chart and the running count.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.IGalleryType;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MathHelper;

public class GalleryValidator extends com.belnevo.sfxnet.System.Object {
	private static boolean isCompatible(boolean skipFirstField, boolean useReferences) {
		// Returns false only when both flags are true; in isValidFor that means style bit 0x1 is
		// set while the transformer has at least one transform.
		return !useReferences || !skipFirstField;
	}

	private static boolean isDataCountValid(Chart chart, IGalleryType type, int seriesCount, boolean useReferences, boolean usePairedSeries, boolean skipFirstField) {
		GalleryValidator.ValidationState state = new GalleryValidator.ValidationState(0,chart);
		countNumericDataFields(state);
		int count = state.numericFieldCount;
		if(count == 0)
			return false;
		else {
			// Example: with 5 numeric fields, skipping the first leaves 4, and paired series halve
			// that to 2. A type needing 2 items per group accepts this, while one needing 3
			// rejects it.
			if(skipFirstField) {
				--count;
				if(count == 0)
					return false;
			}

			if(usePairedSeries) {
				if(count % 2 != 0)
					return false;

				count /= 2;
			}

			if(type != null) {
				int itemCount = type.getItemCount(seriesCount);
				// An item count of 0 or 1 places no constraint on the count.
				if(itemCount > 1 && count % itemCount != 0)
					return false;
			}

			return true;
		}
	}

	private static int countNumericFields(SeriesAttributes attributes) {
		int count = 0;
		// Only bound X, Y and Z fields count, so the result ranges from 0 to 3.
		if(attributes != null && attributes.hasDataBindings()) {
			DataField dfX = attributes.getBindings().getXField();
			DataField dfY = attributes.getBindings().getYField();
			DataField dfZ = attributes.getBindings().getZField();
			if(dfX != null && dfX.isNumeric())
				++count;

			if(dfY != null && dfY.isNumeric())
				++count;

			if(dfZ != null && dfZ.isNumeric())
				++count;
		}

		return count;
	}

	private static void countNumericDataFields(GalleryValidator.ValidationState state) {
		state.numericFieldCount = 0;
		// Explicit data fields take precedence. When any exist, only fields that are both used and
		// numeric count, and the series bindings are ignored.
		if(state.chart.getDataSourceSettings().getDataFields().getCount() > 0) {
			for(IEnumerator enumerator = ((IEnumerable)state.chart.getDataSourceSettings().getDataFields()).GetEnumerator(); enumerator.MoveNext(); ) {
				DataField field = (DataField)enumerator.getCurrent();
				if(field.isUsed() && (Object)field instanceof NumericDataField)
					++state.numericFieldCount;
			}
		} else {
			state.numericFieldCount = countNumericFields(state.chart.getGlobalAttributes());
			// every series contributes at least one field
			for(IEnumerator enumerator = IEnumerator.fromEnumerator(state.chart.getSeriesList().getEnumerator()); enumerator.MoveNext(); ) {
				SeriesAttributes attributes = (SeriesAttributes)enumerator.getCurrent();
				// Example: global bindings with no numeric field and three series without bindings
				// give 0 + 1 + 1 + 1 = 3.
				state.numericFieldCount += MathHelper.max(1,countNumericFields(attributes));
			}
		}

	}

	/**
	 * Builds a throwaway Chart set to the gallery's series count and copies its two style bits and
	 * its global value into the context. It returns that chart's gallery type, or null when the
	 * type is not an IGalleryType.
	 */
	private static IGalleryType createContext(GalleryValidator.GalleryContext context) {
		Chart chart = new Chart();
		chart.setGalleryCode(context.gallery.getSeriesCount());
		context.stylePrimary = (chart.getRandomData().getStyle() & 0x2) != 0;
		context.styleSecondary = (chart.getRandomData().getStyle() & 0x1) != 0;
		context.seriesCount = chart.getGlobalValue();
		Object obj = chart.getGalleryType();
		return obj instanceof IGalleryType?(IGalleryType)obj:null;
	}

	public static boolean isValidFor(GalleryItem gallery, Chart chart, IDataAnalysisTransformer transformer) {
		boolean useReferences = (chart.getRandomData().getStyle() & 0x1) != 0;
		IGalleryType type = null;
		// Without a resolver the type stays null, and isDataCountValid then skips the item-count
		// check.
		if(gallery.getResolver() != null)
			type = gallery.getResolver().resolve(new Object[]{chart});

		boolean usePairedSeries = (chart.getRandomData().getStyle() & 0x2) != 0;
		boolean skipFirstField = (chart.getRandomData().getStyle() & 0x1) != 0;
		boolean skipping = transformer != null && transformer.getTransforms().getCount() > 0;
		boolean isValid = isCompatible(skipFirstField,skipping);
		if(isValid) {
			isValid = isDataCountValid(chart,type,gallery.getSeriesCount(),useReferences,usePairedSeries,skipFirstField);
		}

		return isValid;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}

	/**
	 * Mutable holder passed to countNumericDataFields, which resets numericFieldCount and then
	 * fills it.
	 */
	static class ValidationState {
		public int numericFieldCount = 0;
		public Chart chart = null;

		private ValidationState(int numericFieldCount, Chart chart) {
			this.numericFieldCount = numericFieldCount;
			this.chart = chart;
		}

		public int getNumericFieldCount() {
			return this.numericFieldCount;
		}
	}

	/**
	 * Mutable holder that createContext fills from a freshly built chart.
	 */
	static class GalleryContext {
		public GalleryItem gallery = null;
		public Chart chart = null;
		public boolean stylePrimary = false;
		public boolean styleSecondary = false;
		public int seriesCount = 0;

		private GalleryContext(GalleryItem gallery, Chart chart, boolean primary, boolean secondary, int seriesCount) {
			this.gallery = gallery;
			this.chart = chart;
			this.stylePrimary = primary;
			this.styleSecondary = secondary;
			this.seriesCount = seriesCount;
		}

		public boolean getStylePrimary() {
			return this.stylePrimary;
		}

		public boolean getStyleSecondary() {
			return this.styleSecondary;
		}

		public int getSeriesCount() {
			return this.seriesCount;
		}
	}
}
