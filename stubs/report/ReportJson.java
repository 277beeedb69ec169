// Stand-in for a class of Firebase Crashlytics; README names it.
// Its JSON transform: a reader that makes one object of a JSON object.
package report;

public final class ReportJson {
    public interface ObjectReader {
        Object read(android.util.JsonReader reader) throws java.io.IOException;
    }
}
