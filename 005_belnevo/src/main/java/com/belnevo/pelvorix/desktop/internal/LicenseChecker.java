/*
 * Checks a license string and keeps the outcome as two bit sets: licFlags, for the fields the
 * license carries and the rules it passed, and status, which is 0 only after a full pass. License
 * text comes in through the constructors, loadFromStream or parseLicense. validate hands it to
 * LicenseHelper for a Base64 payload, reads the optional fields from that payload in a fixed
 * order, then runs the MAC and company checks and, if they pass, ends in updateStatus, which
 * applies the expiry, nag and watermark rules. canRun, applyNag and shouldSkipCheck consult the
 * stored bits later, and the static initialized, macChecked and checkCount values are shared by
 * every instance.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag.Underlying;
import com.belnevo.pelvorix.desktop.internal.Internal.MACInfo;
import com.belnevo.pelvorix.desktop.internal.Internal.WatermarkFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.FolderResolver;
import com.belnevo.sfxnet.internal.BinaryDataReader;
import com.belnevo.sfxnet.internal.Base64Codec;
import com.belnevo.sfxnet.internal.CopyableObject;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FileAccess;
import com.belnevo.sfxnet.internal.FileHelper;
import com.belnevo.sfxnet.internal.FileMode;
import com.belnevo.sfxnet.internal.LineReader;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.SystemException;
import com.belnevo.sfxnet.internal.sn;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Properties;

public final class LicenseChecker extends CopyableObject implements com.belnevo.sfxnet.internal.License, Serializable
{
    /**
     * Shared by every instance. shouldSkipCheck returns true at once while this is true.
     * setInitialized changes the shared object in place, while shouldSkipCheck swaps in a new one.
     */
    private static Boolean initialized = new Boolean(false);
    private Type ownerType = (Type)null;
    private com.belnevo.sfxnet.System.String licenseData = (com.belnevo.sfxnet.System.String)null;
    /**
     * Bits of the fields present in the license payload, plus the bits that validate and
     * updateStatus add: Checked, Valid, ShowWatermark, NagLocal, LocalFailed and MACInfoIsLocal.
     */
    private Underlying licFlags = new Underlying();
    /**
     * Zero only after a validation that passed every step; any other value holds the bit of the
     * step that stopped it. getLicenseFlags hides licFlags until this is zero.
     */
    private Underlying status = new Underlying();
    /**
     * Start of both the expiry window and the nag window in isWithinDays and getDaysRemaining;
     * validate sets it only when the payload carries the Date field.
     */
    private DateTime startDate = new DateTime();
    private Int32 serialNo = new Int32(0);
    private Int32 expiryDays = new Int32(0);
    /**
     * Zero means no nag period, so isNagPeriod is false; minus one makes canRun refuse outright.
     */
    private Int32 nagDays = new Int32(0);
    private Char prodType = new Char(' ');
    private Char prodSubType = new Char(' ');
    private com.belnevo.sfxnet.System.String nagMessage = (com.belnevo.sfxnet.System.String)null;
    private WatermarkFlags.Underlying watermarkFlags = new WatermarkFlags.Underlying();
    private com.belnevo.sfxnet.System.String beforeNagMsg = (com.belnevo.sfxnet.System.String)null;
    private com.belnevo.sfxnet.System.String afterNagMsg = (com.belnevo.sfxnet.System.String)null;
    /**
     * Shared by every instance; validate runs the MAC comparison only while this is true, and sets
     * it true after a comparison.
     */
    private static Boolean macChecked = new Boolean(false);
    private com.belnevo.sfxnet.System.String header = (com.belnevo.sfxnet.System.String)null;
    private com.belnevo.sfxnet.System.String extra = (com.belnevo.sfxnet.System.String)null;
    private com.belnevo.sfxnet.System.String macInfo = (com.belnevo.sfxnet.System.String)null;
    /**
     * Shared call count for shouldSkipCheck; it is only ever incremented here.
     */
    private static Int32 checkCount = new Int32(0);
    private com.belnevo.sfxnet.System.String caller = (com.belnevo.sfxnet.System.String)null;
    private com.belnevo.sfxnet.System.String callerApp = (com.belnevo.sfxnet.System.String)null;
    private com.belnevo.sfxnet.System.String notice = (com.belnevo.sfxnet.System.String)null;
    public static final com.belnevo.sfxnet.System.String keySeed = new com.belnevo.sfxnet.System.String("a1878e2052c08dce");
    private static final int codeWidthValue = 6;
    /**
     * Digit count of both the serial part and the checksum part that buildKey appends, so the key
     * grows by twelve characters.
     */
    private static final Int32 codeWidth = new Int32(6);
    
    public LicenseChecker(Type type, com.belnevo.sfxnet.System.String str, Boolean bool, Underlying status)
    {
        // The other constructor sets the defaults first. A non-zero status argument is OR-ed onto
        // the Checked bit rather than replacing it.
        this(type);
        this.licenseData = str;
        if (Underlying.notEqual(status, new Underlying(0)).mValue)
            this.status = Underlying.or(this.status, status);
        // A null second argument sends validation through LicenseHelper.validateLicense with the
        // owner type.
        validate(bool.copy(), (com.belnevo.sfxnet.System.String)null);
    }
    
    public LicenseChecker(Type type)
    {
        // These defaults hold until validate replaces them: a Checked status that counts as not
        // validated, a 30-day expiry, product type and subtype 'T', and a watermark at all times.
        this.ownerType = type;
        this.status.set(LicFlag.Checked.mUnderlyingValue);
        this.expiryDays = new Int32(30);
        this.prodType = new Char('T');
        this.prodSubType = new Char('T');
        this.watermarkFlags.set(WatermarkFlags.Always.mUnderlyingValue);
        // Sets a static flag on LicenseHelper for every later check, not just for this instance.
        LicenseHelper.isJavaMode = Boolean.trueValue;
    }
    
    public com.belnevo.sfxnet.System.String getLicenseData()
    {
        return this.licenseData;
    }
    
    public com.belnevo.sfxnet.System.Boolean isNagPeriod()
    {
        // isWithinDays turns true only once the given number of days from startDate has passed, so
        // this reports the time after the nag days are used up. Zero or negative nagDays never
        // count.
        if (Int32.lessThanOrEqual(this.nagDays, new Int32(0)).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        return isWithinDays(this.nagDays.copy());
    }
    
    public Underlying getStatus()
    {
        return this.status;
    }
    
    public void setStatus(Underlying status)
    {
        this.status.set(status);
    }
    
    public Underlying getLicFlags()
    {
        return this.licFlags;
    }

    /**
     * The licence flags of a licence that validated without error (status 0), none otherwise: a
     * checker that has not validated, or whose validation failed, reports no flags.
     */
    public Underlying getLicenseFlags() { return Underlying.equal(this.status, new Underlying(0)).mValue ? this.licFlags : new Underlying(0); }
    
    public void setLicFlags(Underlying value)
    {
        this.licFlags.set(value);
    }
    
    public static com.belnevo.sfxnet.System.Boolean isInitialized()
    {
        return initialized;
    }
    
    public static void setInitialized(Boolean value)
    {
        LicenseChecker.initialized.set(value);
    }
    
    public Char getProdType()
    {
        return this.prodType;
    }
    
    public Char getProdSubType()
    {
        return this.prodSubType;
    }
    
    public com.belnevo.sfxnet.System.String getExtra()
    {
        return this.extra;
    }
    
    public Boolean hasExpiry()
    {
        return Int32.notEqual(this.expiryDays, new Int32(0));
    }
    
    public Boolean isWithinExpiry()
    {
        // Same rule as isNagPeriod: true once expiryDays have passed since startDate, not while
        // still inside them.
        return isWithinDays(this.expiryDays.copy());
    }
    
    public com.belnevo.sfxnet.System.String getComputedKey()
    {
        return buildKey();
    }
    
    public com.belnevo.sfxnet.System.String getNagMessage()
    {
        return this.nagMessage;
    }
    
    public Int32 getDaysRemaining()
    {
        DateTime dateTime = DateTime.now().copy();
        // The difference between the expiry end (startDate plus expiryDays) and now, in days as
        // converted by Int32.fromDouble; the result is then raised by one.
        Int32 days = Int32.fromDouble(DateTime.subtract(this.startDate.addDays(Double.fromInt32(this.expiryDays.copy())).copy().copy(), dateTime.copy()).copy().totalDays());
        return Int32.add(days, new Int32(1));
    }
    
    public void loadFromStream(DataStream stream)
    {
        LineReader ioReader = new LineReader(stream);
        com.belnevo.sfxnet.System.String str = (com.belnevo.sfxnet.System.String)null;
        // Stays true only if the loop ends through a SystemException from readLine. An empty line
        // clears it, and then nothing is parsed.
        com.belnevo.sfxnet.System.Boolean bool = new com.belnevo.sfxnet.System.Boolean(true);
        // Skip lines up to the first empty one; the rest is the license text
        while (true)
        {
            try
            {
                str = ioReader.readLine();
            }
            catch (SystemException exception)
            {
                break;
            }
            if (Int32.equal(str.length(), new Int32(0)).mValue)
            {
                bool = new com.belnevo.sfxnet.System.Boolean(false);
                break;
            }
        }
        if (com.belnevo.sfxnet.System.Boolean.toBoolean(bool))
        {
            str = ioReader.readToEnd();
            parseLicense(str);
        }
        ioReader.close();
    }
    
    public void parseLicense(com.belnevo.sfxnet.System.String data)
    {
        // The backslash before the delimiter makes split match a single-character delimiter such
        // as '|' literally instead of as regex syntax.
        String[] parts = data.mValue.split("\\" + LicenseHelper.delimiter.mValue);
        int number = 1;
        // With three or more parts, the first is the notice and the next two form the license, so
        // "N|A|B" (with '|' as the delimiter) gives notice "N" and license "A|B". With two parts,
        // both go into the license. With one part, parts[1] throws ArrayIndexOutOfBoundsException.
        if (parts.length < 3)
        {
            number = 0;
            // This placeholder holds neither phrase that isCompanyMatch looks for, so a license
            // parsed without a notice section fails the company check in validate.
            this.notice = new com.belnevo.sfxnet.System.String("non existant Notice section");
        }
        else
            this.notice = new com.belnevo.sfxnet.System.String(parts[0]);
        this.licenseData = new com.belnevo.sfxnet.System.String(parts[number] + LicenseHelper.delimiter.mValue + parts[number + 1]);
        // Re-validates with the local check flag off and no second string.
        validate(new Boolean(false), (com.belnevo.sfxnet.System.String)null);
    }
    
    public void init()
    {
        /* empty */
    }
    
    public void validate(Boolean bool, com.belnevo.sfxnet.System.String str)
    {
        // Clears the values of a previous run, so a run that stops early leaves none of them
        // behind.
        this.macInfo = (com.belnevo.sfxnet.System.String)null;
        this.caller = (com.belnevo.sfxnet.System.String)null;
        this.callerApp = this.caller;
        // Puts Valid into status before the first early return, so a return for null licenseData
        // leaves that bit set and getLicenseFlags reports nothing.
        this.licFlags = Underlying.or(this.licFlags, LicFlag.Checked.mUnderlyingValue);
        this.status = Underlying.or(this.status, LicFlag.Valid.mUnderlyingValue);
        if (com.belnevo.sfxnet.System.String.equal(this.licenseData, (com.belnevo.sfxnet.System.String)null).mValue)
            return;
        com.belnevo.sfxnet.System.String initialHead = (com.belnevo.sfxnet.System.String)null;
        Boolean usedAlternate = new Boolean(false);
        com.belnevo.sfxnet.System.String theString;
        // A supplied string selects LicenseHelper.checkLicense; otherwise validateLicense checks
        // against the owner type and may report that an alternate path was used. Each helper
        // returns true on failure and fills head with the Base64 payload and state with the status
        // to keep.
        if (com.belnevo.sfxnet.System.String.notEqual(str, (com.belnevo.sfxnet.System.String)null).mValue)
        {
            LicenseHelper.LicenseInfo licenseInfo = new LicenseHelper.LicenseInfo(str, this.licenseData, initialHead, this.status);
            Boolean failed = LicenseHelper.checkLicense(licenseInfo).copy();
            theString = licenseInfo.head;
            this.status.set(licenseInfo.state);
            if (Boolean.toBoolean(failed))
                return;
        }
        else
        {
            LicenseHelper.LicenseRequest licenseRequest = new LicenseHelper.LicenseRequest(this.ownerType, this.licenseData, initialHead, usedAlternate, this.status);
            Boolean failed = LicenseHelper.validateLicense(licenseRequest).copy();
            theString = licenseRequest.head;
            usedAlternate.set(licenseRequest.usedAlternate);
            this.status.set(licenseRequest.state);
            if (Boolean.toBoolean(failed))
                return;
        }
        Byte[] licenseBytes = (Byte[])null;
        try
        {
            // Undecodable Base64 ends validation with the helper's status left in place.
            licenseBytes = Base64Codec.fromBase64String(theString);
        }
        catch (SystemException e)
        {
            return;
        }
        MemoryStream mStream = new MemoryStream(licenseBytes, new Boolean(false));
        BinaryDataReader bReader = new BinaryDataReader(mStream);
        // Each flag present in the license is followed by its value in this fixed order
        bReader.readInt32();
        // Kept so that the Version branch can rebuild the bits from the flags held before this
        // payload.
        Underlying previousFlags = this.licFlags.copy();
        this.licFlags = Underlying.or(this.licFlags, Underlying.fromInt32(bReader.readInt32()));
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Version.mUnderlyingValue), new Underlying(0)).mValue)
        {
            bReader.readDouble();
            bReader.readInt32();
            bReader.readString();
            // A format number above 1 is refused with status Version. Lower numbers continue, and
            // the real field bits then come from the next Int32, replacing those read first.
            if (Int32.greaterThan(bReader.readInt32().copy(), new Int32(1)).mValue)
            {
                this.status.set(LicFlag.Version.mUnderlyingValue);
                return;
            }
            this.licFlags.set(Underlying.or(previousFlags, Underlying.fromInt32(bReader.readInt32())));
        }
        // The payload itself carries an error status, which is stored before validation stops.
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.InitError.mUnderlyingValue), new Underlying(0)).mValue)
        {
            this.status.set(Underlying.fromInt32(bReader.readInt32()));
            return;
        }
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Date.mUnderlyingValue), new Underlying(0)).mValue)
            this.startDate.set(ChartDrawingHelper.fromOADate(bReader.readDouble().copy()));
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Serial.mUnderlyingValue), new Underlying(0)).mValue)
            this.serialNo.set(bReader.readInt32());
        // An absent Expires field makes expiryDays 0, so hasExpiry reports false and the
        // constructor's 30 days no longer apply.
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Expires.mUnderlyingValue), new Underlying(0)).mValue)
            this.expiryDays.set(bReader.readInt32());
        else
            this.expiryDays = new Int32(0);
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.CPU.mUnderlyingValue), new Underlying(0)).mValue)
        {
            bReader.readInt32();
        }
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Header.mUnderlyingValue), new Underlying(0)).mValue)
            this.header = bReader.readString();
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Code.mUnderlyingValue), new Underlying(0)).mValue)
        {
            bReader.readString();
        }
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Extra.mUnderlyingValue), new Underlying(0)).mValue)
            this.extra = bReader.readString();
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.nInstall.mUnderlyingValue), new Underlying(0)).mValue)
            bReader.readInt32();
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.ProdType.mUnderlyingValue), new Underlying(0)).mValue)
        {
            com.belnevo.sfxnet.System.String productType = bReader.readString();
            // Only the first character is kept; a null or empty text keeps the earlier value,
            // which is 'T' by default.
            if (com.belnevo.sfxnet.System.String.notEqual(productType, (com.belnevo.sfxnet.System.String)null).mValue && Int32.greaterThan(productType.length(), new Int32(0)).mValue)
                this.prodType.set(productType.charAt(new Int32(0)));
        }
        // An absent NagDays field gives 0, which turns the nag period off.
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.NagDays.mUnderlyingValue), new Underlying(0)).mValue)
            this.nagDays.set(bReader.readInt32());
        else
            this.nagDays = new Int32(0);
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.ExtraSerial.mUnderlyingValue), new Underlying(0)).mValue)
        {
            bReader.readString();
            bReader.readInt32();
        }
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.GUID.mUnderlyingValue), new Underlying(0)).mValue)
        {
            bReader.readString();
        }
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.ProdSubType.mUnderlyingValue), new Underlying(0)).mValue)
        {
            com.belnevo.sfxnet.System.String productSubType = bReader.readString();
            if (com.belnevo.sfxnet.System.String.notEqual(productSubType, (com.belnevo.sfxnet.System.String)null).mValue && Int32.greaterThan(productSubType.length(), new Int32(0)).mValue)
                this.prodSubType.set(productSubType.charAt(new Int32(0)));
        }
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.MACInfo.mUnderlyingValue), new Underlying(0)).mValue)
            this.macInfo = bReader.readString();
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.InstallError.mUnderlyingValue), new Underlying(0)).mValue)
        {
            bReader.readString();
        }
        // Without a Watermark field the watermark rule becomes None, overriding the constructor's
        // Always.
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Watermark.mUnderlyingValue), new Underlying(0)).mValue)
            this.watermarkFlags.set(WatermarkFlags.Underlying.fromInt32(bReader.readInt32()));
        else
            this.watermarkFlags.set(WatermarkFlags.None.mUnderlyingValue);
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.BeforeNagMsg.mUnderlyingValue), new Underlying(0)).mValue)
            this.beforeNagMsg = bReader.readString();
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.AfterNagMsg.mUnderlyingValue), new Underlying(0)).mValue)
            this.afterNagMsg = bReader.readString();
        // An alternate license gets a fixed 60-day expiry plus the Date and Expires bits, so
        // updateStatus tests that window from startDate.
        if (usedAlternate.mValue)
        {
            this.expiryDays = new Int32(60);
            this.licFlags = Underlying.or(this.licFlags, Underlying.or(LicFlag.Expires.mUnderlyingValue, LicFlag.Date.mUnderlyingValue));
        }
        // The payload has been read in full: status becomes 0, and Valid plus ShowWatermark are
        // set for updateStatus to clear if its rules fail.
        this.status = new Underlying(0);
        this.licFlags = Underlying.or(this.licFlags, Underlying.or(LicFlag.Valid.mUnderlyingValue, LicFlag.ShowWatermark.mUnderlyingValue));
        bReader.close();
        mStream.close();
        // MAC data is compared only when the caller asked for a local check or the license has the
        // Local bit, and only if the payload had MAC info.
        if (new Boolean(bool.mValue || Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Local.mUnderlyingValue), new Underlying(0)).mValue).mValue && com.belnevo.sfxnet.System.String.notEqual(this.macInfo, (com.belnevo.sfxnet.System.String)null).mValue)
        {
            if (Boolean.toBoolean(macChecked))
            {
                MACInfo.MacCheckArgs macCheckArgs = new MACInfo.MacCheckArgs(this.licFlags, this.macInfo, this.status);
                Boolean macFailed = checkMacInfo(macCheckArgs).copy();
                this.status.set(macCheckArgs.status);
                // A failed comparison is fatal and adds the MACInfo bit, unless both the Local bit
                // and the caller's flag are set. In that case validation goes on with NagLocal and
                // LocalFailed marked, which makes updateStatus report NagLocal.
                if (Boolean.toBoolean(macFailed))
                {
                    if (!Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Local.mUnderlyingValue), new Underlying(0)).mValue || !Boolean.toBoolean(bool))
                    {
                        this.status = Underlying.or(this.status, LicFlag.MACInfo.mUnderlyingValue);
                        return;
                    }
                    this.licFlags = Underlying.or(this.licFlags, Underlying.or(LicFlag.NagLocal.mUnderlyingValue, LicFlag.LocalFailed.mUnderlyingValue));
                }
                macChecked = new Boolean(true);
            }
        }
        else if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.Local.mUnderlyingValue), new Underlying(0)).mValue && com.belnevo.sfxnet.System.String.equal(this.macInfo, (com.belnevo.sfxnet.System.String)null).mValue)
            this.licFlags = Underlying.or(this.licFlags, Underlying.or(LicFlag.NagLocal.mUnderlyingValue, LicFlag.LocalFailed.mUnderlyingValue));
        // Only a notice set by parseLicense is checked. A failed company match adds bit 8 << 10
        // (8192) and skips updateStatus, so status stays non-zero.
        if (this.notice != null && !isCompanyMatch())
        {
            this.status = Underlying.or(this.status, Underlying.fromInt32(Int32.shiftLeft(new Int32(8), new Int32(10))));
            return;
        }
        // caller and callerApp are read from the extra field text; see getFieldValue.
        this.caller = getFieldValue(new com.belnevo.sfxnet.System.String("caller"));
        this.callerApp = getFieldValue(new com.belnevo.sfxnet.System.String("callerApp"));
        updateStatus();
    }
    
    public void updateStatus()
    {
        // Runs only while licFlags carries Valid, which validate sets once the payload is read.
        // Valid is cleared here and restored only at the end, so a second call after a failed one
        // returns at once.
        if (Underlying.equal(Underlying.and(this.licFlags, LicFlag.Valid.mUnderlyingValue), new Underlying(0)).mValue)
            return;
        this.licFlags = Underlying.and(this.licFlags, Underlying.not(LicFlag.Valid.mUnderlyingValue));
        Boolean bool = isNagPeriod().copy();
        // The before-message applies first, and the after-message replaces it once nagDays have
        // passed.
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.BeforeNagMsg.mUnderlyingValue), new Underlying(0)).mValue)
            this.nagMessage = this.beforeNagMsg;
        if (bool.mValue)
            this.nagMessage = this.afterNagMsg;
        // After the nag days, ShowWatermark stays only if the AfterNag bit is set; before them, it
        // stays only if BeforeNag is set.
        if (bool.mValue)
        {
            if (WatermarkFlags.Underlying.equal(WatermarkFlags.Underlying.and(this.watermarkFlags, WatermarkFlags.AfterNag.mUnderlyingValue), new WatermarkFlags.Underlying(0)).mValue)
                this.licFlags = Underlying.and(this.licFlags, Underlying.not(LicFlag.ShowWatermark.mUnderlyingValue));
        }
        else if (WatermarkFlags.Underlying.equal(WatermarkFlags.Underlying.and(this.watermarkFlags, WatermarkFlags.BeforeNag.mUnderlyingValue), new WatermarkFlags.Underlying(0)).mValue)
            this.licFlags = Underlying.and(this.licFlags, Underlying.not(LicFlag.ShowWatermark.mUnderlyingValue));
        // Both Date and Expires are needed. Once expiryDays have passed since startDate, status
        // becomes Date and Valid stays cleared.
        if (Underlying.equal(Underlying.and(this.licFlags, Underlying.or(LicFlag.Date.mUnderlyingValue, LicFlag.Expires.mUnderlyingValue)), Underlying.or(LicFlag.Date.mUnderlyingValue, LicFlag.Expires.mUnderlyingValue)).mValue)
        {
            if (Boolean.toBoolean(isWithinDays(this.expiryDays.copy())))
            {
                this.status.set(LicFlag.Date.mUnderlyingValue);
                return;
            }
        }
        // NagLocal from the MAC checks also keeps Valid from coming back.
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.NagLocal.mUnderlyingValue), new Underlying(0)).mValue)
        {
            this.status.set(LicFlag.NagLocal.mUnderlyingValue);
            return;
        }
        // Only this path restores Valid and leaves status at 0.
        this.licFlags = Underlying.or(this.licFlags, LicFlag.Valid.mUnderlyingValue);
        this.status = new Underlying(0);
    }
    
    public Boolean isWithinDays(Int32 value)
    {
        DateTime dateTime = DateTime.now().copy();
        // True only when now is on or after startDate and strictly past startDate plus value days.
        // With start S and value 30, it is false through S plus 30 days exactly and true just
        // after. For negative values, the first test keeps times before startDate false.
        return new Boolean(DateTime.greaterThanOrEqual(dateTime.copy(), this.startDate.copy()).mValue && DateTime.greaterThan(dateTime.copy(), this.startDate.addDays(Double.fromInt32(value.copy())).copy()).mValue);
    }
    
    public com.belnevo.sfxnet.System.String getFieldValue(com.belnevo.sfxnet.System.String value)
    {
        // extra holds "name=value" pairs separated by ';'. The search is for "name=" as plain
        // text, so it also matches the end of a longer key such as "xname=".
        Int32 num = (com.belnevo.sfxnet.System.String.equal(this.extra, (com.belnevo.sfxnet.System.String)null).mValue) ? Int32.negate(new Int32(1)) : this.extra.indexOf(com.belnevo.sfxnet.System.String.format(CultureInfo.invariantCulture(), new com.belnevo.sfxnet.System.String("{0}="), new com.belnevo.sfxnet.System.Object[] { value }));
        num = num.copy();
        if (Int32.equal(num, Int32.negate(new Int32(1))).mValue)
            return (com.belnevo.sfxnet.System.String)null;
        Int32 num2 = this.extra.indexOf(new Char(';'), num.copy()).copy();
        if (Int32.equal(num2, Int32.negate(new Int32(1))).mValue)
            num2.set(this.extra.length());
        // The value starts after the name and '='. With extra "Company=A;caller=X" and name
        // "caller", the match is at 10; the value starts at 17 and runs to the end at 18, giving
        // "X".
        Int32 num3 = Int32.add(num, Int32.add(value.length(), new Int32(1)));
        // This substring takes a start and a length, not an end index.
        com.belnevo.sfxnet.System.String str = this.extra.substring(num3.copy(), Int32.subtract(num2, num3).copy());
        return str;
    }
    
    public Boolean canRun(Boolean allowNonLocal)
    {
        if (Int32.equal(this.nagDays, Int32.negate(new Int32(1))).mValue)
            return new Boolean(false);
        // When the caller accepts non-local use, a license without the Local bit passes with no
        // machine check.
        if (Boolean.toBoolean(allowNonLocal) && Underlying.equal(Underlying.and(this.licFlags, LicFlag.Local.mUnderlyingValue), new Underlying(0)).mValue)
            return new Boolean(true);
        if (Underlying.notEqual(Underlying.and(this.licFlags, LicFlag.NagLocal.mUnderlyingValue), new Underlying(0)).mValue)
            return new Boolean(false);
        // MACInfoIsLocal records a passed machine check, so the comparison runs only until it
        // first passes. Local is forced on for it, so a machine whose properties can't be
        // collected fails. The status from this check is discarded.
        if (Underlying.equal(Underlying.and(this.licFlags, LicFlag.MACInfoIsLocal.mUnderlyingValue), new Underlying(0)).mValue)
        {
            Underlying macStatus = new Underlying(0);
            MACInfo.MacCheckArgs macCheckArgs = new MACInfo.MacCheckArgs(Underlying.or(this.licFlags, LicFlag.Local.mUnderlyingValue), this.macInfo, macStatus);
            Boolean bool = checkMacInfo(macCheckArgs).copy();
            macStatus.set(macCheckArgs.status);
            if (com.belnevo.sfxnet.System.String.notEqual(this.macInfo, (com.belnevo.sfxnet.System.String)null).mValue && bool.mValue)
            {
                this.licFlags = Underlying.or(this.licFlags, LicFlag.MACInfoIsLocal.mUnderlyingValue);
                return new Boolean(true);
            }
            return new Boolean(false);
        }
        return new Boolean(true);
    }
    
    public LicenseChecker copyLicense()
    {
        return (LicenseChecker)clone();
    }
    
    public LicenseChecker applyNag(Boolean createNew, Boolean forNagging)
    {
        // With createNew the change is made on a copy, and this instance keeps its flags.
        LicenseChecker licenseChecker = createNew.mValue ? copyLicense() : this;
        // When nagging and shouldSkipCheck allows it, only status loses NagLocal while licFlags
        // keep it. In every other case NagLocal is set in both.
        if (Boolean.toBoolean(forNagging) && Boolean.toBoolean(shouldSkipCheck()))
            licenseChecker.status = Underlying.and(licenseChecker.status, Underlying.not(LicFlag.NagLocal.mUnderlyingValue));
        else
            licenseChecker.setNagLocal();
        return licenseChecker;
    }
    
    public Boolean isNagLocal()
    {
        // Tests status only; licFlags may still carry NagLocal while this returns false, as
        // applyNag can leave it.
        return Underlying.notEqual(Underlying.and(this.status, LicFlag.NagLocal.mUnderlyingValue), new Underlying(0));
    }
    
    public Boolean shouldSkipCheck()
    {
        // Once initialized is true, every call passes.
        if (Boolean.toBoolean(initialized))
            return new Boolean(true);
        // The counter is shared across instances: calls 5, 10, 15 and so on pass, and the four
        // between them don't. initialized is set to false on each pass, so passing never turns it
        // on.
        Int32.increment(checkCount);
        // Every fifth call is let through
        if (Int32.equal(Int32.remainder(checkCount, new Int32(5)), new Int32(0)).mValue)
        {
            initialized = new Boolean(false);
            return new Boolean(true);
        }
        return new Boolean(false);
    }
    
    public void setNagLocal()
    {
        this.licFlags = Underlying.or(this.licFlags, LicFlag.NagLocal.mUnderlyingValue);
        this.status = Underlying.or(this.status, LicFlag.NagLocal.mUnderlyingValue);
    }
    
    public void clearNagLocal()
    {
        this.licFlags = Underlying.and(this.licFlags, Underlying.not(LicFlag.NagLocal.mUnderlyingValue));
        this.status = Underlying.and(this.status, Underlying.not(LicFlag.NagLocal.mUnderlyingValue));
    }
    
    public void clearLicenseData()
    {
        this.licenseData = (com.belnevo.sfxnet.System.String)null;
    }
    
    /*
     * Builds the key by inserting the serial digits and the checksum digits,
     * alternately, at the end of the header text.
     */
    public com.belnevo.sfxnet.System.String buildKey()
    {
        CultureInfo cultureInfo = CultureInfo.invariantCulture();
        // Serial 42 gives "000042". The checksum starts at the serial plus 57 (13 + 27 + 17), adds
        // each header byte from sn.pX().be up to the first zero byte, and is then padded to six
        // digits. A longer checksum text is not cut, and only its first six characters are used.
        com.belnevo.sfxnet.System.String serial = this.serialNo.toText(cultureInfo);
        serial = serial.padLeft(codeWidth.copy(), new Char('0'));
        UInt32 uInt = UInt32.fromInt32(this.serialNo);
        uInt = UInt32.add(uInt, new UInt32(13L));
        uInt = UInt32.add(uInt, new UInt32(27L));
        uInt = UInt32.add(uInt, new UInt32(17L));
        uInt = uInt.copy();
        Byte[] bs = sn.pX().be(this.header);
        Int32 num = new Int32(0);
        while (Int32.lessThan(num, new Int32(bs.length)).mValue && Int32.notEqual(Int32.fromByte(bs[num.mValue]), new Int32(0)).mValue)
        {
            uInt = UInt32.add(uInt, UInt32.fromByte(bs[num.mValue]));
            Int32.increment(num);
        }
        com.belnevo.sfxnet.System.String str = uInt.toString(cultureInfo).padLeft(codeWidth.copy(), new Char('0'));
        // This starting value is overwritten before use. Each insert goes at the current end, so
        // the loop appends.
        Int32 bLength = Int32.subtract(this.header.length(), new Int32(1)).copy();
        com.belnevo.sfxnet.System.String str2 = this.header;
        Int32 num2 = new Int32(0);
        Int32 num3 = new Int32(0);
        // Six rounds each append one serial digit from the left and one checksum digit from the
        // right. Serial "000042" with checksum "000321" appends "010203004020".
        while (Int32.lessThan(num2, Int32.multiply(codeWidth, new Int32(2))).mValue)
        {
            com.belnevo.sfxnet.System.String serialDigit = serial.substring(num3.copy(), new Int32(1));
            bLength.set(str2.length());
            str2 = str2.insert(bLength.copy(), serialDigit);
            Int32.increment(num2);
            com.belnevo.sfxnet.System.String str3 = str.substring(Int32.subtract(Int32.subtract(codeWidth, num3), new Int32(1)).copy(), new Int32(1));
            bLength.set(str2.length());
            str2 = str2.insert(bLength.copy(), str3);
            Int32.increment(num2);
            Int32.increment(num3);
        }
        return str2;
    }
    
    public void getCaller(Type type)
    {
        com.belnevo.sfxnet.System.String licenseAssembly;
        // Only one test runs: the callerApp test when callerApp is null or empty, otherwise the
        // caller test when caller is null or empty. When both have text, nothing is compared. A
        // mismatch adds InvalidCaller to status.
        if (Boolean.toBoolean(ChartDrawingHelper.isNullOrEmptyString(this.callerApp)))
        {
            licenseAssembly = LicenseHelper.getPublicKeyToken(Assembly.getEntryAssembly());
            if (com.belnevo.sfxnet.System.String.notEqual(this.callerApp, licenseAssembly).mValue)
                this.status = Underlying.or(this.status, LicFlag.InvalidCaller.mUnderlyingValue);
        }
        else if (Boolean.toBoolean(ChartDrawingHelper.isNullOrEmptyString(this.caller)))
        {
            licenseAssembly = LicenseHelper.findLicenseAssembly(type, (com.belnevo.sfxnet.System.String)null);
            if (com.belnevo.sfxnet.System.String.notEqual(this.caller, licenseAssembly).mValue)
                this.status = Underlying.or(this.status, LicFlag.InvalidCaller.mUnderlyingValue);
        }
    }
    
    private Boolean checkCallerName(com.belnevo.sfxnet.System.String callerName, com.belnevo.sfxnet.System.String nameValue)
    {
        // An empty name fails without touching status; a differing name also adds InvalidCaller.
        if (ChartDrawingHelper.isNullOrEmptyString(callerName).mValue)
            return new Boolean(false);
        if (com.belnevo.sfxnet.System.String.equal(callerName, nameValue).mValue)
            return new Boolean(true);
        this.status = Underlying.or(this.status, LicFlag.InvalidCaller.mUnderlyingValue);
        return new Boolean(false);
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object other)
    {
        // Value holders are copied into this instance's own objects by set, while strings and the
        // owner type are copied by reference. The static state is not part of a copy.
        super.copyFrom((LicenseChecker)other);
        this.ownerType = ((LicenseChecker)other).ownerType;
        this.licenseData = ((LicenseChecker)other).licenseData;
        this.licFlags.set(((LicenseChecker)other).licFlags);
        this.status.set(((LicenseChecker)other).status);
        this.startDate.set(((LicenseChecker)other).startDate);
        this.serialNo.set(((LicenseChecker)other).serialNo);
        this.expiryDays.set(((LicenseChecker)other).expiryDays);
        this.nagDays.set(((LicenseChecker)other).nagDays);
        this.prodType.set(((LicenseChecker)other).prodType);
        this.prodSubType.set(((LicenseChecker)other).prodSubType);
        this.nagMessage = ((LicenseChecker)other).nagMessage;
        this.watermarkFlags.set(((LicenseChecker)other).watermarkFlags);
        this.beforeNagMsg = ((LicenseChecker)other).beforeNagMsg;
        this.afterNagMsg = ((LicenseChecker)other).afterNagMsg;
        this.header = ((LicenseChecker)other).header;
        this.extra = ((LicenseChecker)other).extra;
        this.macInfo = ((LicenseChecker)other).macInfo;
        this.caller = ((LicenseChecker)other).caller;
        this.callerApp = ((LicenseChecker)other).callerApp;
        return (LicenseChecker)this;
    }
    
    @Override
    public void onReset()
    {
        super.onReset();
        resetFields();
    }
    
    public void resetFields()
    {
        // Gives every value holder a new default object. These are not the constructor's defaults
        // (Checked, 30 days, 'T', Always), and strings and ownerType keep their values.
        this.licFlags = new Underlying();
        this.status = new Underlying();
        this.startDate = new DateTime();
        this.serialNo = new Int32();
        this.expiryDays = new Int32();
        this.nagDays = new Int32();
        this.prodType = new Char();
        this.prodSubType = new Char();
        this.watermarkFlags = new WatermarkFlags.Underlying();
    }
    
    private static com.belnevo.sfxnet.System.String readLicenseFile()
    {
        com.belnevo.sfxnet.System.String str = (com.belnevo.sfxnet.System.String)null;
        // Reads just the first line of a license file in a folder given by FolderResolver. It
        // returns null when the file is missing or reading fails, and the error is only printed.
        com.belnevo.sfxnet.System.String licPath = PathUtil.combine(FolderResolver.getInstance().getFolder(new com.belnevo.sfxnet.System.String("pelvorix70")), new com.belnevo.sfxnet.System.String("cfxjava70.lic"));
        if (FileHelper.exists(licPath).mValue)
        {
            try
            {
                DataStream stream = (DataStream)null;
                stream = FileHelper.open(licPath, FileMode.Open.mUnderlyingValue, FileAccess.Read.mUnderlyingValue);
                LineReader streamReader = new LineReader(stream);
                str = streamReader.readLine();
                stream.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return str;
    }
    
    private boolean isCompanyMatch()
    {
        // The company name is the trimmed text between the two phrases in the notice, so "the sole
        // use of X Ltd and is bound by" gives "X Ltd". It must equal the Company field in extra
        // exactly, case included. If the second phrase comes first, substring throws
        // StringIndexOutOfBoundsException.
        String str1 = "the sole use of";
        String str2 = "and is bound by";
        if (this.notice.mValue.contains(str1) && this.notice.mValue.contains(str2))
        {
            String str3 = this.notice.mValue.substring(this.notice.mValue.indexOf(str1) + str1.length(), this.notice.mValue.indexOf(str2)).trim();
            com.belnevo.sfxnet.System.String compName = getFieldValue(new com.belnevo.sfxnet.System.String("Company"));
            if (compName == null)
                return false;
            return str3.equals(compName.mValue);
        }
        return false;
    }
    
    private com.belnevo.sfxnet.System.Boolean checkMacInfo(MACInfo.MacCheckArgs macCheckArgs)
    {
        Properties macProp = null;
        String licenceMacData = null;
        // A license without MAC text fails the check.
        if (macCheckArgs.pattern == null)
            return new com.belnevo.sfxnet.System.Boolean(false);
        Properties p = new Properties();
        // Properties.load treats a backslash as an escape, so each backslash is doubled first to
        // keep it literally.
        String s = escapeBackslashes(macCheckArgs.pattern.mValue);
        try
        {
            p.load(new ByteArrayInputStream(s.getBytes()));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        licenceMacData = p.getProperty("mac.info");
        // Local machine properties; the argument tells whether the license carries a mac.info
        // entry.
        macProp = LicenseActivation.collectSystemProperties((licenceMacData != null));
        if (macProp == null)
            return Underlying.equal(Underlying.and(macCheckArgs.flags, LicFlag.Local.mUnderlyingValue), new Underlying(0));
        // Identical property sets pass at once; otherwise the identifying key must match before
        // the other keys are compared.
        if (macProp.equals(p))
            return new com.belnevo.sfxnet.System.Boolean(true);
        if (!matchIdentifier((licenceMacData != null), p, macProp))
            return new com.belnevo.sfxnet.System.Boolean(false);
        int diff = 0;
        for (Enumeration<?> enumerator = p.keys(); enumerator.hasMoreElements();)
        {
            String key = (String)enumerator.nextElement();
            // ip and mac.info are left out because matchIdentifier already checked them. Each
            // other license key whose local value differs (case ignored) or is missing counts
            // once.
            if (!key.equalsIgnoreCase("ip") && !key.equalsIgnoreCase("mac.info"))
            {
                if (!p.getProperty(key).equalsIgnoreCase(macProp.getProperty(key)))
                {
                    diff += 1;
                }
            }
        }
        // Up to three differences are tolerated. A fourth fails the check and adds bit 2 << 20
        // (2097152) to the argument's status.
        if (diff <= 3)
            return new com.belnevo.sfxnet.System.Boolean(true);
        System.err.println("More than 3 differences found");
        macCheckArgs.status = Underlying.or(macCheckArgs.status, Underlying.fromInt32(Int32.shiftLeft(new Int32(2), new Int32(20))));
        return new com.belnevo.sfxnet.System.Boolean(false);
    }
    
    private boolean matchIdentifier(boolean isCorporate, Properties p, Properties macProp)
    {
        // mac.info is compared when the local properties have it, and ip otherwise. The license
        // value is split on ':', and any piece found inside the local value matches, so license
        // "A:B" matches a local value containing "B". A license without ip fails when ip is the
        // key.
        boolean hasMacInfo = macProp.getProperty("mac.info") != null;
        String keyToMatch = hasMacInfo ? "mac.info" : "ip";
        String ips = p.getProperty(keyToMatch);
        if (!hasMacInfo && ips == null)
            return false;
        boolean match = false;
        String[] ipsArray = ips.split(":");
        for (int i = 0; i < ipsArray.length; i++)
        {
            // indexOf is a substring test, so a piece also matches a longer local value that
            // contains it.
            match |= macProp.getProperty(keyToMatch).indexOf(ipsArray[i]) != -1;
            if (match)
                break;
        }
        if (!match)
        {
            System.err.println("Different " + keyToMatch + " detected! " + ips + " " + macProp.getProperty(keyToMatch));
            return false;
        }
        return true;
    }
    
    private String escapeBackslashes(String pattern)
    {
        // Text a\b becomes a\\b, which Properties.load reads back as a\b.
        StringBuffer buffer = new StringBuffer(pattern.length());
        for (int i = 0; i < pattern.length(); i++)
        {
            char c = pattern.charAt(i);
            if (c == '\\')
                buffer.append("\\\\");
            else
                buffer.append(c);
        }
        return new String(buffer);
    }
    
    public static Assembly GetAssembly()
    {
        PelvoRix_WinForms winForms = new PelvoRix_WinForms();
        return (Assembly)winForms;
    }
    
    private void writeObject(ObjectOutputStream stream) throws IOException 
    {
        // The leading 0 byte is a marker that readObject reads and discards, and the field order
        // below must stay the same in both methods. notice and the static fields are not written.
        stream.write(0);
        stream.writeObject(this.ownerType);
        stream.writeObject(this.licenseData); // String
        stream.writeObject(this.licFlags); // Underlying
        stream.writeObject(this.status); // Underlying
        stream.writeObject(this.startDate); // DateTime
        stream.writeObject(this.serialNo); // Int32
        stream.writeObject(this.expiryDays); // Int32
        stream.writeObject(this.nagDays); //Int32
        stream.writeObject(this.prodType); // Char
        stream.writeObject(this.prodSubType); // Char
        stream.writeObject(this.nagMessage); // String
        stream.writeObject(this.watermarkFlags); // WatermarkFlags.Underlying
        stream.writeObject(this.beforeNagMsg); // String
        stream.writeObject(this.afterNagMsg); // String
        stream.writeObject(this.header); // String
        stream.writeObject(this.extra); // String
        stream.writeObject(this.macInfo); // String
        stream.writeObject(this.caller); // String
        stream.writeObject(this.callerApp); // String
    }
    
    
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException 
    {
        stream.readByte();
        // resetFields first gives fresh holders, and each is then replaced by the stored object.
        resetFields();
        this.ownerType = (Type)stream.readObject();
        this.licenseData = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.licFlags = (Underlying)stream.readObject();
        this.status = (Underlying)stream.readObject();
        this.startDate = (DateTime)stream.readObject();
        this.serialNo = (Int32)stream.readObject();
        this.expiryDays = (Int32)stream.readObject();
        this.nagDays = (Int32)stream.readObject();
        this.prodType = (Char)stream.readObject();
        this.prodSubType = (Char)stream.readObject();
        this.nagMessage = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.watermarkFlags = (WatermarkFlags.Underlying)stream.readObject();
        this.beforeNagMsg = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.afterNagMsg = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.header = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.extra = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.macInfo = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.caller = (com.belnevo.sfxnet.System.String)stream.readObject();
        this.callerApp = (com.belnevo.sfxnet.System.String)stream.readObject();
    }
    
    
    private static final long serialVersionUID = 884304244;
}
