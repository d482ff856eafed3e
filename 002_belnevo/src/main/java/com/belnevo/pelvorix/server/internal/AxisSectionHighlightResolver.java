/*
 * Highlights the span of one axis section, between a lower and an upper bound fixed at
 * construction. Values, positions and section targets are tested against that span. The result
 * flips once when the inherited inverted flag is set and again when the section's highlight
 * condition is 1. A result of 1 means highlighted and 2 means not.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisSectionHighlightResolver extends AxisHighlightResolver2 implements IHighlightResolver {
	private double lowerBound = 0.0D;
	private AxisSection section = null;
	private double upperBound = 0.0D;

	public AxisSectionHighlightResolver(Chart chart, Axis axis, AxisSection section) {
		super(chart,axis,0.0D,1,false);
		ChartElementBase ceb = new PlotLayout(chart, axis.getAmbient().getLayoutInfo());
		// on a categorical axis the section bounds are 1-based item indexes
		boolean categorical = !ceb.inverted && ceb.dataSource.getValues().hasDataRange();
		if(categorical) {
			// The cast truncates, and the minus one makes the indexes 0-based, so a section from
			// 2.0 to 4.0 takes its bounds from items 1 and 3.
			int min = (int)section.getFromValue();
			int max = (int)section.getToValue();
			this.lowerBound = ceb.dataSource.getValues().getItemDouble(min - 1);
			this.upperBound = ceb.dataSource.getValues().getItemDouble(max - 1);
		} else {
			this.lowerBound = section.getFromValue();
			this.upperBound = section.getToValue();
		}

		this.section = section;
	}

	@Override
	public HighlightEventArgs getBounds() {
		return new HighlightEventArgs(this.section);
	}

	@Override
	protected int compareValue(double value) {
		// Both ends are inclusive: with bounds 2 and 4, the value 4 is inside and returns 1 unless
		// a flip applies.
		boolean inside = value >= this.lowerBound && value <= this.upperBound;
		if(this.inverted)
			inside = !inside;

		if(this.section.getHighlightAttributes().getCondition() == 1)
			inside = !inside;

		return inside?1:2;
	}

	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object value) {
		AxisSectionHighlightResolver other = value instanceof AxisSectionHighlightResolver?(AxisSectionHighlightResolver)value:null;
		return other != null && other.section == this.section;
	}

	@Override
	public int GetHashCode() {
		// Equals compares sections by reference, so hashing the section keeps equal resolvers in
		// the same bucket.
		return this.section.GetHashCode();
	}

	@Override
	public int getFlagsFor(int type, com.belnevo.sfxnet.System.Object object) {
		// Types 5 and 6 match only a target that names this same section, and type 3 always gets
		// 2.
		if(type != 5 && type != 6) {
			if(type != 3) {
				if(type == 2 && !this.section.getAxis().isVerticalAxis() && !((Chart) this.section.getAxis().getChart()).getDataValues().getYValues().hasDataRange()) {
					HighlightPosition hpt = (HighlightPosition)object;
					// Points are compared against the bounds shifted down by one: with bounds 2
					// and 4, point 1 is inside and point 4 is not.
					boolean result = hpt.getPoint() >= this.lowerBound - 1.0D && hpt.getPoint() <= this.upperBound - 1.0D;
					if(this.inverted)
						result = !result;

					if(this.section.getHighlightAttributes().getCondition() == 1)
						result = !result;

					return result?1:2;
				} else {
					return super.getFlagsFor(type,object);
				}
			} else {
				return 2;
			}
		} else {
			AxisSectionTarget tgt = (AxisSectionTarget)object;
			return tgt.getSection() == this.section?1:2;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		super._shallowCopyFrom((AxisSectionHighlightResolver)obj);
		this.lowerBound = ((AxisSectionHighlightResolver)obj).lowerBound;
		this.section = ((AxisSectionHighlightResolver)obj).section;
		this.upperBound = ((AxisSectionHighlightResolver)obj).upperBound;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
