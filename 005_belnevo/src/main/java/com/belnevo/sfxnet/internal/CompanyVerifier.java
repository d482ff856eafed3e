package com.belnevo.sfxnet.internal;

/**
 * The notice of a licence file and the licensee it names, as the desktop licence reads them: the
 * licence text is "notice*&data*&signature"; decrypt(text) keeps the notice (a text without one
 * gets a notice naming nobody) and gives the licence key "data*&signature"; verifyCompany(company)
 * whether the notice grants "the sole use of" that company (true before any text is read).
 */
public class CompanyVerifier extends com.belnevo.sfxnet.System.Object
{
    private static final java.lang.String DELIMITER = "*&";
    private java.lang.String noticeText;

    public java.lang.String decrypt(java.lang.String text)
    {
        if (text == null)
        {
            return null;
        }
        java.lang.String[] parts = text.split(java.util.regex.Pattern.quote(DELIMITER));
        int start = 1;
        if (parts.length < 3)
        {
            noticeText = "non existant Notice section";
            start = 0;
        }
        else
        {
            noticeText = parts[0];
        }
        return parts.length < 2 ? text : parts[start] + DELIMITER + parts[start + 1];
    }

    public boolean verifyCompany(java.lang.String company)
    {
        if (noticeText == null)
        {
            return true;
        }
        java.lang.String before = "the sole use of";
        java.lang.String after = "and is bound by";
        if (!noticeText.contains(before) || !noticeText.contains(after))
        {
            return false;
        }
        java.lang.String licensee = noticeText.substring(noticeText.indexOf(before) + before.length(), noticeText.indexOf(after)).trim();
        return company != null && licensee.equals(company);
    }
}
