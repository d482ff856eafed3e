/*
 * Asks for licences when no key is installed. At run time, LicenseHelper.getLicense returns a
 * licence whose refreshed validity is false and whose status is LicenseNotFound. The same call
 * throws when the context reports design-time use. LicenseValidator.checkSignature is also given a
 * request without a product key, and an SfxLicense is built from a key that is not valid base64;
 * both stay unverified.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.LicenseUsageMode;
import org.junit.jupiter.api.Test;

/**
 * The gauges' licence stays in force: without a key a run-time licence is "not found" (not in
 * force), a design-time request throws, and nothing unsigned passes.
 */
class GaugeLicenceTest
{
	/**
	 * Every test here uses the helper's own type as the licensed type.
	 */
	private static final Type TYPE = Type.typeOf(LicenseHelper.class);

	@Test
	void withoutKeyTheRunTimeLicenceIsNotFoundAndDesignTimeThrows()
	{
		SfxLicense license = LicenseHelper.getLicense(null, TYPE, null, new Boolean(true), new GaugeLicenseProvider());
		assertFalse(license.refreshValidity().mValue);
		assertEquals(LicenseMessages.LicenseNotFound.mValue, license.getStatusCode().mValue);

		// Only the usage mode is overridden, so design-time use is the one difference from the
		// run-time call above it.
		LicenseContext designTime = new LicenseContext()
		{
			@Override
			public LicenseUsageMode.Underlying getUsageMode()
			{
				return LicenseUsageMode.Designtime.mUnderlyingValue;
			}
		};
		assertThrows(LicenseException.class, () -> LicenseHelper.getLicense(designTime, TYPE, null, new Boolean(true), new GaugeLicenseProvider()));
	}

	@Test
	void signatureIsNotVerifiedWithoutProductKey()
	{
		// With no product key in the request, checkSignature returns false and leaves the
		// request's oldCompProd flag false.
		LicenseValidator.SignatureRequest request = new LicenseValidator.SignatureRequest(TYPE, new String("AAAA"), new String("AAAA"), new Boolean(false), new LicenseStatus.Value(0));
		assertFalse(LicenseValidator.checkSignature(request).mValue);
		assertFalse(request.oldCompProd.mValue);
	}

	@Test
	void unreadableKeyLeavesLicenceNotFound()
	{
		SfxLicense license = new SfxLicense(TYPE, new String("not base64!*&sig"), new Boolean(false), new LicenseStatus.Value(0));
		// hasNoStatus being false shows that a status was recorded for the unreadable key, namely
		// LicenseNotFound, rather than being left unset.
		assertFalse(license.hasNoStatus().mValue);
		assertEquals(LicenseMessages.LicenseNotFound.mValue, license.getStatusCode().mValue);
	}
}
