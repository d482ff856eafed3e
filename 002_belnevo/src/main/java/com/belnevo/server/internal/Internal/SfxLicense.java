/*
 * Holds one license's state, turns an encoded key into that state, and keeps the status and
 * m_flags bit fields current. The four-argument constructor, or setLicenseKey (also reached from
 * loadFromStream), passes a key to loadLicense. loadLicense splits the payload from the signature
 * at "*&", decodes the payload and reads optional fields in a fixed order chosen by bits of
 * m_flags. On its full path it then runs the fingerprint, company and caller steps, calls
 * refreshStatus for the trial, grace, subscription and revocation rules, and passes key and
 * signature to scheduleSignatureCheck for CheckLicenseSignature. Almost every method reads or
 * writes status and m_flags, so the order of calls changes the bits each one sees.
 */
package com.belnevo.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.LicenseHelper;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.bu;
import com.belnevo.sfxnet.internal.AssemblyVersion;
import com.belnevo.sfxnet.internal.ChartItem;
import com.belnevo.sfxnet.internal.CompanyVerifier;
import com.belnevo.sfxnet.internal.DataSlot;
import com.belnevo.sfxnet.internal.ThreadData;
import com.belnevo.sfxnet.internal.FormatException;
import com.belnevo.sfxnet.internal.InvalidResourceException;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ug;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.ResourceResponse;
import com.belnevo.sfxnet.internal.ScriptBuilder;
import com.belnevo.sfxnet.internal.StringDecoder;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.LineReader;

/**
 * The license implementation.
 */
public final class SfxLicense extends ObjectBase implements com.belnevo.sfxnet.internal.License
{
	private static boolean designMode = false;
	private boolean validated = false;
	private DateTime startDate = new DateTime();
	private String callerName = null;
	private String callerAppName = null;
	private int trialDays = 0;
	private int graceDays = 0;
	/**
	 * Bit field: 2 is set on every load, 0x10000 means outside the trial window, 0x20000 mirrors
	 * revocation, and getLicenseLevel ranks these bits.
	 */
	private int status = 0;
	private String properties = null;
	/**
	 * Bits read from the payload select which fields loadLicense reads; higher bits such as
	 * 0x1000000 and 0x8000000 are set at run time.
	 */
	private int m_flags = 0;
	private String licenseKey = null;
	private String macAddress = null;
	/**
	 * Once set, later reloads through setLicenseKey skip the fingerprint check for this instance.
	 */
	private boolean macChecked = false;
	private String expiredMessage = null;
	private String warningMessage = null;
	/**
	 * Static, so every instance advances the same count in shouldCheckNow.
	 */
	private static int checkCounter = 0;
	private String message = null;
	private char edition = ' ';
	private char licenseType = ' ';
	private int productId = 0;
	private String productName = null;
	private Type targetType = null;
	/**
	 * refreshStatus reads bit 2 when the grace period is over and bit 1 when it is not; if the
	 * read bit is clear, flag 0x4000000 is removed.
	 */
	private int validationFlags = 0;
	public static final String PUBLIC_KEY_TOKEN = "a1878e2052c08dce";

	/**
	 * Carrier for splitLicenseData: raw goes in, and payload and signature come back filled.
	 */
	static class LicenseParts
	{
		private LicenseParts(String raw, String payload, String signature)
		{
			this.raw = raw;
			this.payload = payload;
			this.signature = signature;
		}

		public String getPayload()
		{
			return payload;
		}
		
		public String getSignature()
		{
			return signature;
		}

		public String payload = null;
		public String signature = null;
		public String raw = null;
	}
	
	/** Initializes a new instance of the <see cref="SfxLicense"/> class. */
	public SfxLicense(Type targetType)
	{
		// Defaults before any key is read: status 1, a 30-day trial, type and edition 'T', and
		// both validationFlags bits set.
		this.targetType = targetType;
		status = 1;
		trialDays = 30;
		licenseType = 'T';
		edition = 'T';
		validationFlags = 3;
		productName = "";
	}

	/** Initializes a new instance of the <see cref="SfxLicense"/> class. */
	public SfxLicense(Type targetType, String key, boolean tamperedLicense, int status)
	{
		this(targetType);

		licenseKey = key;
		// Bits from the caller are ORed onto the default status of 1, but loadLicense may later
		// replace status outright.
		if (status != 0)
		{
			this.status |= status;
		}

		loadLicense(tamperedLicense);
	}

	/**
	 * Gets date license was first used.
	 */
	public DateTime getStartDate()
	{
		return startDate;
	}

	/**
	 * Gets the number of days left in trial period.
	 */
	public int getDaysLeft()
	{
		DateTime now = DateTime.getNow().getDate().copy();
		// Whole days from today to the end of the trial: a start 10 days ago with 30 trial days
		// gives 20, and the value is negative once the trial is over.
		return (int)DateTime.op_Subtraction(startDate.addDays(trialDays).copy().copy(), now.copy()).getTotalDays().mValue;
	}

	/**
	 * Gets license status.
	 */
	public int getStatus()
	{
		return status;
	}

	public void setStatus(int value)
	{
		status = value;
	}

	
	public boolean isExpired()
	{
		// Because isWithinPeriod(0) is an empty range, a trialDays of 0 always reports expired.
		return !isWithinPeriod(trialDays);
	}
	
	/**
	 * Returns true when a license is perpetual.
	 */
	public boolean isPerpetual()
	{
		// loadLicense sets bit 4 only when the payload carries a trial-day count, and
		// CheckLicenseSignature also sets it.
		return ((m_flags & 4) != 0);
	}
	
	/**
	 * Gets license flags.
	 */
	public int getFlags()
	{
		return m_flags;
	}

	public void setFlags(int value)
	{
		m_flags = value;
	}
	
	/**
	 * Returns true when a license contains caller info.
	 */
	public boolean hasCallerInfo()
	{
		return ! com.belnevo.sfxnet.System.String.isNullOrEmpty(callerAppName) || ! com.belnevo.sfxnet.System.String.isNullOrEmpty(callerName);
	}
	
	/**
	 * Returns true if licenses has been validated.
	 */
	public boolean isValidated()
	{
		return validated;
	}

	private void setValidated(boolean value)
	{
		validated = value;
	}

	/**
	 * Gets a value indicating whether grace period has expired.
	 */
	public boolean isGraceExpired()
	{
		// A graceDays of 0 or below means no grace period, so this never reports expired in that
		// case.
		return graceDays > 0 && !isWithinPeriod(graceDays);
	}

	/**
	 * Determines whether license is subscription.
	 */
	public boolean isSubscription()
	{
		return isPerpetual() && licenseType == 'S';
	}
	
	/**
	 * Determines whether license is unlicensed.
	 */
	public boolean isUnlicensed()
	{
		return status == 0;
	}
	
	/**
	 * Gets the license key.
	 */
	public String getLicenseKey()
	{
		return licenseKey;
	}

	/**
	 * Gets a value indicating whether [design mode].
	 */
	static public boolean isDesignMode()
	{
		return designMode;
	}

	/**
	 * Sets a value indicating whether [design mode].
	 */
	static public void setDesignMode(boolean value)
	{
		designMode = value;
	}

	/**
	 * Gets licensing message.
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * Gets the edition.
	 */
	public char getEdition()
	{
		return edition;
	}

	/**
	 * Gets the type of the license.
	 */
	public char getLicenseType()
	{
		return licenseType;
	}

	/**
	 * Returns the key for this object.
	 */
	public String getKey()
	{
		return computeKey();
	}

	/**
	 * Computes the key used for validation.
	 */
	public String computeKey()
	{
		return generateKey(productName, productId);
	}
	
	/**
	 * Generates the key.
	 */
	static public String generateKey(String ownerName, int productId)
	{
		final int FORMAT_WIDTH = 6;
		// First six digits come from productId, zero-padded; for productId 5 this is "000005".
		String level1 = com.belnevo.sfxnet.System.String.padLeft(Int32.box(productId).ToString(CultureInfo.getInvariantCulture()), FORMAT_WIDTH, '0');
		// The product is computed in int arithmetic before widening, so a productId above about
		// 359,000 wraps; for 5 it is 29835.
		long multiplier = productId * 13 * 27 * 17;
		long key = 0xffffffffL & multiplier;
		short[] b = TextEncoding.getInstance().getBytes(ownerName);
		for (int i = 0; i < b.length; i++)
		{
			// A zero byte ends the owner name for hashing purposes.
			if (b[i] == 0)
			{
				break;
			}

			// Each owner byte multiplies the running key, so for a single byte 65 the key becomes
			// 29835 * 65 = 1939275.
			key *= (b[i] & 0xffffffffL);
		}

		// Only indexes 0 to 5 of this padded string are used below, so extra leading digits beyond
		// six are kept and trailing ones ignored.
		String level2 = com.belnevo.sfxnet.System.String.padLeft(UInt32.box(key).ToString(CultureInfo.getInvariantCulture()), FORMAT_WIDTH, '0');
		int maxLength = com.belnevo.sfxnet.System.String.length(ownerName) - 1;
		ScriptBuilder sb = new ScriptBuilder(ownerName);
		// Append the digits of both levels alternately, the second level in reverse order.
		for (int i = 0; i < FORMAT_WIDTH; i++)
		{
			char c1 = com.belnevo.sfxnet.System.String.charAt(level1, i);
			sb = sb.insert(sb.getLength(), c1);
			char c2 = com.belnevo.sfxnet.System.String.charAt(level2, FORMAT_WIDTH - i - 1);
			sb = sb.insert(sb.getLength(), c2);
		}

		// For productId 5 and an owner "A" encoded as 65, level2 is "1939275" and the result is
		// "A" followed by "070209030951".
		return sb.ToString();
	}

	/**
	 * Checks the caller.
	 */
	public void checkCaller(Type subject)
	{
		// callerApp wins over caller; when both are empty nothing is checked and status is
		// unchanged.
		if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(callerAppName))
		{
			String pt = LicenseHelper.getPublicKeyToken(Assembly.getEntryAssembly());
			if (com.belnevo.sfxnet.System.String.op_Inequality(callerAppName, pt))
			{
				status |= 0x2000;
			}
		}
		else if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(callerName))
		{
			if (!LicenseHelper.isTrustedCaller(subject, callerName))
			{
				status |= 0x2000;
			}
		}
	}

	private boolean expireLicense()
	{
		boolean result = false;
		if (!isWithinPeriod(trialDays))
		{
			// Assignment rather than OR, so every other status bit is dropped when the trial
			// window has passed.
			status = 0x10000;
			result = true;
		}

		return result;
	}

	public boolean refreshStatus()
	{
		boolean result = true;

		int c = m_flags;
		// refreshStatus only runs while loadLicense's 0x1000000 bit is present; it is cleared here
		// and restored only on success, so after any failure later calls return false at once.
		if ((c & 0x1000000) == 0)
		{
			result = false;
		}
		else
		{
			c &= ~0x1000000;
			m_flags = c;

			boolean tmpExpired = isGraceExpired();

			c = m_flags;
			// The warning message is set first so that an expired grace period overrides it with
			// expiredMessage.
			if ((c & 0x8000) != 0)
			{
				message = warningMessage;
			}

			if (tmpExpired)
			{
				message = expiredMessage;
			}

			// validationFlags decides whether 0x4000000 survives: bit 2 governs the expired case
			// and bit 1 the unexpired case.
			if (tmpExpired)
			{
				if ((validationFlags & 2) == 0)
				{
					c &= ~0x4000000;
					m_flags = c;
				}	
			}
			else
			{
				if ((validationFlags & 1) == 0)
				{
					c &= ~0x4000000;
					m_flags = c;
				}	
			}

			// Bits 1 and 4 mean the payload gave a start date and a trial-day count, so the term
			// can be checked; subscriptions use the assembly-version date instead of today.
			if ((m_flags & 5) == 5)
			{
				boolean expired = isSubscription() ? isAssemblyExpired() : expireLicense();
				if (expired)
				{
					return false;
				}
			}

			// The revoked bit from setRevoked or a failed fingerprint match wins over everything
			// and leaves 0x1000000 cleared.
			if ((m_flags & 0x8000000) != 0)
			{
				status = 0x20000;
				result = false;
			}
			else
			{
				m_flags |= 0x1000000;
				status = 0;
				result = true;
			}
		}

		return result;
	}

	public void CheckLicenseSignature(com.belnevo.sfxnet.System.Object state)
	{
		// The state is the two-element array built by scheduleSignatureCheck: key first, signature
		// second.
		String[] parts = (String[])Array.unwrap((Array)state);
		LicenseHelper.LicenseCheckArgs args = new LicenseHelper.LicenseCheckArgs(targetType, parts[0], parts[1], false, status);
		boolean check = LicenseHelper.validateLicense(args);
		boolean shouldUseEval = args.useAlternateLicense;
		status = args.status;
		if (check && shouldUseEval)
		{
			// The trial is raised to at least 60 days: 0 or 30 becomes 60, while 90 stays 90.
			trialDays = (trialDays == 0) ? 60 : MathHelper.max(60, trialDays);
			// Setting bits 1 and 4 makes refreshStatus apply its term check on later calls.
			m_flags |= 5;
			licenseType = 'T';
			setValidated(true);
			expireLicense();
		}
	}

	private void scheduleSignatureCheck(String key, String signature)
	{
		// The array order must match the parts[0] and parts[1] reads in CheckLicenseSignature.
		String[] args = new String[] { key, signature };
		bu worker = new bu(new ug(this, new com.belnevo.sfxnet.System.String("CheckLicenseSignature"))); worker.a(new com.belnevo.sfxnet.System.Boolean(true)); worker.p(Array.wrap(args));
	}

	private boolean isAssemblyExpired()
	{
		Assembly asm = Assembly.getExecutingAssembly();

		String pk = LicenseHelper.getPublicKeyToken(asm);
		boolean result = false;
		// An executing assembly whose public key token differs from PUBLIC_KEY_TOKEN counts as
		// expired without touching status.
		if (com.belnevo.sfxnet.System.String.op_Inequality(pk, PUBLIC_KEY_TOKEN))
		{
			result = true;
		}
		else
		{
			AssemblyVersion bi = asm.getName().getVersion();
			// Date encoded in the assembly version
			DateTime currentDate = new DateTime(2000, 1, 1);
			// The build date is rebuilt from the version: the fixed base date, plus getBaseDays
			// days, plus getSpanUnits two-second units.
			currentDate = currentDate.addDays(bi.getBaseDays()).addSeconds(bi.getSpanUnits() * 2).copy();
			// The license counts as expired when that build date falls after startDate plus
			// trialDays.
			result = DateTime.op_GreaterThan(currentDate.copy(), startDate.addDays(trialDays).copy());
			if (result)
			{
				status = 0x10000;
			}
		}

		return result;
	}

	public void clearLicenseKey()
	{
		licenseKey = null;
	}

	public SfxLicense cloneLicense()
	{
		return (SfxLicense)super.memberwiseClone();
	}

	public void reset()
	{
	}

	public String getProperty(String pn)
	{
		// Looks for "name=" in a semicolon-separated list: with properties "Company=X;caller=Y",
		// "caller=" is found at 10, no ';' follows, so e is 18, index becomes 17, and "Y" is
		// returned.
		int index = (properties == null) ? -1 : com.belnevo.sfxnet.System.String.indexOf(properties, 
				com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0}=", new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.box(pn)}));
		String m = null;
		if (index == -1)
		{
			return m;
		}

		int e = com.belnevo.sfxnet.System.String.indexOf(properties, ';', index);
		if (e == -1)
		{
			e = com.belnevo.sfxnet.System.String.length(properties);
		}

		index += com.belnevo.sfxnet.System.String.length(pn) + 1;
		m = com.belnevo.sfxnet.System.String.substring(properties, index, e - index);
		return m;
	}
	
	/**
	 * Gets the license level.
	 */
	public int getLicenseLevel()
	{
		// Expiry outranks bit 2, so a status holding both bits gives level 1.
		int level = 0;
		if ((status & 0x10000) != 0)
		{
			level = 1;
		}
		else if ((status & 2) != 0)
		{
			level = 2;
		}
		else
		{
			level = 3;
		}

		return level;
	}

	/**
	 * Gets a value indicating whether the license is revoked.
	 */
	public boolean isDisabled()
	{
		return ((status & 0x20000) != 0);
	}
	
	/**
	 * Checks whether license status is valid.
	 */
	public boolean checkOnline(boolean tamperedLicense)
	{
		boolean check = true;
		// A graceDays of -1 always fails the check.
		if (graceDays == -1)
		{
			check = false;
		}
		else if (tamperedLicense || (m_flags & 0x80000) != 0)
		{
			if ((m_flags & 0x8000000) != 0)
			{
				check = false;
			}
			else
			{
				ResourceRequest request = ResourceRequest.getCurrent();
				ResourceResponse response = (request != null) ? request.getResponse() : null;
				check = response != null && response.isLocal();
			}
		}

		return check;
	}

	private boolean isWithinPeriod(int period)
	{
		DateTime now = DateTime.getNow().getDate().copy();
		// Half-open window: a start today with period 30 includes today and excludes day 30.
		return DateTime.op_GreaterThanOrEqual(now.copy(), startDate.copy()) &&
			   DateTime.op_LessThan(now.copy(), startDate.addDays(period).copy());
	}

	private void loadLicense(boolean tamperedLicense)
	{
		macAddress = null;
		callerName = null;
		callerAppName = null;
		// Bit 2 stays set if the key is missing or its payload fails to decode, which gives level
		// 2.
		status |= 2;
		if (licenseKey != null)
		{
			LicenseParts parts = new LicenseParts(licenseKey, null, null);
			splitLicenseData(parts);
			String key = parts.getPayload();
			String sig = parts.getSignature();
			if (sig == null)
			{
				// A key without the "*&" separator replaces status with 16 and stops before any
				// field is read.
				status = 16;
				return;
			}

			short ms[] = null;
			try
			{
				ms = StringDecoder.decode(key);
			}
			catch (FormatException e)
			{
				return;
			}

			MemoryStream fs = new MemoryStream(ms, false);
			ChartItem reader = new ChartItem(fs);
			// The leading int is read only to advance the stream.
			reader.readInt();
			// Flags from the payload are ORed with any flags already set, not assigned.
			m_flags |= reader.readInt();
			if ((m_flags & 0x100000) != 0)
			{
				// With bit 0x100000 the payload carries only a status value, and none of the later
				// steps run.
				status = reader.readInt();
			}
			else
			{
				if ((m_flags & 1) != 0)
				{
					startDate.copyFrom(DateTime.specifyKind(DateTime.fromBinary(reader.readLong()).getDate().copy(), 1));
				}

				if ((m_flags & 2) != 0)
				{
					productId = reader.readInt();
				}

				if ((m_flags & 4) != 0)
				{
					trialDays = reader.readInt();
				}
				else
				{
					trialDays = 0;
				}

				if ((m_flags & 8) != 0)
				{
					reader.readInt();
				}

				if ((m_flags & 0x10) != 0)
				{
					productName = reader.readString();
				}

				if ((m_flags & 0x20) != 0)
				{
					reader.readString();
				}

				if ((m_flags & 0x40) != 0)
				{
					properties = reader.readString();
				}

				if ((m_flags & 0x200) != 0)
				{
					reader.readInt();
				}

				if ((m_flags & 0x100) != 0)
				{
					String lt = reader.readString();
					if (lt != null && com.belnevo.sfxnet.System.String.length(lt) > 0)
					{
						licenseType = com.belnevo.sfxnet.System.String.charAt(lt, 0);
					}
				}

				if ((m_flags & 0x400) != 0)
				{
					graceDays = reader.readInt();
				}
				else
				{
					graceDays = 0;
				}

				if ((m_flags & 0x20000) != 0)
				{
					reader.readString();
					reader.readInt();
				}

				if ((m_flags & 0x80) != 0)
				{
					reader.readString();
				}

				if ((m_flags & 0x1000) != 0)
				{
					String exp = reader.readString();
					if (exp != null && com.belnevo.sfxnet.System.String.length(exp) > 0)
					{
						edition = com.belnevo.sfxnet.System.String.charAt(exp, 0);
					}
				}

				if ((m_flags & 0x800) != 0)
				{
					macAddress = reader.readString();
				}

				if ((m_flags & 0x2000) != 0)
				{
					reader.readString();
				}

				if ((m_flags & 0x4000) != 0)
				{
					validationFlags = reader.readInt();
				}
				else
				{
					validationFlags = 0;
				}

				if ((m_flags & 0x8000) != 0)
				{
					warningMessage = reader.readString();
				}

				if ((m_flags & 0x10000) != 0)
				{
					expiredMessage = reader.readString();
				}

				// Status is cleared so the later checks start from zero bits, and 0x1000000
				// enables refreshStatus.
				status = 0;
				m_flags |= 0x1000000 | 0x4000000;

				reader.close();
				fs.close();

				// Verify the machine's MAC address when required
				if ((tamperedLicense || ((m_flags & 0x80000) != 0)) &&
					macAddress != null)
				{
					if (!macChecked)
					{
						// The request's resultFlags replace status whether or not the match
						// succeeds.
						MACInfo.MatchRequest req = new MACInfo.MatchRequest(m_flags, macAddress, status);
						boolean ok = MACInfo.checkFingerprint(req);
						status = req.resultFlags;
						if (!ok)
						{
							if (((m_flags & 0x80000) != 0) && !tamperedLicense)
							{
								// 0xa000000 includes the revoked bit 0x8000000, so refreshStatus
								// will then set status 0x20000, return false and clear licenseKey.
								m_flags |= 0xa000000;
							}
							else
							{
								// A failed match on a tampered license stops loading here, so the
								// company, caller, refresh and signature steps never run.
								status |= 0x40000;
								return;
							}
						}

						macChecked = true;
					}
				}
				else if ((m_flags & 0x80000) != 0 && macAddress == null)
				{
					// A 0x80000 license without a MAC address is treated like a failed fingerprint
					// match.
					m_flags |= 0xa000000;
				}

				// A company mismatch stops loading before caller info is read and before the
				// signature check is scheduled.
				if (!companyVerifier.verifyCompany(getProperty("Company")))
				{
					status |= 0x2000;
					return;
				}

				callerName = getProperty("caller");
				callerAppName = getProperty("callerApp");
				if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(callerName) || !com.belnevo.sfxnet.System.String.isNullOrEmpty(callerAppName))
				{
					// Bit 0x200000 records that caller restrictions exist for checkCaller to
					// enforce.
					m_flags |= 0x200000;
				}

				// Dropping the key on a failed refresh makes getLicenseKey return null afterward.
				if (!refreshStatus())
				{
					licenseKey = null;
				}

				// Runs even after a failed refresh, so CheckLicenseSignature may still update
				// status and the trial.
				scheduleSignatureCheck(key, sig);
			}
		}
	} // loadLicense

	/**
	 * Field initializers run before any constructor body, so this object already exists when the
	 * four-argument constructor calls loadLicense.
	 */
	private CompanyVerifier companyVerifier = new CompanyVerifier();

	/** Loads the license file from stream. */
	public void loadFromStream(DataStream stream)
	{
		// The stream is a header ending in a blank line, followed by the key text; if the stream
		// ends before a blank line, no key is set.
		LineReader reader = new LineReader(stream);
		boolean broke = false;

		String line = null;
		while (true)
		{
			try
			{
				line = com.belnevo.sfxnet.System.String.toJavaString(reader.readLine());
			}
			catch (InvalidResourceException e)
			{
				break;
			}

			if (com.belnevo.sfxnet.System.String.length(line) == 0)
			{
				broke = true;
				break;
			}
		}

		if (broke)
		{
			setLicenseKey(com.belnevo.sfxnet.System.String.toJavaString(reader.readToEnd()));
		}

		reader.close();
	}

	/**
	 * Sets the license key.
	 */
	public void setLicenseKey(String value)
	{
		// The stored key is the decrypted text, which loadLicense then parses with tamperedLicense
		// false.
		licenseKey = companyVerifier.decrypt(value);
		loadLicense(false);
	}

	/**
	 * Gets a value indicating whether license should be checked now.
	 */
	public boolean shouldCheckNow()
	{
		// Every fifth call across all instances returns true, for example calls 5 and 10.
		++checkCounter;
		return checkCounter % 5 == 0;
	}

	/**
	 * Derives the license.
	 */
	public SfxLicense deriveLicense(boolean makeCopy, boolean setRevoked)
	{
		// Either branch returns newLicense; with makeCopy true the caller gets a clone, otherwise
		// this instance.
		SfxLicense newLicense = makeCopy ? cloneLicense() : this;
		SfxLicense version = null;
		if (!setRevoked)
		{
			m_flags |= 0x80000;
			version = newLicense;
		}
		else
		{
			// Marks the returned object revoked through both its flag bit and its status bit.
			newLicense.setRevoked();
			version = newLicense;
		}

		return version;
	}
	
	private void showReminder(int days)
	{
	}

	/**
	 * If necessary, records a reminder that the subscription expires or has expired.
	 */
	public void remindSubscription()
	{
		if (isSubscription())
		{
			// The slot marks, per thread, that a reminder decision was made, so it is made at most
			// once per thread.
			DataSlot evt = ThreadData.getNamedSlot("SFX.SubscriptionExpired");
			if (com.belnevo.sfxnet.System.Object.op_Equality(ThreadData.getSlotData(evt), null))
			{
				int remindIn = 0;
				int days = getDaysLeft();
				if (isExpired())
				{
					// After expiry the interval comes from the SUBNAG property and falls back to
					// one day if it does not parse.
					Int32.ParseResult res = new Int32.ParseResult(getProperty("SUBNAG"), remindIn);
					remindIn = Int32.tryParse(res) ? res.result : 1;
				}
				else if (days <= 60)
				{
					// Days left pick the interval: 1 day at 7 or fewer, 3 at 30 or fewer, and 7 at
					// 60 or fewer; more than 60 gives 0 and no reminder.
					remindIn = (days <= 7) ? 1 : ((days <= 30) ? 3 : 7);
				}

				if (remindIn != 0)
				{
					boolean remind = true;
					final String keyPath = "Software\\Software FX, Inc.\\Subscription";
					// The key is opened writable and created if absent, so the LastReminder write
					// below has a target.
					RegistryKey key = Registry.currentUser.openSubKey(keyPath, true);
					if (key == null)
					{
						key = Registry.currentUser.createSubKey(keyPath, 2);
					}

					com.belnevo.sfxnet.System.Object value = key.getValue("LastReminder");
					if (com.belnevo.sfxnet.System.Object.op_Inequality(value, null))
					{
						final String stringValue = value.ToString();
						DateTime dt = new DateTime();
						if (DateTime.tryParse(stringValue, dt))
						{
							double daysLapsed = DateTime.op_Subtraction(DateTime.getNow().getDate().copy(), dt.copy()).getTotalDays().mValue;
							// With remindIn 3, a reminder 2 days ago is skipped; a date in the
							// future (a negative gap) or an unparseable value triggers a reminder.
							remind = daysLapsed >= remindIn || daysLapsed < 0;
						}
					}

					if (remind)
					{
						key.setValue("LastReminder", com.belnevo.sfxnet.System.String.box(DateTime.getNow().getDate().ToString()));
						showReminder(days);
					}

					key.close();

					// Only set when an interval applied, so a non-expired subscription with more
					// than 60 days left is re-evaluated on the next call.
					ThreadData.setSlotData(evt, com.belnevo.sfxnet.System.Boolean.box(true));
				}
			}
		}
	}

	// The payload and the signature are separated by "*&".
	private static void splitLicenseData(LicenseParts parts)
	{
		int index = com.belnevo.sfxnet.System.String.indexOf(parts.raw, "*&");
		parts.payload = com.belnevo.sfxnet.System.String.substring(parts.raw, 0, index);
		// Everything after the two marker characters is the signature: "ABC*&XYZ" gives payload
		// "ABC" and signature "XYZ"; without the marker the signature is null.
		parts.signature = (index >= 0) ? com.belnevo.sfxnet.System.String.substring(parts.raw, index + 2) : null;
	}

	/**
	 * Sets the revoked.
	 */
	public void setRevoked()
	{
		// The flag bit drives refreshStatus and checkOnline, while the status bit drives
		// isDisabled; clearRevoked undoes both.
		m_flags |= 0x8000000;
		status |= 0x20000;
	}

	/**
	 * Clears the revoked state.
	 */
	public void clearRevoked()
	{
		m_flags &= ~0x8000000;
		status &= ~0x20000;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from)
	{
		// Copies every instance field except companyVerifier; startDate is copied into the
		// existing object with copyFrom rather than shared.
		super._shallowCopyFrom((SfxLicense)from);
		validated = ((SfxLicense)from).validated;
		startDate.copyFrom(((SfxLicense)from).startDate);
		callerName = ((SfxLicense)from).callerName;
		callerAppName = ((SfxLicense)from).callerAppName;
		trialDays = ((SfxLicense)from).trialDays;
		graceDays = ((SfxLicense)from).graceDays;
		status = ((SfxLicense)from).status;
		properties = ((SfxLicense)from).properties;
		m_flags = ((SfxLicense)from).m_flags;
		licenseKey = ((SfxLicense)from).licenseKey;
		macAddress = ((SfxLicense)from).macAddress;
		macChecked = ((SfxLicense)from).macChecked;
		expiredMessage = ((SfxLicense)from).expiredMessage;
		warningMessage = ((SfxLicense)from).warningMessage;
		message = ((SfxLicense)from).message;
		edition = ((SfxLicense)from).edition;
		licenseType = ((SfxLicense)from).licenseType;
		productId = ((SfxLicense)from).productId;
		productName = ((SfxLicense)from).productName;
		targetType = ((SfxLicense)from).targetType;
		validationFlags = ((SfxLicense)from).validationFlags;

		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();	
		initStartDate();
	}

	public void initStartDate()
	{
		// Gives this instance a new startDate object instead of the one it held before.
		startDate = new DateTime();
	}

	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WebForms_8 instance as the Assembly.
		return new PelvoRix_WebForms_8();
	}
}
