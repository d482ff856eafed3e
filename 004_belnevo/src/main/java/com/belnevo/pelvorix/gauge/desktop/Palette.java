/*
 * Enum that ties each public palette constant to an internal palette object, which is obtained
 * from an InternalPalette factory method when the enum is initialized. The nested Resolver
 * converts in both directions. A constant maps to its internal object by returning the stored
 * field, and an internal object maps back by scanning all constants. The static block registers
 * the enum with its internal type in TypeRegistry.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.InternalPalette;
import com.belnevo.sfxnet.internal.TypeRegistry;

public enum Palette
{
    DEFAULT(InternalPalette.defaultPalette()),
    ALTERNATE(InternalPalette.alternate()),
    AUTUMN(InternalPalette.autumn()),
    BELL_TOWN(InternalPalette.bellTown()),
    BLACK_FOREST(InternalPalette.blackForest()),
    BREEZE(InternalPalette.breeze()),
    BROWN_SUGAR(InternalPalette.brownSugar()),
    CARDINAL(InternalPalette.cardinal()),
    CHART_FX6(InternalPalette.pelvoRix6()),
    CLASSIC(InternalPalette.classic()),
    SP_CLASSIC(InternalPalette.spClassic()),
    COLORFUL(InternalPalette.colorful()),
    CITRUS(InternalPalette.citrus()),
    DARK_PASTELS(InternalPalette.darkPastels()),
    SP_DEFAULT_THEME(InternalPalette.spDefaultTheme()),
    DEFAULT_THEME(InternalPalette.defaultTheme()),
    EARTHTONES(InternalPalette.earthtones()),
    GRANITE(InternalPalette.granite()),
    HIGH_CONTRAST(InternalPalette.highContrast()),
    JET(InternalPalette.jet()),
    LACQUER(InternalPalette.lacquer()),
    LICHEN(InternalPalette.lichen()),
    LILACS_IN_MIST(InternalPalette.lilacsInMist()),
    MESA(InternalPalette.mesa()),
    MODERN_BUSINESS(InternalPalette.modernBusiness()),
    NATURE_ADVENTURE(InternalPalette.natureAdventure()),
    NATURE_SKY(InternalPalette.natureSky()),
    OBSIDIAN(InternalPalette.obsidian()),
    OCEANICA(InternalPalette.oceanica()),
    PETAL(InternalPalette.petal()),
    PLASTIC(InternalPalette.plastic()),
    PROFESSIONAL(InternalPalette.professional()),
    RAINY_DAY(InternalPalette.rainyDay()),
    REFLECTOR(InternalPalette.reflector()),
    SAND_AND_SKY(InternalPalette.sandAndSky()),
    SP_SIMPLE(InternalPalette.spSimple()),
    SIMPLE(InternalPalette.simple()),
    SLATE(InternalPalette.slate()),
    SNOWY_PINE(InternalPalette.snowyPine()),
    VERDANT(InternalPalette.verdant()),
    VINTAGE(InternalPalette.vintage()),
    VIVID(InternalPalette.vivid()),
    WHEAT(InternalPalette.wheat()),
    WINDOWS(InternalPalette.windows());


    /**
     * Enum constants are created before this block runs, so every factory method above has already
     * been called when the registration happens.
     */
    static
    {
        Resolver.init();
    }


    Palette(InternalPalette internal)
    {
        internalPalette = internal;
    }


    /**
     * Set only in the constructor, once per constant, and read by Resolver in both directions.
     */
    protected InternalPalette internalPalette = (InternalPalette)null;

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(Palette.class, InternalPalette.class);
        }


        /**
         * A null argument gives null, a Palette gives its internal object, and any other type
         * throws IllegalArgumentException.
         */
        public static java.lang.Object getNETObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof Palette)
            {
                return ((Palette)o).internalPalette;
            }
            else
                throw new java.lang.IllegalArgumentException();
        }


        /**
         * The reverse lookup is a linear scan in declaration order using the internal object's
         * equals, and the first match wins. For example, an object equal to what alternate()
         * produced is checked against DEFAULT and then returns ALTERNATE. If two factories
         * produced equal objects, the earlier constant would always be returned.
         */
        public static java.lang.Object getAPIObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof InternalPalette)
            {
                for (Palette currentApiEnum : Palette.values())
                {
                    if (o.equals(currentApiEnum.internalPalette))
                        return currentApiEnum;
                }
            }
            // Reached both for a non-InternalPalette argument and for an InternalPalette that
            // matches no constant.
            throw new java.lang.IllegalArgumentException();
        }

    }

}
