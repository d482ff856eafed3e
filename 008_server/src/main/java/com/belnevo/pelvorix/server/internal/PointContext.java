/*
 * Stands for one series and point of a chart during interaction and resolves its attributes by
 * precedence: the point's attributes for this series, then the point's attributes for all series,
 * then the series' attributes, then the chart-wide attributes. On that lookup it serves hot-spot
 * labels and links, and it updates and handles context-menu commands by writing values back. As a
 * filter, it picks the highlight resolver for a hit grid position. An index of -1 means the series
 * or point is absent.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class PointContext extends com.belnevo.sfxnet.System.Object implements ChartFilter, ChartElement3, com.belnevo.server.internal.Internal.IHotSpot, IIndexedValue {
	private Chart chart = null;
	private ChartHost chartBase = null;
	private PointAttributes[] attributeList = null;
	private int seriesIndex = 0;
	private int pointIndex = 0;
	/**
	 * 4 when built with checkRepeated, otherwise 3; it is reported as the hit mode and passed on
	 * to highlight resolvers.
	 */
	private int mode = 0;
	private boolean reversed = false;

	public PointContext(Chart chart, int seriesIndex, int pointIndex, boolean checkRepeated, boolean reversed) {
		this.chartBase = this.chart = chart;
		SeriesAttributesCollection seriesAttributes = chart.getSeriesAttributes();
		PointAttributesCollection pointAttributes = chart.getPointAttributes();

		this.seriesIndex = seriesIndex;
		this.pointIndex = pointIndex;
		this.mode = checkRepeated ? 4 : 3;
		this.reversed = reversed;
		if ((pointAttributes != null) || (seriesAttributes != null)) {
			int num = 0;
			// Up to three slots in lookup order. A slot stays null when a find returns none or
			// when its index is -1, and getValue and setValue skip null slots.
			this.attributeList = new PointAttributes[3];
			if ((pointAttributes != null) && (pointIndex != -1)) {
				if (seriesIndex != -1) {
					this.attributeList[num++] = pointAttributes.find(seriesIndex, pointIndex);
				}

				this.attributeList[num++] = pointAttributes.find(-1, pointIndex);
			}

			if ((seriesAttributes != null) && (seriesIndex != -1)) {
				this.attributeList[num++] = seriesAttributes.getItemOrNull(seriesIndex);
			}
		}
	}

	public int getMode() {
		return this.mode;
	}

	public com.belnevo.sfxnet.System.Object createKey() {
		return new GridPosition(this.seriesIndex, this.pointIndex);
	}

	public int getSeries() {
		return this.seriesIndex;
	}

	public int getPoint() {
		return this.pointIndex;
	}

	private void refresh(int flags) {
		if (this.chart != null) {
			this.chart.applyFlags(flags);
		}

	}

	/**
	 * Returns the first non-null value for id i in slot order; only when no slot holds one does
	 * the chart-wide attributes' resolveValue decide.
	 */
	public com.belnevo.sfxnet.System.Object getValue(int i) {
		com.belnevo.sfxnet.System.Object value = null;
		if (this.attributeList != null) {
			for (PointAttributes attributes : this.attributeList) {
				if (attributes != null) {
					value = attributes.getValue2(i, false);
					if (value != null) {
						return value;
					}
				}
			}
		}

		// No point or series specific value, fall back to the chart-wide attributes
		return this.chart.getGlobalAttributes().resolveValue(i, this.seriesIndex, this.pointIndex, this);
	}

	/**
	 * Writes into the first slot that already holds a value for i and refreshes the chart.
	 * Otherwise colour id 14 goes to the point's or the series' attributes, depending on
	 * usesSeriesIndex, and any other id goes to the series' attributes, with no refresh.
	 */
	private void setValue(int i, com.belnevo.sfxnet.System.Object obj) {
		Object current = null;
		if (this.attributeList != null) {
			for (PointAttributes attributes : this.attributeList) {
				if (attributes != null) {
					current = attributes.getValue2(i, false);
					if (current != null) {
						attributes.setValue(i, obj);
						this.refresh(1048608);
						return;
					}
				}
			}
		}

		switch (i) {
			case 14:
				if (this.chart.getGlobalAttributes().usesSeriesIndex()) {
					this.chart.getPointAttributes().getItemPointAttributes(this.pointIndex).setColor((com.belnevo.sfxnet.System.Drawing.Color) obj);
				} else {
					this.chart.getSeriesAttributes().getItemSeriesAttributes(this.seriesIndex).setColor((com.belnevo.sfxnet.System.Drawing.Color) obj);
				}
				break;
			default:
				this.chart.getSeriesAttributes().getItemSeriesAttributes(this.seriesIndex).setValue(i, obj);
		}
	}

	/**
	 * Enables command 29467 from scale flag 8, and checks 29466 from the boolean value 25.
	 */
	public int updateMenu() {
		this.chartBase.getObject(29467).setEnabled(this.chartBase.getScaleInfo().hasFlag(8));
		this.chartBase.getObject(29466).setChecked(com.belnevo.sfxnet.System.Boolean.asJavaBoolean(this.getValue(25)));
		return 33;
	}

	/**
	 * The event's width carries the command id and its height the argument, such as a palette
	 * index. 29466 toggles value 25 and forwards the state; an unknown id marks the event dirty.
	 */
	public void handleCommand(ChartElement3.CommandArgs commandArgs) {
		switch (commandArgs.eventArgs.width) {
			case 29466:
				this.setValue(25, com.belnevo.sfxnet.System.Boolean.box(!com.belnevo.sfxnet.System.Boolean.asJavaBoolean(this.getValue(25))));
				this.chart.forwardCommandState(65536);
				break;
			case 29467:
				if (commandArgs.eventArgs.kind == 0) {
					this.chart.setSeriesAttribute(this.seriesIndex, commandArgs.eventArgs.height);
				}
				break;
			case 29468:
				// The picked palette colour replaces value 14 but keeps the current alpha; 29469
				// does the same for value 27.
				this.setValue(14, Color.fromArgb(Int32.fromByte(((com.belnevo.sfxnet.System.Drawing.Color) this.getValue(14)).getA()), this.chartBase.getPaletteColor(commandArgs.eventArgs.height).copy()).copy());
				break;
			case 29469:
				this.setValue(27, Color.fromArgb(Int32.fromByte(((com.belnevo.sfxnet.System.Drawing.Color) this.getValue(27)).getA()), this.chartBase.getPaletteColor(commandArgs.eventArgs.height).copy()).copy());
				break;
			case 29481:
				// The argument is added to the id, so height 2 passes 29483.
				this.chart.setSeriesAttribute(this.seriesIndex, 29481 + commandArgs.eventArgs.height);
				break;
			case 29546:
				this.chart.getSeriesAttributes().getItemSeriesAttributes(this.seriesIndex).insertAtFront();
				break;
			case 29547:
				this.chart.getSeriesAttributes().getItemSeriesAttributes(this.seriesIndex).appendToCollection();
				break;
			default:
				commandArgs.eventArgs.dirty = true;
		}

	}

	public com.belnevo.sfxnet.System.Object getItemData(int i) {
		switch (i) {
			case 0:
				return Int32.box(this.pointIndex);
			case 1:
				return Int32.box(this.seriesIndex);
			case 2:
				// the attributes hold the version-8 hot-spot link; where no version-7 link is found the chart's series link is bound to this point
				if (!(this.getValue(16) instanceof TargetInfo))
					return this.chart.getGlobalAttributes().getSeriesLink().getContext(this, this.chartBase);
				return this.getValue(16);
			case 3:
				return (Color) this.getValue(14);
			default:
				return null;
		}
	}

	public String getLabel(int i) {
		switch (i) {
			case 0:
				// The tooltip is built only when both indices are non-negative; otherwise the
				// label is null.
				return this.seriesIndex >= 0 && this.pointIndex >= 0 ? this.chart.buildLabel(this.chart.getToolTipFormat(), this.mode, this.seriesIndex, this.pointIndex, 1) : null;
			case 1:
				// Gives an id such as P,2,5 for series 2, point 5, formatted with the invariant
				// culture.
				return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},{2}", new com.belnevo.sfxnet.System.Object[]{Char.box('P'), Int32.box(this.seriesIndex), Int32.box(this.pointIndex)});
			default:
				return null;
		}
	}

	public boolean isSelectable(int i, int mask) {
		return false;
	}

	/**
	 * obj must be a GridPosition. Point attributes at its row and column win when the chart
	 * serializes points and highlighting does not ignore them. Otherwise a series and point
	 * resolver gets the position with its row or column set to -1. Always returns true.
	 */
	public boolean accept(Chart chart, com.belnevo.sfxnet.System.Object obj, ModeArgs args) {
		GridPosition position = (GridPosition) obj;
		int row = position.row;
		int column = position.column;
		if (this.chart.ShouldSerializePoint() && !this.chart.getHighlightAttributes().isIgnorePointAttributes()) {
			PointAttributes pAttr = this.chart.getPointAttributes().find(row, column);
			if (pAttr != null) {
				args.setStyleInfo(new PointHighlightResolver(this.chart, pAttr));
			}

		}

		if (args.getStyleInfo() == null) {
			Pane style = null;
			LayoutElement layout = this.chartBase.getScaleInfo();

			// Only when the layout's low timestamp bit is clear, rowIndex is above the row limit
			// and the row is real does the layout choose which index to drop. Otherwise the mode
			// is set to 65536 and the row is dropped.
			if ((layout.timestamp & 1L) == 0L && layout.rowIndex > this.chart.getGlobalAttributes().getRowLimit() && row >= 0) {
				if (layout.entries != null) {
					style = this.chart.getSeriesAttributes().getItemSeriesAttributes(row).getPane();
					// With entries, a pane of depth 1 or data mask 65536 drops the row, and
					// otherwise the column is dropped; style stays null when entries is null.
					if (layout.entries[style.getIndex()].depth == 1) {
						row = -1;
					} else if (layout.testDataMask(65536)) {
						row = -1;
					} else {
						column = -1;
					}
				} else if (layout.testDataMask(65536)) {
					row = -1;
				} else {
					column = -1;
				}
			} else {
				args.setMode(65536);
				row = -1;
			}

			// The original column is passed as well, so the resolver keeps the hit column even
			// when column was set to -1.
			args.setStyleInfo(new SeriesPointHighlightResolver(this.chart, row, column, style, this.mode == 3, this.reversed, position.column));
		}

		return true;
	}

	// IHotSpot: the version-8 hot spot's names for the labels and link above.
	public String getHotSpotId() { return this.getLabel(1); }
	/**
	 * The cast fails with a ClassCastException when value 16 is not an ILink.
	 */
	public com.belnevo.server.internal.Internal.ILink getLink() { return (com.belnevo.server.internal.Internal.ILink) this.getValue(16); }
	public String getTitle() { return this.getLabel(0); }
	// IIndexedValue: the hit value is the key, the index the hit mode (3 or 4).
	public com.belnevo.sfxnet.System.Object getValue() { return this.createKey(); }
	public int getIndex3() { return this.mode; }
	// A click or hit on the point reports its hit mode as its hit type (4 Point, 3 Between).
	public HitType.Underlying getHitType() { return new HitType.Underlying(this.mode); }

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

	/**
	 * Shallow copy: the chart, its host and the attribute array are shared with obj.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		super.copyFrom((PointContext) obj);
		this.chart = ((PointContext) obj).chart;
		this.chartBase = ((PointContext) obj).chartBase;
		this.attributeList = ((PointContext) obj).attributeList;
		this.seriesIndex = ((PointContext) obj).seriesIndex;
		this.pointIndex = ((PointContext) obj).pointIndex;
		this.mode = ((PointContext) obj).mode;
		this.reversed = ((PointContext) obj).reversed;
		return this;
	}
}
