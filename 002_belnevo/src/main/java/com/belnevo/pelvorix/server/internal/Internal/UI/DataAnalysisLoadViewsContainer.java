/*
 * A menu container typed for DataAnalysisLoadViewForm; GetAssembly returns a new
 * PelvoRix_WebForms_8 object on each call.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataAnalysisLoadViewsContainer extends MenuContainer_1<DataAnalysisLoadViewForm> 
{
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    
}
