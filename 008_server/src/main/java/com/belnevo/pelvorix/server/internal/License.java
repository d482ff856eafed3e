/*
 * Holds one product licence: its key, the terms decoded from it and two bit sets, m_flags and
 * state, that callers query. Construction seeds fixed default terms, reads the first line of a
 * licence file and passes it to setKey, which runs validate. validate checks the key through
 * LicenseValidator and decodes it into a binary record whose flag bits say which fields follow; it
 * may check a network address, reads caller names from extraData and, when it gets that far, ends
 * in refresh. refresh turns the install date, duration, grace days and policy bits into a message
 * and a final state. The date checks, serial text, caller checks and reminders all read the fields
 * that validate filled in, while loaded, macChecked and callCount are static and shared by every
 * instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.pelvorix.server.internal.Internal.MACInfo;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.BinaryDataReader;
import com.belnevo.sfxnet.internal.DataSlot;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FileUtil;
import com.belnevo.sfxnet.internal.FolderResolver;
import com.belnevo.sfxnet.internal.LicenseBase;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.NetAddress;
import com.belnevo.sfxnet.internal.NetworkInterfaces;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.StreamReader;
import com.belnevo.sfxnet.internal.StringDecoder;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.ThreadData;
import com.belnevo.sfxnet.internal.AssemblyVersion;

public final class License extends LicenseBase implements ValidationState
{
	private static boolean loaded;
	private Type type;
	private String key;
	/**
	 * Built up by validate from the decoded key and changed by refresh, markInvalid, clearInvalid
	 * and configure; refresh acts only while 0x2000000 is set, and 0x20000000 marks the licence
	 * invalid.
	 */
	private int m_flags;
	/**
	 * refresh sets 0 or 1 here, markInvalid and refresh set 0x20000000, a failed address check
	 * adds 0x800 and the caller checks add 0xC00000; other values come straight from
	 * LicenseValidator or from the key.
	 */
	private int state;
	/**
	 * Start of the licence window; isExpiredWithin, getErrorCode and isBuildExpired all count days
	 * from it.
	 */
	private DateTime installDate;
	private int serialNumber;
	private int durationDays;
	private int graceDays;
	private char kindCode, categoryCode;
	private String message;
	private int policyFlags;
	private String expiredMessage;
	private String validMessage;
	/**
	 * Static, so once any instance finishes the address check, later validations of the loaded
	 * class skip it.
	 */
	private static boolean macChecked;
	private String licenseData;
	private String extraData;
	private String macAddress;
	/**
	 * Static call counter for shouldPrompt, shared by every instance.
	 */
	private static int callCount;
	private String callerName, callerAppName;
	public static final String PUBLIC_KEY_TOKEN = "a1878e2052c08dce";

	/**
	 * Digit count used to left-pad both numbers in computeSerial; the suffix appended there is
	 * twice this, 12 characters.
	 */
	private static final int serialWidth = 6;
	private static final String subscriptionKeyPath = "Software\\Software FX, Inc.\\Subscription";

	static
	{
		loaded = false;
		macChecked = false;
		callCount = 0;
	}

	/**
	 * this(type) already validates the key from the file; this constructor then replaces the key,
	 * ORs in any non-zero state bits and validates again, with checkCaller as perm.
	 */
	public License(final Type type, final String key, final boolean checkCaller,
			final int state)
	{
		this(type);
		this.key = key;
		if (state != 0)
			this.state |= state;
		validate(checkCaller, null);
	}

	public License(final Type type)
	{
		this.type = null;
		this.key = null;
		m_flags = 0;
		state = 0;
		installDate = new DateTime();
		serialNumber = 0;
		durationDays = 0;
		graceDays = 0;
		kindCode = ' ';
		categoryCode = ' ';
		message = null;
		policyFlags = 0;
		expiredMessage = null;
		validMessage = null;
		licenseData = null;
		extraData = null;
		macAddress = null;
		callerName = null;
		callerAppName = null;
		this.type = type;
		// These defaults stand until validate decodes a key; a null key leaves them untouched,
		// because validate returns right after setting its two marker bits.
		state = 0x1000000;
		durationDays = 30;
		kindCode = 'T';
		categoryCode = 'T';
		policyFlags = 3;
		final String key = readLicenseKey();
		LicenseValidator.useJavaLicense = true;
		// setKey runs validate with perm true, so the file key is fully checked during
		// construction.
		setKey(key);
	}

	public String getKey()
	{
		return key;
	}

	public boolean isGraceExpired()
	{
		// Zero or negative grace days never count as expired; otherwise the result is true when
		// today lies outside the window from installDate to installDate plus graceDays.
		if (graceDays <= 0)
			return false;
		return !isExpiredWithin(graceDays);
	}

	public int getState()
	{
		return state;
	}

	public void setState(final int value)
	{
		state = value;
	}

	public int getFlags()
	{
		return m_flags;
	}

	public void setFlags(final int value)
	{
		m_flags = value;
	}

	public static boolean isLoaded()
	{
		return loaded;
	}

	public static void setLoaded(final boolean value)
	{
		loaded = value;
	}

	public char getKindCode()
	{
		return kindCode;
	}

	public char getCategoryCode()
	{
		return categoryCode;
	}

	public boolean isSubscription()
	{
		// The constructor default kind code 'T' is replaced only by a key carrying bit 0x100 with
		// a non-empty string.
		return durationDays != 0 && kindCode == 'S';
	}

	public String getCaption()
	{
		return extraData;
	}

	public boolean isValid()
	{
		return durationDays != 0;
	}

	public boolean isDirty()
	{
		// The inverse of isExpiredWithin(durationDays); with durationDays 0 the window is empty,
		// so this is always true.
		return !isExpiredWithin(durationDays);
	}

	public String getDetails()
	{
		return computeSerial();
	}

	public String getMessage()
	{
		return message;
	}

	public int getErrorCode()
	{
		// Whole days from today until installDate plus durationDays, truncated toward zero:
		// install day 0, duration 30 and today day 25 give 5, and day 40 gives -10.
		final DateTime now = DateTime.getNow().getDate().copyValue();
		return (int) DateTime.subtract(installDate.addDays(durationDays).copyValue().copyValue(),
				now.copyValue()).getTotalDays().toLong();
	}

	public void load(final DataStream source)
	{
		final StreamReader reader = new StreamReader(source);
		String line = null;
		// found is cleared at the first empty line, and only then is the rest of the stream passed
		// to setKey; for "header", an empty line and "KEYDATA", setKey gets "KEYDATA". A
		// ManagedException ends the scan with found still true, so no key is set.
		boolean found = true;

		// The key follows the first empty line
		while (true)
		{
			try
			{
				line = com.belnevo.sfxnet.System.String.unbox(reader.readLine());
			}
			catch (ManagedException er)
			{
				break;
			}
			if (com.belnevo.sfxnet.System.String.getLength(line) == 0)
			{
				found = false;
				break;
			}
		}

		if (!found)
			setKey(com.belnevo.sfxnet.System.String.unbox(reader.readToEnd()));
		reader.dispose();
	}

	public void setKey(final String newKey)
	{
		// Every key change revalidates with perm true and no silent value, so the decoded fields
		// and both bit sets are recomputed from it.
		key = newKey;
		validate(true, null);
	}

	public void init()
	{
		;
	}

	public void validate(final boolean perm, final String silent)
	{
		// These are cleared before any early return, so a failed validation leaves them null
		// rather than holding an earlier key's values.
		macAddress = null;
		callerName = null;
		callerAppName = null;
		// Both marker bits are set even when the key is null and the method returns straight away.
		m_flags |= 0x1000000;
		state |= 0x2000000;
		if (key == null)
			return;
		String firstKey = null;
		boolean flag2 = false;
		String key = null;
		// A non-null silent value sends the key through validateKey, otherwise checkLicense is
		// used with the type; either may replace the key to decode and the state, and a false
		// result stops here.
		if (silent != null)
		{
			final LicenseValidator.LicenseKeyInfo keyInfo = new LicenseValidator.LicenseKeyInfo(
					silent, this.key, firstKey, state);
			final boolean valid = LicenseValidator.validateKey(keyInfo);
			key = keyInfo.key;
			state = keyInfo.status;
			if (!valid)
				return;
		}
		else
		{
			final LicenseValidator.LicenseRequest keyRequest = new LicenseValidator.LicenseRequest(
					type, this.key, firstKey, flag2, state);
			final boolean valid = LicenseValidator.checkLicense(keyRequest);
			key = keyRequest.key;
			flag2 = keyRequest.fallbackUsed;
			state = keyRequest.status;
			if (!valid)
				return;
		}
		short[] licenseKey = null;
		try
		{
			// A ManagedException while decoding returns with the earlier field values kept and
			// without refresh.
			licenseKey = StringDecoder.decode(key);
		}
		catch (ManagedException erc)
		{
			return;
		}
		final MemoryStream licenseKeys = new MemoryStream(licenseKey, false);
		final BinaryDataReader reader = new BinaryDataReader(licenseKeys);
		// The first word is skipped; the second is ORed into m_flags, while flags keeps the value
		// from before, so the block below can swap in a different word.
		reader.readInt32();
		int flags = m_flags;
		m_flags |= reader.readInt32().mValue;
		// After three skipped values, a count above 1 sets state to exactly 0x40000000 and stops;
		// otherwise the next word replaces the first, ORed onto the saved flags.
		if ((m_flags & 0x40000000) != 0)
		{
			reader.readDouble();
			reader.readInt32();
			reader.readString();
			if (reader.readInt32().mValue > 1)
			{
				state = 0x40000000;
				return;
			}
			final int num8 = reader.readInt32().mValue;
			m_flags = flags;
			m_flags |= num8;
		}
		// Each flag bit tells which field follows in the key
		if ((m_flags & 0x100000) != 0)
		{
			// Decoding ends here with a state taken straight from the key, so no fields, address
			// check or refresh follow.
			state = reader.readInt32().mValue;
			return;
		}
		// Reads run in this fixed order, not in bit order (0x200 before 0x100, 0x20000 and 0x80
		// after 0x400), and values under 8, 0x20, 0x200, 0x20000, 0x80 and 0x2000 are read only to
		// move the reader on, so any change must keep the same sequence.
		if ((m_flags & 1) != 0)
			installDate
					.assign(ChartRenderHelper.fromOaDate(
							reader.readDouble().mValue).getDate());
		if ((m_flags & 2) != 0)
			serialNumber = reader.readInt32().mValue;
		// durationDays, like graceDays and policyFlags below, falls back to 0 when its bit is
		// missing, which makes isValid false.
		if ((m_flags & 4) != 0)
			durationDays = reader.readInt32().mValue;
		else
			durationDays = 0;
		if ((m_flags & 8) != 0)
			reader.readInt32();
		if ((m_flags & 0x10) != 0)
		{
			licenseData = reader.readString().mValue;
		}
		if ((m_flags & 0x20) != 0)
			reader.readString();
		if ((m_flags & 0x40) != 0)
		{
			extraData = reader.readString().mValue;
		}
		if ((m_flags & 0x200) != 0)
			reader.readInt32();
		if ((m_flags & 0x100) != 0)
		{
			// Only the first character is kept; an empty or null string leaves the previous code.
			final String kindStr = reader.readString().mValue;
			if ((kindStr != null) && (com.belnevo.sfxnet.System.String.getLength(kindStr) > 0))
				kindCode = com.belnevo.sfxnet.System.String.charAt(kindStr, 0);
		}
		if ((m_flags & 0x400) != 0)
		{
			graceDays = reader.readInt32().mValue;
		}
		else
			graceDays = 0;
		if ((m_flags & 0x20000) != 0)
		{
			reader.readString();
			reader.readInt32();
		}
		if ((m_flags & 0x80) != 0)
			reader.readString();
		if ((m_flags & 0x1000) != 0)
		{
			final String catStr = reader.readString().mValue;
			if ((catStr != null) && (com.belnevo.sfxnet.System.String.getLength(catStr) > 0))
				categoryCode = com.belnevo.sfxnet.System.String.charAt(catStr, 0);
		}
		if ((m_flags & 0x800) != 0)
		{
			macAddress = reader.readString().mValue;
		}
		if ((m_flags & 0x2000) != 0)
			reader.readString();
		if ((m_flags & 0x4000) != 0)
			policyFlags = reader.readInt32().mValue;
		else
			policyFlags = 0;
		if ((m_flags & 0x8000) != 0)
			expiredMessage = reader.readString().mValue;
		if ((m_flags & 0x10000) != 0)
		{
			validMessage = reader.readString().mValue;
		}
		// When LicenseValidator reported fallbackUsed, the duration becomes 60 days and bits 1 and
		// 4 are forced on, so refresh will test the date window.
		if (flag2)
		{
			durationDays = 60;
			m_flags |= 5;
		}
		// Decoding succeeded, so state resets and 0x10000000 plus 0x2000000 are set; the latter is
		// what lets refresh run.
		state = 0;
		m_flags |= 0x12000000;
		reader.dispose();
		licenseKeys.dispose();
		// Without perm and without 0x80000 the address check is skipped. When the key holds an
		// address that is not found, the licence is marked invalid (0x20100000) if 0x80000 is set
		// and perm is false; otherwise 0x800 goes into state and the method returns before
		// refresh. With 0x80000 set but no address in the key, the licence gets the same invalid
		// mark.
		if (!perm && (m_flags & 0x80000) == 0)
			;
		else if (macAddress != null)
		{
			if (!macChecked)
			{
				final MACInfo.MacCheckState macResult = new MACInfo.MacCheckState(new LicFlag.Underlying(m_flags), com.belnevo.sfxnet.System.String.wrap(macAddress), new LicFlag.Underlying(state));
				final boolean flag3 = NetworkInterfaces.hasAddress(macAddress);
				state = macResult.status.mValue;
				if (!flag3)
					if (((m_flags & 0x80000) != 0) && !perm)
						m_flags |= 0x20100000;
					else
					{
						state |= 0x800;
						return;
					}
				macChecked = true;
			}
		}
		else if ((m_flags & 0x80000) != 0)
		{
			if (macAddress == null)
				m_flags |= 0x20100000;
		}
		// The names come from extraData text such as "caller=abc;callerApp=xyz", and verifyCaller
		// compares them later.
		callerName = getField("caller");
		callerAppName = getField("callerApp");
		refresh();
	}

	/** Chart.getMessageFlags' name for checkLocalOnly. */
	public boolean validate(final boolean off) { return checkLocalOnly(off); }

	public void refresh()
	{
		// The method runs only while 0x2000000 is set and clears it first, so a second call does
		// nothing until the success path below or validate sets it again.
		if ((m_flags & 0x2000000) == 0)
			return;
		m_flags &= 0xFDFFFFFF;
		final boolean gracePeriodExpired = isGraceExpired();
		// The message is expiredMessage when bit 0x8000 is set, replaced by validMessage once
		// isGraceExpired is true.
		if ((m_flags & 0x8000) != 0)
			message = expiredMessage;
		if (gracePeriodExpired)
			message = validMessage;
		// When isGraceExpired is true, policy bit 2 keeps flag 0x10000000; otherwise policy bit 1
		// keeps it.
		if (gracePeriodExpired)
		{
			if ((policyFlags & 2) == 0)
				m_flags &= 0xEFFFFFFF;
		}
		else if ((policyFlags & 1) == 0)
			m_flags &= 0xEFFFFFFF;
		// With install date and duration both present, state becomes 1 and the method stops: for a
		// subscription when isBuildExpired is false, otherwise when isExpiredWithin is false. For
		// example, install day 0, duration 30 and today day 45 give state 1.
		if ((m_flags & 5) == 5)
			if (isSubscription() ? !isBuildExpired() : !isExpiredWithin(
					durationDays))
			{
				state = 1;
				return;
			}
		// An invalid mark from validate or markInvalid wins over success and becomes the state.
		if ((m_flags & 0x20000000) != 0)
		{
			state = 0x20000000;
			return;
		}
		m_flags |= 0x2000000;
		state = 0;
	}

	public boolean isExpiredWithin(final int days)
	{
		// True only when today is strictly after installDate and strictly before installDate plus
		// days; for install day 0 and 30 days, day 15 gives true, while day 0 and day 30 give
		// false.
		final DateTime now = DateTime.getNow().getDate().copyValue();
		return (DateTime.isAfter(now.copyValue(), installDate.copyValue()))
				&& (DateTime.isBefore(now.copyValue(), installDate.addDays(days).copyValue()));
	}

	public boolean isBuildExpired()
	{
		final Assembly asm = Assembly.getExecutingAssembly();
		// Any executing assembly whose token differs from the constant counts as not expired.
		if (com.belnevo.sfxnet.System.String.notEquals(
				LicenseValidator.getPublicKeyToken(asm),
				"a1878e2052c08dce").mValue)
			return false;
		final AssemblyVersion version = asm.getName().getVersion();
		// Build date derived from the assembly version
		final DateTime buildDate = new DateTime(2000, 1, 1)
				.addDays(version.getBuild().mValue)
				.addSeconds(version.getRevision().mValue * 2).copyValue();
		return DateTime.isAfter(
				installDate.addDays(durationDays).copyValue(),
				buildDate.copyValue());
	}

	public String getField(final String name)
	{
		// For "caller=abc;callerApp=xyz", name "caller" matches at 0, ';' is at 10 and the value
		// starts at 7, giving "abc"; "callerApp" has no following ';', so it reads to the end and
		// gives "xyz".
		final int index = extraData == null ? -1 : com.belnevo.sfxnet.System.String.indexOf(extraData,
				com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}=",
						new com.belnevo.sfxnet.System.Object[] {
								com.belnevo.sfxnet.System.String.fromJavaString(name)}));
		if (index == -1)
			return null;
		int endIndex = com.belnevo.sfxnet.System.String.indexOfChar(extraData, ';', index);
		if (endIndex == -1)
			endIndex = com.belnevo.sfxnet.System.String.getLength(extraData);
		final int startIndex = index + com.belnevo.sfxnet.System.String.getLength(name) + 1;
		return com.belnevo.sfxnet.System.String.substring(extraData, startIndex,
				endIndex - startIndex);
	}

	public boolean checkLocalOnly(final boolean off)
	{
		// A graceDays of -1 always gives false; without off and without 0x80000 the answer is true
		// before any web lookup.
		if (graceDays == -1)
			return false;
		if (!off && ((m_flags & 0x80000) == 0))
			return true;
		if ((m_flags & 0x20000000) != 0)
			return false;
		// result starts true, so a ManagedException during the lookup leaves it true; otherwise it
		// is true only when a current web context reports the user address 127.0.0.1.
		boolean result = true;
		try
		{
			final WebContext netDetector = WebContext.current();
			NetAddress addr = null;
			if (netDetector != null)
				addr = netDetector.getUserAddress();
			result = (addr != null)
					&& com.belnevo.sfxnet.System.String
							.areEqual(addr.toAddressString(), "127.0.0.1").mValue;
		}
		catch (ManagedException er)
		{
			;
		}
		return result;
	}

	public License copyLicense()
	{
		return (License) cloneObject();
	}

	public License configure(final boolean clone, final boolean restrict)
	{
		// Without restrict, 0x80000 is set on this instance's flags; with restrict, the result is
		// marked invalid through markInvalid.
		final License result = clone ? copyLicense() : this;
		if (!restrict)
		{
			m_flags |= 0x80000;
			return result;
		}
		result.markInvalid();
		return result;
	}

	// A version-7 licence carries no switch that hides the chart's own error messages.
	public boolean isMessageSuppressed() { return false; }

	public boolean isRestricted()
	{
		return (state & 0x20000000) != 0;
	}

	public boolean shouldPrompt()
	{
		// Counts calls across every instance and answers true on every fifth one, so calls 5, 10
		// and 15 return true.
		++callCount;
		if (callCount % 5 != 0)
			return false;
		return true;
	}

	public void markInvalid()
	{
		// Sets the same bit in both sets: isRestricted reads the state copy, and refresh turns the
		// m_flags copy into the final state.
		m_flags |= 0x20000000;
		state |= 0x20000000;
	}

	public void clearInvalid()
	{
		m_flags &= 0xDFFFFFFF;
		state &= 0xDFFFFFFF;
	}

	public void clearKey()
	{
		key = null;
	}

	public void clearLicenseData() { licenseData = null; }

	public String computeSerial()
	{
		final CultureInfo info = CultureInfo.getInvariantCulture();
		final String serialHash = com.belnevo.sfxnet.System.String.padLeft(
				Int32.fromInt(serialNumber).toString(info),
				License.serialWidth, '0');
		// The unsigned serial number is multiplied by 5967 (13 * 27 * 17), then by each encoded
		// byte of licenseData up to the first zero, keeping the low 32 bits after each byte;
		// serial number 1 starts at 5967.
		long serial = serialNumber & 0xFFFFFFFFL;
		serial = serial * 13L * 27L * 17L;
		final short[] source = new TextEncoding()
				.getBytes(licenseData);
		int i = 0;
		while (i < source.length && source[i] != '\0')
		{
			serial = serial * (source[i] & 0xFFFFFFFFL);
			serial = serial & 0xFFFFFFFFL;
			i++;
		}
		// The result is left-padded to at least six digits; only the first six characters are used
		// below.
		final String hash = com.belnevo.sfxnet.System.String.padLeft(
				UInt32.fromLong(serial).toStringProvider(info).mValue,
				License.serialWidth, '0');
		final int right = com.belnevo.sfxnet.System.String.getLength(licenseData) - 1;
		String result = licenseData;
		// Appends the serial digits forward and the hash digits backward, alternating
		int n = 0;
		int pos = 0;
		// For serialHash "000042" and hash "1234567890", pos 0 to 5 append
		// 0,6,0,5,0,4,0,3,4,2,2,1, giving licenseData plus "060504034221".
		while (n < License.serialWidth * 2)
		{
			final String part = com.belnevo.sfxnet.System.String.substring(serialHash, pos, 1);
			final String partResult = com.belnevo.sfxnet.System.String.insert(result,
					com.belnevo.sfxnet.System.String.getLength(result), part);
			n++;
			final String part2 = com.belnevo.sfxnet.System.String.substring(hash,
					License.serialWidth - pos - 1, 1);
			result = com.belnevo.sfxnet.System.String.insert(partResult,
					com.belnevo.sfxnet.System.String.getLength(partResult), part2);
			n++;
			pos++;
		}
		return result;
	}

	public void verifyCaller(final Type callerType)
	{
		// callerAppName takes precedence over callerName; a mismatch with the calling assembly's
		// token, or with the key found for callerType, adds 0xC00000 to state, and with neither
		// name set nothing is checked.
		if (!ChartRenderHelper.isNullOrEmpty(callerAppName))
		{
			final String strName = LicenseValidator.getPublicKeyToken(Assembly
					.getCallingAssembly());
			if (com.belnevo.sfxnet.System.String.notEquals(callerAppName, strName).mValue)
				state |= 0xC00000;
		}
		else if (!ChartRenderHelper.isNullOrEmpty(callerName))
		{
			final String callerToken = LicenseValidator.findCallerKey(callerType,
					null);
			if (com.belnevo.sfxnet.System.String.notEquals(callerName, callerToken).mValue)
				state |= 0xC00000;
		}
	}

	private boolean checkMatch(final String source, final String target)
	{
		// An empty source gives false without touching state; only an actual mismatch adds
		// 0xC00000.
		if (ChartRenderHelper.isNullOrEmpty(source))
			return false;
		if (com.belnevo.sfxnet.System.String.areEqual(source, target).mValue)
		{
			return true;
		}
		state |= 0xC00000;
		return false;
	}

	public void checkReminder()
	{
		// Runs at most once per thread: the slot is filled at the end, and a filled slot returns
		// at once; non-subscriptions return before the slot is touched.
		if (!isSubscription())
			return;
		final DataSlot eventName = ThreadData
				.getNamedSlot("SFX.SubscriptionExpired");
		if (ThreadData.getSlotData(eventName) != null)
		{
			return;
		}
		// Outside the licence window the reminder is shown on each thread's first call, with the
		// day count from getErrorCode.
		if (isDirty())
			showReminder(getErrorCode());
		else
		{
			final int days = getErrorCode();
			final int gracePeriod = 60;
			// Within 60 days of the end, the date of the last reminder is stored under the current
			// user's registry so that reminders are spaced out across runs.
			if (days <= gracePeriod)
			{
				// Open the key, creating it when missing
				RegistryKey masterRegOnline = Registry.currentUser
						.openSubKey(License.subscriptionKeyPath, true);
				if (masterRegOnline == null)
					masterRegOnline = Registry.currentUser.createSubKey(
							License.subscriptionKeyPath, 2);
				boolean update = false;
				final com.belnevo.sfxnet.System.Object oLastNotification = masterRegOnline
						.getValue("LastReminder");
				if (oLastNotification == null)
					update = true;

				else
				{
					final DateTime lastNotification = new DateTime();
					final DateTime.ParseResult dt = new DateTime.ParseResult(oLastNotification.ToString(),
							lastNotification);
					final boolean canParse = DateTime.tryParse(dt);
					lastNotification.assign(dt.result);
					// An unreadable stored date triggers the reminder
					if (!canParse)
						update = true;
					else
					{
						// The interval is 7 days, 3 when at most 30 days remain and 1 when at most
						// 7 remain; with 20 days left, a reminder 2 days ago shows nothing, while
						// one 3 days ago shows a new one.
						int daysSinceLast = 7;
						if (days <= 7)
							daysSinceLast = 1;
						else if (days <= 30)
							daysSinceLast = 3;
						final DateTime currentTime = DateTime.getNow()
								.getDate().copyValue();
						final long passedDays = DateTime.subtract(
								currentTime,
								lastNotification.copyValue()).getTotalDays().toLong();
						if (passedDays >= daysSinceLast)
							update = true;
					}
				}
				if (update)
				{
					// The stored value is today's date as text, which tryParse must read back on
					// the next run.
					final com.belnevo.sfxnet.System.Object updateObject = com.belnevo.sfxnet.System.String
							.fromJavaString(DateTime.getNow().getDate().toText().mValue);
					masterRegOnline.setValue("LastReminder",
							updateObject);
					showReminder(days);
				}
				masterRegOnline.dispose();
			}
		}
		ThreadData.setSlotData(eventName,
				com.belnevo.sfxnet.System.Boolean.fromBoolean(true));
	}

	private void showReminder(final int days)
	{
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object o)
	{
		// o must be a License or the casts throw ClassCastException; every instance field is
		// copied but the static ones are not, and installDate is assigned into this instance's own
		// DateTime.
		super.copyFrom((License) o);
		type = ((License) o).type;
		key = ((License) o).key;
		m_flags = ((License) o).m_flags;
		state = ((License) o).state;
		installDate.assign(((License) o).installDate);
		serialNumber = ((License) o).serialNumber;
		durationDays = ((License) o).durationDays;
		graceDays = ((License) o).graceDays;
		kindCode = ((License) o).kindCode;
		categoryCode = ((License) o).categoryCode;
		message = ((License) o).message;
		policyFlags = ((License) o).policyFlags;
		expiredMessage = ((License) o).expiredMessage;
		validMessage = ((License) o).validMessage;
		licenseData = ((License) o).licenseData;
		extraData = ((License) o).extraData;
		macAddress = ((License) o).macAddress;
		callerName = ((License) o).callerName;
		callerAppName = ((License) o).callerAppName;
		return this;
	}

	@Override
	public void release()
	{
		super.release();
		// After the base release, the install date goes back to a fresh DateTime.
		resetInstallDate();
	}

	public void resetInstallDate()
	{
		installDate = new DateTime();
	}

	private static String readLicenseKey()
	{
		String licenseKey = null;
		// Only the first line of the file is used; a missing file gives null, and any exception is
		// printed rather than thrown.
		final String path = PathUtil.combine(FolderResolver.getInstance().getFolder(new String("pelvorix70")),
				new String("cfxjava70.lic"));

		if (FileUtil.exists(path))
			try
			{
				DataStream stream = null;
				stream = FileUtil.open(path, 3, 1);
				final StreamReader reader = new StreamReader(stream);
				licenseKey = com.belnevo.sfxnet.System.String.unbox(reader.readLine());
				stream.dispose();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		return licenseKey;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/** Version 8: whether charts share this licence (the provider's cached one, which every new chart takes). */
	public boolean isShared() { return this == LicenseProvider.cached; }

	/** The 009 server's names (DevStudioLogoAdornment): the caption's options, and the same invalid-flag bracket around the preview render. */
	public com.belnevo.sfxnet.System.String getOptions() { return getCaption() == null ? null : new com.belnevo.sfxnet.System.String(getCaption()); }
	/**
	 * Together with endInternalRender, this always leaves the licence marked invalid afterwards,
	 * whatever its mark was before.
	 */
	public void beginInternalRender() { clearInvalid(); }
	public void endInternalRender() { markInvalid(); }
}
