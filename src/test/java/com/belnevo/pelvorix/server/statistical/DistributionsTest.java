package com.belnevo.pelvorix.server.statistical;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Distributions against published tables (4 significant digits) and values worked by hand. */
class DistributionsTest
{
    @Test
    void densitiesCumulativesAndQuantilesMatchTables()
    {
        // Normal: 1/sqrt(2 pi), Phi(1.96), z(0.975), z(0.05).
        assertEquals(0.398942, Distributions.normal(0), 1e-6);
        assertEquals(0.9750, Distributions.cumulativeNormal(1.96), 1e-4);
        assertEquals(1.9600, Distributions.inverseCumulativeNormal(0.975), 1e-4);
        assertEquals(-1.6449, Distributions.inverseCumulativeNormal(0.05), 1e-4);
        // Student t, 10 df.
        assertEquals(0.38911, Distributions.t(0, 10), 1e-5);
        assertEquals(0.975, Distributions.cumulativeT(2.228, 10), 1e-4);
        assertEquals(0.05, Distributions.cumulativeT(-1.812, 10), 1e-4);
        // F(5, 10) upper 5%, F(10, 10) upper 1%.
        assertEquals(0.95, Distributions.cumulativeF(3.326, 5, 10), 1e-4);
        assertEquals(3.326, Distributions.inverseCumulativeF(0.95, 5, 10), 1e-3);
        assertEquals(4.849, Distributions.inverseCumulativeF(0.99, 10, 10), 1e-3);
        // Chi-square upper 5% points, 1 and 10 df.
        assertEquals(0.95, Distributions.cumulativeChiSquare(3.841, 1), 1e-4);
        assertEquals(18.307, Distributions.inverseCumulativeChiSquare(0.95, 10), 1e-3);
        assertEquals(3.841, Distributions.inverseCumulativeChiSquare(0.95, 1), 1e-3);
        // ln Gamma(5) = ln 24, ln Gamma(1/2) = ln sqrt(pi), B(2, 3) = 1/12.
        assertEquals(Math.log(24), Distributions.gammaLn(5), 1e-5);
        assertEquals(Math.log(Math.sqrt(Math.PI)), Distributions.gammaLn(0.5), 1e-5);
        assertEquals(1.0 / 12, Distributions.beta(2, 3), 1e-6);
    }

    @Test
    void densitiesAreTheFormulasOfTheirDistributions()
    {
        // Chi-square with 2 df is exp(-x/2)/2; F(2, 2) is 1/(1+x)^2; F(5, 10) at 1 worked from
        // the definition (d1 x)^(d1/2) d2^(d2/2) / ((d1 x + d2)^((d1+d2)/2) x B(d1/2, d2/2)).
        assertEquals(Math.exp(-1) / 2, Distributions.chiSquare(2, 2), 1e-6);
        assertEquals(0.25, Distributions.f(1, 2, 2), 1e-5);
        assertEquals(0.49548, Distributions.f(1, 5, 10), 1e-4);
    }

    @Test
    void inverseTIsTwoSided()
    {
        // The t inverse takes the central probability: 0.95 gives the 2.5% point of each tail,
        // 2.228 for 10 df, and 0.90 gives 2.015 for 5 df.
        assertEquals(2.228, Distributions.inverseCumulativeT(0.95, 10), 1e-3);
        assertEquals(2.015, Distributions.inverseCumulativeT(0.90, 5), 1e-3);
    }
}
