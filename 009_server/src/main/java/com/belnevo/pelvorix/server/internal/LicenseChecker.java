/*
 * Decides whether a license key is usable, and how the product should present itself, by decoding
 * the key and checking it against the running machine, the caller and the clock. A key arrives
 * from a license file at construction, from a stream through load, or through setLicenseKey, and
 * every route ends in validate. validate passes the key to LicenseValidator, reads a binary record
 * from the returned text and picks fields in a fixed order gated by bits in flags, then checks
 * machine properties and calls updateStatus. Two bit sets are kept: flags says what the license
 * contains or allows, and status says why it cannot be used, with updateStatus setting it to zero
 * when every check passes. The static localChecked, counter and initialized values are shared by
 * every instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.pelvorix.server.internal.Internal.WatermarkFlags;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.DataStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Holds one decoded license; copyFrom and reinitialize serve the CopyableObject base, and
 * cloneLicense casts the result of its duplicate call.
 */
public final class LicenseChecker extends com.belnevo.sfxnet.internal.CopyableObject implements com.belnevo.sfxnet.internal.License
{
	/**
	 * Runs the file-based constructor first, so a key found in the license file is validated
	 * before this key replaces it, then validates again with the caller's checkLocal and no extra
	 * data, which takes the checkLicense path.
	 */
	public LicenseChecker(Type type, com.belnevo.sfxnet.System.String licenseKey, com.belnevo.sfxnet.System.Boolean checkLocal, LicFlag.Underlying flags)
	{
		this(type);

		this.licenseKey = licenseKey;
		if (LicFlag.Underlying.notEqual(flags, new LicFlag.Underlying(0)).mValue)
		{
			// Bits are ORed in rather than assigned, so status bits set by the first validation
			// stay.
			this.status = LicFlag.Underlying.or(this.status, flags);
		}

		validate(checkLocal.copy(), null);
	}

	/**
	 * The defaults set here (status Checked, 30 expire days, product types 'T', watermark Always)
	 * survive only if validate returns before decoding, for example when no key is found.
	 */
	public LicenseChecker(Type callerType)
	{
		this.callerType = callerType;
		this.status.assign(LicFlag.Checked.mUnderlyingValue);
		this.expireDays = new Int32(30);
		this.productType = new Char('T');
		this.productSubType = new Char('T');
		this.watermarkFlags.assign(WatermarkFlags.Always.mUnderlyingValue);

		// loadLicenseFile gives null when the file is missing or unreadable; validate then returns
		// right after marking Checked and Valid.
		com.belnevo.sfxnet.System.String licenseKey = loadLicenseFile();
		// The static switch on LicenseValidator is set before the first validation that uses it.
		LicenseValidator.useJavaLicense = true;
		setLicenseKey(licenseKey);
	}

	public com.belnevo.sfxnet.System.String getLicenseKey()
	{
		return this.licenseKey;
	}

	/**
	 * A nagDays of zero or less disables nagging; otherwise nagging starts when today leaves the
	 * window from installDate to installDate plus nagDays, so with nagDays 14 it begins 14 days
	 * after installation, and also for any date before installDate.
	 */
	public com.belnevo.sfxnet.System.Boolean isNagging()
	{
		if (Int32.lessOrEqual(this.nagDays, new Int32(0)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return com.belnevo.sfxnet.System.Boolean.not(isWithinDays(this.nagDays.copy()));
	}

	public LicFlag.Underlying getStatus()
	{
		return this.status;
	}

	public void setStatus(LicFlag.Underlying status)
	{
		this.status.assign(status);
	}

	public LicFlag.Underlying getFlags()
	{
		return this.flags;
	}

	public void setFlags(LicFlag.Underlying flags)
	{
		this.flags.assign(flags);
	}

	/**
	 * Returns the shared static object itself, so setInitialized changes what every earlier caller
	 * holds.
	 */
	public static com.belnevo.sfxnet.System.Boolean isInitialized()
	{
		return LicenseChecker.initialized;
	}

	public static void setInitialized(com.belnevo.sfxnet.System.Boolean value)
	{
		LicenseChecker.initialized.assign(value);
	}

	public Char getProductType()
	{
		return this.productType;
	}

	public Char getProductSubType()
	{
		return this.productSubType;
	}

	public com.belnevo.sfxnet.System.String getExtraInfo()
	{
		return this.extraInfo;
	}

	/**
	 * validate sets expireDays to 0 when the decoded data lacks the Expires bit and no trial
	 * applies, so this reflects that bit; before a successful decode the constructor default of 30
	 * makes it true.
	 */
	public com.belnevo.sfxnet.System.Boolean hasExpiration()
	{
		return Int32.notEqual(this.expireDays, new Int32(0));
	}

	/**
	 * With expireDays 0 the window in isWithinDays is empty and this returns true, so
	 * hasExpiration is needed to tell that case apart.
	 */
	public com.belnevo.sfxnet.System.Boolean isExpired()
	{
		return com.belnevo.sfxnet.System.Boolean.not(isWithinDays(this.expireDays.copy()));
	}

	public com.belnevo.sfxnet.System.String getSerialCode()
	{
		return buildSerialCode();
	}

	public com.belnevo.sfxnet.System.String getNagMessage()
	{
		return this.nagMessage;
	}

	/**
	 * Takes the span from now to installDate plus expireDays, applies duration() to it, converts
	 * its total days to Int32 and adds one.
	 */
	public Int32 getDaysLeft()
	{
		DateTime today = DateTime.now().copy();
		return Int32.add(Int32.fromDouble(DateTime.subtract(this.installDate.addDays(com.belnevo.sfxnet.System.Double.fromInt32(this.expireDays.copy())).copy().copy(), today.copy()).duration().getTotalDays()), new Int32(1));
	}

	/**
	 * Skips lines up to the first empty one and hands the remainder of the stream to
	 * setLicenseKey; if readLine throws before an empty line is met, the key is left as it was.
	 */
	public void load(DataStream stream)
	{
		com.belnevo.sfxnet.internal.StreamReader reader = new com.belnevo.sfxnet.internal.StreamReader(stream);
		com.belnevo.sfxnet.System.String item = null;
		com.belnevo.sfxnet.System.Boolean read = new com.belnevo.sfxnet.System.Boolean(true);
		while (true)
		{
			try
			{
				item = reader.readLine();
			}
			catch (FlashException ex)
			{
				break;
			}

			// An empty line marks the end of the leading part, so read turns false and the key is
			// read next.
			if (Int32.equal(item.length(), new Int32(0)).mValue)
			{
				read = new com.belnevo.sfxnet.System.Boolean(false);
				break;
			}
		}

		// The license key follows the first empty line
		if (com.belnevo.sfxnet.System.Boolean.not(read).mValue)
		{
			setLicenseKey(reader.readToEnd());
		}
		reader.close();
	}

	/**
	 * Always validates with checkLocal true, so the machine check runs whenever the decoded data
	 * carries machine info.
	 */
	public void setLicenseKey(com.belnevo.sfxnet.System.String licenseKey)
	{
		this.licenseKey = licenseKey;

		validate(new com.belnevo.sfxnet.System.Boolean(true), null);
	}

	public void refresh()
	{
		// No-op.
	}

	/**
	 * Decoding order matters: each gated field is read in sequence, and a read whose value is
	 * discarded still advances the reader, so removing or reordering any read shifts every later
	 * field.
	 */
	public void validate(com.belnevo.sfxnet.System.Boolean checkLocal, com.belnevo.sfxnet.System.String extra)
	{
		// Cleared first so an early return leaves no machine or caller data from a previous key.
		this.macInfo = null;
		this.callerName = null;
		this.callerAppName = this.callerName;

		// Every early return below leaves Checked in flags and Valid in status, plus whatever
		// status the validator wrote.
		this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Checked.mUnderlyingValue);
		this.status = LicFlag.Underlying.or(this.status, LicFlag.Valid.mUnderlyingValue);
		// A null key ends validation here, with nothing decoded.
		if (com.belnevo.sfxnet.System.String.equal(this.licenseKey, null).mValue)
		{
			return;
		}

		com.belnevo.sfxnet.System.String reqText = null;
		com.belnevo.sfxnet.System.Boolean trial = new com.belnevo.sfxnet.System.Boolean(false);
		// With extra data the key is checked by validateKey; otherwise checkLicense receives the
		// caller type and also reports whether a fallback was used, which becomes the trial flag.
		if (com.belnevo.sfxnet.System.String.notEqual(extra, null).mValue)
		{
			LicenseValidator.LicenseKeyInfo req = new LicenseValidator.LicenseKeyInfo(com.belnevo.sfxnet.System.String.unbox(extra), com.belnevo.sfxnet.System.String.unbox(this.licenseKey), com.belnevo.sfxnet.System.String.unbox(reqText), this.status.mValue);
			com.belnevo.sfxnet.System.Boolean value = new com.belnevo.sfxnet.System.Boolean(LicenseValidator.validateKey(req));
			reqText = com.belnevo.sfxnet.System.String.wrap(req.key);
			// The validator's status replaces the current one before the result is tested, so a
			// failed check returns with that status.
			this.status.assign(new LicFlag.Underlying(req.status));

			if (com.belnevo.sfxnet.System.Boolean.not(value).mValue)
			{
				return;
			}
		}
		else
		{
			LicenseValidator.LicenseRequest req = new LicenseValidator.LicenseRequest(this.callerType, com.belnevo.sfxnet.System.String.unbox(this.licenseKey), com.belnevo.sfxnet.System.String.unbox(reqText), trial.mValue, this.status.mValue);
			com.belnevo.sfxnet.System.Boolean value = new com.belnevo.sfxnet.System.Boolean(LicenseValidator.checkLicense(req));
			reqText = com.belnevo.sfxnet.System.String.wrap(req.key);
			trial.assign(req.fallbackUsed);
			this.status.assign(new LicFlag.Underlying(req.status));

			if (com.belnevo.sfxnet.System.Boolean.not(value).mValue)
			{
				return;
			}
		}

		com.belnevo.sfxnet.System.Byte[] reqBytes = null;
		try
		{
			// A decode failure returns quietly, keeping the status the validator produced.
			reqBytes = com.belnevo.sfxnet.internal.TextEncoding.decode(reqText);
		}
		catch (FlashException ex)
		{
			return;
		}

		MemoryStream reqStream = new MemoryStream(reqBytes, new com.belnevo.sfxnet.System.Boolean(false));
		com.belnevo.sfxnet.internal.BinaryReader reader = new com.belnevo.sfxnet.internal.BinaryReader(reqStream);
		// The leading Int32 of the record is read only to advance past it.
		reader.readInt32();

		// Fields are read in flag order from the decoded license data
		LicFlag.Underlying oldFlags = this.flags.copy();
		// Stored flag bits are ORed onto the current flags, so Checked and any earlier bits stay
		// set.
		this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Underlying.fromInt32(reader.readInt32()));
		// The Version block holds a double, an Int32 and a string, then a format number; a number
		// above 1 stops decoding with status Version. Otherwise the next word replaces the first
		// flag word: if the first word had Date and the second only Serial, flags becomes oldFlags
		// plus Serial and Date is dropped.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Version.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readDouble();
			reader.readInt32();
			reader.readString();
			if (Int32.greaterThan(reader.readInt32().copy(), new Int32(1)).mValue)
			{
				this.status.assign(LicFlag.Version.mUnderlyingValue);
				return;
			}
			this.flags.assign(LicFlag.Underlying.or(oldFlags, LicFlag.Underlying.fromInt32(reader.readInt32())));
		}

		// An InitError record carries its own status value and nothing after it is read.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.InitError.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.status.assign(LicFlag.Underlying.fromInt32(reader.readInt32()));
			return;
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Date.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.installDate.assign(DateTime.fromOADate(reader.readDouble()));
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Serial.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.serial.assign(reader.readInt32());
		}

		// Without the Expires bit expireDays becomes 0, which disables expiry unless the trial
		// branch below sets it.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Expires.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.expireDays.assign(reader.readInt32());
		}
		else
		{
			this.expireDays = new Int32(0);
		}

		// The CPU value is read only to keep the reader aligned.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.CPU.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readInt32();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Header.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.header = reader.readString();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Code.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readString();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Extra.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.extraInfo = reader.readString();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.nInstall.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readInt32();
		}

		// Only the first character is kept; a null or empty string leaves the previous product
		// type, such as the constructor's 'T'.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.ProdType.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			com.belnevo.sfxnet.System.String prodType = reader.readString();
			if (com.belnevo.sfxnet.System.String.notEqual(prodType, null).mValue)
			{
				if (Int32.greaterThan(prodType.length(), new Int32(0)).mValue)
				{
					this.productType.assign(prodType.charAt(new Int32(0)));
				}
			}
		}

		// Without the NagDays bit nagDays becomes 0, which turns isNagging off.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.NagDays.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.nagDays.assign(reader.readInt32());
		}
		else
		{
			this.nagDays = new Int32(0);
		}

		// Both values of this block are read only to advance the reader.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.ExtraSerial.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readString();
			reader.readInt32();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.GUID.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readString();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.ProdSubType.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			com.belnevo.sfxnet.System.String prodType = reader.readString();
			if (com.belnevo.sfxnet.System.String.notEqual(prodType, null).mValue)
			{
				if (Int32.greaterThan(prodType.length(), new Int32(0)).mValue)
				{
					this.productSubType.assign(prodType.charAt(new Int32(0)));
				}
			}
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.MACInfo.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.macInfo = reader.readString();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.InstallError.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			reader.readString();
		}

		// Without the Watermark bit the watermark becomes None, replacing the constructor's
		// Always.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Watermark.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.watermarkFlags.assign(WatermarkFlags.Underlying.fromInt32(reader.readInt32()));
		}
		else
		{
			this.watermarkFlags.assign(WatermarkFlags.None.mUnderlyingValue);
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.BeforeNagMsg.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.beforeNagMsg = reader.readString();
		}

		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.AfterNagMsg.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.afterNagMsg = reader.readString();
		}

		// A fallback result forces a 60-day expiry and sets Expires and Date, so updateStatus
		// enforces it from installDate even when the data had no Expires bit.
		if (trial.mValue)
		{
			this.expireDays = new Int32(60);
			this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Underlying.or(LicFlag.Expires.mUnderlyingValue, LicFlag.Date.mUnderlyingValue));
		}

		// Status is cleared and Valid plus ShowWatermark are set; updateStatus later decides
		// whether each of them stays.
		this.status = new LicFlag.Underlying(0);
		this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Underlying.or(LicFlag.Valid.mUnderlyingValue, LicFlag.ShowWatermark.mUnderlyingValue));

		reader.close();
		reqStream.close();

		// The machine check runs when checkLocal is true or the Local bit is set, and only if the
		// data carried machine info. Because localChecked is static, a passed check is not
		// repeated by later instances.
		if ((checkLocal.mValue || LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Local.mUnderlyingValue), new LicFlag.Underlying(0)).mValue) && com.belnevo.sfxnet.System.String.notEqual(this.macInfo, null).mValue)
		{
			if (com.belnevo.sfxnet.System.Boolean.not(LicenseChecker.localChecked).mValue)
			{
				if (!checkMacInfo(this.macInfo))
				{
					// A mismatch fails hard, with MACInfo in status and no updateStatus call,
					// unless the Local bit is set and checkLocal is false; in that case it only
					// marks NagLocal and LocalFailed and validation goes on.
					if (!LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Local.mUnderlyingValue), new LicFlag.Underlying(0)).mValue || !com.belnevo.sfxnet.System.Boolean.not(checkLocal).mValue)
					{
						this.status = LicFlag.Underlying.or(this.status, LicFlag.MACInfo.mUnderlyingValue);
						return;
					}
					this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Underlying.or(LicFlag.NagLocal.mUnderlyingValue, LicFlag.LocalFailed.mUnderlyingValue));
				}
				// Also set after a tolerated mismatch, while a hard failure leaves it false so the
				// next validation checks again.
				LicenseChecker.localChecked = new com.belnevo.sfxnet.System.Boolean(true);
			}
		}
		else if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.Local.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && com.belnevo.sfxnet.System.String.equal(this.macInfo, null).mValue)
		{
			// Local was requested but the license has no machine info, which is treated like a
			// failed match.
			this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Underlying.or(LicFlag.NagLocal.mUnderlyingValue, LicFlag.LocalFailed.mUnderlyingValue));
		}

		// Both names come from the extra-info string and stay null when absent; checkCaller
		// compares them later.
		this.callerName = getExtraValue(new com.belnevo.sfxnet.System.String("caller"));
		this.callerAppName = getExtraValue(new com.belnevo.sfxnet.System.String("callerApp"));
		updateStatus();
	}

	/**
	 * Acts only while Valid is set in flags: it clears Valid first and restores it only when every
	 * check passes, so a second call after a failed check returns with nothing changed.
	 */
	public void updateStatus()
	{
		if (LicFlag.Underlying.equal(LicFlag.Underlying.and(this.flags, LicFlag.Valid.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			return;
		}

		this.flags = LicFlag.Underlying.and(this.flags, LicFlag.Underlying.complement(LicFlag.Valid.mUnderlyingValue));

		// The message is beforeNagMsg when its bit is set and afterNagMsg once nagging; when
		// neither applies nagMessage keeps its earlier value.
		com.belnevo.sfxnet.System.Boolean nagged = isNagging().copy();
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.BeforeNagMsg.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.nagMessage = this.beforeNagMsg;
		}
		if (nagged.mValue)
		{
			this.nagMessage = this.afterNagMsg;
		}
		// ShowWatermark survives only if the watermark flags include AfterNag while nagging, or
		// BeforeNag before nagging.
		if (nagged.mValue)
		{
			if (WatermarkFlags.Underlying.equal(WatermarkFlags.Underlying.and(this.watermarkFlags, WatermarkFlags.AfterNag.mUnderlyingValue), new WatermarkFlags.Underlying(0)).mValue)
			{
				this.flags = LicFlag.Underlying.and(this.flags, LicFlag.Underlying.complement(LicFlag.ShowWatermark.mUnderlyingValue));
			}
		}
		else if (WatermarkFlags.Underlying.equal(WatermarkFlags.Underlying.and(this.watermarkFlags, WatermarkFlags.BeforeNag.mUnderlyingValue), new WatermarkFlags.Underlying(0)).mValue)
		{
			this.flags = LicFlag.Underlying.and(this.flags, LicFlag.Underlying.complement(LicFlag.ShowWatermark.mUnderlyingValue));
		}

		// Expiry counts only when both Date and Expires are set; an expired license gets status
		// Date and Valid stays cleared.
		if (LicFlag.Underlying.equal(LicFlag.Underlying.and(this.flags, LicFlag.Underlying.or(LicFlag.Date.mUnderlyingValue, LicFlag.Expires.mUnderlyingValue)), LicFlag.Underlying.or(LicFlag.Date.mUnderlyingValue, LicFlag.Expires.mUnderlyingValue)).mValue)
		{
			if (com.belnevo.sfxnet.System.Boolean.not(isWithinDays(this.expireDays.copy())).mValue)
			{
				this.status.assign(LicFlag.Date.mUnderlyingValue);
				return;
			}
		}

		// A NagLocal bit yields status NagLocal, again leaving Valid cleared.
		if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.NagLocal.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			this.status.assign(LicFlag.NagLocal.mUnderlyingValue);
			return;
		}

		this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Valid.mUnderlyingValue);
		this.status = new LicFlag.Underlying(0);
	}

	/**
	 * The window is half-open: with installDate at noon on one day and a value of 1, the result is
	 * true until just before noon the next day and false before installDate; zero or negative
	 * values give an empty window.
	 */
	public com.belnevo.sfxnet.System.Boolean isWithinDays(Int32 expiredDays)
	{
		DateTime today = DateTime.now().copy();
		return new com.belnevo.sfxnet.System.Boolean(DateTime.greaterOrEqual(today.copy(), this.installDate.copy()).mValue && DateTime.lessThan(today.copy(), this.installDate.addDays(com.belnevo.sfxnet.System.Double.fromInt32(expiredDays.copy())).copy()).mValue);
	}

	/**
	 * extraInfo holds name=value pairs split by ';'. For "caller=abc;callerApp=xyz" and name
	 * "caller": posStart 0, the first ';' after it is at 10, posStart moves to 7, and substring(7,
	 * 3) gives "abc". The search is a plain substring match, so the first "name=" anywhere counts.
	 */
	public com.belnevo.sfxnet.System.String getExtraValue(com.belnevo.sfxnet.System.String name)
	{
		Int32 posStart = (com.belnevo.sfxnet.System.String.equal(this.extraInfo, null).mValue ? Int32.negate(new Int32(1)) : this.extraInfo.indexOf(com.belnevo.sfxnet.System.String.format(com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0}="), new com.belnevo.sfxnet.System.Object[]
		{
			name
		}))).copy();
		if (Int32.equal(posStart, Int32.negate(new Int32(1))).mValue)
		{
			return null;
		}

		// The ';' search starts at the match, so separators in earlier pairs are ignored; with no
		// ';' the value runs to the end.
		Int32 posEnd = this.extraInfo.indexOfChar(new Char(';'), posStart.copy()).copy();
		if (Int32.equal(posEnd, Int32.negate(new Int32(1))).mValue)
		{
			posEnd.assign(this.extraInfo.length());
		}
		posStart = Int32.add(posStart, Int32.add(name.length(), new Int32(1)));

		return this.extraInfo.substring(posStart.copy(), Int32.subtract(posEnd, posStart).copy());
	}

	/**
	 * A nagDays of -1 always gives false; a non-local call without the Local bit gives true;
	 * NagLocal gives false. Otherwise the result is true only when the current web request comes
	 * from the literal address 127.0.0.1.
	 */
	public com.belnevo.sfxnet.System.Boolean isLocalRequest(com.belnevo.sfxnet.System.Boolean isLocal)
	{
		if (Int32.equal(this.nagDays, Int32.negate(new Int32(1))).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}

		if (com.belnevo.sfxnet.System.Boolean.not(isLocal).mValue && LicFlag.Underlying.equal(LicFlag.Underlying.and(this.flags, LicFlag.Local.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}

		else if (LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.flags, LicFlag.NagLocal.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}

		WebContext address1 = WebContext.getCurrent();
		com.belnevo.sfxnet.internal.WebRequest address = WebContext.notEqual(address1, null).mValue ? address1.getRequest() : null;
		return new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.internal.WebRequest.notEqual(address, null).mValue && com.belnevo.sfxnet.System.String.equal(address.getUserHostAddress(), new com.belnevo.sfxnet.System.String("127.0.0.1")).mValue);
	}

	public LicenseChecker cloneLicense()
	{
		return (LicenseChecker)duplicate();
	}

	/**
	 * With redesign the changes go to a clone. When isLocal is false the Local bit is ORed into
	 * this instance's flags; when true setNagLocal is applied to the returned instance.
	 */
	public LicenseChecker updateLocal(com.belnevo.sfxnet.System.Boolean redesign, final com.belnevo.sfxnet.System.Boolean isLocal)
	{
		final LicenseChecker lic = redesign.mValue ? cloneLicense() : this;
		if (com.belnevo.sfxnet.System.Boolean.not(isLocal).mValue)
		{
			this.flags = LicFlag.Underlying.or(this.flags, LicFlag.Local.mUnderlyingValue);
		}
		else
		{
			lic.setNagLocal();
		}
		return lic;
	}

	/**
	 * Reads status, not flags, so it reflects setNagLocal or updateStatus, not only the decoded
	 * bit.
	 */
	public com.belnevo.sfxnet.System.Boolean isNagLocal()
	{
		return LicFlag.Underlying.notEqual(LicFlag.Underlying.and(this.status, LicFlag.NagLocal.mUnderlyingValue), new LicFlag.Underlying(0));
	}

	/**
	 * The counter is static, so across all instances the 5th, 10th, 15th and later multiples of
	 * five calls return true.
	 */
	public com.belnevo.sfxnet.System.Boolean isEveryFifthCall()
	{
		Int32.increment(LicenseChecker.counter);
		if (Int32.equal(Int32.remainder(LicenseChecker.counter, new Int32(5)), new Int32(0)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Sets the bit in both sets so updateStatus, which reads flags, and isNagLocal, which reads
	 * status, both see it.
	 */
	public void setNagLocal()
	{
		this.flags = LicFlag.Underlying.or(this.flags, LicFlag.NagLocal.mUnderlyingValue);
		this.status = LicFlag.Underlying.or(this.status, LicFlag.NagLocal.mUnderlyingValue);
	}

	public void clearNagLocal()
	{
		this.flags = LicFlag.Underlying.and(this.flags, LicFlag.Underlying.complement(LicFlag.NagLocal.mUnderlyingValue));
		this.status = LicFlag.Underlying.and(this.status, LicFlag.Underlying.complement(LicFlag.NagLocal.mUnderlyingValue));
	}

	public void clearLicenseKey()
	{
		this.licenseKey = null;
	}

	/**
	 * Requires header to be non-null, as header.length() is called. eStr is the serial padded to
	 * six digits; number is the serial plus 13, 27 and 17, plus each byte of the header's byte
	 * array up to the first zero byte. For serial 42 with a byte sum of 300, eStr is "000042" and
	 * nStr is "000399".
	 */
	public com.belnevo.sfxnet.System.String buildSerialCode()
	{
		CultureInfo invariantCulture = com.belnevo.sfxnet.System.Globalization.CultureInfo.getInvariantCulture();
		com.belnevo.sfxnet.System.String eStr = this.serial.format(invariantCulture).padLeft(LicenseChecker.codeLength.copy(), new Char('0'));
		UInt32 number = UInt32.add(UInt32.add(UInt32.add(UInt32.fromInt32(this.serial), new UInt32(13L)), new UInt32(27L)), new UInt32(17L)).copy();
		com.belnevo.sfxnet.internal.TextEncoding crc = new com.belnevo.sfxnet.internal.TextEncoding();
		com.belnevo.sfxnet.System.Byte[] bytes = crc.p(this.header);
		Int32 n = new Int32(0);
		while (n.mValue < bytes.length && Int32.notEqual(Int32.fromByte(bytes[n.mValue]), new Int32(0)).mValue)
		{
			number = UInt32.add(number, UInt32.fromByte(bytes[n.mValue]));
			Int32.increment(n);
		}
		com.belnevo.sfxnet.System.String nStr = number.toString(invariantCulture).padLeft(LicenseChecker.codeLength.copy(), new Char('0'));
		Int32 pos = Int32.subtract(this.header.length(), new Int32(1)).copy();
		com.belnevo.sfxnet.System.String str2 = this.header;
		n = new Int32(0);
		Int32 idx = new Int32(0);
		// Appends the serial and checksum digits alternately to the header
		while (Int32.lessThan(n, Int32.divide(LicenseChecker.codeLength, new Int32(2))).mValue)
		{
			com.belnevo.sfxnet.System.String eChar = eStr.substring(idx.copy(), new Int32(1));
			pos.assign(str2.length());
			com.belnevo.sfxnet.System.String str3 = str2.insert(pos.copy(), eChar);
			Int32.increment(n);
			com.belnevo.sfxnet.System.String nChar = nStr.substring(Int32.subtract(Int32.subtract(LicenseChecker.codeLength, idx), new Int32(1)).copy(), new Int32(1));
			pos.assign(str3.length());
			str2 = str3.insert(pos.copy(), nChar);
			Int32.increment(n);
			Int32.increment(idx);
		}
		com.belnevo.sfxnet.System.String str = str2;

		return str;
	}

	/**
	 * callerAppName takes precedence and is compared with the public key token of the entry
	 * assembly; otherwise callerName is compared with the key LicenseValidator finds for type. A
	 * mismatch only ORs InvalidCaller into status, and nothing is checked when both names are
	 * empty.
	 */
	public void checkCaller(Type type)
	{
		if (com.belnevo.sfxnet.System.Boolean.not(ChartRenderUtils.isNullOrEmpty(this.callerAppName)).mValue)
		{
			com.belnevo.sfxnet.System.String appName = com.belnevo.sfxnet.System.String.wrap(LicenseValidator.getPublicKeyToken(Assembly.getEntryAssembly()));
			if (com.belnevo.sfxnet.System.String.notEqual(this.callerAppName, appName).mValue)
			{
				this.status = LicFlag.Underlying.or(this.status, LicFlag.InvalidCaller.mUnderlyingValue);
			}
		}
		else if (com.belnevo.sfxnet.System.Boolean.not(ChartRenderUtils.isNullOrEmpty(this.callerName)).mValue)
		{
			com.belnevo.sfxnet.System.String appName = com.belnevo.sfxnet.System.String.wrap(LicenseValidator.findCallerKey(type, null));
			if (com.belnevo.sfxnet.System.String.notEqual(this.callerName, appName).mValue)
			{
				this.status = LicFlag.Underlying.or(this.status, LicFlag.InvalidCaller.mUnderlyingValue);
			}
		}
	}

	/**
	 * An empty name gives false without touching status; a differing name also marks
	 * InvalidCaller.
	 */
	private com.belnevo.sfxnet.System.Boolean verifyCaller(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.String appName)
	{
		if (ChartRenderUtils.isNullOrEmpty(name).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}

		if (com.belnevo.sfxnet.System.String.equal(name, appName).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(true);
		}

		this.status = LicFlag.Underlying.or(this.status, LicFlag.InvalidCaller.mUnderlyingValue);
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	/**
	 * Value fields are copied with assign into this instance's own objects, while strings and
	 * callerType are shared by reference; static fields are not copied.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object lastSet)
	{
		super.copyFrom((LicenseChecker)lastSet);
		this.callerType = ((LicenseChecker)lastSet).callerType;

		this.licenseKey = ((LicenseChecker)lastSet).licenseKey;
		this.flags.assign(((LicenseChecker)lastSet).flags);
		this.status.assign(((LicenseChecker)lastSet).status);
		this.installDate.assign(((LicenseChecker)lastSet).installDate);
		this.serial.assign(((LicenseChecker)lastSet).serial);
		this.expireDays.assign(((LicenseChecker)lastSet).expireDays);
		this.nagDays.assign(((LicenseChecker)lastSet).nagDays);
		this.productType.assign(((LicenseChecker)lastSet).productType);
		this.productSubType.assign(((LicenseChecker)lastSet).productSubType);
		this.nagMessage = ((LicenseChecker)lastSet).nagMessage;
		this.watermarkFlags.assign(((LicenseChecker)lastSet).watermarkFlags);
		this.beforeNagMsg = ((LicenseChecker)lastSet).beforeNagMsg;
		this.afterNagMsg = ((LicenseChecker)lastSet).afterNagMsg;

		this.header = ((LicenseChecker)lastSet).header;
		this.extraInfo = ((LicenseChecker)lastSet).extraInfo;
		this.macInfo = ((LicenseChecker)lastSet).macInfo;
		this.callerName = ((LicenseChecker)lastSet).callerName;
		this.callerAppName = ((LicenseChecker)lastSet).callerAppName;

		return this;
	}

	/**
	 * Gives each mutable value field a fresh wrapper, so copyFrom's assign calls never write into
	 * objects another instance holds; string fields are left alone.
	 */
	@Override
	public void reinitialize()
	{
		super.reinitialize();
		this.flags = new LicFlag.Underlying();
		this.status = new LicFlag.Underlying();
		this.installDate = new DateTime();
		this.serial = new Int32();
		this.expireDays = new Int32();
		this.nagDays = new Int32();
		this.productType = new Char();
		this.productSubType = new Char();
		this.watermarkFlags = new WatermarkFlags.Underlying();
	}

	/**
	 * Returns only the first line of the license file in the resolved folder, or null when the
	 * file is absent or reading throws.
	 */
	private static com.belnevo.sfxnet.System.String loadLicenseFile()
	{
		com.belnevo.sfxnet.System.String str = null;
		com.belnevo.sfxnet.System.String fileName = com.belnevo.sfxnet.internal.PathUtil.combine(com.belnevo.sfxnet.internal.FolderResolver.getInstance().getFolder(new com.belnevo.sfxnet.System.String("pelvorix70")), new com.belnevo.sfxnet.System.String("cfxjava70.lic"));
		if (com.belnevo.sfxnet.internal.FileHelper.exists(fileName).mValue)
		{
			try
			{
				DataStream stream = com.belnevo.sfxnet.internal.FileHelper.open(fileName, com.belnevo.sfxnet.internal.FileMode.Open.mUnderlyingValue, com.belnevo.sfxnet.internal.FileAccess.Read.mUnderlyingValue);

				com.belnevo.sfxnet.internal.StreamReader reader = new com.belnevo.sfxnet.internal.StreamReader(stream);
				str = reader.readLine();

				stream.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return str;
	}
	
	/**
	 * Backslashes are doubled so Properties.load keeps them literally instead of treating them as
	 * escapes. The stored data must first pass matchMacInfo; then every other key apart from ip
	 * and mac.info is compared case-insensitively, and four or more differences fail while three
	 * pass.
	 */
	private boolean checkMacInfo(com.belnevo.sfxnet.System.String originText) 
	{
		boolean server = false;
		Properties data = new Properties();
		String collectedStr = escapeBackslashes(originText.mValue);
		try 
		{
			data.load(new ByteArrayInputStream(collectedStr.getBytes()));
		} 
		catch (IOException e1) 
		{
			e1.printStackTrace();
			return false;
		}

		Enumeration<Object> dataKey = data.keys();
		// A stored mac.info entry marks server mode for collecting local properties.
		if(data.getProperty("mac.info") != null)
			server = true;
		Properties collected = LicenseClient.collectProperties(server);
		if(matchMacInfo(server, data, collected) == false)
			return false;
		int differences = 0;
		while (dataKey.hasMoreElements()) 
		{
			String key = (String) dataKey.nextElement();
			if(!key.equalsIgnoreCase("ip") && !key.equalsIgnoreCase("mac.info"))
			{
				if(!data.getProperty(key).equalsIgnoreCase(collected.getProperty(key)))
				{
					differences++;
				}
			}
		}

		if(differences > 3)
		{
			System.err.println("More than 3 differences found");
			return false;
		}
		return true;
	}//end of checkMacInfo
	
	/**
	 * The key to compare is mac.info when the collected properties have it, otherwise ip. The
	 * stored value is split on ':' and one piece found anywhere in the collected value is enough:
	 * stored "x1:y2" matches any collected value containing "y2".
	 */
	private boolean matchMacInfo(boolean server, Properties dataReceived, Properties collectedProperties)
	{
		String keyName = "ip";
		if(collectedProperties.getProperty("mac.info") != null)
		{
			keyName = "mac.info";
		}

		String pLeft = dataReceived.getProperty(keyName);
		String[] dataMacAddresses = pLeft.split(":");
		boolean dpMacFound = false;
		for(int i = 0; i < dataMacAddresses.length; i++)
		{
			if(collectedProperties.getProperty(keyName).indexOf(dataMacAddresses[i]) != -1)
			{
				dpMacFound = true;
				break;
			}
		}
		if(dpMacFound == false)
		{
			System.err.println("Different " + keyName + " detected! " + pLeft + " " + collectedProperties.getProperty(keyName));
			return false;
		}

		return true;
	}
	
	/**
	 * Each backslash becomes two, so "a\b" becomes "a\\b"; all other characters pass through
	 * unchanged.
	 */
	private String escapeBackslashes(String str) 
	{
		StringBuffer sbuff = new StringBuffer(str.length());

		for (int i = 0; i < str.length(); i++) 
		{
			char ch = str.charAt(i);
			if (ch == '\\') 
			{
				sbuff.append("\\\\");
			} 
			else 
			{
				sbuff.append(ch);
			}
		}

		return new String(sbuff);
	}

	/**
	 * Builds a new instance of the imported assembly class on every call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	
	private Type callerType = null;

	private com.belnevo.sfxnet.System.String licenseKey = null;
	/**
	 * Bits describing what the decoded license contains or allows, including Valid and
	 * ShowWatermark set by validate and updateStatus.
	 */
	private LicFlag.Underlying flags = new LicFlag.Underlying();
	/**
	 * Reasons the license is unusable; zero after updateStatus passes.
	 */
	private LicFlag.Underlying status = new LicFlag.Underlying();

	private DateTime installDate = new DateTime();
	private Int32 serial = new Int32(0);
	private Int32 expireDays = new Int32(0);
	/**
	 * Nag window length in days; 0 disables nagging and -1 makes isLocalRequest return false.
	 */
	private Int32 nagDays = new Int32(0);
	private Char productType = new Char(' ');
	private Char productSubType = new Char(' ');
	private com.belnevo.sfxnet.System.String nagMessage = null;
	private WatermarkFlags.Underlying watermarkFlags = new WatermarkFlags.Underlying();
	private com.belnevo.sfxnet.System.String beforeNagMsg = null;
	private com.belnevo.sfxnet.System.String afterNagMsg = null;
	/**
	 * Shared by all instances, so the machine check runs at most until it first passes or is
	 * tolerated.
	 */
	private static com.belnevo.sfxnet.System.Boolean localChecked = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.String header = null;
	/**
	 * Name=value pairs separated by ';', read by getExtraValue.
	 */
	private com.belnevo.sfxnet.System.String extraInfo = null;
	private com.belnevo.sfxnet.System.String macInfo = null;
	/**
	 * Shared call count for isEveryFifthCall.
	 */
	private static Int32 counter = new Int32(0);
	private com.belnevo.sfxnet.System.String callerName = null;
	private com.belnevo.sfxnet.System.String callerAppName = null;
	private static com.belnevo.sfxnet.System.Boolean initialized = new com.belnevo.sfxnet.System.Boolean(false);
	public static final com.belnevo.sfxnet.System.String HEX_KEY = new com.belnevo.sfxnet.System.String("a1878e2052c08dce");
	private static final int CODE_LENGTH = 6;
	/**
	 * Digits per padded part in buildSerialCode; half of it bounds the append loop.
	 */
	private static final Int32 codeLength = new Int32(6);
}
