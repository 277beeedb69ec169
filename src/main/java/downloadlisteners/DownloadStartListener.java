package downloadlisteners;

/**
 * The start and progress listener of a download whose screen shows its own progress per file:
 * nothing to do on either.
 */
public final class DownloadStartListener implements i4.e_2, i4.d_2 {
    @Override
    public void d() {
    }

    @Override
    public void e(i4.f progress) {
    }
}
