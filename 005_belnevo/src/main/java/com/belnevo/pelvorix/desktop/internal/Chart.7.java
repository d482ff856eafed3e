package com.belnevo.pelvorix.desktop.internal;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttrFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryAttribute;
import com.belnevo.pelvorix.desktop.internal.Internal.GalleryProp;
import com.belnevo.pelvorix.desktop.internal.Internal.GetInfoStringFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.MultiFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ComponentSite;
import java.io.Serializable;

@com.belnevo.sfxnet.internal.LicenseProviderAttribute(LicenseProvider.class)
public class Chart extends com.belnevo.sfxnet.internal.RuntimeContext implements ChartElement, ChangeNotifier, Configurable, AdornmentOwner, IPersistable, IChartDataHost, Paintable2, ChartHost, com.belnevo.sfxnet.internal.SupportsInitialize, com.belnevo.sfxnet.internal.Disposable, ComponentSite, Serializable 
{ 
	public static class IntTriple
	{
		public IntTriple(Int32 first, Int32 second, Int32 third)
		{
			this.first.assign(first);
			this.second = second;
			this.third = third;
		}

		public Int32 first = new Int32(0);
		public Int32 second = new Int32(0);
		public Int32 third = new Int32(0);
	}

	/**
	 * Holder that lets a method hand a string back to its caller, as errcode does in
	 * getLicenseStatusMessage.
	 */
	public static class TextHolder
	{
		public TextHolder(com.belnevo.sfxnet.System.String text)
		{
			this.text = text;
		}

		public com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String) null;
	}

	private static class RepaintRequest
	{
		private RepaintRequest(RepaintFlags.Underlying flags)
		{
			this.flags = flags;
		}

		public RepaintFlags.Underlying flags = new RepaintFlags.Underlying();
	}

	/**
	 * Sentinel marking a value that is absent or not yet computed.
	 */
	public static final com.belnevo.sfxnet.System.Double hiddenValue = new com.belnevo.sfxnet.System.Double(1E108);
	private DataValues dataValues = (DataValues) null;
	private LicenseHost dataSource = (LicenseHost) null;
	private GlobalAttributes globalAttributes = (GlobalAttributes) null;
	private PointAttributesCollection pointAttributes = (PointAttributesCollection) null;

	/**
	 * Returns a resource key for the license state and puts the status in errcode as hexadecimal.
	 * An expired date wins and leaves errcode null. The Valid bit gives LicInvalid, and anything
	 * else gives LicError.
	 */
	public com.belnevo.sfxnet.System.String getLicenseStatusMessage(Chart.TextHolder errcode)
	{
		// errcode is reset first, so callers never see text from an earlier call.
		errcode.text = (com.belnevo.sfxnet.System.String) null;
		LicFlag.Underlying status = dataSource.getLicenseChecker().getStatus();
		Int32 lic = LicFlag.Underlying.toInt32(status).copy();
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(status, LicFlag.Date.mUnderlyingValue),
				new LicFlag.Underlying(0)).mValue)
			return new com.belnevo.sfxnet.System.String("LicExpired");
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(status, LicFlag.Valid.mUnderlyingValue),
				new LicFlag.Underlying(0)).mValue)
		{
			errcode.text = lic.format(new com.belnevo.sfxnet.System.String("X"), getCulture());
			return new com.belnevo.sfxnet.System.String("LicInvalid");
		}
		errcode.text = lic.format(new com.belnevo.sfxnet.System.String("X"), getCulture());
		return new com.belnevo.sfxnet.System.String("LicError");
	} 

	public static final com.belnevo.sfxnet.System.String defaultMaskName = new com.belnevo.sfxnet.System.String("Mask.Default"); 

	/**
	 * Builds the tooltip or label text for a point by expanding the percent codes in mask. A null
	 * mask is replaced by a default chosen from the gallery and the data. Outside a field, a line
	 * break is replaced by completeString when that is not null.
	 */
	private com.belnevo.sfxnet.System.String formatMask(com.belnevo.sfxnet.System.String mask,
			HitType.Underlying hitType, Int32 point1, Int32 point2, GetInfoStringFlag.Underlying flags,
			com.belnevo.sfxnet.System.String completeString)
	{
		// Negative series or point indices are clamped to 0 before any lookup.
		point1.assign(com.belnevo.sfxnet.internal.Helper.iMax(point1.copy(), new Int32(0)));
		point2.assign(com.belnevo.sfxnet.internal.Helper.iMax(point2.copy(), new Int32(0)));
		IChartElement dataObject = (IChartElement) null;
		DataSource dt = dataValues;
		SeriesAttributes series = getSeriesAttributes(point1.copy());
		Axis xAxis = series.getAxisX();
		Axis yAxis = series.getAxisY();
		Gallery.Underlying gallery = series.getGallery().toUnderlying();
		GalleryProp.Underlying galleryProp = series.getGalleryInfo().getProperties();
		CultureInfo ci = getCulture();
		ValueFormat xvt = xAxis.getValueFormat();
		ValueFormat yvt = yAxis.getValueFormat();
		// Percentages use the y axis decimals in invariant digits. Two decimals give the format
		// "N2".
		com.belnevo.sfxnet.System.String percentageFormat = com.belnevo.sfxnet.System.String.concat(new com.belnevo.sfxnet.System.String("N"),
				yvt.getDecimals().toText(CultureInfo.invariantCulture()));
		// Ini values are used only when the data has them and the gallery also declares
		// UseIniValues.
		com.belnevo.sfxnet.System.Boolean bAppIni = new com.belnevo.sfxnet.System.Boolean(dt.getIniValues().isUsed().mValue
				&& GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp,
				GalleryProp.UseIniValues.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue).copy();
		com.belnevo.sfxnet.System.Boolean bAppXY = dt.getXValues().isUsed().copy();

		if (com.belnevo.sfxnet.System.String.areEqual(mask, (com.belnevo.sfxnet.System.String) null).mValue)
		{
			if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp, GalleryProp.InfoString.mUnderlyingValue),
					new GalleryProp.Underlying(0L)).mValue)
			{
				// The hit type bits are passed on as gallery attribute flags, with the XData and
				// IniData bits added for the data present.
				GalleryAttrFlag.Underlying eflags = GalleryAttrFlag.Underlying.fromInt32(HitType.Underlying.toInt32(hitType))
						.copy();
				if (bAppXY.mValue)
				{
					eflags = GalleryAttrFlag.Underlying.or(eflags, GalleryAttrFlag.XData.mUnderlyingValue);
				}
				if (bAppIni.mValue)
				{
					eflags = GalleryAttrFlag.Underlying.or(eflags, GalleryAttrFlag.IniData.mUnderlyingValue);
				}
				mask = (com.belnevo.sfxnet.System.String) series.getGalleryHandler()
						.getAttribute(Gallery.Underlying.box(series.getGallery().toUnderlying()), GalleryAttribute.InfoString.mUnderlyingValue.box(),
						GalleryAttrFlag.Underlying.toInt32(eflags).copy(), (GalleryContext) null);
			}
			else
			{
				com.belnevo.sfxnet.System.String info = (com.belnevo.sfxnet.System.String) null;
				com.belnevo.sfxnet.System.String maskName;
				// The mask name is picked in priority order: percentage gallery, ini data, XY
				// data, a hit between points, then the default.
				if (GalleryProp.Underlying.notEqual(GalleryProp.Underlying.and(galleryProp,
						GalleryProp.Percentage.mUnderlyingValue), new GalleryProp.Underlying(0L)).mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.Percentage");
				else
				if (bAppIni.mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.Ini");
				else
				if (bAppXY.mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.XY");
				else
				if (HitType.Underlying.areEqual(hitType, HitType.Between.mUnderlyingValue).mValue)
					maskName = new com.belnevo.sfxnet.System.String("Mask.Between");
				else
					maskName = defaultMaskName;
				mask = translate(maskName);
			}
		}
		// The gallery may fix how many series form one group. Without that attribute, the series
		// count is used.
		com.belnevo.sfxnet.System.Object numSeriesValue = series.getGalleryHandler()
				.getAttribute(Gallery.Underlying.box(series.getGallery().toUnderlying()), GalleryAttribute.NumSeriesPaint.mUnderlyingValue.box(),
				(com.belnevo.sfxnet.System.Object) null, (GalleryContext) null);
		Int32 numSeries = new Int32(0);
		if (com.belnevo.sfxnet.System.Object.notEqual(numSeriesValue, (com.belnevo.sfxnet.System.Object) null).mValue)
		{
			numSeries.assign((Int32) numSeriesValue);
		}
		else
		{
			numSeries.assign(series.getSeriesCount());
		}

		// totals are computed on first use; the hidden value marks them as not computed yet
		com.belnevo.sfxnet.System.Double seriesTotal = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double seriesMin = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double seriesMax = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double pointTotal = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double pointMin = new com.belnevo.sfxnet.System.Double(0.0);
		com.belnevo.sfxnet.System.Double pointMax = new com.belnevo.sfxnet.System.Double(0.0);
		pointMax.assign(DataValues.hiddenValue);
		pointMin.assign(pointMax);
		pointTotal.assign(pointMin);
		seriesMax.assign(pointTotal);
		seriesMin.assign(seriesMax);
		seriesTotal.assign(seriesMin);

		Int32 vOffset = new Int32(0);
		Int32 xOffset = new Int32(0);
		Int32 iOffset = new Int32(0);
		Int32 lOffset = new Int32(0);
		new Int32(0);
		Int32 kOffset = new Int32(0);
		lOffset.assign(kOffset);
		iOffset.assign(lOffset);
		xOffset.assign(iOffset);
		vOffset.assign(xOffset);

		Int32 pos = new Int32(0);
		Int32 len = mask.length().copy();
		// This flag decides below whether a series group is found by matching gallery or by fixed
		// blocks.
		com.belnevo.sfxnet.System.Boolean allSerie = globalAttributes.hasMultiFlag(MultiFlag.Gallery.mUnderlyingValue.copy()).copy();
		Int32 nSeries = dt.getSeriesCount().copy();
		// first series of the group, -1 until a field with a series digit needs it
		Int32 firstSerie = Int32.negate(new Int32(1)).copy();
		Int32 savedPoint1 = point1.copy();
		com.belnevo.sfxnet.internal.StringBuilder sb = new com.belnevo.sfxnet.internal.StringBuilder(new Int32(128));
		while (Int32.lessThan(pos, len).mValue)
		{
			com.belnevo.sfxnet.System.Boolean cont = new com.belnevo.sfxnet.System.Boolean(false);
			Char c = mask.charAt(pos.copy()).copy();
			if (Char.areEqual(c, new Char('%')).mValue)
			{
				Int32.increment(pos);
				// A percent sign at the end of the mask reads as '\0', which matches no field code
				// and prints nothing.
				if (Int32.lessThan(pos, len).mValue)
					c.assign(mask.charAt(pos.copy()));
				else
					c = new Char('\0');
				com.belnevo.sfxnet.System.Boolean isHexa = new com.belnevo.sfxnet.System.Boolean(new com.belnevo.sfxnet.System.Boolean(Char.greaterOrEqual(c,
						new Char('0')).mValue && Char.lessOrEqual(c, new Char('9')).mValue).mValue
						|| new com.belnevo.sfxnet.System.Boolean(Char.greaterOrEqual(c, new Char('a')).mValue
						&& Char.lessOrEqual(c, new Char('f')).mValue).mValue).copy();
				// Each field starts again from the original series index, so a series digit
				// changes only the field it follows.
				point1.assign(savedPoint1);
				if (com.belnevo.sfxnet.System.Boolean.not(isHexa).mValue && Int32.lessThan(Int32.add(pos, new Int32(1)), len).mValue)
				{
					Char next = mask.charAt(Int32.add(pos, new Int32(1)).copy()).copy();
					if (Char.isDigit(next.copy()).mValue)
					{
						// firstSerie is worked out once per call, at the first field that carries
						// a series digit, and reused after that.
						if (Int32.areEqual(firstSerie, Int32.negate(new Int32(1))).mValue)
						{
							if (allSerie.mValue)
							{
								// With the gallery multi flag, the group runs back from point1
								// over preceding series that share point1's gallery. Series 0 is
								// already the start.
								if (Int32.notEqual(firstSerie.assign(point1), new Int32(0)).mValue)
								{
									while (Int32.greaterThan(firstSerie, new Int32(0)).mValue && Gallery.Underlying.areEqual(getSeriesAttributes(Int32.subtract(firstSerie,
											new Int32(1)).copy()).getGallery(), gallery).mValue)
									{
										Int32.decrement(firstSerie);
									}
								}
							}
							else
							{
								// Without the gallery multi flag, groups are fixed blocks of
								// numSeries series. With point1 = 7 and numSeries = 3, firstSerie
								// becomes 6.
								firstSerie.assign(Int32.multiply(Int32.divide(point1, numSeries), numSeries));
							}
						}
						// the digit selects a series of the group, starting at 1
						Int32 n = Int32.subtract(Int32.fromChar(next), new Int32(49)).copy();
						Int32.increment(pos);
						// A series digit at or beyond numSeries stops the whole loop, so the rest
						// of the mask is dropped from the result.
						if (Int32.greaterOrEqual(n, numSeries).mValue)
							break;
						// Choosing a series resets every per-field offset, so repeated fields
						// count again from point2 for that series.
						point1.assign(Int32.add(firstSerie, n));
						kOffset = new Int32(0);
						lOffset.assign(kOffset);
						iOffset.assign(lOffset);
						xOffset.assign(iOffset);
						vOffset.assign(xOffset);
					}
				}
				com.belnevo.sfxnet.System.String info = (com.belnevo.sfxnet.System.String) null;
				// Numeric fields that find no data leave ival at hiddenValue. The value is printed
				// only if DataValues.isHidden does not flag it.
				com.belnevo.sfxnet.System.Double ival = hiddenValue.copy();
				ValueFormat vt = yvt;
				com.belnevo.sfxnet.System.Boolean passFormatString = new com.belnevo.sfxnet.System.Boolean(false);
				switch (c.mValue)
				{
					case '%':
					{
						sb.appendChar(new Char('%'));
						break;
					}
					case 'L':
						// A point's own text comes first. Otherwise the entry stored under series
						// -1 for the same point is used.
						if (PointAttributesCollection.notEqual(pointAttributes, (PointAttributesCollection) null).mValue)
						{
							PointAttributes pa = pointAttributes.get(point1.copy(), point2.copy());
							if (PointAttributes.notEqual(pa, (PointAttributes) null).mValue)
								info = pa.getText();
							if (com.belnevo.sfxnet.System.String.areEqual(info,
									(com.belnevo.sfxnet.System.String) null).mValue)
							{
								PointAttributes allSeriesPa = pointAttributes.get(Int32.negate(new Int32(1)).copy(), point2.copy());
								if (PointAttributes.notEqual(allSeriesPa, (PointAttributes) null).mValue)
									info = allSeriesPa.getText();
							}
						}
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						break;
					case 'N':
					{
						sb.appendInt(point2.copy());
						break;
					}
					case 'P':                                       // percentage of the point total
					case 'T':                                       // total of the point over all series
					{
						// The point total and its minimum and maximum are computed at most once
						// per call, then shared by every P and T field.
						if (DataValues.isHidden(pointTotal.copy()).mValue)
						{
							DataSource.PointTotal ds = new DataSource.PointTotal(point2, pointMin, pointMax);
							com.belnevo.sfxnet.System.Double total = dt.computePointTotal(ds).copy();
							pointMin.assign(ds.minimum);
							pointMax.assign(ds.maximum);
							pointTotal.assign(total);
						}
						if (Char.areEqual(c, new Char('T')).mValue)
						{
							ival.assign(pointTotal);
							break;
						}
						com.belnevo.sfxnet.System.Double percent = new com.belnevo.sfxnet.System.Double(0.0);
						// A zero total prints 0 instead of dividing. A value of 25 with a total of
						// 200 prints 12.5 in percentageFormat.
						if (com.belnevo.sfxnet.System.Double.notEqual(pointTotal, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
							percent.assign(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.divide(dt.getValues()
									.getValue(point1.copy(), point2.copy()), pointTotal), new com.belnevo.sfxnet.System.Double(100.0)));
						else
							percent = new com.belnevo.sfxnet.System.Double(0.0);
						sb.append(percent.format(percentageFormat, ci));
						break;
					}
					case 'S':
					{
						sb.appendInt(point1.copy());
						break;
					}
					case 'i':
						if (bAppIni.mValue)
						{
							// This offset, like those of x, k and l, wraps by nSeries. A second %i
							// reads point2 + 1, modulo the series count.
							ival.assign(com.belnevo.sfxnet.System.Double.divide(dt.getIniValues()
									.getValue(point1.copy(), Int32.remainder(Int32.add(point2, iOffset), nSeries).copy()), yAxis.getDisplayUnit()));
							Int32.increment(iOffset);
						}
						break;
					case 'k':
					{
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						IChartElement labels = dt.getLabels(new com.belnevo.sfxnet.System.Boolean(true));
						if (com.belnevo.sfxnet.System.Object.notEqual(labels, (IChartElement) null).mValue)
							info = labels.getLabel(Int32.remainder(Int32.add(point2, kOffset), nSeries).copy());
						Int32.increment(kOffset);
						break;
					}
					case 'l':
					{
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						IChartElement labels = dt.getLabels(new com.belnevo.sfxnet.System.Boolean(false));
						if (com.belnevo.sfxnet.System.Object.notEqual(labels, (IChartElement) null).mValue)
							info = labels.getLabel(Int32.remainder(Int32.add(point2, lOffset), nSeries).copy());
						Int32.increment(lOffset);
						break;
					}
					case 'p':                                       // percentage of the series total
					case 't':                                       // total of the series
					{
						if (DataValues.isHidden(seriesTotal.copy()).mValue)
						{
							DataSource.SeriesTotal ds = new DataSource.SeriesTotal(point1, seriesMin, seriesMax);
							com.belnevo.sfxnet.System.Double total = dt.computeSeriesTotal(ds).copy();
							seriesMin.assign(ds.minimum);
							seriesMax.assign(ds.maximum);
							seriesTotal.assign(total);
						}
						if (Char.areEqual(c, new Char('t')).mValue)
						{
							ival.assign(seriesTotal);
							break;
						}
						com.belnevo.sfxnet.System.Double percent = new com.belnevo.sfxnet.System.Double(0.0);
						if (com.belnevo.sfxnet.System.Double.notEqual(seriesTotal, new com.belnevo.sfxnet.System.Double(0.0)).mValue)
							percent.assign(com.belnevo.sfxnet.System.Double.multiply(com.belnevo.sfxnet.System.Double.divide(dt.getValues()
									.getValue(point1.copy(), point2.copy()), seriesTotal), new com.belnevo.sfxnet.System.Double(100.0)));
						else
							percent = new com.belnevo.sfxnet.System.Double(0.0);
						sb.append(percent.format(percentageFormat, ci));
						break;
					}
					case 's':
					{
						passFormatString = new com.belnevo.sfxnet.System.Boolean(true);
						IChartElement labels = dt.getSeriesLabels();
						if (com.belnevo.sfxnet.System.Object.notEqual(labels, (IChartElement) null).mValue)
							info = labels.getLabel(point1.copy());
						break;
					}
					case 'v':
					{
						// The offset here is not wrapped by nSeries. Each further %v reads the
						// next point index.
						ival.assign(com.belnevo.sfxnet.System.Double.divide(dt.getValues().getValue(point1.copy(), Int32.add(point2, vOffset).copy()),
								yAxis.getDisplayUnit()));
						Int32.increment(vOffset);
						break;
					}
					case 'x':
						if (bAppXY.mValue)
						{
							ival.assign(com.belnevo.sfxnet.System.Double.divide(dt.getXValues()
									.getValue(point1.copy(), Int32.remainder(Int32.add(point2, xOffset), nSeries).copy()), xAxis.getDisplayUnit()));
							// X values use the x axis format and display unit instead of the y
							// axis ones.
							vt = xvt;
							Int32.increment(xOffset);
						}
						break;
					default:
						if (isHexa.mValue)
						{
							sb.appendChar(new Char('%'));
							// Backing up one position makes the increment below land on the hex
							// character again, so it is copied literally with its percent sign.
							// "%5" prints "%5", while an unknown non-hex code such as "%q" prints
							// nothing.
							Int32.decrement(pos);
						}
						break;
				}
				if (passFormatString.mValue)
				{
					// An empty text field prints nothing and also drops the spaces, dashes and
					// line breaks after it. "%s - %v" with no series label prints only the value.
					if (com.belnevo.sfxnet.System.String.isNullOrEmpty(info).mValue)
						cont = new com.belnevo.sfxnet.System.Boolean(true);
					else
						sb.append(ChartDrawingHelper.passThroughString(ci, info, flags.copy()));
				}
				else if (com.belnevo.sfxnet.System.Boolean.not(DataValues.isHidden(ival.copy())).mValue)
					sb.append(vt.format(ival.copy()));
			}
			else if (com.belnevo.sfxnet.System.String.areNotEqual(completeString, (com.belnevo.sfxnet.System.String) null).mValue
					&& Char.areEqual(c, new Char('\n')).mValue)
				sb.append(completeString);
			else
				sb.appendChar(c.copy());
			Int32.increment(pos);
			if (cont.mValue)
			{
				// skip the separators that followed the empty field
				while (Int32.lessThan(pos, len).mValue)
				{
					c.assign(mask.charAt(pos.copy()));
					if (Char.notEqual(c, new Char('\n')).mValue && Char.notEqual(c, new Char(' ')).mValue
							&& Char.notEqual(c, new Char('-')).mValue)
						break;
					Int32.increment(pos);
				}
			}
		}
		return sb.build();
	} 

	private Hashtable propertyTable = (Hashtable) null;

	/**
	 * Entries in propertyTable override the string resources. The resources are loaded only the
	 * first time a lookup misses the table.
	 */
	private com.belnevo.sfxnet.System.String translate(com.belnevo.sfxnet.System.String stringID)
	{
		if (Hashtable.notEqual(propertyTable, (Hashtable) null).mValue)
		{
			com.belnevo.sfxnet.System.String s = (com.belnevo.sfxnet.System.String) propertyTable.get(stringID);
			if (com.belnevo.sfxnet.System.String.areNotEqual(s, (com.belnevo.sfxnet.System.String) null).mValue)
				return s;
		}
		if (com.belnevo.sfxnet.internal.ResourceManager.areEqual(cfxStrings, (com.belnevo.sfxnet.internal.ResourceManager) null).mValue)
			ensureStringResources();
		return cfxStrings.getString(stringID);
	} 

	private com.belnevo.sfxnet.internal.ResourceManager cfxStrings = (com.belnevo.sfxnet.internal.ResourceManager) null;

	/**
	 * Loads the string resources for the current UI culture on every call, reads one string, then
	 * closes them.
	 */
	public static com.belnevo.sfxnet.System.String getLocalizedString(com.belnevo.sfxnet.System.String strID)
	{
		com.belnevo.sfxnet.internal.ResourceManager rm = createStringResource(new com.belnevo.sfxnet.System.String("CfxStrings"), (Type) null)
				.getResourceSet(com.belnevo.sfxnet.internal.CultureContext.current().getUICulture(), new com.belnevo.sfxnet.System.Boolean(true),
				new com.belnevo.sfxnet.System.Boolean(true));
		com.belnevo.sfxnet.System.String msg = rm.getString(strID);
		rm.close();
		return msg;
	} 

	public static com.belnevo.sfxnet.System.String formatLocalized(com.belnevo.sfxnet.System.String strID,
			com.belnevo.sfxnet.System.Object[] args)
	{
		com.belnevo.sfxnet.System.String format = getLocalizedString(strID);
		// Arguments are formatted with the current culture, while the text itself comes from the
		// UI culture.
		return com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.internal.CultureContext.current().getCulture(), format, args);
	} 
}
