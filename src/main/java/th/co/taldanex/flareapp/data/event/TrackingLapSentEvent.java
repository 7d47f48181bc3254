/*
 * Holds the Report passed at construction and returns it unchanged; the reference is never
 * replaced afterward.
 */
package th.co.taldanex.flareapp.data.event;

import th.co.taldanex.flareapp.data.models.Report;

public class TrackingLapSentEvent {

    private Report report;

    public TrackingLapSentEvent(Report report){
        this.report = report;
    }

    public Report getReport() {
        return report;
    }
}
