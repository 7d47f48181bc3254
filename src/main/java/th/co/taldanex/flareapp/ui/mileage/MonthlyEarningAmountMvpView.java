/*
 * Callback through which the monthly earning presenter hands a fetched Report to its view.
 */
package th.co.taldanex.flareapp.ui.mileage;

import th.co.taldanex.flareapp.data.models.Report;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface MonthlyEarningAmountMvpView extends BaseMvpView {

    /**
     * The presenter calls this on the main thread, once for each report it receives.
     */
    void updateMonthlyReport(Report report);
}
