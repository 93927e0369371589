/*
 * Adapts two static name checks on the report persistence class to FilenameFilter, choosing
 * between them by the index given at construction.
 */
package filters;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

/** File filter for persisted reports. */
public final class ReportFileFilter implements FilenameFilter {

    /**
     * Index 0 routes to f, and any other value, including 1 and negative numbers, routes to b.
     */
    public final int index;

    public ReportFileFilter(int index) {
        this.index = index;
    }

    public static final ReportFileFilter SESSION_FILTER = new ReportFileFilter(1);

    public static final ReportFileFilter REPORT_FILTER = new ReportFileFilter(0);

    @Override
    public final boolean accept(File file, String name) {

        switch (index){
            case 0:
                return CrashlyticsReportPersistence.f(file, name);
            default:
                return CrashlyticsReportPersistence.b(file, name);

        }
    }
}
