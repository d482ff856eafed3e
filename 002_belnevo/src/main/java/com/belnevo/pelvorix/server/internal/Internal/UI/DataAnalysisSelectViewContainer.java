/*
 * A menu container typed for DataAnalysisSelectViewForm; GetAssembly returns a new
 * PelvoRix_WebForms_8 object on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataAnalysisSelectViewContainer extends MenuContainer_1<DataAnalysisSelectViewForm> 
{
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    
}
