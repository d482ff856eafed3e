/*
 * Builds, once per class, the French text table for a ResourceBundleBase subclass: a 75-row array
 * in which each row pairs a string key with a com.belnevo.sfxnet.System.String value. getContents
 * is the entry point. It checks a static cache, fills it by calling buildContents on first use,
 * and returns the same array afterwards. buildContents only allocates and fills the array and
 * holds no state of its own, so the cache field is the only state, and it is shared by every
 * instance of the class.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class CfxStrings_fr extends ResourceBundleBase
{
  /**
   * Static, so it is shared by all instances of this class. It is null until the first getContents
   * call and holds the built table afterwards.
   */
  private static Object[][] contents;

  /**
   * Returns the cached array itself rather than a copy, so any caller that changes a row changes
   * what later lookups see. The synchronized modifier makes callers on the same instance wait
   * while the table is built.
   */
  protected synchronized Object[][] getContents()
  {
    // The null check limits building to one time. If buildContents throws, nothing is stored and
    // the next call tries again.
    if (contents == null)
      contents = buildContents(getClass().getClassLoader());
    return contents;
  }

  protected Object[][] buildContents(ClassLoader paramClassLoader)
  {
    // i starts at 0 and nothing changes it before the check below, so the second expiry message
    // always replaces the first. That second message is the one stored under LicExpired.
    int i = 0;
    com.belnevo.sfxnet.System.String str = new com.belnevo.sfxnet.System.String("Chart FX for Java BETA has Expired");

    if (i == 0)
      str = new com.belnevo.sfxnet.System.String("Chart FX for Java Trial has Expired");

    // The row count is fixed at 75. Adding a key means raising this size, or the new assignment
    // throws ArrayIndexOutOfBoundsException. Any row left unfilled would keep null in both
    // columns.
    Object[][] arrayOfObject = new Object[75][2];
    arrayOfObject[0][0] = "NoData";
    arrayOfObject[0][1] = new com.belnevo.sfxnet.System.String("Aucune donn\u00e9e valide");
    arrayOfObject[1][0] = "LicExpired";
    // Unlike the other rows, this value comes from str, chosen above, rather than from a literal.
    arrayOfObject[1][1] = str;
    arrayOfObject[2][0] = "LicInvalid";
    arrayOfObject[2][1] = new com.belnevo.sfxnet.System.String("Licence PelvoRix non valide");
    arrayOfObject[3][0] = "LicMissing";
    arrayOfObject[3][1] = new com.belnevo.sfxnet.System.String("Cl\u00e9 de licence manquante");
    arrayOfObject[4][0] = "LicDownloading";
    arrayOfObject[4][1] = new com.belnevo.sfxnet.System.String("Chargement de la licence en cours ...");
    arrayOfObject[5][0] = "LicFailed";
    arrayOfObject[5][1] = new com.belnevo.sfxnet.System.String("Echec au chargement de la licence");
    arrayOfObject[6][0] = "LicError";
    // {0} marks where an argument goes. A changed translation must keep the placeholder exactly as
    // written.
    arrayOfObject[6][1] = new com.belnevo.sfxnet.System.String("Licence invalide ({0}). Contacter le support ExampleSoft");
    arrayOfObject[7][0] = "DataDownloading";
    arrayOfObject[7][1] = new com.belnevo.sfxnet.System.String("Chargement du graphique en cours ...");
    arrayOfObject[8][0] = "DataFailed";
    arrayOfObject[8][1] = new com.belnevo.sfxnet.System.String("Echec au chargement du graphique");
    arrayOfObject[9][0] = "DevStudioMsg";
    // The DevStudio rows hold English text with {0} placeholders, the same shape as the LicError
    // row.
    arrayOfObject[9][1] = new com.belnevo.sfxnet.System.String("Please contact {0} for additional licensing information.");
    arrayOfObject[10][0] = "DevStudioUse";
    arrayOfObject[10][1] = new com.belnevo.sfxnet.System.String("Not for production use.");
    arrayOfObject[11][0] = "DevStudioLink";
    arrayOfObject[11][1] = new com.belnevo.sfxnet.System.String("Please point your browser to {0} for more information.");
    arrayOfObject[12][0] = "Mask.Percentage";
    // The % tokens such as %s, %l, %v, %t and %p stay untranslated. Only the words between them
    // are French, and the \n escapes split the text into lines.
    arrayOfObject[12][1] = new com.belnevo.sfxnet.System.String("%s\n%l\n%v sur %t\n(%p%%)");
    arrayOfObject[13][0] = "Mask.OHLC";
    // Value tokens carry a digit, %v1 through %v4. Here Open is %v2, High %v4, Low %v1 and Close
    // %v3.
    arrayOfObject[13][1] = new com.belnevo.sfxnet.System.String("%l\nOpen: %v2\nHigh: %v4  - Low: %v1\nClose: %v3");
    arrayOfObject[14][0] = "Mask.HLC";
    // The digits differ between the two HLC masks. Here High is %v3 and Close %v2, while
    // Mask.HLC_O uses %v4 and %v3. Each mask has to be kept digit for digit.
    arrayOfObject[14][1] = new com.belnevo.sfxnet.System.String("%l\nHigh: %v3 - Low: %v1\nClose %v2");
    arrayOfObject[15][0] = "Mask.HLC_O";
    arrayOfObject[15][1] = new com.belnevo.sfxnet.System.String("%l\nHigh: %v4 - Low: %v1\nClose %v3");
    arrayOfObject[16][0] = "Mask.Ini";
    arrayOfObject[16][1] = new com.belnevo.sfxnet.System.String("%s\n%l\nDe %i A\n%v");
    arrayOfObject[17][0] = "Mask.XY";
    arrayOfObject[17][1] = new com.belnevo.sfxnet.System.String("%s\n%l\nX: %x, Y: %v");
    arrayOfObject[18][0] = "Mask.Between";
    arrayOfObject[18][1] = new com.belnevo.sfxnet.System.String("%s\n%l - %l\n%v - %v");
    arrayOfObject[19][0] = "Mask.Default";
    arrayOfObject[19][1] = new com.belnevo.sfxnet.System.String("%s\n%l\n%v");
    arrayOfObject[20][0] = "LegMask.Series";
    // The legend masks put the number through {0} after a literal # sign, so argument 5 gives the
    // text with #5.
    arrayOfObject[20][1] = new com.belnevo.sfxnet.System.String("S\u00e9ries #{0}");
    arrayOfObject[21][0] = "LegMask.Values";
    arrayOfObject[21][1] = new com.belnevo.sfxnet.System.String("Valeur #{0}");
    arrayOfObject[22][0] = "CFX61B0";
    arrayOfObject[22][1] = new com.belnevo.sfxnet.System.String("Un fichier temporaire sur {0} n'a pas pu \u00eatre cr\u00e9\u00e9");
    arrayOfObject[23][0] = "XAxis";
    arrayOfObject[23][1] = new com.belnevo.sfxnet.System.String("Axe X");
    arrayOfObject[24][0] = "YAxis";
    arrayOfObject[24][1] = new com.belnevo.sfxnet.System.String("Axe Y");
    arrayOfObject[25][0] = "General";
    arrayOfObject[25][1] = new com.belnevo.sfxnet.System.String("G\u00e9n\u00e9ral");
    arrayOfObject[26][0] = "Series";
    arrayOfObject[26][1] = new com.belnevo.sfxnet.System.String("S\u00e9ries");
    arrayOfObject[27][0] = "Chart";
    arrayOfObject[27][1] = new com.belnevo.sfxnet.System.String("Graphique");
    arrayOfObject[28][0] = "Draw";
    arrayOfObject[28][1] = new com.belnevo.sfxnet.System.String("Zone graphique");
    arrayOfObject[29][0] = "AllSeries";
    arrayOfObject[29][1] = new com.belnevo.sfxnet.System.String("Toutes les s\u00e9ries");
    arrayOfObject[30][0] = "Auto";
    arrayOfObject[30][1] = new com.belnevo.sfxnet.System.String("Auto");
    arrayOfObject[31][0] = "None";
    arrayOfObject[31][1] = new com.belnevo.sfxnet.System.String("Aucun");
    arrayOfObject[32][0] = "Raised";
    arrayOfObject[32][1] = new com.belnevo.sfxnet.System.String("Relief");
    arrayOfObject[33][0] = "Light";
    arrayOfObject[33][1] = new com.belnevo.sfxnet.System.String("Clair");
    arrayOfObject[34][0] = "Dark";
    arrayOfObject[34][1] = new com.belnevo.sfxnet.System.String("Fonc\u00e9");
    arrayOfObject[35][0] = "Opposite";
    arrayOfObject[35][1] = new com.belnevo.sfxnet.System.String("Oppos\u00e9");
    arrayOfObject[36][0] = "Shadow";
    arrayOfObject[36][1] = new com.belnevo.sfxnet.System.String("Ombre");
    arrayOfObject[37][0] = "Number";
    arrayOfObject[37][1] = new com.belnevo.sfxnet.System.String("Nombre");
    arrayOfObject[38][0] = "Currency";
    arrayOfObject[38][1] = new com.belnevo.sfxnet.System.String("Monnaie");
    arrayOfObject[39][0] = "Scientific";
    arrayOfObject[39][1] = new com.belnevo.sfxnet.System.String("Scientifique");
    arrayOfObject[40][0] = "Percentage";
    arrayOfObject[40][1] = new com.belnevo.sfxnet.System.String("Pourcentage");
    arrayOfObject[41][0] = "Date";
    arrayOfObject[41][1] = new com.belnevo.sfxnet.System.String("Date courte");
    arrayOfObject[42][0] = "LongDate";
    arrayOfObject[42][1] = new com.belnevo.sfxnet.System.String("Date longue");
    arrayOfObject[43][0] = "Time";
    arrayOfObject[43][1] = new com.belnevo.sfxnet.System.String("Heure");
    arrayOfObject[44][0] = "DateTime";
    arrayOfObject[44][1] = new com.belnevo.sfxnet.System.String("Date-heure");
    arrayOfObject[45][0] = "Label0";
    // Label0 to Label2 hold the three orientation texts, in the order horizontal, vertical, 45
    // degrees.
    arrayOfObject[45][1] = new com.belnevo.sfxnet.System.String("Horizontal");
    arrayOfObject[46][0] = "Label1";
    arrayOfObject[46][1] = new com.belnevo.sfxnet.System.String("Vertical");
    arrayOfObject[47][0] = "Label2";
    arrayOfObject[47][1] = new com.belnevo.sfxnet.System.String("45 Degr\u00e9s");
    arrayOfObject[48][0] = "Inside";
    arrayOfObject[48][1] = new com.belnevo.sfxnet.System.String("Int\u00e9rieur");
    arrayOfObject[49][0] = "Outside";
    arrayOfObject[49][1] = new com.belnevo.sfxnet.System.String("Ext\u00e9rieur");
    arrayOfObject[50][0] = "Cross";
    arrayOfObject[50][1] = new com.belnevo.sfxnet.System.String("Par dessus");
    arrayOfObject[51][0] = "ExportFilter";
    // Alternates a description and its wildcard pattern, separated by |, giving five pairs. The
    // count of |-separated parts must stay even so that descriptions and patterns stay paired. The
    // import row below repeats this value exactly.
    arrayOfObject[51][1] = new com.belnevo.sfxnet.System.String("Fichier PelvoRix (*.cfx)|*.cfx|Fichier Texte (Donn\u00e9es seules)|*.txt|Fichier XML (propri\u00e9t\u00e9s seules)|*.xml|Image Bitmap (*.bmp)|*.bmp|M\u00e9tafichier (*.emf)|*.emf");
    arrayOfObject[52][0] = "ImportFilter";
    arrayOfObject[52][1] = new com.belnevo.sfxnet.System.String("Fichier PelvoRix (*.cfx)|*.cfx|Fichier Texte (Donn\u00e9es seules)|*.txt|Fichier XML (propri\u00e9t\u00e9s seules)|*.xml|Image Bitmap (*.bmp)|*.bmp|M\u00e9tafichier (*.emf)|*.emf");
    arrayOfObject[53][0] = "NoPermission";
    arrayOfObject[53][1] = new com.belnevo.sfxnet.System.String("L'application n'a pas assez de permissions d'ex\u00e9cuter cette op\u00e9ration");
    arrayOfObject[54][0] = "Title";
    arrayOfObject[54][1] = new com.belnevo.sfxnet.System.String("Titre");
    arrayOfObject[55][0] = "InvalidFileFormat";
    arrayOfObject[55][1] = new com.belnevo.sfxnet.System.String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.");
    arrayOfObject[56][0] = "MinPiePercentage";
    arrayOfObject[56][1] = new com.belnevo.sfxnet.System.String("Autre");
    arrayOfObject[57][0] = "ErrSerializeClass";
    arrayOfObject[57][1] = new com.belnevo.sfxnet.System.String("La classe n\u2019a pas pu \u00eatre s\u00e9rialis\u00e9e");
    arrayOfObject[58][0] = "Serial";
    arrayOfObject[58][1] = new com.belnevo.sfxnet.System.String("Num\u00e9ro de s\u00e9rie");
    arrayOfObject[59][0] = "ErrGallerySeriesCount";
    arrayOfObject[59][1] = new com.belnevo.sfxnet.System.String("La galerie est incompatible avec le nombre de s\u00e9ries");
    arrayOfObject[60][0] = "ErrInvalidSeries";
    arrayOfObject[60][1] = new com.belnevo.sfxnet.System.String("La s\u00e9rie doit \u00eatre ajout\u00e9e \u00e0 la collection de s\u00e9ries avant que cette fonction soit appel\u00e9e.");
    arrayOfObject[61][0] = "ErrRead";
    arrayOfObject[61][1] = new com.belnevo.sfxnet.System.String("Erreur pendant la lecture du fichier.");
    arrayOfObject[62][0] = "ErrWrite";
    arrayOfObject[62][1] = new com.belnevo.sfxnet.System.String("Erreur pendant l\u2019\u00e9criture du fichier.");
    arrayOfObject[63][0] = "ErrNoDataSource";
    arrayOfObject[63][1] = new com.belnevo.sfxnet.System.String("La source de donn\u00e9es doit \u00eatre sp\u00e9cifi\u00e9e avant d\u2019appeler cette fonction.");
    arrayOfObject[64][0] = "ChangeGlobalProp";
    arrayOfObject[64][1] = new com.belnevo.sfxnet.System.String("Le changement de cette propri\u00e9t\u00e9 pour \u00ab Toute S\u00e9ries \u00bb r\u00e9initialisera les configurations de chaque s\u00e9rie. Par cons\u00e9quent, le graphe peut perdre quelques attributs. Voulez-vous continuer malgr\u00e9 tout ?");
    arrayOfObject[65][0] = "Warning";
    arrayOfObject[65][1] = new com.belnevo.sfxnet.System.String("Attention\u2026");
    arrayOfObject[66][0] = "ErrAttrCode";
    arrayOfObject[66][1] = new com.belnevo.sfxnet.System.String("Serie/Point inconnu(e)");
    arrayOfObject[67][0] = "ErrSteps";
    arrayOfObject[67][1] = new com.belnevo.sfxnet.System.String("Les intervalles doivent \u00eatre positifs.");
    arrayOfObject[68][0] = "GalleryInconsistency";
    arrayOfObject[68][1] = new com.belnevo.sfxnet.System.String("L\u2019actuelle galerie du graphe n\u2019est pas consistante avec le nombre de s\u00e9ries dans vos donn\u00e9es.");
    arrayOfObject[69][0] = "FrameworkNeeded";
    // The value has two spaces before the period-prefixed word. It is kept exactly as stored.
    arrayOfObject[69][1] = new com.belnevo.sfxnet.System.String("Chart FX .NET Active Client n\u00e9cessite l\u2019installation d\u2019Internet Explorer et du  .NET Framework version 2.0 (ou sup\u00e9rieure) sur le poste client.");
    arrayOfObject[70][0] = "IENeeded";
    // The square brackets are part of the stored value, and this row is English text.
    arrayOfObject[70][1] = new com.belnevo.sfxnet.System.String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]");
    arrayOfObject[71][0] = "StandBy";
    arrayOfObject[71][1] = new com.belnevo.sfxnet.System.String("T\u00e9l\u00e9chargement de Chart FX. Veuillez patienter s\u2019il vous plait.");
    arrayOfObject[72][0] = "Border";
    arrayOfObject[72][1] = new com.belnevo.sfxnet.System.String("Bordure");
    arrayOfObject[73][0] = "Line";
    arrayOfObject[73][1] = new com.belnevo.sfxnet.System.String("Ligne");
    arrayOfObject[74][0] = "InvalidFileVersion";
    // Index 74 is the last row of the 75-row array, so a new key needs both a new index and a
    // larger array. The embedded \n splits the message into two lines.
    arrayOfObject[74][1] = new com.belnevo.sfxnet.System.String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).");
    // Returns the new array to getContents, which stores it in the static cache. The method itself
    // does not read or write that field.
    return arrayOfObject;
  }
}
