package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.internal.License;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The chart without a licence key, and a key that is not valid: the licence code's own state and messages. */
class ChartLicenseTest
{
    @AfterEach
    void clearKey()
    {
        Chart.setLicenseString(null);
    }

    private static String message(Chart chart)
    {
        com.belnevo.pelvorix.server.internal.Chart.TextHolder arg = new com.belnevo.pelvorix.server.internal.Chart.TextHolder(null);
        String key = chart.core.getLicenseMessage(arg);
        return key + " " + arg.text;
    }

    @Test
    void withoutKeyTheChartRunsOnTrialDefaults()
    {
        Chart chart = new Chart();
        License license = chart.core.getLicense();
        assertNull(license.getKey());
        assertEquals('T', license.getKindCode());
        assertTrue(license.isValid(), "trial term");
        assertFalse(license.isRestricted());
        assertNull(license.getMessage());
        // checked (0x1000000) and not validated (0x2000000): the code reports it as LicInvalid
        assertEquals("LicInvalid 3000000", message(chart));
        assertEquals("Invalid PelvoRix License {0}", chart.getMessageText("LicInvalid"));
    }

    @Test
    void aKeyThatIsNotValidIsRefused()
    {
        Chart.setLicenseString("bad key");
        Chart chart = new Chart();
        License license = chart.core.getLicense();
        assertEquals("bad key", license.getKey());
        // no signature delimiter: InvalidDelim, none of the validated or watermark flags
        assertEquals(0x600000, license.getState());
        assertEquals(0, license.getFlags() & 0x12000000);
        assertEquals("LicError 600000", message(chart));
    }
}
