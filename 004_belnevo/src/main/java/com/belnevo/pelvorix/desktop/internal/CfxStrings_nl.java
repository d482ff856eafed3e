/*
 * Supplies Dutch display text for a charting component as a table of key and value pairs, where
 * each row pairs a lookup key with a wrapped string. getContents is the entry point: its first
 * call builds the table through createContents and keeps it in a static field, and later calls
 * return that stored array. createContents chooses the license-expiry wording before it builds the
 * rows, so that message is the only value in the table decided by a condition.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * Bundle of Dutch strings built on ResourceBundleBase; it hands that base class its key and value
 * table through getContents.
 */
public class CfxStrings_nl extends ResourceBundleBase
{
  /**
   * Static, so one table is shared by every instance of this class; it stays null until the first
   * getContents call fills it.
   */
  private static Object[][] cachedContents;

  /**
   * Synchronized on the instance, so calls made through one object take turns at the null check
   * below instead of building the table side by side.
   */
  @Override
  protected synchronized Object[][] getContents()
  {
    // Lazy build: only a null field triggers createContents, which receives this class's loader;
    // the array it returns is stored and reused from then on.
    if (cachedContents == null) cachedContents = createContents(this.getClass().getClassLoader());
    // Callers get the stored array itself, so every call after the first returns the same
    // reference.
    return cachedContents;
  }

  /**
   * Builds and returns a new table on each call; getContents calls it only while the cached field
   * is still null.
   */
  protected Object[][] createContents(ClassLoader classLoader)
  {
    // Decides which expiry wording the LicExpired entry receives; here it is set to false before
    // the check below.
    boolean bBeta = false;

    String sLicText;
    // The beta wording is the starting value and is replaced by the next line whenever bBeta is
    // false.
    sLicText = "Chart FX for Java BETA has Expired";
    // Because bBeta is false, this assignment runs, so LicExpired ends up holding the trial
    // wording rather than the beta wording.
    if (bBeta == false) sLicText = "Chart FX for Java Trial has Expired";

    Object[][] contents = new Object[][]
      {
        {"NoData", new com.belnevo.sfxnet.System.String("Geen Data Beschikbaar")},
        {"LicExpired", new com.belnevo.sfxnet.System.String(sLicText)},
        {"LicInvalid", new com.belnevo.sfxnet.System.String("Verkeerde CharFX Licentie")},
        {"LicMissing", new com.belnevo.sfxnet.System.String("Ontbrekende Licentie")},
        {"LicDownloading", new com.belnevo.sfxnet.System.String("Bezig met Downloaden van de Licentie ...")},
        {"LicFailed", new com.belnevo.sfxnet.System.String("Download Mislukt")},
        {"LicError", new com.belnevo.sfxnet.System.String("Verkeerde Licentie ({0}). Contacteer Contoso Support")},
        {"DataDownloading", new com.belnevo.sfxnet.System.String("Bezig met Downloaden van de Grafiek ...")},
        {"DataFailed", new com.belnevo.sfxnet.System.String("Downloaden van Grafiek is Mislukt")},

        {"DevStudioMsg", new com.belnevo.sfxnet.System.String("Please contact {0} for additional licensing information.")},
        {"DevStudioUse", new com.belnevo.sfxnet.System.String("Not for production use.")},
        {"DevStudioLink", new com.belnevo.sfxnet.System.String("Please point your browser to {0} for more information.")},

        {"Mask.Percentage", new com.belnevo.sfxnet.System.String("%s\n%l\n%v van de %t\n(%p%%)")},
        {"Mask.OHLC", new com.belnevo.sfxnet.System.String("%l\nOpen: %v2\nHoog: %v4  - Laag: %v1\nSlot: %v3")},
        {"Mask.HLC", new com.belnevo.sfxnet.System.String("%l\nHoog: %v3 - Laag: %v1\nSlot %v2")},
        {"Mask.HLC_O", new com.belnevo.sfxnet.System.String("%l\nHigh: %v4 - Low: %v1\nClose %v3")},
        {"Mask.Ini", new com.belnevo.sfxnet.System.String("%s\n%l\nVan %i naar\n%v")},
        {"Mask.XY", new com.belnevo.sfxnet.System.String("%s\n%l\nX: %x, Y: %v")},
        {"Mask.Between", new com.belnevo.sfxnet.System.String("%s\n%l - %l\n%v - %v")},
        {"Mask.Default", new com.belnevo.sfxnet.System.String("%s\n%l\n%v")},

        {"LegMask.Series", new com.belnevo.sfxnet.System.String("Reeksen #{0}")},
        {"LegMask.Values", new com.belnevo.sfxnet.System.String("Waarde #{0}")},

        {"CFX61B0", new com.belnevo.sfxnet.System.String("Een tijdelijk bestand op {0} kon niet worden gecre\u00eberd")},
        {"XAxis", new com.belnevo.sfxnet.System.String("X As")},
        {"YAxis", new com.belnevo.sfxnet.System.String("Y As")},
        {"General", new com.belnevo.sfxnet.System.String("Algemeen")},
        {"Series", new com.belnevo.sfxnet.System.String("Reeksen")},
        {"Chart", new com.belnevo.sfxnet.System.String("Grafiek Gebied")},
        {"Draw", new com.belnevo.sfxnet.System.String("Teken Gebied")},
        {"AllSeries", new com.belnevo.sfxnet.System.String("Alle Reeksen")},
        {"Auto", new com.belnevo.sfxnet.System.String("Automatisch")},
        {"None", new com.belnevo.sfxnet.System.String("Geen")},
        {"Raised", new com.belnevo.sfxnet.System.String("Verhoogd")},
        {"Light", new com.belnevo.sfxnet.System.String("Licht")},
        {"Dark", new com.belnevo.sfxnet.System.String("Donker")},
        {"Opposite", new com.belnevo.sfxnet.System.String("Tegenover")},
        {"Shadow", new com.belnevo.sfxnet.System.String("Schaduw")},
        {"Number", new com.belnevo.sfxnet.System.String("Nummer")},
        {"Currency", new com.belnevo.sfxnet.System.String("Valuta")},
        {"Scientific", new com.belnevo.sfxnet.System.String("Wetenschappelijk")},
        {"Percentage", new com.belnevo.sfxnet.System.String("Percentage")},
        {"Date", new com.belnevo.sfxnet.System.String("Korte Datum")},
        {"LongDate", new com.belnevo.sfxnet.System.String("Lange Datum")},
        {"Time", new com.belnevo.sfxnet.System.String("Tijd")},
        {"DateTime", new com.belnevo.sfxnet.System.String("Datum/Tijd")},
        {"Label0", new com.belnevo.sfxnet.System.String("Horizontaal")},
        {"Label1", new com.belnevo.sfxnet.System.String("Verticaal")},
        {"Label2", new com.belnevo.sfxnet.System.String("45 Graden")},

        {"Inside", new com.belnevo.sfxnet.System.String("Binnen")},
        {"Outside", new com.belnevo.sfxnet.System.String("Buiten")},
        {"Cross", new com.belnevo.sfxnet.System.String("Tegenover")},

        {"ExportFilter", new com.belnevo.sfxnet.System.String("PelvoRix Bestand(*.cfx)|*.cfx|Text Bestand(Enkel Data)|*.txt|XML Bestand(Enkel Eigenschappen)|*.xml|Bitmap Afbeelding(*.bmp)|*.bmp|Metafile Foto(*.emf)|*.emf")},
        {"ImportFilter", new com.belnevo.sfxnet.System.String("PelvoRix Bestand(*.cfx)|*.cfx|Text Bestand(Enkel Data)|*.txt|XML Bestanden(Enkel Eigenschappen)|*.xml")},

        {"NoPermission", new com.belnevo.sfxnet.System.String("De toepassing heeft onvoldoende Toegangsrechten om deze taak uit te voeren.")},
        {"Title", new com.belnevo.sfxnet.System.String("Titel")},
        {"InvalidFileFormat", new com.belnevo.sfxnet.System.String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.")},
        {"MinPiePercentage", new com.belnevo.sfxnet.System.String("Anders")},
        {"ErrSerializeClass", new com.belnevo.sfxnet.System.String("Kan geen geserialiseerde klasse maken: {0}")},
        {"Serial", new com.belnevo.sfxnet.System.String("sleutel # {0}")},

        {"ErrGallerySeriesCount", new com.belnevo.sfxnet.System.String("Gallerij is incompatibel met het aantal reeksen")},
        {"ErrInvalidSeries", new com.belnevo.sfxnet.System.String("De reeksen moeten toegevoegd worden aan de reeksen verzameling voordat deze methode kan aangeroepen worden")},
        {"ErrRead", new com.belnevo.sfxnet.System.String("Er is een fout opgetreden bij het lezen.")},
        {"ErrWrite", new com.belnevo.sfxnet.System.String("Er is een fout opgetreden bij het schrijven.")},
        {"ErrNoDataSource", new com.belnevo.sfxnet.System.String("Er moet een Databron toegekend worden voordat deze methode kan aangeroepen worden")},

        {"ChangeGlobalProp", new com.belnevo.sfxnet.System.String("Het veranderen van de eigenschap {0} voor \"Alle Reeksen\" zal alle instellingen \n herinstellen en sommige grafiek eigenschappen kunnen verloren gaan  .\n\n Wilt u verdergaan?")},

        {"Warning", new com.belnevo.sfxnet.System.String("Waarschuwing ...")},
        {"ErrAttrCode", new com.belnevo.sfxnet.System.String("Onbekende reeksen/Punt Attribuut code")},
        {"ErrSteps", new com.belnevo.sfxnet.System.String("Stappen moet een positief nummer zijn.")},
        {"GalleryInconsistency", new com.belnevo.sfxnet.System.String("De huidige grafiek gallerij ({0}) is inconsistent met het aantal reeksen in uw data ({1})")},
        {"FrameworkNeeded", new com.belnevo.sfxnet.System.String("[Chart FX: .NET Actieve Cli\u00ebnt vereist Internet Explorer en .NET Framework 2.0 of hoger op de ge\u00efnstalleerde computer.]")},
        {"IENeeded", new com.belnevo.sfxnet.System.String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]")},

        {"StandBy", new com.belnevo.sfxnet.System.String("Bezig met het downloaden van Chart FX control ...")},
        {"Border", new com.belnevo.sfxnet.System.String("Boord")},

        {"Line", new com.belnevo.sfxnet.System.String("Lijn")},
        {"InvalidFileVersion", new com.belnevo.sfxnet.System.String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).")},
      };

    // The new table is returned without being stored; keeping it for reuse is left to getContents.
    return contents;
  }
}
