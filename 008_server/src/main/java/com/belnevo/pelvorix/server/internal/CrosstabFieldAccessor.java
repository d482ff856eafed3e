/*
 * Reads one field of a crosstab data provider by field name, acting as a named, typed accessor.
 * The constructor maps the name's hash code to a field number once. getValue then switches on that
 * number to return the provider's current item, its value or from-value totals as Double, or its
 * series or point counts as Int32. A name that maps to nothing leaves the number at 0, so every
 * getValue call for it throws.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Data;
import com.belnevo.pelvorix.server.internal.DataProviders.CrosstabDataProvider;
import com.belnevo.pelvorix.server.internal.DataProviders.Utils;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.SystemException;

public class CrosstabFieldAccessor extends NamedType {
    private String name = null;
    private int num = 0;

    public CrosstabFieldAccessor(String name, Type type) {
        super(name, type);
        this.name = name;
        // the field is selected by the hash code of its name
        switch (this.name.hashCode()) {
            case -1821971817:
                this.num = 6;
                break;
            case -1693181959:
            case 73174740:
                this.num = 1;
                break;
            case 77292912:
                this.num = 7;
                break;
            case 82420049:
                this.num = 2;
                break;
            case 2075780039:
                this.num = 5;
                break;
            default:
                break;
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object item) {
        // item must be a CrosstabDataProvider, since any other type fails this cast.
        CrosstabDataProvider pvr = (CrosstabDataProvider) item;
        switch (this.num) {
            case 1:
                return pvr.getCurrentItem();
            case 2:
                // A missing value gives null rather than a total of zero.
                if (pvr.isValueMissing()) {
                    return null;
                }
                return com.belnevo.sfxnet.System.Double.valueOf(pvr.getValueTotal());
            case 5:
                if (pvr.isFromValueMissing()) {
                    return null;
                }
                return com.belnevo.sfxnet.System.Double.valueOf(pvr.getFromValueTotal());
            case 6:
                return Int32.valueOf(pvr.getSeries());
            case 7:
                return Int32.valueOf(pvr.getPoints());
            default:
                // The message is built from the "InvalidCrossTabField" resource and the name
                // FieldUsage.Underlying gives for num.
                throw new SystemException(com.belnevo.sfxnet.System.String.format(Utils.getResourceString("InvalidCrossTabField"),
                        new com.belnevo.sfxnet.System.Object[]{com.belnevo.sfxnet.System.String.wrap(FieldUsage.Underlying.nameOf(this.num))}));
        }
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object original) {
        super.copyFrom((CrosstabFieldAccessor) original);
        CrosstabFieldAccessor item = (CrosstabFieldAccessor) original;
        this.name = item.name;
        this.num = item.num;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Data();
    }
}
