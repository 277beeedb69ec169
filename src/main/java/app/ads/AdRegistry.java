package app.ads;

public final class AdRegistry {

    /**
     * One static slot shared by the whole app: null until assigned, and the last assignment wins.
     */
    public static b6.g_2 adListener;

}
