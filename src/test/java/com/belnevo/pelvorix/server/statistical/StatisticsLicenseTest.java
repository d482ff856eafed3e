package com.belnevo.pelvorix.server.statistical;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.internal.ChartHost;

/** The licence request Statistics makes when it attaches: without a key the chart refuses it. */
class StatisticsLicenseTest
{
    @org.junit.jupiter.api.Test
    void theStatisticalRequestIsInvalidWithoutAKey()
    {
        ChartHost host = (ChartHost) Chart.Resolver.getNETObject(new Chart());
        ChartHost.LicenseRequest request = new ChartHost.LicenseRequest(new com.belnevo.sfxnet.System.String("Statistical"), null);
        assertEquals(1, host.checkLicense(request).mValue & 1);
        assertEquals("Invalid Statistical License", request.details.mValue);
    }
}
