package data;

/**
 * The fixed titles and page tables of the books: Quran paras (pages of quran.pdf, 1-based), audio
 * track titles, and the image books' page file names (without ".jpg") with the pager position of
 * each index entry.
 */
public final class TrackTitles {
    /** First and last page of each of the 30 paras: para 1 is pages 1-21, then 20 pages each. */
    public static final Integer[] startPages = new Integer[30];
    public static final Integer[] endPages = new Integer[30];

    static {
        for (int para = 0; para < 30; para++) {
            startPages[para] = para == 0 ? 1 : 20 * para + 2;
            endPages[para] = para == 29 ? 604 : 20 * para + 21;
        }
    }

    /** Audio book 0, Juz Amma: one track per surah, An-Naba to An-Nas. */
    public static final String[] folderZeroTitles = {
            "An-Naba", "An-Nazi'at", "Abasa", "At-Takwir", "Al-Infitar", "Al-Mutaffifin", "Al-Inshiqaq",
            "Al-Buruj", "At-Tariq", "Al-A'la", "Al-Ghashiyah", "Al-Fajr", "Al-Balad", "Ash-Shams", "Al-Layl",
            "Ad-Duha", "Ash-Sharh", "At-Tin", "Al-Alaq", "Al-Qadr", "Al-Bayyinah", "Az-Zalzalah", "Al-Adiyat",
            "Al-Qari'ah", "At-Takathur", "Al-Asr", "Al-Humazah", "Al-Fil", "Quraysh", "Al-Ma'un", "Al-Kawthar",
            "Al-Kafirun", "An-Nasr", "Al-Masad", "Al-Ikhlas", "Al-Falaq", "An-Nas"};

    /** The other audio books, Masnoon Duas. */
    public static final String[] otherFolderTitles = {
            "Morning dua", "Evening dua", "Before sleeping", "On waking up", "Before eating", "After eating"};

    public static final String[] hajjUmrahPages = pages("hajj_", 33);
    public static final String[] hisnulMuslimPages = pages("hisn_", 63);
    public static final String[] noraniQaidaPages = pages("qaida_", 38);
    public static final String[] hadisQudsiaPages = pages("qudsi_", 62);

    /** Each image book's index: entry titles and the pager position they open at. */
    public static final String[] hajjUmrahIndex = {"Introduction", "Ihram", "Tawaf", "Sa'i", "Days of Hajj"};
    public static final Integer[] hajjUmrahIndexPages = {0, 4, 10, 18, 24};
    public static final String[] hisnulMuslimIndex = {"Waking up", "Prayer", "Travel", "Illness", "Other duas"};
    public static final Integer[] hisnulMuslimIndexPages = {0, 12, 30, 44, 55};
    public static final String[] noraniQaidaIndex = {"Letters", "Joined letters", "Harakat", "Tanween", "Practice"};
    public static final Integer[] noraniQaidaIndexPages = {0, 8, 16, 24, 32};
    public static final String[] hadisQudsiaIndex = {"Intention", "Mercy", "Prayer", "Charity", "Hereafter"};
    public static final Integer[] hadisQudsiaIndexPages = {0, 12, 25, 38, 50};

    /** prefix01, prefix02, ... for count pages. */
    private static String[] pages(String prefix, int count) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = prefix + String.format("%02d", i + 1);
        }
        return names;
    }
}
