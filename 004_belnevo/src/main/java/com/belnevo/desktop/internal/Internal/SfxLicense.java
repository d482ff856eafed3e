/*
 * Holds one licence record for the gauge component and works out its state as two bit sets,
 * licenseFlags and licenseStatus, which nearly every method reads, ORs bits into or masks bits out
 * of. Licence text comes from a stream (readLicenseStream then parseLicenseText), from setKey, or
 * from the four-argument constructor, and each of these ends in loadLicense. loadLicense splits
 * the text at "*&", takes fields from the body in a fixed flag order, checks MAC, notice and
 * caller data, calls refreshValidity, and then passes the body and delimiter on for
 * CheckLicenseSignature. The static fields bypassFlag, macChecked and checkCounter are shared by
 * every instance. Copying goes through a(), and Java serialization writes and reads the fields in
 * one fixed order.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.LicenseFlags;
import com.belnevo.pelvorix.gauge.desktop.internal.LicenseStatus;
import com.belnevo.pelvorix.gauge.desktop.internal.WatermarkMode;
import com.belnevo.pelvorix.gauge.desktop.internal.LicenseValidator;
import com.belnevo.pelvorix.gauge.desktop.internal.LicenseMessages;
import com.belnevo.desktop.internal.LicenseInfo;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.bg;
import com.belnevo.sfxnet.internal.bu;
import com.belnevo.sfxnet.internal.co;
import com.belnevo.sfxnet.internal.LineReader;
import com.belnevo.sfxnet.internal.lc;
import com.belnevo.sfxnet.internal.mu;
import com.belnevo.sfxnet.internal.oa;
import com.belnevo.sfxnet.internal.sn;
import com.belnevo.sfxnet.internal.tl;
import com.belnevo.sfxnet.internal.ug;
import com.belnevo.sfxnet.internal.wn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SfxLicense extends oa implements LicenseInfo, Serializable
{
	/**
	 * Static, so one call to setBypassFlag or setUpgradePrompted changes what isEvaluationBypassed
	 * returns for every instance.
	 */
	private static Boolean bypassFlag = new Boolean(false);
	/**
	 * Passed on to LicenseValidator in CheckLicenseSignature, and only kept here for that.
	 */
	private Type hostType = (Type)null;
	/**
	 * Holds the body, then "*&", then the part after it. loadLicense stops with NotFound when it
	 * is null, and it is set to null once refreshValidity succeeds.
	 */
	private String licenseText = (String)null;
	private LicenseFlags.Value licenseFlags = new LicenseFlags.Value();
	private LicenseStatus.Value licenseStatus = new LicenseStatus.Value();
	/**
	 * Start of both the expiry window and the nag window. It is only set when the Date flag is
	 * present, so otherwise it keeps its default.
	 */
	private DateTime issueDate = new DateTime();
	private Int32 serialNumber = new Int32(0);
	/**
	 * The constructor sets 30 days. loadLicense replaces it with the stored value or sets 0 when
	 * the Expires flag is absent, and CheckLicenseSignature can set it again.
	 */
	private Int32 expiryDays = new Int32(0);
	private Int32 nagDays = new Int32(0);
	/**
	 * Both product chars start as 'T' and are only replaced by the first char of a stored string.
	 */
	private Char productType = new Char(' ');
	private Char productSubType = new Char(' ');
	private String currentNagMessage = (String)null;
	private WatermarkMode.Value watermarkMode = new WatermarkMode.Value();
	private String beforeNagMessage = (String)null;
	private String afterNagMessage = (String)null;
	/**
	 * Static: it is set true after one MAC comparison in loadLicense and gates that comparison for
	 * all later loads in the process.
	 */
	private static Boolean macChecked = new Boolean(false);
	private String headerText = (String)null;
	private String extraData = (String)null;
	private String macAddress = (String)null;
	
	
	/**
	 * Static counter that isEvaluationBypassed combines with the constant 5, so its result depends
	 * on calls made through any instance.
	 */
	private static Int32 checkCounter = new Int32(0);
	private String callerName = (String)null;
	private String callerAppName = (String)null;
	private String noticeText = (String)null;
	/**
	 * parseLicenseText escapes only the first char with a backslash before using this as a regex,
	 * because "*" is a regex metacharacter; "\\*&" then matches the two literal chars.
	 */
	private static final String sectionDelimiter = new String("*&");
	public static final String hashSalt = new String("a1878e2052c08dce");
	/**
	 * Width that serial and hash digits are padded to with '0' in computeChecksum.
	 */
	private static final int hashWidthValue = 6;
	private static final Int32 hashWidth = new Int32(hashWidthValue);

	/**
	 * this(type) puts the defaults in place first. A zero status is not merged, so NotChecked
	 * stays unless real bits are given, and loadLicense runs last on the text.
	 */
	public SfxLicense(Type type, String text, Boolean clientEvent, LicenseStatus.Value status)
	{
		this(type);
		licenseText = text;
		if (LicenseStatus.Value.isNotEqual(status, new LicenseStatus.Value(0)).mValue)
			licenseStatus = LicenseStatus.Value.or(licenseStatus, status);
		loadLicense(clientEvent.ld());
	}

	/**
	 * Each construction also sets the static LicenseValidator.enabled, a global side effect.
	 */
	public SfxLicense(Type hostType)
	{
		this.hostType = hostType;
		licenseStatus.set(LicenseStatus.NotChecked.mUnderlyingValue);
		expiryDays = new Int32(30);
		productType = new Char('T');
		productSubType = new Char('T');
		watermarkMode.set(WatermarkMode.Always.mUnderlyingValue);
		headerText = String.yO;
		LicenseValidator.enabled = new Boolean(true);
	}

	public String getLicenseText()
	{
		return licenseText;
	}
	
	/**
	 * Nag days of zero end the check at once. Otherwise it uses the same window test as expiry,
	 * measured over nagDays from issueDate.
	 */
	public Boolean isNagPeriodActive()
	{
		if (Int32.F(nagDays, new Int32(0)).mValue)
			return new Boolean(false);
		return Boolean.K(isWithinPeriod(nagDays.lx()));
	}
	
	public LicenseStatus.Value getLicenseStatus()
	{
		return licenseStatus;
	}

	public void setLicenseStatus(LicenseStatus.Value licenseStatus)
	{
		this.licenseStatus.set(licenseStatus);
	}
	
	public LicenseFlags.Value getLicenseFlags()
	{
		return licenseFlags;
	}
	
	public void setLicenseFlags(LicenseFlags.Value licenseFlags)
	{
		this.licenseFlags.set(licenseFlags);
	}
	
	public static Boolean getBypassFlag()
	{
		return bypassFlag;
	}
	
	public static void setBypassFlag(Boolean value)
	{
		bypassFlag.C(value);
	}
	
	public Boolean hasNoStatus()
	{
		return LicenseStatus.Value.isEqual(licenseStatus, new LicenseStatus.Value(0));
	}

	public Char getProductType()
	{
		return productType;
	}

	public Char getProductSubType()
	{
		return productSubType;
	}

	public Boolean isExpiresFlagSet()
	{
		return LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Expires.mUnderlyingValue), new LicenseFlags.Value(0));
	}
	
	public Boolean isWithinExpiryWindow()
	{
		return Boolean.K(isWithinPeriod(expiryDays.lx()));
	}
	
	public String getChecksum()
	{
		return computeChecksum();
	}

	public String getCurrentNagMessage() {
		return currentNagMessage;
	}

	/**
	 * The day count is taken between the end of the expiry window (issueDate plus expiryDays) and
	 * the current date, with 1 combined in.
	 */
	public Int32 getDaysRemaining()
	{
		DateTime now = DateTime.qJ();
		now = now.qO();
		return Int32.i(Int32.w(DateTime.c(issueDate.D(Double.di(expiryDays.lx())).qO().qO(), now.qO()).aQ().aN()), new Int32(1));
	}

	public Boolean hasCallerInfo()
	{
		return new Boolean(Boolean.K(String.bF(callerAppName)).mValue || Boolean.K(String.bF(callerName)).mValue);
	}
	/**
	 * Lines before the first empty one are a header and are thrown away. If reading stops with co
	 * before an empty line turns up, nothing is parsed and every field keeps its value. The reader
	 * is closed on both paths.
	 */
	public void readLicenseStream(tl stream)
	{
		LineReader reader = new LineReader(stream);
		Boolean licenseFound = new Boolean(false);
		while (true)
		{
			String line = (String)null;
			try
			{
				line = reader.readLine();
			}
			catch (co ex)
			{
				break;
			}
			// an empty line separates the header from the license text
			if (Int32.B(line.bn(),new Int32(0)).mValue)
			{
				licenseFound = new Boolean(true);
				break;
			}
		}
		if (licenseFound.mValue)
			parseLicenseText(reader.readToEnd());
		reader.close();
	}

	/**
	 * Java split drops trailing empty parts. Example: "N*&B*&S" gives ["N","B","S"], so the notice
	 * is "N" and licenseText becomes "B*&S". "B*&S" gives two parts, so the placeholder notice is
	 * used with parts 0 and 1. A text without the delimiter gives one part, and reading part
	 * startPos+1 throws.
	 */
	public void parseLicenseText(String text)
	{
		java.lang.String [] splatData = text.mValue.split("\\"+sectionDelimiter.mValue);
		int startPos = 1;
		if(splatData.length<3)
		{
			// This placeholder lacks the phrases isNoticeValid looks for, so a licence without a
			// notice section later gets InvalidCaller in loadLicense.
			noticeText=new String("non existant Notice section");
			startPos = 0;
		}
		else
		{
			noticeText=new String(splatData[0]);
		}
		// Only parts startPos and startPos+1 are joined back with the delimiter, so anything after
		// a further "*&" is dropped.
		licenseText = new String(splatData[startPos]+sectionDelimiter.mValue+ splatData[startPos + 1]);
		loadLicense(new Boolean(false));
	}

	public void initialize()
	{
	}

	// splits the license text at the delimiter into the body and the part after it
	private static void splitLicense(SplitLicense splitLic)
	{
		Int32 off1 = splitLic.text.bE(sectionDelimiter).lx();
		splitLic.body = splitLic.text.M(new Int32(0),off1.lx());
		splitLic.delimiter = (Int32.D(off1,new Int32(0)).mValue) ? splitLic.text.substring(Int32.i(off1,new Int32(2)).lx()) :(String)null;
	}

	/**
	 * Carrier so the static splitter can hand back two results. loadLicense builds it with null
	 * body and delimiter.
	 */
	private static class SplitLicense
	{
		public String text = (String)null;
		public String body = (String)null;
		public String delimiter = (String)null;

		private SplitLicense(String text, String body, String delim)
		{
			this.text = text;
			this.body = body;
			delimiter = delim;
		}
	}
	
	/**
	 * NotFound is ORed in first, so each early return before the final steps leaves it set.
	 * InvalidDelim and InitError replace the status outright instead.
	 */
	private void loadLicense(Boolean clientEvent)
	{
		macAddress = (String)null;
		callerAppName = callerName = (String)null;
		licenseStatus = LicenseStatus.Value.or(licenseStatus, LicenseStatus.NotFound.mUnderlyingValue);
		if (String.J(licenseText,(String)null).mValue)
			return;
		String body = (String)null;
		String delim = (String)null;
		String text = (String)null;
		SplitLicense splitLic = new SplitLicense(licenseText, text, body);
		splitLicense(splitLic);
		body = splitLic.body;
		delim = splitLic.delimiter;
		if (String.J(delim,(String)null).mValue)
		{
			licenseStatus.set(LicenseStatus.InvalidDelim.mUnderlyingValue);
			return;
		}
		Byte[] bytes = (Byte[])null;
		try
		{
			// If the body does not yield a Byte array, the method returns with NotFound still set.
			bytes = wn.bS(body);
		}
		catch (co ex)
		{
			return;
		}
		mu sis = new mu(bytes, new Boolean(false));
		lc magic = new lc(sis);
		// The first value from magic is discarded. From here on, the order of the flag tests fixes
		// the order of calls on magic.
		magic.kI();
		licenseFlags.clear();
		licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.Value.fromInt(magic.kI()));
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.InitError.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
		{
			// On InitError the next value becomes the whole status and nothing further is taken.
			licenseStatus.set(LicenseStatus.Value.fromInt(magic.kI()));
			return;
		}
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Date.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			issueDate.c(DateTime.E(magic.kG().tO()));
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Serial.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			serialNumber.bF(magic.kI());
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Expires.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			expiryDays.bF(magic.kI());
		else
			expiryDays = new Int32(0);
		// Results of the calls for CPU, Code, nInstall, ExtraSerial, GUID and InstallError are
		// discarded. The calls must stay so that later fields stay in step with the stored order.
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.CPU.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			magic.kI();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Header.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			headerText = magic.kM();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Code.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			magic.kM();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Extra.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			extraData = magic.kM();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.nInstall.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			magic.kI();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.ProdType.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
		{
			String pt = magic.kM();
			if (String.A(pt,(String)null).mValue)
				if (Int32.C(pt.bn(),new Int32(0)).mValue)
					productType.j(pt.C(new Int32(0)));
		}
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.NagDays.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			nagDays.bF(magic.kI());
		else
			nagDays = new Int32(0);
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.ExtraSerial.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
		{
			magic.kM();
			magic.kI();
		}
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.GUID.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			magic.kM();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.ProdSubType.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
		{
			String dpt = magic.kM();
			if (String.A(dpt,(String)null).mValue)
				if (Int32.C(dpt.bn(), new Int32(0)).mValue)
					productSubType.j(dpt.C(new Int32(0)));
		}
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.MACInfo.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			macAddress = magic.kM();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.InstallError.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			magic.kM();
		// Without the Watermark flag the mode becomes None, replacing the Always default set by
		// the constructor.
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Watermark.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			watermarkMode.set(WatermarkMode.Value.fromInt(magic.kI()));
		else watermarkMode.set(WatermarkMode.None.mUnderlyingValue);
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.BeforeNagMsg.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			beforeNagMessage = magic.kM();
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.AfterNagMsg.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			afterNagMessage = magic.kM();
		// Status is cleared and Valid plus ShowWatermark are added here, because refreshValidity
		// returns false at once unless Valid is set.
		licenseStatus = new LicenseStatus.Value(0);
		licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.Value.or(LicenseFlags.Valid.mUnderlyingValue, LicenseFlags.ShowWatermark.mUnderlyingValue));
		magic.dz();
		sis.dz();
		// MAC checks run for client events or licences with the Local flag.
		if (new Boolean(clientEvent.mValue || LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Local.mUnderlyingValue), new LicenseFlags.Value(0)).mValue).mValue)
		{
			if (String.A(macAddress,(String)null).mValue)
			{
				if (Boolean.K(macChecked).mValue)
				{
					MACInfo.QuerySpec mi = new MACInfo.QuerySpec(licenseFlags, macAddress, licenseStatus);
					Boolean matches = MACInfo.matchesFilter(mi).ld();
					// The MAC query's result flags replace the status. On a match, one branch adds
					// MacInfo and returns before the notice, caller and validity steps, and the
					// other marks the licence NagLocal and LocalFailed.
					licenseStatus.set(mi.resultFlags);
					if (Boolean.K(matches).mValue)
					{
						if ((!LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Local.mUnderlyingValue), new LicenseFlags.Value(0)).mValue) || (!Boolean.K(clientEvent).mValue))
						{
							licenseStatus = LicenseStatus.Value.or(licenseStatus, LicenseStatus.MacInfo.mUnderlyingValue);
							return;
						}
						licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.Value.or(LicenseFlags.NagLocal.mUnderlyingValue, LicenseFlags.LocalFailed.mUnderlyingValue));
					}
					macChecked = new Boolean(true);
				}
			}
			else if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Local.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
				if (String.J(macAddress,(String)null).mValue)
					licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.Value.or(LicenseFlags.NagLocal.mUnderlyingValue, LicenseFlags.LocalFailed.mUnderlyingValue));
		}
		// A null notice skips this check. That happens for text from setKey or the constructor, as
		// long as no parse has set a notice before.
		if(noticeText !=null && !isNoticeValid())
		{
			licenseStatus = LicenseStatus.Value.or(licenseStatus, LicenseStatus.InvalidCaller.mUnderlyingValue);
			return;
		}
		callerName= getExtraValue(new String("caller"));
		callerAppName = getExtraValue(new String("callerApp"));
		// Any caller restriction marks the licence RunTimeOnly.
		if (Boolean.K(String.bF(callerName)).mValue||(Boolean.K(String.bF(callerAppName)).mValue))
			licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.RunTimeOnly.mUnderlyingValue);
		// The signature check still runs after licenseText is dropped, because body and delim were
		// kept in locals.
		if (Boolean.K(refreshValidity()).mValue)
		{
			licenseText = (String)null;
		}
		startSignatureCheck(body,delim);

	}

	// runs CheckLicenseSignature through a background worker
	private void startSignatureCheck(String body,String  delim)
	{
		bu worker = new bu(new ug(this,new String("CheckLicenseSignature")));
		worker.a(new Boolean(true));
		String [] args = new String [] {body,delim};
		worker.p(Array.h(args));
	}

	/**
	 * Its name must match the string given in startSignatureCheck. args holds the body first and
	 * the delimiter second.
	 */
	public void CheckLicenseSignature(Object arg)
	{
		String [] args = (String[])Array.c((Array)arg);
		Boolean isOldCompProd = new Boolean(false);
		LicenseValidator.SignatureRequest req = new LicenseValidator.SignatureRequest(hostType, args[0], args[1], isOldCompProd, licenseStatus);
		Boolean isValid = LicenseValidator.checkSignature(req).ld();
		isOldCompProd.C(req.oldCompProd);
		// The validator's status replaces this licence's status. Then a valid or old-product
		// signature changes expiryDays to 60, or to ap.b of 60 and the current value, depending on
		// the test against zero. It also adds Expires and Date so that checkExpired applies.
		licenseStatus.set(req.status);
		if (Boolean.K(isValid).mValue || isOldCompProd.mValue)
		{
			expiryDays.bF ( (Int32.B(expiryDays,new Int32(0)).mValue) ? new Int32(60) : ap.b(new Int32(60), expiryDays.lx()));
			licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.Value.or(LicenseFlags.Expires.mUnderlyingValue, LicenseFlags.Date.mUnderlyingValue));
			checkExpired();
		}
	}

	/**
	 * Valid is cleared first, so each false return leaves it cleared and a second call returns
	 * false at once until loadLicense runs again.
	 */
	public Boolean refreshValidity()
	{
		if (LicenseFlags.Value.isEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Valid.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			return new Boolean(false);
		licenseFlags = LicenseFlags.Value.and(licenseFlags, LicenseFlags.Value.not(LicenseFlags.Valid.mUnderlyingValue));
		Boolean nagging = isNagPeriodActive().ld();
		// The before-nag message is chosen first and the after-nag message overrides it while the
		// nag period is active.
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.BeforeNagMsg.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			currentNagMessage = beforeNagMessage;
		if (nagging.mValue)
			currentNagMessage = afterNagMessage;
		// During the nag period ShowWatermark is kept only if watermarkMode has the AfterNag bit,
		// and outside it only if it has the BeforeNag bit.
		if (nagging.mValue)
		{
			if (WatermarkMode.Value.isEqual(WatermarkMode.Value.and(watermarkMode, WatermarkMode.AfterNag.mUnderlyingValue), new WatermarkMode.Value(0)).mValue)
				licenseFlags = LicenseFlags.Value.and(licenseFlags, LicenseFlags.Value.not(LicenseFlags.ShowWatermark.mUnderlyingValue));
		}
		else
		{
			if (WatermarkMode.Value.isEqual(WatermarkMode.Value.and(watermarkMode, WatermarkMode.BeforeNag.mUnderlyingValue), new WatermarkMode.Value(0)).mValue)
				licenseFlags = LicenseFlags.Value.and(licenseFlags, LicenseFlags.Value.not(LicenseFlags.ShowWatermark.mUnderlyingValue));
		}
		// Expiry is only checked when both Date and Expires are set. checkExpired then records
		// Expired in the status.
		if (LicenseFlags.Value.isEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Value.or(LicenseFlags.Date.mUnderlyingValue, LicenseFlags.Expires.mUnderlyingValue)), LicenseFlags.Value.or(LicenseFlags.Date.mUnderlyingValue, LicenseFlags.Expires.mUnderlyingValue)).mValue)
			if (checkExpired().mValue)
				return new Boolean(false);
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.NagLocal.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
		{
			licenseStatus.set(LicenseStatus.NagLocal.mUnderlyingValue);
			return new Boolean(false);
		}
		licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.Valid.mUnderlyingValue);
		licenseStatus = new LicenseStatus.Value(0);
		return new Boolean(true);
	}
	
		/**
		 * Replaces the status with Expired rather than ORing it in, so earlier status bits are
		 * lost.
		 */
		private Boolean checkExpired()
	{
		if (Boolean.K(isWithinPeriod(expiryDays.lx())).mValue)
		{
			licenseStatus.set(LicenseStatus.Expired.mUnderlyingValue);
			return new Boolean(true);
		}
		return new Boolean(false);
	}
	
		/**
		 * Both date comparisons must hold, the first against issueDate and the second against
		 * issueDate plus days.
		 */
		private Boolean isWithinPeriod(Int32 days)
	{
		DateTime now = DateTime.qJ();
		now = now.qO();
		return new Boolean(DateTime.a(now.qO(), issueDate.qO()).mValue && DateTime.b(now.qO(), issueDate.D(Double.di(days.lx())).qO()).mValue);
	}
	
		/**
		 * The MAC query only runs while MACInfoIsLocal is absent. A match with a non-null address
		 * sets that flag, so later calls skip straight to true. The query always gets the flags
		 * with Local added. A null address gives false even when the query matched.
		 */
		public Boolean isRunAllowed(Boolean clientEvent)
	{
		if (Int32.B(nagDays, Int32.bI(new Int32(1))).mValue)
			return new Boolean(false);
		if (Boolean.K(clientEvent).mValue && LicenseFlags.Value.isEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.Local.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			return new Boolean(true);
		if (LicenseFlags.Value.isNotEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.NagLocal.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
			return new Boolean(false);
		if (LicenseFlags.Value.isEqual(LicenseFlags.Value.and(licenseFlags, LicenseFlags.MACInfoIsLocal.mUnderlyingValue), new LicenseFlags.Value(0)).mValue)
		{
			LicenseStatus.Value result = new LicenseStatus.Value(0);
			MACInfo.QuerySpec mi = new MACInfo.QuerySpec(LicenseFlags.Value.or(licenseFlags, LicenseFlags.Local.mUnderlyingValue), macAddress, result);
			Boolean matches = MACInfo.matchesFilter(mi).ld();
			result.set(mi.resultFlags);
			if (String.A(macAddress,(String)null).mValue)
			{
				if (matches.mValue)
				{
					licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.MACInfoIsLocal.mUnderlyingValue);
					return new Boolean(true);
				}
			}
			return new Boolean(false);
		}
		return new Boolean(true);
	}

	public SfxLicense cloneLicense()
	{
		return (SfxLicense)ql();
	}
	/**
	 * With clone false this instance is changed in place. isEvaluationBypassed is only called when
	 * nagLocal passes its test, so checkCounter is only touched then. The bypass branch clears
	 * only the NagLocal status bit and leaves the NagLocal flag.
	 */
	public SfxLicense applyNagState(Boolean clone,Boolean nagLocal)
	{
		SfxLicense clonedLic = clone.mValue?cloneLicense():this;
		if(Boolean.K(nagLocal).mValue&& Boolean.K(isEvaluationBypassed()).mValue)
			clonedLic.licenseStatus = LicenseStatus.Value.and(clonedLic.licenseStatus, LicenseStatus.Value.not(LicenseStatus.NagLocal.mUnderlyingValue));
		else
			clonedLic.setNagLocal();
		return clonedLic;
	}
	public Boolean isNagLocal()
	{
		return LicenseStatus.Value.isNotEqual(LicenseStatus.Value.and(licenseStatus, LicenseStatus.NagLocal.mUnderlyingValue), new LicenseStatus.Value(0));
	}
	/**
	 * A set bypassFlag wins outright. Otherwise the result comes from the shared checkCounter and
	 * 5, not from this licence's fields.
	 */
	public Boolean isEvaluationBypassed()
	{
		if (Boolean.K(bypassFlag).mValue)
			return new Boolean(true);
		Int32.bL(checkCounter);
		if (Int32.B(Int32.r(checkCounter,new Int32(5)), new Int32(0)).mValue)
		{
			bypassFlag = new Boolean(false);
			return new Boolean(true);
		}
		return new Boolean(false);
	}


		/**
		 * Flag and status bits are set together and cleared together in clearNagLocal. isNagLocal
		 * reads only the status bit, and refreshValidity and isRunAllowed read only the flag.
		 */
		public void setNagLocal()
	{
		licenseFlags = LicenseFlags.Value.or(licenseFlags, LicenseFlags.NagLocal.mUnderlyingValue);
		licenseStatus = LicenseStatus.Value.or(licenseStatus, LicenseStatus.NagLocal.mUnderlyingValue);
	}

	public void clearNagLocal()
	{
		licenseFlags = LicenseFlags.Value.and(licenseFlags, LicenseFlags.Value.not(LicenseFlags.NagLocal.mUnderlyingValue));
		licenseStatus = LicenseStatus.Value.and(licenseStatus, LicenseStatus.Value.not(LicenseStatus.NagLocal.mUnderlyingValue));
	}

	public void clearLicenseText()
	{
		licenseText = (String)null;
	}

	/** Takes a licence text given in code and checks it as a saved key is checked. */
	public void setKey(String key)
	{
		licenseText = key;
		loadLicense(new Boolean(false));
	}

	/** Lets go of the licence text. */
	public void dispose()
	{
		clearLicenseText();
	}

	/** A licence in its nag state asks the user to upgrade (DevStudioPrompt). */
	public Boolean shouldPromptUpgrade()
	{
		return isNagLocal();
	}

	/** After the prompt was answered the nag state ends and later checks let it pass, as the chart's licence does. */
	public void setUpgradePrompted()
	{
		// setBypassFlag is static, so this one call also makes isEvaluationBypassed return true
		// for every other instance.
		clearNagLocal();
		setBypassFlag(new Boolean(true));
	}
	
	// looks up "key=value" in the ';'-separated extra data
	public String getExtraValue(String key)
	{
		// Example: for extraData "caller=Foo;Company=Bar" and key "Company", the value starts just
		// past "Company=" and runs to the next ';' or to the end, giving "Bar". A missing key or
		// null extraData gives null. The first occurrence of "key=" wins, even inside a longer
		// key.
		Int32 keyIndex = ((String.J(extraData,(String)null).mValue)?Int32.bI(new Int32(1)):extraData.bE(String.b(CultureInfo.nQ(),new String("{0}="),new Object[] { key }))).lx();
		if (Int32.B(keyIndex, Int32.bI(new Int32(1))).mValue)
			return (String)null;
		Int32 nextDelim = extraData.b(new Char(';'), keyIndex.lx()).lx();
		if (Int32.B(nextDelim, Int32.bI(new Int32(1))).mValue)
			nextDelim.bF (extraData.bn());
		Int32 valueStart = Int32.i(keyIndex, Int32.i(key.bn(),new Int32(1)));
		return extraData.M(valueStart.lx(), Int32.k(nextDelim, valueStart).lx());
	}

	/**
	 * Serial and hash digits are both padded to hashWidth with '0'. The loop pairs serial digit y,
	 * taken from the front, with hash digit hashWidth-y-1, taken from the back. Each insert
	 * position is reset to the builder's current length before the insert.
	 */
	public String computeChecksum()
	{
		CultureInfo ci = CultureInfo.nQ();
		String serialStr = serialNumber.f(ci).c(hashWidth.lx(), new Char('0'));
		UInt32 hash1 = UInt32.h(UInt32.h(UInt32.h(UInt32.aT(serialNumber), new UInt32(13L)), new UInt32(27L)), new UInt32(17L)).iM();
		Byte [] hashBytes = sn.pX().be(headerText);
		Int32 b2 = new Int32(0);
		while (Int32.E(b2, new Int32(hashBytes.length)).mValue && Int32.s(Int32.h(hashBytes[b2.mValue]),new Int32(0)).mValue)
		{
			hash1 = UInt32.h(hash1, UInt32.d(hashBytes[b2.mValue]));
			Int32.bL(b2);
		}
		String hashStr = hash1.f(ci).c(hashWidth.lx(), new Char('0'));
		Int32 saltIndex = Int32.k(headerText.bn(),new Int32(1)).lx();
		bg hashString = new bg(headerText);
		Int32 x= new Int32(0);
		Int32 y= new Int32(0);
		// appends serial digits and hash digits alternately to the header
		while (Int32.E(x, Int32.o(hashWidth,new Int32(2))).mValue)
		{
			Char sc = serialStr.C(y.lx()).lj();
			saltIndex.bF(hashString.bn());
			hashString = hashString.b(saltIndex.lx(), sc.lj());
			Int32.bL(x);
			sc.j(hashStr.C(Int32.k(Int32.k(hashWidth, y),new Int32(1)).lx()));
			saltIndex.bF(hashString.bn());
			hashString = hashString.b(saltIndex.lx(), sc.lj());
			Int32.bL(x);
			Int32.bL(y);
		}
		return hashString.n();
	}

	/**
	 * callerAppName takes precedence, and callerName is only checked when no application name is
	 * set. A mismatch ORs InvalidCaller into the status without clearing other bits.
	 */
	public void checkCaller(Type thisType)
	{
		if (Boolean.K((String.bF(callerAppName))).mValue)
		{
			String callerApp = LicenseValidator.getAssemblyName(Assembly.getEntryAssembly());
			if (String.A(callerAppName,callerApp).mValue)
				licenseStatus = LicenseStatus.Value.or(licenseStatus, LicenseStatus.InvalidCaller.mUnderlyingValue);
		}
		else if (Boolean.K(String.bF(callerName)).mValue)
			if (Boolean.K(LicenseValidator.isWrongCaller(thisType, callerName)).mValue)
				licenseStatus = LicenseStatus.Value.or(licenseStatus, LicenseStatus.InvalidCaller.mUnderlyingValue);
	}

	/**
	 * Priority runs Expired, then NotFound, then everything else. Example: a status with both
	 * Expired and NotFound maps to LicenseExpired, and a status of 0 maps to LicenseInvalid.
	 */
	public Int32 getStatusCode()
	{
		Int32 result = new Int32(0);
		if (LicenseStatus.Value.isNotEqual(LicenseStatus.Value.and(licenseStatus, LicenseStatus.Expired.mUnderlyingValue), new LicenseStatus.Value(0)).mValue)
			result.bF(LicenseMessages.LicenseExpired);
		else if ( LicenseStatus.Value.isNotEqual(LicenseStatus.Value.and(licenseStatus, LicenseStatus.NotFound.mUnderlyingValue), new LicenseStatus.Value(0)).mValue)
			result.bF(LicenseMessages.LicenseNotFound);
		else result.bF(LicenseMessages.LicenseInvalid);
		return result;
	}

	// the licensee named in the notice must match the Company entry of the extra data
	private boolean isNoticeValid()
	{
		java.lang.String customer_desc = "the sole use of";
		java.lang.String temp2 = "and is bound by";
		if(noticeText.mValue.contains(customer_desc) && noticeText.mValue.contains(temp2))
		{
			java.lang.String licensee_name = noticeText.mValue.substring(noticeText.mValue.indexOf(customer_desc)+ customer_desc.length()  , noticeText.mValue.indexOf(temp2));
			licensee_name = licensee_name.trim();
			
			String  company_name= getExtraValue(new com.belnevo.sfxnet.System.String("Company"));
			if(company_name == null)
				return false;
			return licensee_name.equals(company_name.mValue);
		}
		return false;
	}

	@Override
	public Object a(Object restored)
	{
		super.a((SfxLicense)restored);
		hostType = ((SfxLicense)restored).hostType;
		licenseText = ((SfxLicense)restored).licenseText;
		licenseFlags.set(((SfxLicense)restored).licenseFlags);
		licenseStatus.set(((SfxLicense)restored).licenseStatus);
		issueDate.c(((SfxLicense)restored).issueDate);
		serialNumber.bF(((SfxLicense)restored).serialNumber);
		expiryDays.bF(((SfxLicense)restored).expiryDays);
		nagDays.bF(((SfxLicense)restored).nagDays);
		productType.j(((SfxLicense)restored).productType);
		productSubType.j(((SfxLicense)restored).productSubType);
		currentNagMessage = ((SfxLicense)restored).currentNagMessage;
		watermarkMode.set(((SfxLicense)restored).watermarkMode);
		beforeNagMessage = ((SfxLicense)restored).beforeNagMessage;
		afterNagMessage = ((SfxLicense)restored).afterNagMessage;
		headerText = ((SfxLicense)restored).headerText;
		extraData = ((SfxLicense)restored).extraData;
		macAddress = ((SfxLicense)restored).macAddress;
		callerName =((SfxLicense)restored).callerName;
		callerAppName =((SfxLicense)restored).callerAppName;
		return (SfxLicense)this;
	}
	
	@Override
		public void gk()
	{
		super.gk();
		resetFields();
	}

	/**
	 * Gives each value field a fresh object, so this instance no longer shares them with any
	 * object it shared them with before. String fields are left as they are.
	 */
	public void resetFields()
	{
		licenseFlags= new LicenseFlags.Value();
		licenseStatus= new LicenseStatus.Value();
		issueDate= new DateTime();
		serialNumber= new Int32();
		expiryDays= new Int32();
		nagDays= new Int32();
		productType= new Char();
		productSubType= new Char();
		watermarkMode= new WatermarkMode.Value();
	}

		public static Assembly GetAssembly()
	{
		return (Assembly)(new PelvoRix_WinForms_Gauge());
	}

	private static final long serialVersionUID = 934663384L;

	/**
	 * The leading marker byte and the field order must match readObject exactly. A new field has
	 * to be added at the same position in both methods. noticeText and the static fields are not
	 * written.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws IOException
	{
		stream.write(1);
		stream.writeObject(hostType);
		stream.writeObject(licenseText);
		stream.writeObject(licenseFlags);
		stream.writeObject(licenseStatus);
		stream.writeObject(issueDate);
		stream.writeObject(serialNumber);
		stream.writeObject(expiryDays);
		stream.writeObject(nagDays);
		stream.writeObject(productType);
		stream.writeObject(productSubType);
		stream.writeObject(currentNagMessage);
		stream.writeObject(watermarkMode);
		stream.writeObject(beforeNagMessage);
		stream.writeObject(afterNagMessage);
		stream.writeObject(headerText);
		stream.writeObject(extraData);
		stream.writeObject(macAddress);
		stream.writeObject(callerName);
		stream.writeObject(callerAppName);
	}

	private void readObject(java.io.ObjectInputStream stream)
	throws IOException, ClassNotFoundException
	{
		// The marker byte is read but not checked. resetFields runs before the value fields are
		// read back, so they start fresh even though the reads then replace them.
		stream.readByte();
		resetFields();
		hostType = (Type)stream.readObject();
		licenseText = (String)stream.readObject();
		licenseFlags = (LicenseFlags.Value)stream.readObject();
		licenseStatus = (LicenseStatus.Value)stream.readObject();
		issueDate = (DateTime)stream.readObject();
		serialNumber = (Int32)stream.readObject();
		expiryDays = (Int32)stream.readObject();
		nagDays = (Int32)stream.readObject();
		productType = (Char)stream.readObject();
		productSubType = (Char)stream.readObject();
		currentNagMessage = (String)stream.readObject();
		watermarkMode = (WatermarkMode.Value)stream.readObject();
		beforeNagMessage = (String)stream.readObject();
		afterNagMessage = (String)stream.readObject();
		headerText = (String)stream.readObject();
		extraData = (String)stream.readObject();
		macAddress = (String)stream.readObject();
		callerName = (String)stream.readObject();
		callerAppName = (String)stream.readObject();
	}

}
