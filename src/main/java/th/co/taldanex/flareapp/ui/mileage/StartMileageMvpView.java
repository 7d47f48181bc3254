/*
 * Declares the one callback a mileage-start screen receives: a daily report to display.
 */
package th.co.taldanex.flareapp.ui.mileage;

import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface StartMileageMvpView extends BaseMvpView {

    void updateDailyReport(Report report);
}
