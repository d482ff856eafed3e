/*
 * Resolves and verifies license keys for component types. getLicense uses the usage mode to choose
 * between a key saved in the license context and one resolved through the provider. It may retry
 * with the public key token of a calling assembly found by walking the stack, and wraps any key it
 * gets in a LicenseChecker. checkLicense and validateLicense split a source string at the
 * delimiter into head and tail, then pass both to LicenseVerifier through checkFile and copy its
 * status flags back into the caller's object. Resource names built by buildLicenseKey are looked
 * up through the static provider, which setProvider must assign first.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.LicFlag;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AssemblyAccessException;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.LicenseProvider;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import com.belnevo.sfxnet.internal.MethodBase;
import com.belnevo.sfxnet.internal.StackTrace;
import com.belnevo.sfxnet.internal.StructBase;
import com.belnevo.sfxnet.internal.TextBuilder;
import com.belnevo.sfxnet.internal.ResourceSet;

import java.io.Serializable;

public final class LicenseHelper extends StructBase implements Serializable
{
	/**
	 * Shared by every caller in the process; resolveValue, and so buildLicenseKey, yields null
	 * until setProvider assigns it.
	 */
	private static ResourceSet provider = (ResourceSet)null;
	/**
	 * Public and static, so setting it changes the resource file name for every later
	 * validateLicense call.
	 */
	public static Boolean isJavaMode = new Boolean(false);
	
	/**
	 * splitDelimited skips a fixed two characters after the match, so that offset must change with
	 * this string's length.
	 */
	public static final String delimiter = new String("*&");
	private static final long serialVersionUID = 1716557223L;

	public LicenseHelper()
	{
		initialize();
	}
	
	public static void setProvider(ResourceSet value)
	{
		provider = value;
	}

	public static String getPublicKeyToken(Assembly assembly)
	{
		if (Assembly.equal(assembly, (Assembly)null).mValue)
		{
			return (String)null;
		}
		else
		{
			try
			{
				// A missing token gives null rather than an empty string.
				Byte[] tokenBytes = assembly.getName().getPublicKeyToken();
				if (Array.equal((java.lang.Object)tokenBytes, (java.lang.Object)(Byte[])null).mValue)
				{
					return (String)null;
				}
				else
				{
					// Starts the builder with capacity equal to the byte count.
					TextBuilder sb = new TextBuilder(new Int32(tokenBytes.length).copy());
					Int32 i = new Int32(0);

					while (Int32.lessThan(i, new Int32(tokenBytes.length)).mValue)
					{
						// Formatting under the invariant culture keeps the text independent of the
						// current locale.
						sb.append(tokenBytes[i.mValue].format(new String("x2"), CultureInfo.getInvariantCulture()));
						Int32.increment(i);
					}
					return sb.getText();
				}
			}
			catch (AssemblyAccessException e)
			{
				// Fall back to reading the token from the assembly's full name
				String fullName = assembly.getFullName();
				// For a full name ending "Culture=neutral, PublicKeyToken=ab12" the start lands
				// after the marker, no comma follows, iEnd becomes the length, and "ab12" is
				// returned.
				Int32 iStart = fullName.indexOf(new String("PublicKeyToken=")).copy();
				if (Int32.equal(iStart, Int32.negate(new Int32(1))).mValue)
				{
					return (String)null;
				}
				else
				{
					iStart = Int32.add(iStart, new String("PublicKeyToken=").length());
					Int32 iEnd = fullName.indexOf(new Char(','), iStart.copy()).copy();
					if (Int32.equal(iEnd, Int32.negate(new Int32(1))).mValue)
					{
						iEnd.set(fullName.length());
					}
					// substring takes a start and a length, hence the difference iEnd minus
					// iStart.
					return fullName.substring(iStart.copy(), Int32.subtract(iEnd, iStart).copy());
				}
			}
		}
	}
	
	// Walks the call stack past the constructor of the given type and the frames of its assembly,
	// then returns the public key token of a calling assembly.
	public static String findLicenseAssembly(Type type, String keyToken)
	{
		StackTrace ts = new StackTrace();
		Int32 k = new Int32(0);

		while (Int32.lessThan(k, ts.getFrameCount()).mValue)
		{
			MethodBase method = ts.getFrame(k.copy()).getMethod();
			// Only a frame that is a constructor of the given type starts the search; earlier
			// frames are passed over by the outer loop.
			if (method.getDeclaringType().equalsType(type).mValue && method.isConstructor().mValue)
			{
				Assembly matchAssembly = method.getDeclaringType().getAssembly();
				Int32.increment(k);
				// Skips every following frame whose method belongs to the same assembly as that
				// constructor.
				while (Int32.lessThan(k, ts.getFrameCount()).mValue)
				{
					if (Assembly.notEqual(ts.getFrame(k.copy()).getMethod().getDeclaringType().getAssembly(), matchAssembly).mValue)
					{
				        break;
					}
					Int32.increment(k);
				}
				// Checks each remaining frame in turn. A frame without a token returns null only
				// when no keyToken was asked for. A frame with a token returns it when keyToken is
				// null or equal to it; otherwise the scan goes on.
				while (Int32.lessThan(k, ts.getFrameCount()).mValue)
				{
					String token = getPublicKeyToken(ts.getFrame(k.copy()).getMethod().getDeclaringType().getAssembly());
					if (String.equal(token, (String)null).mValue)
					{
						if (String.equal(keyToken, (String)null).mValue)
						{
						    return (String)null;
						}
					}
					else if (String.equal(keyToken, (String)null).mValue || String.equal(keyToken, token).mValue)
					{
					    return token;
					}
					Int32.increment(k);
				}
			}
			// If the inner loops ran out, k already equals the frame count, so this step ends the
			// outer loop and null is returned.
			Int32.increment(k);
		}
		return (String)null;			
	}
	
	public static LicenseChecker getLicense(LicenseContext context, Type type, java.lang.Object instance, Boolean throwExceptions, LicenseProvider provider)
	{
		Boolean resolve = new Boolean(true);
		Boolean allowExceptions = new Boolean(false);
		// With no context the mode stays Runtime.
		LicenseUsageMode.Underlying mode = LicenseUsageMode.Runtime.mUnderlyingValue.copy();
		if (LicenseContext.notEqual(context, (LicenseContext)null).mValue)
		{
			mode.set(context.getUsageMode());
		}
		// Resolving through the provider is forced in design time; other modes first try a saved
		// key.
		resolve.set(LicenseUsageMode.Underlying.isEqual(mode, LicenseUsageMode.Designtime.mUnderlyingValue));
		String key = (String)null;
		if (Boolean.not(resolve).mValue)
		{
			// The saved key is read only when a context exists and an entry assembly is present.
			if (LicenseContext.notEqual(context, (LicenseContext)null).mValue && Assembly.notEqual(Assembly.getEntryAssembly(), (Assembly)null).mValue)
			{
				key = context.getSavedLicenseKey(type, (Assembly)null);
			}
			if (String.equal(key, (String)null).mValue)
			{
				// allowExceptions only enables the caller-assembly retry below, and only in
				// Runtime mode; it does not govern throwing.
				allowExceptions.set(LicenseUsageMode.Underlying.isEqual(mode, LicenseUsageMode.Runtime.mUnderlyingValue));
				resolve = new Boolean(true);
			}
		}
		else
		{
			key = (String)null;
		}
		if (resolve.mValue)
		{
			LicFlag.Underlying errorFlag = new LicFlag.Underlying(0);
			String rawKey = (String)null;
			String otherLookup = (String)null;

			ILicenseProvider.ResolveArgs resolveArgs = new ILicenseProvider.ResolveArgs(type, (String)null, errorFlag);
			// The provider parameter, not the static field, is used; one that does not implement
			// ILicenseProvider makes this cast throw ClassCastException.
			rawKey = ((ILicenseProvider)provider).resolveLicenseKey(resolveArgs);
			errorFlag.set(resolveArgs.status);

			if (String.equal(rawKey, (String)null).mValue)
			{
				if (allowExceptions.mValue)
				{
					// Retries with the token of the first calling assembly outside the type's own
					// assembly.
					otherLookup = findLicenseAssembly(type, (String)null);
					if (String.notEqual(otherLookup, (String)null).mValue)
					{
						resolveArgs = new ILicenseProvider.ResolveArgs(type, otherLookup, errorFlag);
						rawKey = ((ILicenseProvider)provider).resolveLicenseKey(resolveArgs);
						errorFlag.set(resolveArgs.status);
					}
				}
			}
			if (String.notEqual(rawKey, (String)null).mValue)
			{
				LicenseChecker license = new LicenseChecker(type, rawKey, resolve.copy(), new LicFlag.Underlying(0));
				// A key found through a caller token is accepted only if its extra text contains
				// "caller=" followed by that token; it is then marked RunTimeOnly and its data
				// cleared. Otherwise null is returned even when throwExceptions is set.
				if (String.notEqual(otherLookup, (String)null).mValue)
				{
					if (String.notEqual(license.getExtra(), (String)null).mValue && Int32.notEqual(license.getExtra().indexOf(String.concat(new String("caller="), otherLookup)), Int32.negate(new Int32(1))).mValue)
					{
						license.setLicFlags(LicFlag.Underlying.or(license.getLicFlags(), LicFlag.RunTimeOnly.mUnderlyingValue));
						license.clearLicenseData();
						return license;
					}
					return (LicenseChecker)null;
				}
				else if (String.notEqual(license.getExtra(), (String)null).mValue && Int32.notEqual(license.getExtra().indexOf(new String("caller=")), Int32.negate(new Int32(1))).mValue)
				{
					return (LicenseChecker)null;
				}
				else
				{
					// A Local license at runtime also requires a calling assembly whose token
					// equals LicenseChecker.keySeed; without one the license is dropped.
					if (LicenseUsageMode.Underlying.isEqual(mode, LicenseUsageMode.Runtime.mUnderlyingValue).mValue && LicFlag.Underlying.notEqual(LicFlag.Underlying.and(license.getLicFlags(), LicFlag.Local.mUnderlyingValue), new LicFlag.Underlying(0)).mValue)
					{
						String lookupPublicKey = findLicenseAssembly(type, LicenseChecker.keySeed);
						if (String.equal(lookupPublicKey, (String)null).mValue)
						{
							license = (LicenseChecker)null;
							errorFlag.set(LicFlag.InvalidNoKey.mUnderlyingValue);
						}
					}
					// In design time the raw key is saved so later runtime calls can read it from
					// the context.
					if (LicenseContext.notEqual(context, (LicenseContext)null).mValue && LicenseUsageMode.Underlying.isEqual(mode, LicenseUsageMode.Designtime.mUnderlyingValue).mValue)
					{
						context.setSavedLicenseKey(type, rawKey);
					}
					if (LicenseChecker.notEqual(license, (LicenseChecker)null).mValue)
					{
						return license;
					}
				}
			}
			// Reached when no key was resolved or the Local check dropped the license.
			if (throwExceptions.mValue)
			{
				// The message names the mode the lookup ran in and the type's full name.
				throw new LicenseException(type, instance, String.concat(new String[] 
				{
					new String("Couldn't get "), 
					mode.mValue == 1 ? new String("Design Time") : new String("Run Time"), 
					new String(" license for '"), 
					type.getFullName(), 
					new String("'")
				}));
			}
			else
			{
				return (LicenseChecker)null;
			}
		}
		else
		{
			// Saved-key path: the checker is built with resolve false.
			return new LicenseChecker(type, key, new Boolean(false), new LicFlag.Underlying(0));
		}			
	}
	
	public static Object resolveValue(String value)
	{
		if (ResourceSet.equal(provider, (ResourceSet)null).mValue)
		{
			return (Object)null;
		}
		else
		{
			// The false argument is passed on to the resource set unchanged.
			return provider.getObject(value, new Boolean(false));
		}
	}
	
	public static String buildLicenseKey(Type type, String srcKey)
	{
		String key = (String)null;
		if (Type.notEqual(type, (Type)null).mValue)
		{
			// Inherited attributes count too.
			Object[] attributes = type.getCustomAttributes(Type.fromClass(LicenseKeyAttribute.class), new Boolean(true));
			// For namespace "N", a single attribute with key "K" and srcKey "License.xml", the
			// name is "N.K.License.xml". With no attribute or more than one it becomes the full
			// type name, ".", then srcKey.
			if (Array.notEqual(attributes, (Object[])null).mValue && Int32.equal(new Int32(attributes.length), new Int32(1)).mValue)
			{
				LicenseKeyAttribute keyAttribute = (LicenseKeyAttribute)(java.lang.Object)attributes[0];
				key = String.concat(new String[] 
				{
					new String(type.getNamespace()), 
					new String("."), 
					keyAttribute.getKey(), 
					new String("."), 
					srcKey
				});
			}
			else
			{
				key = String.concat(type.getFullName(), new String("."), srcKey);
			}
		}
		else
		{
			// A null type uses srcKey as the complete resource name.
			key = srcKey;
		}
		// The cast throws if the provider returns a non-string object.
		return (String)resolveValue(key);
	}
	
	private static Boolean checkFile(LicenseQuery query)
	{
		// The verifier is opened on the resource name carried in query.name.
		LicenseVerifier verifier = new LicenseVerifier(query.name, new Int32(0));
		LicenseVerifier.LicenseRequest request = new LicenseVerifier.LicenseRequest(query.head, query.tail, query.state);
		Boolean isSuccessful = verifier.verifyLicense(request).copy();
		// The verifier reports its status through request.reporter, which is copied into the
		// shared state object so callers see it.
		query.state.set(request.reporter);
		isSuccessful = isSuccessful.copy();
		// release is skipped if verifyLicense throws.
		verifier.release();
		return isSuccessful;
	}
	
	public static Boolean checkLicense(LicenseInfo info)
	{
		String tail = (String)null;

		// The head passed in is overwritten by the split; tail starts null.
		LicenseSplit split = new LicenseSplit(info.source, info.head, tail);
		splitDelimited(split);
		info.head = split.head;
		tail = split.tail;

		// Unlike validateLicense, a null tail is passed on to checkFile as it is.
		LicenseQuery query = new LicenseQuery(info.name, info.head, tail, info.state);
		Boolean result = checkFile(query).copy();
		info.state.set(query.state);
		return result;
	}

	public static Boolean validateLicense(LicenseRequest request)
	{
		request.usedAlternate = new Boolean(false);

		String tail = (String)null;

		LicenseSplit split = new LicenseSplit(request.source, request.head, tail);
		splitDelimited(split);
		request.head = split.head;
		tail = split.tail;

		// A source without the delimiter fails at once with InvalidDelim and no resource lookup.
		if (String.equal(tail, (String)null).mValue)
		{
			request.state.set(LicFlag.InvalidDelim.mUnderlyingValue);

			return new Boolean(false);
		}
		else
		{
			// isJavaMode picks which resource file holds the license data for the target type.
			String key = buildLicenseKey(request.targetType, isJavaMode.mValue ? new String("LicenseJava.xml") : new String("License.xml"));
			LicenseQuery query = new LicenseQuery(key, request.head, tail, request.state);
			Boolean result = checkFile(query).copy();
			request.state.set(query.state);
			result = result.copy();
			if (Boolean.not(result).mValue)
			{
				// A bad signature is retried against the alternate license
				if (LicFlag.Underlying.isEqual(request.state, LicFlag.InvalidSign.mUnderlyingValue).mValue)
				{
					// The alternate check writes into a new state object, so callers must read
					// request.state afterwards rather than the object they passed in.
					request.state = new LicFlag.Underlying(0);
					request.usedAlternate = new Boolean(true);
					// A null type makes the alternate name resolve exactly as given.
					LicenseQuery altQuery = new LicenseQuery(buildLicenseKey((Type)null, new String("BelneVo.AlternateLicense.xml")), request.head, tail, request.state);
					result.set(checkFile(altQuery).copy());
					request.state.set(altQuery.state);
					return result;
				}
			}
			return result;
		}
	}
			
	// Splits the source at the delimiter into head and tail; tail is null when the delimiter is missing
	private static void splitDelimited(LicenseSplit split)
	{
		Int32 pos = split.source.indexOf(delimiter).copy();
		// For "AB*&CD" the match is at 2, giving head "AB" and tail "CD".
		split.head = split.source.substring(new Int32(0), pos.copy());
		split.tail = Int32.greaterOrEqual(pos, new Int32(0)).mValue ? split.source.substring(Int32.add(pos, new Int32(2)).copy()) : (String)null;
	}

	public LicenseHelper copyFrom(LicenseHelper value)
	{
		return (LicenseHelper)assignFrom((Object)value);
	}
	
	public LicenseHelper cloneLicense()
	{
		return (LicenseHelper)memberwiseClone();
	}

	public static LicenseHelper[] createArray(Int32 length)
	{
		// A negative length makes Java throw NegativeArraySizeException here.
		LicenseHelper[] array = new LicenseHelper[length.mValue];
		Int32 i = new Int32(0);
		while (Int32.lessThan(i, length).mValue)
		{
			// Each slot gets its own instance, so no element is null.
			array[i.mValue] = new LicenseHelper();
			Int32.increment(i);
		}
		return array;
	}
	
	protected Boolean isEqualTo(Object value)
	{
		if (Object.equal(value, (Object)null).mValue)
		{
			return new Boolean(false);
		}
		else
		{
			// Any two instances compare equal, since the struct carries no fields of its own.
			if (Boolean.not(new Boolean(value instanceof LicenseHelper)).mValue)
			{
				return new Boolean(false);
			}
			else
			{
				return new Boolean(true);
			}
		}
	}
	
	protected Int32 computeHash()
	{
		// A constant hash keeps hashing consistent with that equality.
		return new Int32(0);
	}
	
	public void initialize()
	{
	}

	private static class LicenseSplit
	{
		public String source = (String)null;
		public String head = (String)null;
		public String tail = (String)null;
		
		private LicenseSplit(String argSource, String argHead, String argTail)
		{
			source = argSource;
			head = argHead;
			tail = argTail;
		}
	}
	
	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on every call.
		return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
	}
	

	private void writeObject(java.io.ObjectOutputStream value) throws java.io.IOException
	{
		// Serialization writes one zero byte, and readObject reads exactly one byte back.
		value.write(0);
	}
	
	private void readObject(java.io.ObjectInputStream value) throws java.io.IOException, ClassNotFoundException
	{
		value.readByte();
	}

	
	public StructBase cloneAsBase()
	{
		return cloneLicense();
	}
	
	/**
	 * The state object is shared with checkLicense, which sets the verifier's status into it.
	 */
	public static class LicenseInfo
	{
		public String name = (String)null;
		public String source = (String)null;
		public String head = (String)null;
		public LicFlag.Underlying state = new LicFlag.Underlying();

		public LicenseInfo(String argName, String argSource, String argHead, LicFlag.Underlying argState)
		{
			name = argName;
			source = argSource;
			head = argHead;
			state = argState;
		}
	}

	/**
	 * Caller fills targetType and source; validateLicense sets head, usedAlternate and state.
	 */
	public static class LicenseRequest
	{
		public Type targetType = (Type)null;
		public String source = (String)null;
		public String head = (String)null;
		public Boolean usedAlternate = new Boolean(false);
		public LicFlag.Underlying state = new LicFlag.Underlying();

		public LicenseRequest(Type argTargetType, String argSource, String argHead, Boolean argUsedAlternate, LicFlag.Underlying argState)
		{
			targetType = argTargetType;
			source = argSource;
			head = argHead;
			usedAlternate = argUsedAlternate;
			state = argState;
		}
	}
	
	/**
	 * Carries one verifier call's inputs and receives its status in state.
	 */
	private static class LicenseQuery
	{
		public String name = (String)null;
		public String head = (String)null;
		public String tail = (String)null;
		public LicFlag.Underlying state = new LicFlag.Underlying();
		
		private LicenseQuery(String argName, String argHead, String argTail, LicFlag.Underlying argState)
		{
			name = argName;
			head = argHead;
			tail = argTail;
			state = argState;
		}
	}	
}
