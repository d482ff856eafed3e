/*
 * Acts as the license provider: GetLicense keeps one license in the static currentLicense, creates
 * it through LicenseValidator.create under syncLock when needed, and checks the caller against it
 * before returning it. LicenseValidator.create is given this instance, whose resolveName builds a
 * key name and calls load. load tries a registry key first and then a ".Lic" file in the server
 * configuration folder. Each failure is recorded as a LicFlag bit in the result object carried by
 * LicenseLoadArgs.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.File;
import com.belnevo.sfxnet.internal.FlashException;
import com.belnevo.sfxnet.internal.KeyAccessException;
import com.belnevo.sfxnet.internal.License;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseProvider;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.PathUtil;
import com.belnevo.sfxnet.internal.Registry;
import com.belnevo.sfxnet.internal.RegistryKey;
import com.belnevo.sfxnet.internal.TextBuffer;
import com.belnevo.sfxnet.internal.TextReader;

@SuppressWarnings({ "AssignmentOrReturnOfFieldWithMutableType", "UnusedDeclaration" })
public final class LicenseManager
		extends LicenseProvider
		implements NameResolver {

	// One license shared by every caller in the process; it is replaced only while syncLock is
	// held.
	public static LicenseChecker currentLicense = (LicenseChecker)null;
	private static Object syncLock = (Object)null;

	static {
		// The lock object is created once, when the class loads, so every GetLicense call
		// synchronizes on the same monitor.
		LicenseManager.syncLock = new Object();
	}

	// Reuses the cached license unless none exists yet or a runtime-only license is requested at design time.
	@Override
	public License GetLicense(LicenseContext context, Type type, java.lang.Object instance, Boolean allowExceptions) {
		// Fast path, taken when a license exists and it is not the case that it is runtime-only
		// while the context asks for design time; otherwise the else branch rebuilds under the
		// lock.
		if(!LicenseChecker.referenceEquals(LicenseManager.currentLicense, (LicenseChecker)null).mValue && !new Boolean(LicFlag.Underlying.notEqualTo(LicFlag.Underlying.andFlags(LicenseManager.currentLicense.getFlags(), LicFlag.RunTimeOnly.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && LicenseUsageMode.Underlying.equal(context.getUsageMode(), LicenseUsageMode.Designtime.mUnderlyingValue).mValue).mValue) {
			// At design time the existing key is saved into the context for the type, and no new
			// license is built.
			if(LicenseContext.referenceNotEquals(context, (LicenseContext)null).mValue && LicenseUsageMode.Underlying.equal(context.getUsageMode(), LicenseUsageMode.Designtime.mUnderlyingValue).mValue) {
				context.setSavedLicenseKey(type, LicenseManager.currentLicense.getLicenseKey());
			}
			else if((LicenseChecker.referenceNotEquals(LicenseManager.currentLicense, (LicenseChecker)null).mValue) && LicFlag.Underlying.notEqualTo(LicenseManager.currentLicense.getStatus(), new LicFlag.Underlying(0)).mValue && (LicFlag.Underlying.notEqualTo(LicenseManager.currentLicense.getStatus(), LicFlag.NagLocal.mUnderlyingValue).mValue)) {
				// A status that is neither zero nor NagLocal makes the cached license be rebuilt;
				// the test is repeated inside the lock because another thread may have replaced
				// currentLicense in the meantime.
				Monitor.enter(LicenseManager.syncLock);
				try {
					if((LicenseChecker.referenceNotEquals(LicenseManager.currentLicense, (LicenseChecker)null).mValue) && LicFlag.Underlying.notEqualTo(LicenseManager.currentLicense.getStatus(), new LicFlag.Underlying(0)).mValue && (LicFlag.Underlying.notEqualTo(LicenseManager.currentLicense.getStatus(), LicFlag.NagLocal.mUnderlyingValue).mValue)) {
						LicenseManager.currentLicense = LicenseValidator.create(context, type, instance, allowExceptions.copyBool(), this);
					}
				}
				finally {
					Monitor.exit(LicenseManager.syncLock);
				}
			}
		}
		else {
			Monitor.enter(LicenseManager.syncLock);
			try {
				// Rechecked under the lock, so concurrent first calls create only one license, and
				// a runtime-only license is swapped out when design-time use is requested.
				if((LicenseChecker.referenceEquals(LicenseManager.currentLicense, (LicenseChecker)null).mValue) || new Boolean(LicFlag.Underlying.notEqualTo(LicFlag.Underlying.andFlags(LicenseManager.currentLicense.getFlags(), LicFlag.RunTimeOnly.mUnderlyingValue), new LicFlag.Underlying(0)).mValue && LicenseUsageMode.Underlying.equal(context.getUsageMode(), LicenseUsageMode.Designtime.mUnderlyingValue).mValue).mValue) {
					LicenseManager.currentLicense = LicenseValidator.create(context, type, instance, allowExceptions.copyBool(), this);
				}
			}
			finally {
				Monitor.exit(LicenseManager.syncLock);
			}
		}

		// Runs on every path, so the returned license is always checked against the requesting
		// type, even when it was taken from the cache.
		LicenseManager.currentLicense.checkCaller(type);
		return LicenseManager.currentLicense;
	}

	// Skips the header up to the first blank line, then joins the following lines until the next blank line.
	private static String readLicenseText(String rFileName) {
		if(Boolean.not(File.exists(rFileName)).mValue) {
			return (String)null;
		}

		String rValue = (String)null;
		TextReader rReader = (TextReader)null;
		try {
			rReader = File.openText(rFileName);
			// Reads and throws away lines until the first line of length zero, which marks the end
			// of the header.
			do {
				rValue = rReader.readLine();
			} while(!Int32.equal((rValue).getLength(), new Int32(0)).mValue);
			TextBuffer rWriter = new TextBuffer();
			// The first line after the blank is appended as it is; each later line is prefixed
			// with CRLF. For example, "h", "", "A", "B", "", "C" gives "A\r\nB".
			rWriter.append((rReader).readLine());
			do {
				String rText = rReader.readLine();
				// Stops at end of file or at the next empty line, so any text after a second blank
				// line is ignored.
				if(String.equal(rText, (String)null).mValue || (Int32.equal(rText.getLength(), new Int32(0)).mValue) ) {
					break;
				} else {
					rWriter.append(new String("\r\n"));
					rWriter.append(rText);
				}
			} while(true);
			rValue = rWriter.getText();
		} catch(FlashException iwE) {
		} finally {
			if(TextReader.referenceNotEquals(rReader, (TextReader)null).mValue) {
				rReader.close();
			}
		}
		// Both null and empty text come back as null, so callers only need to test for null.
		if(Boolean.not(ChartRenderUtils.isNullOrEmpty(rValue)).mValue) {
			return rValue;
		}

		return (String)null;
	}

	@Override
	public String resolveName(NameRequest request) {
		// The key built from the target type and "License.txt" is passed as the product name and
		// the display name as the file name, so the registry path ends in "...\\<key>\\<display
		// name>".
		String rFileName = String.wrap(LicenseValidator.buildLicenseKey(request.targetType, "License.txt"));
		LicenseLoadArgs rArgs = new LicenseLoadArgs(rFileName, request.displayName, request.targetType, request.licenseFlag);
		String rLicText = LicenseManager.load(rArgs);
		// Copies the flags that load recorded in rArgs.result onto the request, so the caller can
		// tell why no text was returned.
		request.licenseFlag.setFlag(rArgs.result);
		return rLicText;
	}

	// Reads the license from the registry, falling back to a ".Lic" file in the configuration folder.
	public static String load(LicenseLoadArgs rArgs) {
		// Example: product "P" and file "F" give the registry path "Licenses\\P\\F"; a null file
		// name leaves "Licenses\\P".
		String rFilePath = String.concatObjects((Object)new String("Licenses\\"), (Object)rArgs.productName);
		RegistryKey rReader = (RegistryKey)null;
		if((String.notEqual(rArgs.fileName, (String)null)).mValue) {
			rFilePath = String.concat(rFilePath, String.concatObjects((Object)new String("\\"), (Object)rArgs.fileName));
		}
		try {
			rReader = Registry.rootKey.openSubKey(rFilePath);
		} catch(FlashException iwE) {
			// Failures while opening the key are split into a security denial (InvalidKeySec) and
			// anything else (InvalidKeyUnk); both return null without looking for a file.
			if((java.lang.Object)iwE instanceof KeyAccessException) {
				rArgs.result.setFlag(LicFlag.InvalidKeySec.mUnderlyingValue);
			}
			else {
				rArgs.result.setFlag(LicFlag.InvalidKeyUnk.mUnderlyingValue);
			}

			return (String)null;
		}

		// The .Lic fallback is tried only when the key is absent and an assembly type is known,
		// because the file name is built from that type's name.
		if(RegistryKey.referenceEquals(rReader, (RegistryKey)null).mValue && Type.referenceNotEquals(rArgs.assemblyType, (Type)null).mValue) {
			String rConfigPath = String.wrap(ServerConfig.getConfigPath());
			if((String.notEqual(rConfigPath, (String)null)).mValue) {
				// Example: a type named "Chart" is looked up as "Chart.Lic" inside the
				// configuration folder.
				String rText = LicenseManager.readLicenseText(PathUtil.combine(rConfigPath, String.concatObjects((Object)rArgs.assemblyType.getName(), (Object)new String(".Lic"))));
				if((String.notEqual(rText, (String)null)).mValue) {
					// Text found in the file is returned without setting any flag.
					return rText;
				}
			}

			// InvalidNoKey covers both a missing configuration path and a missing or empty .Lic
			// file.
			rArgs.result.setFlag(LicFlag.InvalidNoKey.mUnderlyingValue);
			return (String)null;
		}

		try {
			// Passing a null name reads the key's default value; the key is closed as soon as it
			// has been read.
			String rValue = (String)rReader.getValue((String)(null));
			rReader.close();
			if((String.equal(rValue, (String)null)).mValue) {
				// A key that exists but has no default value is flagged InvalidNoValue, and null
				// is still returned.
				rArgs.result.setFlag(LicFlag.InvalidNoValue.mUnderlyingValue);
			}

			return rValue;
		} catch(FlashException iwE) {
			// An error while reading the value is flagged InvalidValueUnk, separately from an
			// error while opening the key.
			rArgs.result.setFlag(LicFlag.InvalidValueUnk.mUnderlyingValue);
			return (String)null;
		}
	}

	// Carries the inputs of load together with the flags object it writes into; the constructor
	// keeps the result object passed in, so the caller sees the flags that load sets.
	@SuppressWarnings({ "AssignmentOrReturnOfFieldWithMutableType", "UnusedDeclaration" })
	public static class LicenseLoadArgs {

		public String productName = (String)null;
		public String fileName = (String)null;
		public Type assemblyType = (Type)null;
		public LicFlag.Underlying result = new LicFlag.Underlying();
		public LicenseLoadArgs(String rProductName, String rFileName, Type rAssemblyType, LicFlag.Underlying result) {
			this.productName = rProductName;
			this.fileName = rFileName;
			this.assemblyType = rAssemblyType;
			this.result = result;
		}

	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}
}
