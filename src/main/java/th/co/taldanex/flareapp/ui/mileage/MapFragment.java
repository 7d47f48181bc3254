/*
 * Shows a Google map inside a dialog fragment and draws a campaign's areas on it as filled
 * polygons. The map arrives asynchronously in onMapReady, so drawpPolygon first stores the
 * response and returns while the map is null. onMapReady replays that stored response once
 * location permission is granted. clearPolygon forgets the stored response and wipes the map, and
 * each location update recentres the camera on the device.
 */
package th.co.taldanex.flareapp.ui.mileage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;

import th.co.taldanex.flareapp.R;
import th.co.taldanex.flareapp.data.models.Area;
import th.co.taldanex.flareapp.data.models.request.CampaignResponse;
import th.co.taldanex.flareapp.data.models.request.Trajectory;
import th.co.taldanex.flareapp.ui.base.BaseDialogFragment;
import th.co.taldanex.flareapp.ui.home.MapInterface;
import th.co.taldanex.flareapp.utils.MapUtils;

public class MapFragment extends BaseDialogFragment implements OnMapReadyCallback, MapInterface {

    /**
     * Zoom level used every time the camera follows a new location fix.
     */
    private static final int DEFFAULT_ZOOM = 18;

    private GoogleMap mMap;
    private LatLng mLatLng;
    /**
     * Last campaign passed to drawpPolygon, held so it can be drawn once the map exists.
     */
    private CampaignResponse response;

    @Override
    protected void setupDialogTitle() { }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_map, container, false);


        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs later, so mMap stays null until then; drawpPolygon only keeps the
        // response until it does.
        mapFragment.getMapAsync(this);


        return rootView;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Without fine location permission, the location layer, the follow listener and the replay
        // of a stored response are all skipped; later drawpPolygon calls still draw because mMap
        // is already set.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.getUiSettings().setMyLocationButtonEnabled(true);
            mMap.setMyLocationEnabled(true);
            mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    mLatLng = MapUtils.newInstance(activity).locationToLatLng(location);
                    // Every fix moves the camera, so the map keeps following the device at zoom
                    // 18.
                    MapUtils.newInstance(activity).zoomToLocation(mMap, mLatLng, DEFFAULT_ZOOM);
                }
            });
            if (response != null)
                drawpPolygon(response);

        }
    }

    @Override
    public void drawpPolygon(CampaignResponse response) {
        this.response = response;
        if (mMap == null)
            return;

        ArrayList<Area> areas = new ArrayList<>();
        areas.addAll(response.getCampaign().getAreas());

        // Clearing first means a second call replaces the earlier areas instead of stacking on
        // them; it also removes anything else drawn on the map.
        mMap.clear();

        // Each Area becomes one polygon whose vertices are its trajectory points in list order;
        // for example, four points give a four-cornered shape that the map closes from the last
        // point back to the first.
        for (Area area : areas) {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.clickable(false);
            polygonOptions.fillColor(getResources().getColor(R.color.colorPrimaryDark));

            ArrayList<Trajectory> trajectories = new ArrayList<>();
            trajectories.addAll(area.getLocationData());
            for (Trajectory trajectory : trajectories) {
                polygonOptions.add(new LatLng(trajectory.getLat(), trajectory.getLng()));
            }

            mMap.addPolygon(polygonOptions);
        }
    }

    @Override
    public void clearPolygon() {
        // Dropped so that onMapReady does not draw the cleared areas.
        response = null;
        if (mMap != null)
            mMap.clear();
    }
}
