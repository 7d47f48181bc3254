/*
 * Results the presenter reports back to the screen: location lists arrive as parallel name and id
 * lists, while sign-up, profile fetch and profile update each report success.
 */
package th.co.taldanex.flareapp.ui.signup;

import java.util.ArrayList;

import th.co.taldanex.flareapp.data.models.Driver;
import th.co.taldanex.flareapp.ui.base.BaseMvpView;

public interface EditProfileMvpView extends BaseMvpView {

    void userSignUpSuccess();

    /**
     * Both lists must have the same length and order, since the screen maps a spinner position in
     * the names to the same index in the codes.
     */
    void getCountriesSuccess(ArrayList<String> countriesName, ArrayList<String> countryCodes);

    void getProfileSuccess(boolean isProfileCompleted,Driver data);

    void getCitiesSuccess(ArrayList<String> citiesName, ArrayList<String> cityIds);

    void getAreasSuccess(ArrayList<String> areasName, ArrayList<String> areaIds);

    void updateProfileSuccess();
}
