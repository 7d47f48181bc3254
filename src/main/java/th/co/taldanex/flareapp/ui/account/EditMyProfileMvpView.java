/*
 * Callbacks the fragment implements for its presenter. There is one success call per loaded level
 * (profile, countries, cities, areas), each with its two lists parallel by index, and one setter
 * per level for the entry to preselect.
 */
package th.co.taldanex.flareapp.ui.account;

import java.util.ArrayList;

import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface EditMyProfileMvpView extends BaseMvpView {

    void getProfileSuccess(Driver driver);

    void getCountriesSuccess(ArrayList<String> listCountryName, ArrayList<String> listCountryCode);

    void setCountryPosition(int position);

    void getCitiesSuccess(ArrayList<String> listCityName, ArrayList<String> listCityId);

    void setCityPosition(int position);

    void getAreasSuccess(ArrayList<String> listAreaName, ArrayList<String> listAreaId);

    void setAreaPosition(int position);

}
