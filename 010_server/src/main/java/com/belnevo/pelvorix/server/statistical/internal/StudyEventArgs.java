package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Statistical.Study;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Passes state variables during a study event.
 */
public final class StudyEventArgs extends EventArgs
{
  /**
   * Stays null only if the constructor is given null.
   */
  private Study study = (Study) null;

  /**
   * Constructor
   * @param targetStudy Provides the mechanics for processing data in a data series to create a new data series.
   */
  public StudyEventArgs(Study targetStudy)
  {
    super();
    study = targetStudy;
    
  }

  /**
   * Getter for Study property
   * @return Study
   */
  public Study getStudy()
  {
    // Returns the same Study passed to the constructor, not a copy.
    return study;
  }

  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object other)
  {
    // Throws ClassCastException for other types. The Study reference is shared, not duplicated.
    super.assignFrom((StudyEventArgs) other);
    this.study = ((StudyEventArgs) other).study;
    return this;
  }
  
  /**
   * Gets the assembly.
   * @return the assembly the assembly.
   */
public com.belnevo.sfxnet.System.String netToString() { return toNetString(); }

public  static Assembly GetAssembly()
  {
    return (Assembly)new PelvoRix_WebForms_Statistical();
  }
}
