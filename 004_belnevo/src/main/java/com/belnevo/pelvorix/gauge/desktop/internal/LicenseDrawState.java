package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.pelvorix.gauge.desktop.internal.Res.GfxStrings;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * What the licence allows for one paint of a gauge, decided when the paint starts: a licence that
 * is in force lets the gauge be drawn (with its nag message as the watermark while the licence asks
 * for one); a missing, expired or invalid licence stops the drawing, and finish writes the licence
 * error ("LicError") over the gauge instead.
 */
public class LicenseDrawState
{
	/** The vendor the error message sends the user to, as the product's resource names give it. */
	private static final java.lang.String COMPANY = "BelneVo";

	private final BaseGauge gauge;
	private final SfxLicense license;
	private final LicenseContinuationStatus.Underlying status;

	public LicenseDrawState(BaseGauge gauge)
	{
		this.gauge = gauge;
		this.license = gauge.getLicense();
		boolean inForce = this.license != null && this.license.refreshValidity().mValue;
		this.status = inForce ? LicenseContinuationStatus.ContinueDrawing.mUnderlyingValue.copy() : LicenseContinuationStatus.StopDrawing.mUnderlyingValue.copy();
		boolean watermark = inForce && (this.license.getLicenseFlags().mValue & LicenseFlags.Value.ShowWatermark) != 0;
		Watermark.setText(watermark ? this.license.getCurrentNagMessage() : null);
	}

	public LicenseContinuationStatus.Underlying getStatus()
	{
		return this.status;
	}

	/** Ends the paint: clears the watermark and, when drawing was stopped, writes the licence error. */
	public void finish(TraceSink drawSurface)
	{
		Watermark.setText(null);
		if (this.status.mValue == LicenseContinuationStatus.ContinueDrawing.mUnderlyingValue.mValue)
		{
			return;
		}
		Int32 code = this.license == null ? LicenseMessages.LicenseNotFound : this.license.getStatusCode();
		String message = String.format(CultureInfo.getInvariantCulture(), messageFormat(), new com.belnevo.sfxnet.System.Object[] {
			ProductInfo.getInstance().getProductName(), code, new String(COMPANY) });
		Font font = new Font(new String("Arial"), new Single(10.0F));
		StringFormat format = new StringFormat();
		Brush brush = StockBrushes.black();
		try
		{
			format.setAlignment(StringAlignment.Center.mUnderlyingValue);
			format.setLineAlignment(StringAlignment.Center.mUnderlyingValue);
			drawSurface.drawString(message, font, brush, RectangleConverter.fromRectangle(new Bounds(new Int32(0), new Int32(0), this.gauge.getWidth(), this.gauge.getHeight())), format);
		}
		finally
		{
			brush.dispose();
			format.dispose();
			font.dispose();
		}
	}

	/** The "LicError" text of the gauges' strings, from the table BaseGauge loaded or else the built-in one. */
	private static String messageFormat()
	{
		String text = LicenseHelper.getResources() == null ? null : LicenseHelper.getResources().getString(new String("LicError"));
		return text != null ? text : (String) new GfxStrings().getObject("LicError");
	}
}
